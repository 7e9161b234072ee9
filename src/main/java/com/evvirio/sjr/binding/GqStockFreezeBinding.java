/*
 * Keeps typed references to the five id'd TextViews of one list-item layout so callers can set
 * their text without searching the view tree. The constructor passes the static id-to-slot table
 * to the data binding library's mapBindings and casts each slot of the returned array into a
 * field. The layout has no variables or expressions, so the only mutable state is dirtyFlags,
 * guarded by the instance lock. Instances come from bind, which first checks the root view's tag.
 */
package com.evvirio.sjr.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvirio.sjr.R;

public class GqStockFreezeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps each view id to its slot in the mapBindings array, and the numbers must match the
     * constructor's casts; for example R.id.dzsl goes to slot 4, which is read as holdingCount.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.lsh, 1);
        viewsWithIds.put(R.id.time, 2);
        viewsWithIds.put(R.id.gqdm, 3);
        viewsWithIds.put(R.id.dzsl, 4);
        viewsWithIds.put(R.id.zy, 5);
    }

    public final TextView holdingCount;
    public final TextView stockCode;
    public final TextView serialNumber;
    private final LinearLayout rootLayout;
    public final TextView tradeTime;
    public final TextView summary;

    /**
     * Starts with every bit set, so a rebind counts as pending even before the constructor's
     * invalidateAll narrows the value to 1.
     */
    private long dirtyFlags = -1;

    public GqStockFreezeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // Length 6 is slot 0 for the root plus the five ids above, the highest being slot 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.holdingCount = (TextView) bindings[4];
        this.stockCode = (TextView) bindings[3];
        this.serialNumber = (TextView) bindings[1];
        rootLayout = (LinearLayout) bindings[0];
        // With the layout tag cleared, bind's tag check no longer matches this root once it has
        // been bound.
        rootLayout.setTag(null);
        this.tradeTime = (TextView) bindings[2];
        this.summary = (TextView) bindings[5];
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

    public static GqStockFreezeBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must name this exact layout; any other tag, null included, throws before any
        // view is cast.
        if (!"layout/user_item_gq_stock_freeze_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GqStockFreezeBinding(bindingComponent, view);
    }
}
