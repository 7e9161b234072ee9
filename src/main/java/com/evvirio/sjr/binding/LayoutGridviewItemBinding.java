/*
 * Wraps an inflated layout whose root LinearLayout holds two text views, found by the R.id.gs_icon
 * and R.id.gs_lbmc ids and exposed as gsIcon and gsLabel. No variables are bound, so the dirty
 * flags only record whether a rebind is pending. The constructor sets the flag, requestRebind()
 * schedules executeBindings(), and that call resets it.
 */
package com.evvirio.sjr.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvirio.sjr.R;

public class LayoutGridviewItemBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    public final TextView gsIcon;
    public final TextView gsLabel;
    private final android.widget.LinearLayout rootLayout;
    /**
     * Starts with all bits set, so hasPendingBindings() is true before the constructor's
     * invalidateAll() stores 0x1.
     */
    private long mDirtyFlags = -1l;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gs_icon, 1);
        sViewsWithIds.put(R.id.gs_lbmc, 2);
    }
    public LayoutGridviewItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root at 0, gsIcon at 1 and gsLabel at 2, the indices given in
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.gsIcon = ((TextView) bindings[1]);
        this.gsLabel = ((TextView) bindings[2]);
        this.rootLayout = ((LinearLayout) bindings[0]);
        // Clears the root's layout tag, so bind() on this root a second time throws.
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
                // Overwrites instead of ORing because 0x1 is the only bit this layout uses.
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
    public static LayoutGridviewItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a null tag or any other layout's tag, putting the found tag in the message.
        if (!"layout/layout_gridview_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutGridviewItemBinding(bindingComponent, view);
    }
}
