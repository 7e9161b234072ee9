/*
 * Maps the views of a ScrollView-rooted detail layout, forty id-mapped views with no includes,
 * into public final fields so callers can reach them directly. The binding holds a Title variable,
 * but setTitle only stores it, and executeBindings clears the dirty bits without writing to any
 * view. The real work is the one-time lookup in the constructor. The dirty-flag methods keep the
 * usual contract so the base class can ask whether a pass is pending.
 */
package com.evvirio.sjr.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.bean.Title;

public class ProductActivityGrtInvestDetailBinding extends ViewDataBinding {

    /**
     * Null because the layout has no included layouts, so mapBindings resolves every slot from
     * sViewsWithIds alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id maps to a fixed slot from 1 to 40, with slot 0 being the root ScrollView, so the
        // constructor must read the same indices. Adding a view means a new id entry, a larger
        // slot count and a new assignment.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.zp, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.sc, 3);
        sViewsWithIds.put(R.id.cpmc, 4);
        sViewsWithIds.put(R.id.cpjj, 5);
        sViewsWithIds.put(R.id.je, 6);
        sViewsWithIds.put(R.id.jesm, 7);
        sViewsWithIds.put(R.id.jdsm, 8);
        sViewsWithIds.put(R.id.jd, 9);
        sViewsWithIds.put(R.id.rsx, 10);
        sViewsWithIds.put(R.id.ren, 11);
        sViewsWithIds.put(R.id.sysj, 12);
        sViewsWithIds.put(R.id.tian, 13);
        sViewsWithIds.put(R.id.czmb, 14);
        sViewsWithIds.put(R.id.tv_day, 15);
        sViewsWithIds.put(R.id.tv_hr, 16);
        sViewsWithIds.put(R.id.tv_min, 17);
        sViewsWithIds.put(R.id.tv_sec, 18);
        sViewsWithIds.put(R.id.xmfq, 19);
        sViewsWithIds.put(R.id.fqr, 20);
        sViewsWithIds.put(R.id.xmfqr, 21);
        sViewsWithIds.put(R.id.fqxm, 22);
        sViewsWithIds.put(R.id.xmtj, 23);
        sViewsWithIds.put(R.id.tjr, 24);
        sViewsWithIds.put(R.id.xmtjr, 25);
        sViewsWithIds.put(R.id.tjxm, 26);
        sViewsWithIds.put(R.id.tjly, 27);
        sViewsWithIds.put(R.id.tv1, 28);
        sViewsWithIds.put(R.id.zt, 29);
        sViewsWithIds.put(R.id.tjrn, 30);
        sViewsWithIds.put(R.id.xmjj, 31);
        sViewsWithIds.put(R.id.tjld, 32);
        sViewsWithIds.put(R.id.tdxx, 33);
        sViewsWithIds.put(R.id.iv1, 34);
        sViewsWithIds.put(R.id.rzjh, 35);
        sViewsWithIds.put(R.id.iv2, 36);
        sViewsWithIds.put(R.id.thgl, 37);
        sViewsWithIds.put(R.id.iv3, 38);
        sViewsWithIds.put(R.id.left, 39);
        sViewsWithIds.put(R.id.right, 40);
    }

    /**
     * These are public handles to the mapped views. Each is assigned once in the constructor from
     * its slot and never reassigned.
     */
    public final ImageView backIcon;
    public final TextView czmbText;
    public final TextView fqxmText;
    public final ImageView fqrIcon;
    public final ImageView iv1Icon;
    public final ImageView iv2Icon;
    public final ImageView iv3Icon;
    public final TextView jdsmText;
    public final TextView jeText;
    public final TextView jesmText;
    public final TextView leftText;
    public final TextView renText;
    public final TextView rightText;
    public final TextView rsxText;
    public final RelativeLayout rzjhLayout;
    public final ImageView scIcon;
    public final TextView sysjText;
    public final RelativeLayout tdxxLayout;
    public final RelativeLayout thglLayout;
    public final TextView tianText;
    public final RelativeLayout tjldLayout;
    public final RelativeLayout tjlyLayout;
    public final ImageView tjrIcon;
    public final TextView tjrnText;
    public final TextView tjxmText;
    public final TextView tv1Text;
    public final TextView tvDayText;
    public final TextView tvHrText;
    public final TextView tvMinText;
    public final TextView tvSecText;
    public final RelativeLayout xmfqLayout;
    public final TextView xmfqrText;
    public final RelativeLayout xmjjLayout;
    public final RelativeLayout xmtjLayout;
    public final TextView xmtjrText;
    public final ImageView zpIcon;
    public final ImageView ztIcon;
    /**
     * The root view, taken from slot 0.
     */
    private final ScrollView scrollView;
    private Title title;

