/*
 * Binds one StockDeal to a row of six text views. setDeal stores the deal and marks it dirty, and
 * executeBindings later copies six of its string values into the views through TextColorBinder and
 * TextViewBindingAdapter. The dirtyFlags bit mask, guarded by synchronized(this), is the state
 * shared between the setter, the change callback and the rebind pass: bit 1 marks a new or changed
 * deal and bit 2 a full invalidation. The content, scroll container and scroll view views are
 * exposed as fields but receive no data.
 */
package com.evvirio.sjr.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.adapters.list.TextColorBinder;
import com.evvirio.sjr.bean.stock.StockDeal;
import com.evvirio.sjr.view.InterceptScrollContainer;
import com.evvirio.sjr.view.MyHScrollView;

public class ItemDealBinding extends ViewDataBinding {

	private static final IncludedLayouts includes = null;

	/**
	 * Maps resource ids to slots in the bindings array, so content lands at 7, isc at 8 and sv at
	 * 9, after the views in slots 0 to 6.
	 */
	private static final SparseIntArray viewsWithIds;
	static {
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.content, 7);
		viewsWithIds.put(R.id.isc, 8);
		viewsWithIds.put(R.id.sv, 9);
	}
	private StockDeal deal;

	private final TextView latestPriceText;

	private final TextView highPriceText;
	private final TextView lowPriceText;
	public final LinearLayout contentLayout;
	public final InterceptScrollContainer scrollContainer;
	public final RelativeLayout rootLayout;
	public final MyHScrollView scrollView;
	public final TextView stockCodeText;
	public final TextView stockNameText;
	public final TextView prevCloseText;
	/**
	 * Starts with every bit set, so hasPendingBindings reports true before any pass; the
	 * constructor's invalidateAll replaces it with 2.
	 */
	private long dirtyFlags = -1;

	public ItemDealBinding(DataBindingComponent bindingComponent, View root) {
		// The 1 reserves one observable slot, used below as local field id 0 for the deal.
		super(bindingComponent, root, 1);
		// 10 is the size of the returned array, slots 0 to 9, which matches the highest slot in
		// viewsWithIds.
		final Object[] bindings = mapBindings(bindingComponent, root, 10,
				includes, viewsWithIds);
		final TextView lowPriceText = (TextView) bindings[6];
		this.contentLayout = (LinearLayout) bindings[7];
		this.scrollContainer = (InterceptScrollContainer) bindings[8];
		this.rootLayout = (RelativeLayout) bindings[0];
		// Tags are cleared only on the views that take data; the id-mapped views in slots 7 to 9
		// are left as found.
		this.rootLayout.setTag(null);
		this.latestPriceText = (TextView) bindings[3];
		this.latestPriceText.setTag(null);
		this.highPriceText = (TextView) bindings[5];
		this.highPriceText.setTag(null);
		this.lowPriceText = lowPriceText;
		this.lowPriceText.setTag(null);
		this.scrollView = (MyHScrollView) bindings[9];
		this.stockCodeText = (TextView) bindings[2];
		this.stockCodeText.setTag(null);
		this.stockNameText = (TextView) bindings[1];
		this.stockNameText.setTag(null);
		this.prevCloseText = (TextView) bindings[4];
		this.prevCloseText.setTag(null);
		this.setRootTag(root);
		this.invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return this.dirtyFlags != 0;
		}
	}

	public void invalidateAll() {
		synchronized (this) {
			// Sets bit 2 rather than bit 1 so a pass runs even with no deal; executeBindings tests
			// mask 3, so either bit rewrites all six views.
			this.dirtyFlags = 2;
		}
		this.requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		switch (variableId) {
		// binding variable id of the deal
		case 2:
			setDeal((StockDeal) variable);
			variableSet = true;
			break;
		default:
			variableSet = false;
		}
		return variableSet;
	}

	public void setDeal(StockDeal Deal) {
		// Moves the change listener from the previous deal to this one, so changes the new deal
		// reports arrive in onFieldChange as local id 0.
		this.updateRegistration(0, Deal);
		this.deal = Deal;
		synchronized (this) {
			this.dirtyFlags |= 1;
		}
		this.notifyPropertyChanged(2);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object,
			int fieldId) {
		switch (localFieldId) {
		case 0:
			return onChangeDeal(
					(StockDeal) object, fieldId);
		}
		return false;
	}

	/**
	 * Only field id 0 sets bit 1 and returns true; any other field id returns false, leaves the
	 * flags alone and queues no rebind.
	 */
	private boolean onChangeDeal(StockDeal Deal,
			int fieldId) {
		switch (fieldId) {
		// any property of the deal changed
		case 0: {
			synchronized (this) {
				this.dirtyFlags |= 1;
			}
			return true;
		}
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// The copy and the reset happen under one lock, so a setDeal arriving during this pass
			// sets fresh bits and causes another pass instead of being lost.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		java.lang.String dealZsp = null;
		java.lang.String dealZxj = null;
		java.lang.String dealZgj = null;
		java.lang.String dealZdj = null;
		java.lang.String dealGqdm = null;
		java.lang.String dealGqmc = null;

		// Read once into a local so the whole pass uses one deal; when it is null every string
		// stays null and all six views are given null values.
		StockDeal Deal = deal;
		if ((dirtyFlags & 3) != 0) {

			if (Deal != null) {
				// read Deal.ZSP
				dealZsp = Deal.getZSP();
				// read Deal.ZXJ
				dealZxj = Deal.getZXJ();
				// read Deal.ZGJ
				dealZgj = Deal.getZGJ();
				// read Deal.ZDJ
				dealZdj = Deal.getZDJ();
				// read Deal.GQDM
				dealGqdm = Deal.getGQDM();
				// read Deal.GQMC
				dealGqmc = Deal.getGQMC();
			}
		}
		if ((dirtyFlags & 3) != 0) {

			// ZSP feeds two views: here it is passed with ZXJ to setValueColor, and below it is
			// the prevCloseText value.
			TextColorBinder.setValueColor(this.latestPriceText, dealZxj,
					dealZsp);
			TextColorBinder.setFormattedText(this.highPriceText, dealZgj);
			TextColorBinder.setFormattedText(this.lowPriceText, dealZdj);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.stockCodeText, dealGqdm);
			TextColorBinder.setUnderlinedText(this.stockNameText, dealGqmc);
			TextColorBinder.setFormattedText(this.prevCloseText, dealZsp);
		}
	}

	public static ItemDealBinding bind(View view, DataBindingComponent bindingComponent) {
		final Object viewTag = view.getTag();
		// Example: a view tagged layout/product_item_deal_0 yields a binding; any other tag,
		// including null, throws with that tag in the message.
		if (!"layout/product_item_deal_0".equals(viewTag))
			throw new RuntimeException("view tag isn't correct on view:"
					+ viewTag);

		return new ItemDealBinding(bindingComponent, view);
	}
}
