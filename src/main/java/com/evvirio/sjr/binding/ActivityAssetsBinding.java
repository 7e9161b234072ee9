/*
 * Binds a layout whose root LinearLayout holds an included title-bar layout, a TabLayout and a
 * MyViewPager, and forwards one Title variable to the included title bar. setTitle or setVariable
 * stores the value and raises a dirty bit. Later, executeBindings clears the bits under a lock,
 * pushes the title into the child binding and then flushes that child. invalidateAll, run from the
 * constructor, forces the first such pass.
 */
package com.evvirio.sjr.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.evvirio.sjr.R;
import com.evvirio.sjr.bean.Title;
import com.evvirio.sjr.view.MyViewPager;

public class ActivityAssetsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are four slots in total. Slot 0, the root, contains the common_view_title include,
        // which lands in slot 1 as its own binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"common_view_title"}, new int[]{1}, new int[]{R.layout.common_view_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.asset_tabLayout, 2);
        sViewsWithIds.put(R.id.asset_vPager, 3);
    }

    public final TabLayout tabLayout;
    private Title title;
    private final CommonViewTitleBinding titleBar;
    public final MyViewPager viewPager;
    private final LinearLayout rootLayout;

    /**
     * Bit 0x1 means the title changed and bit 0x2 means everything must be rebound. The
     * constructor's invalidateAll replaces the starting value with 0x2.
     */
    private long dirtyFlags = -1;

    public ActivityAssetsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree and fills the slot array: 0 is the root, 1 is the included title
        // binding, and 2 and 3 are the views whose ids sViewsWithIds maps.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.tabLayout = (TabLayout) bindings[2];
        this.viewPager = (MyViewPager) bindings[3];
        this.titleBar = (CommonViewTitleBinding) bindings[1];
        setContainedBinding(this.titleBar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after every final field is assigned, because it calls titleBar.invalidateAll.
        invalidateAll();
    }

    public static ActivityAssetsBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_assets_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAssetsBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    public void setTitle(Title Title) {
        this.title = Title;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 16:
                setTitle((Title) variable);
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Title Title = this.title;

        // Example: right after invalidateAll the flags are 0x2, and 0x2 & 0x3 is nonzero, so the
        // title is pushed even when it is still null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleBar.setTitle(Title);
        }
        executeBindingsOn(titleBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }
}
