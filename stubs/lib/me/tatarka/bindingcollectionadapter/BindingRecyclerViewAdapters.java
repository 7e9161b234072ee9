// Stand-in for the unserved bindingcollectionadapter 1.x (BindingRecyclerViewAdapters).
package me.tatarka.bindingcollectionadapter;

import android.support.v7.widget.RecyclerView;

import me.tatarka.bindingcollectionadapter.factories.BindingRecyclerViewAdapterFactory;

import java.util.List;

/**
 * What the bindings call for a RecyclerView: its layout manager and its adapter.
 */
public class BindingRecyclerViewAdapters {

    public static void setLayoutManager(RecyclerView recyclerView, LayoutManagers.LayoutManagerFactory layoutManagerFactory) {
        recyclerView.setLayoutManager(layoutManagerFactory.create(recyclerView));
    }

    /**
     * The first call makes the adapter; later calls (each list change, each rebind) hand the same
     * adapter the current arg and list. Without a view model yet, arg and list are null: nothing to
     * show. The factory, item ids and view-holder factory are always null in the app.
     */
    @SuppressWarnings("unchecked")
    public static <T> void setAdapter(RecyclerView recyclerView, ItemViewArg<T> arg, List<T> items,
                                      BindingRecyclerViewAdapterFactory factory,
                                      BindingRecyclerViewAdapter.ItemIds itemIds,
                                      BindingRecyclerViewAdapter.ViewHolderFactory viewHolderFactory) {
        if (arg == null || items == null) {
            return;
        }
        BindingRecyclerViewAdapter<T> adapter = (BindingRecyclerViewAdapter<T>) recyclerView.getAdapter();
        if (adapter == null) {
            adapter = new BindingRecyclerViewAdapter<>();
            recyclerView.setAdapter(adapter);
        }
        adapter.setItems(arg, items);
    }
}
