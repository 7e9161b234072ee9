/*
 * Binds the finances activity layout by mapping its inflated view tree once into a four-slot array
 * and exposing the back image, tab layout and view pager as public fields. bind(View,
 * DataBindingComponent) checks the root's layout tag first. The constructor then maps the views,
 * clears the root's tag and requests a first pass. No observable is ever registered, so after
 * construction the binding changes only through invalidateAll().
 */
package com.evvirio.sjr.binding;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evvirio.sjr.R;

/**
 * Holds views only and declares no variables, so executeBindings() just clears the flags, and bit 1 from
 * invalidateAll drives nothing beyond that.
 */
public class ActivityFinancesBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the array returned by mapBindings; slot 0 is taken by the
     * root, so the ids use slots 1 to 3.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final ImageView backImage;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    private final LinearLayout rootLayout;
    private long dirtyFlags;

    static {
        viewsWithIds.put(R.id.back_img, 1);
        viewsWithIds.put(R.id.tabLayout, 2);
        viewsWithIds.put(R.id.vPager, 3);
    }

    public ActivityFinancesBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero local observable fields, which is why onFieldChange(int, Object, int) has nothing
        // to dispatch.
        super(bindingComponent, root, 0);
        // Marks every bit dirty until the invalidateAll() call at the end of the constructor
        // replaces the value with 1.
        this.dirtyFlags = -1L;
        // Four slots: the root plus the three ids registered in the static block.
        Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.backImage = (ImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that bind(View, ...) checked, once the views have been mapped.
        this.rootLayout.setTag(null);
        this.tabLayout = (TabLayout) bindings[2];
        this.viewPager = (ViewPager) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityFinancesBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view inflated from another layout, or one with no tag, fails the equals test and
        // throws, so the constructor is not run on a tree with a different tag.
        if (!"layout/activity_finances_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new ActivityFinancesBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and zeroed under the lock, so hasPendingBindings() reports false once
        // this pass has started.
        long dirtyFlags = 0;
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

    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1;
        }
        super.requestRebind();
    }
}
