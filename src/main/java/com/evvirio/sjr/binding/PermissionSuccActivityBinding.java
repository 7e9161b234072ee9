/*
 * Binds the layout tagged person_activity_permission_succ_0, whose only bound content is an
 * included common_view_title header. No views are looked up by id. A Title set through setTitle or
 * setVariable marks bit 0 and schedules a rebind. executeBindings clears the flags under the lock
 * and forwards the title to the header when bit 0 or bit 1 was set, then runs the header's pending
 * bindings. invalidateAll sets bit 1 and invalidates the header too, and the constructor calls it
 * so the first pass is complete.
 */
package com.evvirio.sjr.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.evvirio.sjr.R;
import com.evvirio.sjr.bean.Title;

public class PermissionSuccActivityBinding extends ViewDataBinding {

    /**
     * Two slots: root in 0 and the include's binding in 1.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(2);
    /**
     * Null because no view in this layout is located by plain id.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private Title title;
    private long mDirtyFlags;
    private final CommonViewTitleBinding included0;
    private final LinearLayout mRoot;

    static {
        sIncludes.setIncludes(0, new String[]{"common_view_title"}, new int[]{1}, new int[]{R.layout.common_view_title});
    }

    public PermissionSuccActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The int -1 widens to a long with all 64 bits set, the same value as -1L in the sibling
        // bindings; invalidateAll then replaces it with 2.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.included0 = (CommonViewTitleBinding) bindings[1];
        // Makes the header a contained binding of this one, so it follows this binding's rebind
        // cycle.
        setContainedBinding(this.included0);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static PermissionSuccActivityBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view with another or a null tag throws, so only this layout's root can be bound.
        if ("layout/person_activity_permission_succ_0".equals(view.getTag())) {
            return new PermissionSuccActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void setTitle(Title title) {
        this.title = title;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Uses the id handled in setVariable, so property callbacks see the title change.
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean z = true;
        switch (variableId) {
            // The cast throws for non-Title values; other ids return false.
            case 16:
                setTitle((Title) variable);
                break;
            default:
                z = false;
                break;
        }
        return z;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Title title = this.title;
        // bit 0: title changed, bit 1: everything invalidated
        if ((dirtyFlags & 3) != 0) {
            this.included0.setTitle(title);
        }
        // Always called, so changes queued on the header alone are still applied.
        executeBindingsOn(this.included0);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the header alone is enough to report true.
        return this.included0.hasPendingBindings();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // The header is also invalidated, so all of its views rebind on the next pass.
        this.included0.invalidateAll();
        requestRebind();
    }
}
