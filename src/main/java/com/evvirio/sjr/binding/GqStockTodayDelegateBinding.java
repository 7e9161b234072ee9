/*
 * Exposes the views of a list item for one delegated order entry: nine TextViews plus a
 * RelativeLayout holding slot 8. The constructor sends the static id table to mapBindings and
 * receives a ten-slot array with the LinearLayout root at index 0. Each slot is then cast into its
 * field, so every cast must match the view type in the layout or construction throws
 * ClassCastException. The layout has no variables, so the binding only tracks a pending rebind
 * through dirtyFlags. bind verifies the root tag before constructing.
 */
package com.evvirio.sjr.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvirio.sjr.R;

public class GqStockTodayDelegateBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Slot numbers run 1 to 9 with no gaps; for example R.id.rl_cdsl is slot 8 and is the only
     * slot cast to RelativeLayout.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.cpmc, 1);
        viewsWithIds.put(R.id.cd, 2);
        viewsWithIds.put(R.id.gqdm, 3);
        viewsWithIds.put(R.id.wtlb, 4);
        viewsWithIds.put(R.id.wtsj, 5);
        viewsWithIds.put(R.id.wtjg, 6);
        viewsWithIds.put(R.id.wtsl, 7);
        viewsWithIds.put(R.id.rl_cdsl, 8);
        viewsWithIds.put(R.id.cdsl, 9);
    }

    public final TextView cancelTime;
    public final TextView cancelQuantity;
    public final TextView productName;
    public final TextView stockCode;
    private final LinearLayout rootLayout;
    public final RelativeLayout cancelQuantityLayout;
    public final TextView orderPrice;
    public final TextView orderType;
    public final TextView orderTime;
    public final TextView orderQuantity;

    /**
     * All bits start set, so a rebind is pending before invalidateAll replaces the value with 1.
     */
    private long dirtyFlags = -1;

    public GqStockTodayDelegateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // Ten slots hold the root at index 0 and the nine id'd views, the highest being R.id.cdsl
        // at index 9.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, includes, viewsWithIds);
        this.cancelTime = (TextView) bindings[2];
        this.cancelQuantity = (TextView) bindings[9];
        this.productName = (TextView) bindings[1];
        this.stockCode = (TextView) bindings[3];
        rootLayout = (LinearLayout) bindings[0];
        // Clearing the tag here makes the root fail bind's tag comparison from now on.
        rootLayout.setTag(null);
        this.cancelQuantityLayout = (RelativeLayout) bindings[8];
        this.orderPrice = (TextView) bindings[6];
        this.orderType = (TextView) bindings[4];
        this.orderTime = (TextView) bindings[5];
        this.orderQuantity = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The same lock guards the reset in executeBindings, so the set and the clear of
        // dirtyFlags never interleave.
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

    public static GqStockTodayDelegateBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the tag for the today-delegate item layout passes; anything else throws before a
        // binding exists.
        if (!"layout/user_item_gq_stock_today_delegate_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GqStockTodayDelegateBinding(bindingComponent, view);
    }
}
