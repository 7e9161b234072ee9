// Stand-in for the unserved bindingcollectionadapter 1.x (ItemViewArg).
package me.tatarka.bindingcollectionadapter;

/**
 * Runs the selector for a row and gives its variable id and layout.
 */
public class ItemViewArg<T> {
    private final e<T> selector;
    private final c itemView = new c();

    ItemViewArg(e<T> selector) {
        this.selector = selector;
    }

    c select(int position, T item) {
        selector.a(itemView, position, item);
        return itemView;
    }
}
