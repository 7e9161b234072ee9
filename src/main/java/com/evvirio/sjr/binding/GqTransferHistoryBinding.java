/*
 * Connects a layout made of a root LinearLayout, an included date-selection layout and a list
 * view, and forwards one SelDate value into the included binding. The constructor fills a
 * three-slot view array through mapBindings and ends with invalidateAll, so a first pass is always
 * queued. setSelDate raises bit 0 of mDirtyFlags and requests a rebind. executeBindings then takes
 * and clears the flags under the instance lock, hands the value on and runs the included binding's
 * own pass.
 */
package com.evvirio.sjr.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.evvirio.sjr.R;
import com.evvirio.sjr.bean.SelDate;
import com.evvirio.sjr.view.XListView;

public class GqTransferHistoryBinding extends ViewDataBinding {

    /**
     * Tells mapBindings that the view in slot 0 holds an include whose binding goes to slot 1. The
     * static block fills in the details.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds;
    public final XListView listView;
    private final CommonSelDateBinding dateBinding;
    private final LinearLayout rootLayout;
    // bit 0: selDate changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;
    /**
     * Last value passed to setSelDate, null until one is set. Only executeBindings reads it.
     */
    private SelDate selDate;

    public GqTransferHistoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Count 3 and new android.databinding.ViewDataBinding.IncludedLayouts(3) both cover slots 0 to 2.
        Object[] os = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.dateBinding = (CommonSelDateBinding) os[1];
        setContainedBinding(this.dateBinding);
        this.rootLayout = (LinearLayout) os[0];
        this.rootLayout.setTag(null);
        this.listView = (XListView) os[2];
        setRootTag(root);
        // mDirtyFlags starts at -1 (all bits set). This call replaces it with 2 and queues the
        // first pass.
        invalidateAll();
    }

    /**
     * Only a view whose tag equals the layout tag string is accepted. A null or different tag
     * throws before any binding is built.
     */
    public static GqTransferHistoryBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/user_frgm_gq_transfer_history_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new GqTransferHistoryBinding(bindingComponent, view);
    }

    public void setSelDate(SelDate selDate) {
        this.selDate = selDate;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Id 4 here is the one setVariable routes to setSelDate.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Returns true only for id 4, after routing to setSelDate; any other id returns false and
     * changes nothing. A value of another type fails the cast with ClassCastException, while null
     * passes through.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean result = true;
        switch (variableId) {
            case 4:
                setSelDate((SelDate) variable);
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
        // The flags are read and zeroed in one locked step, so a setter that runs during this pass
        // raises a fresh bit and gets a later pass of its own.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SelDate selDate = this.selDate;

        // Mask 3 covers both bits: flags 1 after setSelDate or 2 after invalidateAll push the
        // value. Flags 0 skip the push, but the included binding still runs below.
        if ((dirtyFlags & 3L) != 0L)
            this.dateBinding.setSelDate(selDate);
        executeBindingsOn(this.dateBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L)
                return true;
        }
        // The included binding can still hold work of its own even when this binding's flags are
        // 0.
        if (this.dateBinding.hasPendingBindings())
            return true;
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2 instead of OR-ing it in. Dropping a pending bit 0 is harmless, because the
            // mask 3 in executeBindings treats 2 as a full push.
            this.mDirtyFlags = 2L;
        }
        this.dateBinding.invalidateAll();
        requestRebind();
    }

    static {
        // Names the include placed in slot 1 under the slot-0 root, and maps the xlv id to slot 2
        // for listView.
        sIncludes.setIncludes(0, new String[]{"common_sel_date"}, new int[]{1}, new int[]{R.layout.common_sel_date});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.xlv, 2);
    }
}
