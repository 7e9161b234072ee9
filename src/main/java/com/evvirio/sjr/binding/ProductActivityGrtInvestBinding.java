/*
 * Binds a RelativeLayout screen with an included title bar, a row of text and image views and an
 * XListView, and forwards one Title variable to the title bar. This binding declares one observed
 * field slot, used for the title bar binding, and a change reported there sets its own dirty bit
 * through onFieldChange. setTitle marks a second bit and invalidateAll a third. executeBindings
 * copies the title into the title bar when either of those two is set, then always flushes the
 * title bar.
 */
package com.evvirio.sjr.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.bean.Title;
import com.evvirio.sjr.view.XListView;

public class ProductActivityGrtInvestBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ten slots: 0 is the root, 1 is the included title bar, and 2 to 9 are the id-mapped
        // views.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"common_view_title"}, new int[]{1}, new int[]{R.layout.common_view_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.radio_tz_group, 2);
        sViewsWithIds.put(R.id.mr, 3);
        sViewsWithIds.put(R.id.zxsx, 4);
        sViewsWithIds.put(R.id.je, 5);
        sViewsWithIds.put(R.id.zcrs, 6);
        sViewsWithIds.put(R.id.search, 7);
        sViewsWithIds.put(R.id.filter, 8);
        sViewsWithIds.put(R.id.xlv, 9);
    }

    public final TextView amountText;
    public final ImageView filterIcon;
    public final TextView investCountText;
    public final XListView listView;
    public final LinearLayout radioGroup;
    public final ImageView searchIcon;
    private Title title;
    private final RelativeLayout rootLayout;
    public final CommonViewTitleBinding titleBar;
    public final TextView zcrsText;
    public final TextView zxsxText;

    /**
     * Bits: 0x1 means the title bar reported a change, 0x2 means a title was set, and 0x4 means a
     * full rebind. invalidateAll overwrites the initial -1 with 0x4.
     */
    private long dirtyFlags = -1;

    public ProductActivityGrtInvestBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed field slot, which onFieldChange handles as localFieldId 0.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.filterIcon = (ImageView) bindings[8];
        this.amountText = (TextView) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.investCountText = (TextView) bindings[3];
        this.radioGroup = (LinearLayout) bindings[2];
        this.searchIcon = (ImageView) bindings[7];
        this.titleBar = (CommonViewTitleBinding) bindings[1];
        setContainedBinding(this.titleBar);
        this.listView = (XListView) bindings[9];
        this.zcrsText = (TextView) bindings[6];
        this.zxsxText = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public static ProductActivityGrtInvestBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/product_activity_grt_invest_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProductActivityGrtInvestBinding(bindingComponent, view);
    }

    /**
     * Only fieldId 0 from the title bar counts, and returning true reports that the change
     * mattered. Any other id returns false and leaves the flags alone.
     */
    private boolean onChangeTitleBar(CommonViewTitleBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((CommonViewTitleBinding) obj, fieldId);
        }
        return false;
    }

    public void setTitle(Title Title) {
        this.title = Title;
        synchronized (this) {
            dirtyFlags |= 0x2L;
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

        // The mask 0x6 covers the title and full-rebind bits but not 0x1. Example: flags of 0x1
        // alone give 0x1 & 0x6 = 0, so the title is not reassigned, yet executeBindingsOn still
        // runs for the title bar.
        if ((dirtyFlags & 0x6L) != 0) {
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
        // Pending work in the included title bar also counts, so a clean parent with a dirty child
        // still reports true.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }
}
