/*
 * Binds the root and seven id'd TextViews of an order-history list-item layout into public fields,
 * one per view. The constructor sends the static id table to mapBindings, which returns an
 * eight-slot array with the root at slot 0. The fields are filled from that array, the root's
 * layout tag is cleared, and a first rebind is requested. The layout has no variables, so
 * setVariable and onFieldChange refuse everything and executeBindings only resets the dirty state.
 * The static bind method is the checked entry point.
 */
package com.evvirio.sjr.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvirio.sjr.R;

public class GqStockHistoryBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Slot numbers here decide which array index each field is cast from; for example R.id.wtjg
     * lands in slot 6, which becomes orderPrice.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.cpmc, 1);
        viewsWithIds.put(R.id.cpdm, 2);
        viewsWithIds.put(R.id.wtlb, 3);
        viewsWithIds.put(R.id.wtrq, 4);
        viewsWithIds.put(R.id.wtsj, 5);
        viewsWithIds.put(R.id.wtjg, 6);
        viewsWithIds.put(R.id.wtsl, 7);
    }

    public final TextView productCode;
    public final TextView productName;
    private final LinearLayout rootLayout;
    public final TextView orderPrice;
    public final TextView orderType;
    public final TextView orderDate;
    public final TextView orderTime;
    public final TextView orderQuantity;

    /**
     * Every bit is set until invalidateAll runs, so hasPendingBindings reports true from
     * construction onward.
     */
    private long dirtyFlags = -1;

    public GqStockHistoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // Eight slots cover the root at index 0 and the seven ids at indices 1 to 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includes, viewsWithIds);
        this.productCode = (TextView) bindings[2];
        this.productName = (TextView) bindings[1];
        rootLayout = (LinearLayout) bindings[0];
        // Dropping the tag means bind will reject this same root view if it is passed in again.
        rootLayout.setTag(null);
        this.orderPrice = (TextView) bindings[6];
        this.orderType = (TextView) bindings[3];
        this.orderDate = (TextView) bindings[4];
        this.orderTime = (TextView) bindings[5];
        this.orderQuantity = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 1 marks a rebind as pending; requestRebind then schedules the pass that
            // calls executeBindings and clears it.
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

    public static GqStockHistoryBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged for this layout is accepted; a mismatched or null tag throws a
        // RuntimeException that includes the tag it found.
        if (!"layout/user_item_gq_stock_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GqStockHistoryBinding(bindingComponent, view);
    }
}
