// Stand-in for the unserved bindingcollectionadapter 1.x (ItemViewArg.of, under the name the app uses).
package me.tatarka.bindingcollectionadapter;

public class d<T> extends ItemViewArg<T> {
    d(e<T> selector) {
        super(selector);
    }

    public static <T> d<T> a(e<T> selector) {
        return new d<>(selector);
    }
}
