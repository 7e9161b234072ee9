/*
 * Binds an investment screen, exposing 2 ImageViews, 3 layout containers and 10 TextViews from 16
 * binding slots, plus the common_view_title include. bind() verifies the root tag, and the
 * constructor maps the slots, clears that tag and invalidates everything. A Title passed to
 * setTitle (or to setVariable under id 16) sets a dirty bit and requests a rebind; executeBindings
 * then forwards it to the include and flushes the include. dirtyFlags is the shared state and is
 * read and cleared under synchronized(this).
 */
package com.evvirio.sjr.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.bean.Title;

public class InvestBinding extends ViewDataBinding {
    /**
     * Matches the 16 slots mapBindings fills: root in 0, the include in 1, and 14 id-mapped views
     * in 2 to 15.
     */
    private static final IncludedLayouts includes = new IncludedLayouts(16);
    /**
     * Links each resource id to the slot the constructor reads; for example, R.id.iv goes to slot
     * 13 and R.id.iv_progress to slot 2.
     */
    private static final SparseIntArray viewIdMap;
    public final ImageView progressImage;
    public final ImageView imageView;
    public final LinearLayout llLayout;
    public final RelativeLayout rlLayout;
    public final LinearLayout ll2Layout;
    private final CommonViewTitleBinding includedTitle;
    private Title title;
    // bit 0: title changed, bit 1: full rebind requested
    private long dirtyFlags;
    public final TextView cpTypeText;
    public final TextView cpNameText;
    public final TextView repayModeText;
    public final TextView progressText;
    public final TextView availableAmountText;
    public final TextView totalReturnText;
    public final TextView rateText;
    public final TextView saleTimeText;
    public final TextView periodText;
    public final TextView totalAmountText;

    static {
        // The include is inside the slot 0 view and its binding occupies slot 1.
        includes.setIncludes(0, new String[]{"common_view_title"}, new int[]{1}, new int[]{R.layout.common_view_title});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.iv_progress, 2);
        viewIdMap.put(R.id.tv_jd, 3);
        viewIdMap.put(R.id.tv_syl, 4);
        viewIdMap.put(R.id.tv_tzqx, 5);
        viewIdMap.put(R.id.tv_ktje, 6);
        viewIdMap.put(R.id.tv_xmze, 7);
        viewIdMap.put(R.id.tv_cplb, 8);
        viewIdMap.put(R.id.tv_cpmc, 9);
        viewIdMap.put(R.id.tv_hkfs, 10);
        viewIdMap.put(R.id.tv_sysj, 11);
        viewIdMap.put(R.id.ll, 12);
        viewIdMap.put(R.id.iv, 13);
        viewIdMap.put(R.id.ll2, 14);
        viewIdMap.put(R.id.tv_ljtz, 15);
    }

    public InvestBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        this.dirtyFlags = -1;
        // A single tree walk returns all 16 entries; the casts below throw if a layout view has a
        // different type.
        Object[] bindings = mapBindings(bindingComponent, view, 16, includes, viewIdMap);
        // Slot 13 is the view registered as R.id.iv.
        this.progressImage = (ImageView) bindings[13];
        // Slot 2 is the view registered as R.id.iv_progress.
        this.imageView = (ImageView) bindings[2];
        this.llLayout = (LinearLayout) bindings[0];
        // llLayout is this layout's root; its binding tag is cleared here and replaced through
        // setRootTag below.
        this.llLayout.setTag(null);
        // Slot 12, registered as R.id.ll, must be a RelativeLayout.
        this.rlLayout = (RelativeLayout) bindings[12];
        this.ll2Layout = (LinearLayout) bindings[14];
        this.includedTitle = (CommonViewTitleBinding) bindings[1];
        setContainedBinding(this.includedTitle);
        this.cpTypeText = (TextView) bindings[8];
        this.cpNameText = (TextView) bindings[9];
        this.repayModeText = (TextView) bindings[10];
        this.progressText = (TextView) bindings[3];
        this.availableAmountText = (TextView) bindings[6];
        this.totalReturnText = (TextView) bindings[15];
        this.rateText = (TextView) bindings[4];
        this.saleTimeText = (TextView) bindings[11];
        this.periodText = (TextView) bindings[5];
        this.totalAmountText = (TextView) bindings[7];
        setRootTag(view);
        invalidateAll();
    }

    public static InvestBinding bind(View view, DataBindingComponent bindingComponent) {
        // A missing or different tag fails the equals check and ends in the exception.
        if ("layout/product_activity_invest_0".equals(view.getTag())) {
            return new InvestBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void setTitle(Title title) {
        this.title = title;
        synchronized (this) {
            // Bit 0 survives until the next executeBindings clears it.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 16:
                setTitle((Title) variable);
                return true;
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (0 fields passed to super), so a field change never triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset happen under one lock, so a title set during the pass sets a new
            // bit and schedules another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Title title = this.title;
        // Bits 0 and 1 both select this branch; for example, after construction the flags are 2,
        // and 2 & 3 = 2 pushes the possibly null title.
        if ((dirtyFlags & 3) != 0) {
            this.includedTitle.setTitle(title);
        }
        // The include is flushed every pass, whether or not the title changed.
        executeBindingsOn(this.includedTitle);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the flags to exactly 2; mask 3 still matches it, so the stored title is resent.
            this.dirtyFlags = 2;
        }
        this.includedTitle.invalidateAll();
        requestRebind();
    }
}
