/*
 * Wraps a RelativeLayout row and exposes ten views found by id as public fields: a LinearLayout,
 * an InterceptScrollContainer, a MyHScrollView and seven TextViews. bind only accepts a root
 * tagged with this layout. The binding declares no variables and registers no observers.
 * invalidateAll marks it dirty, and executeBindings only clears that mark, so callers fill the
 * views themselves.
 */
package com.evvirio.sjr.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.view.InterceptScrollContainer;
import com.evvirio.sjr.view.MyHScrollView;

public class StockTransferItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final LinearLayout firstLayout;
    /**
     * Kept private; the root view is available to callers through getRoot.
     */
    private final RelativeLayout rootLayout;
    public final InterceptScrollContainer scrollContainer;
    public final MyHScrollView horizontalScrollView;
    public final TextView cyslText;
    public final TextView czText;
    public final TextView dmText;
    public final TextView kmslText;
    public final TextView mcText;
    public final TextView zgjText;
    public final TextView zxjText;
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.first, 1);
        sViewsWithIds.put(R.id.tv_mc, 2);
        sViewsWithIds.put(R.id.tv_dm, 3);
        // R.id.scroollContainter, used as spelled, fills slot 4 and is cast to
        // InterceptScrollContainer.
        sViewsWithIds.put(R.id.scroollContainter, 4);
        sViewsWithIds.put(R.id.sv, 5);
        sViewsWithIds.put(R.id.tv_cysl, 6);
        sViewsWithIds.put(R.id.tv_kmsl, 7);
        sViewsWithIds.put(R.id.tv_zxj, 8);
        sViewsWithIds.put(R.id.tv_zgj, 9);
        // R.id.tv_cz is the last id, slot 10, and is read into czText.
        sViewsWithIds.put(R.id.tv_cz, 10);
    }

    public StockTransferItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // Eleven slots: the root plus ten mapped views. Each cast below throws ClassCastException
        // if the view at that id has another type.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes,
                sViewsWithIds);

        this.firstLayout = (LinearLayout) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Only the root's tag is cleared.
        this.rootLayout.setTag(null);
        this.scrollContainer = (InterceptScrollContainer) bindings[4];
        this.horizontalScrollView = (MyHScrollView) bindings[5];
        this.cyslText = (TextView) bindings[6];
        this.czText = (TextView) bindings[10];
        this.dmText = (TextView) bindings[3];
        this.kmslText = (TextView) bindings[7];
        this.mcText = (TextView) bindings[2];
        this.zgjText = (TextView) bindings[9];
        this.zxjText = (TextView) bindings[8];

        setRootTag(root);
        invalidateAll();
    }

    public static StockTransferItemBinding bind(View root, DataBindingComponent bindingComponent) {
        Object tag = root.getTag();
        // Exact match on the layout tag; any other tag, null included, throws a RuntimeException.
        if ("layout/product_item_stock_transfer_0".equals(tag)) {
            return new StockTransferItemBinding(bindingComponent, root);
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
            // Value 1 keeps hasPendingBindings true until executeBindings resets the flag to 0.
            mDirtyFlags = 1;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no variables, every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The entire pass is resetting the flag under the lock; no view is written.
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
