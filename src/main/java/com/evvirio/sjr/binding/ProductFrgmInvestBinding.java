/*
 * Binds the invest fragment layout by mapping its view tree into eight slots and exposing a
 * LinearLayout, five TextViews and an XListView as public fields. bind(View, DataBindingComponent)
 * rejects a view whose tag differs from the invest layout tag before the constructor maps the
 * views and clears the root's tag. Nothing is ever registered for observation, so invalidateAll()
 * is the only source of dirty bits after construction.
 */
package com.evvirio.sjr.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.view.XListView;

/**
 * Holds views only and declares no variables, so executeBindings() just clears the flags, and bit 1 from
 * invalidateAll drives nothing beyond that.
 */
public class ProductFrgmInvestBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot numbers for the views looked up by id; slot 0 is the root and is not listed.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final LinearLayout radioTzGroup;
    public final TextView tvMr;
    public final TextView tvQtje;
    public final TextView tvSx;
    public final TextView tvTzqx;
    public final TextView tvYqsyl;
    public final XListView xListView;
    private final RelativeLayout rootLayout;
    private long dirtyFlags;

    static {
        viewsWithIds.put(R.id.radio_tz_group, 1);
        viewsWithIds.put(R.id.tv_mr, 2);
        viewsWithIds.put(R.id.tv_qtje, 3);
        viewsWithIds.put(R.id.tv_tzqx, 4);
        viewsWithIds.put(R.id.tv_yqsyl, 5);
        viewsWithIds.put(R.id.tv_sx, 6);
        viewsWithIds.put(R.id.xlv, 7);
    }

    public ProductFrgmInvestBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // No local observable fields, matching the onFieldChange override that returns false.
        super(bindingComponent, root, 0);
        // All bits are set until the invalidateAll() call at the end of the constructor assigns 1.
        this.dirtyFlags = -1L;
        // There are 8 entries: slot 0 is the root and slots 1-7 are mapped by id above. The slot,
        // not the field order, decides which view each cast gets; for example, tvSx is slot
        // 6.
        Object[] bindings = mapBindings(bindingComponent, root, 8, includes, viewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Only the root's layout tag is cleared; the seven id-mapped views keep theirs.
        this.rootLayout.setTag(null);
        this.radioTzGroup = (LinearLayout) bindings[1];
        this.tvMr = (TextView) bindings[2];
        this.tvQtje = (TextView) bindings[3];
        this.tvSx = (TextView) bindings[6];
        this.tvTzqx = (TextView) bindings[4];
        this.tvYqsyl = (TextView) bindings[5];
        this.xListView = (XListView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    public static ProductFrgmInvestBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view with another tag, or with no tag, throws instead of being cast.
        if (!"layout/product_frgm_invest_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new ProductFrgmInvestBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under the lock makes hasPendingBindings() false once the pass has
        // begun.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Assigns rather than ORs; since no bit drives any view, the value matters only to
     * hasPendingBindings().
     */
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1;
        }
        super.requestRebind();
    }
}
