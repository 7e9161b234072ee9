/*
 * Binds the user_activity_grt_invest layout, which holds a root, an included title bar and an
 * XListView, with one Title variable. setTitle stores the value, sets bit 0x1 and requests a
 * rebind, while invalidateAll overwrites the flags with 0x2. executeBindings takes and clears the
 * flags under the lock, passes the Title to the title bar if either bit was set, then executes the
 * title bar.
 */
package com.evvirio.sjr.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.evvirio.sjr.R;
import com.evvirio.sjr.bean.Title;
import com.evvirio.sjr.view.XListView;

public class UserActivityGrtInvestBinding extends android.databinding.ViewDataBinding {

    /**
     * Three slots: the root, the include tagged common_view_title, and the list.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags = -1;
    private Title title;
    private final LinearLayout rootLayout;
    public final XListView xlv;
    private final CommonViewTitleBinding commonViewTitle;

    static {
        includes.setIncludes(0, new String[]{"common_view_title"}, new int[]{1}, new int[]{R.layout.common_view_title});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.xlv, 2);
    }

    public UserActivityGrtInvestBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero local fields observed.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.commonViewTitle = (CommonViewTitleBinding) bindings[1];
        setContainedBinding(this.commonViewTitle);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.xlv = (XListView) bindings[2];
        setRootTag(root);
        // Runs once all fields are set, since it calls commonViewTitle.invalidateAll.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero flags mean this binding still owes a pass.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Asks the title bar for its own pending state.
        if (commonViewTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 16 is the only one this binding accepts.
            case 16:
                setTitle((Title) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setTitle(Title Title) {
        this.title = Title;
        synchronized (this) {
            // Example: 0x1 & 0x3 = 0x1, so the next executeBindings forwards the Title.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so always false.
        return false;
    }

    public static UserActivityGrtInvestBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Views not tagged for this layout, or untagged ones, are rejected with the tag in the
        // message.
        if (!"layout/user_activity_grt_invest_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UserActivityGrtInvestBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits; 0x2 is inside the 0x3 mask.
            dirtyFlags = 0x2L;
        }
        commonViewTitle.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taken and cleared together under the lock, so concurrent setters' bits are not
            // dropped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final com.evvirio.sjr.bean.Title title = this.title;
        if ((dirtyFlags & 0x3L) != 0) {
            this.commonViewTitle.setTitle(title);
        }
        // Runs the title bar's pass right after it gets the Title.
        executeBindingsOn(commonViewTitle);
    }
}
