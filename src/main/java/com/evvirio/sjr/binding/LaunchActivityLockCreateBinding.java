/*
 * Wraps an inflated layout whose root RelativeLayout holds two LockPatternView instances, a cancel
 * text view and two further text views, each found through its id and exposed to callers as a
 * field. No variables are bound, so the dirty flags only record whether a rebind is pending. The
 * constructor sets the flag, requestRebind() schedules executeBindings(), and that call resets it.
 */
package com.evvirio.sjr.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvirio.sjr.R;

public class LaunchActivityLockCreateBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    public final TextView btnCancel;
    public final com.evvirio.sjr.launch.lock.LockPatternView lockPatternView;
    public final com.evvirio.sjr.launch.lock.LockPatternView lockHintView;
    private final android.widget.RelativeLayout rootLayout;
    public final TextView tvBottom;
    public final TextView tvHint;
    /**
     * Starts with all bits set, so a rebind counts as pending until executeBindings() clears it;
     * invalidateAll() narrows the value to 0x1.
     */
    private long mDirtyFlags = -1l;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lock_hint, 1);
        sViewsWithIds.put(R.id.tv_hint, 2);
        sViewsWithIds.put(R.id.lock, 3);
        sViewsWithIds.put(R.id.btn_cancel, 4);
        sViewsWithIds.put(R.id.tv_bottom, 5);
    }
    public LaunchActivityLockCreateBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root at 0 and the five id-mapped views at 1 to 5, so lockHintView comes
        // from R.id.lock_hint at 1 and lockPatternView from R.id.lock at 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnCancel = ((TextView) bindings[4]);
        this.lockPatternView = ((com.evvirio.sjr.launch.lock.LockPatternView) bindings[3]);
        this.lockHintView = ((com.evvirio.sjr.launch.lock.LockPatternView) bindings[1]);
        this.rootLayout = ((RelativeLayout) bindings[0]);
        // Only the root's tag is cleared; the id-mapped children keep theirs. A second bind() on
        // this root then fails the tag test.
        this.rootLayout.setTag(null);
        this.tvBottom = ((TextView) bindings[5]);
        this.tvHint = ((TextView) bindings[2]);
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
                // Overwrites rather than ORs because 0x1 is the only bit this layout uses.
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
    public static LaunchActivityLockCreateBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null tag or another layout's tag fails equals(), so only this layout's root is
        // wrapped.
        if (!"layout/launch_activity_lock_create_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LaunchActivityLockCreateBinding(bindingComponent, view);
    }
}
