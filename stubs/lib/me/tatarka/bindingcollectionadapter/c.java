// Stand-in for the unserved bindingcollectionadapter 1.x (ItemView, under the name the app uses).
package me.tatarka.bindingcollectionadapter;

/**
 * The binding variable and the layout of one row, set by the selector.
 */
public class c {
    int bindingVariable;
    int layoutRes;

    public c a(int bindingVariable, int layoutRes) {
        this.bindingVariable = bindingVariable;
        this.layoutRes = layoutRes;
        return this;
    }
}
