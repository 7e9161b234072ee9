/*
 * Binds a DealDetailViewModel to a screen with 23 text views, a RecyclerView, three buttons and an
 * included title bar. setStock stores the model and watches it. executeBindings then registers the
 * model's list model, that model's items and its observable detail, so a change to any of them
 * arrives through onFieldChange, sets a dirty bit and requests a rebind. Each pass takes a
 * snapshot of the bits under the object's lock, clears them, and refreshes only the view groups
 * whose masks match. Button clicks go through small handler objects that forward to the model's
 * buy, sell and revoke methods.
 */
package com.evvirio.sjr.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.adapters.list.PagedListViewModel;
import com.evvirio.sjr.adapters.list.TextColorBinder;
import com.evvirio.sjr.bean.Title;
import com.evvirio.sjr.bean.stock.DealDetail;
import com.evvirio.sjr.product.stock.DealDetailViewModel;

import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter.ItemViewArg;
import me.tatarka.bindingcollectionadapter.LayoutManagers;
import me.tatarka.bindingcollectionadapter.factories.BindingRecyclerViewAdapterFactory;

public class DealDetailActivityBinding extends ViewDataBinding {

  /**
   * Laid out by mapBindings into 31 slots: 0 is the root, 1 to 27 are the tagged text views, list
   * and buttons, 28 is the included title, and 29 and 30 are the scroll view and bottom layout
   * found by id.
   */
  public final LinearLayout bottomLayout;
  private final RelativeLayout rootLayout;
  private final TextView stockNameText;
  private final TextView volumeText;
  private final TextView amountText;
  private final TextView sellPrice1Text;
  private final TextView sellVolume1Text;
  private final TextView sellPrice2Text;
  private final TextView sellVolume2Text;
  private final TextView sellPrice3Text;
  private final TextView sellVolume3Text;
  private final TextView buyPrice1Text;
  private final TextView buyVolume1Text;
  private final TextView codeText;
  private final TextView buyPrice2Text;
  private final TextView buyVolume2Text;
  private final TextView buyPrice3Text;
  private final TextView buyVolume3Text;
  private final RecyclerView list;
  private final TextView firstButton;
  private final TextView secondButton;
  private final TextView thirdButton;
  private final TextView highPriceText;
  private final TextView lowPriceText;
  private final TextView changeRateText;
  private final TextView openText;
  private final TextView closeText;
  private final TextView highestText;
  private final TextView lowestText;
  public final ScrollView scrollView;
  public final CommonViewTitleBinding titleBinding;

  private DealDetailViewModel viewModel;

