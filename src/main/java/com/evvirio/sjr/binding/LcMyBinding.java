/*
 * Binds a menu screen: an included title layout and four RelativeLayout rows made public for
 * callers. The Title is the only bound value. setTitle raises bit 0 and requests a rebind, and
 * executeBindings later clears the flags under the lock, forwards the Title to the included
 * binding and runs that binding's pass. mapBindings only locates the rows in the constructor,
 * which ends with invalidateAll so a first pass is queued.
 */
package com.evvirio.sjr.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evvirio.sjr.R;
import com.evvirio.sjr.bean.Title;

public class LcMyBinding extends ViewDataBinding {

    /**
     * Six slots: the root at 0, the included title at 1 and the rows at 2 to 5.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
    private static final SparseIntArray sViewsWithIds;
    public final RelativeLayout groupItem;
    public final RelativeLayout recordItem;
    public final RelativeLayout applyItem;
    public final RelativeLayout profileItem;
    private final CommonViewTitleBinding titleBinding;
    private final LinearLayout rootLayout;
    // bit 0: title changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;
    /**
     * Null until setTitle is called; read in executeBindings.
     */
    private Title title;

    public LcMyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The slot count 6 must match the IncludedLayouts size above. Each cast below must fit the
        // view at its slot.
        Object[] os = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // Slots follow the static block, not declaration order: applyItem is slot 4 (drsq) and
        // groupItem is slot 2 (gslc).
        this.applyItem = (RelativeLayout) os[4];
        this.groupItem = (RelativeLayout) os[2];
        this.titleBinding = (CommonViewTitleBinding) os[1];
        setContainedBinding(this.titleBinding);
        this.rootLayout = (LinearLayout) os[0];
        this.rootLayout.setTag(null);
        this.recordItem = (RelativeLayout) os[3];
        this.profileItem = (RelativeLayout) os[5];
        setRootTag(root);
        // The flags start at -1. This call sets them to 2 and schedules the first pass.
        invalidateAll();
    }

    /**
     * Throws for a view whose tag is not this layout's tag string, an untagged view included.
     */
    public static LcMyBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/user_activity_lc_my_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new LcMyBinding(bindingComponent, view);
    }

    public void setTitle(Title title) {
        this.title = title;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // 16 matches the case in setVariable that calls back into setTitle.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean result = true;
        switch (variableId) {
            case 16:
                setTitle((Title) variable);
                break;
            default:
                result = false;
        }
        return result;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // The flags are read and zeroed in one locked block, so a concurrent setTitle sets a bit
        // that survives into the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Title title = this.title;

        // For flags 1 or 2 the Title is pushed. At 0, only the included pass below runs.
        if ((dirtyFlags & 3L) != 0L)
            this.titleBinding.setTitle(title);
        executeBindingsOn(this.titleBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L)
                return true;
        }
        // Counts the title binding's pending state as well as this binding's flags.
        if (this.titleBinding.hasPendingBindings())
            return true;
        return false;
    }

    public void invalidateAll() {
        // Sets the flags to exactly 2, not OR-ed. Bit 0 becomes redundant, because mask 3 accepts
        // 2.
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.titleBinding.invalidateAll();
        requestRebind();
    }

    static {
        // Slot 1 holds the common_view_title include under the slot-0 root. The ids below map to
        // slots 2 through 5.
        sIncludes.setIncludes(0, new String[]{"common_view_title"}, new int[]{1}, new int[]{R.layout.common_view_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gslc, 2);
        sViewsWithIds.put(R.id.tzjl, 3);
        sViewsWithIds.put(R.id.drsq, 4);
        sViewsWithIds.put(R.id.yhsy, 5);
    }
}
