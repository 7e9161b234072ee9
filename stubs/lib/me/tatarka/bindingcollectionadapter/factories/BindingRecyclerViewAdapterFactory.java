// Stand-in for the unserved bindingcollectionadapter 1.x (factories.BindingRecyclerViewAdapterFactory).
package me.tatarka.bindingcollectionadapter.factories;

// Only used as a type by the app (always null).
public interface BindingRecyclerViewAdapterFactory {
}
