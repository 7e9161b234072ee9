/*
 * Binds one DealOfferRecord to a clickable row and colours its price against DealOfferRecord.ZSP,
 * a static ObservableField that every row's binding watches. Local id 0 is the record and sets
 * dirty bit 1, local id 1 is ZSP and sets bit 2, and invalidateAll sets bit 4. executeBindings
 * clears the flags under lock and re-registers both observables. Record or full changes (mask 5)
 * rewrite the listener, the buy or sell label, volume and name, while any bit (mask 7) recolours
 * the price. One set on ZSP therefore refreshes only the price of every bound row.
 */
package com.evvirio.sjr.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvirio.sjr.adapters.list.TextColorBinder;
import com.evvirio.sjr.bean.stock.DealOfferRecord;

public class ItemDealOfferRecordBinding extends ViewDataBinding {

	private static final IncludedLayouts includes = null;

	private static final SparseIntArray viewsWithIds = null;
	;

	private final TextView actionText;

	private final TextView priceText;
	private final TextView volumeText;
	private final TextView customerNameText;
	private DealOfferRecord record;

	private final LinearLayout rootLayout;
	/**
	 * Has all bits set until the constructor's invalidateAll replaces it with 4.
	 */
	private long dirtyFlags = -1;

	public ItemDealOfferRecordBinding(DataBindingComponent bindingComponent, View root) {
		// 2 reserves two observable slots: the record at local id 0 and ZSP at local id 1.
		super(bindingComponent, root, 2);
		final Object[] bindings = mapBindings(bindingComponent, root, 5,
				includes, viewsWithIds);
		final TextView actionText = (TextView) bindings[1];
		final TextView priceText = (TextView) bindings[2];
		final TextView volumeText = (TextView) bindings[3];
		final TextView customerNameText = (TextView) bindings[4];
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.actionText = actionText;
		this.actionText.setTag(null);
		this.priceText = priceText;
		this.priceText.setTag(null);
		this.volumeText = volumeText;
		this.volumeText.setTag(null);
		this.customerNameText = customerNameText;
		this.customerNameText.setTag(null);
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
			// Bit 4 is the full-rebind bit here because bits 1 and 2 belong to the record and ZSP.
			this.dirtyFlags = 4;
		}
		this.requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		switch (variableId) {
		// binding variable id of the record
		case 7:
			setRecord((DealOfferRecord) variable);
			variableSet = true;
			break;
		default:
			variableSet = false;
		}
		return variableSet;
	}

	public void setRecord(DealOfferRecord Record) {
		// Only the record slot is switched here; the ZSP slot is first registered in
		// executeBindings.
		this.updateRegistration(0, Record);
		this.record = Record;
		synchronized (this) {
			this.dirtyFlags |= 1;
		}
		this.notifyPropertyChanged(7);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object,
			int fieldId) {
		switch (localFieldId) {
		case 0:
			return onChangeRecord((DealOfferRecord) object,
					fieldId);
		case 1:
			// Slot 1 only ever holds the static DealOfferRecord.ZSP field registered in
			// executeBindings.
			return onChangeZsp((ObservableField<java.lang.String>) object, fieldId);
		}
		return false;
	}

	private boolean onChangeRecord(DealOfferRecord Record,
			int fieldId) {
		switch (fieldId) {
		// any property of the record changed
		case 0: {
			synchronized (this) {
				this.dirtyFlags |= 1;
			}
			return true;
		}
		}
		return false;
	}

	/**
	 * Only field id 0 counts; it sets bit 2 so the next pass recolours the price without touching
	 * the other views.
	 */
	private boolean onChangeZsp(
			ObservableField<java.lang.String> zsp, int fieldId) {
		switch (fieldId) {
		// the observed value changed
		case 0: {
			synchronized (this) {
				this.dirtyFlags |= 2;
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
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		java.lang.String recordFIDWTJG = null;
		View.OnClickListener recordListener = null;
		java.lang.String recordFIDWTSL = null;
		java.lang.String recordFIDKHXM = null;
		boolean recordIsBuy = false;
		java.lang.String zspValue = null;
		// Read from the static field on each pass, so all rows observe the same object.
		ObservableField<java.lang.String> zsp = DealOfferRecord.ZSP;

		DealOfferRecord Record = record;
		// bit 1: record, bit 2: DealOfferRecord.ZSP, bit 4: full rebind
		if ((dirtyFlags & 7) != 0) {
			// Both registrations are renewed on every pass, so the record slot follows the current
			// record and slot 1 follows the current ZSP object.
			updateRegistration(0, Record);
			updateRegistration(1, zsp);

			// Example: a pass caused only by a ZSP change has flags 2, and 2 & 5 is 0, so the
			// listener, label, volume and name are skipped and only the price below is refreshed.
			if ((dirtyFlags & 5) != 0) {
				if (Record != null) {
					// read Record.listener
					recordListener = Record.getListener();
					// read Record.isBuy()
					recordIsBuy = Record.isBuy();
					// read Record.FID_WTSL
					recordFIDWTSL = Record.getFID_WTSL();
					// read Record.FID_KHXM
					recordFIDKHXM = Record.getFID_KHXM();
				}
				// Bits 16 and 8 mark buy or sell only in this local copy; the label choice below
				// reads recordIsBuy directly.
				if ((dirtyFlags & 5) != 0) {
					if (recordIsBuy) {
						dirtyFlags |= 16;
					} else {
						dirtyFlags |= 8;
					}
				}
			}
			// FID_WTJG is read outside the mask-5 block because the price must also be recoloured
			// on a ZSP-only change.
			if (Record != null) {
				// read Record.FID_WTJG
				recordFIDWTJG = Record.getFID_WTJG();
			}
			// read zsp.get()
			zspValue = zsp != null ? zsp.get() : null;
		}
		java.lang.String recordIsBuyBooleanTrueActionTextAndroidStringBuyRecordIsBuyBooleanFalseActionTextAndroidStringSell = null;

		if ((dirtyFlags & 5) != 0) {

			// With no record, recordIsBuy stays false, so the label falls back to R.string.sell.
			if (recordIsBuy) {
				recordIsBuyBooleanTrueActionTextAndroidStringBuyRecordIsBuyBooleanFalseActionTextAndroidStringSell = this.actionText
						.getResources().getString(com.evvirio.sjr.R.string.buy);
			} else {
				recordIsBuyBooleanTrueActionTextAndroidStringBuyRecordIsBuyBooleanFalseActionTextAndroidStringSell = this.actionText
						.getResources().getString(com.evvirio.sjr.R.string.sell);
			}
		}
		if ((dirtyFlags & 5) != 0) {

			// A record without a listener, or no record at all, leaves the row with a null click
			// listener.
			this.rootLayout
					.setOnClickListener(recordListener);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.actionText,
					recordIsBuyBooleanTrueActionTextAndroidStringBuyRecordIsBuyBooleanFalseActionTextAndroidStringSell);
			TextColorBinder.setAmountText(this.volumeText, recordFIDWTSL);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.customerNameText,
					recordFIDKHXM);
		}
		if ((dirtyFlags & 7) != 0) {

			// Runs on any of the three bits and passes the record's FID_WTJG and the current ZSP
			// value together.
			TextColorBinder.setValueColor(this.priceText, recordFIDWTJG,
					zspValue);
		}
	}

	public static ItemDealOfferRecordBinding bind(View view,
			DataBindingComponent bindingComponent) {
		final Object viewTag = view.getTag();
		if (!"layout/product_item_deal_offer_record_0".equals(viewTag))
			throw new RuntimeException("view tag isn't correct on view:"
					+ viewTag);

		return new ItemDealOfferRecordBinding(bindingComponent, view);
	}
}
