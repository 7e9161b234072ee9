/*
 * Binds the deal list fragment layout to a StockDealListViewModel. setStock registers the model
 * and sets bit 0x20, and onFieldChange maps changes of eight observed objects to their own dirty
 * bits. executeBindings reads and clears those bits under a lock and writes only the views whose
 * masks match. From the stock model come the title for the included title binding, four
 * ObservableField<Boolean> values that choose each header's text and colour, a paged list model
 * that feeds the refresh layout, and four click handlers. Bit 0x800 from invalidateAll is in every
 * mask, so a full pass rewrites everything.
 */
package com.evvirio.sjr.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.evvirio.sjr.R;
import com.evvirio.sjr.adapters.list.PagedListViewModel;
import com.evvirio.sjr.bean.Title;
import com.evvirio.sjr.product.stock.StockDealListViewModel;
import com.evvirio.sjr.view.InterceptScrollContainer;
import com.evvirio.sjr.view.MyHScrollView;

public class ProductFrgmDealBinding extends android.databinding.ViewDataBinding {
    /**
     * The bindings array has 13 entries: 0 is the root, 1-5 are the views written in executeBindings(), 6 is the
     * included common_view_title, and 7-12 are the views mapped by id below.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = new android.databinding.ViewDataBinding.IncludedLayouts(13);
    /**
     * Maps the six views that are only looked up by id to slots 7 to 12; unlike the bound views in
     * slots 0 to 5, these keep their tags after mapping.
     */
    private static final SparseIntArray viewsWithIds;
    public final RelativeLayout headLayout;
    public final InterceptScrollContainer interceptScrollContainer;
    public final ListView listView;
    public final LinearLayout radioTzGroup;
    public final MyHScrollView scrollView;
    public final TextView headTextView;
    public final TextView leftTextView;
    public final TextView title2TextView;
    public final TextView title3TextView;
    public final TextView title4TextView;
    /**
     * Binding of the included title layout; it receives stock.title on each pass that carries a
     * bit of mask 0x820 and is executed at the end of executeBindings().
     */
    private final CommonViewTitleBinding commonTitle;
    private final LinearLayout rootLayout;
    private final BGARefreshLayout refreshLayout;
    private Title title;
    private StockDealListViewModel stock;
    private long dirtyFlags;
    /**
     * The four handler fields are created on the first pass with a non-null stock and then reused,
     * only retargeted by their setStock calls on later passes.
     */
    private ChangeSortClickHandler changeSortClickHandler;
    private NetChangeSortClickHandler netChangeSortClickHandler;
    private VolumeSortClickHandler volumeSortClickHandler;
    private ResetFiltersClickHandler resetFiltersClickHandler;

