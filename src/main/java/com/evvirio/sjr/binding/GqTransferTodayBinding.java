/*
 * Binds a fragment layout made of a LinearLayout root and a single XListView with id R.id.xlv,
 * exposing the list as listView. mapBindings returns a two-slot array: the root at index 0 and the
 * list at index 1. The layout has no variables, so once the constructor requests the first rebind,
 * dirtyFlags under the instance lock is the only state that changes. bind checks the root tag
 * before construction.
 */
package com.evvirio.sjr.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.evvirio.sjr.R;
import com.evvirio.sjr.view.XListView;

public class GqTransferTodayBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.xlv, 1);
    }

    private final LinearLayout rootLayout;
    public final XListView listView;

    /**
     * Starts as -1 with all bits set, so a rebind is pending until executeBindings zeroes it.
     */
    private long dirtyFlags = -1;

    public GqTransferTodayBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // Two slots: index 0 for the root and index 1 for R.id.xlv, as the static table assigns.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        // The cast requires the view at R.id.xlv to be an XListView; any other type throws
        // ClassCastException here.
        this.listView = (XListView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // The layout has no bound expressions; only the dirty flags are cleared.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;

            return;
        }

    }

    public static GqTransferTodayBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag names a different layout, or has no tag, is refused with a
        // RuntimeException.
        if (!"layout/user_frgm_gq_transfer_today_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GqTransferTodayBinding(bindingComponent, view);
    }
}
