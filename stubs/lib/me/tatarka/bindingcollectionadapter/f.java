// Stand-in for the unserved bindingcollectionadapter 1.x (LayoutManagers.linear, under the name the app uses).
package me.tatarka.bindingcollectionadapter;

public class f {
    public static LayoutManagers.LayoutManagerFactory a() {
        return LayoutManagers.linear();
    }
}
