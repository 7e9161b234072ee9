/*
 * Gives callers typed access to the six TextViews of a product list item whose root is a
 * LinearLayout. A static table assigns each view id a slot. mapBindings fills a seven-element
 * array from that table, and the constructor casts each element into its field. There are no bound
 * expressions, so after construction the class only tracks whether a rebind is pending, using
 * dirtyFlags under the instance lock. bind refuses views whose tag names a different layout.
 */
package com.evvirio.sjr.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvirio.sjr.R;

public class GqStockProductBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * For example R.id.mc is assigned slot 2 and R.id.cpmc slot 1, which become stockName and
     * productName in the constructor.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.cpmc, 1);
        viewsWithIds.put(R.id.mc, 2);
        viewsWithIds.put(R.id.cyfe, 3);
        viewsWithIds.put(R.id.zxj, 4);
        viewsWithIds.put(R.id.ljyk, 5);
        viewsWithIds.put(R.id.ykbl, 6);
    }

    public final TextView productName;
    public final TextView holdingAmount;
    public final TextView totalProfit;
    public final TextView stockName;
    public final TextView profitRatio;
    public final TextView latestPrice;
    private final LinearLayout rootLayout;

    /**
     * The initial -1 has all bits set, so hasPendingBindings returns true until executeBindings
     * first clears the flags.
     */
    private long dirtyFlags = -1;

    public GqStockProductBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // Seven is the root's slot 0 plus six ids occupying slots 1 through 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewsWithIds);
        this.productName = (TextView) bindings[1];
        this.holdingAmount = (TextView) bindings[3];
        this.totalProfit = (TextView) bindings[5];
        rootLayout = (LinearLayout) bindings[0];
        // The root's layout tag is removed after mapping, so passing this root to bind a second
        // time throws.
        rootLayout.setTag(null);
        this.stockName = (TextView) bindings[2];
        this.profitRatio = (TextView) bindings[6];
        this.latestPrice = (TextView) bindings[4];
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

    public static GqStockProductBinding bind(View view, DataBindingComponent bindingComponent) {
        // Comparing the constant with equals means a null tag also fails the check and throws,
        // instead of raising a NullPointerException.
        if (!"layout/user_item_gq_stock_product_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GqStockProductBinding(bindingComponent, view);
    }
}
