/*
 * Holds typed references to the 27 id-mapped views of the hgb invest detail layout, among them a
 * ProgressBar and three icons, and forwards a Title variable to the included common title layout.
 * bind checks the root tag before the constructor maps views through mapBindings with the include
 * table and id map from the static block. setTitle and invalidateAll set bits in mDirtyFlags and
 * request a rebind. executeBindings reads and clears those bits, gives the title to the nested
 * binding and then runs it. No local fields are observed, so onFieldChange always returns false.
 */
package com.evvirio.sjr.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.bean.Title;

public class HgbInvestDetailBinding extends ViewDataBinding {

    /**
     * 29 slots: the root at 0, the title include at 1, and the 27 id-mapped views at 2 through 28.
     */
    private static final IncludedLayouts INCLUDES = new IncludedLayouts(29);
    /**
     * Each id points at the index the constructor reads: R.id.progressbar goes to 5 and is cast to
     * ProgressBar, and R.id.iv1 to R.id.iv3 fill 21 to 23 for the three icon fields.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    // bit 0: title variable changed, bit 1: everything invalidated
    private long mDirtyFlags = -1L;
    /**
     * Title waiting for the next pass; only executeBindings reads it, and a null is passed on as
     * is.
     */
    private Title title;
    public final Button btnTz;
    public final EditText etJe;
    public final ImageView ivIcon1;
    public final ImageView ivIcon2;
    public final ImageView ivIcon3;
    public final LinearLayout llKyye;
    public final ProgressBar progressBar;
    private final LinearLayout rootLayout;
    public final RelativeLayout rlSrje;
    public final TextView tvCpmc;
    public final TextView tvDb;
    public final TextView tvDbjg;
    public final TextView tvDqrq;
    public final TextView tvDzje;
    public final TextView tvGlr;
    public final TextView tvQtje;
    public final TextView tvQxrq;
    public final TextView tvRzje;
    public final TextView tvRzqy;
    public final TextView tvSy;
    public final TextView tvSykt;
    public final TextView tvSyl;
    public final TextView tvTv1;
    public final TextView tvTv2;
    public final TextView tvTzqx;
    public final TextView tvTzrtj;
    public final TextView tvYqbx;
    public final TextView tvZhkyye;
    /**
     * Private binding of the included title layout; this class only hands it the Title and runs
     * it.
     */
    private final CommonViewTitleBinding titleBinding;

    static {
        // The root at slot 0 includes common_view_title, whose binding object goes into slot 1.
        INCLUDES.setIncludes(0, new String[]{"common_view_title"}, new int[]{1}, new int[]{R.layout.common_view_title});
        VIEWS_WITH_IDS.put(R.id.tv_cpmc, 2);
        VIEWS_WITH_IDS.put(R.id.tv_syl, 3);
        VIEWS_WITH_IDS.put(R.id.tv_sy, 4);
        VIEWS_WITH_IDS.put(R.id.progressbar, 5);
        VIEWS_WITH_IDS.put(R.id.tv_qtje, 6);
        VIEWS_WITH_IDS.put(R.id.tv_tzqx, 7);
        VIEWS_WITH_IDS.put(R.id.tv_rzje, 8);
        VIEWS_WITH_IDS.put(R.id.tv_sykt, 9);
        VIEWS_WITH_IDS.put(R.id.tv_qxrq, 10);
        VIEWS_WITH_IDS.put(R.id.tv_dqrq, 11);
        VIEWS_WITH_IDS.put(R.id.tv_rzqy, 12);
        VIEWS_WITH_IDS.put(R.id.tv_dbjg, 13);
        VIEWS_WITH_IDS.put(R.id.tv_db, 14);
        VIEWS_WITH_IDS.put(R.id.tv_glr, 15);
        VIEWS_WITH_IDS.put(R.id.tv_tzrtj, 16);
        VIEWS_WITH_IDS.put(R.id.tv1, 17);
        VIEWS_WITH_IDS.put(R.id.tv_yqbx, 18);
        VIEWS_WITH_IDS.put(R.id.tv2, 19);
        VIEWS_WITH_IDS.put(R.id.tv_dzje, 20);
        VIEWS_WITH_IDS.put(R.id.iv1, 21);
        VIEWS_WITH_IDS.put(R.id.iv2, 22);
        VIEWS_WITH_IDS.put(R.id.iv3, 23);
        VIEWS_WITH_IDS.put(R.id.ll_kyye, 24);
        VIEWS_WITH_IDS.put(R.id.tv_zhkyye, 25);
        VIEWS_WITH_IDS.put(R.id.srje, 26);
        VIEWS_WITH_IDS.put(R.id.et_je, 27);
        VIEWS_WITH_IDS.put(R.id.btn_tz, 28);
    }

