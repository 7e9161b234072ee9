/*
 * Exposes the views of a LinearLayout row as public fields: eight TextViews and a ProgressBar,
 * found by id. bind constructs an instance only when the root carries this layout's tag. No values
 * flow through the binding; setVariable and onFieldChange always return false. executeBindings
 * just clears the marker that invalidateAll set, so callers write the views themselves.
 */
package com.evvirio.sjr.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evvirio.sjr.R;

public class InvestHgbItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Nine ids map to slots 1 to 9, and slot 0 holds the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final LinearLayout rootView;
    public final ProgressBar progressBar;
    public final TextView dbfText;
    public final TextView fxfsText;
    public final TextView mcText;
    public final TextView qtjeText;
    public final TextView syktText;
    public final TextView sylText;
    public final TextView tzText;
    public final TextView tzqxText;
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.tv_mc, 1);
        sViewsWithIds.put(R.id.tv_fxfs, 2);
        sViewsWithIds.put(R.id.tv_dbf, 3);
        sViewsWithIds.put(R.id.tv_syl, 4);
        sViewsWithIds.put(R.id.tv_tzqx, 5);
        sViewsWithIds.put(R.id.tv_tz, 6);
        // R.id.progressbar fills slot 7 and is cast to ProgressBar.
        sViewsWithIds.put(R.id.progressbar, 7);
        sViewsWithIds.put(R.id.tv_qtje, 8);
        sViewsWithIds.put(R.id.tv_sykt, 9);
    }

    public InvestHgbItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // Ten slots: the root plus nine mapped views. A view type at any id that differs from its
        // cast throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes,
                sViewsWithIds);

        this.rootView = (LinearLayout) bindings[0];
        // Only the root's tag is cleared.
        this.rootView.setTag(null);
        this.progressBar = (ProgressBar) bindings[7];
        this.dbfText = (TextView) bindings[3];
        this.fxfsText = (TextView) bindings[2];
        this.mcText = (TextView) bindings[1];
        this.qtjeText = (TextView) bindings[8];
        this.syktText = (TextView) bindings[9];
        this.sylText = (TextView) bindings[4];
        this.tzText = (TextView) bindings[6];
        this.tzqxText = (TextView) bindings[5];

        setRootTag(root);
        invalidateAll();
    }

    public static InvestHgbItemBinding bind(View root, DataBindingComponent bindingComponent) {
        Object tag = root.getTag();
        // A root with another tag, or none, throws a RuntimeException that reports the tag.
        if ("layout/product_item_invest_hgb_0".equals(tag)) {
            return new InvestHgbItemBinding(bindingComponent, root);
        }
        throw new RuntimeException("view tag isn't correct on view:"
                + root.getTag());
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // 1 is a nonzero marker; hasPendingBindings returns true until executeBindings sets
            // the flag back to 0.
            mDirtyFlags = 1;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This binding has no variables, so any id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting the flag to 0 under the lock is the whole pass.
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
