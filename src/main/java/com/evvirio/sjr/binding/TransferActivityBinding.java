/*
 * Binds the layout tagged "layout/product_activity_transfer_0". It exposes a Button, two
 * ImageViews, two RelativeLayouts, two LinearLayouts and sixteen TextViews as public fields, and
 * holds an included common title binding. The binding fills none of those views; callers use them
 * directly. The one variable, a Title, is recorded with a dirty bit and passed to the include by
 * executeBindings. invalidateAll, which the constructor calls last, marks bit 2 so that the first
 * pass forwards the title even when setTitle was never called.
 */
package com.evvirio.sjr.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.bean.Title;

public class TransferActivityBinding extends ViewDataBinding {

    /**
     * Tells mapBindings that slot 0 holds the common_view_title include and that its binding
     * belongs in slot 1.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final CommonViewTitleBinding commonViewTitle;

    private Title title;

    public final Button btnTz;
    public final ImageView ivOne;
    public final ImageView ivThree;
    public final LinearLayout llKyye;
    /**
     * Bit 1 is set by setTitle and bit 2 by invalidateAll; executeBindings copies the bits to a
     * local and resets them to 0.
     */
    private long mDirtyFlags;
    private final LinearLayout rootLayout;
    public final RelativeLayout rlDhzq;
    public final RelativeLayout rlXmjs;
    public final TextView tvCpmc;
    public final TextView tvDay;
    public final LinearLayout tvDjs;
    public final TextView tvDq;
    public final TextView tvDqrq;
    public final TextView tvHr;
    public final TextView tvMin;
    public final TextView tvRl;
    public final TextView tvRllb;
    public final TextView tvSec;
    public final TextView tvSyfs;
    public final TextView tvSyl;
    public final TextView tvTzqx;
    public final TextView tvXmbj;
    public final TextView tvZhkyye;
    public final TextView tvZrjg;

    public TransferActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Asks for 24 slots: 0 is the root, 1 is the include, and 2 to 23 are the ids in
        // sViewsWithIds, up to btn_tz in slot 23.
        Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        // Each index must match the slot given to that id in the static block; a mismatch fails
        // the cast at runtime or binds the wrong view.
        this.btnTz = (Button) bindings[23];
        // ivOne comes from R.id.iv1 in slot 18, and ivThree below comes from R.id.iv3 in slot 20.
        this.ivOne = (ImageView) bindings[18];
        this.ivThree = (ImageView) bindings[20];
        this.llKyye = (LinearLayout) bindings[21];
        this.commonViewTitle = (CommonViewTitleBinding) bindings[1];
        setContainedBinding(this.commonViewTitle);
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the layout tag from the root once mapBindings is done with it.
        this.rootLayout.setTag(null);
        this.rlDhzq = (RelativeLayout) bindings[19];
        this.rlXmjs = (RelativeLayout) bindings[17];
        this.tvCpmc = (TextView) bindings[2];
        this.tvDay = (TextView) bindings[8];
        // Slot 7 is R.id.tv_djs, and it is cast to LinearLayout, so the view behind that id must
        // be a LinearLayout.
        this.tvDjs = (LinearLayout) bindings[7];
        this.tvDq = (TextView) bindings[6];
        this.tvDqrq = (TextView) bindings[16];
        this.tvHr = (TextView) bindings[9];
        this.tvMin = (TextView) bindings[10];
        this.tvRl = (TextView) bindings[14];
        this.tvRllb = (TextView) bindings[13];
        this.tvSec = (TextView) bindings[11];
        this.tvSyfs = (TextView) bindings[15];
        this.tvSyl = (TextView) bindings[3];
        this.tvTzqx = (TextView) bindings[5];
        this.tvXmbj = (TextView) bindings[4];
        this.tvZhkyye = (TextView) bindings[22];
        this.tvZrjg = (TextView) bindings[12];
        // Stores this binding on the root view so it can be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    public static TransferActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // Anything but this exact tag throws a RuntimeException that names the tag found.
        if ("layout/product_activity_transfer_0".equals(view.getTag())) {
            return new TransferActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void setTitle(Title title) {
        // Stores the value first and then marks bit 1 under the lock; the view work waits for
        // executeBindings.
        this.title = title;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies callbacks registered for property id 16 on this binding.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 16:
                // Id 16 is the only variable; a non-Title value fails the cast here.
                setTitle((Title) variable);
                return true;
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 observed fields passed to super, no field change is ever acted on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing under one lock means a concurrent setTitle lands either in this
            // snapshot or in the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Title title = this.title;
        // Example: invalidateAll leaves 2 and setTitle adds 1; a snapshot of 2, 1 or 3 passes the
        // mask, while 0 skips the call.
        if ((dirtyFlags & 3) != 0) {
            this.commonViewTitle.setTitle(title);
        }
        // Always runs the include's own pending work, so changes made directly on the include are
        // applied too.
        executeBindingsOn(this.commonViewTitle);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags first; any bit still set means a pass is needed.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Falls back to the include's pending state, which executeBindings also clears.
        if (this.commonViewTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets 2 and then invalidates the include as well, so both levels report pending work
            // through hasPendingBindings().
            this.mDirtyFlags = 2;
        }
        this.commonViewTitle.invalidateAll();
        // Schedules the pass that runs executeBindings.
        requestRebind();
    }

    static {
        // The size 24 matches the slot count the constructor passes to mapBindings.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(0, new String[]{"common_view_title"}, new int[]{1}, new int[]{R.layout.common_view_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_cpmc, 2);
        sViewsWithIds.put(R.id.tv_syl, 3);
        sViewsWithIds.put(R.id.tv_xmbj, 4);
        sViewsWithIds.put(R.id.tv_tzqx, 5);
        sViewsWithIds.put(R.id.tv_dq, 6);
        sViewsWithIds.put(R.id.tv_djs, 7);
        sViewsWithIds.put(R.id.tv_day, 8);
        sViewsWithIds.put(R.id.tv_hr, 9);
        sViewsWithIds.put(R.id.tv_min, 10);
        sViewsWithIds.put(R.id.tv_sec, 11);
        sViewsWithIds.put(R.id.tv_zrjg, 12);
        sViewsWithIds.put(R.id.tv_rllb, 13);
        sViewsWithIds.put(R.id.tv_rl, 14);
        sViewsWithIds.put(R.id.tv_syfs, 15);
        sViewsWithIds.put(R.id.tv_dqrq, 16);
        sViewsWithIds.put(R.id.rl_xmjs, 17);
        // The id R.id.iv1 fills slot 18 and becomes ivOne.
        sViewsWithIds.put(R.id.iv1, 18);
        sViewsWithIds.put(R.id.rl_dhzq, 19);
        sViewsWithIds.put(R.id.iv3, 20);
        sViewsWithIds.put(R.id.llKyye, 21);
        sViewsWithIds.put(R.id.tv_zhkyye, 22);
        // The button id takes slot 23, the highest, which is why 24 slots are needed.
        sViewsWithIds.put(R.id.btn_tz, 23);
    }
}
