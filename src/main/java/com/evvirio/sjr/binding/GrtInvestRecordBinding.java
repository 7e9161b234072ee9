/*
 * Maps an investment-record list item into fields: eight TextViews, one of them named
 * cancelButton, under a RelativeLayout root. The constructor gives the static id table to
 * mapBindings, receives a nine-slot array and casts each slot to its declared type. The root is
 * cast to RelativeLayout, so a layout with a different root type would throw ClassCastException
 * during construction. There are no variables or expressions, so beyond construction the only
 * state is the dirtyFlags pending marker. bind validates the tag first.
 */
package com.evvirio.sjr.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvirio.sjr.R;

public class GrtInvestRecordBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Slots 1 to 8 are assigned in order; R.id.cancel is slot 8 and becomes cancelButton.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.cpmc, 1);
        viewsWithIds.put(R.id.rglx, 2);
        viewsWithIds.put(R.id.rgje, 3);
        viewsWithIds.put(R.id.sbrq, 4);
        viewsWithIds.put(R.id.djje, 5);
        viewsWithIds.put(R.id.zcjkr, 6);
        viewsWithIds.put(R.id.zt, 7);
        viewsWithIds.put(R.id.cancel, 8);
    }

    public final TextView cancelButton;
    public final TextView productName;
    public final TextView frozenAmount;
    private final RelativeLayout rootLayout;
    public final TextView investAmount;
    public final TextView investType;
    public final TextView applyDate;
    public final TextView redeemableDate;
    public final TextView status;

    /**
     * Initialised with all bits set, so a rebind counts as pending from the moment the object
     * exists.
     */
    private long dirtyFlags = -1;

    public GrtInvestRecordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // Nine slots cover the root at index 0 plus the eight ids at indices 1 to 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, includes, viewsWithIds);
        this.cancelButton = (TextView) bindings[8];
        this.productName = (TextView) bindings[1];
        this.frozenAmount = (TextView) bindings[5];
        rootLayout = (RelativeLayout) bindings[0];
        // Once its tag is cleared, the root no longer passes bind's check, which prevents a second
        // binding of the same view.
        rootLayout.setTag(null);
        this.investAmount = (TextView) bindings[3];
        this.investType = (TextView) bindings[2];
        this.applyDate = (TextView) bindings[4];
        this.redeemableDate = (TextView) bindings[6];
        this.status = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // dirtyFlags is written under the same lock that hasPendingBindings and executeBindings
        // take, so readers see a consistent value.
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

    public static GrtInvestRecordBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any tag other than the invest-record layout's, including none, throws before a binding
        // is constructed.
        if (!"layout/user_item_grt_invest_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GrtInvestRecordBinding(bindingComponent, view);
    }
}
