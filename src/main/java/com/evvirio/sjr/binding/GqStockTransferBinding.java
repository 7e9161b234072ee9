/*
 * Holds one field per id'd view of a transfer-record list item: seven TextViews under a
 * LinearLayout root. The constructor runs mapBindings with the static id table to get an
 * eight-slot array, casts each slot into a field, clears the root's layout tag and triggers a
 * first rebind. The layout declares no variables, so setVariable and onFieldChange always answer
 * false and executeBindings only resets the pending flag. Callers should use bind, which validates
 * the root tag.
 */
package com.evvirio.sjr.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvirio.sjr.R;

public class GqStockTransferBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Each id is assigned the array index its field reads; for example R.id.cjbh is slot 7, cast
     * into dealNumber.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.cjrq, 1);
        viewsWithIds.put(R.id.cpdm, 2);
        viewsWithIds.put(R.id.wtlb, 3);
        viewsWithIds.put(R.id.cjsl, 4);
        viewsWithIds.put(R.id.cjjg, 5);
        viewsWithIds.put(R.id.cjje, 6);
        viewsWithIds.put(R.id.cjbh, 7);
    }

    public final TextView dealNumber;
    public final TextView dealAmount;
    public final TextView dealPrice;
    public final TextView dealDate;
    public final TextView dealQuantity;
    public final TextView productCode;
    private final LinearLayout rootLayout;
    public final TextView orderType;

    /**
     * A value of -1 sets every bit, so hasPendingBindings is true before the constructor's
     * invalidateAll runs.
     */
    private long dirtyFlags = -1;

    public GqStockTransferBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // Eight slots are the root at index 0 plus the seven ids at indices 1 to 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includes, viewsWithIds);
        this.dealNumber = (TextView) bindings[7];
        this.dealAmount = (TextView) bindings[6];
        this.dealPrice = (TextView) bindings[5];
        this.dealDate = (TextView) bindings[1];
        this.dealQuantity = (TextView) bindings[4];
        this.productCode = (TextView) bindings[2];
        rootLayout = (LinearLayout) bindings[0];
        // After the tag is cleared, bind's tag check fails for this root, so it cannot be bound
        // twice.
        rootLayout.setTag(null);
        this.orderType = (TextView) bindings[3];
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

    public static GqStockTransferBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must name the transfer item layout exactly; a null or different tag throws a
        // RuntimeException that reports the tag it found.
        if (!"layout/user_item_gq_stock_transfer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GqStockTransferBinding(bindingComponent, view);
    }
}