    public HgbInvestDetailBinding(DataBindingComponent bindingComponent, View view) {
        // Zero observed local fields, which matches the empty switch in onFieldChange.
        super(bindingComponent, view, 0);
        // Resolves all 29 entries in one walk of the tree; every cast below depends on the view
        // type at that index, and a mismatch throws ClassCastException here.
        Object[] bindings = mapBindings(bindingComponent, view, 29, INCLUDES, VIEWS_WITH_IDS);
        this.btnTz = (Button) bindings[28];
        this.etJe = (EditText) bindings[27];
        this.ivIcon1 = (ImageView) bindings[21];
        this.ivIcon2 = (ImageView) bindings[22];
        this.ivIcon3 = (ImageView) bindings[23];
        this.llKyye = (LinearLayout) bindings[24];
        this.titleBinding = (CommonViewTitleBinding) bindings[1];
        // Registers this binding as the container of the title binding, so the child's rebind
        // requests go through this one.
        setContainedBinding(this.titleBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        // With the root tag cleared, a later bind call on this root fails the tag check.
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[5];
        this.rlSrje = (RelativeLayout) bindings[26];
        this.tvTv1 = (TextView) bindings[17];
        this.tvTv2 = (TextView) bindings[19];
        this.tvCpmc = (TextView) bindings[2];
        this.tvDb = (TextView) bindings[14];
        this.tvDbjg = (TextView) bindings[13];
        this.tvDqrq = (TextView) bindings[11];
        this.tvDzje = (TextView) bindings[20];
        this.tvGlr = (TextView) bindings[15];
        this.tvQtje = (TextView) bindings[6];
        this.tvQxrq = (TextView) bindings[10];
        this.tvRzje = (TextView) bindings[8];
        this.tvRzqy = (TextView) bindings[12];
        this.tvSy = (TextView) bindings[4];
        this.tvSykt = (TextView) bindings[9];
        this.tvSyl = (TextView) bindings[3];
        this.tvTzqx = (TextView) bindings[7];
        this.tvTzrtj = (TextView) bindings[16];
        this.tvYqbx = (TextView) bindings[18];
        this.tvZhkyye = (TextView) bindings[25];
        // Associates this binding object with the root view.
        setRootTag(view);
        // The first pass therefore pushes the title, which is null until setTitle, into the child.
        invalidateAll();
    }

    public static HgbInvestDetailBinding bind(View v, DataBindingComponent bindingComponent) {
        // Only the exact marker string is accepted; a null or different tag throws below.
        if ("layout/product_activity_hgb_invest_detail_0".equals(v.getTag())) {
            return new HgbInvestDetailBinding(bindingComponent, v);
        }
        throw new RuntimeException("view tag isn't correct on view:" + v.getTag());
    }

    public void setTitle(Title title) {
        this.title = title;
        synchronized (this) {
            // Bit 0 flags the new title; it is set under the same monitor that executeBindings
            // uses to reset the flags.
            this.mDirtyFlags |= 1;
        }
        // Announces the change under variable id 16, the one setVariable accepts.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Id 16 goes to setTitle after a cast to Title, returning true; unknown ids return false, and
     * a non-Title value under 16 throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 16:
                setTitle((Title) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Nothing is observed, so no field change ever marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reads and zeroes the flags atomically, so bits set after the copy wait for the next
        // pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Title title = this.title;
        // True for 1 after setTitle, 2 after invalidateAll, or both; only a zero word skips the
        // hand-off to the child.
        if ((dirtyFlags & 3) != 0) {
            this.titleBinding.setTitle(title);
        }
        // Executes the child's pending bindings in the same pass.
        executeBindingsOn(this.titleBinding);
    }

    /**
     * Checks its own flags first, then the child's pending state.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with bit 1 alone; the child is invalidated as well before the
            // rebind request.
            this.mDirtyFlags = 2;
        }
        this.titleBinding.invalidateAll();
        requestRebind();
    }
}
