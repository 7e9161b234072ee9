/*
 * Gives callers direct references to the seven TextViews of a cancellation-record list item whose
 * root is a LinearLayout. A static table gives each id a slot. mapBindings fills an eight-element
 * array from that table, with the root at index 0, and the constructor casts every element into a
 * field. Since the layout binds no variables, executeBindings does no view work and the class only
 * tracks whether a rebind is pending. bind is the entry point that checks the root's tag.
 */
package com.evvirio.sjr.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvirio.sjr.R;

public class GrtCancelRecordBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * For example R.id.bz maps to slot 7, read as remark, and R.id.cdje to slot 3, read as
     * cancelAmount.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.cpmc, 1);
        viewsWithIds.put(R.id.xmdm, 2);
        viewsWithIds.put(R.id.cdje, 3);
        viewsWithIds.put(R.id.wth, 4);
        viewsWithIds.put(R.id.cdrq, 5);
        viewsWithIds.put(R.id.cdsj, 6);
        viewsWithIds.put(R.id.bz, 7);
    }

    public final TextView remark;
    public final TextView cancelAmount;
    public final TextView cancelDate;
    public final TextView cancelTime;
    public final TextView productName;
    private final LinearLayout rootLayout;
    public final TextView orderNumber;
    public final TextView projectCode;

    /**
     * With every bit set initially, hasPendingBindings is true even before the constructor calls
     * invalidateAll.
     */
    private long dirtyFlags = -1;

    public GrtCancelRecordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // Eight elements are needed because the highest slot used is 7 and slot 0 holds the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includes, viewsWithIds);
        this.remark = (TextView) bindings[7];
        this.cancelAmount = (TextView) bindings[3];
        this.cancelDate = (TextView) bindings[5];
        this.cancelTime = (TextView) bindings[6];
        this.productName = (TextView) bindings[1];
        rootLayout = (LinearLayout) bindings[0];
        // The tag is removed so that bind's tag check fails if this root is passed to bind again.
        rootLayout.setTag(null);
        this.orderNumber = (TextView) bindings[4];
        this.projectCode = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // The layout has no bound expressions; only the dirty flags are cleared.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;

            return;
        }

    }

    public static GrtCancelRecordBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the cancel-record item's tag matches; a null tag fails equals and throws rather
        // than causing a NullPointerException.
        if (!"layout/user_item_grt_cancel_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GrtCancelRecordBinding(bindingComponent, view);
    }
}
