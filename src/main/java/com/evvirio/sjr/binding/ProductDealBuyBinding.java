/*
 * Keeps a trading screen's views and a BuyViewModel in step in both directions. onFieldChange
 * sends each observable change to a per-field helper that ORs one bit into dirtyFlags and returns
 * true, which makes the base class schedule executeBindings. executeBindings re-reads only the
 * view model fields whose bits are set and writes them to the matching views. The reverse path
 * runs through four InverseBindingListener fields, which copy edited text back into view model
 * fields, and through ten small OnClickListener classes, which forward taps to view model methods.
 * Observer callbacks and the rebind pass share dirtyFlags and touch it only while holding this
 * object's lock.
 */
package com.evvirio.sjr.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.adapters.list.PagedListViewModel;
import com.evvirio.sjr.adapters.list.TextColorBinder;
import com.evvirio.sjr.bean.stock.DealBusinessDetail;
import com.evvirio.sjr.product.stock.BuyViewModel;

import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter.ItemViewArg;
import me.tatarka.bindingcollectionadapter.LayoutManagers;
import me.tatarka.bindingcollectionadapter.factories.BindingRecyclerViewAdapterFactory;

/**
 * Binding for the product_frgm_deal_buy layout. It keeps BuyViewModel observables and the views in
 * step in both directions. Observable changes set bits in dirtyFlags, and executeBindings() rebinds only the
 * views whose bits are set.
 */
public class ProductDealBuyBinding extends ViewDataBinding {

    /**
     * The layout has no included layouts, so mapBindings gets null here.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that have no binding expression to their slot in the bindings array; the
     * static block fills it.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Public views can be reached by callers holding the binding; the private ones are written
     * only by executeBindings.
     */
    public final TextView btnMax;
    public final TextView tvPlaceholder;

    public final EditText etBuyPrice;
    public final TextView btnSubmit;
    private final ScrollView svRoot;
    private final TextView tvStockCode;
    private final TextView btnTrade;
    private final TextView btnCancel;
    private final TextView tvStockName;
    private final TextView btnConfirm;
    private final TextView btnToggle;
    private final TextView tvLabel;
    private final EditText etSellPrice;
    private final TextView tvTitle;
    private final RecyclerView rvBuyList;
    private final TextView btnChart;
    private final RelativeLayout layoutOrder;
    private final RecyclerView rvSellList;
    private final TextView tvBalance;
    private final TextView tvMarketValue;
    private final LinearLayout llBuy;
    private final TextView tvHint;
    private final LinearLayout llSell;
    private final EditText etQuantity;
    private final View divider;
    public final EditText etUnit;

    static {
        // The view with id tv1 is found by id rather than by binding tag and goes into slot 25,
        // the last of the 26 slots, which the constructor assigns to tvPlaceholder.
        sViewsWithIds.put(R.id.tv1, 25);
    }

    /**
     * Source of every bound value; null until setViewModel runs, so each read in executeBindings
     * and in the inverse callbacks checks it first.
     */
    private BuyViewModel viewModel;
    /**
     * One cached instance per listener type, created the first time executeBindings needs it;
     * later passes re-point it through setValue instead of building a new one.
     */
    private ProductDealBuyBinding.SubmitClickListener submitListener;
    private ProductDealBuyBinding.TradeClickListener tradeListener;
    private ProductDealBuyBinding.CancelClickListener cancelListener;
    private ProductDealBuyBinding.ConfirmClickListener confirmListener;
    private ProductDealBuyBinding.ToggleClickListener toggleListener;
    private ProductDealBuyBinding.ChartClickListener chartListener;
    private ProductDealBuyBinding.OrderClickListener orderListener;
    private ProductDealBuyBinding.MaxClickListener maxListener;
    private ProductDealBuyBinding.BuyAllClickListener buyAllListener;
    private ProductDealBuyBinding.RefreshClickListener refreshListener;
    /**
     * Pushes text typed into etBuyPrice into viewModel.quantity, the reverse of the
     * quantity-to-etBuyPrice binding in executeBindings(). Does nothing while the view model or that field is
     * null.
     */
    private android.databinding.InverseBindingListener priceCallback = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String etBuyPriceText = android.databinding.adapters.TextViewBindingAdapter.getTextString(etBuyPrice);
            BuyViewModel viewModelIsNull = viewModel;
            boolean viewModelJavaLangObjectNull = (viewModelIsNull) != (null);

