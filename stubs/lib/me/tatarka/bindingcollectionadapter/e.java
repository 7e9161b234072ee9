// Stand-in for the unserved bindingcollectionadapter 1.x (ItemViewSelector, under the name the app uses).
package me.tatarka.bindingcollectionadapter;

/**
 * Picks the variable and layout of the row at position.
 */
public interface e<T> {
    void a(c itemView, int position, T item);
}
