/*
 * Exposes the five TextViews of an order-record list item under a LinearLayout root as public
 * fields. mapBindings, driven by the static id table, returns a six-slot array, and the
 * constructor casts each slot into its field before requesting the first rebind. With no variables
 * to bind, setVariable and onFieldChange answer false for any input, and executeBindings only
 * clears dirtyFlags. bind accepts only views tagged for the order-record item layout.
 */
package com.evvirio.sjr.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvirio.sjr.R;

public class GrtOrderRecordBinding2 extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * The slots must line up with the constructor's casts; for example R.id.xmzt is slot 5, which
     * is read as projectStatus.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.cpmc, 1);
        viewsWithIds.put(R.id.xmdm, 2);
        viewsWithIds.put(R.id.yyrgje, 3);
        viewsWithIds.put(R.id.yyrgsj, 4);
        viewsWithIds.put(R.id.xmzt, 5);
    }

    public final TextView productName;
    private final LinearLayout rootLayout;
    public final TextView projectCode;
    public final TextView projectStatus;
    public final TextView subscribeAmount;
    public final TextView subscribeTime;

    /**
     * The -1 start value has all bits set, so a rebind is pending before invalidateAll sets the
     * value to 1.
     */
    private long dirtyFlags = -1;

    public GrtOrderRecordBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // Six slots are index 0 for the root and indices 1 to 5 for the ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.productName = (TextView) bindings[1];
        rootLayout = (LinearLayout) bindings[0];
        // The cleared tag means a later bind call on this root fails the tag comparison.
        rootLayout.setTag(null);
        this.projectCode = (TextView) bindings[2];
        this.projectStatus = (TextView) bindings[5];
        this.subscribeAmount = (TextView) bindings[3];
        this.subscribeTime = (TextView) bindings[4];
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

    public static GrtOrderRecordBinding2 bind(View view, DataBindingComponent bindingComponent) {
        // The expected tag names the order-record item layout; a mismatched or null tag throws
        // before any cast.
        if (!"layout/user_item_grt_order_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GrtOrderRecordBinding2(bindingComponent, view);
    }
}
