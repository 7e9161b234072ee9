/*
 * Binds a list item from the layout tagged main_item_product_transfer_0. Its eight views,
 * including one declared only as View and exposed as progressBar, are located by id and exposed
 * for callers to fill in directly. No variables or expressions exist, so the dirty flag only
 * records that a rebind was requested. invalidateAll sets it and schedules a pass, executeBindings
 * clears it, and hasPendingBindings reports it.
 */
package com.evvirio.sjr.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvirio.sjr.R;

public class ProductTransferItemBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings gets null for includes.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView logo;
    /**
     * Typed as plain View, so callers that need a specific widget type must cast it themselves.
     */
    public final View progressBar;
    public final TextView tvMc;
    public final TextView tvRl;
    public final TextView tvSyl;
    public final TextView tvTz;
    public final TextView tvTzqx;
    public final TextView tvZrje;
    private long mDirtyFlags;
    private final LinearLayout mRoot;

    static {
        sViewsWithIds.put(R.id.tv_mc, 1);
        sViewsWithIds.put(R.id.logo, 2);
        sViewsWithIds.put(R.id.tv_syl, 3);
        sViewsWithIds.put(R.id.tv_tzqx, 4);
        sViewsWithIds.put(R.id.tv_tz, 5);
        sViewsWithIds.put(R.id.progressbar, 6);
        sViewsWithIds.put(R.id.tv_zrje, 7);
        sViewsWithIds.put(R.id.tv_rl, 8);
    }

    public ProductTransferItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Nine slots: root 0, and the eight id-mapped views 1 to 8 from the static block.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.logo = (TextView) bindings[2];
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.progressBar = (View) bindings[6];
        this.tvMc = (TextView) bindings[1];
        this.tvRl = (TextView) bindings[8];
        this.tvSyl = (TextView) bindings[3];
        this.tvTz = (TextView) bindings[5];
        this.tvTzqx = (TextView) bindings[4];
        this.tvZrje = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    public static ProductTransferItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root with another tag, or none, throws rather than being cast slot by slot.
        if ("layout/main_item_product_transfer_0".equals(view.getTag())) {
            return new ProductTransferItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist in this layout, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the constructor passes 0 to super), so no change is
        // ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags makes hasPendingBindings() report false until invalidateAll runs again.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        boolean z;
        synchronized (this) {
            z = this.mDirtyFlags != 0 ? true : false;
        }
        return z;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a pending pass, because nothing inspects individual bits.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}
