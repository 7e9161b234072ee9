/*
 * Wraps an inflated layout whose root LinearLayout holds a bottom bar of five tabs and a
 * MyViewPager, and exposes each child to callers as a field. Each tab is a LinearLayout with an
 * ImageView and a TextView, and every one of these views is found through its id. No variables are
 * bound, so the dirty flags only mark a pending rebind. The constructor sets the flag,
 * requestRebind() schedules executeBindings(), and that call clears it.
 */
package com.evvirio.sjr.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvirio.sjr.R;

public class MainActivityBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    public final ImageView homeIcon;
    public final ImageView moreIcon;
    public final ImageView newsIcon;
    public final ImageView productIcon;
    public final ImageView userIcon;
    public final LinearLayout bottomLayout;
    public final LinearLayout homeTab;
    public final LinearLayout moreTab;
    public final LinearLayout newsTab;
    public final LinearLayout productTab;
    public final LinearLayout userTab;
    private final LinearLayout rootLayout;
    public final TextView homeLabel;
    public final TextView moreLabel;
    public final TextView newsLabel;
    public final TextView productLabel;
    public final TextView userLabel;
    public final com.evvirio.sjr.view.MyViewPager viewPager;
    /**
     * All bits are set at first, so a rebind counts as pending until executeBindings() clears it;
     * invalidateAll() narrows the value to 0x1.
     */
    private long mDirtyFlags = -1l;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The tabs take three consecutive indices each, container then icon then label: for
        // example the home tab is 2, 3 and 4, and the more tab is 14, 15 and 16. The bottom bar is
        // 1 and R.id.vp_main takes the last index, 17.
        sViewsWithIds.put(R.id.ll_bottom, 1);
        sViewsWithIds.put(R.id.lv_home, 2);
        sViewsWithIds.put(R.id.iv_home, 3);
        sViewsWithIds.put(R.id.tv_home, 4);
        sViewsWithIds.put(R.id.lv_product, 5);
        sViewsWithIds.put(R.id.iv_product, 6);
        sViewsWithIds.put(R.id.tv_product, 7);
        sViewsWithIds.put(R.id.lv_news, 8);
        sViewsWithIds.put(R.id.iv_news, 9);
        sViewsWithIds.put(R.id.tv_news, 10);
        sViewsWithIds.put(R.id.lv_user, 11);
        sViewsWithIds.put(R.id.iv_user, 12);
        sViewsWithIds.put(R.id.tv_user, 13);
        sViewsWithIds.put(R.id.lv_more, 14);
        sViewsWithIds.put(R.id.iv_more, 15);
        sViewsWithIds.put(R.id.tv_more, 16);
        sViewsWithIds.put(R.id.vp_main, 17);
    }
    public MainActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eighteen slots: the root at 0 and the seventeen id-mapped views at 1 to 17; each cast
        // below must match the view type at its index.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.homeIcon = ((ImageView) bindings[3]);
        this.moreIcon = ((ImageView) bindings[15]);
        this.newsIcon = ((ImageView) bindings[9]);
        this.productIcon = ((ImageView) bindings[6]);
        this.userIcon = ((ImageView) bindings[12]);
        this.bottomLayout = ((LinearLayout) bindings[1]);
        this.homeTab = ((LinearLayout) bindings[2]);
        this.moreTab = ((LinearLayout) bindings[14]);
        this.newsTab = ((LinearLayout) bindings[8]);
        this.productTab = ((LinearLayout) bindings[5]);
        this.userTab = ((LinearLayout) bindings[11]);
        this.rootLayout = ((LinearLayout) bindings[0]);
        // Only the root loses its tag, so the tab children keep theirs, and a second bind() on
        // this root fails the tag test.
        this.rootLayout.setTag(null);
        this.homeLabel = ((TextView) bindings[4]);
        this.moreLabel = ((TextView) bindings[16]);
        this.newsLabel = ((TextView) bindings[10]);
        this.productLabel = ((TextView) bindings[7]);
        this.userLabel = ((TextView) bindings[13]);
        this.viewPager = ((com.evvirio.sjr.view.MyViewPager) bindings[17]);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings(), and again after each
            // invalidateAll().
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
    public void invalidateAll() {
        synchronized (this) {
                // A plain store is enough because 0x1 is the only flag this layout has.
                mDirtyFlags = 0x1l;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reads and clears the flags under the lock that hasPendingBindings() uses. Nothing is
            // applied because no variables are bound.
            mDirtyFlags = 0;
        }
    }
    public static MainActivityBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's name is wrapped; a null or different tag throws
        // with the found tag in the message.
        if (!"layout/main_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainActivityBinding(bindingComponent, view);
    }
}
