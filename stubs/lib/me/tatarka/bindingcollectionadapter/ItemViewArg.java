// Stand-in for the unserved bindingcollectionadapter 1.x (ItemViewArg).
package me.tatarka.bindingcollectionadapter;

/**
 * Runs the selector for a row and gives its variable id and layout.
 */
public class ItemViewArg<T> {
    private final ItemViewSelector<T> selector;
    private final ItemView itemView = new ItemView();

    ItemViewArg(ItemViewSelector<T> selector) {
        this.selector = selector;
    }

    public static <T> ItemViewArg<T> of(ItemViewSelector<T> selector) {
        return new ItemViewArg<>(selector);
    }

    ItemView select(int position, T item) {
        selector.select(itemView, position, item);
        return itemView;
    }
}
