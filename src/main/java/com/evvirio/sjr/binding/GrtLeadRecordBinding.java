/*
 * Collects the six TextViews of a lead-record list item, plus its LinearLayout root, into fields.
 * The constructor passes the static id table to mapBindings, receives a seven-slot array and casts
 * each slot into a field. It then clears the root's layout tag, registers the binding with
 * setRootTag and requests the first rebind. Because the layout has no variables, executeBindings
 * only resets dirtyFlags. bind guards construction by matching the root tag.
 */
package com.evvirio.sjr.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvirio.sjr.R;

public class GrtLeadRecordBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Each id's slot picks the array index its field is cast from; for example R.id.ytf is slot 4,
     * giving paidFee.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.cpmc, 1);
        viewsWithIds.put(R.id.xmdm, 2);
        viewsWithIds.put(R.id.ltje, 3);
        viewsWithIds.put(R.id.ytf, 4);
        viewsWithIds.put(R.id.ytsj, 5);
        viewsWithIds.put(R.id.zt, 6);
    }

    public final TextView productName;
    public final TextView leadAmount;
    public final TextView projectCode;
    public final TextView paidFee;
    private final LinearLayout rootLayout;
    public final TextView paidTime;
    public final TextView status;

    /**
     * Every bit is set at first, so hasPendingBindings answers true until the flags are cleared.
     */
    private long dirtyFlags = -1;

    public GrtLeadRecordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // Seven is one root slot plus six id slots, the highest being R.id.zt at 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewsWithIds);
        this.productName = (TextView) bindings[1];
        this.leadAmount = (TextView) bindings[3];
        rootLayout = (LinearLayout) bindings[0];
        // Removing the layout tag makes bind reject this root if it is ever passed in again.
        rootLayout.setTag(null);
        this.projectCode = (TextView) bindings[2];
        this.paidFee = (TextView) bindings[4];
        this.paidTime = (TextView) bindings[5];
        this.status = (TextView) bindings[6];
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

    public static GrtLeadRecordBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the lead-record item tag is accepted; anything else throws a RuntimeException
        // naming the tag that was found.
        if (!"layout/user_item_grt_lead_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GrtLeadRecordBinding(bindingComponent, view);
    }
}
