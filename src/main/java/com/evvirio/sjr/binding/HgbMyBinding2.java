/*
 * Binds a holding list item: five TextViews and a LinearLayout root, each reachable through a
 * field. The constructor gives the static id table to mapBindings, casts the six returned slots
 * into fields, clears the root's layout tag and requests a rebind. No variables exist, so
 * executeBindings has nothing to write and only resets dirtyFlags under the instance lock. bind is
 * the checked way to create an instance.
 */
package com.evvirio.sjr.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvirio.sjr.R;

public class HgbMyBinding2 extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Each id's slot picks its field; for example R.id.syl is slot 3, cast into annualYield.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.cpmc, 1);
        viewsWithIds.put(R.id.tzje, 2);
        viewsWithIds.put(R.id.syl, 3);
        viewsWithIds.put(R.id.dqrq, 4);
        viewsWithIds.put(R.id.fkfs, 5);
    }

    public final TextView productName;
    public final TextView dueDate;
    public final TextView paymentMethod;
    private final LinearLayout rootLayout;
    public final TextView annualYield;
    public final TextView investAmount;

    /**
     * All bits start set, so hasPendingBindings reports a pending rebind immediately.
     */
    private long dirtyFlags = -1;

    public HgbMyBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // Six slots hold the root at index 0 and the five ids at indices 1 to 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.productName = (TextView) bindings[1];
        this.dueDate = (TextView) bindings[4];
        this.paymentMethod = (TextView) bindings[5];
        rootLayout = (LinearLayout) bindings[0];
        // The root loses its layout tag here, so bind refuses this view if it is passed in again.
        rootLayout.setTag(null);
        this.annualYield = (TextView) bindings[3];
        this.investAmount = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // The layout has no bound expressions; only the dirty flags are cleared.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;

            return;
        }

    }

    public static HgbMyBinding2 bind(View view, DataBindingComponent bindingComponent) {
        // Only the tag for this item layout passes; a null or different tag throws a
        // RuntimeException.
        if (!"layout/user_item_hgb_my_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HgbMyBinding2(bindingComponent, view);
    }
}
