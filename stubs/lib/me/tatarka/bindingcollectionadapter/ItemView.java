// Stand-in for the unserved bindingcollectionadapter 1.x (ItemView).
package me.tatarka.bindingcollectionadapter;

/**
 * The binding variable and the layout of one row, set by the selector.
 */
public class ItemView {
    int bindingVariable;
    int layoutRes;

    public ItemView set(int bindingVariable, int layoutRes) {
        this.bindingVariable = bindingVariable;
        this.layoutRes = layoutRes;
        return this;
    }
}
