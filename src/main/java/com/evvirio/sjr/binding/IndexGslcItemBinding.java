/*
 * Exposes the views of a LinearLayout row as public fields for callers to write directly: eight
 * TextViews and a ProgressBar, found by id. bind checks the root tag against this layout before
 * constructing. Nothing is bound from here, because setVariable and onFieldChange always return
 * false. executeBindings only clears the dirty marker that invalidateAll sets.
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

public class IndexGslcItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps nine view ids to array slots 1 to 9; slot 0 is kept for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final TextView fxfsText;
    private final LinearLayout rootView;
    public final ProgressBar progressBar;
    public final TextView sylPercentText;
    public final TextView mcText;
    public final TextView qtjeText;
    public final TextView sylText;
    public final TextView tzText;
    public final TextView tzjdText;
    public final TextView tzqxText;
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.tv_mc, 1);
        sViewsWithIds.put(R.id.tv_syl, 2);
        sViewsWithIds.put(R.id.syl_percent, 3);
        sViewsWithIds.put(R.id.tv_tzqx, 4);
        sViewsWithIds.put(R.id.tv_qtje, 5);
        // R.id.gslc_fxfs fills slot 6, which the constructor stores as fxfsText.
        sViewsWithIds.put(R.id.gslc_fxfs, 6);
        sViewsWithIds.put(R.id.tv_tz, 7);
        sViewsWithIds.put(R.id.progressbar, 8);
        sViewsWithIds.put(R.id.tv_tzjd, 9);
    }

    public IndexGslcItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // Ten slots: the root plus nine mapped views. The fields are assigned in no slot order, so
        // each line must read the slot its id was mapped to.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes,
                sViewsWithIds);

        this.fxfsText = (TextView) bindings[6];
        this.rootView = (LinearLayout) bindings[0];
        // The root's tag is cleared once rootView holds the view.
        this.rootView.setTag(null);
        this.progressBar = (ProgressBar) bindings[8];
        this.sylPercentText = (TextView) bindings[3];
        this.mcText = (TextView) bindings[1];
        this.qtjeText = (TextView) bindings[5];
        this.sylText = (TextView) bindings[2];
        this.tzText = (TextView) bindings[7];
        this.tzjdText = (TextView) bindings[9];
        this.tzqxText = (TextView) bindings[4];

        setRootTag(root);
        invalidateAll();
    }

    public static IndexGslcItemBinding bind(View root, DataBindingComponent bindingComponent) {
        Object tag = root.getTag();
        // Exact match on the layout tag; a root with another tag or none throws a RuntimeException
        // naming the tag.
        if ("layout/product_item_index_gslc_0".equals(tag)) {
            return new IndexGslcItemBinding(bindingComponent, root);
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
            // Sets the marker to 1, although the -1 starting value already marks the binding dirty
            // before this call.
            mDirtyFlags = 1;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting the flag to 0 is all a pass does, which turns hasPendingBindings back to
        // false.
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
