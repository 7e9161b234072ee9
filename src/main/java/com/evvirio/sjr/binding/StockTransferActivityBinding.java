/*
 * Binds the layout tagged "layout/product_activity_stock_transfer_0". It exposes two EditText
 * fields and seventeen TextView fields and keeps the binding of an included common title layout.
 * The views are handed to callers as public fields and are never written here. The one variable, a
 * Title, travels from setTitle or setVariable(16, ...) into the field and a dirty bit, and on the
 * next executeBindings pass into the include. The constructor ends with invalidateAll, which sets
 * bit 2 and invalidates the include, so a title set before the first pass is still delivered.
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

public class StockTransferActivityBinding extends ViewDataBinding {

    /**
     * The root in slot 0 has the common_view_title include, whose binding is placed in slot 1.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Filled in the static block with the ids for slots 2 to 20.
     */
    private static final SparseIntArray sViewsWithIds;
    private final CommonViewTitleBinding commonViewTitle;
    public final EditText etWtjg;

    private Title title;

    public final EditText etWtsl;
    /**
     * Shared by setTitle, executeBindings, hasPendingBindings and invalidateAll, each of which
     * touches it only while holding the monitor of this.
     */
    private long mDirtyFlags;
    private final LinearLayout rootLayout;
    public final TextView tvGqlx;
    public final TextView tvGqmc;
    public final TextView tvKmsl;
    public final TextView tvKyzj;
    public final TextView tvMcjg1;
    public final TextView tvMcjg2;
    public final TextView tvMcsl1;
    public final TextView tvMcsl2;
    public final TextView tvMrjg1;
    public final TextView tvMrjg2;
    public final TextView tvMrsl1;
    public final TextView tvMrsl2;
    public final TextView tvQrbj;
    public final TextView tvZdcjj;
    public final TextView tvZgcjj;
    public final TextView tvZl;
    public final TextView tvZsp;

    public StockTransferActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // 21 must equal the size passed to setContainedBinding(21) below and must exceed the highest slot, 20.
        Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        // Slot numbers come from sViewsWithIds: et_wtjg is slot 16 and et_wtsl is slot 17, and the
        // TextViews fill the other slots from 2 to 20.
        this.etWtjg = (EditText) bindings[16];
        this.etWtsl = (EditText) bindings[17];
        // Slot 1 holds a binding object rather than a View, because sIncludes puts the include's
        // binding there.
        this.commonViewTitle = (CommonViewTitleBinding) bindings[1];
        setContainedBinding(this.commonViewTitle);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag on the root after mapBindings has used it.
        this.rootLayout.setTag(null);
        this.tvGqlx = (TextView) bindings[14];
        this.tvGqmc = (TextView) bindings[15];
        this.tvKmsl = (TextView) bindings[19];
        this.tvKyzj = (TextView) bindings[18];
        this.tvMcjg1 = (TextView) bindings[10];
        this.tvMcjg2 = (TextView) bindings[12];
        this.tvMcsl1 = (TextView) bindings[11];
        this.tvMcsl2 = (TextView) bindings[13];
        this.tvMrjg1 = (TextView) bindings[6];
        this.tvMrjg2 = (TextView) bindings[8];
        this.tvMrsl1 = (TextView) bindings[7];
        this.tvMrsl2 = (TextView) bindings[9];
        this.tvQrbj = (TextView) bindings[20];
        this.tvZdcjj = (TextView) bindings[3];
        this.tvZgcjj = (TextView) bindings[2];
        this.tvZl = (TextView) bindings[5];
        this.tvZsp = (TextView) bindings[4];
        // Stores this binding on the root view, so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    public static StockTransferActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, including none, throws, and the tag found is included in the message.
        if ("layout/product_activity_stock_transfer_0".equals(view.getTag())) {
            return new StockTransferActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void setTitle(Title title) {
        this.title = title;
        synchronized (this) {
            // After a pass has cleared the flags to 0, this makes them 1. Since 1 & 3 = 1, the
            // next executeBindings() sends the title through.
            this.mDirtyFlags |= 1;
        }
        // Lets callbacks registered for property id 16 hear about the change before the rebind
        // runs.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 16:
                // Casts to Title; a wrong type throws ClassCastException, while null is stored and
                // later forwarded as null.
                setTitle((Title) variable);
                return true;
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable fields were registered when super was given 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear share one lock with the setters, so no bit set concurrently is
            // lost between the read and the reset.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Title title = this.title;
        // The mask 3 covers both bit 1 from setTitle and bit 2 from invalidateAll; either one
        // forwards the current title.
        if ((dirtyFlags & 3) != 0) {
            this.commonViewTitle.setTitle(title);
        }
        // Runs the include's pending bindings in the same pass, whether or not this object's bits
        // were set.
        executeBindingsOn(this.commonViewTitle);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the -1 held during construction, reports pending work.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Otherwise it defers to the include, since executeBindings also runs the include's
        // pending bindings.
        if (this.commonViewTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // Invalidating the include as well makes the next pass rebind both levels.
        this.commonViewTitle.invalidateAll();
        requestRebind();
    }

    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(21);
        // The include sits inside slot 0, its binding goes to slot 1, and
        // R.layout.common_view_title is the layout it inflates from.
        sIncludes.setIncludes(0, new String[]{"common_view_title"}, new int[]{1}, new int[]{R.layout.common_view_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_zgcjj, 2);
        sViewsWithIds.put(R.id.tv_zdcjj, 3);
        sViewsWithIds.put(R.id.tv_zsp, 4);
        sViewsWithIds.put(R.id.tv_zl, 5);
        sViewsWithIds.put(R.id.tv_mrjg1, 6);
        sViewsWithIds.put(R.id.tv_mrsl1, 7);
        sViewsWithIds.put(R.id.tv_mrjg2, 8);
        sViewsWithIds.put(R.id.tv_mrsl2, 9);
        sViewsWithIds.put(R.id.tv_mcjg1, 10);
        sViewsWithIds.put(R.id.tv_mcsl1, 11);
        sViewsWithIds.put(R.id.tv_mcjg2, 12);
        sViewsWithIds.put(R.id.tv_mcsl2, 13);
        sViewsWithIds.put(R.id.tv_gqlx, 14);
        sViewsWithIds.put(R.id.tv_gqmc, 15);
        sViewsWithIds.put(R.id.et_wtjg, 16);
        sViewsWithIds.put(R.id.et_wtsl, 17);
        sViewsWithIds.put(R.id.tv_kyzj, 18);
        sViewsWithIds.put(R.id.tv_kmsl, 19);
        // R.id.tv_qrbj is slot 20, the last one, so 21 slots cover slots 0 to 20.
        sViewsWithIds.put(R.id.tv_qrbj, 20);
    }
}
