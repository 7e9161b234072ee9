// Stand-in for the unserved bindingcollectionadapter 1.x (BindingRecyclerViewAdapters, under the name the app uses).
package me.tatarka.bindingcollectionadapter;

import android.support.v7.widget.RecyclerView;

import java.util.List;

public class b {

    public static void a(RecyclerView recyclerView, LayoutManagers.LayoutManagerFactory layoutManagerFactory) {
        BindingRecyclerViewAdapters.setLayoutManager(recyclerView, layoutManagerFactory);
    }

    public static <T> void a(RecyclerView recyclerView, ItemViewArg<T> arg, List<T> items,
                             me.tatarka.bindingcollectionadapter.a.a factory, a_2.b itemIds, a_2.c viewHolderFactory) {
        BindingRecyclerViewAdapters.setAdapter(recyclerView, arg, items, factory, itemIds, viewHolderFactory);
    }
}
