/*
 * Binds the layout tagged person_activity_invset_ready_0: a LinearLayout root holding one
 * TextView, exposed as tvTitle, with no variables and no expressions. The only state is a dirty
 * flag. invalidateAll sets it and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is still set.
 */
package com.evvirio.sjr.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvirio.sjr.R;

public class InvsetReadyActivityBinding extends ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView tvTitle;
    private long mDirtyFlags;
    private final LinearLayout mRoot;

    static {
        // The TextView is located by id and placed in slot 1; slot 0 is the root.
        sViewsWithIds.put(R.id.tv_title, 1);
    }

    public InvsetReadyActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // No includes are passed (sIncludes is null), and the array has two slots: the root and
        // the TextView.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public static InvsetReadyActivityBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/person_activity_invset_ready_0".equals(view.getTag())) {
            return new InvsetReadyActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected with false and the argument is
        // ignored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags makes hasPendingBindings() false until the next invalidateAll.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        boolean z;
        synchronized (this) {
            z = this.mDirtyFlags != 0 ? true : false;
        }
        return z;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value would do here, because no code tests individual bits. The flag
            // only feeds hasPendingBindings.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}
