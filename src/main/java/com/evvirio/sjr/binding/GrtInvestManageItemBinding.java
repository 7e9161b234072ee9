/*
 * Wraps a LinearLayout row and exposes its name and time TextViews as public fields for callers to
 * fill. bind checks the root's layout tag before constructing. The binding holds no variables and
 * observes nothing, so its dirty flag only tracks whether a pass has run since the last
 * invalidation.
 */
package com.evvirio.sjr.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvirio.sjr.R;

public class GrtInvestManageItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the mapBindings array: name to 1 and time to 2, with the
     * root always at 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final TextView nameText;
    public final TextView timeText;
    private final LinearLayout rootView;
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.time, 2);
    }

    public GrtInvestManageItemBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, because setVariable and onFieldChange accept nothing.
        super(bindingComponent, root, 0);

        // Three slots: the root plus the two mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes,
                sViewsWithIds);

        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.timeText = (TextView) bindings[2];

        setRootTag(root);
        invalidateAll();
    }

    public static GrtInvestManageItemBinding bind(View root, DataBindingComponent bindingComponent) {
        Object tag = root.getTag();
        if ("layout/product_item_grt_invest_manage_0".equals(tag)) {
            return new GrtInvestManageItemBinding(bindingComponent, root);
        }
        throw new RuntimeException("view tag isn't correct on view:"
                + root.getTag());
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Value 1 is a nonzero marker that keeps hasPendingBindings true until executeBindings
            // clears it.
            mDirtyFlags = 1;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // A pass only resets the flag to 0; no view is written.
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
