/*
 * Binds the layout tagged person_activity_permission_jrzc_0: an included common_view_title header
 * and three plain views exposed as checkbox, remBtnLayout and sq. A single Title variable flows
 * only into the header. setTitle and setVariable store it under dirty bit 0 and request a rebind.
 * executeBindings reads and clears the flags under the lock, and passes the title to included0 if
 * bit 0 or bit 1 was set. It then always executes the header's bindings. The constructor's final
 * invalidateAll sets bit 1 and invalidates the header, so the first pass binds everything.
 */
package com.evvirio.sjr.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evvirio.sjr.R;
import com.evvirio.sjr.bean.Title;

public class PermissionJrzcActivityBinding extends ViewDataBinding {

    /**
     * Five slots in total: root, included header binding, then the LinearLayout, ImageView and
     * Button.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView checkbox;
    public final LinearLayout remBtnLayout;
    public final Button sq;
    private Title title;
    /**
     * Guarded by this object's monitor. The -1 set in the constructor is replaced by 2 when
     * invalidateAll runs.
     */
    private long mDirtyFlags;
    private final CommonViewTitleBinding included0;
    private final LinearLayout mRoot;

    static {
        sIncludes.setIncludes(0, new String[]{"common_view_title"}, new int[]{1}, new int[]{R.layout.common_view_title});
        sViewsWithIds.put(R.id.rem_btn_layout, 2);
        sViewsWithIds.put(R.id.checkbox, 3);
        sViewsWithIds.put(R.id.sq, 4);
    }

    public PermissionJrzcActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Slot indexes used below must agree with the static block; a change to one needs the same
        // change to the other.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.checkbox = (ImageView) bindings[3];
        this.included0 = (CommonViewTitleBinding) bindings[1];
        setContainedBinding(this.included0);
        this.mRoot = (LinearLayout) bindings[0];
        // Drops the layout marker string from the root once mapping is done; setRootTag then
        // records this binding on it.
        this.mRoot.setTag(null);
        this.remBtnLayout = (LinearLayout) bindings[2];
        this.sq = (Button) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public static PermissionJrzcActivityBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view without this exact marker, including one whose tag is null.
        if ("layout/person_activity_permission_jrzc_0".equals(view.getTag())) {
            return new PermissionJrzcActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void setTitle(Title title) {
        this.title = title;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // The id matches the case in setVariable, so callbacks listening on the binding learn of
        // the new title.
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean z = true;
        switch (variableId) {
            // Non-Title values throw ClassCastException at the cast; unknown ids return false and
            // leave the title untouched.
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
        // Executed on every pass, so edits made directly on the header binding are also flushed.
        executeBindingsOn(this.included0);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Falls through to the header only when this binding's own flags are zero.
        return this.included0.hasPendingBindings();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.included0.invalidateAll();
        requestRebind();
    }
}
