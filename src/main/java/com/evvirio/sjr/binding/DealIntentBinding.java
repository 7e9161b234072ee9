/*
 * Keeps a deal-intent screen in step with a DealIntentViewModel. The view model's title goes to
 * the included title bar, and its paged-list adapter drives the RecyclerView's items, the
 * BGARefreshLayout's delegate, its refresh header and its load-more flag. onFieldChange maps each
 * observed object and property to a bit in dirtyFlags, and setViewModel and invalidateAll also set
 * bits before requesting a rebind. executeBindings then takes and clears the bits under the lock
 * and pushes only the values those bits affect. On its way it re-registers observers on the
 * current adapter and item list, and it ends by running the title binding's own pass.
 */
package com.evvirio.sjr.binding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.evvirio.sjr.R;
import com.evvirio.sjr.adapters.list.PagedListViewModel;
import com.evvirio.sjr.bean.Title;
import com.evvirio.sjr.product.stock.DealIntentViewModel;

import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter.ItemViewArg;
import me.tatarka.bindingcollectionadapter.LayoutManagers;
import me.tatarka.bindingcollectionadapter.factories.BindingRecyclerViewAdapterFactory;

/**
 * Binds a DealIntentViewModel to this screen. Each bit of dirtyFlags marks one changed source, and
 * executeBindings() refreshes only the views that depend on set bits: 0x1 commonTitle, 0x2 intentAdapter, 0x4
 * viewModel, 0x8 item list or adapter field 9, 0x10 field 12, 0x20 field 14, 0x40 field 8, 0x80
 * first pass.
 */
public class DealIntentBinding extends android.databinding.ViewDataBinding   {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    public final CommonViewTitleBinding commonTitle;
    public final BGARefreshLayout refreshLayout;
    private final LinearLayout rootLayout;
    private final RecyclerView recyclerView;
    private DealIntentViewModel viewModel;
    /**
     * invalidateAll() runs in the constructor and replaces this -1 with 0x80 before any pass reads
     * it.
     */
    private long dirtyFlags = -1L;

    public DealIntentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 4 is the count of local observable slots, which matches the ids 0 to 3 that
        // onFieldChange handles.
        super(bindingComponent, root, 4);

