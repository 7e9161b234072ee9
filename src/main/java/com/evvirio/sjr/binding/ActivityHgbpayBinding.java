/*
 * Binds one layout made of a root LinearLayout, an included title layout and three views found by
 * id, and passes a Title object down to the included title binding. The constructor maps the view
 * tree once and then calls invalidateAll, which marks the binding dirty and schedules a rebind.
 * setTitle, or setVariable with id 16, stores the title and sets a dirty bit. executeBindings
 * later takes and clears those bits under the object's lock, pushes the title into the included
 * binding, and then runs that binding's own pending work.
 */
package com.evvirio.sjr.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.bean.Title;
import com.evvirio.sjr.view.XListView;

public class ActivityHgbpayBinding extends ViewDataBinding {
    /**
     * Five slots for mapBindings: slot 0 is the root, slot 1 is the included title binding, and
     * slots 2 to 4 are the views registered by id below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView actualPayText;
    private final CommonViewTitleBinding commonTitle;
    /**
     * Bit 1 means the title was set and bit 2 means a full refresh was requested. The starting
     * value -1 is replaced by 2 as soon as the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;
    public final XListView myYfList;
    private Title title;
    private final LinearLayout rootLayout;
    public final TextView totalPayText;

    static {
        sIncludes.setIncludes(0, new String[]{"common_view_title"}, new int[]{1}, new int[]{R.layout.common_view_title});
        sViewsWithIds.put(R.id.total_pay, 2);
        sViewsWithIds.put(R.id.actual_pay, 3);
        sViewsWithIds.put(R.id.my_yf, 4);
    }

    public ActivityHgbpayBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The casts below depend on this slot order. If a view in the layout has a different type
        // from its cast, construction fails with a ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.actualPayText = (TextView) bindings[3];
        this.commonTitle = (CommonViewTitleBinding) bindings[1];
        setContainedBinding(this.commonTitle);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.myYfList = (XListView) bindings[4];
        this.totalPayText = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityHgbpayBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged with this layout's marker is accepted. Any other tag, including null,
        // throws.
        if ("layout/activity_hgbpay_0".equals(view.getTag())) {
            return new ActivityHgbpayBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void setTitle(Title title) {
        this.title = title;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // 16 is the same id that setVariable accepts, so observers of that property hear about the
        // new title.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 16:
                setTitle((Title) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Title title = this.title;
        // Mask 3 covers both bits. After setTitle the flags are 1, and after invalidateAll they
        // are 2; either value pushes the title. When the flags are 0, nothing is re-pushed.
        if ((dirtyFlags & 3) != 0) {
            this.commonTitle.setTitle(title);
        }
        // Runs whatever the flags are, so the included title binding applies its own pending
        // changes in the same pass.
        executeBindingsOn(this.commonTitle);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the included title binding also counts, even when this binding's own
        // flags are clear.
        if (this.commonTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.commonTitle.invalidateAll();
        requestRebind();
    }
}
