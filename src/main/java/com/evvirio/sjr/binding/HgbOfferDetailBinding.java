/*
 * Binds a detail-and-entry screen: an included title layout, seven TextViews, two EditText inputs
 * and a Button, each exposed as a public field. Only the Title value is bound; executeBindings
 * forwards it to the included title binding and runs that binding's pass. The other views are
 * located once and left to callers, who read the inputs themselves. setTitle raises bit 0 under
 * the instance lock and requests a rebind. invalidateAll resets the flags to 2, and the
 * constructor calls it so a first pass is queued.
 */
package com.evvirio.sjr.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.bean.Title;

public class HgbOfferDetailBinding extends ViewDataBinding {

    /**
     * Twelve slots, 0 to 11: the root, the included title, and ten views mapped by id in the
     * static block.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(12);
    private static final SparseIntArray sViewsWithIds;
    public final TextView companyText;
    public final TextView labelText;
    public final TextView timeText;
    public final TextView balanceText;
    public final TextView ownerText;
    public final TextView guaranteeText;
    public final TextView guarantorText;
    public final Button actionButton;
    /**
     * Comes from slot 3 (id rzje). Like rateInput from slot 5, this binding never writes to it.
     */
    public final EditText amountInput;
    public final EditText rateInput;
    private final CommonViewTitleBinding titleBinding;
    private final LinearLayout rootLayout;
    // bit 0: title changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;
    /**
     * Null until setTitle is called; consumed in executeBindings.
     */
    private Title title;

    public HgbOfferDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 12 matches the IncludedLayouts size. Each view whose id maps to a slot must
        // have the type cast below, or construction fails.
        Object[] os = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        // Fields are filled by slot, not in declaration order. For example, actionButton comes
        // from slot 11 (bj), guaranteeText from 9 (dbgs) and guarantorText from 10 (glr).
        this.actionButton = (Button) os[11];
        this.guaranteeText = (TextView) os[9];
        this.guarantorText = (TextView) os[10];
        this.rateInput = (EditText) os[5];
        this.titleBinding = (CommonViewTitleBinding) os[1];
        setContainedBinding(this.titleBinding);
        this.rootLayout = (LinearLayout) os[0];
        this.rootLayout.setTag(null);
        this.amountInput = (EditText) os[3];
        this.companyText = (TextView) os[2];
        this.balanceText = (TextView) os[4];
        this.timeText = (TextView) os[7];
        this.labelText = (TextView) os[6];
        this.ownerText = (TextView) os[8];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * A wrong or missing tag throws a RuntimeException that names the tag, and nothing is
     * constructed.
     */
    public static HgbOfferDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/user_activity_hgb_offer_detail_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new HgbOfferDetailBinding(bindingComponent, view);
    }

    public void setTitle(Title title) {
        this.title = title;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean result = true;
        switch (variableId) {
            case 16:
                setTitle((Title) variable);
                break;
            default:
                result = false;
        }
        return result;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // The snapshot and the clear happen under one lock, so a setTitle racing this pass keeps
        // its bit for a later pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Title title = this.title;

        // Non-zero for flags 1, 2 or 3. Flags 3 arise when setTitle follows invalidateAll before a
        // pass, and the Title is still pushed only once.
        if ((dirtyFlags & 3L) != 0L)
            this.titleBinding.setTitle(title);
        executeBindingsOn(this.titleBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L)
                return true;
        }
        // Pending work inside the included title binding keeps this binding pending.
        if (this.titleBinding.hasPendingBindings())
            return true;
        return false;
    }

    public void invalidateAll() {
        // Assigns 2 rather than adding it; mask 3 still forwards the Title on the next pass.
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.titleBinding.invalidateAll();
        requestRebind();
    }

    static {
        // Slot 1 is the common_view_title include under the slot-0 root. The puts map ten ids to
        // slots 2 through 11.
        sIncludes.setIncludes(0, new String[]{"common_view_title"}, new int[]{1}, new int[]{R.layout.common_view_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rzqyqc, 2);
        sViewsWithIds.put(R.id.rzje, 3);
        sViewsWithIds.put(R.id.syrzed, 4);
        sViewsWithIds.put(R.id.jgnhsyl, 5);
        sViewsWithIds.put(R.id.tv1, 6);
        sViewsWithIds.put(R.id.time, 7);
        sViewsWithIds.put(R.id.ywdb, 8);
        sViewsWithIds.put(R.id.dbgs, 9);
        sViewsWithIds.put(R.id.glr, 10);
        sViewsWithIds.put(R.id.bj, 11);
    }
}
