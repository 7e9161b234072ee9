/*
 * Holds the views of a search screen that has a back button, a text box, a search button and an
 * XListView, found by their ids and exposed as fields. It has no data variables and observes
 * nothing, so each binding pass only clears the pending flag.
 */
package com.evvirio.sjr.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.view.XListView;

public class GrtCancelRecordSearchBinding extends android.databinding.ViewDataBinding   {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    // views
    public final ImageView backButton;
    public final EditText contentEdit;
    private final RelativeLayout rootLayout;
    public final TextView searchButton;
    public final RelativeLayout titleBar;
    public final XListView listView;
    private long dirtyFlags = -1L;

    public GrtCancelRecordSearchBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // There are zero observable slots. mapBindings finds six views: index 0 is the root, and
        // indexes 1 to 5 come from the ids in sViewsWithIds.
        super(bindingComponent, root, 0);

        Object[] fields = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.backButton = (ImageView) fields[2];
        this.contentEdit = (EditText) fields[3];
        this.rootLayout = (RelativeLayout) fields[0];
        this.rootLayout.setTag(null);
        this.searchButton = (TextView) fields[4];
        this.titleBar = (RelativeLayout) fields[1];
        this.listView =(XListView)fields[5];
        setRootTag(root);
        invalidateAll();
    }

    public static GrtCancelRecordSearchBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {


        // Only a root tagged with this layout's marker is accepted. Any other tag, including null,
        // throws.
        if (!"layout/product_activity_grt_cancel_record_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GrtCancelRecordSearchBinding(bindingComponent, view);

    }


    static {
        sIncludes = null;
        // There are no includes. Each id maps a view to its index, for example the title bar to 1
        // and the list to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(R.id.search, 4);
        sViewsWithIds.put(R.id.xlv, 5);;
    }


    /**
     * Nothing is registered, so changes never trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

    }

    public void invalidateAll() {
        synchronized(this) {
            // 0x1 only marks a pass as pending, and executeBindings clears it without using it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id returns false.
        return false;
    }



}
