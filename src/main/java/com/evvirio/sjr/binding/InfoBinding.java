/*
 * Binds an info screen whose LinearLayout root holds the common_view_title include and one
 * TextView, contentText, spread across 3 binding slots. bind() verifies the root's layout tag, and
 * the constructor maps the slots and invalidates everything. On each rebind executeBindings
 * forwards the single Title variable to the include and then flushes the include. setTitle and
 * invalidateAll set bits in dirtyFlags under synchronized(this), and executeBindings reads and
 * clears them under the same lock.
 */
package com.evvirio.sjr.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.bean.Title;

public class InfoBinding extends ViewDataBinding {
    private static final IncludedLayouts includes = new IncludedLayouts(3);
    private static final SparseIntArray viewIdMap;
    public final TextView contentText;
    private final CommonViewTitleBinding includedTitle;
    private final LinearLayout rootLayout;
    private Title title;
    // bit 0: title changed, bit 1: full rebind requested
    private long dirtyFlags;

    static {
        // Slot 0 hosts the include, whose binding fills slot 1; R.id.content supplies slot 2.
        includes.setIncludes(0, new String[]{"common_view_title"}, new int[]{1}, new int[]{R.layout.common_view_title});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.content, 2);
    }

    public InfoBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        this.dirtyFlags = -1;
        // Returns an array of 3 holding the root, the included title binding and the content view;
        // the casts below fail if the layout's view types differ.
        Object[] bindings = mapBindings(bindingComponent, view, 3, includes, viewIdMap);
        this.contentText = (TextView) bindings[2];
        this.includedTitle = (CommonViewTitleBinding) bindings[1];
        setContainedBinding(this.includedTitle);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public static InfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, null included, ends in the RuntimeException below.
        if ("layout/product_activity_info_0".equals(view.getTag())) {
            return new InfoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void setTitle(Title title) {
        this.title = title;
        synchronized (this) {
            // Bit 0 marks a new title; the include only sees it once executeBindings runs after
            // the requested rebind.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 16:
                setTitle((Title) variable);
                return true;
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under the lock keeps a concurrent setTitle from being
            // lost, because it sets a new bit after the clear.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Title title = this.title;
        // With flags 1 (from setTitle) or 2 (from invalidateAll), x & 3 is nonzero, so the include
        // receives the current title, possibly null.
        if ((dirtyFlags & 3) != 0) {
            this.includedTitle.setTitle(title);
        }
        executeBindingsOn(this.includedTitle);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // A binding counts as pending while either its own flags are set or the include still has
        // work.
        if (this.includedTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 2 (bit 1), which mask 3 still matches, so any title set
            // earlier is sent on the next pass.
            this.dirtyFlags = 2;
        }
        this.includedTitle.invalidateAll();
        requestRebind();
    }
}
