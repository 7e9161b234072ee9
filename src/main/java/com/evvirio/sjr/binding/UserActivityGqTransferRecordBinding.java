/*
 * Binds the user_activity_gq_transfer_record layout: a root, a TabLayout, a ViewPager and an
 * included title bar, fed by a single Title variable. setTitle sets dirty bit 0x1 and requests a
 * rebind. executeBindings then takes the flags under the lock, forwards the Title when 0x1 or the
 * invalidate bit 0x2 is set, and runs the title bar's pending work. The tab strip and pager are
 * only exposed, and no binding step touches them.
 */
package com.evvirio.sjr.binding;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.evvirio.sjr.R;
import com.evvirio.sjr.bean.Title;

public class UserActivityGqTransferRecordBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags = -1;
    private Title title;
    private final LinearLayout rootLayout;
    public final TabLayout tabLayout;
    public final ViewPager vPager;
    private final CommonViewTitleBinding commonViewTitle;

    static {
        // Slot 0 holds one include, which is placed in slot 1.
        includes.setIncludes(0, new String[]{"common_view_title"}, new int[]{1}, new int[]{R.layout.common_view_title});
        viewsWithIds = new SparseIntArray();
        // The tabs and pager take slots 2 and 3, and the constructor reads them back at the same
        // indices.
        viewsWithIds.put(R.id.tabLayout, 2);
        viewsWithIds.put(R.id.vPager, 3);
    }

    public UserActivityGqTransferRecordBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // No observed local fields.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.commonViewTitle = (CommonViewTitleBinding) bindings[1];
        // Links the title bar to this binding as its container.
        setContainedBinding(this.commonViewTitle);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tabLayout = (TabLayout) bindings[2];
        this.vPager = (ViewPager) bindings[3];
        setRootTag(root);
        // Needs commonViewTitle already assigned, because invalidateAll calls into it.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Work pending only in the title bar still counts.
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
                // Only a Title under id 16 is taken; a value of another type throws
                // ClassCastException.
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
            // Example: 0x1 & 0x3 = 0x1, so the next pass forwards the Title.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because nothing is observed.
        return false;
    }

    public static UserActivityGqTransferRecordBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A mismatched or missing tag throws instead of binding the wrong layout.
        if (!"layout/user_activity_gq_transfer_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UserActivityGqTransferRecordBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x2 replaces any pending bits and still meets the 0x3 mask.
            dirtyFlags = 0x2L;
        }
        commonViewTitle.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Atomic against setTitle's |=, so no bit is cleared unseen.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final com.evvirio.sjr.bean.Title title = this.title;
        if ((dirtyFlags & 0x3L) != 0) {
            this.commonViewTitle.setTitle(title);
        }
        // Executes the title bar after the Title has reached it.
        executeBindingsOn(commonViewTitle);
    }
}