    /**
     * Starts at -1, with all bits set, but the constructor's invalidateAll overwrites it with 0x2
     * before any pass runs.
     */
    private long dirtyFlags = -1;

    /**
     * Declared after the flags but filled in the same constructor: productNameText and
     * productIntroText come from slots 4 and 5, and progressBar comes from slot 9.
     */
    public final TextView productIntroText;
    public final TextView productNameText;
    public final ProgressBar progressBar;

    public ProductActivityGrtInvestDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 41 is the slot count: the root plus the forty id-mapped views. The array must be larger
        // than the highest index read below, which is 40.
        Object[] bindings = mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds);
        this.backIcon = (ImageView) bindings[2];
        this.productIntroText = (TextView) bindings[5];
        this.productNameText = (TextView) bindings[4];
        this.czmbText = (TextView) bindings[14];
        this.fqrIcon = (ImageView) bindings[20];
        this.fqxmText = (TextView) bindings[22];
        this.iv1Icon = (ImageView) bindings[34];
        this.iv2Icon = (ImageView) bindings[36];
        this.iv3Icon = (ImageView) bindings[38];
        this.progressBar = (ProgressBar) bindings[9];
        this.jdsmText = (TextView) bindings[8];
        this.jeText = (TextView) bindings[6];
        this.jesmText = (TextView) bindings[7];
        this.leftText = (TextView) bindings[39];
        this.scrollView = (ScrollView) bindings[0];
        // Clears the layout marker tag on the root once mapping has used it.
        this.scrollView.setTag(null);
        this.renText = (TextView) bindings[11];
        this.rightText = (TextView) bindings[40];
        this.rsxText = (TextView) bindings[10];
        this.rzjhLayout = (RelativeLayout) bindings[35];
        this.scIcon = (ImageView) bindings[3];
        this.sysjText = (TextView) bindings[12];
        this.tdxxLayout = (RelativeLayout) bindings[33];
        this.thglLayout = (RelativeLayout) bindings[37];
        this.tianText = (TextView) bindings[13];
        this.tjldLayout = (RelativeLayout) bindings[32];
        this.tjlyLayout = (RelativeLayout) bindings[27];
        this.tjrIcon = (ImageView) bindings[24];
        this.tjrnText = (TextView) bindings[30];
        this.tjxmText = (TextView) bindings[26];
        this.tv1Text = (TextView) bindings[28];
        this.tvDayText = (TextView) bindings[15];
        this.tvHrText = (TextView) bindings[16];
        this.tvMinText = (TextView) bindings[17];
        this.tvSecText = (TextView) bindings[18];
        this.xmfqLayout = (RelativeLayout) bindings[19];
        this.xmfqrText = (TextView) bindings[21];
        this.xmjjLayout = (RelativeLayout) bindings[31];
        this.xmtjLayout = (RelativeLayout) bindings[23];
        this.xmtjrText = (TextView) bindings[25];
        this.zpIcon = (ImageView) bindings[1];
        this.ztIcon = (ImageView) bindings[29];
        setRootTag(root);
        // Sets the full-rebind bit and asks for a pass. Since executeBindings writes no views,
        // that pass only resets the flags.
        invalidateAll();
    }

    public static ProductActivityGrtInvestDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view inflated from any other layout, judged by its layout marker tag, by
        // throwing a RuntimeException that carries the tag it found. A null tag also fails, since
        // equals is called on the constant.
        if (!"layout/product_activity_grt_invest_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProductActivityGrtInvestDetailBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    /**
     * Only stores the value: no dirty bit is set and no rebind is requested, so this call alone
     * schedules no binding pass.
     */
    public void setTitle(Title Title) {
        this.title = Title;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 16 is the same variable id that the other bindings' setTitle announces. Any other id
        // returns false, so the caller knows this layout lacks that variable.
        switch (variableId) {
            case 16:
                setTitle((Title) variable);
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock, so a concurrent invalidateAll sets bits for
        // the next pass rather than being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        // No included binding exists here, so only the local flags decide. After one pass they are
        // zero, and this returns false until invalidateAll runs again.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
