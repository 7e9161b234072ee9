/*
 * Binds a LinearLayout screen holding an included title bar and a ListView, and forwards one Title
 * variable into that title bar. setTitle marks bit 0x1 and requests a rebind, while invalidateAll,
 * called last in the constructor, sets 0x2 and also invalidates the title bar. executeBindings
 * clears the flags under a lock and pushes the title down when either bit is set. It always lets
 * the title bar run its own pending bindings.
 */
package com.evvirio.sjr.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.bean.Title;

public class ProductActivityGrtInvestDetailInvestManageBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Three slots: 0 is the root, 1 is the included title bar, and 2 is the list view from
        // R.id.xlv.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"common_view_title"}, new int[]{1}, new int[]{R.layout.common_view_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.xlv, 2);
    }

    public final ListView listView;
    private Title title;
    private final LinearLayout rootLayout;
    private final CommonViewTitleBinding titleBar;

    private long dirtyFlags = -1;

    public ProductActivityGrtInvestDetailInvestManageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.titleBar = (CommonViewTitleBinding) bindings[1];
        // Registers the included title bar as a child binding of this one.
        setContainedBinding(this.titleBar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.listView = (ListView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public static ProductActivityGrtInvestDetailInvestManageBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/product_activity_grt_invest_detail_invest_manage_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProductActivityGrtInvestDetailInvestManageBinding(bindingComponent, view);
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
        // Announces a change of variable 16, the same id that setVariable routes to this method.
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

        // Example: after setTitle alone the flags are 0x1, and 0x1 & 0x3 = 0x1, so the new title,
        // null included, is passed to the title bar.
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
        // A dirty title bar keeps this binding pending even when its own flags are zero.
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
