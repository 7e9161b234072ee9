/*
 * Connects one screen's views to a DealSellViewModel. Observable fields on the model drive texts,
 * colours, enabled states, visibility and two RecyclerView adapters; four EditTexts write their
 * text back into model fields; ten views forward clicks to model methods. Each observed source
 * sits in a numbered slot. A change reaches onFieldChange, which sets one bit in the shared
 * dirtyFlags under the object's lock. executeBindings then takes and clears those bits and
 * refreshes only the matching views. Until setViewModel or setVariable(3, ...) supplies a model,
 * each pass binds nulls, so texts get null and no click listener is attached.
 */
package com.evvirio.sjr.binding;

import android.view.View;

import com.evvirio.sjr.adapters.list.PagedListViewModel;
import com.evvirio.sjr.adapters.list.TextColorBinder;
import com.evvirio.sjr.bean.stock.DealBusinessDetail;
import com.evvirio.sjr.product.stock.DealSellViewModel;

import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter.ItemViewArg;
import me.tatarka.bindingcollectionadapter.LayoutManagers;
import me.tatarka.bindingcollectionadapter.factories.BindingRecyclerViewAdapterFactory;

/**
 * Holds the view references found in the inflated layout, the current view model, the cached click
 * listeners and the pending-change bits. All view updates go through executeBindings; the per-slot
 * handlers above it only mark bits and never touch a view.
 */
public class ProductFrgmDealSellBinding extends android.databinding.ViewDataBinding {

