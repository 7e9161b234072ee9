/*
 * Binds the revoke fragment's RecyclerView to a RevokeViewModel. setViewModel registers the model,
 * and each pass follows viewModel.recordAdapter to its item list and item binding and hands both
 * to BindingRecyclerViewAdapters.setAdapter. Three observables are tracked: the pager under local
 * id 0, the model under 1 and the item list under 2. Any of their dirty bits reruns the whole
 * chain through mask 0x1f. The linear layout manager is set only on passes that carry the 0x10 bit
 * from invalidateAll().
 */
package com.evvirio.sjr.binding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.evvirio.sjr.adapters.list.PagedListViewModel;
import com.evvirio.sjr.product.stock.RevokeViewModel;

import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter.ItemViewArg;
import me.tatarka.bindingcollectionadapter.LayoutManagers;
import me.tatarka.bindingcollectionadapter.factories.BindingRecyclerViewAdapterFactory;

public class ProductFrgmDealRevokeBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * No views are looked up by id; both slots hold bound views whose tags the constructor clears.
     */
    private static final SparseIntArray viewsWithIds = null;
    private final LinearLayout rootLayout;
    private final RecyclerView recyclerView;
    private RevokeViewModel viewModel;
    private long dirtyFlags;

    public ProductFrgmDealRevokeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 matches the local field ids 0-2 dispatched in onFieldChange(int, Object, int).
        super(bindingComponent, root, 3);
        // All bits are set until the invalidateAll() call at the end of the constructor assigns
        // 0x10.
        this.dirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ProductFrgmDealRevokeBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/product_frgm_deal_revoke_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new ProductFrgmDealRevokeBinding(bindingComponent, view);
    }

    /**
     * Local id 2, the pager's item list; field id 0 sets 0x4.
     */
    private boolean onChangeItems(android.databinding.ObservableList<android.databinding.Observable> items, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    this.dirtyFlags |= 0x4l;
                }
                return true;
        }
        return false;
    }

    /**
     * Local id 0, viewModel.recordAdapter. Field 0 sets 0x1, field 8 sets 0x8 and field 9 sets
     * 0x4; all three fall in mask 0x1f, so each reruns the full read and the setAdapter call.
     * Other field ids return false.
     */
    private boolean onChangeViewModelRecordAdapter(PagedListViewModel pagedListViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    this.dirtyFlags |= 0x1l;
                }
                return true;
            case 8:
                synchronized(this) {
                    this.dirtyFlags |= 0x8l;
                }
                return true;
            case 9:
                synchronized(this) {
                    this.dirtyFlags |= 0x4l;
                }
                return true;
        }
        return false;
    }

    /**
     * Local id 1, the model itself; only field id 0 sets 0x2.
     */
    private boolean onChangeViewModel(RevokeViewModel revokeViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    this.dirtyFlags |= 0x2l;
                }
                return true;
        }
        return false;
    }

    /**
     * Variable id 3 matches the case in setVariable(int, Object). Null is allowed and leaves items null on
     * the next pass.
     */
    public void setViewModel(RevokeViewModel viewModel) {
        // Moves local registration 1 to the new model, so onChangeViewModel tracks only it.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A value that is not a RevokeViewModel fails the cast for id 3; other ids return false.
        switch (variableId) {
            case 3:
                setViewModel((RevokeViewModel) variable);
                break;
            default:
                return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRecordAdapter((PagedListViewModel) object, fieldId);
            case 1 :
                return onChangeViewModel((RevokeViewModel) object, fieldId);
            case 2 :
                return onChangeItems((android.databinding.ObservableList<android.databinding.Observable>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change during the pass is kept for the next
            // one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RevokeViewModel viewModel = this.viewModel;
        ItemViewArg onItemBinding = null;
        PagedListViewModel viewModelRecordAdapter = null;
        android.databinding.ObservableList items = null;
        // With a null model or a null recordAdapter, both items and onItemBinding stay null, and
        // setAdapter below receives nulls.
        if ((dirtyFlags & 0x1fl) != 0) {
            if (viewModel != null) {
                viewModelRecordAdapter = viewModel.recordAdapter;
            }
            updateRegistration(0, viewModelRecordAdapter);

            if (viewModelRecordAdapter != null) {
                items = viewModelRecordAdapter.getItems();
                onItemBinding = viewModelRecordAdapter.getItemBinding();
            }
            // Example: after pager field 9 sets 0x4, this pass re-reads getItems() and moves
            // registration 2 to whatever list it returns, dropping it if that is null.
            updateRegistration(2, items);
        }

        // Only 0x10 reaches this, and only invalidateAll() sets 0x10 after construction, so data
        // changes never replace the layout manager.
        if ((dirtyFlags & 0x10l) != 0) {
            BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x1fl) != 0) {
            // The adapter factory, item ids and view holder factory are all passed as null.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, onItemBinding, items,
                    (BindingRecyclerViewAdapterFactory) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Assigns 0x10, replacing any pending bits. 0x10 lies inside the 0x1f mask, so both calls in
     * executeBindings() run.
     */
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 16;
        }
        super.requestRebind();
    }
}
