/*
 * Wraps a RelativeLayout row and exposes eight views found by id: a LinearLayout, an
 * InterceptScrollContainer, a MyHScrollView and five TextViews. bind accepts only a root tagged
 * with this layout. Callers work with the public fields directly. The binding holds no variables,
 * and executeBindings only clears the dirty marker that invalidateAll sets.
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

public class StockInvestItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final LinearLayout firstLayout;
    /**
     * Private, unlike the other view fields; callers reach the root through getRoot.
     */
    private final RelativeLayout rootLayout;
    public final InterceptScrollContainer scrollContainer;
    public final MyHScrollView horizontalScrollView;
    public final TextView czText;
    public final TextView dmText;
    public final TextView mcText;
    public final TextView wtjgText;
    public final TextView wtslText;
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.first, 1);
        sViewsWithIds.put(R.id.tv_mc, 2);
        sViewsWithIds.put(R.id.tv_dm, 3);
        // Slot 4 comes from R.id.scroollContainter, used as spelled, and is cast to
        // InterceptScrollContainer.
        sViewsWithIds.put(R.id.scroollContainter, 4);
        // R.id.sv fills slot 5, which the constructor stores as horizontalScrollView.
        sViewsWithIds.put(R.id.sv, 5);
        sViewsWithIds.put(R.id.tv_wtsl, 6);
        sViewsWithIds.put(R.id.tv_wtjg, 7);
        sViewsWithIds.put(R.id.tv_cz, 8);
    }

    public StockInvestItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // Nine slots: the root plus eight mapped views. The custom view casts throw
        // ClassCastException if the layout has another type at those ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes,
                sViewsWithIds);

        this.firstLayout = (LinearLayout) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Only the root's tag is reset after it is captured.
        this.rootLayout.setTag(null);
        this.scrollContainer = (InterceptScrollContainer) bindings[4];
        this.horizontalScrollView = (MyHScrollView) bindings[5];
        this.czText = (TextView) bindings[8];
        this.dmText = (TextView) bindings[3];
        this.mcText = (TextView) bindings[2];
        this.wtjgText = (TextView) bindings[7];
        this.wtslText = (TextView) bindings[6];

        setRootTag(root);
        invalidateAll();
    }

    public static StockInvestItemBinding bind(View root, DataBindingComponent bindingComponent) {
        Object tag = root.getTag();
        // Any other tag, null included, throws a RuntimeException naming the tag found.
        if ("layout/product_item_stock_invest_0".equals(tag)) {
            return new StockInvestItemBinding(bindingComponent, root);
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
            // Sets the marker to 1 and asks for a pass; hasPendingBindings stays true until it
            // runs.
            mDirtyFlags = 1;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // A pass just sets the flag back to 0; the views keep whatever callers wrote.
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
