/*
 * Binds a menu-style screen: an included title layout above five RelativeLayout rows exposed as
 * public fields for callers. Only the Title value is data-bound; mapBindings looks the rows up
 * once and this class never writes to them. setTitle raises bit 0 and requests a rebind, and
 * executeBindings forwards the stored Title to the included binding before running that binding's
 * pass. The constructor's final invalidateAll queues the first pass.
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

public class HgbMyBinding extends ViewDataBinding {

    /**
     * Seven slots, 0 to 6: the root, the included title and the five rows. The count passed to
     * mapBindings must match.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(7);
    private static final SparseIntArray sViewsWithIds;
    public final RelativeLayout hgbItem;
    public final RelativeLayout walletItem;
    public final RelativeLayout historyItem;
    public final RelativeLayout authItem;
    public final RelativeLayout profileItem;
    private final CommonViewTitleBinding titleBinding;
    private final LinearLayout rootLayout;
    // bit 0: title changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;
    /**
     * Null until setTitle runs; executeBindings passes it on unchanged.
     */
    private Title title;

    public HgbMyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Returns the views in slot order. Each cast below must match the view type at that slot,
        // or a ClassCastException follows.
        Object[] os = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.titleBinding = (CommonViewTitleBinding) os[1];
        setContainedBinding(this.titleBinding);
        this.rootLayout = (LinearLayout) os[0];
        this.rootLayout.setTag(null);
        // Fields are not assigned in slot order; each takes the slot its id maps to in the static
        // block. For example, historyItem comes from slot 5 (tzjl) and profileItem from slot 6
        // (yhsy).
        this.authItem = (RelativeLayout) os[2];
        this.historyItem = (RelativeLayout) os[5];
        this.hgbItem = (RelativeLayout) os[4];
        this.walletItem = (RelativeLayout) os[3];
        this.profileItem = (RelativeLayout) os[6];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Throws before construction for any view whose tag differs from the layout tag string, a null
     * tag included.
     */
    public static HgbMyBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/user_activity_hgb_my_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new HgbMyBinding(bindingComponent, view);
    }

    public void setTitle(Title title) {
        this.title = title;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // 16 is the variable id that setVariable maps back to setTitle.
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
        // The flags are taken and zeroed together under the lock, so bits set by a concurrent
        // setTitle survive for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Title title = this.title;

        // True when bit 0 (a new Title) or bit 1 (invalidateAll) is set. For example, flags 2 from
        // the constructor push the initial, possibly null, Title.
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
        // Pending work in the included title binding also counts, even when this binding's flags
        // are 0.
        if (this.titleBinding.hasPendingBindings())
            return true;
        return false;
    }

    public void invalidateAll() {
        // Replaces the flags with 2, then invalidates the title binding, so both redo everything
        // on the next pass.
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.titleBinding.invalidateAll();
        requestRebind();
    }

    static {
        // Slot 1 receives the included title binding built from R.layout.common_view_title. The
        // puts below map each row id to slots 2 through 6.
        sIncludes.setIncludes(0, new String[]{"common_view_title"}, new int[]{1}, new int[]{R.layout.common_view_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rzbj, 2);
        sViewsWithIds.put(R.id.wdyf, 3);
        sViewsWithIds.put(R.id.wdhgb, 4);
        sViewsWithIds.put(R.id.tzjl, 5);
        sViewsWithIds.put(R.id.yhsy, 6);
    }
}
