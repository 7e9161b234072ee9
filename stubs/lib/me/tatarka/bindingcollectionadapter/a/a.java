// Stand-in for the unserved bindingcollectionadapter 1.x: the app's name for
// factories.BindingRecyclerViewAdapterFactory.
package me.tatarka.bindingcollectionadapter.a;

import me.tatarka.bindingcollectionadapter.factories.BindingRecyclerViewAdapterFactory;

public interface a extends BindingRecyclerViewAdapterFactory {
}