        // mapBindings returns the views by index: 0 is the root, 1 the refresh layout, 2 the list
        // and 3 the included title binding.
        Object[] fields = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        rootLayout = (LinearLayout) fields[0];
        // Each marker tag is cleared once its view has been found, and setRootTag then stores this
        // binding on root.
        rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) fields[2];
        this.recyclerView.setTag(null);
        refreshLayout =(BGARefreshLayout)fields[1];
        this.refreshLayout.setTag(null);
        commonTitle =(CommonViewTitleBinding)fields[3];
        // Registers the included title binding as contained in this one, so its pending work is
        // tied to this binding's passes.
        setContainedBinding(commonTitle);
        setRootTag(root);
        // This must come after every field is assigned, because invalidateAll calls
        // commonTitle.invalidateAll and schedules the first pass.
        invalidateAll();
    }

    public static DealIntentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {


        // Only a root tagged with this layout's marker is accepted. Any other tag, including null,
        // throws.
        if (!"layout/product_activity_deal_intent_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DealIntentBinding(bindingComponent, view);

    }


    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        // There is one include: the common_view_title layout fills binding index 3 inside view
        // index 0, out of the 4 indexes that mapBindings uses.
        sIncludes.setIncludes(0, new String[]{"common_view_title"}, new int[]{3}, new int[]{R.layout.common_view_title});
        sViewsWithIds = null;;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 1 is the adapter, 2 the view
        // model and 3 the item list, while 0 is the title binding. Returning true asks the
        // framework for a rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeCommonTitle((CommonViewTitleBinding) object, fieldId);
            case 1 :
                return onChangeViewModelAdapter((PagedListViewModel) object, fieldId);
            case 2 :
                return onChangeViewModel((DealIntentViewModel) object, fieldId);
            case 3 :
                return onChangeItems((android.databinding.ObservableList) object, fieldId);
            default:
                return false;
        }
    }
    /**
     * Field id 0 means the list itself changed. It sets 0x8, which is inside the 0xce mask, so the
     * next pass rereads the items and item binding and resets the adapter.
     */
    private boolean onChangeItems(android.databinding.ObservableList<android.databinding.Observable> Items, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x8;
                }
                return true;
            }

        }
        return false;
    }
    /**
     * Field 0 means the whole adapter changed and sets 0x2, which every adapter mask includes. The
     * specific ids set narrower bits. For example, 12 sets 0x10, which only the 0x96 mask
     * contains, so just the refresh view holder is reread and reapplied.
     */
    private boolean onChangeViewModelAdapter(PagedListViewModel ViewModelAdapter, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2;
                }
                return true;
            }
            case 8: {
                synchronized(this) {
                    dirtyFlags |= 0x40;
                }
                return true;
            }
            case 9: {
                synchronized(this) {
                    dirtyFlags |= 0x8;
                }
                return true;
            }
            case 12: {
                synchronized(this) {
                    dirtyFlags |= 0x10;
                }
                return true;
            }
            case 14: {
                synchronized(this) {
                    dirtyFlags |= 0x20;
                }
                return true;
            }

        }
        return false;
    }
    /**
     * This sets 0x1, which no mask in executeBindings tests. The pass still runs, though, and it
     * always ends by rebinding the title.
     */
    private boolean onChangeCommonTitle(CommonViewTitleBinding CommonTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1;
                }
                return true;
            }

        }
        return false;
    }
    /**
     * Only field 0 counts here, so other property ids on the view model return false and cause no
     * rebind.
     */
    private boolean onChangeViewModel(DealIntentViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x4;
                }
                return true;
            }

        }
        return false;
    }



    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the same lock the change callbacks take. A change
        // that lands during this pass therefore sets bits for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PagedListViewModel viewModelAdapter = null;
        DealIntentViewModel viewModel = this.viewModel;
        boolean viewModelAdapterHasMore = false;
        android.databinding.ObservableList viewModelAdapterItems = null;
        ItemViewArg viewModelAdapterItemBinding = null;
        BGARefreshViewHolder viewModelAdapterRefreshViewHolder = null;
        Title viewModelTitle = null;




        // 0xfe is every bit except 0x1, so a change that touches only the title binding skips all
        // view-model reads.
        if ((dirtyFlags & 0xfeL) != 0) {

            // The title is read only for a view-model change (0x4) or on the first pass (0x80).
            if ((dirtyFlags & 0x84L) != 0 && viewModel != null) {
                // read viewModel.title
                viewModelTitle = viewModel.title;
            }


            // This runs whenever the block runs, so updateRegistration(1, ...) always gets the current adapter, or
            // null when viewModel is null.
            if (viewModel != null) {
                // read viewModel.adapter
                viewModelAdapter = viewModel.adapter;
            }
            updateRegistration(1, viewModelAdapter);


            // 0x96 includes an adapter swap, a view-model change, field 12 and the first pass.
            if ((dirtyFlags & 0x96L) != 0 && viewModelAdapter != null) {
                // read viewModel.adapter.refreshViewHolder
                viewModelAdapterRefreshViewHolder = viewModelAdapter.getRefreshViewHolder();
            }

            if ((dirtyFlags & 0xa6L) != 0 && viewModelAdapter != null) {
                // read viewModel.adapter.hasMore
                viewModelAdapterHasMore = viewModelAdapter.isHasMore();
            }

            // 0xce covers a view-model change, an adapter change, a list change (0x8), field 8
            // (0x40) and the first pass. Items and item binding are read together so that
            // setAdapter always gets a matching pair.
            if ((dirtyFlags & 0xceL) != 0) {

                    if (viewModelAdapter != null) {
                        // read viewModel.adapter.items
                        viewModelAdapterItems = viewModelAdapter.getItems();
                        // read viewModel.adapter.itemBinding
                        viewModelAdapterItemBinding = viewModelAdapter.getItemBinding();
                    }
                    // Slot 3 follows the current list, so when the adapter hands out a new list
                    // the old one stops triggering rebinds; with no adapter it is null.
                    updateRegistration(3, viewModelAdapterItems);
            }
        }
        // Only invalidateAll() sets 0x80, so this runs on the first pass only.
        if ((dirtyFlags & 0x80L) != 0) {

            BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0xceL) != 0) {

            // If there is no adapter, setAdapter receives a null item binding and a null list.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelAdapterItemBinding, viewModelAdapterItems, (BindingRecyclerViewAdapterFactory) null,
                    (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        // With a null viewModel, viewModelAdapter stays null and the delegate is cleared.
        if ((dirtyFlags & 0x86L) != 0) {

            this.refreshLayout.setDelegate(viewModelAdapter);
        }
        if ((dirtyFlags & 0x96L) != 0) {

            this.refreshLayout.setRefreshViewHolder(viewModelAdapterRefreshViewHolder);
        }
        if ((dirtyFlags & 0xa6L) != 0) {

            // This stays false when the adapter is null, so the load-more view is turned off.
            this.refreshLayout.setIsShowLoadingMoreView(viewModelAdapterHasMore);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            // With no view model, the title is set to null.
            this.commonTitle.setTitle(viewModelTitle);
        }
        // This runs on every pass, whatever bits were set, so the title binding's pending changes
        // apply within this pass.
        executeBindingsOn(commonTitle);
    }

    /**
     * The flags are replaced, not ORed, with 0x80. That bit is in every mask, so the next pass
     * rebinds everything and also installs the layout manager.
     */
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x80L;
        }
        commonTitle.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true while either this binding or the included title binding has bits pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (commonTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 3 is accepted, and the cast throws ClassCastException for any other
        // type. Other ids return false.
        switch(variableId) {
            case 3 :
                setViewModel((DealIntentViewModel) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(DealIntentViewModel viewModel) {
        // Slot 2 moves its observer from the old view model to the new one, which may be null. The
        // 0x4 bit then makes the pass reread the title and adapter.
        this.updateRegistration(2, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x4;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }


}
