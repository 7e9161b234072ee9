/*
 * Binds one list item from the layout tagged main_item_product_invest_0. A ProductInvest variable
 * supplies three strings, from getCpmc, getJxfs and getGzll, to three TextViews. The other eleven
 * views, including a RoundProgressBarWidthNumber, are only exposed for callers to fill in.
 * setInvest or setVariable stores the object, sets dirty bit 0 and schedules a rebind.
 * executeBindings snapshots and clears the flags, reads the getters when a relevant bit is set and
 * the object is non-null, and pushes the three strings through TextViewBindingAdapter. There is no
 * included layout, so nothing is delegated.
 */
package com.evvirio.sjr.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.bean.gsonbean.ProductInvest;
import com.evvirio.sjr.view.RoundProgressBarWidthNumber;

public class ProductInvestItemBinding extends ViewDataBinding {

    /**
     * No includes in this layout, so mapBindings receives null here.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists only views without expressions; the three text targets in slots 1 to 3 are found
     * through their binding tags instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView ivIcon;
    public final LinearLayout ll1;
    public final LinearLayout ll2;
    public final RoundProgressBarWidthNumber progress;
    public final TextView tvCpmc;
    public final TextView tvJzsj;
    public final TextView tvTzje;
    public final TextView tvTzqx;
    public final TextView tvZt;
    public final View v1;
    public final View v3;
    public final View view;
    private ProductInvest invest;
    /**
     * All reads and writes are under synchronized (this), so the snapshot-and-clear in
     * executeBindings cannot lose a bit set by setInvest.
     */
    private long mDirtyFlags;
    private final LinearLayout mRoot;
    /**
     * Private because only executeBindings writes to these two, from the invest getters.
     */
    private final TextView tvGzll;
    private final TextView tvJxfs;

    static {
        sViewsWithIds.put(R.id.iv_icon, 4);
        sViewsWithIds.put(R.id.ll1, 5);
        sViewsWithIds.put(R.id.tv_tzqx, 6);
        sViewsWithIds.put(R.id.progress, 7);
        sViewsWithIds.put(R.id.v1, 8);
        sViewsWithIds.put(R.id.ll2, 9);
        sViewsWithIds.put(R.id.tv_tzje, 10);
        sViewsWithIds.put(R.id.tv_jzsj, 11);
        sViewsWithIds.put(R.id.tv_zt, 12);
        sViewsWithIds.put(R.id.v3, 13);
        sViewsWithIds.put(R.id.view, 14);
    }

    public ProductInvestItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Fifteen slots: root 0, the three expression TextViews 1 to 3, and the eleven id-mapped
        // views 4 to 14.
        Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.ivIcon = (ImageView) bindings[4];
        this.ll1 = (LinearLayout) bindings[5];
        this.ll2 = (LinearLayout) bindings[9];
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.tvGzll = (TextView) bindings[2];
        // Views that receive expressions have their binding tag cleared after mapping, as the root
        // does.
        this.tvGzll.setTag(null);
        this.tvJxfs = (TextView) bindings[3];
        this.tvJxfs.setTag(null);
        this.progress = (RoundProgressBarWidthNumber) bindings[7];
        this.tvJzsj = (TextView) bindings[11];
        this.tvCpmc = (TextView) bindings[1];
        this.tvCpmc.setTag(null);
        this.tvTzje = (TextView) bindings[10];
        this.tvTzqx = (TextView) bindings[6];
        this.tvZt = (TextView) bindings[12];
        this.v1 = (View) bindings[8];
        this.v3 = (View) bindings[13];
        this.view = (View) bindings[14];
        setRootTag(root);
        invalidateAll();
    }

    public static ProductInvestItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only this layout's root is accepted; any other view, or a null tag, throws.
        if ("layout/main_item_product_invest_0".equals(view.getTag())) {
            return new ProductInvestItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void setInvest(ProductInvest invest) {
        this.invest = invest;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // The same id that setVariable dispatches to this setter, so property callbacks see the
        // new item.
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean z = true;
        switch (variableId) {
            // A non-ProductInvest value throws ClassCastException at the cast; other ids return
            // false and change nothing.
            case 11:
                z = true;
                setInvest((ProductInvest) variable);
                break;
            default:
                z = false;
                break;
        }
        return z;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Starts as null so the else branch below needs to reset only the other two strings.
        String gzll = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read once into a local, so all three getters use the same object even if setInvest runs
        // during the pass.
        ProductInvest invest = this.invest;
        String cpmc;
        String jxfs;
        // bit 0: invest changed, bit 1: everything invalidated
        if ((dirtyFlags & 3) != 0 && invest != null) {
            cpmc = invest.getCpmc();
            jxfs = invest.getJxfs();
            gzll = invest.getGzll();
        } else {
            jxfs = null;
            cpmc = null;
        }
        // Example: setInvest(null) gives flags 1, and 1 & 3 = 1, so the three views are given null
        // instead of being left with the previous item's text.
        if ((dirtyFlags & 3) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvGzll, gzll);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvJxfs, jxfs);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCpmc, cpmc);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        boolean z;
        synchronized (this) {
            // There is no child binding, so only this binding's own flags decide the answer.
            z = this.mDirtyFlags != 0 ? true : false;
        }
        return z;
    }

    public void invalidateAll() {
        synchronized (this) {
            // This overwrites rather than ORs. Bit 1 alone is enough because executeBindings() tests both bits
            // together.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }
}
