/*
 * Binds a LinearLayout screen made of an included title bar and a ListView, and passes a single
 * Title variable down to the title bar. The value travels from setTitle or setVariable into the
 * title field, and a dirty bit records the change. executeBindings later copies the title into the
 * child binding before flushing it. invalidateAll, the constructor's last step, forces the first
 * pass.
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

public class ProductActivityGrtInvestDetailTeamlBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"common_view_title"}, new int[]{1}, new int[]{R.layout.common_view_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.xlv, 2);
    }

    public final ListView listView;
    private Title title;
    private final LinearLayout rootLayout;
    private final CommonViewTitleBinding titleBar;

    /**
     * 0x1 marks a new title and 0x2 a full rebind; the mask 0x3 in executeBindings tests both.
     */
    private long dirtyFlags = -1;

    public ProductActivityGrtInvestDetailTeamlBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 1 holds the included title bar and slot 2 holds the view with id R.id.xlv, matching
        // the tables above.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.titleBar = (CommonViewTitleBinding) bindings[1];
        setContainedBinding(this.titleBar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.listView = (ListView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public static ProductActivityGrtInvestDetailTeamlBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root's layout marker tag must match this layout; otherwise a RuntimeException naming
        // the found tag is thrown.
        if (!"layout/product_activity_grt_invest_detail_teaml_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProductActivityGrtInvestDetailTeamlBinding(bindingComponent, view);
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
        // Reading and zeroing the flags in one locked step means a setTitle arriving mid-pass sets
        // a fresh bit and triggers another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Title Title = this.title;

        if ((dirtyFlags & 0x3L) != 0) {
            this.titleBar.setTitle(Title);
        }
        // Runs whether or not the title changed, so pending work inside the title bar is flushed
        // on every pass.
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
