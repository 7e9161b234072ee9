// Stand-in for the unserved bindingcollectionadapter 1.x: the app's name for BindingRecyclerViewAdapter
// (renamed from "a" beside package "a"); only its nested types are used, in null casts.
package me.tatarka.bindingcollectionadapter;

public final class a_2 {
    private a_2() {
    }

    public interface b extends BindingRecyclerViewAdapter.ItemIds {
    }

    public interface c extends BindingRecyclerViewAdapter.ViewHolderFactory {
    }
}
