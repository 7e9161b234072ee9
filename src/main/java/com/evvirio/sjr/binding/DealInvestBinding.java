/*
 * Wraps a layout made of a radio group with three buttons and a ViewPager, and exposes those views
 * as public fields. It has no data variables and observes nothing, so executeBindings only takes
 * and clears the pending flag and never changes a view.
 */
package com.evvirio.sjr.binding;

import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.evvirio.sjr.R;

public class DealInvestBinding extends android.databinding.ViewDataBinding   {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    // views
    public final RadioButton btn1;
    public final RadioButton btn2;
    public final RadioButton btn3;
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;
    public final RadioGroup radioGroup;
    public final ViewPager viewPager;

    public DealInvestBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // There are zero observable slots. mapBindings finds six views: index 0 is the root, and
        // indexes 1 to 5 come from the ids in sViewsWithIds.
        super(bindingComponent, root, 0);

        Object[] fields = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btn1 = (RadioButton) fields[2];
        this.btn2 = (RadioButton) fields[3];
        this.btn3 = (RadioButton) fields[4];
        this.rootLayout = (LinearLayout) fields[0];
        this.rootLayout.setTag(null);
        this.radioGroup = (RadioGroup) fields[1];
        this.viewPager = (ViewPager) fields[5];
        setRootTag(root);
        invalidateAll();
    }

    public static DealInvestBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {


        // Only a root tagged with this layout's marker is accepted. Any other tag, including null,
        // throws.
        if (!"layout/product_activity_deal_invest_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DealInvestBinding(bindingComponent, view);

    }


    static {
        sIncludes = null;
        // There are no includes. Each id maps a view to its index in fields, for example the radio
        // group to 1 and the pager to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rg, 1);
        sViewsWithIds.put(R.id.btn1, 2);
        sViewsWithIds.put(R.id.btn2, 3);
        sViewsWithIds.put(R.id.btn3, 4);
        sViewsWithIds.put(R.id.vPager, 5);;
    }


    /**
     * Nothing is ever registered, so no change can trigger a rebind from here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }

    public void invalidateAll() {
        synchronized(this) {
            // 0x1 only marks a pass as pending, and executeBindings clears it without using it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id returns false.
        return false;
    }



}
