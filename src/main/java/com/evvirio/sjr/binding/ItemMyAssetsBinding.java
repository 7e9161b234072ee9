/*
 * Binds one FinancialAssets item to a row of text views. setFinancialAssets() stores the item,
 * sets dirty bit 0x1 and asks for a rebind, and invalidateAll() sets bit 0x2. executeBindings()
 * later takes and clears both bits under the lock and reads five getters from the item. It passes
 * the amount through formatWithThousandsFromString and the rate through formatPercent, then writes
 * five text views. tvStatus and progressBar, found by id, are exposed to callers but never written
 * here.
 */
package com.evvirio.sjr.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.bean.gsonbean.FinancialAssets;

public class ItemMyAssetsBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Typed as a plain View and filled from the view with the R.id.progressbar id.
     */
    public final android.view.View progressBar;
    public final TextView tvProductName;
    public final TextView tvDueDate;
    public final TextView tvInterestRate;
    public final TextView tvAmount;
    public final TextView tvPaymentMethod;
    public final TextView tvStatus;
    private final LinearLayout rootLayout;

    /**
     * Null until setFinancialAssets() is called; a rebind before that writes null texts.
     */
    private FinancialAssets mFinancialAssets;
    /**
     * Bit 0x1 means a new item and bit 0x2 a full invalidation; -1 has both set, so a rebind is
     * pending from construction.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_zt, 6);
        sViewsWithIds.put(R.id.progressbar, 7);
    }

    public ItemMyAssetsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root at 0, the five text views whose layout tags give indices 1 to 5,
        // and the two views found by id at 6 and 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.progressBar = ((android.view.View) bindings[7]);
        this.tvProductName = ((TextView) bindings[1]);
        this.tvProductName.setTag(null);
        this.tvDueDate = ((TextView) bindings[5]);
        this.tvDueDate.setTag(null);
        this.tvInterestRate = ((TextView) bindings[2]);
        this.tvInterestRate.setTag(null);
        this.tvAmount = ((TextView) bindings[3]);
        this.tvAmount.setTag(null);
        this.tvPaymentMethod = ((TextView) bindings[4]);
        this.tvPaymentMethod.setTag(null);
        // tvStatus and progressBar keep their tags, and executeBindings() never writes them.
        this.tvStatus = ((TextView) bindings[6]);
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
        // Any other id returns false, telling the caller this binding has no such variable; a
        // value for id 5 that is not a FinancialAssets throws ClassCastException at the cast.
        switch (variableId) {
            // binding variable id of the financial assets item
            case 5:
                setFinancialAssets((FinancialAssets)variable);
                return true;
        }
        return false;
    }

    /**
     * Null is accepted. executeBindings() then writes null to three views and passes null to both formatters.
     */
    public void setFinancialAssets(FinancialAssets FinancialAssets) {
        // The item is stored first and the flag and rebind request follow, so the
        // executeBindings() that handles bit 0x1 reads mFinancialAssets afterwards.
        this.mFinancialAssets = FinancialAssets;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that property 5 changed, the same id setVariable()
        // accepts.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending item bit. The 0x3 mask in executeBindings() covers both bits, so the item is
            // still applied.
            mDirtyFlags = 0x2L;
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
        String tvProductNameGetFIDCPMC = null;
        String tvAmountToFormatWithThousandsFromStringTvAmountGetFIDTZJEJavaLangString = null;
        String tvDueDateGetFIDDQRQ = null;
        String tvPaymentMethodGetFIDJXFS = null;
        // Copying and clearing together means a set arriving after this point raises a new bit and
        // a new rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tvInterestRateToFormatPercentStringGetFIDGZLL = null;
        // Taken once into a local, so all five getters below read the same item even if the field
        // is reassigned meanwhile.
        com.evvirio.sjr.bean.gsonbean.FinancialAssets financialAssets = mFinancialAssets;

        // bit 0: item changed, bit 1: full invalidation
        if ((dirtyFlags & 0x3L) != 0) {
            // These stay null when the item is null, so both formatters are then called with null.
            java.lang.String financialAssetsGetFIDTZJE = null;
            java.lang.String financialAssetsGetFIDGZLL = null;
            if (financialAssets != null) {
                // read financialAssets.FID_CPMC
                tvProductNameGetFIDCPMC = financialAssets.getFID_CPMC();
                // read financialAssets.FID_JXFS
                tvPaymentMethodGetFIDJXFS = financialAssets.getFID_JXFS();
                // read financialAssets.FID_TZJE
                financialAssetsGetFIDTZJE = financialAssets.getFID_TZJE();
                // read financialAssets.FID_GZLL
                financialAssetsGetFIDGZLL = financialAssets.getFID_GZLL();
                // read financialAssets.FID_DQRQ
                tvDueDateGetFIDDQRQ = financialAssets.getFID_DQRQ();
            }
            tvAmountToFormatWithThousandsFromStringTvAmountGetFIDTZJEJavaLangString = com.evvirio.sjr.util.NumberFormatUtil.formatWithThousandsFromString(financialAssetsGetFIDTZJE);
            tvInterestRateToFormatPercentStringGetFIDGZLL = com.evvirio.sjr.util.NumberFormatUtil.formatPercent(financialAssetsGetFIDGZLL);
        }
        // Example: after invalidateAll() then setFinancialAssets(), the flags are 0x2 | 0x1 = 0x3,
        // and 0x3 & 0x3 is nonzero, so every computed value is written; with only invalidateAll()
        // the flags are 0x2, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductName, tvProductNameGetFIDCPMC);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDueDate, tvDueDateGetFIDDQRQ);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvInterestRate, tvInterestRateToFormatPercentStringGetFIDGZLL);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmount, tvAmountToFormatWithThousandsFromStringTvAmountGetFIDTZJEJavaLangString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPaymentMethod, tvPaymentMethodGetFIDJXFS);
        }
    }

    public static ItemMyAssetsBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's name is accepted; null or any other tag throws
        // with the found tag in the message.
        if (!"layout/item_my_assets_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMyAssetsBinding(bindingComponent, view);
    }
}
