/*
 * Binds the user_activity_gq_delegate layout and carries one data variable, a Title. It caches the
 * root, a TabLayout, an ImageView, a TextView, an XListView and the included title-bar binding.
 * Setting the Title marks bit 0x1 and requests a rebind. executeBindings later takes and clears
 * the flags under the lock, forwards the Title to the included binding when bit 0x1 or the
 * full-invalidate bit 0x2 is set, then runs that binding's pending work. The other views are only
 * exposed to callers; executeBindings never writes to them.
 */
package com.evvirio.sjr.binding;

import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.bean.Title;
import com.evvirio.sjr.view.XListView;

public class UserActivityGqDelegateBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags = -1;
    private Title title;
    private final LinearLayout rootLayout;
    public final ImageView iv;
    public final TabLayout tabLayout;
    public final TextView tvTip;
    public final XListView xlv;
    private final CommonViewTitleBinding commonViewTitle;

    static {
        includes.setIncludes(0, new String[]{"common_view_title"}, new int[]{1}, new int[]{R.layout.common_view_title});
        viewsWithIds = new SparseIntArray();
        // Each id maps a view to its slot in the bindings array; slot 0 is the root and slot 1 the
        // include.
        viewsWithIds.put(R.id.tabLayout, 2);
        viewsWithIds.put(R.id.iv, 3);
        viewsWithIds.put(R.id.tv_tip, 4);
        viewsWithIds.put(R.id.xlv, 5);
    }

    public UserActivityGqDelegateBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 0 means this binding observes no local fields, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.iv = (ImageView) bindings[3];
        this.commonViewTitle = (CommonViewTitleBinding) bindings[1];
        // Registers this binding as the parent of the included one.
        setContainedBinding(this.commonViewTitle);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tabLayout = (TabLayout) bindings[2];
        this.tvTip = (TextView) bindings[4];
        this.xlv = (XListView) bindings[5];
        setRootTag(root);
        // Placed last because invalidateAll reaches commonViewTitle, which must already be
        // assigned.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including the initial 0x2 that the constructor leaves until the
            // first pass runs.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (commonViewTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids are left unset and reported with false, and no cast is attempted for them.
        switch (variableId) {
            case 16:
                // A value of another type fails here with ClassCastException.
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
            // Example: with flags at 0 this leaves 0x1; 0x1 & 0x3 is non-zero, so the next pass
            // forwards the Title.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change can mark this binding dirty.
        return false;
    }

    public static UserActivityGqDelegateBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag; any other tag, or a null one, throws before
        // a binding is built.
        if (!"layout/user_activity_gq_delegate_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UserActivityGqDelegateBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them; 0x2 is within the 0x3 mask, so the Title
            // is re-sent even if it is unchanged or null.
            dirtyFlags = 0x2L;
        }
        commonViewTitle.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Swapped under the lock so that a setTitle during this pass is seen by the next pass
            // instead of being cleared unseen.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final com.evvirio.sjr.bean.Title title = this.title;
        if ((dirtyFlags & 0x3L) != 0) {
            this.commonViewTitle.setTitle(title);
        }
        // Lets the included binding apply what was just pushed within the same pass.
        executeBindingsOn(commonViewTitle);
    }
}
