/*
 * Binds a scrolling layout of 31 views found by id, plus an included title layout, under a
 * RelativeLayout root. The views include two EditTexts, four ImageViews, a LinearLayout, a
 * RelativeLayout, a Button and many TextViews, all exposed as public fields except the root. The
 * only bound data is a Title, which goes to the included title binding. That binding is also
 * observed as local field 0. Dirty bit 1 records an included-binding change, bit 2 a new title and
 * bit 4 a full refresh. executeBindings forwards the title for bits 2 or 4 and always runs the
 * included binding's pending work.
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
import android.widget.ScrollView;
import android.widget.TextView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.bean.Title;

public class ActivityMyProductTransferBinding extends ViewDataBinding {
    /**
     * 33 slots: slot 0 is the root RelativeLayout, slot 1 is the included title binding, and slots
     * 2 to 32 are the ids registered in the static block.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(33);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView cpmcText;
    public final EditText etZrbj;
    public final EditText etZrjg;
    public final CommonViewTitleBinding commonTitle;
    /**
     * Starts at -1 but is set to 4 by the constructor's invalidateAll. After that it holds only
     * the bits 1, 2 and 4 described in the overview.
     */
    private long mDirtyFlags = -1;
    public final ImageView ivMinus;
    public final ImageView ivMinusJe;
    public final ImageView ivPlus;
    public final ImageView ivPlusJe;
    public final LinearLayout llLayout;
    /**
     * Filled from the view registered as R.id.tv_fk at slot 26, so that view must be a
     * RelativeLayout.
     */
    public final RelativeLayout fkLayout;
    /**
     * Filled from R.id.tv_qrzr at slot 32, so that view must be a Button.
     */
    public final Button qrzrButton;
    /**
     * Private, so outside code reaches the root only through the base class's root view.
     */
    private final RelativeLayout rootLayout;
    public final ScrollView scrollView;
    public final TextView tv1Text;
    public final TextView tv12Text;
    public final TextView tv14335Text;
    public final TextView tv1433Text;
    public final TextView tv143Text;
    public final TextView tv14Text;
    private Title title;
    public final TextView tvBjtsText;
    public final TextView tvDqrqText;
    public final TextView tvJgqjText;
    public final TextView tvKzrbjText;
    public final TextView tvSyText;
    public final TextView tvSyfsText;
    public final TextView tvWsbjText;
    public final TextView tvWslxText;
    public final TextView tvYqnhsylText;
    public final TextView tvYsbjText;
    public final TextView tvYslxText;
    public final TextView tvZrjgsxText;
    public final TextView tvZrjgxxText;
    public final TextView tvZrjzjText;

    static {
        // Slot 1 receives the included title binding in place of a plain view. The remaining ids
        // fill slots 2 to 32, one slot per id, with no gaps.
        sIncludes.setIncludes(0, new String[]{"common_view_title"}, new int[]{1}, new int[]{R.layout.common_view_title});
        sViewsWithIds.put(R.id.sv, 2);
        sViewsWithIds.put(R.id.ll1, 3);
        sViewsWithIds.put(R.id.cpmc, 4);
        sViewsWithIds.put(R.id.tv12, 5);
        sViewsWithIds.put(R.id.tv_yqnhsyl, 6);
        sViewsWithIds.put(R.id.tv1, 7);
        sViewsWithIds.put(R.id.tv_kzrbj, 8);
        sViewsWithIds.put(R.id.tv_syfs, 9);
        sViewsWithIds.put(R.id.tv14, 10);
        sViewsWithIds.put(R.id.tv_ysbj, 11);
        sViewsWithIds.put(R.id.tv143, 12);
        sViewsWithIds.put(R.id.tv_wsbj, 13);
        sViewsWithIds.put(R.id.tv14335, 14);
        sViewsWithIds.put(R.id.tv_yslx, 15);
        sViewsWithIds.put(R.id.tv1433, 16);
        sViewsWithIds.put(R.id.tv_wslx, 17);
        sViewsWithIds.put(R.id.tv_dqrq, 18);
        sViewsWithIds.put(R.id.iv_minus, 19);
        sViewsWithIds.put(R.id.iv_plus, 20);
        sViewsWithIds.put(R.id.et_zrbj, 21);
        sViewsWithIds.put(R.id.tv_bjts, 22);
        sViewsWithIds.put(R.id.tv_zrjzj, 23);
        sViewsWithIds.put(R.id.tv_zrjgsx, 24);
        sViewsWithIds.put(R.id.tv_zrjgxx, 25);
        sViewsWithIds.put(R.id.tv_fk, 26);
        sViewsWithIds.put(R.id.iv_minusje, 27);
        sViewsWithIds.put(R.id.iv_plusje, 28);
        sViewsWithIds.put(R.id.et_zrjg, 29);
        sViewsWithIds.put(R.id.tv_jgqj, 30);
        sViewsWithIds.put(R.id.tv_sy, 31);
        sViewsWithIds.put(R.id.tv_qrzr, 32);
    }

    public ActivityMyProductTransferBinding(DataBindingComponent bindingComponent, View root) {
        // 1 is the number of observed local fields; field 0 is the included title binding handled
        // in onFieldChange.
        super(bindingComponent, root, 1);
        // The slot array must be at least 33 long, because the highest index read below is 32.
        Object[] bindings = mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds);
        this.cpmcText = (TextView) bindings[4];
        this.etZrbj = (EditText) bindings[21];
        this.etZrjg = (EditText) bindings[29];
        this.commonTitle = (CommonViewTitleBinding) bindings[1];
        // Without this registration, the included title binding would not take part in this
        // binding's rebind and pending-work checks.
        setContainedBinding(this.commonTitle);
        this.ivMinus = (ImageView) bindings[19];
        this.ivMinusJe = (ImageView) bindings[27];
        this.ivPlus = (ImageView) bindings[20];
        this.ivPlusJe = (ImageView) bindings[28];
        this.llLayout = (LinearLayout) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Cleared after mapping; bind() is where the marker tag on the root view is checked.
        this.rootLayout.setTag(null);
        this.scrollView = (ScrollView) bindings[2];
        this.tv1Text = (TextView) bindings[7];
        this.tv12Text = (TextView) bindings[5];
        this.tv14Text = (TextView) bindings[10];
        this.tv143Text = (TextView) bindings[12];
        this.tv1433Text = (TextView) bindings[16];
        this.tv14335Text = (TextView) bindings[14];
        this.tvBjtsText = (TextView) bindings[22];
        this.tvDqrqText = (TextView) bindings[18];
        // The cast here must match the layout's view type, otherwise construction throws a
        // ClassCastException.
        this.fkLayout = (RelativeLayout) bindings[26];
        this.tvJgqjText = (TextView) bindings[30];
        this.tvKzrbjText = (TextView) bindings[8];
        // Same rule as the other casts: slot 32 must hold a Button.
        this.qrzrButton = (Button) bindings[32];
        this.tvSyText = (TextView) bindings[31];
        this.tvSyfsText = (TextView) bindings[9];
        this.tvWsbjText = (TextView) bindings[13];
        this.tvWslxText = (TextView) bindings[17];
        this.tvYqnhsylText = (TextView) bindings[6];
        this.tvYsbjText = (TextView) bindings[11];
        this.tvYslxText = (TextView) bindings[15];
        this.tvZrjgsxText = (TextView) bindings[24];
        this.tvZrjgxxText = (TextView) bindings[25];
        this.tvZrjzjText = (TextView) bindings[23];
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityMyProductTransferBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the matching marker tag creates a binding; a wrong or null tag throws.
        if ("layout/activity_my_product_transfer_0".equals(view.getTag())) {
            return new ActivityMyProductTransferBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    private boolean onChangeCommonTitle(CommonViewTitleBinding commonViewTitleBinding, int fieldId) {
        // For field id 0 it sets bit 1 under the lock and returns true. Every other id is reported
        // as not handled.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    public void setTitle(Title title) {
        // The field is stored before bit 2 is raised, so a pass that sees the bit also sees the
        // new title.
        this.title = title;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only variable id 16 is recognised; a non-Title value for it fails the cast. Other
            // ids return false and change nothing.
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
        // Only local field 0, the included title binding, is observed; other local ids return
        // false.
        switch (localFieldId) {
            case 0:
                return onChangeCommonTitle((CommonViewTitleBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags in one locked step keeps a concurrent setTitle from being
        // lost: its bit survives for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Title title = this.title;
        // Mask 6 tests bits 2 and 4. For example, flags 3 (an included change plus a new title)
        // give 3 & 6 = 2, so the title is pushed. Flags 1 give 0, so it is not.
        if ((dirtyFlags & 6) != 0) {
            this.commonTitle.setTitle(title);
        }
        // Always executed, so the included binding's own pending changes are applied on every
        // pass.
        executeBindingsOn(this.commonTitle);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when the included binding has any, even when this binding's flags
        // are 0.
        if (this.commonTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 4, which alone passes mask 6 and forces the title to be
            // pushed again.
            this.mDirtyFlags = 4;
        }
        // Invalidating the included binding makes its own views refresh on the next pass as well.
        this.commonTitle.invalidateAll();
        requestRebind();
    }
}
