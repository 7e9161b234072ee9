/*
 * Binds the layout tagged person_activity_permission_0: an included title header from
 * common_view_title and three TextViews exposed as tvHgb, tvGrt and tvJrzc. A single Title
 * variable is stored by setTitle or setVariable, which set dirty bit 0 and schedule a rebind.
 * executeBindings takes and clears the flags under the lock, forwards the title to the header when
 * bit 0 or bit 1 is set, and then always runs the header's own pending bindings. invalidateAll
 * sets bit 1 here and invalidates the header as well, and the constructor calls it so the first
 * pass binds fully.
 */
package com.evvirio.sjr.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.bean.Title;

public class PermissionActivityBinding extends ViewDataBinding {

    /**
     * Five slots: root 0, header binding 1, and the three TextViews 2 to 4.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView tvGrt;
    public final TextView tvHgb;
    public final TextView tvJrzc;
    private Title title;
    /**
     * Read and written only under synchronized (this), so a setter's bit cannot be lost between
     * the read and the clear in executeBindings.
     */
    private long mDirtyFlags;
    private final CommonViewTitleBinding included0;
    private final LinearLayout mRoot;

    static {
        sIncludes.setIncludes(0, new String[]{"common_view_title"}, new int[]{1}, new int[]{R.layout.common_view_title});
        sViewsWithIds.put(R.id.hgb, 2);
        sViewsWithIds.put(R.id.grt, 3);
        sViewsWithIds.put(R.id.jrzc, 4);
    }

    public PermissionActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Field assignments below pick slots by index, so they must stay in step with the slot
        // numbers registered in the static block.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.tvGrt = (TextView) bindings[3];
        this.tvHgb = (TextView) bindings[2];
        this.tvJrzc = (TextView) bindings[4];
        this.included0 = (CommonViewTitleBinding) bindings[1];
        // Registers the header as a child of this binding, so it shares this binding's lifecycle
        // and rebind scheduling.
        setContainedBinding(this.included0);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static PermissionActivityBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag check runs before construction, so a view inflated from another layout throws
        // rather than being cast slot by slot.
        if ("layout/person_activity_permission_0".equals(view.getTag())) {
            return new PermissionActivityBinding(bindingComponent, view);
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
            // A matching id with a value of another type throws ClassCastException from the cast;
            // an unknown id returns false.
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
        // Runs on every pass, even when the flags were 0, so the header can flush work queued on
        // it directly.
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
            // Example: a pending title gives flags 1, and this call turns them into 2. The next
            // executeBindings computes 2 & 3 = 2 and still forwards the stored title.
            this.mDirtyFlags = 2;
        }
        this.included0.invalidateAll();
        requestRebind();
    }
}
