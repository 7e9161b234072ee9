/*
 * Gives the screen code typed references to the views of the layout checked in bind, and forwards
 * one Title variable into the included common title layout. bind checks the root tag, and the
 * constructor then resolves every view in one pass through mapBindings, using the include table
 * and the id-to-slot map filled in the static block. Changes are recorded in mDirtyFlags: setTitle
 * and invalidateAll set bits and request a rebind. executeBindings later reads and clears those
 * bits, hands the title to the nested binding and runs that binding's pending work. No local
 * observable fields are tracked, so onFieldChange never reports a change.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.bean.Title;
import com.evvirio.sjr.view.CustomListView;

public class GslcInvestDetailBinding extends ViewDataBinding {

    /**
     * Sized to the 24 entries of the bindings array; the static block records that slot 0 holds
     * one include whose binding object lands in slot 1.
     */
    private static final IncludedLayouts INCLUDES = new IncludedLayouts(24);
    /**
     * Maps each layout view id to its index in the bindings array, and the constructor reads the
     * same indices, so a mapping and its cast must stay in step: R.id.btn_tz goes to 23 and
     * btnInvest reads bindings[23].
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    // bit 0: title variable changed, bit 1: everything invalidated
    private long mDirtyFlags = -1L;
    /**
     * Last value given to setTitle; only executeBindings reads it, so a null stored here is passed
     * on to the title binding as null.
     */
    private Title title;
    public final Button btnInvest;
    public final CustomListView cpzxList;
    public final TextView tvBottomSyfs;
    public final EditText etAmount;
    public final ImageView ivMinus;
    public final ImageView ivPlus;
    public final LinearLayout llBottom;
    public final LinearLayout llKyye;
    public final TextView tvGslcTip;
    private final LinearLayout rootLayout;
    public final RelativeLayout rlFk;
    public final TextView tvCpmc;
    public final TextView tvCz;
    public final TextView tvDqrq;
    public final TextView tvQxrq;
    public final TextView tvRzje;
    public final TextView tvSy;
    public final TextView tvSyfs;
    public final TextView tvSykt;
    public final TextView tvSyl;
    public final TextView tvTzqx;
    public final TextView tvYqbx;
    public final TextView tvZhkyye;
    /**
     * Binding of the included title layout; it owns the title bar views, so this class only hands
     * it the Title and lets it run its own bindings.
     */
    private final CommonViewTitleBinding titleBinding;

    static {
        // Slot 0 is the root; the include named common_view_title fills slot 1 with its own
        // binding, built from R.layout.common_view_title.
        INCLUDES.setIncludes(0, new String[]{"common_view_title"}, new int[]{1}, new int[]{R.layout.common_view_title});
        VIEWS_WITH_IDS.put(R.id.tv_cpmc, 2);
        VIEWS_WITH_IDS.put(R.id.tv_syl, 3);
        VIEWS_WITH_IDS.put(R.id.tv_sy, 4);
        VIEWS_WITH_IDS.put(R.id.tv_tzqx, 5);
        VIEWS_WITH_IDS.put(R.id.tv_sykt, 6);
        VIEWS_WITH_IDS.put(R.id.tv_rzje, 7);
        VIEWS_WITH_IDS.put(R.id.tv_syfs, 8);
        VIEWS_WITH_IDS.put(R.id.tv_qxrq, 9);
        VIEWS_WITH_IDS.put(R.id.tv_dqrq, 10);
        VIEWS_WITH_IDS.put(R.id.cpzx_list, 11);
        VIEWS_WITH_IDS.put(R.id.llKyye, 12);
        VIEWS_WITH_IDS.put(R.id.tv_zhkyye, 13);
        VIEWS_WITH_IDS.put(R.id.tv_cz, 14);
        VIEWS_WITH_IDS.put(R.id.ll_bottom, 15);
        VIEWS_WITH_IDS.put(R.id.tv_fk, 16);
        VIEWS_WITH_IDS.put(R.id.iv_minus, 17);
        VIEWS_WITH_IDS.put(R.id.iv_plus, 18);
        VIEWS_WITH_IDS.put(R.id.et_je, 19);
        VIEWS_WITH_IDS.put(R.id.gslc_tip, 20);
        VIEWS_WITH_IDS.put(R.id.tv_yqbx, 21);
        VIEWS_WITH_IDS.put(R.id.bottom_syfs, 22);
        VIEWS_WITH_IDS.put(R.id.btn_tz, 23);
    }

    public GslcInvestDetailBinding(DataBindingComponent bindingComponent, View view) {
        // The 0 tells the base class that no local observable fields are tracked, which matches
        // the empty switch in onFieldChange.
        super(bindingComponent, view, 0);
        // Walks the view tree once and returns 24 entries indexed as in the static tables; each
        // cast below relies on the real type of the view at that index.
        Object[] bindings = mapBindings(bindingComponent, view, 24, INCLUDES, VIEWS_WITH_IDS);
        this.tvBottomSyfs = (TextView) bindings[22];
        this.btnInvest = (Button) bindings[23];
        this.cpzxList = (CustomListView) bindings[11];
        this.etAmount = (EditText) bindings[19];
        this.tvGslcTip = (TextView) bindings[20];
        this.ivMinus = (ImageView) bindings[17];
        this.ivPlus = (ImageView) bindings[18];
        this.llBottom = (LinearLayout) bindings[15];
        this.llKyye = (LinearLayout) bindings[12];
        this.titleBinding = (CommonViewTitleBinding) bindings[1];
        // Makes this binding the container of the child, so rebind requests from the title binding
        // go through this one.
        setContainedBinding(this.titleBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag after mapBindings has read it; a second bind call on the same root
        // then fails the tag check and throws.
        this.rootLayout.setTag(null);
        this.tvCpmc = (TextView) bindings[2];
        this.tvCz = (TextView) bindings[14];
        this.tvDqrq = (TextView) bindings[10];
        this.rlFk = (RelativeLayout) bindings[16];
        this.tvQxrq = (TextView) bindings[9];
        this.tvRzje = (TextView) bindings[7];
        this.tvSy = (TextView) bindings[4];
        this.tvSyfs = (TextView) bindings[8];
        this.tvSykt = (TextView) bindings[6];
        this.tvSyl = (TextView) bindings[3];
        this.tvTzqx = (TextView) bindings[5];
        this.tvYqbx = (TextView) bindings[21];
        this.tvZhkyye = (TextView) bindings[13];
        setRootTag(view);
        // Starts fully dirty so the first executeBindings pushes the title into the child, even
        // while no setTitle has happened and the title is still null.
        invalidateAll();
    }

    public static GslcInvestDetailBinding bind(View v, DataBindingComponent bindingComponent) {
        // Only a view whose tag equals this layout's marker string is accepted; any other tag,
        // null included, falls through to the exception.
        if ("layout/product_activity_gslc_invest_detail_0".equals(v.getTag())) {
            return new GslcInvestDetailBinding(bindingComponent, v);
        }
        throw new RuntimeException("view tag isn't correct on view:" + v.getTag());
    }

    public void setTitle(Title title) {
        this.title = title;
        synchronized (this) {
            // Bit 0 marks the title as changed; the lock is needed because executeBindings reads
            // and clears the same word under the same monitor.
            this.mDirtyFlags |= 1;
        }
        // 16 is the same variable id that setVariable accepts, so observers of that id are told of
        // the change.
        notifyPropertyChanged(16);
        // Only schedules a rebind; the child sees the new title once executeBindings runs.
        super.requestRebind();
    }

    /**
     * Generic setter keyed by variable id: id 16 is cast to Title and passed to setTitle,
     * returning true, and any other id is ignored and returns false. A non-Title object under id
     * 16 throws ClassCastException, while null passes the cast.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    /**
     * The copy-and-clear happens under the lock, so bits set after the copy are kept for the next
     * pass instead of being erased.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Title title = this.title;
        // Mask 3 covers both bits: after invalidateAll the flags are 2 and after setTitle they are
        // 1, and either gives a non-zero result, so the title is pushed.
        if ((dirtyFlags & 3) != 0) {
            this.titleBinding.setTitle(title);
        }
        // Runs the child's pending bindings in this same pass rather than leaving them for a later
        // one.
        executeBindingsOn(this.titleBinding);
    }

    /**
     * True if any bit of its own is set; otherwise it defers to the child, so work waiting only
     * inside the title binding still counts as pending.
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
            // Assigns rather than ORs, replacing the initial -1 and any bit 0 with just bit 1
            // (value 2), which still passes the mask in executeBindings.
            this.mDirtyFlags = 2;
        }
        // The child is invalidated too, so its own views are refreshed on the next pass.
        this.titleBinding.invalidateAll();
        requestRebind();
    }
}
