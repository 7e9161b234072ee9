/*
 * Wraps an inflated layout whose root is a RelativeLayout containing a single XListView, located
 * through the R.id.xlv id and published as a field. No variables are bound, so the dirty flags
 * only mark a pending rebind. The constructor sets the flag, requestRebind() schedules
 * executeBindings(), and that call resets it to zero.
 */
package com.evvirio.sjr.binding;

import android.view.View;
import android.widget.RelativeLayout;

import com.evvirio.sjr.R;

public class FragmentMyStockBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    private final android.widget.RelativeLayout rootLayout;
    public final com.evvirio.sjr.view.XListView listView;
    /**
     * All bits set at start, so hasPendingBindings() reports true even before the constructor's
     * invalidateAll() replaces the value with 0x1.
     */
    private long mDirtyFlags = -1l;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.xlv, 1);
    }
    public FragmentMyStockBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array holds exactly two entries: the root at 0 and the R.id.xlv view at 1, the index
        // given in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = ((RelativeLayout) bindings[0]);
        // Removing the layout tag here means a later bind() on the same root fails the tag test
        // and throws.
        this.rootLayout.setTag(null);
        this.listView = ((com.evvirio.sjr.view.XListView) bindings[1]);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        // Reads and clears the flags under the same lock that hasPendingBindings() uses. Nothing is
        // applied because no variables are bound.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static FragmentMyStockBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Null or mismatched tags fail equals(), so a view from another layout is rejected with
        // its tag in the message.
        if (!"layout/fragment_mystock_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMyStockBinding(bindingComponent, view);
    }
}
