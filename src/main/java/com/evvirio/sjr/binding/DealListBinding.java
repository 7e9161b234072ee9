/*
 * Keeps a deal-record list screen in step with a DealRecordViewModel. The view model's titleBar
 * goes to the included title, and its offerAdapter supplies the RecyclerView's items and item
 * binding plus the refresh layout's delegate, header and load-more flag. Callbacks from the title
 * binding, the adapter, the view model and the item list set bits in dirtyFlags. executeBindings
 * applies only what those bits touch, moving its observers to whichever adapter and list are
 * current.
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
import com.evvirio.sjr.product.stock.DealRecordViewModel;

import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter.ItemViewArg;
import me.tatarka.bindingcollectionadapter.LayoutManagers;
import me.tatarka.bindingcollectionadapter.factories.BindingRecyclerViewAdapterFactory;

public class DealListBinding extends android.databinding.ViewDataBinding   {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    public final CommonViewTitleBinding commonTitle;
    public final BGARefreshLayout refreshLayout;
    private final LinearLayout rootLayout;
    private final RecyclerView recyclerView;
    private DealRecordViewModel viewModel;
    /**
     * The bits are 0x1 title binding, 0x2 offerAdapter object, 0x4 viewModel, 0x8 items or adapter
     * field 9, 0x10 field 12, 0x20 field 14, 0x40 field 8, and 0x80 set by invalidateAll. The
     * initial -1 is overwritten in the constructor.
     */
    private long dirtyFlags = -1L;

    public DealListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 4);

        // The indexes are 0 root, 1 refresh layout, 2 list and 3 the included title. The 4 passed
        // to super gives four observable slots.
        Object[] fields = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        rootLayout = (LinearLayout) fields[0];
        rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) fields[2];
        this.recyclerView.setTag(null);
        refreshLayout =(BGARefreshLayout)fields[1];
        this.refreshLayout.setTag(null);
        commonTitle =(CommonViewTitleBinding)fields[3];
        setContainedBinding(commonTitle);
        setRootTag(root);
        // Runs last, because it uses commonTitle and schedules the first full pass.
        invalidateAll();
    }

    public static DealListBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {


        // Only a root tagged with this layout's marker is accepted. Any other tag, including null,
        // throws.
        if (!"layout/product_activity_deal_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DealListBinding(bindingComponent, view);

    }


    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        // The common_view_title layout is included as binding index 3 under root index 0.
        sIncludes.setIncludes(0, new String[]{"common_view_title"}, new int[]{3}, new int[]{R.layout.common_view_title});
        sViewsWithIds = null;;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration calls: 1 offerAdapter, 2 viewModel and 3 items, with
        // 0 for the title binding. A true return requests a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeCommonTitle((CommonViewTitleBinding) object, fieldId);
            case 1 :
                return onChangeViewModelOfferAdapter((PagedListViewModel) object, fieldId);
            case 2 :
                return onChangeViewModel((DealRecordViewModel) object, fieldId);
            case 3 :
                return onChangeItems((android.databinding.ObservableList) object, fieldId);
            default:
                return false;
        }
    }
    /**
     * Field 0 on the list sets 0x8, which makes the next pass reread the items and reapply the
     * RecyclerView adapter.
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
     * Each property id maps to its own bit, so only its dependents rerun. For example, 14 sets
     * 0x20, which only 0xa6 contains, so just the load-more flag is reread and reapplied. Field 0
     * sets 0x2, which is in every adapter mask.
     */
    private boolean onChangeViewModelOfferAdapter(PagedListViewModel ViewModelOfferAdapter, int fieldId) {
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
     * The 0x1 bit is not tested by executeBindings, but the pass it triggers still ends with
     * executeBindingsOn(commonTitle).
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
     * Only field 0 counts, so other view-model property ids return false.
     */
    private boolean onChangeViewModel(DealRecordViewModel ViewModel, int fieldId) {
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
        // The bits are taken and cleared under the lock, so any change made during the pass is
        // kept for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PagedListViewModel viewModelOfferAdapter = null;
        DealRecordViewModel viewModel = this.viewModel;
        boolean viewModelOfferAdapterHasMore = false;
        android.databinding.ObservableList viewModelOfferAdapterItems = null;
        ItemViewArg viewModelOfferAdapterItemBinding = null;
        BGARefreshViewHolder viewModelOfferAdapterRefreshViewHolder = null;
        Title viewModelTitleBar = null;




        // Any bit except the title-only 0x1 enters this block.
        if ((dirtyFlags & 0xfeL) != 0) {

            if ((dirtyFlags & 0x84L) != 0 && viewModel != null) {
                // read viewModel.titleBar
                viewModelTitleBar = viewModel.titleBar;
            }


            // offerAdapter is read whenever the block runs, so slot 1 is re-registered each time,
            // and it becomes null when viewModel is null.
            if (viewModel != null) {
                // read viewModel.offerAdapter
                viewModelOfferAdapter = viewModel.offerAdapter;
            }
            updateRegistration(1, viewModelOfferAdapter);


            if ((dirtyFlags & 0x96L) != 0 && viewModelOfferAdapter != null) {
                // read viewModel.offerAdapter.refreshViewHolder
                viewModelOfferAdapterRefreshViewHolder = viewModelOfferAdapter.getRefreshViewHolder();
            }

            if ((dirtyFlags & 0xa6L) != 0 && viewModelOfferAdapter != null) {
                // read viewModel.offerAdapter.hasMore
                viewModelOfferAdapterHasMore = viewModelOfferAdapter.isHasMore();
            }

            // Items and item binding are reread for a view-model or adapter change, a list change,
            // field 8, or the first pass.
            if ((dirtyFlags & 0xceL) != 0) {

                    if (viewModelOfferAdapter != null) {
                        // read viewModel.offerAdapter.items
                        viewModelOfferAdapterItems = viewModelOfferAdapter.getItems();
                        // read viewModel.offerAdapter.itemBinding
                        viewModelOfferAdapterItemBinding = viewModelOfferAdapter.getItemBinding();
                    }
                    // Re-registering slot 3 drops the observer from any list the adapter no longer
                    // returns.
                    updateRegistration(3, viewModelOfferAdapterItems);
            }
        }
        // 0x80 comes only from invalidateAll, so the linear layout manager is installed on the
        // first pass.
        if ((dirtyFlags & 0x80L) != 0) {

            BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0xceL) != 0) {

            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelOfferAdapterItemBinding, viewModelOfferAdapterItems, (BindingRecyclerViewAdapterFactory) null,
                    (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        // This runs for an adapter swap, a view-model change or the first pass. When there is no
        // adapter, null is passed and the delegate is cleared.
        if ((dirtyFlags & 0x86L) != 0) {

            this.refreshLayout.setDelegate(viewModelOfferAdapter);
        }
        if ((dirtyFlags & 0x96L) != 0) {

            this.refreshLayout.setRefreshViewHolder(viewModelOfferAdapterRefreshViewHolder);
        }
        if ((dirtyFlags & 0xa6L) != 0) {

            this.refreshLayout.setIsShowLoadingMoreView(viewModelOfferAdapterHasMore);
        }
        // This is null when there is no view model, which clears the title.
        if ((dirtyFlags & 0x84L) != 0) {

            this.commonTitle.setTitle(viewModelTitleBar);
        }
        executeBindingsOn(commonTitle);
    }

    /**
     * Overwrites all flags with 0x80, which every mask includes, and also invalidates the title
     * binding.
     */
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x80L;
        }
        commonTitle.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true while this binding or the title binding still has bits pending.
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
        // Variable id 3 is the view model. Any other id returns false.
        switch(variableId) {
            case 3 :
                setViewModel((DealRecordViewModel) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(DealRecordViewModel viewModel) {
        // The old view model's observer is released and the new one is observed. Then 0x4 makes
        // the next pass reread titleBar and offerAdapter.
        this.updateRegistration(2, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x4;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }


}
