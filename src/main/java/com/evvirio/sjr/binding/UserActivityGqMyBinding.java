/*
 * Binds the user_activity_gq_my layout, and its only data variable is a Title. One walk of the
 * view tree fills five RelativeLayout rows, the root and an included title-bar binding. setTitle
 * records the Title, sets dirty bit 0x1 and schedules a rebind. executeBindings clears the flags
 * under the lock and passes the Title down when bit 0x1 or the invalidate bit 0x2 is set, then
 * runs the included binding. The rows are exposed for the caller, and nothing here binds data to
 * them.
 */
package com.evvirio.sjr.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evvirio.sjr.R;
import com.evvirio.sjr.bean.Title;

public class UserActivityGqMyBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = new android.databinding.ViewDataBinding.IncludedLayouts(7);
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags = -1;
    private Title title;
    private final LinearLayout rootLayout;
    public final RelativeLayout cjjl;
    public final RelativeLayout djmx;
    public final RelativeLayout drwt;
    public final RelativeLayout gqzc;
    public final RelativeLayout lswt;
    private final CommonViewTitleBinding commonViewTitle;

    static {
        // The include's tag and layout are matched to slot 1, under root slot 0.
        includes.setIncludes(0, new String[]{"common_view_title"}, new int[]{1}, new int[]{R.layout.common_view_title});
        viewsWithIds = new SparseIntArray();
        // Slots 2 to 6 follow the order of these puts, and the constructor reads the rows back
        // from the same indices.
        viewsWithIds.put(R.id.gqzc, 2);
        viewsWithIds.put(R.id.lswt, 3);
        viewsWithIds.put(R.id.drwt, 4);
        viewsWithIds.put(R.id.djmx, 5);
        viewsWithIds.put(R.id.cjjl, 6);
    }

    public UserActivityGqMyBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, so no child change flips a bit here.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewsWithIds);
        this.cjjl = (RelativeLayout) bindings[6];
        this.djmx = (RelativeLayout) bindings[5];
        this.drwt = (RelativeLayout) bindings[4];
        this.gqzc = (RelativeLayout) bindings[2];
        this.lswt = (RelativeLayout) bindings[3];
        this.commonViewTitle = (CommonViewTitleBinding) bindings[1];
        setContainedBinding(this.commonViewTitle);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts the first bind: it sets 0x2, resets the title bar and requests a pass, so even a
        // Title that was never set is pushed as null.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A title bar with its own unexecuted changes also makes this binding pending.
        if (commonViewTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only 16 is known; any other id returns false without touching state.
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
            // Example: 0 | 0x1 = 0x1, and 0x1 & 0x3 = 0x1, so the next pass forwards the Title.
            dirtyFlags |= 0x1L;
        }
        // Notifies observers of id 16 before the rebind is requested.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static UserActivityGqMyBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Refuses a view inflated from a different layout, and the message includes the tag that
        // was found.
        if (!"layout/user_activity_gq_my_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UserActivityGqMyBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits; 0x2 alone still satisfies the 0x3 mask.
            dirtyFlags = 0x2L;
        }
        commonViewTitle.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are taken and zeroed in one locked step, so no setter's bit is cleared
            // without being acted on.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final com.evvirio.sjr.bean.Title title = this.title;
        if ((dirtyFlags & 0x3L) != 0) {
            this.commonViewTitle.setTitle(title);
        }
        // Runs the title bar's own bindings after it has received the Title.
        executeBindingsOn(commonViewTitle);
    }
}
