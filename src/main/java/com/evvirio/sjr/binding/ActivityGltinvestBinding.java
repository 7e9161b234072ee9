/*
 * Binds the activity_gltinvest layout. The constructor walks the inflated tree once and caches the
 * root LinearLayout, a TextView and an included title-bar binding. setTitle stores a Title, sets a
 * dirty bit and asks for a rebind. executeBindings later copies and clears the flags under the
 * object lock; when the title bit or the full-invalidate bit is set, it pushes the Title into the
 * included binding and then runs that binding's own pending work. The included binding is also
 * observed as local field 0, so its changes set a separate dirty bit.
 */
package com.evvirio.sjr.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.bean.Title;

public class ActivityGltinvestBinding extends android.databinding.ViewDataBinding {

    /**
     * Slot 0, the root, hosts one include: the layout tagged common_view_title goes into
     * bindings[1], and the array has 3 slots in all.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
    private static final SparseIntArray viewsWithIds;
    /**
     * Bit 0x1 marks a title-bar change, 0x2 a new Title and 0x4 a full invalidate. The field
     * starts as all ones until the constructor's invalidateAll narrows it to 0x4.
     */
    private long dirtyFlags = -1;
    private Title title;
    public final TextView jqqd;
    private final LinearLayout rootLayout;
    public final CommonViewTitleBinding commonViewTitle;

    static {
        includes.setIncludes(0, new String[]{"common_view_title"}, new int[]{1}, new int[]{R.layout.common_view_title});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.jqqd, 2);
    }

    public ActivityGltinvestBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed local field, which onFieldChange handles as id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.jqqd = (TextView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.commonViewTitle = (CommonViewTitleBinding) bindings[1];
        setContainedBinding(this.commonViewTitle);
        setRootTag(root);
        // Must come after every final field is set, since invalidateAll calls
        // commonViewTitle.invalidateAll and would throw on a null field.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The lock covers only this object's flags; the included binding is asked separately.
        if (commonViewTitle.hasPendingBindings()) {
            return true;
        }
        return false;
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

    public void setTitle(Title Title) {
        this.title = Title;
        synchronized (this) {
            // Example: flags of 0 become 0x2, and 0x2 & 0x6 in executeBindings is non-zero, so the
            // new Title reaches the title bar on the next pass.
            dirtyFlags |= 0x2L;
        }
        // 16 is the same id that setVariable routes to setTitle.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the included title binding; any other id is ignored and
                // reported as no change.
                return onChangeCommonViewTitle((CommonViewTitleBinding) object, fieldId);
        }
        return false;
    }

    public static ActivityGltinvestBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_gltinvest_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGltinvestBinding(bindingComponent, view);
    }

    private boolean onChangeCommonViewTitle(CommonViewTitleBinding CommonViewTitle, int fieldId) {
        switch (fieldId) {
            // Only field id 0 of the included binding marks this binding dirty; other ids return
            // false and leave the flags alone.
            case 0: {
                synchronized (this) {
                    // Bit 0x1 lies outside the 0x6 mask in executeBindings, so it does not resend
                    // the Title; it keeps hasPendingBindings true until the next pass clears it.
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than |= drops any pending 0x1 or 0x2 bits; 0x4 alone is enough
            // because 0x4 & 0x6 is non-zero.
            dirtyFlags = 0x4L;
        }
        // Cascades so the included title bar also rebinds in full on the same pass.
        commonViewTitle.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy-and-clear under the lock: a setTitle that races with this pass sets its bit
            // after the clear, so it schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The value pushed is whatever is stored at this moment, and a null Title is passed
        // through as is.
        final com.evvirio.sjr.bean.Title title = this.title;
        if ((dirtyFlags & 0x6L) != 0) {
            this.commonViewTitle.setTitle(title);
        }
        // Runs after the push so the included binding applies the new Title in this same pass.
        executeBindingsOn(commonViewTitle);
    }
}
