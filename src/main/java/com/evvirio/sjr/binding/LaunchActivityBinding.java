/*
 * Wraps an inflated layout whose root LinearLayout holds one ImageView, located through the
 * R.id.iv_launch id and published as launchImage. No variables are bound, so the dirty flags only
 * say whether a rebind is pending: the constructor sets it, requestRebind() schedules
 * executeBindings(), and that call clears it.
 */
package com.evvirio.sjr.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evvirio.sjr.R;

public class LaunchActivityBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    public final android.widget.ImageView launchImage;
    private final android.widget.LinearLayout rootLayout;
    /**
     * Every bit is set initially, so hasPendingBindings() is true before the constructor's
     * invalidateAll() sets 0x1.
     */
    private long mDirtyFlags = -1l;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_launch, 1);
    }
    public LaunchActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root at 0 and the R.id.iv_launch view at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.launchImage = ((ImageView) bindings[1]);
        this.rootLayout = ((LinearLayout) bindings[0]);
        // Removing the root's layout tag means a repeat bind() on this view fails its tag check
        // and throws.
        this.rootLayout.setTag(null);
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
            // Reads and clears the flags under the lock that hasPendingBindings() uses. Nothing is
            // applied because no variables are bound.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static LaunchActivityBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view with no tag or another layout's tag is rejected, and the message carries the tag
        // that was found.
        if (!"layout/launch_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LaunchActivityBinding(bindingComponent, view);
    }
}
