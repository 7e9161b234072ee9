/*
 * Binds one StockTransfer item to a row of four text views. setStockTransfer() stores the item,
 * sets dirty bit 0x1 and requests a rebind, and invalidateAll() sets bit 0x2. executeBindings()
 * takes and clears the bits under the lock, reads four getters, and writes cost basis and name as
 * read. Volume and latest price both go through formatWithThousandsFromString first. itemLayout,
 * found by id, is exposed to callers but not written.
 */
package com.evvirio.sjr.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvirio.sjr.R;

public class ItemMyStockBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.RelativeLayout itemLayout;
    /**
     * Null until setStockTransfer() is called; a rebind in that state writes null to cost basis
     * and name and passes null to the formatter.
     */
    private com.evvirio.sjr.bean.gsonbean.StockTransfer mStockTransfer;
    public final TextView tvCostBasis;
    public final TextView tvVolume;


    public final TextView tvLatestPrice;
    public final TextView tvStockName;
    /**
     * Bit 0x1 means a new item, bit 0x2 a full invalidation; -1 sets both, so a rebind is pending
     * from construction.
     */
    private long mDirtyFlags = -1l;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v1, 5);
    }
    public ItemMyStockBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root at 0, the four text views tagged with indices 1 to 4, and itemLayout
        // at 5 through the R.id.v1 entry.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.tvCostBasis = ((TextView) bindings[3]);
        this.tvCostBasis.setTag(null);
        this.tvVolume = ((TextView) bindings[4]);
        this.tvVolume.setTag(null);
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.tvLatestPrice = ((TextView) bindings[2]);
        this.tvLatestPrice.setTag(null);
        this.tvStockName = ((TextView) bindings[1]);
        this.tvStockName.setTag(null);
        // itemLayout keeps its tag, and executeBindings() never writes it.
        this.itemLayout = ((RelativeLayout) bindings[5]);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 15 is handled; other ids return false, and a value of another type throws
        // ClassCastException at the cast.
        switch(variableId) {
            // binding variable id of the stock transfer item
            case 15 : {
                setStockTransfer((com.evvirio.sjr.bean.gsonbean.StockTransfer) variable);
                return true;
            }
        }
        return false;
    }
    /**
     * Null is accepted. executeBindings() then writes null to cost basis and name, and passes null to the
     * formatter.
     */
    public void setStockTransfer(com.evvirio.sjr.bean.gsonbean.StockTransfer StockTransfer) {
        // Stored before the flag and rebind request, so the executeBindings() that sees bit 0x1
        // reads this item.
        this.mStockTransfer = StockTransfer;
        synchronized(this) {
            mDirtyFlags |= 0x1l;
        }
        // Observers registered for property 15 are told of the change; this is the id
        // setVariable() routes here.
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public void invalidateAll() {
        synchronized (this) {
                // Replaces any pending item bit. The 0x3 mask in executeBindings() covers both bits, so the item
                // is still applied.
                mDirtyFlags = 0x2l;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String tvLatestPriceToFormatWithThousandsFromStringTvLatestPriceFIDZXJJavaLangString = null;
        java.lang.String tvVolumeToFormatWithThousandsFromStringTvVolumeFIDKMCSLJavaLangString = null;
        java.lang.String tvCostBasisFIDJCCLStockTransfer = null;
        java.lang.String tvStockNameFIDGQMCStockTransfer = null;
        // Copy and clear happen under one lock, so a set that lands after this point raises a
        // fresh bit and a fresh rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String StockTransferFIDZXJStockTransfer = null;
        java.lang.String tvVolumeFIDKMCSL = null;
        // A single read of the field keeps all four getters on the same item.
        com.evvirio.sjr.bean.gsonbean.StockTransfer StockTransfer = mStockTransfer;

        // bit 0: item changed, bit 1: full invalidation
        if ((dirtyFlags & 0x3L) != 0) {
            // When the item is null these locals stay null, and the formatters below still run
            // with null input.
            if (StockTransfer != null) {
                // read StockTransfer.FID_JCCL
                tvCostBasisFIDJCCLStockTransfer = StockTransfer.getFID_JCCL();
                // read StockTransfer.FID_KMCSL
                tvVolumeFIDKMCSL = StockTransfer.getFID_KMCSL();
                // read StockTransfer.FID_ZXJ
                StockTransferFIDZXJStockTransfer = StockTransfer.getFID_ZXJ();
                // read StockTransfer.FID_GQMC
                tvStockNameFIDGQMCStockTransfer = StockTransfer.getFID_GQMC();
            }
            // Example: with flags 0x3 after construction and a set, 0x3 & 0x3 is nonzero, so both
            // formatted strings are computed here and written in the next block.
            tvVolumeToFormatWithThousandsFromStringTvVolumeFIDKMCSLJavaLangString = com.evvirio.sjr.util.NumberFormatUtil.formatWithThousandsFromString(tvVolumeFIDKMCSL);
            tvLatestPriceToFormatWithThousandsFromStringTvLatestPriceFIDZXJJavaLangString = com.evvirio.sjr.util.NumberFormatUtil.formatWithThousandsFromString(StockTransferFIDZXJStockTransfer);
        }
        // Same mask as the block above, so every value computed there is written to its view.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCostBasis, tvCostBasisFIDJCCLStockTransfer);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvVolume, tvVolumeToFormatWithThousandsFromStringTvVolumeFIDKMCSLJavaLangString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLatestPrice, tvLatestPriceToFormatWithThousandsFromStringTvLatestPriceFIDZXJJavaLangString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStockName, tvStockNameFIDGQMCStockTransfer);
        }
    }
    public static ItemMyStockBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root whose tag differs from this layout's name, including a null tag.
        if (!"layout/item_my_stock_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMyStockBinding(bindingComponent, view);
    }
}