    static {
        // The include sits directly under the root (index 0), and its binding is placed in slot 6
        // as a CommonViewTitleBinding.
        includes.setIncludes(0, new String[]{"common_view_title"}, new int[]{6}, new int[]{R.layout.common_view_title});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.radio_tz_group, 7);
        viewsWithIds.put(R.id.head, 8);
        viewsWithIds.put(R.id.textView1, 9);
        viewsWithIds.put(R.id.isc, 10);
        viewsWithIds.put(R.id.sv, 11);
        viewsWithIds.put(R.id.lv, 12);
    }

    public ProductFrgmDealBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 8 matches the eight local field ids 0-7 dispatched in onFieldChange(int, Object, int).
        super(bindingComponent, root, 8);
        // All bits are set until the invalidateAll() call at the end of the constructor assigns
        // 0x800.
        this.dirtyFlags = -1L;
        // Thirteen slots; the cast on each line below depends on the slot numbers fixed in the
        // static block, not on field order.
        Object[] bindings = mapBindings(bindingComponent, root, 13, includes, viewsWithIds);
        this.headLayout = (RelativeLayout) bindings[8];
        this.interceptScrollContainer = (InterceptScrollContainer) bindings[10];
        this.listView = (ListView) bindings[12];
        this.commonTitle = (CommonViewTitleBinding) bindings[6];
        // Registers the included title as a child binding; its own pending work is run through
        // executeBindingsOn at the end of each pass.
        setContainedBinding(this.commonTitle);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Views written by executeBindings() have their layout tags cleared after mapping, while
        // the id-only views keep theirs.
        this.refreshLayout = (BGARefreshLayout) bindings[5];
        this.refreshLayout.setTag(null);
        this.radioTzGroup = (LinearLayout) bindings[7];
        this.scrollView = (MyHScrollView) bindings[11];
        this.headTextView = (TextView) bindings[9];
        this.leftTextView = (TextView) bindings[1];
        this.leftTextView.setTag(null);
        this.title2TextView = (TextView) bindings[2];
        this.title2TextView.setTag(null);
        this.title3TextView = (TextView) bindings[3];
        this.title3TextView.setTag(null);
        this.title4TextView = (TextView) bindings[4];
        this.title4TextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ProductFrgmDealBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/product_frgm_deal_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new ProductFrgmDealBinding(bindingComponent, view);
    }

    /**
     * Local id 0, registered to stock.changeAscending. An ObservableField reports a new value with
     * field id 0, which sets bit 0x1; that bit is only in mask 0x821, so only the title2TextView
     * text is re-derived.
     */
    private boolean onChangeTitle2Plain(android.databinding.ObservableField<Boolean> field, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    this.dirtyFlags |= 0x1l;
                }
                return true;
        }
        return false;
    }

    /**
     * Local id 4, the stock's pager. Field 0 sets 0x10, which re-reads the pager and resets the
     * delegate, holder and loading-more flag. Field 12 sets 0x200 and refreshes only the view
     * holder through mask 0xa30. Field 14 sets 0x400 and refreshes only the loading-more flag
     * through mask 0xc30. Any other field id returns false and sets nothing.
     */
    private boolean onChangeStockPager(PagedListViewModel pagedListViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    this.dirtyFlags |= 0x10l;
                }
                return true;
            case 12:
                synchronized(this) {
                    this.dirtyFlags |= 0x200l;
                }
                return true;
            case 14:
                synchronized(this) {
                    this.dirtyFlags |= 0x400l;
                }
                return true;
        }
        return false;
    }

    /**
     * Local id 5. Only field id 0 counts; it sets 0x20, which is part of every mask in
     * executeBindings(), so all stock-derived state is recomputed. A notification for any other
     * field id returns false.
     */
    private boolean onChangeStock(StockDealListViewModel stockDealListViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    this.dirtyFlags |= 0x20l;
                }
                return true;
        }
        return false;
    }

    /**
     * Local id 1, stock.changeSortEnabled; bit 0x2 drives only the title2TextView colour through
     * mask 0x822.
     */
    private boolean onChangeTitle2Checked(android.databinding.ObservableField<Boolean> field, int fieldId) {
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
     * Local id 2, stock.volumeAscending; bit 0x4 re-derives only the title4TextView text through
     * mask 0x824.
     */
    private boolean onChangeTitle4Plain(android.databinding.ObservableField<Boolean> field, int fieldId) {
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
     * Local id 3, stock.netChangeSortEnabled; bit 0x8 re-derives only the title3TextView colour
     * through mask 0x828.
     */
    private boolean onChangeTitle3Checked(android.databinding.ObservableField<Boolean> field, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    this.dirtyFlags |= 0x8l;
                }
                return true;
        }
        return false;
    }

    /**
     * Local id 6, stock.volumeSortEnabled; bit 0x40 re-derives only the title4TextView colour
     * through mask 0x860.
     */
    private boolean onChangeTitle4Checked(android.databinding.ObservableField<Boolean> field, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    this.dirtyFlags |= 0x40l;
                }
                return true;
        }
        return false;
    }

    /**
     * Local id 7, stock.netChangeAscending; bit 0x80 re-derives only the title3TextView text
     * through mask 0x8a0.
     */
    private boolean onChangeTitle3Plain(android.databinding.ObservableField<Boolean> field, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    this.dirtyFlags |= 0x80l;
                }
                return true;
        }
        return false;
    }

    /**
     * Only stores the value: it sets no dirty bit and requests no rebind.
     */
    public void setTitle(Title title) {
        this.title = title;
    }

    /**
     * Null is accepted: the next pass clears the title, the click listeners and the refresh-layout
     * values. Variable id 3 here matches the case in setVariable(int, Object).
     */
    public void setStock(StockDealListViewModel stock) {
        // Moves local registration 5 from any earlier model to this one, or drops it for null, so
        // onChangeStock hears only the current model.
        updateRegistration(5, stock);
        this.stock = stock;
        synchronized(this) {
            this.dirtyFlags |= 0x20l;
        }
        notifyPropertyChanged(3);
        // Schedules executeBindings(); the 0x20 bit set above makes that pass recompute every
        // stock-derived value.
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false; a value of the wrong type for id 16 or 3 fails the cast with a
        // ClassCastException.
        switch (variableId) {
            case 16:
                setTitle((Title) variable);
                break;
            case 3:
                setStock((StockDealListViewModel) variable);
                break;
            default:
                return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids match the updateRegistration calls in setStock and executeBindings(). A
        // true result means dirty bits were set; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle2Plain((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeTitle2Checked((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeTitle4Plain((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeTitle3Checked((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 4 :
                return onChangeStockPager((PagedListViewModel) object, fieldId);
            case 5 :
                return onChangeStock((StockDealListViewModel) object, fieldId);
            case 6 :
                return onChangeTitle4Checked((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 7 :
                return onChangeTitle3Plain((android.databinding.ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock: a change that arrives during the pass sets bits in
        // the field again and is handled by the next pass rather than lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String title2Text = null;
        boolean showLoadingMore = false;
        PagedListViewModel stockPager = null;
        // Reads the model once, so the whole pass works from one instance even if setStock runs
        // meanwhile.
        StockDealListViewModel stock = this.stock;
        int title3Color = 0;
        int title2Color = 0;
        int title4Color = 0;
        String title3Text = null;
        String title4Text = null;
        cn.bingoogolapple.refreshlayout.BGARefreshViewHolder refreshViewHolder = null;
        Title stockTitle = null;
        ResetFiltersClickHandler stockResetFiltersClickHandler = null;
        ChangeSortClickHandler stockChangeSortClickHandler = null;
        NetChangeSortClickHandler stockNetChangeSortClickHandler = null;
        VolumeSortClickHandler stockVolumeSortClickHandler = null;
        // Runs for a new stock or a full invalidation. With a non-null stock, each handler is
        // retargeted to it and stock.title is taken. With null, all five values stay null, so the
        // writes under mask 0x820 clear the title and all four click listeners.
        if ((dirtyFlags & 0x820L) != 0) {
            if (stock != null) {
                if (this.changeSortClickHandler == null) {
                    this.changeSortClickHandler = new ChangeSortClickHandler();
                }
                stockChangeSortClickHandler = this.changeSortClickHandler.setStock(stock);

                stockTitle = stock.title;
                if (this.netChangeSortClickHandler == null) {
                    this.netChangeSortClickHandler = new NetChangeSortClickHandler();
                }
                stockNetChangeSortClickHandler = this.netChangeSortClickHandler.setStock(stock);

                if (this.volumeSortClickHandler == null) {
                    this.volumeSortClickHandler = new VolumeSortClickHandler();
                }
                stockVolumeSortClickHandler = this.volumeSortClickHandler.setStock(stock);

                if (this.resetFiltersClickHandler == null) {
                    this.resetFiltersClickHandler = new ResetFiltersClickHandler();
                }
                stockResetFiltersClickHandler = this.resetFiltersClickHandler.setStock(stock);
            }
        }
        if ((dirtyFlags & 0x821L) != 0) {
            android.databinding.ObservableField<Boolean> title2PlainField;
            if (stock != null) {
                title2PlainField = stock.changeAscending;
            } else {
                title2PlainField = null;
            }
            // Re-registers local id 0 to the current field, so a field that arrives with a new
            // stock is the one observed; a null argument drops the registration.
            updateRegistration(0, title2PlainField);

            // safeUnbox turns a null field or a null value into false. For example, a null stock
            // gives false, so the text comes from R.string.dealTitle2Desc, while changeAscending
            // holding true selects R.string.dealTitle2.
            boolean title2Plain = safeUnbox(title2PlainField != null ? title2PlainField.get() : null);
            if ((dirtyFlags & 0x821L) != 0) {
                if (title2Plain) {
                    dirtyFlags |= 0x800000l;
                } else {
                    dirtyFlags |= 0x400000l;
                }
            }


            // The string is resolved through title2TextView's own resources.
            title2Text = this.title2TextView.getResources().getString(title2Plain ? R.string.dealTitle2 : R.string.dealTitle2Desc);
        }
        if ((dirtyFlags & 0x822L) != 0) {
            android.databinding.ObservableField<Boolean> title2CheckedField;
            if (stock != null) {
                title2CheckedField = stock.changeSortEnabled;
            } else {
                title2CheckedField = null;
            }
            updateRegistration(1, title2CheckedField);

            boolean title2Checked = safeUnbox(title2CheckedField != null ? title2CheckedField.get() : null);
            if ((dirtyFlags & 0x822L) != 0) {
                if (title2Checked) {
                    dirtyFlags |= 0x200000l;
                } else {
                    dirtyFlags |= 0x100000l;
                }
            }


            // True selects R.color.title_check; false or null selects R.color.title_normal, each
            // resolved against title2TextView.
            title2Color = title2Checked ? getColorFromResource(this.title2TextView, R.color.title_check) : getColorFromResource(this.title2TextView, R.color.title_normal);
        }
        if ((dirtyFlags & 0x824L) != 0) {
            android.databinding.ObservableField<Boolean> title4PlainField;
            if (stock != null) {
                title4PlainField = stock.volumeAscending;
            } else {
                title4PlainField = null;
            }
            // Same pattern for stock.volumeAscending under local id 2: true picks
            // R.string.dealTitle4, and false or null picks R.string.dealTitle4Desc.
            updateRegistration(2, title4PlainField);
            boolean title4Plain = safeUnbox(title4PlainField != null ? title4PlainField.get() : null);
            if ((dirtyFlags & 0x824L) != 0) {
                if (title4Plain) {
                    dirtyFlags |= 0x20000l;
                } else {
                    dirtyFlags |= 0x10000l;
                }
            }

            title4Text = title4Plain ?
                    this.title4TextView.getResources().getString(R.string.dealTitle4) :
                    this.title4TextView.getResources().getString(R.string.dealTitle4Desc);
        }
        if ((dirtyFlags & 0x828L) != 0) {
            android.databinding.ObservableField<Boolean> title3CheckedField;
            if (stock != null) {
                title3CheckedField = stock.netChangeSortEnabled;
            } else {
                title3CheckedField = null;
            }
            // Local id 3 follows stock.netChangeSortEnabled; true colours title3TextView with
            // title_check, and false or null with title_normal.
            updateRegistration(3, title3CheckedField);

            boolean title3Checked = safeUnbox(title3CheckedField != null ? title3CheckedField.get() : null);
            if ((dirtyFlags & 0x828L) != 0) {
                if (title3Checked) {
                    dirtyFlags |= 0x80000l;
                } else {
                    dirtyFlags |= 0x40000l;
                }
            }


            title3Color = title3Checked ? getColorFromResource(this.title3TextView, R.color.title_check) : getColorFromResource(this.title3TextView, R.color.title_normal);
        }
        // 0xe30 is the union of 0xa30 and 0xc30, so the list view model is re-read if either of
        // its two properties may have changed. With a null stock, stockPager stays null and the refresh
        // layout gets a null delegate, a null holder and false for loading-more.
        if ((dirtyFlags & 0xe30L) != 0) {

            if (stock != null) {
                stockPager = stock.pager;
            }
            // Local id 4 follows whatever pager the current stock holds; with a null stock the
            // registration is dropped.
            updateRegistration(4, stockPager);

            // Example: a pager field-12 change sets only 0x200, which passes 0xe30 and 0xa30 but
            // not 0xc30, so only getRefreshViewHolder() is called and no refresh-layout write
            // other than setRefreshViewHolder runs.
            if ((dirtyFlags & 0xa30L) != 0) {
                if (stockPager != null) {
                    refreshViewHolder = stockPager.getRefreshViewHolder();
                }
            }


            if ((dirtyFlags & 0xc30L) != 0) {
                if (stockPager != null) {
                    showLoadingMore = stockPager.isHasMore();
                }
            }
        }
        if ((dirtyFlags & 0x860L) != 0) {
            android.databinding.ObservableField<Boolean> title4CheckedField;
            if (stock != null) {
                title4CheckedField = stock.volumeSortEnabled;
            } else {
                title4CheckedField = null;
            }
            // Local id 6 follows stock.volumeSortEnabled and colours title4TextView with
            // title_check or title_normal.
            updateRegistration(6, title4CheckedField);

            boolean title4Checked = safeUnbox(title4CheckedField != null ? title4CheckedField.get() : null);
            if ((dirtyFlags & 0x860L) != 0) {
                if (title4Checked) {
                    dirtyFlags |= 0x8000l;
                } else {
                    dirtyFlags |= 0x4000l;
                }
            }

            title4Color = title4Checked ? getColorFromResource(this.title4TextView, R.color.title_check) : getColorFromResource(this.title4TextView, R.color.title_normal);
        }
        if ((dirtyFlags & 0x8a0L) != 0) {
            android.databinding.ObservableField<Boolean> title3PlainField;
            if (stock != null) {
                title3PlainField = stock.netChangeAscending;
            } else {
                title3PlainField = null;
            }
            // Local id 7 follows stock.netChangeAscending: true picks R.string.dealTitle3, and
            // false or null picks R.string.dealTitle3Desc.
            updateRegistration(7, title3PlainField);
            boolean title3Plain = safeUnbox(title3PlainField != null ? title3PlainField.get() : null);
            if ((dirtyFlags & 0x8a0L) != 0) {
                if (title3Plain) {
                    dirtyFlags |= 0x2000l;
                } else {
                    dirtyFlags |= 0x1000l;
                }
            }


            title3Text = title3Plain ?
                    this.title3TextView.getResources().getString(R.string.dealTitle3) :
                    this.title3TextView.getResources().getString(R.string.dealTitle3Desc);
        }

        // Views are written only after every value has been computed, and each write is guarded by
        // the mask that guarded its computation or a subset of it, so no view is set from a value
        // this pass skipped.
        if ((dirtyFlags & 0x820L) != 0) {
            this.commonTitle.setTitle(stockTitle);
            this.leftTextView.setOnClickListener(stockResetFiltersClickHandler);
            this.title2TextView.setOnClickListener(stockChangeSortClickHandler);
            this.title3TextView.setOnClickListener(stockNetChangeSortClickHandler);
            this.title4TextView.setOnClickListener(stockVolumeSortClickHandler);
        }

        if ((dirtyFlags & 0x830L) != 0) {
            // Uses 0x830 rather than 0xe30, so pager field 12 or 14 changes leave the delegate
            // untouched.
            this.refreshLayout.setDelegate(stockPager);
        }

        if ((dirtyFlags & 0xa30L) != 0) {
            this.refreshLayout.setRefreshViewHolder(refreshViewHolder);
        }
        if ((dirtyFlags & 0xc30L) != 0) {
            this.refreshLayout.setIsShowLoadingMoreView(showLoadingMore);
        }
        if ((dirtyFlags & 0x821L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title2TextView, title2Text);
        }

        if ((dirtyFlags & 0x822L) != 0) {
            this.title2TextView.setTextColor(title2Color);
        }

        if ((dirtyFlags & 0x8a0L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title3TextView, title3Text);
        }
        if ((dirtyFlags & 0x828L) != 0) {
            this.title3TextView.setTextColor(title3Color);
        }
        if ((dirtyFlags & 0x824L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title4TextView, title4Text);
        }
        if ((dirtyFlags & 0x860L) != 0) {
            this.title4TextView.setTextColor(title4Color);
        }
        // Runs any pending bindings of the included title binding as part of this pass, after its
        // title was set above.
        executeBindingsOn(this.commonTitle);
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own flags are checked under the lock; the included binding is asked only
        // if this one has nothing pending.
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.commonTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Assigns rather than ORs, so any earlier bits are replaced by 0x800, which every mask in executeBindings()
     * contains. The included title is invalidated as well.
     */
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2048;
        }
        this.commonTitle.invalidateAll();
        super.requestRebind();
    }

    /**
     * Forwards clicks on title2TextView to the stock's onChangeSortClick. setStock returns null
     * for a null stock, and executeBindings() attaches the handler only while a non-null stock is
     * bound.
     */
    public static class ChangeSortClickHandler implements View.OnClickListener {
        private StockDealListViewModel stock;

        public ChangeSortClickHandler setStock(StockDealListViewModel stock) {
            this.stock = stock;
            return (stock == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.stock.onChangeSortClick(view);
        }
    }

    /**
     * Same pattern for title3TextView, calling onNetChangeSortClick on the bound stock.
     */
    public static class NetChangeSortClickHandler implements View.OnClickListener {
        private StockDealListViewModel stock;

        public NetChangeSortClickHandler setStock(StockDealListViewModel stock) {
            this.stock = stock;
            return (stock == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.stock.onNetChangeSortClick(view);
        }
    }

    /**
     * Same pattern for title4TextView, calling onVolumeSortClick on the bound stock.
     */
    public static class VolumeSortClickHandler implements View.OnClickListener {
        private StockDealListViewModel stock;

        public VolumeSortClickHandler setStock(StockDealListViewModel stock) {
            this.stock = stock;
            return (stock == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.stock.onVolumeSortClick(view);
        }
    }

    /**
     * Same pattern for leftTextView, calling resetFilters on the bound stock.
     */
    public static class ResetFiltersClickHandler implements View.OnClickListener {
        private StockDealListViewModel stock;

        public ResetFiltersClickHandler setStock(StockDealListViewModel stock) {
            this.stock = stock;
            return (stock == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.stock.resetFilters(view);
        }
    }
}
