/*
 * Binds a row layout of a LinearLayout root and six TextViews found by id, all exposed as public
 * fields except the root. It has no variables, no included layouts and no observed fields.
 * invalidateAll sets a single dirty bit and requests a rebind, and executeBindings only clears
 * that bit, so the views keep whatever text callers set on the fields.
 */
package com.evvirio.sjr.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvirio.sjr.R;

public class UserItemHgbPayBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings fills slot 0 with the root and slots 1 to 6 from the ids
     * below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView bjrqText;
    public final TextView cpmcText;
    public final TextView dqrqText;
    public final TextView jgText;
    public final TextView rgjeText;
    /**
     * Only bit 1 is used. Construction replaces -1 with it through invalidateAll.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;
    public final TextView yfjeText;

    static {
        sViewsWithIds.put(R.id.cpmc, 1);
        sViewsWithIds.put(R.id.rgje, 2);
        sViewsWithIds.put(R.id.jg, 3);
        sViewsWithIds.put(R.id.yfje, 4);
        sViewsWithIds.put(R.id.dqrq, 5);
        sViewsWithIds.put(R.id.bjrq, 6);
    }

    public UserItemHgbPayBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots; slots 1 to 6 must all be TextViews for the casts to succeed.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.bjrqText = (TextView) bindings[6];
        this.cpmcText = (TextView) bindings[1];
        this.dqrqText = (TextView) bindings[5];
        this.jgText = (TextView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rgjeText = (TextView) bindings[2];
        this.yfjeText = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public static UserItemHgbPayBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's marker causes a RuntimeException.
        if ("layout/user_item_hgb_pay_0".equals(view.getTag())) {
            return new UserItemHgbPayBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is supported, so every call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flag is all the pass does; no view is written.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough, because a full refresh is the only event this binding tracks.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}
