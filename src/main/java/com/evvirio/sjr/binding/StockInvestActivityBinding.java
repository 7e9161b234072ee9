/*
 * Binds the layout tagged "layout/product_activity_stock_invest_0": a LinearLayout root, an
 * included common title layout, two EditText fields and twelve TextView fields. Callers read or
 * fill these views directly, because the binding writes to none of them. The only bound value is a
 * Title, which setTitle stores and executeBindings hands to the include. mDirtyFlags records what
 * changed: bit 1 comes from setTitle and bit 2 from invalidateAll. Because the constructor calls
 * invalidateAll, the first pass always pushes the title.
 */
package com.evvirio.sjr.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.bean.Title;

public class StockInvestActivityBinding extends ViewDataBinding {

    /**
     * Records that slot 0, the root, holds one include, common_view_title, whose binding goes to
     * slot 1.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final CommonViewTitleBinding commonViewTitle;
    public final EditText etJymm;

    private Title title;

    public final EditText etWtsl;
    /**
     * Starts at -1 and is overwritten with 2 by invalidateAll before the constructor returns, so
     * -1 is never seen by executeBindings.
     */
    private long mDirtyFlags;
    private final LinearLayout rootLayout;
    public final TextView tv1;
    public final TextView tvDj;
    public final TextView tvDqj;
    public final TextView tvGqlx;
    public final TextView tvGqmc;
    public final TextView tvKyzj;
    public final TextView tvQrbj;
    public final TextView tvSxf;
    public final TextView tvWtjg;
    public final TextView tvWtsl;
    public final TextView tvZgj;
    public final TextView tvZrjg;

    public StockInvestActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Asks for 16 slots: 0 is the root, 1 is the include, and 2 to 15 come from sViewsWithIds.
        // The size and the slot numbers must stay in step with the static block, or a cast below
        // fails or picks up the wrong view.
        Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        // Slot numbers follow the static block, not the order of the fields: et_jymm is slot 14
        // and et_wtsl is slot 11.
        this.etJymm = (EditText) bindings[14];
        this.etWtsl = (EditText) bindings[11];
        this.commonViewTitle = (CommonViewTitleBinding) bindings[1];
        setContainedBinding(this.commonViewTitle);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // R.id.tv1 fills slot 6.
        this.tv1 = (TextView) bindings[6];
        this.tvDj = (TextView) bindings[2];
        this.tvDqj = (TextView) bindings[3];
        this.tvGqlx = (TextView) bindings[8];
        this.tvGqmc = (TextView) bindings[9];
        this.tvKyzj = (TextView) bindings[12];
        this.tvQrbj = (TextView) bindings[15];
        this.tvSxf = (TextView) bindings[13];
        this.tvWtjg = (TextView) bindings[10];
        this.tvWtsl = (TextView) bindings[5];
        this.tvZgj = (TextView) bindings[4];
        this.tvZrjg = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    public static StockInvestActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // For example, a view tagged "layout/product_activity_stock_0" is rejected here and
        // throws, even though StockActivityBinding would accept it.
        if ("layout/product_activity_stock_invest_0".equals(view.getTag())) {
            return new StockInvestActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void setTitle(Title title) {
        // The field is written before the lock is taken. The bit set inside the lock is what makes
        // the next executeBindings pick the new value up.
        this.title = title;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // 16 is the same id that setVariable routes back to this setter, so both paths end in
        // the same state.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 16:
                // Routing through setTitle gives setVariable the same flag, notification and
                // rebind request as a direct call. A value that is not a Title throws
                // ClassCastException.
                setTitle((Title) variable);
                return true;
            default:
                // Returns false for any id other than 16, telling the caller this layout has no
                // such variable.
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, because super received 0, so a field change never requests a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and zeroed in one locked step, so a setTitle that races with
            // this pass is kept for the following one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Title title = this.title;
        // Worked example: after invalidateAll the snapshot is 2, and 2 & 3 = 2, so the title is
        // forwarded. A snapshot of 0 skips the call but still falls through to executeBindingsOn.
        if ((dirtyFlags & 3) != 0) {
            this.commonViewTitle.setTitle(title);
        }
        // Runs the include's pending bindings now, even when this object had no dirty bits of its
        // own.
        executeBindingsOn(this.commonViewTitle);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Counts the include as well, since executeBindings above runs its pending bindings too.
        if (this.commonViewTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending bit 1 is dropped. That is harmless
            // because executeBindings() tests both bits with one mask.
            this.mDirtyFlags = 2;
        }
        this.commonViewTitle.invalidateAll();
        // Only schedules a pass; the view work itself happens in executeBindings.
        requestRebind();
    }

    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, new String[]{"common_view_title"}, new int[]{1}, new int[]{R.layout.common_view_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_dj, 2);
        sViewsWithIds.put(R.id.tv_dqj, 3);
        sViewsWithIds.put(R.id.tv_zgj, 4);
        sViewsWithIds.put(R.id.tv_wtsl, 5);
        sViewsWithIds.put(R.id.tv1, 6);
        sViewsWithIds.put(R.id.tv_zrjg, 7);
        sViewsWithIds.put(R.id.tv_gqlx, 8);
        sViewsWithIds.put(R.id.tv_gqmc, 9);
        sViewsWithIds.put(R.id.tv_wtjg, 10);
        sViewsWithIds.put(R.id.et_wtsl, 11);
        sViewsWithIds.put(R.id.tv_kyzj, 12);
        sViewsWithIds.put(R.id.tv_sxf, 13);
        sViewsWithIds.put(R.id.et_jymm, 14);
        // R.id.tv_qrbj takes slot 15, the highest slot and one below the array size of 16.
        sViewsWithIds.put(R.id.tv_qrbj, 15);
    }
}
