// Stand-in for the unserved bindingcollectionadapter 1.x (ItemViewSelector).
package me.tatarka.bindingcollectionadapter;

/**
 * Picks the variable and layout of the row at position.
 */
public interface ItemViewSelector<T> {
    void select(ItemView itemView, int position, T item);
}
