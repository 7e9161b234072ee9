/*
 * Binds a news-list screen: a public LinearLayout root, the common_view_title include and a
 * ListView, spread across 3 binding slots. bind() accepts only a root tagged for
 * product_activity_infos, and the constructor maps the slots and invalidates everything. The one
 * bindable variable, a Title under id 16, is stored by setTitle and pushed to the include by
 * executeBindings. dirtyFlags links these methods and is read and cleared under
 * synchronized(this).
 */
package com.evvirio.sjr.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.bean.Title;

public class InfosBinding extends ViewDataBinding {
    private static final IncludedLayouts includes = new IncludedLayouts(3);
    private static final SparseIntArray viewIdMap;
    public final LinearLayout rootLayout;
    public final ListView newsList;
    private final CommonViewTitleBinding includedTitle;
    private Title title;
    // bit 0: title changed, bit 1: full rebind requested
    private long dirtyFlags;

    static {
        // The view in slot 0 contains the include, and its binding is placed in slot 1;
        // R.id.lv_news fills slot 2.
        includes.setIncludes(0, new String[]{"common_view_title"}, new int[]{1}, new int[]{R.layout.common_view_title});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.lv_news, 2);
    }

    public InfosBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        this.dirtyFlags = -1;
        // Produces 3 entries, ordered root, include binding, then the list view; a type mismatch
        // in the layout surfaces as a ClassCastException on the casts below.
        Object[] bindings = mapBindings(bindingComponent, view, 3, includes, viewIdMap);
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the layout tag that bind() matched once mapping is done; setRootTag below then
        // ties this binding to the view.
        this.rootLayout.setTag(null);
        this.newsList = (ListView) bindings[2];
        this.includedTitle = (CommonViewTitleBinding) bindings[1];
        setContainedBinding(this.includedTitle);
        setRootTag(view);
        invalidateAll();
    }

    public static InfosBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or different tag makes equals return false and throws.
        if ("layout/product_activity_infos_0".equals(view.getTag())) {
            return new InfosBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void setTitle(Title title) {
        this.title = title;
        synchronized (this) {
            // Only bit 0 is ORed in, so earlier bits stay until executeBindings clears them.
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
        // No observed fields were registered (0 was passed to super), so this never asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are snapshotted and reset atomically, so bits set during the pass trigger
            // a later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Title title = this.title;
        // Both bit 0 and bit 1 pass this test; for example, flags 1 gives 1 & 3 = 1, so the title
        // is forwarded.
        if ((dirtyFlags & 3) != 0) {
            this.includedTitle.setTitle(title);
        }
        // The include is always flushed, even when the title did not change.
        executeBindingsOn(this.includedTitle);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the flags to exactly 2, then invalidates the include and schedules a pass.
            this.dirtyFlags = 2;
        }
        this.includedTitle.invalidateAll();
        requestRebind();
    }
}
