/*
 * Resolves the six views of the grt search layout into fields, the root among them, and does
 * nothing more: it has no variables, no included layouts and no observed fields. bind checks the
 * root tag before the constructor maps the views. The dirty flag only records that an invalidation
 * happened, and executeBindings clears it without touching any view.
 */
package com.evvirio.sjr.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.view.XListView;

public class SearchBinding extends ViewDataBinding {

    /**
     * Null because this layout includes no other layouts, so mapBindings resolves views only
     * through the id map.
     */
    private static final IncludedLayouts INCLUDES = null;
    /**
     * The root takes index 0 and the five mapped ids take 1 through 5.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    /**
     * Holds -1 until the constructor's invalidateAll sets it to 1; any non-zero value means
     * pending.
     */
    private long mDirtyFlags = -1L;
    public final ImageView ivBack;
    public final RelativeLayout layoutContent;
    public final XListView listView;
    public final EditText etSearch;
    private final RelativeLayout rootLayout;
    public final TextView tvTitle;

    static {
        VIEWS_WITH_IDS.put(R.id.title, 1);
        VIEWS_WITH_IDS.put(R.id.back, 2);
        VIEWS_WITH_IDS.put(R.id.content, 3);
        VIEWS_WITH_IDS.put(R.id.search, 4);
        VIEWS_WITH_IDS.put(R.id.xlv, 5);
    }

    public SearchBinding(DataBindingComponent bindingComponent, View view) {
        // Zero observed local fields.
        super(bindingComponent, view, 0);
        // Returns 6 entries: the root plus the five mapped views.
        Object[] bindings = mapBindings(bindingComponent, view, 6, INCLUDES, VIEWS_WITH_IDS);
        this.ivBack = (ImageView) bindings[2];
        this.etSearch = (EditText) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root tag, so passing the same root to bind again throws.
        this.rootLayout.setTag(null);
        this.tvTitle = (TextView) bindings[4];
        this.layoutContent = (RelativeLayout) bindings[1];
        this.listView = (XListView) bindings[5];
        setRootTag(view);
        // Marks the binding dirty and requests a pass, which only clears the flag.
        invalidateAll();
    }

    public static SearchBinding bind(View v, DataBindingComponent bindingComponent) {
        // A null or different tag reaches the exception below.
        if ("layout/product_activity_grt_search_0".equals(v.getTag())) {
            return new SearchBinding(bindingComponent, v);
        }
        throw new RuntimeException("view tag isn't correct on view:" + v.getTag());
    }

    /**
     * There are no variables, so every id is rejected and false is returned.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No fields are observed, so this always returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    /**
     * Only resets the flag under the lock; no view is written.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * With no child binding, only its own flag decides.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Value 1 is the single invalidation bit, replacing the initial -1.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}
