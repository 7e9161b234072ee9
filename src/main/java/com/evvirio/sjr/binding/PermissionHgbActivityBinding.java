/*
 * Binds the layout tagged person_activity_permission_hgb_0 to an included common_view_title
 * header, plus an ImageView, a LinearLayout and a Button exposed as checkbox, remBtnLayout and sq.
 * Its one variable, a Title, is never drawn here. It is only handed to the header's binding.
 * Setters set dirty bit 0 and schedule a rebind, and invalidateAll sets bit 1 and also invalidates
 * the header. executeBindings snapshots and zeroes the flags under the lock, forwards the title if
 * either bit was set, and then runs the header's pending work.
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

public class PermissionHgbActivityBinding extends ViewDataBinding {

    /**
     * Declares that the root in slot 0 includes common_view_title, whose binding is stored in slot
     * 1.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
    /**
     * Filled once in the static block with the id-to-slot mapping for the three views that have no
     * expressions.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView checkbox;
    public final LinearLayout remBtnLayout;
    public final Button sq;
    private Title title;
    private long mDirtyFlags;
    private final CommonViewTitleBinding included0;
    private final LinearLayout mRoot;

    static {
        sIncludes.setIncludes(0, new String[]{"common_view_title"}, new int[]{1}, new int[]{R.layout.common_view_title});
        sViewsWithIds.put(R.id.rem_btn_layout, 2);
        sViewsWithIds.put(R.id.checkbox, 3);
        sViewsWithIds.put(R.id.sq, 4);
    }

    public PermissionHgbActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // The slot indexes read below (1 to 4) come from the static block, so the count 5 keeps
        // them in range.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.checkbox = (ImageView) bindings[3];
        this.included0 = (CommonViewTitleBinding) bindings[1];
        // Links the header binding to this one, so it is driven from this binding's passes.
        setContainedBinding(this.included0);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.remBtnLayout = (LinearLayout) bindings[2];
        this.sq = (Button) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public static PermissionHgbActivityBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view from any other layout throws here instead of producing a binding with mismatched
        // view types.
        if ("layout/person_activity_permission_hgb_0".equals(view.getTag())) {
            return new PermissionHgbActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void setTitle(Title title) {
        this.title = title;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean z = true;
        switch (variableId) {
            case 16:
                // Any non-Title value fails the cast; any other id makes the method return false
                // without touching state.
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
            // Clearing inside the lock means a setter that runs after this point sets its bit for
            // the next pass instead of being lost.
            this.mDirtyFlags = 0;
        }
        Title title = this.title;
        // bit 0: title changed, bit 1: everything invalidated
        if ((dirtyFlags & 3) != 0) {
            this.included0.setTitle(title);
        }
        // Runs whether or not the title was forwarded, so the header's own dirty state is always
        // processed.
        executeBindingsOn(this.included0);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.included0.hasPendingBindings();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bit 0, which still works because bit 1 alone satisfies the
            // (dirtyFlags & 3) test.
            this.mDirtyFlags = 2;
        }
        // The header is invalidated too, so its views rebind from scratch along with this binding.
        this.included0.invalidateAll();
        requestRebind();
    }
}
