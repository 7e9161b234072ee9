/*
 * Binds a list row layout shown when there is no data: a single root view with no bound
 * attributes. It accepts a BaseViewModel through setItem or setVariable(7) and routes changes on
 * local field 0 to onChangeItem. executeBindings only clears the dirty bits and never updates a
 * view.
 */
package com.evvirio.sjr.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.evvirio.sjr.adapters.list.BaseViewModel;

public class CommonItemNoDataBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no includes and no id-mapped views, mapBindings fills only slot 0, the root.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout rootLayout;
    private BaseViewModel item;
    private long mDirtyFlags = -1L;

    public CommonItemNoDataBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed local field, id 0, routed to onChangeItem.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static CommonItemNoDataBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/common_item_no_data_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommonItemNoDataBinding(bindingComponent, view);
    }
    /**
     * Field id 0 sets bit 0x1 and returns true. Any other id returns false.
     */
    private boolean onChangeItem(BaseViewModel Item, int id) {
        boolean result = false;
        switch (id) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                result = true;
                break;
            }
        }
        return result;
    }
    /**
     * This only stores the item. No dirty bit is set, nothing is notified, and executeBindings() binds no view
     * from it.
     */
    public void setItem(BaseViewModel Item) {
        this.item = Item;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Variable id 7 routes to setItem. A value that is not a BaseViewModel throws
            // ClassCastException.
            case 7 : {
                setItem((BaseViewModel) variable);
                return true;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((BaseViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // This only resets the flags, which makes hasPendingBindings false until something dirties
        // this binding again.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    /**
     * Bit 0x2 marks a full invalidation. executeBindings tests no bits, so this only keeps
     * hasPendingBindings true until the next pass.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
