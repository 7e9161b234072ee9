/*
 * Binds the user_activity_grt_my layout, where a Title is the only bound variable. The root, an
 * included title bar and five RelativeLayout rows are cached from one walk of the view tree.
 * setTitle stores the Title, sets bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2
 * and resets the title bar. When the pass runs, executeBindings clears the flags under the lock,
 * forwards the Title if either bit is set, and then executes the title bar. The rows are exposed
 * for callers and receive no data here.
 */
package com.evvirio.sjr.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evvirio.sjr.R;
import com.evvirio.sjr.bean.Title;

public class UserActivityGrtMyBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = new android.databinding.ViewDataBinding.IncludedLayouts(7);
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags = -1;
    private Title title;
    public final RelativeLayout cdjl;
    public final RelativeLayout ltsqjl;
    private final LinearLayout rootLayout;
    public final RelativeLayout sqrtr;
    public final RelativeLayout wdtz;
    public final RelativeLayout yyrgjl;
    private final CommonViewTitleBinding commonViewTitle;

    static {
        // The include sits under root slot 0 and fills slot 1.
        includes.setIncludes(0, new String[]{"common_view_title"}, new int[]{1}, new int[]{R.layout.common_view_title});
        viewsWithIds = new SparseIntArray();
        // The rows take slots 2 to 6 in this order, and the constructor casts the same indices.
        viewsWithIds.put(R.id.wdtz, 2);
        viewsWithIds.put(R.id.cdjl, 3);
        viewsWithIds.put(R.id.sqrtr, 4);
        viewsWithIds.put(R.id.ltsqjl, 5);
        viewsWithIds.put(R.id.yyrgjl, 6);
    }

    public UserActivityGrtMyBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // No observed local fields.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewsWithIds);
        this.cdjl = (RelativeLayout) bindings[3];
        this.ltsqjl = (RelativeLayout) bindings[5];
        this.commonViewTitle = (CommonViewTitleBinding) bindings[1];
        // Records this binding as the title bar's container.
        setContainedBinding(this.commonViewTitle);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sqrtr = (RelativeLayout) bindings[4];
        this.wdtz = (RelativeLayout) bindings[2];
        this.yyrgjl = (RelativeLayout) bindings[6];
        setRootTag(root);
        // Last step, as it calls into commonViewTitle; it leaves the flags at 0x2, so the first
        // pass pushes the Title even if none was set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending title-bar work also counts as pending here.
        if (commonViewTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only id 16 is handled; any other returns false with no side effect.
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
            // Example: 0 | 0x1 = 0x1, and 0x1 & 0x3 is non-zero, so the Title is forwarded on the
            // next pass.
            dirtyFlags |= 0x1L;
        }
        // Observers of id 16 hear of the change before the rebind request.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because nothing is observed.
        return false;
    }

    public static UserActivityGrtMyBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is missing or names another layout.
        if (!"layout/user_activity_grt_my_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UserActivityGrtMyBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits; 0x2 alone meets the 0x3 mask.
            dirtyFlags = 0x2L;
        }
        commonViewTitle.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copied and zeroed atomically, so a concurrent setTitle cannot lose its bit.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final com.evvirio.sjr.bean.Title title = this.title;
        if ((dirtyFlags & 0x3L) != 0) {
            this.commonViewTitle.setTitle(title);
        }
        // The title bar runs after the push, in the same pass.
        executeBindingsOn(commonViewTitle);
    }
}
