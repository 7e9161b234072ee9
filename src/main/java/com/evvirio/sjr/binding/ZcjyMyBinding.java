/*
 * Binds a menu screen made of an included title layout and four RelativeLayout rows that callers
 * reach through public fields. Only the Title value is bound: setTitle sets bit 0 and requests a
 * rebind. Under the instance lock, executeBindings takes and clears the flags, pushes the Title to
 * the included binding when bit 0 or 1 is set, then runs that binding. The constructor's closing
 * invalidateAll makes the first pass a full one.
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

public class ZcjyMyBinding extends ViewDataBinding {

    /**
     * Six slots: the root at 0, the included title at 1 and the four rows at 2 to 5.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
    private static final SparseIntArray sViewsWithIds;
    public final RelativeLayout hgbItem;
    public final RelativeLayout walletItem;
    private final CommonViewTitleBinding titleBinding;
    private final LinearLayout rootLayout;
    public final RelativeLayout authItem;
    public final RelativeLayout profileItem;
    // bit 0: title changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;
    /**
     * Null until setTitle is called.
     */
    private Title title;

    public ZcjyMyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills the slots in the order set by the static block. Each cast below must match the
        // view found at its slot.
        Object[] os = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.titleBinding = (CommonViewTitleBinding) os[1];
        setContainedBinding(this.titleBinding);
        this.rootLayout = (LinearLayout) os[0];
        this.rootLayout.setTag(null);
        // authItem takes slot 2 (rzbj), walletItem slot 3 (wdyf), hgbItem slot 4 (wdhgb) and
        // profileItem slot 5 (yhsy).
        this.authItem = (RelativeLayout) os[2];
        this.hgbItem = (RelativeLayout) os[4];
        this.walletItem = (RelativeLayout) os[3];
        this.profileItem = (RelativeLayout) os[5];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Throws when the view's tag is missing or is not this layout's tag string.
     */
    public static ZcjyMyBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/user_activity_zcjy_my_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new ZcjyMyBinding(bindingComponent, view);
    }

    /**
     * Bit 0 is OR-ed in, so a pending bit 1 from invalidateAll is kept.
     */
    public void setTitle(Title title) {
        this.title = title;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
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
        // The read-and-reset in one locked step keeps a setTitle that lands mid-pass from being
        // lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Title title = this.title;

        // A fresh binding has flags 2, so the first pass pushes the Title even if it is still
        // null.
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
        // Pending work in the included title binding also keeps this binding pending.
        if (this.titleBinding.hasPendingBindings())
            return true;
        return false;
    }

    public void invalidateAll() {
        // Overwrites the flags with 2, then marks the title binding fully dirty and requests a
        // rebind.
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.titleBinding.invalidateAll();
        requestRebind();
    }

    static {
        // Slot 1 is the common_view_title include within the slot-0 root. The four row ids map to
        // slots 2 to 5.
        sIncludes.setIncludes(0, new String[]{"common_view_title"}, new int[]{1}, new int[]{R.layout.common_view_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rzbj, 2);
        sViewsWithIds.put(R.id.wdyf, 3);
        sViewsWithIds.put(R.id.wdhgb, 4);
        sViewsWithIds.put(R.id.yhsy, 5);
    }
}
