/*
 * Binds a detail screen whose LinearLayout root holds the common_view_title include and a public
 * WebView, across 3 binding slots. bind() checks the layout tag before the constructor maps the
 * views and invalidates everything. The Title variable flows from setTitle (or setVariable with id
 * 16) into a dirty bit and then, on the next executeBindings, into the include's binding. All
 * reads and clears of dirtyFlags happen under synchronized(this).
 */
package com.evvirio.sjr.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.evvirio.sjr.R;
import com.evvirio.sjr.bean.Title;

public class InfosDetailBinding extends ViewDataBinding {
    private static final IncludedLayouts includes = new IncludedLayouts(3);
    private static final SparseIntArray viewIdMap;
    private final CommonViewTitleBinding includedTitle;
    private final LinearLayout rootLayout;
    public final WebView webView;
    private Title title;
    // bit 0: title changed, bit 1: full rebind requested
    private long dirtyFlags;

    static {
        // The include lives inside the slot 0 view and its binding takes slot 1; R.id.webview
        // takes slot 2.
        includes.setIncludes(0, new String[]{"common_view_title"}, new int[]{1}, new int[]{R.layout.common_view_title});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.webview, 2);
    }

    public InfosDetailBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        this.dirtyFlags = -1;
        // Returns 3 slots; slot 2 must be a WebView in the layout, or the cast below throws.
        Object[] bindings = mapBindings(bindingComponent, view, 3, includes, viewIdMap);
        this.includedTitle = (CommonViewTitleBinding) bindings[1];
        setContainedBinding(this.includedTitle);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag bind() matched once mapBindings no longer needs it; setRootTag then
        // records this binding on the view.
        this.rootLayout.setTag(null);
        this.webView = (WebView) bindings[2];
        setRootTag(view);
        invalidateAll();
    }

    public static InfosDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, null included, throws below.
        if ("layout/product_activity_infos_detail_0".equals(view.getTag())) {
            return new InfosDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void setTitle(Title title) {
        this.title = title;
        synchronized (this) {
            // Each call before a rebind ORs the same bit, so only the last title reaches the
            // include.
            this.dirtyFlags |= 1;
        }
        // This is the id setVariable routes to setTitle.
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
            // Reading and zeroing under one lock keeps a setTitle racing this pass from being
            // lost, because it sets a fresh bit.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Title title = this.title;
        // Mask 3 matches bit 0 and bit 1; for example, the constructor leaves 2, and 2 & 3 = 2
        // forwards the title on the first pass.
        if ((dirtyFlags & 3) != 0) {
            this.includedTitle.setTitle(title);
        }
        // Applies pending changes inside the include regardless of the flags.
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
            // Assigning 2 discards a pending bit 0, but mask 3 still forwards the stored title.
            this.dirtyFlags = 2;
        }
        this.includedTitle.invalidateAll();
        requestRebind();
    }
}