  /**
   * Bit 1 marks the title child, 2 and 0x20 mark list model properties, 4 the view model, 8 the
   * items or list model property 9, 0x10 the detail value and 0x40 everything. executeBindings
   * groups them as 0x44 for title and buttons, 0x6e for the list, 0x54 for the detail texts, and
   * 0x40 alone for the layout manager.
   */
  private long dirtyFlags = -1L;
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(31);
    sIncludes.setIncludes(0, new String[]{"common_view_title"}, new int[]{28}, new int[]{R.layout.common_view_title});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.sv, 29);
    sViewsWithIds.put(R.id.bottom, 30);
  }

  public DealDetailActivityBinding(DataBindingComponent bindingComponent, View root) {
    // 5 is the number of observed local fields, whose ids 0 to 4 are dispatched in onFieldChange.
    super(bindingComponent, root, 5);
    final Object[] bindings = mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds);
    this.bottomLayout = (LinearLayout) bindings[30];
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.stockNameText = (TextView) bindings[1];
    this.stockNameText.setTag(null);
    this.volumeText = (TextView) bindings[10];
    this.volumeText.setTag(null);
    this.amountText = (TextView) bindings[11];
    this.amountText.setTag(null);
    this.sellPrice1Text = (TextView) bindings[12];
    this.sellPrice1Text.setTag(null);
    this.sellVolume1Text = (TextView) bindings[13];
    this.sellVolume1Text.setTag(null);
    this.sellPrice2Text = (TextView) bindings[14];
    this.sellPrice2Text.setTag(null);
    this.sellVolume2Text = (TextView) bindings[15];
    this.sellVolume2Text.setTag(null);
    this.sellPrice3Text = (TextView) bindings[16];
    this.sellPrice3Text.setTag(null);
    this.sellVolume3Text = (TextView) bindings[17];
    this.sellVolume3Text.setTag(null);
    this.buyPrice1Text = (TextView) bindings[18];
    this.buyPrice1Text.setTag(null);
    this.buyVolume1Text = (TextView) bindings[19];
    this.buyVolume1Text.setTag(null);
    this.codeText = (TextView) bindings[2];
    this.codeText.setTag(null);
    this.buyPrice2Text = (TextView) bindings[20];
    this.buyPrice2Text.setTag(null);
    this.buyVolume2Text = (TextView) bindings[21];
    this.buyVolume2Text.setTag(null);
    this.buyPrice3Text = (TextView) bindings[22];
    this.buyPrice3Text.setTag(null);
    this.buyVolume3Text = (TextView) bindings[23];
    this.buyVolume3Text.setTag(null);
    this.list = (RecyclerView) bindings[24];
    this.list.setTag(null);
    this.firstButton = (TextView) bindings[25];
    this.firstButton.setTag(null);
    this.secondButton = (TextView) bindings[26];
    this.secondButton.setTag(null);
    this.thirdButton = (TextView) bindings[27];
    this.thirdButton.setTag(null);
    this.highPriceText = (TextView) bindings[3];
    this.highPriceText.setTag(null);
    this.lowPriceText = (TextView) bindings[4];
    this.lowPriceText.setTag(null);
    this.changeRateText = (TextView) bindings[5];
    this.changeRateText.setTag(null);
    this.openText = (TextView) bindings[6];
    this.openText.setTag(null);
    this.closeText = (TextView) bindings[7];
    this.closeText.setTag(null);
    this.highestText = (TextView) bindings[8];
    this.highestText.setTag(null);
    this.lowestText = (TextView) bindings[9];
    this.lowestText.setTag(null);
    this.scrollView = (ScrollView) bindings[29];
    this.titleBinding = (CommonViewTitleBinding) bindings[28];
    setContainedBinding(this.titleBinding);
    setRootTag(root);
    invalidateAll();
  }

  public static DealDetailActivityBinding bind(View view, DataBindingComponent bindingComponent) {
    // Any other tag, including null, ends in the exception below.
    if ("layout/product_activity_deal_detail_0".equals(view.getTag())) {
      return new DealDetailActivityBinding(bindingComponent, view);
    }
    throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
  }

  /**
   * Field id 0 means that any property of the observed object changed. Other ids are ignored and
   * reported as unhandled.
   */
  private boolean onChangeTitle(CommonViewTitleBinding Title, int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized (this) {
          dirtyFlags |= 1L;
        }
        return true;
    }
    return false;
  }

  /**
   * A whole-object change sets 2, property 8 sets 0x20 and property 9 sets 8. All three sit inside
   * mask 0x6e, so each one makes the next pass re-read the items and item binding and reset the
   * adapter.
   */
  private boolean onChangeListModel(PagedListViewModel ListModel, int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized (this) {
          dirtyFlags |= 0x2L;
        }
        return true;
      case 8:
        synchronized (this) {
          dirtyFlags |= 0x20L;
        }
        return true;
      case 9:
        synchronized (this) {
          dirtyFlags |= 0x8L;
        }
        return true;
    }
    return false;
  }

  /**
   * A change to the item list sets 8, which re-runs only the list group.
   */
  private boolean onChangeItems(ObservableList observableList, int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized (this) {
          dirtyFlags |= 0x8L;
        }
        return true;
    }
    return false;
  }

  /**
   * A new DealDetail value sets 0x10, which falls in 0x54, so every text view is refreshed from
   * it.
   */
  private boolean onChangeDetail(ObservableField<DealDetail> observableDetail, int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized (this) {
          dirtyFlags |= 0x10L;
        }
        return true;
    }
    return false;
  }

  /**
   * Bit 4 falls inside all three group masks, so a model change refreshes the title, buttons, list
   * and texts.
   */
  private boolean onChangeViewModel(DealDetailViewModel ViewModel, int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized (this) {
          dirtyFlags |= 0x4L;
        }
        return true;
    }
    return false;
  }


  /**
   * Slot 2 moves the watch from any previous model to this one, so later changes arrive through
   * onChangeViewModel. 3 is the id that setVariable routes here.
   */
  public void setStock(DealDetailViewModel stock) {
    updateRegistration(2, stock);
    this.viewModel = stock;
    synchronized (this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  /**
   * Only id 3 is accepted. For any other id it returns false so the caller knows the variable was
   * not applied.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    switch (variableId) {
      case 3:
        setStock((DealDetailViewModel) variable);
        break;
      default:
        variableSet = false;
    }
    return variableSet;
  }

  /**
   * Slot 2 is registered in setStock, and slots 1, 3 and 4 are registered in executeBindings as
   * their sources are read.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeTitle((CommonViewTitleBinding) object, fieldId);
      case 1:
        return onChangeListModel((PagedListViewModel) object, fieldId);
      case 2:
        return onChangeViewModel((DealDetailViewModel) object, fieldId);
      case 3:
        return onChangeItems((ObservableList) object, fieldId);
      case 4:
        return onChangeDetail((ObservableField) object, fieldId);
    }
    return false;
  }

  /**
   * Created lazily and kept across passes, so each rebind points the same listener object at the
   * current model.
   */
  private BuyClickHandler buyClickHandler;

  private RevokeClickHandler revokeClickHandler;

  private SellClickHandler sellClickHandler;

  @Override
  protected void executeBindings() {
    // Takes a snapshot of the bits and clears them, so a change that arrives during this pass
    // marks a fresh bit for the next pass.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Title title = null;
    int detailGQQCIsNull = 0;
    String stockName = null;
    String zdf = null;
    String fid_cjje = null;
    String fid_cjsl = null;
    String fid_gqdm = null;
    String fid_gqqc = null;
    String fid_jkp = null;
    String fid_zxj = null;
    String fid_zgj = null;
    String fid_zdj = null;
    String fid_zsp = null;
    String fid_zgb = null;
    String fid_mrjg1 = null;
    String fid_mrjg2 = null;
    String fid_mrjg3 = null;
    String fid_mrsl1 = null;
    String fid_mrsl2 = null;
    String fid_mrsl3 = null;
    String fid_mcjg1 = null;
    String fid_mcjg2 = null;
    String fid_mcjg3 = null;
    String fid_mcsl1 = null;
    String fid_mcsl2 = null;
    String fid_mcsl3 = null;
    ItemViewArg itemBinding = null;
    ObservableList items = null;
    DealDetail detail = null;
    PagedListViewModel listModel = null;
    ObservableField<DealDetail> observableDetail = null;
    BuyClickHandler buyClickHandler = null;
    RevokeClickHandler revokeClickHandler = null;
    SellClickHandler sellClickHandler = null;
    DealDetailViewModel viewModel = this.viewModel;
    if ((dirtyFlags & 0x7eL) != 0) {
      // With a null model the title and all three handlers stay null, so the title bar gets null
      // and the buttons lose their listeners.
      if ((dirtyFlags & 0x44L) != 0) {
        if (viewModel != null) {
          title = viewModel.title;
          if (this.buyClickHandler == null) {
            this.buyClickHandler = new BuyClickHandler();
          }
          buyClickHandler = this.buyClickHandler.bind(viewModel);
          if (this.revokeClickHandler == null) {
            this.revokeClickHandler = new RevokeClickHandler();
          }
          revokeClickHandler = this.revokeClickHandler.bind(viewModel);
          if (this.sellClickHandler == null) {
            this.sellClickHandler = new SellClickHandler();
          }
          sellClickHandler = this.sellClickHandler.bind(viewModel);
        }
      }
      if ((dirtyFlags & 0x6eL) != 0) {
        if (viewModel != null) {
          listModel = viewModel.adapter;
        }
        // Registering even when listModel is null replaces the watch on any earlier list model.
        updateRegistration(1, listModel);


        if (listModel != null) {
          items = listModel.getItems();
          itemBinding = listModel.getItemBinding();
        }
        // Items are watched separately from the list model, so a change in the list itself also
        // reaches onChangeItems.
        updateRegistration(3, items);

      }
      if ((dirtyFlags & 0x54L) != 0) {

        if (viewModel != null) {
          observableDetail = viewModel.detail;
        }
        // Watching the field, rather than the DealDetail, means setting a new detail sets bit 0x10
        // through onChangeDetail.
        updateRegistration(4, observableDetail);

        if (observableDetail != null) {
          detail = observableDetail.get();
        }
        if (detail != null) {
          fid_zgj = detail.getFID_ZGJ();
          fid_mrjg3 = detail.getFID_MRJG3();
          fid_zsp = detail.getFID_ZSP();
          fid_zgb = detail.getFID_ZGB();
          fid_gqqc = detail.getFID_GQQC();
          fid_mrsl3 = detail.getFID_MRSL3();
          fid_zdj = detail.getFID_ZDJ();
          fid_mcsl3 = detail.getFID_MCSL3();
          fid_cjsl = detail.getFID_CJSL();
          fid_mrjg2 = detail.getFID_MRJG2();
          fid_mcjg3 = detail.getFID_MCJG3();
          fid_mrsl2 = detail.getFID_MRSL2();
          fid_mcsl2 = detail.getFID_MCSL2();
          fid_mrjg1 = detail.getFID_MRJG1();
          fid_mcjg2 = detail.getFID_MCJG2();
          zdf = detail.getZdf();
          fid_mrsl1 = detail.getFID_MRSL1();
          fid_mcsl1 = detail.getFID_MCSL1();
          fid_gqdm = detail.getFID_GQDM();
          fid_zxj = detail.getFID_ZXJ();
          fid_jkp = detail.getFID_JKP();
          fid_mcjg1 = detail.getFID_MCJG1();
          fid_cjje = detail.getFID_CJJE();
        }


        // FID_GQQC is null both when the detail lacks it and when there is no detail at all. That
        // case sets 0x100 in the local copy and the other case sets 0x80, and these bits steer
        // only the name choice below.
        if (fid_gqqc == null) {
          detailGQQCIsNull = 1;
        }
        if ((dirtyFlags & 0x54L) != 0) {
          if (detailGQQCIsNull != 0) {
            dirtyFlags |= 0x100L;
          } else {
            dirtyFlags |= 0x80L;
          }
        }
      }
    }
    // The stock name falls back to FID_GQMC when FID_GQQC is missing
    if ((dirtyFlags & 0x100L) != 0 && detail != null) {
      // For example, if FID_GQQC is null and FID_GQMC is "ABC", 0x100 is set and the name becomes
      // "ABC". The next block leaves it alone because detailGQQCIsNull is 1. If detail itself is
      // null, the name stays null.
      stockName = detail.getFID_GQMC();
    }
    // A present FID_GQQC is used as the name. Outside the detail group the name is reset, but in
    // that case it is not written to the view either.
    if ((dirtyFlags & 0x54L) != 0) {
      if (detailGQQCIsNull == 0) {
        stockName = fid_gqqc;
      }
    } else {
      stockName = null;
    }
    // Most price views pass fid_zsp to TextColorBinder as the value to compare against.
    // changeRateText gets its text from zdf and its colour from fid_zxj against fid_zsp.
    if ((dirtyFlags & 0x54L) != 0) {
      TextViewBindingAdapter.setText(this.stockNameText, stockName);
      TextColorBinder.setAmountText(this.volumeText, fid_cjsl);
      TextColorBinder.setFormattedText(this.amountText, fid_cjje);
      TextColorBinder.setAmountColor(this.sellPrice1Text, fid_mcjg1, fid_zsp);
      TextColorBinder.setOptionalAmount(this.sellVolume1Text, fid_mcsl1);
      TextColorBinder.setAmountColor(this.sellPrice2Text, fid_mcjg2, fid_zsp);
      TextColorBinder.setOptionalAmount(this.sellVolume2Text, fid_mcsl2);
      TextColorBinder.setAmountColor(this.sellPrice3Text, fid_mcjg3, fid_zsp);
      TextColorBinder.setOptionalAmount(this.sellVolume3Text, fid_mcsl3);
      TextColorBinder.setAmountColor(this.buyPrice1Text, fid_mrjg1, fid_zsp);
      TextColorBinder.setOptionalAmount(this.buyVolume1Text, fid_mrsl1);
      TextViewBindingAdapter.setText(this.codeText, fid_gqdm);
      TextColorBinder.setAmountColor(this.buyPrice2Text, fid_mrjg2, fid_zsp);
      TextColorBinder.setOptionalAmount(this.buyVolume2Text, fid_mrsl2);
      TextColorBinder.setAmountColor(this.buyPrice3Text, fid_mrjg3, fid_zsp);
      TextColorBinder.setOptionalAmount(this.buyVolume3Text, fid_mrsl3);
      TextColorBinder.setPriceColor(this.highPriceText, fid_jkp, fid_zxj, fid_zsp);
      TextColorBinder.setAmountText(this.lowPriceText, fid_zgb);
      TextViewBindingAdapter.setText(this.changeRateText, zdf);
      TextColorBinder.setDeltaColor(this.changeRateText, fid_zxj, fid_zsp);
      TextColorBinder.setAmountColor(this.openText, fid_jkp, fid_zsp);
      TextColorBinder.setFormattedText(this.closeText, fid_zsp);
      TextColorBinder.setAmountColor(this.highestText, fid_zgj, fid_zsp);
      TextColorBinder.setAmountColor(this.lowestText, fid_zdj, fid_zsp);
    }
    // Only bit 0x40 triggers this, so the layout manager is set on the first pass and again after
    // each invalidateAll.
    if ((dirtyFlags & 0x40L) != 0) {
      BindingRecyclerViewAdapters.setLayoutManager(this.list, LayoutManagers.linear());
    }
    if ((dirtyFlags & 0x6eL) != 0) {

      // Rebuilds the adapter binding whenever the model, the list model or its items change, with
      // no custom factory, item ids or view holder factory.
      BindingRecyclerViewAdapters.setAdapter(this.list, itemBinding, items, (BindingRecyclerViewAdapterFactory) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
    }
    if ((dirtyFlags & 0x44L) != 0) {
      this.firstButton.setOnClickListener(buyClickHandler);
      this.secondButton.setOnClickListener(sellClickHandler);
      this.thirdButton.setOnClickListener(revokeClickHandler);
      this.titleBinding.setTitle(title);
    }
    // Runs the child after its title may have been set above, so the title appears in this same
    // pass.
    executeBindingsOn(titleBinding);
  }

  /**
   * Reports pending work when this binding has dirty bits or when the included title binding has
   * pending bindings.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (titleBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  /**
   * Overwrites the flags with 0x40, which falls inside every group mask and is the only bit that
   * sets the layout manager.
   */
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x40;
    }
    titleBinding.invalidateAll();
    requestRebind();
  }

  /**
   * Forwards clicks to the model's onSellClick. bind returns null for a null model, so the button
   * is left with no listener at all.
   */
  public static class SellClickHandler implements View.OnClickListener {
    private DealDetailViewModel stock;

    @Override
    public void onClick(android.view.View v) {
      stock.onSellClick(v);
    }

    public SellClickHandler bind(DealDetailViewModel value) {
      this.stock = value;
      return value == null ? null : this;
    }
  }

  /**
   * Forwards clicks to the model's onRevokeClick. bind returns null for a null model, so the third
   * button is left without a listener.
   */
  public static class RevokeClickHandler implements View.OnClickListener {
    private DealDetailViewModel stock;

    @Override
    public void onClick(android.view.View v) {
      stock.onRevokeClick(v);
    }

    public RevokeClickHandler bind(DealDetailViewModel value) {
      this.stock = value;
      return value == null ? null : this;
    }
  }

  /**
   * Forwards clicks to the model's onBuyClick. bind returns null for a null model, so the first
   * button is left without a listener.
   */
  public static class BuyClickHandler implements View.OnClickListener {
    private DealDetailViewModel stock;

    @Override
    public void onClick(android.view.View v) {
      stock.onBuyClick(v);
    }

    public BuyClickHandler bind(DealDetailViewModel value) {
      this.stock = value;
      return value == null ? null : this;
    }
  }
}