            if (viewModelJavaLangObjectNull) {
                android.databinding.ObservableField<String> quantityIsNull = viewModelIsNull.quantity;
                boolean quantityJavaLangObjectNull = (quantityIsNull) != (null);
                if (quantityJavaLangObjectNull) {
                    // Setting the field fires its change callback, which sets bit 0x200, so the
                    // next pass writes this same text back into etBuyPrice.
                    quantityIsNull.set(etBuyPriceText);
                }
            }
        }
    };
    /**
     * Copies etSellPrice's text into viewModel.password, the reverse of the
     * password-to-etSellPrice text binding; it does nothing while the view model or that field is
     * null.
     */
    private android.databinding.InverseBindingListener codeCallback = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String etSellPriceText = android.databinding.adapters.TextViewBindingAdapter.getTextString(etSellPrice);
            BuyViewModel viewModelIsNull = viewModel;
            boolean viewModelJavaLangObjectNull = (viewModelIsNull) != (null);

            if (viewModelJavaLangObjectNull) {
                android.databinding.ObservableField<String> passwordIsNull = viewModelIsNull.password;
                boolean passwordJavaLangObjectNull = (passwordIsNull) != (null);
                if (passwordJavaLangObjectNull) {
                    passwordIsNull.set(etSellPriceText);
                }
            }
        }
    };
    /**
     * Copies etQuantity's text into viewModel.contractNo, the reverse of the
     * contractNo-to-etQuantity text binding; it does nothing while the view model or that field is
     * null.
     */
    private android.databinding.InverseBindingListener quantityCallback = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String etQuantityText = android.databinding.adapters.TextViewBindingAdapter.getTextString(etQuantity);
            BuyViewModel viewModelIsNull = viewModel;
            boolean viewModelJavaLangObjectNull = (viewModelIsNull) != (null);

            if (viewModelJavaLangObjectNull) {
                android.databinding.ObservableField<String> contractNoIsNull = viewModelIsNull.contractNo;
                boolean contractNoJavaLangObjectNull = (contractNoIsNull) != (null);
                if (contractNoJavaLangObjectNull) {
                    contractNoIsNull.set(etQuantityText);
                }
            }
        }
    };
    /**
     * Copies etUnit's text into viewModel.price, the reverse of the price-to-etUnit text binding;
     * it does nothing while the view model or that field is null.
     */
    private android.databinding.InverseBindingListener unitCallback = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String etUnitText = android.databinding.adapters.TextViewBindingAdapter.getTextString(etUnit);
            BuyViewModel viewModelIsNull = viewModel;
            boolean viewModelJavaLangObjectNull = (viewModelIsNull) != (null);
            if (viewModelJavaLangObjectNull) {
                android.databinding.ObservableField<String> priceIsNull = viewModelIsNull.price;
                boolean priceJavaLangObjectNull = (priceIsNull) != (null);
                if (priceJavaLangObjectNull) {
                    priceIsNull.set(etUnitText);
                }
            }
        }
    };

    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work before the constructor's
     * invalidateAll() narrows it to the full-rebind bit.
     */
    private long dirtyFlags = -1L;

    /**
     * Passes 19 as the number of observable slots, matching local field ids 0 to 18 used by
     * onFieldChange and updateRegistration. mapBindings walks the inflated tree and fills 26
     * slots, indices 0 to 25, by binding tag or through sViewsWithIds.
     */
    public ProductDealBuyBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 19);
        final Object[] bindings = mapBindings(bindingComponent, view, 26, sIncludes, sViewsWithIds);
        this.etBuyPrice = (EditText) bindings[14];
        // The tag was only needed to find the view during mapping, so it is cleared; each bound
        // view below gets the same treatment.
        this.etBuyPrice.setTag(null);
        this.btnSubmit = (TextView) bindings[2];
        this.btnSubmit.setTag(null);
        this.svRoot = (ScrollView) bindings[0];
        this.svRoot.setTag(null);
        this.tvStockCode = (TextView) bindings[1];
        this.tvStockCode.setTag(null);
        this.btnTrade = (TextView) bindings[11];
        this.btnTrade.setTag(null);
        this.btnCancel = (TextView) bindings[12];
        this.btnCancel.setTag(null);
        this.tvStockName = (TextView) bindings[13];
        this.tvStockName.setTag(null);
        this.btnConfirm = (TextView) bindings[15];
        this.btnConfirm.setTag(null);
        this.btnToggle = (TextView) bindings[16];
        this.btnToggle.setTag(null);
        this.tvLabel = (TextView) bindings[17];
        this.tvLabel.setTag(null);
        this.etSellPrice = (EditText) bindings[18];
        this.etSellPrice.setTag(null);
        this.tvTitle = (TextView) bindings[20];
        this.tvTitle.setTag(null);
        this.rvBuyList = (RecyclerView) bindings[21];
        this.rvBuyList.setTag(null);
        this.btnChart = (TextView) bindings[22];
        this.btnChart.setTag(null);
        this.layoutOrder = (RelativeLayout) bindings[23];
        this.layoutOrder.setTag(null);
        this.rvSellList = (RecyclerView) bindings[24];
        this.rvSellList.setTag(null);
        this.tvBalance = (TextView) bindings[3];
        this.tvBalance.setTag(null);
        this.tvMarketValue = (TextView) bindings[4];
        this.tvMarketValue.setTag(null);
        this.llBuy = (LinearLayout) bindings[5];
        this.llBuy.setTag(null);
        this.tvHint = (TextView) bindings[6];
        this.tvHint.setTag(null);
        this.llSell = (LinearLayout) bindings[7];
        this.llSell.setTag(null);
        this.etQuantity = (EditText) bindings[8];
        this.etQuantity.setTag(null);
        this.divider = (View) bindings[9];
        this.divider.setTag(null);
        this.etUnit = (EditText) bindings[10];
        this.etUnit.setTag(null);
        this.btnMax = (TextView) bindings[19];
        this.btnMax.setTag(null);
        // Taken from slot 25, the view mapped by id rather than by tag; its tag is left unchanged.
        this.tvPlaceholder = (TextView) bindings[25];
        // Stores this binding on the root view so the root can later be mapped back to this
        // binding.
        setRootTag(view);
        // Sets the full-rebind bit and schedules the first executeBindings pass, so every view
        // gets its initial value.
        invalidateAll();
    }

    /**
     * Returns a new binding only when the root view carries this layout's tag. Any other view,
     * including one with no tag, throws a RuntimeException that names the tag it found.
     */
    public static ProductDealBuyBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/product_frgm_deal_buy_0".equals(view.getTag())) {
            return new ProductDealBuyBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that writers use, so a bit set on another thread is
        // seen.
        synchronized (this) {
            return (dirtyFlags) != (0L);
        }
    }

    /**
     * Replaces the flags with the single full-rebind bit 0x200000 instead of OR-ing. Every mask
     * tested in executeBindings() includes that bit, so this one bit re-runs every block.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x200000L;
        }
        // Only schedules the pass; the rebind itself happens later in executeBindings.
        requestRebind();
    }

    /**
     * Slot 0 watches viewModel.contractVisible. Field id 0 means the whole value changed and sets
     * bit 0x1, which is covered by the 0x200801 mask that drives the llSell and divider
     * visibility. Any other field id is ignored and returns false, so no rebind is scheduled.
     */
    private boolean onChangeShowPanel(android.databinding.ObservableField<Boolean> ShowPanel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 4 watches the sell list's item list. Any change with field id 0 sets 0x10, which lies
     * in the 0x280812 mask, so rvSellList's adapter is reset.
     */
    private boolean onChangeSellListItems(android.databinding.ObservableList<android.databinding.Observable> SellListItems, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1 watches viewModel.intentAdapter. Field 0 sets 0x2, field 8 sets 0x80000, and field 9
     * sets the same 0x10 bit as an item-list change. All three bits lie in 0x280812, so any of
     * them re-reads getItems and getItemBinding and resets rvSellList's adapter.
     */
    private boolean onChangeSellList(PagedListViewModel SellList, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            case 8: {
                synchronized (this) {
                    dirtyFlags |= 0x80000L;
                }
                return true;
            }
            case 9: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 5 watches the DealBusinessDetail object currently held in businessDetail, not the field
     * that holds it. A change inside that object sets 0x20, so gqdm, kyje and gqmc are re-read
     * under the 0x240820 mask.
     */
    private boolean onChangeDetailBean(DealBusinessDetail DetailBean, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 11 watches the view model itself. A whole-object change sets 0x800, which appears in
     * every field-reading mask of executeBindings, so every field is re-read and re-registered.
     */
    private boolean onChangeViewModel(BuyViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 2 watches viewModel.password; bit 0x4 refreshes etSellPrice's text.
     */
    private boolean onChangePassword(android.databinding.ObservableField<String> Password, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 15 watches the buy list's item list; bit 0x8000 lies in the 0x308c00 mask, so
     * rvBuyList's adapter is reset.
     */
    private boolean onChangeBuyListItems(android.databinding.ObservableList<android.databinding.Observable> BuyListItems, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 10 watches viewModel.offerAdapter and works like onChangeSellList with its own bits:
     * field 0 sets 0x400, field 8 sets 0x100000, and field 9 sets 0x8000, shared with item-list
     * changes. All three lie in 0x308c00.
     */
    private boolean onChangeBuyList(PagedListViewModel BuyList, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x400L;
                }
                return true;
            }
            case 8: {
                synchronized (this) {
                    dirtyFlags |= 0x100000L;
                }
                return true;
            }
            case 9: {
                synchronized (this) {
                    dirtyFlags |= 0x8000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 3 watches viewModel.contractNo; bit 0x8 refreshes etQuantity's text.
     */
    private boolean onChangeContractNo(android.databinding.ObservableField<String> ContractNo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 6 watches viewModel.maxQuantity; bit 0x40 refreshes tvLabel's text.
     */
    private boolean onChangeMaxQuantity(android.databinding.ObservableField<String> MaxQuantity, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 7 watches viewModel.moreOffers; bit 0x80 recomputes btnChart's visibility.
     */
    private boolean onChangeMoreOffers(android.databinding.ObservableField<Boolean> MoreOffers, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 8 watches viewModel.typeSelectEnabled; bit 0x100 recomputes tvHint's text color.
     */
    private boolean onChangeTypeSelectEnabled(android.databinding.ObservableField<Boolean> TypeSelectEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 9 watches viewModel.quantity; bit 0x200 refreshes etBuyPrice's text.
     */
    private boolean onChangeQuantity(android.databinding.ObservableField<String> Quantity, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 12 watches viewModel.priceHint; bit 0x1000 refreshes tvStockName's text.
     */
    private boolean onChangeHint(android.databinding.ObservableField<String> Hint, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 13 watches viewModel.priceEnabled; bit 0x2000 updates etUnit's enabled state and its
     * text color together.
     */
    private boolean onChangePriceEnabled(android.databinding.ObservableField<Boolean> PriceEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 14 watches viewModel.buyButtonText; bit 0x4000 refreshes tvHint's text.
     */
    private boolean onChangeButtonText(android.databinding.ObservableField<String> ButtonText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 16 watches viewModel.quantityEnabled; bit 0x10000 updates etQuantity's enabled state
     * and its text color together.
     */
    private boolean onChangeQuantityEnabled(android.databinding.ObservableField<Boolean> QuantityEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x10000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 17 watches viewModel.price; bit 0x20000 refreshes etUnit's text.
     */
    private boolean onChangePrice(android.databinding.ObservableField<String> Price, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x20000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 18 watches viewModel.businessDetail. Bit 0x40000 re-reads the detail object and moves
     * slot 5 onto whichever object the field now holds.
     */
    private boolean onChangeBuyDetail(android.databinding.ObservableField<DealBusinessDetail> BuyDetail, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x40000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Moves slot 11 onto the new model, which drops the observer on the old one, then stores the
     * model and sets 0x800 so every field-reading block runs. Null is accepted: reads then give
     * null text and false flags, panels are hidden, and all click listeners are removed.
     */
    public void setViewModel(BuyViewModel ViewModel) {
        updateRegistration(11, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x800L;
        }
        // Tells observers of this binding that variable 3 changed; 3 is the same id that
        // setVariable accepts.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((BuyViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeShowPanel((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 1:
                return onChangeSellList((PagedListViewModel) object, fieldId);
            case 2:
                return onChangePassword((android.databinding.ObservableField<String>) object, fieldId);
            case 3:
                return onChangeContractNo((android.databinding.ObservableField<String>) object, fieldId);
            case 4:
                return onChangeSellListItems((android.databinding.ObservableList<android.databinding.Observable>) object, fieldId);
            case 5:
                return onChangeDetailBean((DealBusinessDetail) object, fieldId);
            case 6:
                return onChangeMaxQuantity((android.databinding.ObservableField<String>) object, fieldId);
            case 7:
                return onChangeMoreOffers((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 8:
                return onChangeTypeSelectEnabled((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 9:
                return onChangeQuantity((android.databinding.ObservableField<String>) object, fieldId);
            case 10:
                return onChangeBuyList((PagedListViewModel) object, fieldId);
            case 11:
                return onChangeViewModel((BuyViewModel) object, fieldId);
            case 12:
                return onChangeHint((android.databinding.ObservableField<String>) object, fieldId);
            case 13:
                return onChangePriceEnabled((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 14:
                return onChangeButtonText((android.databinding.ObservableField<String>) object, fieldId);
            case 15:
                return onChangeBuyListItems((android.databinding.ObservableList<android.databinding.Observable>) object, fieldId);
            case 16:
                return onChangeQuantityEnabled((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 17:
                return onChangePrice((android.databinding.ObservableField<String>) object, fieldId);
            case 18:
                return onChangeBuyDetail((android.databinding.ObservableField<DealBusinessDetail>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshots the flags and zeroes the field under the lock. A change that arrives during
        // this pass then sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Each block below fills only the locals its mask covers, and each view write is guarded
        // by that same mask, so a default null, false or zero never reaches a view whose bit is
        // clear.
        android.databinding.ObservableField<Boolean> viewModelShowPanel = null;
        String maxQuantityValue = null;
        String passwordValue = null;
        BuyViewModel viewModel = this.viewModel;
        String contractNoValue = null;
        ChartClickListener chartClick = null;
        ItemViewArg buyListItemBinding = null;
        OrderClickListener orderClick = null;
        int showPanelVisibility = 0;
        MaxClickListener maxClick = null;
        BuyAllClickListener buyAllClick = null;
        RefreshClickListener refreshClick = null;
        android.databinding.ObservableList buyListItems;
        int tvHintTextColor;
        ItemViewArg sellListItemBinding;
        boolean priceEnabled;
        ToggleClickListener toggleClick;
        int btnChartVisibility;
        ConfirmClickListener confirmClick;
        CancelClickListener cancelClick;
        boolean quantityEnabled;
        SubmitClickListener submitClick;
        String gqdm;
        int etUnitTextColor;
        String hintValue;
        String buttonTextValue;
        android.databinding.ObservableList sellListItems;
        int etQuantityTextColor;
        String gqmc;
        String quantityValue;
        String priceValue;
        String kyje;
        TradeClickListener tradeClick;
        // 0x3fffff covers bits 0 to 21, every bit an observer or the full-rebind path can set.
        // When none is set, the else branch resets all locals and no view write below can run.
        if ((dirtyFlags & 0x3fffffL) != 0L) {
            // Example: a pass caused only by setViewModel has flags 0x800. Since 0x800 & 0x200801
            // is nonzero, contractVisible is re-read and re-registered.
            if ((dirtyFlags & 0x200801L) != 0L) {
                if (viewModel != null) {
                    viewModelShowPanel = viewModel.contractVisible;
                }
                // Registering even a null field clears whatever slot 0 watched before, so a field
                // of the previous view model no longer triggers rebinds.
                updateRegistration(0, viewModelShowPanel);
                // safeUnbox turns a null field or a null value into false, so a missing flag hides
                // llSell and divider.
                boolean showPanel = safeUnbox(viewModelShowPanel != null ? viewModelShowPanel.get() : null);
                if ((dirtyFlags & 0x200801L) != 0L) {
                    // Records in the local copy of the flags which side of the condition was
                    // taken.
                    if (showPanel) {
                        dirtyFlags |= 0x80000000L;
                    } else {
                        dirtyFlags |= 0x40000000L;
                    }
                }
                // GONE removes the views from layout, not just from sight.
                showPanelVisibility = showPanel ? View.VISIBLE : View.GONE;
            }
            // Listeners are bound only to a non-null model. With no model, the else branch and the
            // initial nulls leave all ten click locals null, which removes clicks from every one
            // of those views.
            if ((dirtyFlags & 0x200800L) != 0L && viewModel != null) {
                // The cached instance is created once; setValue then points it at the current
                // model and returns the instance, because the model is non-null here.
                submitClick = (submitListener == null
                        ? (submitListener = new SubmitClickListener()) : submitListener).setValue(viewModel);
                tradeClick = (tradeListener == null
                        ? (tradeListener = new TradeClickListener()) : tradeListener).setValue(viewModel);
                cancelClick = (cancelListener == null
                        ? (cancelListener = new CancelClickListener()) : cancelListener).setValue(viewModel);
                confirmClick = (confirmListener == null
                        ? (confirmListener = new ConfirmClickListener()) : confirmListener).setValue(viewModel);
                toggleClick = (toggleListener == null
                        ? (toggleListener = new ToggleClickListener()) : toggleListener).setValue(viewModel);
                chartClick = (chartListener == null
                        ? (chartListener = new ChartClickListener()) : chartListener).setValue(viewModel);
                orderClick = (orderListener == null
                        ? (orderListener = new OrderClickListener()) : orderListener).setValue(viewModel);
                maxClick = (maxListener == null
                        ? (maxListener = new MaxClickListener()) : maxListener).setValue(viewModel);
                buyAllClick = (buyAllListener == null
                        ? (buyAllListener = new BuyAllClickListener()) : buyAllListener).setValue(viewModel);
                refreshClick = (refreshListener == null
                        ? (refreshListener = new RefreshClickListener()) : refreshListener).setValue(viewModel);
            } else {
                tradeClick = null;
                submitClick = null;
                cancelClick = null;
                confirmClick = null;
                toggleClick = null;
            }
            // 0x280812 combines the full-rebind bit, the view model, intentAdapter's bits 0x2 and
            // 0x80000, and its item list bit 0x10.
            if ((dirtyFlags & 0x280812L) != 0L) {
                PagedListViewModel viewModelSellList = null;
                if (viewModel != null) {
                    viewModelSellList = viewModel.intentAdapter;
                }
                updateRegistration(1, viewModelSellList);
                if (viewModelSellList != null) {
                    // Items and item binding come from the same adapter object, so rvSellList's
                    // adapter is built from a matching pair.
                    sellListItems = viewModelSellList.getItems();
                    sellListItemBinding = viewModelSellList.getItemBinding();
                } else {
                    sellListItemBinding = null;
                    sellListItems = null;
                }
                // Slot 4 follows the current item list; a null list clears the previous
                // registration.
                updateRegistration(4, sellListItems);
            } else {
                sellListItemBinding = null;
                sellListItems = null;
            }
            if ((dirtyFlags & 0x200804L) != 0L) {
                android.databinding.ObservableField<String> viewModelPassword = null;
                if (viewModel != null) {
                    viewModelPassword = viewModel.password;
                }
                updateRegistration(2, viewModelPassword);
                if (viewModelPassword != null) {
                    passwordValue = viewModelPassword.get();
                }
            }
            if ((dirtyFlags & 0x200808L) != 0L) {
                android.databinding.ObservableField<String> viewModelContractNo = null;
                if (viewModel != null) {
                    viewModelContractNo = viewModel.contractNo;
                }
                updateRegistration(3, viewModelContractNo);
                if (viewModelContractNo != null) {
                    contractNoValue = viewModelContractNo.get();
                }
            }
            if ((dirtyFlags & 0x200840L) != 0L) {
                android.databinding.ObservableField<String> viewModelMaxQuantity = null;
                if (viewModel != null) {
                    viewModelMaxQuantity = viewModel.maxQuantity;
                }
                updateRegistration(6, viewModelMaxQuantity);
                if (viewModelMaxQuantity != null) {
                    maxQuantityValue = viewModelMaxQuantity.get();
                }
            }
            if ((dirtyFlags & 0x200880L) != 0L) {
                android.databinding.ObservableField<Boolean> viewModelMoreOffers = null;
                if (viewModel != null) {
                    viewModelMoreOffers = viewModel.moreOffers;
                }
                updateRegistration(7, viewModelMoreOffers);
                // A null field or value counts as false, which gives btnChart GONE.
                boolean moreOffers = safeUnbox(viewModelMoreOffers != null ? viewModelMoreOffers.get() : null);
                if ((dirtyFlags & 0x200880L) != 0L) {
                    if (moreOffers) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
                btnChartVisibility = moreOffers ? View.VISIBLE : View.GONE;
            } else {
                // Zero equals View.VISIBLE, but this branch runs only when the 0x200880 bits are
                // clear, and then the visibility write below is skipped too.
                btnChartVisibility = 0;
            }
            if ((dirtyFlags & 0x200900L) != 0L) {
                android.databinding.ObservableField<Boolean> viewModelTypeSelectEnabled = null;
                if (viewModel != null) {
                    viewModelTypeSelectEnabled = viewModel.typeSelectEnabled;
                }
                updateRegistration(8, viewModelTypeSelectEnabled);
                boolean typeSelectEnabled = safeUnbox(
                        viewModelTypeSelectEnabled != null ? viewModelTypeSelectEnabled.get() : null);
                if ((dirtyFlags & 0x200900L) != 0L) {
                    if (typeSelectEnabled) {
                        dirtyFlags |= 0x20000000L;
                    } else {
                        dirtyFlags |= 0x10000000L;
                    }
                }
                // Looks up the color from resources on each pass: black when type selection is
                // enabled, gray otherwise, including when the field is null.
                tvHintTextColor = typeSelectEnabled
                        ? getColorFromResource(tvHint, R.color.text_black) : getColorFromResource(tvHint, R.color.text_gray);
            } else {
                tvHintTextColor = 0;
            }
            if ((dirtyFlags & 0x200a00L) != 0L) {
                android.databinding.ObservableField<String> viewModelQuantity = null;
                if (viewModel != null) {
                    viewModelQuantity = viewModel.quantity;
                }
                updateRegistration(9, viewModelQuantity);
                if (viewModelQuantity != null) {
                    quantityValue = viewModelQuantity.get();
                } else {
                    quantityValue = null;
                }
            } else {
                quantityValue = null;
            }
            // 0x308c00 = 0x200000 | 0x100000 | 0x8000 | 0x800 | 0x400: full rebind, offerAdapter
            // field 8, its item list, the view model, and offerAdapter itself.
            if ((dirtyFlags & 0x308c00L) != 0L) {
                PagedListViewModel viewModelBuyList = null;
                if (viewModel != null) {
                    viewModelBuyList = viewModel.offerAdapter;
                }
                updateRegistration(10, viewModelBuyList);
                if (viewModelBuyList != null) {
                    buyListItems = viewModelBuyList.getItems();
                    buyListItemBinding = viewModelBuyList.getItemBinding();
                } else {
                    buyListItemBinding = null;
                    buyListItems = null;
                }
                // Slot 15 follows the current buy item list, so swapping lists moves the observer.
                updateRegistration(15, buyListItems);
            } else {
                buyListItems = null;
            }
            if ((dirtyFlags & 0x201800L) != 0L) {
                android.databinding.ObservableField<String> viewModelHint = null;
                if (viewModel != null) {
                    viewModelHint = viewModel.priceHint;
                }
                updateRegistration(12, viewModelHint);
                if (viewModelHint != null) {
                    hintValue = viewModelHint.get();
                } else {
                    hintValue = null;
                }
            } else {
                hintValue = null;
            }
            if ((dirtyFlags & 0x202800L) != 0L) {
                android.databinding.ObservableField<Boolean> viewModelPriceEnabled = null;
                if (viewModel != null) {
                    viewModelPriceEnabled = viewModel.priceEnabled;
                }
                updateRegistration(13, viewModelPriceEnabled);
                // A null flag becomes false, which leaves etUnit disabled and gray.
                priceEnabled = safeUnbox(viewModelPriceEnabled != null ? viewModelPriceEnabled.get() : null);
                if ((dirtyFlags & 0x202800L) != 0L) {
                    if (priceEnabled) {
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
                etUnitTextColor = priceEnabled
                        ? getColorFromResource(etUnit, R.color.text_black) : getColorFromResource(etUnit, R.color.text_gray);
            } else {
                priceEnabled = false;
                etUnitTextColor = 0;
            }
            if ((dirtyFlags & 0x204800L) != 0L) {
                android.databinding.ObservableField<String> viewModelButtonText = null;
                if (viewModel != null) {
                    viewModelButtonText = viewModel.buyButtonText;
                }
                updateRegistration(14, viewModelButtonText);
                if (viewModelButtonText != null) {
                    buttonTextValue = viewModelButtonText.get();
                } else {
                    buttonTextValue = null;
                }
            } else {
                buttonTextValue = null;
            }
            if ((dirtyFlags & 0x210800L) != 0L) {
                android.databinding.ObservableField<Boolean> viewModelQuantityEnabled = null;
                if (viewModel != null) {
                    viewModelQuantityEnabled = viewModel.quantityEnabled;
                }
                updateRegistration(16, viewModelQuantityEnabled);
                // A null flag becomes false, which leaves etQuantity disabled and gray.
                quantityEnabled = safeUnbox(
                        viewModelQuantityEnabled != null ? viewModelQuantityEnabled.get() : null);
                if ((dirtyFlags & 0x210800L) != 0L) {
                    if (quantityEnabled) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
                etQuantityTextColor = quantityEnabled
                        ? getColorFromResource(etQuantity, R.color.text_black) : getColorFromResource(etQuantity, R.color.text_gray);
            } else {
                quantityEnabled = false;
                etQuantityTextColor = 0;
            }
            if ((dirtyFlags & 0x220800L) != 0L) {
                android.databinding.ObservableField<String> viewModelPrice = null;
                if (viewModel != null) {
                    viewModelPrice = viewModel.price;
                }
                updateRegistration(17, viewModelPrice);
                if (viewModelPrice != null) {
                    priceValue = viewModelPrice.get();
                } else {
                    priceValue = null;
                }
            } else {
                priceValue = null;
            }
            if ((dirtyFlags & 0x240820L) != 0L) {
                android.databinding.ObservableField<DealBusinessDetail> viewModelBuyDetail = null;
                if (viewModel != null) {
                    viewModelBuyDetail = viewModel.businessDetail;
                }
                // Slot 18 watches the field and slot 5 then watches the object it holds, so both
                // swapping the DealBusinessDetail and a change inside it reach this block.
                updateRegistration(18, viewModelBuyDetail);
                DealBusinessDetail detail;
                if (viewModelBuyDetail != null) {
                    detail = viewModelBuyDetail.get();
                } else {
                    detail = null;
                }
                // Moving slot 5 onto the current object on every pass drops the observer on any
                // earlier detail object.
                updateRegistration(5, detail);
                if (detail != null) {
                    // These three values go to tvBalance, tvStockCode and tvMarketValue below;
                    // with no detail, all three become null and the views are cleared.
                    gqdm = detail.getGQDM();
                    kyje = detail.getKYJE();
                    gqmc = detail.getGQMC();
                } else {
                    kyje = null;
                    gqdm = null;
                    gqmc = null;
                }
            } else {
                kyje = null;
                gqdm = null;
                gqmc = null;
            }
        } else {
            // Reached only when no bit in 0x3fffff is set. Every mask below lies inside it, so
            // none of these defaults is written to a view.
            refreshClick = null;
            hintValue = null;
            gqmc = null;
            buyAllClick = null;
            maxClick = null;
            showPanelVisibility = 0;
            orderClick = null;
            buyListItemBinding = null;
            buyListItems = null;
            priceValue = null;
            chartClick = null;
            gqdm = null;
            etUnitTextColor = 0;
            sellListItemBinding = null;
            contractNoValue = null;
            priceEnabled = false;
            toggleClick = null;
            btnChartVisibility = 0;
            passwordValue = null;
            confirmClick = null;
            quantityValue = null;
            kyje = null;
            buttonTextValue = null;
            cancelClick = null;
            quantityEnabled = false;
            maxQuantityValue = null;
            sellListItems = null;
            tvHintTextColor = 0;
            tradeClick = null;
            etQuantityTextColor = 0;
            submitClick = null;
        }
        // Writes quantity into etBuyPrice; together with priceCallback, this makes a two-way pair.
        if ((dirtyFlags & 0x200a00L) != 0L) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etBuyPrice, quantityValue);
        }
        // Only the full-rebind bit opens this block, so the four text watchers and both linear
        // layout managers are installed once per invalidateAll, not on every field change.
        if ((dirtyFlags & 0x200000L) != 0L) {
            // Installs a watcher whose only active hook is priceCallback, which runs when the text
            // changes; the other three watchers below pair each EditText with its own callback in
            // the same way.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etBuyPrice, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null,
                    (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, priceCallback);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSellPrice, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null,
                    (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, codeCallback);
            BindingRecyclerViewAdapters.setLayoutManager(this.rvBuyList, LayoutManagers.linear());
            BindingRecyclerViewAdapters.setLayoutManager(this.rvSellList, LayoutManagers.linear());
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etQuantity, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null,
                    (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, quantityCallback);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etUnit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null,
                    (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, unitCallback);
        }
        // Gives each of the ten click views its listener, or null, in one pass; null removes any
        // earlier listener once the model is gone.
        if ((dirtyFlags & 0x200800L) != 0L) {
            this.btnSubmit.setOnClickListener(tradeClick);
            this.btnTrade.setOnClickListener(confirmClick);
            this.btnCancel.setOnClickListener(buyAllClick);
            this.btnConfirm.setOnClickListener(maxClick);
            this.btnToggle.setOnClickListener(cancelClick);
            this.tvTitle.setOnClickListener(orderClick);
            this.btnChart.setOnClickListener(submitClick);
            this.layoutOrder.setOnClickListener(refreshClick);
            this.llBuy.setOnClickListener(chartClick);
            this.btnMax.setOnClickListener(toggleClick);
        }
        if ((dirtyFlags & 0x240820L) != 0L) {
            // tvStockCode gets its text through TextColorBinder.setFormattedText, while tvBalance
            // and tvMarketValue get plain text.
            TextColorBinder.setFormattedText(this.tvStockCode, kyje);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvBalance, gqdm);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMarketValue, gqmc);
        }
        if ((dirtyFlags & 0x201800L) != 0L) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStockName, hintValue);
        }
        if ((dirtyFlags & 0x200840L) != 0L) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabel, maxQuantityValue);
        }
        if ((dirtyFlags & 0x200804L) != 0L) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etSellPrice, passwordValue);
        }
        if ((dirtyFlags & 0x308c00L) != 0L) {
            // The adapter is set with no factory, item id provider or view holder factory, so the
            // library's defaults are used for each.
            BindingRecyclerViewAdapters.setAdapter(this.rvBuyList, buyListItemBinding, buyListItems,
                    (BindingRecyclerViewAdapterFactory) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0x200880L) != 0L) {
            this.btnChart.setVisibility(btnChartVisibility);
        }
        if ((dirtyFlags & 0x280812L) != 0L) {
            BindingRecyclerViewAdapters.setAdapter(this.rvSellList, sellListItemBinding, sellListItems,
                    (BindingRecyclerViewAdapterFactory) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0x204800L) != 0L) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvHint, buttonTextValue);
        }
        if ((dirtyFlags & 0x200900L) != 0L) {
            this.tvHint.setTextColor(tvHintTextColor);
        }
        // llSell and divider share one visibility value, so they always appear or disappear
        // together.
        if ((dirtyFlags & 0x200801L) != 0L) {
            this.llSell.setVisibility(showPanelVisibility);
            this.divider.setVisibility(showPanelVisibility);
        }
        if ((dirtyFlags & 0x210800L) != 0L) {
            // The enabled state and the text color change together: black when enabled, gray when
            // disabled.
            this.etQuantity.setEnabled(quantityEnabled);
            this.etQuantity.setTextColor(etQuantityTextColor);
        }
        if ((dirtyFlags & 0x200808L) != 0L) {
            // Shows contractNo in etQuantity; quantityCallback writes edits back to that same
            // field.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etQuantity, contractNoValue);
        }
        if ((dirtyFlags & 0x202800L) != 0L) {
            // Same pairing as etQuantity: the enabled state follows priceEnabled, and the color is
            // black or gray to match.
            this.etUnit.setEnabled(priceEnabled);
            this.etUnit.setTextColor(etUnitTextColor);
        }
        if ((dirtyFlags & 0x220800L) != 0L) {
            // Shows price in etUnit; unitCallback writes edits back to that same field.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etUnit, priceValue);
        }
    }

    // Listener Stub Implementations

    public static class OrderClickListener implements android.view.View.OnClickListener {
        private BuyViewModel viewModel;

        /**
         * Stores the model and returns this, or null when the model is null, so the result can go
         * straight to setOnClickListener and clear the listener. The instance is reused, so
         * re-pointing it changes the target for the view that holds it.
         */
        public ProductDealBuyBinding.OrderClickListener setValue(BuyViewModel value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View v) {
            // There is no null check: in this binding, setValue is only called with a non-null
            // model, and a view receives the instance only then.
            this.viewModel.onSubmitClick(v);
        }
    }

    /**
     * Forwards each tap to showTypeDialog on the stored model; setValue follows the same
     * null-returns-null rule as the other listeners.
     */
    public static class ChartClickListener implements android.view.View.OnClickListener {
        private BuyViewModel viewModel;

        public ProductDealBuyBinding.ChartClickListener setValue(BuyViewModel value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View v) {
            this.viewModel.showTypeDialog(v);
        }
    }

    /**
     * Forwards each tap to openEntrustRecords on the model last passed to setValue.
     */
    public static class SubmitClickListener implements android.view.View.OnClickListener {
        private BuyViewModel viewModel;

        public ProductDealBuyBinding.SubmitClickListener setValue(BuyViewModel value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View v) {
            this.viewModel.openEntrustRecords(v);
        }
    }

    /**
     * Forwards each tap to increasePrice on the model last passed to setValue.
     */
    public static class BuyAllClickListener implements android.view.View.OnClickListener {
        private BuyViewModel viewModel;

        public ProductDealBuyBinding.BuyAllClickListener setValue(BuyViewModel value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View v) {
            this.viewModel.increasePrice(v);
        }
    }

    /**
     * Forwards each tap to openIntentSell on the model last passed to setValue.
     */
    public static class RefreshClickListener implements android.view.View.OnClickListener {
        private BuyViewModel viewModel;

        public ProductDealBuyBinding.RefreshClickListener setValue(BuyViewModel value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View v) {
            this.viewModel.openIntentSell(v);
        }
    }

    /**
     * Forwards each tap to enableTrading on the model last passed to setValue.
     */
    public static class TradeClickListener implements android.view.View.OnClickListener {
        private BuyViewModel viewModel;

        public ProductDealBuyBinding.TradeClickListener setValue(BuyViewModel value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View v) {
            this.viewModel.enableTrading(v);
        }
    }

    /**
     * Forwards each tap to decreaseQuantity on the model last passed to setValue.
     */
    public static class MaxClickListener implements android.view.View.OnClickListener {
        private BuyViewModel viewModel;

        public ProductDealBuyBinding.MaxClickListener setValue(BuyViewModel value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View v) {
            this.viewModel.decreaseQuantity(v);
        }
    }

    /**
     * Forwards each tap to increaseQuantity on the model last passed to setValue.
     */
    public static class CancelClickListener implements android.view.View.OnClickListener {
        private BuyViewModel viewModel;

        public ProductDealBuyBinding.CancelClickListener setValue(BuyViewModel value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View v) {
            this.viewModel.increaseQuantity(v);
        }
    }

    /**
     * Forwards each tap to decreasePrice on the model last passed to setValue.
     */
    public static class ConfirmClickListener implements android.view.View.OnClickListener {
        private BuyViewModel viewModel;

        public ProductDealBuyBinding.ConfirmClickListener setValue(BuyViewModel value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View v) {
            this.viewModel.decreasePrice(v);
        }
    }

    /**
     * Forwards each tap to openResetActivity on the model last passed to setValue.
     */
    public static class ToggleClickListener implements android.view.View.OnClickListener {
        private BuyViewModel viewModel;

        public ProductDealBuyBinding.ToggleClickListener setValue(BuyViewModel value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View v) {
            this.viewModel.openResetActivity(v);
        }
    }
}