    /**
     * Null tells mapBindings that the layout has no included sub-layouts to bind.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that are found by resource id rather than by binding tag, paired with the index
     * they take in the bindings array.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // tv1 is stored at index 25, the last of the 26 entries passed to mapBindings, and the
        // constructor reads it from there into labelView.
        sViewsWithIds.put(com.evvirio.sjr.R.id.tv1, 25);
    }
    // views
    private final android.widget.RelativeLayout panelLayout;
    /**
     * The layouts, the divider and the lists are private, so only executeBindings changes their
     * visibility, listeners or adapters.
     */
    private final android.widget.LinearLayout optionsLayout;
    private final android.widget.LinearLayout detailLayout;
    private final android.widget.ScrollView scrollView;
    /**
     * Only amountEdit, codeEdit, closeButton, labelView and fullSellButton are public; callers
     * outside this class can reach just these views.
     */
    public final android.widget.EditText amountEdit;
    public final android.widget.EditText codeEdit;
    /**
     * countEdit shows contractNo and writes edits back to it, while its enabled state and text
     * colour come from quantityEditable.
     */
    private final android.widget.EditText countEdit;
    public final android.widget.TextView closeButton;
    public final android.widget.TextView labelView;
    public final android.widget.TextView fullSellButton;
    private final android.widget.TextView addButton;
    private final android.widget.TextView availableFundsText;
    private final android.widget.TextView cancelButton;
    private final android.widget.TextView maxButton;
    private final android.widget.TextView minusButton;
    private final android.widget.TextView nameText;
    private final android.widget.TextView priceText;
    private final android.widget.TextView sellButton;
    private final android.widget.TextView stockCodeText;
    private final android.widget.TextView stockNameText;
    private final android.widget.TextView summaryText;
    private final android.widget.TextView totalText;
    /**
     * divider shares the confirmSell visibility with detailLayout, so the two always appear and
     * disappear together.
     */
    private final android.view.View divider;
    /**
     * itemList is fed from intentAdapter, while balanceList is fed from offerAdapter.
     */
    private final android.support.v7.widget.RecyclerView itemList;
    private final android.support.v7.widget.RecyclerView balanceList;
    private final android.widget.EditText priceEdit;
    // variables
    private com.evvirio.sjr.product.stock.DealSellViewModel viewModel;
    /**
     * Each click listener is created once, on the first pass that has a non-null view model, and
     * is then rebound to each later model instead of being recreated.
     */
    private EntrustRecordClickListener entrustRecordClickListener;
    private EditClickListener editClickListener;
    private QuantityUpClickListener quantityUpClickListener;
    private PriceDownClickListener priceDownClickListener;
    private ResetClickListener resetClickListener;
    private SellTypeClickListener sellTypeClickListener;
    private SubmitClickListener submitClickListener;
    private QuantityDownClickListener quantityDownClickListener;
    private PriceUpClickListener priceUpClickListener;
    private BuyIntentClickListener buyIntentClickListener;
    // listeners
    private android.databinding.InverseBindingListener codeCallback = new android.databinding.InverseBindingListener() {
        // Runs from the TextWatcher that the full-rebind branch attaches to codeEdit. It reads the
        // viewModel field at the moment of the edit, so a model installed later by setViewModel
        // receives edits without the watcher being attached again.
        @Override
        public void onChange() {
            // Writes the text of codeEdit back into viewModel.quantity
            String diamonds0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(codeEdit);
            boolean viewModelJavaLangObjectNull = false;
            boolean viewModelQuantityJavaLangObjectNull = false;

            // With no view model, or with a null quantity field, the typed text is dropped and
            // nothing in the model changes.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelQuantityJavaLangObjectNull = (viewModel.quantity) == (null);
                if (!viewModelQuantityJavaLangObjectNull) {
                    // Setting the field notifies its observers, including this binding through
                    // slot 9. That sets bit 0x200, and the next pass writes the value back into
                    // codeEdit.
                    viewModel.quantity.set(diamonds0);
                }
            }
        }
    };
    private android.databinding.InverseBindingListener priceCallback = new android.databinding.InverseBindingListener() {
        // Attached to priceEdit by the full-rebind branch; edits there are stored in
        // tradePassword, the same field the pass reads to fill priceEdit.
        @Override
        public void onChange() {
            // Writes the text of priceEdit back into viewModel.tradePassword
            String diamonds0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(priceEdit);
            boolean viewModelJavaLangObjectNull = false;
            boolean viewModelTradePasswordJavaLangObjectNull = false;

            // A null view model or a null tradePassword field means the edit is ignored.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelTradePasswordJavaLangObjectNull = (viewModel.tradePassword) == (null);
                if (!viewModelTradePasswordJavaLangObjectNull) {
                    // This notification comes back through slot 2 as bit 0x4, which is the
                    // one-field case worked through in executeBindings.
                    viewModel.tradePassword.set(diamonds0);
                }
            }
        }
    };
    private android.databinding.InverseBindingListener countCallback = new android.databinding.InverseBindingListener() {
        // Attached to countEdit; edits there go into contractNo, which is observed in slot 3 under
        // bit 0x8.
        @Override
        public void onChange() {
            // Writes the text of countEdit back into viewModel.contractNo
            String diamonds0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(countEdit);
            boolean viewModelJavaLangObjectNull = false;
            boolean viewModelContractNoJavaLangObjectNull = false;

            // A null view model or a null contractNo field means the edit is ignored.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelContractNoJavaLangObjectNull = (viewModel.contractNo) == (null);
                if (!viewModelContractNoJavaLangObjectNull) {
                    viewModel.contractNo.set(diamonds0);
                }
            }
        }
    };
    private android.databinding.InverseBindingListener amountCallback = new android.databinding.InverseBindingListener() {
        // Attached to amountEdit; edits there go into price, which is observed in slot 17 under
        // bit 0x20000.
        @Override
        public void onChange() {
            // Writes the text of amountEdit back into viewModel.price
            String diamonds0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(amountEdit);
            boolean viewModelJavaLangObjectNull = false;
            boolean viewModelPriceJavaLangObjectNull = false;

            // A null view model or a null price field means the edit is ignored.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelPriceJavaLangObjectNull = (viewModel.price) == (null);
                if (!viewModelPriceJavaLangObjectNull) {
                    viewModel.price.set(diamonds0);
                }
            }
        }
    };
    /**
     * Holds one bit per observed source, indexed by slot; see the mask notes in executeBindings().
     */
    private long dirtyFlags = -1;

    /**
     * Takes the inflated root and pulls all 26 views out of it in a single walk. It then marks
     * everything dirty, so the first pass fills every view.
     */
    public ProductFrgmDealSellBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 19 is the number of observer slots, 0 through 18, that updateRegistration and
        // onFieldChange use. A new observed source needs a slot number below this count.
        super(bindingComponent, root, 19);
        // Returns the views in a 26-entry array; the indexes used below come from the layout's
        // binding tags, plus index 25 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        this.codeEdit = (android.widget.EditText) bindings[14];
        // Clearing the binding tag once the view is mapped leaves the tag free for other uses and
        // keeps it from being read as a binding marker again.
        this.codeEdit.setTag(null);
        this.closeButton = (android.widget.TextView) bindings[2];
        this.closeButton.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.availableFundsText = (android.widget.TextView) bindings[1];
        this.availableFundsText.setTag(null);
        this.maxButton = (android.widget.TextView) bindings[11];
        this.maxButton.setTag(null);
        this.addButton = (android.widget.TextView) bindings[12];
        this.addButton.setTag(null);
        this.nameText = (android.widget.TextView) bindings[13];
        this.nameText.setTag(null);
        this.minusButton = (android.widget.TextView) bindings[15];
        this.minusButton.setTag(null);
        this.cancelButton = (android.widget.TextView) bindings[16];
        this.cancelButton.setTag(null);
        this.priceText = (android.widget.TextView) bindings[17];
        this.priceText.setTag(null);
        this.priceEdit = (android.widget.EditText) bindings[18];
        this.priceEdit.setTag(null);
        this.summaryText = (android.widget.TextView) bindings[20];
        this.summaryText.setTag(null);
        this.balanceList = (android.support.v7.widget.RecyclerView) bindings[21];
        this.balanceList.setTag(null);
        this.sellButton = (android.widget.TextView) bindings[22];
        this.sellButton.setTag(null);
        this.panelLayout = (android.widget.RelativeLayout) bindings[23];
        this.panelLayout.setTag(null);
        this.itemList = (android.support.v7.widget.RecyclerView) bindings[24];
        this.itemList.setTag(null);
        this.stockCodeText = (android.widget.TextView) bindings[3];
        this.stockCodeText.setTag(null);
        this.stockNameText = (android.widget.TextView) bindings[4];
        this.stockNameText.setTag(null);
        this.optionsLayout = (android.widget.LinearLayout) bindings[5];
        this.optionsLayout.setTag(null);
        this.totalText = (android.widget.TextView) bindings[6];
        this.totalText.setTag(null);
        this.detailLayout = (android.widget.LinearLayout) bindings[7];
        this.detailLayout.setTag(null);
        this.countEdit = (android.widget.EditText) bindings[8];
        this.countEdit.setTag(null);
        this.divider = (android.view.View) bindings[9];
        this.divider.setTag(null);
        this.amountEdit = (android.widget.EditText) bindings[10];
        this.amountEdit.setTag(null);
        // labelView has no setTag(null) because it is located by id through sViewsWithIds, not by
        // a binding tag.
        this.labelView = (android.widget.TextView) bindings[25];
        this.fullSellButton = (android.widget.TextView) bindings[19];
        this.fullSellButton.setTag(null);
        // Tags the root with this binding so the base class can find the binding from the view
        // later.
        setRootTag(root);
        // Must stay last, because it can lead to executeBindings, which reads the view fields
        // assigned above.
        invalidateAll();
    }

    /**
     * Accepts only a root whose tag marks it as this layout. Any other tag, including null, throws
     * RuntimeException instead of returning a binding that would then cast views wrongly.
     */
    public static ProductFrgmDealSellBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/product_frgm_deal_sell_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProductFrgmDealSellBinding(bindingComponent, view);
    }
    /**
     * fieldId 0 is the data binding id for a change to the whole object. For an ObservableField,
     * that is what set() sends, so any new value marks bit 0x1.
     */
    private boolean onChangeViewModelConfirmSell(android.databinding.ObservableField<Boolean> ViewModelconfirmSell, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Reached for slot 4, the intentAdapter's items list. Bit 0x10 belongs to mask 0x280812, so
     * the pass rebuilds the adapter of itemList.
     */
    private boolean onChangeViewModelIntentAdapterItems(android.databinding.ObservableList<android.databinding.Observable> ViewModelintentAdapterItems, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 1 tracks the intentAdapter object itself. A whole-object change (0) sets 0x2; property
     * 8 sets 0x80000 and property 9 sets the items bit 0x10. All three bits fall in mask 0x280812
     * = 0x200000 | 0x80000 | 0x800 | 0x10 | 0x2, so each one re-reads the items and item binding.
     */
    private boolean onChangeViewModelIntentAdapter(PagedListViewModel adapter, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
            case 8: {
                synchronized(this) {
                        dirtyFlags |= 0x80000L;
                }
                return true;
            }
            case 9: {
                synchronized(this) {
                        dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 5 observes the DealBusinessDetail value itself, not its holder field. A notification
     * from the detail sets 0x20, and 0x20 & 0x240820 refreshes the three detail texts.
     */
    private boolean onDetailChanged(com.evvirio.sjr.bean.stock.DealBusinessDetail ViewModelbusinessDetail, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * The model's own whole-object notification sets 0x800. Since every group mask except the
     * full-rebind one contains 0x800, this refreshes every bound view but does not attach the text
     * watchers again.
     */
    private boolean onViewModelChanged(com.evvirio.sjr.product.stock.DealSellViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 2, tradePassword: bit 0x4, used by mask 0x200804 to refresh priceEdit's text.
     */
    private boolean onChangeViewModelTradePassword(android.databinding.ObservableField<String> ViewModeltradePassword, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 15, the offerAdapter's items list: bit 0x8000 lies in mask 0x308c00, which rebuilds the
     * adapter of balanceList.
     */
    private boolean onChangeViewModelOfferAdapterItems(android.databinding.ObservableList<android.databinding.Observable> ViewModelofferAdapterItems, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x8000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Follows the pattern of the intentAdapter handler, with offerAdapter's own bits. Case 0 sets
     * 0x400, case 8 sets 0x100000 and case 9 sets 0x8000. All three fall in 0x308c00 = 0x200000 |
     * 0x100000 | 0x8000 | 0x800 | 0x400.
     */
    private boolean onChangeViewModelOfferAdapter(PagedListViewModel adapter, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x400L;
                }
                return true;
            }
            case 8: {
                synchronized(this) {
                        dirtyFlags |= 0x100000L;
                }
                return true;
            }
            case 9: {
                synchronized(this) {
                        dirtyFlags |= 0x8000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 3, contractNo: bit 0x8 under mask 0x200808, which sets countEdit's text.
     */
    private boolean onChangeViewModelContractNo(android.databinding.ObservableField<String> ViewModelcontractNo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 6, sellableQuantity: bit 0x40 under mask 0x200840, which sets priceText.
     */
    private boolean onChangeViewModelSellableQuantity(android.databinding.ObservableField<String> ViewModelsellableQuantity, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 7, hasMoreOffers: bit 0x80 under mask 0x200880, which drives sellButton's visibility.
     */
    private boolean onChangeViewModelHasMoreOffers(android.databinding.ObservableField<Boolean> ViewModelhasMoreOffers, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 8, sellTypeSelectable: bit 0x100 under mask 0x200900, which picks totalText's colour.
     */
    private boolean onChangeViewModelSellTypeSelectable(android.databinding.ObservableField<Boolean> ViewModelsellTypeSelectable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 9, quantity: bit 0x200 under mask 0x200a00, which sets codeEdit's text.
     */
    private boolean onQuantityChanged(android.databinding.ObservableField<String> ViewModelquantity, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 12, priceTip: bit 0x1000 under mask 0x201800, which sets nameText.
     */
    private boolean onChangeViewModelPriceTip(android.databinding.ObservableField<String> ViewModelpriceTip, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 13, priceEditable: bit 0x2000 under mask 0x202800, which drives amountEdit's enabled
     * state and colour.
     */
    private boolean onChangeViewModelPriceEditable(android.databinding.ObservableField<Boolean> ViewModelpriceEditable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 14, sellTypeText: bit 0x4000 under mask 0x204800, which sets totalText's text.
     */
    private boolean onChangeViewModelSellTypeText(android.databinding.ObservableField<String> ViewModelsellTypeText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x4000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 16, quantityEditable: bit 0x10000 under mask 0x210800. For example, setting it to false
     * marks 0x10000, and the pass disables countEdit and turns its text gray.
     */
    private boolean onChangeViewModelQuantityEditable(android.databinding.ObservableField<Boolean> ViewModelquantityEditable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x10000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 17, price: bit 0x20000 under mask 0x220800, which sets amountEdit's text.
     */
    private boolean onChangeViewModelPrice(android.databinding.ObservableField<String> ViewModelprice, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x20000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 18 watches the field that holds the detail. Replacing the detail sets 0x40000, and that
     * pass also moves the slot 5 registration onto the new detail object.
     */
    private boolean onChangeViewModelBusinessDetail(android.databinding.ObservableField<com.evvirio.sjr.bean.stock.DealBusinessDetail> ViewModelbusinessDetail, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x40000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 11 routes to onViewModelChanged, which sets the same 0x800 bit set here directly.
     * Property id 3 matches the case in setVariable(int, Object).
     */
    public void setViewModel(com.evvirio.sjr.product.stock.DealSellViewModel ViewModel) {
        // Moves the slot 11 observer from the previous model to this one. If a null model is
        // passed, the old registration is dropped and nothing new is observed.
        updateRegistration(11, ViewModel);
        this.viewModel = ViewModel;
        // The bit is set under the same lock that executeBindings uses to take and clear the
        // flags, so a concurrent pass cannot wipe it out unseen.
        synchronized(this) {
            dirtyFlags |= 0x800L;
        }
        // Tells observers of this binding that variable 3 changed, before the rebind is scheduled.
        notifyPropertyChanged(3);
        // Only schedules a pass; the views change when executeBindings runs, not when this method
        // returns.
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        switch(variableId) {
            case 3 :
                setViewModel((com.evvirio.sjr.product.stock.DealSellViewModel) variable);
                return true;
        }
        return false;
    }

    /**
     * localFieldId is the slot number passed to updateRegistration(slot, value) in executeBindings(); slots 0 to 18 match the 19
     * given to the super constructor. The return is true only when the slot and fieldId are
     * handled here, and false otherwise.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by slot, and each handler maps the slot to its dirty bit. A slot above 18, or
        // a fieldId the handler does not list, returns false and leaves the flags unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelConfirmSell((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIntentAdapter((PagedListViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelTradePassword((android.databinding.ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelContractNo((android.databinding.ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelIntentAdapterItems((android.databinding.ObservableList<android.databinding.Observable>) object, fieldId);
            case 5 :
                return onDetailChanged((com.evvirio.sjr.bean.stock.DealBusinessDetail) object, fieldId);
            case 6 :
                return onChangeViewModelSellableQuantity((android.databinding.ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeViewModelHasMoreOffers((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelSellTypeSelectable((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 9 :
                return onQuantityChanged((android.databinding.ObservableField<String>) object, fieldId);
            case 10 :
                return onChangeViewModelOfferAdapter((PagedListViewModel) object, fieldId);
            case 11 :
                return onViewModelChanged((com.evvirio.sjr.product.stock.DealSellViewModel) object, fieldId);
            case 12 :
                return onChangeViewModelPriceTip((android.databinding.ObservableField<String>) object, fieldId);
            case 13 :
                return onChangeViewModelPriceEditable((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 14 :
                return onChangeViewModelSellTypeText((android.databinding.ObservableField<String>) object, fieldId);
            case 15 :
                return onChangeViewModelOfferAdapterItems((android.databinding.ObservableList<android.databinding.Observable>) object, fieldId);
            case 16 :
                return onChangeViewModelQuantityEditable((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 17 :
                return onChangeViewModelPrice((android.databinding.ObservableField<String>) object, fieldId);
            case 18 :
                return onChangeViewModelBusinessDetail((android.databinding.ObservableField<com.evvirio.sjr.bean.stock.DealBusinessDetail>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The local copy shadows the field. Bits added to it below never reach the field, which is
        // cleared by then.
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the bits and zeroing the field in one locked step means a change that arrives
            // during the pass sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reading the field once keeps a single pass on one model, even if setViewModel swaps it
        // mid-pass.
        com.evvirio.sjr.product.stock.DealSellViewModel ViewModel = viewModel;
        android.databinding.ObservableField<Boolean> ViewModelConfirmSell = null;
        int ViewModelConfirmSellGetViewVisibleViewGONE = 0;
        EntrustRecordClickListener entrustRecordListener = null;
        EditClickListener editListener = null;
        QuantityUpClickListener quantityUpListener = null;
        PriceDownClickListener priceDownListener = null;
        ResetClickListener resetListener = null;
        SellTypeClickListener sellTypeListener = null;
        SubmitClickListener submitListener = null;
        QuantityDownClickListener quantityDownListener = null;
        PriceUpClickListener priceUpListener = null;
        BuyIntentClickListener buyIntentListener = null;
        android.databinding.ObservableList ViewModelIntentAdapterItems = null;
        ItemViewArg ViewModelIntentAdapterItemBinding = null;
        String ViewModelTradePasswordGet = null;
        String ViewModelContractNoGet = null;
        String ViewModelSellableQuantityGet = null;
        int ViewModelHasMoreOffersGetViewVisibleViewGONE = 0;
        int ViewModelSellTypeSelectableGetTextColorTextBlackTextColorTextGray = 0;
        String ViewModelQuantityGet = null;
        android.databinding.ObservableList ViewModelOfferAdapterItems = null;
        ItemViewArg ViewModelOfferAdapterItemBinding = null;
        String ViewModelPriceTipGet = null;
        boolean ViewModelPriceEditableGet = false;
        int ViewModelPriceEditableGetTextColorTextBlackTextColorTextGray = 0;
        String ViewModelSellTypeTextGet = null;
        boolean ViewModelQuantityEditableGet = false;
        int ViewModelQuantityEditableGetTextColorTextBlackTextColorTextGray = 0;
        String ViewModelPriceGet = null;
        String ViewModelDetailApiKYJE = null;
        String ViewModelDetailApiGQDM = null;
        String ViewModelDetailApiGQMC = null;

        // Each change handler sets one bit, and every group below tests a mask built from that
        // bit, 0x800 (view model replaced) and 0x200000 (full rebind from invalidateAll()). For example,
        // 0x200801 = 0x200000 | 0x800 | 0x1. If only tradePassword changes, onChangeViewModelTradePassword sets
        // 0x4, and 0x4 & 0x200804 is nonzero, so only priceEdit's text is refreshed at the end.
        // 0x3fffff covers every bit from 0x1 to 0x200000.
        if ((dirtyFlags & 0x3fffffL) != 0) {
            // Mask 0x200801 covers the confirmSell bit, a new view model and a full rebind.
            if ((dirtyFlags & 0x200801L) != 0) {
                // A null model leaves the holder null, so updateRegistration below clears slot 0
                // instead of observing a stale field.
                if (ViewModel != null) {
                    ViewModelConfirmSell = ViewModel.confirmSell;
                }
                updateRegistration(0, ViewModelConfirmSell);
                // safeUnbox turns a null holder or a null value into false. For example, if
                // confirmSell holds null, detailLayout and divider become GONE.
                boolean ViewModelConfirmSellGet = safeUnbox(ViewModelConfirmSell != null ? ViewModelConfirmSell.get() : null);
                if ((dirtyFlags & 0x200801L) != 0) {
                    if (ViewModelConfirmSellGet) {
                        dirtyFlags |= 0x80000000L;
                    } else {
                        dirtyFlags |= 0x40000000L;
                    }
                }
                // VISIBLE only for true; false and null both give GONE, so the detail area never
                // stays invisible but still takes up space.
                ViewModelConfirmSellGetViewVisibleViewGONE = ViewModelConfirmSellGet ? View.VISIBLE : View.GONE;
            }
            // Listeners are bound only when the model or a full rebind is flagged and the model is
            // non-null. With a null model the listener locals stay null, and the click-setting
            // step then detaches every click handler.
            if ((dirtyFlags & 0x200800L) != 0 && ViewModel != null) {
                // click listeners are created once and rebound to the current view model
                if (entrustRecordClickListener == null) {
                    entrustRecordClickListener = new EntrustRecordClickListener();
                }
                // bind stores the current model in the cached listener and returns the same
                // instance, so a model swap needs no new allocation.
                entrustRecordListener = entrustRecordClickListener.bind(ViewModel);
                if (editClickListener == null) {
                    editClickListener = new EditClickListener();
                }
                editListener = editClickListener.bind(ViewModel);
                if (quantityUpClickListener == null) {
                    quantityUpClickListener = new QuantityUpClickListener();
                }
                quantityUpListener = quantityUpClickListener.bind(ViewModel);
                if (priceDownClickListener == null) {
                    priceDownClickListener = new PriceDownClickListener();
                }
                priceDownListener = priceDownClickListener.bind(ViewModel);
                if (resetClickListener == null) {
                    resetClickListener = new ResetClickListener();
                }
                resetListener = resetClickListener.bind(ViewModel);
                if (sellTypeClickListener == null) {
                    sellTypeClickListener = new SellTypeClickListener();
                }
                sellTypeListener = sellTypeClickListener.bind(ViewModel);
                if (submitClickListener == null) {
                    submitClickListener = new SubmitClickListener();
                }
                submitListener = submitClickListener.bind(ViewModel);
                if (quantityDownClickListener == null) {
                    quantityDownClickListener = new QuantityDownClickListener();
                }
                quantityDownListener = quantityDownClickListener.bind(ViewModel);
                if (priceUpClickListener == null) {
                    priceUpClickListener = new PriceUpClickListener();
                }
                priceUpListener = priceUpClickListener.bind(ViewModel);
                if (buyIntentClickListener == null) {
                    buyIntentClickListener = new BuyIntentClickListener();
                }
                buyIntentListener = buyIntentClickListener.bind(ViewModel);
            }
            // Groups the adapter object and its items list. A change to either re-reads both, and
            // it also moves the items observer when the adapter is replaced.
            if ((dirtyFlags & 0x280812L) != 0) {
                PagedListViewModel ViewModelIntentAdapter = null;
                if (ViewModel != null) {
                    ViewModelIntentAdapter = ViewModel.intentAdapter;
                }
                // Slot 1 must be renewed before the items are read, so that later notifications
                // from the new adapter reach onChangeViewModelIntentAdapter.
                updateRegistration(1, ViewModelIntentAdapter);
                if (ViewModelIntentAdapter != null) {
                    ViewModelIntentAdapterItems = ViewModelIntentAdapter.getItems();
                    ViewModelIntentAdapterItemBinding = ViewModelIntentAdapter.getItemBinding();
                }
                // Slot 4 follows whichever list the adapter returns now. A null adapter leaves the
                // items null and clears the slot.
                updateRegistration(4, ViewModelIntentAdapterItems);
            }
            if ((dirtyFlags & 0x200804L) != 0) {
                android.databinding.ObservableField<String> ViewModelTradePassword = null;
                if (ViewModel != null) {
                    ViewModelTradePassword = ViewModel.tradePassword;
                }
                // Passing a null holder removes the old observer in slot 2, so a removed field
                // stops triggering passes.
                updateRegistration(2, ViewModelTradePassword);
                if (ViewModelTradePassword != null) {
                    ViewModelTradePasswordGet = ViewModelTradePassword.get();
                }
            }
            if ((dirtyFlags & 0x200808L) != 0) {
                android.databinding.ObservableField<String> ViewModelContractNo = null;
                if (ViewModel != null) {
                    ViewModelContractNo = ViewModel.contractNo;
                }
                updateRegistration(3, ViewModelContractNo);
                if (ViewModelContractNo != null) {
                    ViewModelContractNoGet = ViewModelContractNo.get();
                }
            }
            // sellableQuantity feeds priceText; the local stays null when the model or the field
            // is null.
            if ((dirtyFlags & 0x200840L) != 0) {
                android.databinding.ObservableField<String> ViewModelSellableQuantity = null;
                if (ViewModel != null) {
                    ViewModelSellableQuantity = ViewModel.sellableQuantity;
                }
                updateRegistration(6, ViewModelSellableQuantity);
                if (ViewModelSellableQuantity != null) {
                    ViewModelSellableQuantityGet = ViewModelSellableQuantity.get();
                }
            }
            // hasMoreOffers drives only sellButton's visibility; a null value gives GONE.
            if ((dirtyFlags & 0x200880L) != 0) {
                android.databinding.ObservableField<Boolean> ViewModelHasMoreOffers = null;
                if (ViewModel != null) {
                    ViewModelHasMoreOffers = ViewModel.hasMoreOffers;
                }
                updateRegistration(7, ViewModelHasMoreOffers);
                // The same null-to-false rule as confirmSell applies here, so a missing flag hides
                // sellButton.
                boolean ViewModelHasMoreOffersGet = safeUnbox(ViewModelHasMoreOffers != null ? ViewModelHasMoreOffers.get() : null);
                if ((dirtyFlags & 0x200880L) != 0) {
                    if (ViewModelHasMoreOffersGet) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
                ViewModelHasMoreOffersGetViewVisibleViewGONE = ViewModelHasMoreOffersGet ? View.VISIBLE : View.GONE;
            }
            // sellTypeSelectable affects only totalText's colour; totalText's text comes from
            // sellTypeText.
            if ((dirtyFlags & 0x200900L) != 0) {
                android.databinding.ObservableField<Boolean> ViewModelSellTypeSelectable = null;
                if (ViewModel != null) {
                    ViewModelSellTypeSelectable = ViewModel.sellTypeSelectable;
                }
                updateRegistration(8, ViewModelSellTypeSelectable);
                boolean ViewModelSellTypeSelectableGet = safeUnbox(ViewModelSellTypeSelectable != null ? ViewModelSellTypeSelectable.get() : null);
                if ((dirtyFlags & 0x200900L) != 0) {
                    if (ViewModelSellTypeSelectableGet) {
                        dirtyFlags |= 0x20000000L;
                    } else {
                        dirtyFlags |= 0x10000000L;
                    }
                }
                // The colour is resolved through totalText's resources. true gives text_black;
                // false or null gives text_gray.
                ViewModelSellTypeSelectableGetTextColorTextBlackTextColorTextGray = ViewModelSellTypeSelectableGet
                        ? getColorFromResource(totalText, com.evvirio.sjr.R.color.text_black)
                        : getColorFromResource(totalText, com.evvirio.sjr.R.color.text_gray);
            }
            // quantity feeds codeEdit; the same field receives codeEdit's edits through
            // codeCallback, so the two stay paired.
            if ((dirtyFlags & 0x200a00L) != 0) {
                android.databinding.ObservableField<String> ViewModelQuantity = null;
                if (ViewModel != null) {
                    ViewModelQuantity = ViewModel.quantity;
                }
                updateRegistration(9, ViewModelQuantity);
                if (ViewModelQuantity != null) {
                    ViewModelQuantityGet = ViewModelQuantity.get();
                }
            }
            // Mask 0x308c00 combines the adapter's own bits, its items bit, the model bit and full
            // rebind, so any of these rebuilds balanceList.
            if ((dirtyFlags & 0x308c00L) != 0) {
                PagedListViewModel ViewModelOfferAdapter = null;
                if (ViewModel != null) {
                    ViewModelOfferAdapter = ViewModel.offerAdapter;
                }
                // Slot 10 observes the adapter object; slot 15, registered right after, observes
                // the list it currently returns.
                updateRegistration(10, ViewModelOfferAdapter);
                if (ViewModelOfferAdapter != null) {
                    ViewModelOfferAdapterItems = ViewModelOfferAdapter.getItems();
                    ViewModelOfferAdapterItemBinding = ViewModelOfferAdapter.getItemBinding();
                }
                updateRegistration(15, ViewModelOfferAdapterItems);
            }
            // priceTip feeds nameText.
            if ((dirtyFlags & 0x201800L) != 0) {
                android.databinding.ObservableField<String> ViewModelPriceTip = null;
                if (ViewModel != null) {
                    ViewModelPriceTip = ViewModel.priceTip;
                }
                updateRegistration(12, ViewModelPriceTip);
                if (ViewModelPriceTip != null) {
                    ViewModelPriceTipGet = ViewModelPriceTip.get();
                }
            }
            // priceEditable sets both the enabled state and the colour of amountEdit. Both values
            // come from one read, so they cannot disagree.
            if ((dirtyFlags & 0x202800L) != 0) {
                android.databinding.ObservableField<Boolean> ViewModelPriceEditable = null;
                if (ViewModel != null) {
                    ViewModelPriceEditable = ViewModel.priceEditable;
                }
                updateRegistration(13, ViewModelPriceEditable);
                // A null holder or value counts as false, leaving amountEdit disabled and gray.
                ViewModelPriceEditableGet = safeUnbox(ViewModelPriceEditable != null ? ViewModelPriceEditable.get() : null);
                if ((dirtyFlags & 0x202800L) != 0) {
                    if (ViewModelPriceEditableGet) {
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
                ViewModelPriceEditableGetTextColorTextBlackTextColorTextGray = ViewModelPriceEditableGet
                        ? getColorFromResource(amountEdit, com.evvirio.sjr.R.color.text_black)
                        : getColorFromResource(amountEdit, com.evvirio.sjr.R.color.text_gray);
            }
            // sellTypeText feeds totalText's text.
            if ((dirtyFlags & 0x204800L) != 0) {
                android.databinding.ObservableField<String> ViewModelSellTypeText = null;
                if (ViewModel != null) {
                    ViewModelSellTypeText = ViewModel.sellTypeText;
                }
                updateRegistration(14, ViewModelSellTypeText);
                if (ViewModelSellTypeText != null) {
                    ViewModelSellTypeTextGet = ViewModelSellTypeText.get();
                }
            }
            // quantityEditable controls countEdit, the same view whose text comes from contractNo.
            if ((dirtyFlags & 0x210800L) != 0) {
                android.databinding.ObservableField<Boolean> viewModelQuantityEditable = null;
                if (ViewModel != null) {
                    viewModelQuantityEditable = ViewModel.quantityEditable;
                }
                updateRegistration(16, viewModelQuantityEditable);
                ViewModelQuantityEditableGet = safeUnbox(viewModelQuantityEditable != null ? viewModelQuantityEditable.get() : null);
                if ((dirtyFlags & 0x210800L) != 0) {
                    if (ViewModelQuantityEditableGet) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
                ViewModelQuantityEditableGetTextColorTextBlackTextColorTextGray = ViewModelQuantityEditableGet
                        ? getColorFromResource(countEdit, com.evvirio.sjr.R.color.text_black)
                        : getColorFromResource(countEdit, com.evvirio.sjr.R.color.text_gray);
            }
            // price feeds amountEdit, and amountCallback writes amountEdit's edits back into it.
            if ((dirtyFlags & 0x220800L) != 0) {
                android.databinding.ObservableField<String> viewModelPrice = null;
                if (ViewModel != null) {
                    viewModelPrice = ViewModel.price;
                }
                updateRegistration(17, viewModelPrice);
                if (viewModelPrice != null) {
                    ViewModelPriceGet = viewModelPrice.get();
                }
            }
            // Two slots cover this group: slot 18 on the holder and slot 5 on the detail inside
            // it. A new detail or an in-place change to the current one both land in mask
            // 0x240820.
            if ((dirtyFlags & 0x240820L) != 0) {
                android.databinding.ObservableField<com.evvirio.sjr.bean.stock.DealBusinessDetail> viewModelBusinessDetail = null;
                if (ViewModel != null) {
                    viewModelBusinessDetail = ViewModel.businessDetail;
                }
                // Renewing slot 18 first means that replacing the detail later triggers this group
                // again, and the pass then moves slot 5 to the new object.
                updateRegistration(18, viewModelBusinessDetail);
                com.evvirio.sjr.bean.stock.DealBusinessDetail ViewModelDetail = null;
                if (viewModelBusinessDetail != null) {
                    ViewModelDetail = viewModelBusinessDetail.get();
                }
                // Registering a null detail clears slot 5, so a detail that was dropped no longer
                // starts passes.
                updateRegistration(5, ViewModelDetail);
                if (ViewModelDetail != null) {
                    // All three getters are read only when a detail is present; otherwise the
                    // three texts receive null.
                    ViewModelDetailApiGQDM = ViewModelDetail.getGQDM();
                    ViewModelDetailApiKYJE = ViewModelDetail.getKYJE();
                    ViewModelDetailApiGQMC = ViewModelDetail.getGQMC();
                }
            }
        }

        // Writes quantity into codeEdit whenever quantity, the model or a full rebind is flagged.
        if ((dirtyFlags & 0x200a00L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.codeEdit, ViewModelQuantityGet);
        }
        // Text watchers and layout managers are attached only on a full rebind. Setting a new view
        // model alone (0x800) skips this, because the callbacks read the viewModel field each
        // time.
        if ((dirtyFlags & 0x200000L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, codeCallback);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.priceEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, priceCallback);
            // Both lists get linear layout managers here, before setAdapter runs later in the same
            // pass.
            BindingRecyclerViewAdapters.setLayoutManager(this.balanceList, LayoutManagers.linear());
            BindingRecyclerViewAdapters.setLayoutManager(this.itemList, LayoutManagers.linear());
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.countEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, countCallback);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.amountEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, amountCallback);
        }
        // Every listener is assigned in the same pass, so a null model removes all ten click
        // handlers together rather than leaving some bound to an old model.
        if ((dirtyFlags & 0x200800L) != 0) {
            // closeButton calls onEditClick; maxButton calls onPriceDownClick and addButton calls
            // onPriceUpClick.
            this.closeButton.setOnClickListener(editListener);
            this.maxButton.setOnClickListener(priceDownListener);
            this.addButton.setOnClickListener(priceUpListener);
            // minusButton calls onQuantityDownClick, cancelButton calls onQuantityUpClick and
            // summaryText calls onSubmitClick.
            this.minusButton.setOnClickListener(quantityDownListener);
            this.cancelButton.setOnClickListener(quantityUpListener);
            this.summaryText.setOnClickListener(submitListener);
            // sellButton calls onEntrustRecordClick, panelLayout calls onBuyIntentClick,
            // optionsLayout calls onSellTypeClick and fullSellButton calls onResetClick.
            this.sellButton.setOnClickListener(entrustRecordListener);
            this.panelLayout.setOnClickListener(buyIntentListener);
            this.optionsLayout.setOnClickListener(sellTypeListener);
            this.fullSellButton.setOnClickListener(resetListener);
        }
        if ((dirtyFlags & 0x240820L) != 0) {
            // availableFundsText goes through TextColorBinder.setFormattedText with the getKYJE
            // value, unlike the two plain setText calls after it.
            TextColorBinder.setFormattedText(this.availableFundsText, ViewModelDetailApiKYJE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.stockCodeText, ViewModelDetailApiGQDM);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.stockNameText, ViewModelDetailApiGQMC);
        }
        // nameText shows priceTip.
        if ((dirtyFlags & 0x201800L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, ViewModelPriceTipGet);
        }
        if ((dirtyFlags & 0x200840L) != 0) {
            // priceText shows sellableQuantity.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, ViewModelSellableQuantityGet);
        }
        // priceEdit shows tradePassword; its own edits come back into tradePassword through
        // priceCallback.
        if ((dirtyFlags & 0x200804L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceEdit, ViewModelTradePasswordGet);
        }
        // Both RecyclerViews pass null for the factory, item ids and view-holder factory, so the
        // library uses its defaults for all three.
        if ((dirtyFlags & 0x308c00L) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.balanceList, ViewModelOfferAdapterItemBinding, ViewModelOfferAdapterItems, (BindingRecyclerViewAdapterFactory) null,
                    (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        // Visibility is set only when the hasMoreOffers group ran, so the local value is always
        // fresh when it is used.
        if ((dirtyFlags & 0x200880L) != 0) {
            this.sellButton.setVisibility(ViewModelHasMoreOffersGetViewVisibleViewGONE);
        }
        // itemList gets the intentAdapter's item binding and items; both are null when the model
        // or its adapter is null.
        if ((dirtyFlags & 0x280812L) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.itemList, ViewModelIntentAdapterItemBinding, ViewModelIntentAdapterItems, (BindingRecyclerViewAdapterFactory) null,
                    (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        // totalText's text and its colour are guarded separately, so a change to one does not redo
        // the other.
        if ((dirtyFlags & 0x204800L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.totalText, ViewModelSellTypeTextGet);
        }
        if ((dirtyFlags & 0x200900L) != 0) {
            this.totalText.setTextColor(ViewModelSellTypeSelectableGetTextColorTextBlackTextColorTextGray);
        }
        // detailLayout and divider always get the same value from confirmSell.
        if ((dirtyFlags & 0x200801L) != 0) {
            this.detailLayout.setVisibility(ViewModelConfirmSellGetViewVisibleViewGONE);
            this.divider.setVisibility(ViewModelConfirmSellGetViewVisibleViewGONE);
        }
        // countEdit's enabled flag and colour come from quantityEditable; its text comes from
        // contractNo just below.
        if ((dirtyFlags & 0x210800L) != 0) {
            this.countEdit.setEnabled(ViewModelQuantityEditableGet);
            this.countEdit.setTextColor(ViewModelQuantityEditableGetTextColorTextBlackTextColorTextGray);
        }
        if ((dirtyFlags & 0x200808L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.countEdit, ViewModelContractNoGet);
        }
        // amountEdit's enabled flag and colour come from priceEditable; its text comes from price
        // just below.
        if ((dirtyFlags & 0x202800L) != 0) {
            this.amountEdit.setEnabled(ViewModelPriceEditableGet);
            this.amountEdit.setTextColor(ViewModelPriceEditableGetTextColorTextBlackTextColorTextGray);
        }
        if ((dirtyFlags & 0x220800L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.amountEdit, ViewModelPriceGet);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true while any bit is pending, including the initial 0x200000 left by invalidateAll() until
        // the first pass.
        synchronized (this) {
            boolean pending;
            if (dirtyFlags != 0L) {
                pending = true;
            } else {
                pending = false;
            }
            return pending;
        }
    }

    /**
     * Public, so callers can force every view to refresh, for example after changing something
     * that no slot observes.
     */
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites rather than ORs the flags. Nothing is lost, because every group mask
            // in executeBindings() contains 0x200000, so this bit alone refreshes every view. It also replaces
            // the -1 the field starts with.
            dirtyFlags = 0x200000L;
        }
        // Schedules a pass; the 0x200000 bit makes that pass re-read every source and attach the
        // watchers again.
        requestRebind();
    }
    // Listener Stub Implementations

    public static class EntrustRecordClickListener implements android.view.View.OnClickListener {
        /**
         * Starts null and is set by bind. onClick dereferences it, so the listener is attached
         * only after bind has returned a non-null instance.
         */
        private com.evvirio.sjr.product.stock.DealSellViewModel viewModel;
        /**
         * Returns this for a non-null model and null otherwise, so executeBindings can pass the
         * result straight to setOnClickListener and detach clicks when there is no model.
         */
        public EntrustRecordClickListener bind(com.evvirio.sjr.product.stock.DealSellViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View v) {
            // Forwards the clicked view to the model.
            this.viewModel.onEntrustRecordClick(v);
        }
    }
    /**
     * Same bind contract; closeButton's clicks go to onEditClick.
     */
    public static class EditClickListener implements android.view.View.OnClickListener {
        private com.evvirio.sjr.product.stock.DealSellViewModel viewModel;
        public EditClickListener bind(com.evvirio.sjr.product.stock.DealSellViewModel viewModel) {
            this.viewModel = viewModel;
            // A null model yields null, so setOnClickListener removes the click handler.
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View v) {
            // Calls the model stored by the most recent bind, not the one present at creation.
            this.viewModel.onEditClick(v);
        }
    }
    /**
     * Attached to cancelButton; forwards to onQuantityUpClick.
     */
    public static class QuantityUpClickListener implements android.view.View.OnClickListener {
        private com.evvirio.sjr.product.stock.DealSellViewModel viewModel;
        public QuantityUpClickListener bind(com.evvirio.sjr.product.stock.DealSellViewModel viewModel) {
            this.viewModel = viewModel;
            // Returns null for a null model, the same as the other listeners.
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View v) {
            // Forwards the view to onQuantityUpClick on the bound model.
            this.viewModel.onQuantityUpClick(v);
        }
    }
    /**
     * Attached to maxButton; forwards to onPriceDownClick.
     */
    public static class PriceDownClickListener implements android.view.View.OnClickListener {
        private com.evvirio.sjr.product.stock.DealSellViewModel viewModel;
        public PriceDownClickListener bind(com.evvirio.sjr.product.stock.DealSellViewModel viewModel) {
            this.viewModel = viewModel;
            // Returns null for a null model.
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View v) {
            // Forwards the view to onPriceDownClick on the bound model.
            this.viewModel.onPriceDownClick(v);
        }
    }
    /**
     * Attached to fullSellButton; forwards to onResetClick.
     */
    public static class ResetClickListener implements android.view.View.OnClickListener {
        private com.evvirio.sjr.product.stock.DealSellViewModel viewModel;
        public ResetClickListener bind(com.evvirio.sjr.product.stock.DealSellViewModel viewModel) {
            this.viewModel = viewModel;
            // Returns null for a null model.
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View v) {
            // Forwards the view to onResetClick on the bound model.
            this.viewModel.onResetClick(v);
        }
    }
    /**
     * Attached to optionsLayout; forwards to onSellTypeClick.
     */
    public static class SellTypeClickListener implements android.view.View.OnClickListener {
        private com.evvirio.sjr.product.stock.DealSellViewModel viewModel;
        public SellTypeClickListener bind(com.evvirio.sjr.product.stock.DealSellViewModel viewModel) {
            this.viewModel = viewModel;
            // Returns null for a null model.
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View v) {
            // Forwards the view to onSellTypeClick on the bound model.
            this.viewModel.onSellTypeClick(v);
        }
    }
    /**
     * Attached to summaryText; forwards to onSubmitClick.
     */
    public static class SubmitClickListener implements android.view.View.OnClickListener {
        private com.evvirio.sjr.product.stock.DealSellViewModel viewModel;
        public SubmitClickListener bind(com.evvirio.sjr.product.stock.DealSellViewModel viewModel) {
            this.viewModel = viewModel;
            // Returns null for a null model.
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View v) {
            // Forwards the view to onSubmitClick on the bound model.
            this.viewModel.onSubmitClick(v);
        }
    }
    /**
     * Attached to minusButton; forwards to onQuantityDownClick.
     */
    public static class QuantityDownClickListener implements android.view.View.OnClickListener {
        private com.evvirio.sjr.product.stock.DealSellViewModel viewModel;
        public QuantityDownClickListener bind(com.evvirio.sjr.product.stock.DealSellViewModel viewModel) {
            this.viewModel = viewModel;
            // Returns null for a null model.
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View v) {
            // Forwards the view to onQuantityDownClick on the bound model.
            this.viewModel.onQuantityDownClick(v);
        }
    }
    /**
     * Attached to addButton; forwards to onPriceUpClick.
     */
    public static class PriceUpClickListener implements android.view.View.OnClickListener {
        private com.evvirio.sjr.product.stock.DealSellViewModel viewModel;
        public PriceUpClickListener bind(com.evvirio.sjr.product.stock.DealSellViewModel viewModel) {
            this.viewModel = viewModel;
            // Returns null for a null model.
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View v) {
            // Forwards the view to onPriceUpClick on the bound model.
            this.viewModel.onPriceUpClick(v);
        }
    }
    /**
     * Attached to panelLayout; forwards to onBuyIntentClick.
     */
    public static class BuyIntentClickListener implements android.view.View.OnClickListener {
        private com.evvirio.sjr.product.stock.DealSellViewModel viewModel;
        public BuyIntentClickListener bind(com.evvirio.sjr.product.stock.DealSellViewModel viewModel) {
            this.viewModel = viewModel;
            // Returns null for a null model.
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View v) {
            // Forwards the view to onBuyIntentClick on the bound model.
            this.viewModel.onBuyIntentClick(v);
        }
    }
}
