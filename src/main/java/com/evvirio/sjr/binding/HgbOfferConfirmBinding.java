/*
 * Binds a confirmation screen: an included title layout, five TextViews and a Button, all exposed
 * as public fields. Only the Title value is data-bound; executeBindings touches only the included
 * title binding, so the other views are found once and left to callers. setTitle sets bit 0 and
 * requests a rebind. executeBindings clears the flags under the lock, forwards the Title when bit
 * 0 or 1 is set, then runs the title binding's pass.
 */
package com.evvirio.sjr.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.bean.Title;

public class HgbOfferConfirmBinding extends ViewDataBinding {

    /**
     * Eight slots, 0 to 7: the root, the included title, then six views. mapBindings is called
     * with the same count.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(8);
    private static final SparseIntArray sViewsWithIds;
    public final TextView companyText;
    public final TextView labelText;
    public final TextView timeText;
    public final TextView amountText;
    public final TextView rateText;
    public final Button actionButton;
    private final CommonViewTitleBinding titleBinding;
    private final LinearLayout rootLayout;
    // bit 0: title changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;
    /**
     * Null until setTitle runs; read only in executeBindings.
     */
    private Title title;

    public HgbOfferConfirmBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Each field below takes the slot its id maps to in the static block, so every cast must
        // match the view type at that id.
        Object[] os = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // For example, slot 7 comes from id bj and is cast to Button, and slot 4 comes from
        // jgnhsyl and is cast to TextView.
        this.actionButton = (Button) os[7];
        this.rateText = (TextView) os[4];
        this.titleBinding = (CommonViewTitleBinding) os[1];
        setContainedBinding(this.titleBinding);
        this.rootLayout = (LinearLayout) os[0];
        this.rootLayout.setTag(null);
        this.amountText = (TextView) os[3];
        this.companyText = (TextView) os[2];
        this.timeText = (TextView) os[6];
        this.labelText = (TextView) os[5];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Throws when the tag is not this layout's tag string, a null tag included; otherwise
     * constructs the binding directly.
     */
    public static HgbOfferConfirmBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/user_activity_hgb_offer_confirm_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new HgbOfferConfirmBinding(bindingComponent, view);
    }

    public void setTitle(Title title) {
        this.title = title;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Uses id 16, the same one setVariable routes to setTitle.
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
        // The flags are taken and zeroed in one locked block, so a setTitle during this pass
        // leaves its bit for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Title title = this.title;

        // Flags 2 right after construction push the initial, possibly null, Title. Flags 0 skip
        // the push, while the title pass below still runs.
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
        // Also reports pending work when the included title binding has its own.
        if (this.titleBinding.hasPendingBindings())
            return true;
        return false;
    }

    public void invalidateAll() {
        // Overwrites the flags with 2 and invalidates the title binding, so both do a full pass
        // next time.
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.titleBinding.invalidateAll();
        requestRebind();
    }

    static {
        // Slot 1 is the common_view_title include inside the slot-0 root. The ids below map to
        // slots 2 through 7.
        sIncludes.setIncludes(0, new String[]{"common_view_title"}, new int[]{1}, new int[]{R.layout.common_view_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rzqyqc, 2);
        sViewsWithIds.put(R.id.rzje, 3);
        sViewsWithIds.put(R.id.jgnhsyl, 4);
        sViewsWithIds.put(R.id.tv1, 5);
        sViewsWithIds.put(R.id.time, 6);
        sViewsWithIds.put(R.id.bj, 7);
    }
}
