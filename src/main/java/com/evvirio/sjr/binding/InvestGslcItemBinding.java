/*
 * Holds the views of a LinearLayout row as public fields for callers to fill directly: six
 * TextViews and a ProgressBar, found by id. bind builds an instance only for a root tagged with
 * this layout. The binding declares no variables and observes no objects, so invalidateAll and
 * executeBindings only set and clear a dirty marker.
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

public class InvestGslcItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Seven ids map to slots 1 to 7; slot 0 is always the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final LinearLayout rootView;
    public final ProgressBar progressBar;
    public final TextView mcText;
    public final TextView qtjeText;
    public final TextView syktText;
    public final TextView sylText;
    public final TextView tzText;
    public final TextView tzqxText;
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.tv_mc, 1);
        sViewsWithIds.put(R.id.tv_syl, 2);
        sViewsWithIds.put(R.id.tv_tzqx, 3);
        sViewsWithIds.put(R.id.tv_tz, 4);
        sViewsWithIds.put(R.id.progressbar, 5);
        sViewsWithIds.put(R.id.tv_qtje, 6);
        // R.id.tv_sykt is the last id, slot 7, and is read into syktText.
        sViewsWithIds.put(R.id.tv_sykt, 7);
    }

    public InvestGslcItemBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, since nothing is ever registered.
        super(bindingComponent, root, 0);

        // Eight slots: the root and the seven mapped views. The casts below assume each id holds
        // the declared view type.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes,
                sViewsWithIds);

        this.rootView = (LinearLayout) bindings[0];
        // The root's tag is reset once rootView holds the view.
        this.rootView.setTag(null);
        this.progressBar = (ProgressBar) bindings[5];
        this.mcText = (TextView) bindings[1];
        this.qtjeText = (TextView) bindings[6];
        this.syktText = (TextView) bindings[7];
        this.sylText = (TextView) bindings[2];
        this.tzText = (TextView) bindings[4];
        this.tzqxText = (TextView) bindings[3];

        setRootTag(root);
        invalidateAll();
    }

    public static InvestGslcItemBinding bind(View root, DataBindingComponent bindingComponent) {
        Object tag = root.getTag();
        // Any tag other than this exact string, null included, throws a RuntimeException.
        if ("layout/product_item_invest_gslc_0".equals(tag)) {
            return new InvestGslcItemBinding(bindingComponent, root);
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
            // Sets the dirty marker and schedules a pass; hasPendingBindings stays true until that
            // pass runs.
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
        // The pass only sets the flag back to 0, so no view content changes here.
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
