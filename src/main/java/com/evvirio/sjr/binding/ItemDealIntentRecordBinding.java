/*
 * Binds one DealIntentRecord to a row of four text views: FID_WTJG, FID_WTSL (through
 * TextColorBinder.setAmountText), FID_KHXM, and a phone value that is FID_DH when present and
 * FID_MOBILE otherwise. setRecord stores the record and sets dirty bit 1, and invalidateAll sets
 * bit 2. executeBindings copies and clears the flags under lock and writes all four views when
 * either bit is set. Bits 4 and 8 exist only in the pass's local copy and record which phone
 * source was chosen, so FID_MOBILE is read only when it is needed.
 */
package com.evvirio.sjr.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvirio.sjr.adapters.list.TextColorBinder;
import com.evvirio.sjr.bean.stock.DealIntentRecord;

public class ItemDealIntentRecordBinding extends ViewDataBinding {

	private static final IncludedLayouts includes = null;

	private static final SparseIntArray viewsWithIds = null;
	;

	private final TextView priceText;

	private final TextView volumeText;
	private final TextView customerNameText;
	private DealIntentRecord record;

	private final LinearLayout rootLayout;

	private final TextView phoneText;
	/**
	 * Has all bits set until the constructor's invalidateAll replaces the value with 2.
	 */
	private long dirtyFlags = -1;

	public ItemDealIntentRecordBinding(DataBindingComponent bindingComponent,
			View root) {
		// One observable slot, local id 0, for the record.
		super(bindingComponent, root, 1);
		final Object[] bindings = mapBindings(bindingComponent, root, 5,
				includes, viewsWithIds);
		final TextView phoneText = (TextView) bindings[4];
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.priceText = (TextView) bindings[1];
		this.priceText.setTag(null);
		this.volumeText = (TextView) bindings[2];
		this.volumeText.setTag(null);
		this.customerNameText = (TextView) bindings[3];
		this.customerNameText.setTag(null);
		this.phoneText = phoneText;
		this.phoneText.setTag(null);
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
			this.dirtyFlags = 2;
		}
		this.requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		switch (variableId) {
		// binding variable id of the record
		case 7:
			setRecord((DealIntentRecord) variable);
			variableSet = true;
			break;
		default:
			variableSet = false;
		}
		return variableSet;
	}

	public void setRecord(DealIntentRecord Record) {
		// Points the change listener at the new record so that its field-id-0 notifications reach
		// onChangeRecord.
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
			return onChangeRecord((DealIntentRecord) object,
					fieldId);
		}
		return false;
	}

	private boolean onChangeRecord(DealIntentRecord Record,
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

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			// The copy and the clear are done together under the lock, so bits set during this
			// pass trigger a new one.
			this.dirtyFlags = 0;
		}
		java.lang.String recordFIDMOBILE = null;
		java.lang.String recordFIDWTJG = null;
		java.lang.String recordFIDWTSL = null;
		// Becomes 1 when FID_DH is null, which includes the case of no record, and 0 otherwise.
		int recordFIDDHJavaLangStringNull = 0;
		java.lang.String recordFIDKHXM = null;
		java.lang.String recordFIDDH = null;

		DealIntentRecord Record = record;
		if ((dirtyFlags & 3) != 0) {

			if (Record != null) {
				// read Record.FID_WTJG
				recordFIDWTJG = Record.getFID_WTJG();
				// read Record.FID_WTSL
				recordFIDWTSL = Record.getFID_WTSL();
				// read Record.FID_KHXM
				recordFIDKHXM = Record.getFID_KHXM();
				// read Record.FID_DH
				recordFIDDH = Record.getFID_DH();
			}
			// read (Record.FID_DH) == (null)
			recordFIDDHJavaLangStringNull = (recordFIDDH) == (null) ? 1
					: 0;
			// The choice goes into local bits: 8 means use FID_MOBILE and 4 means keep FID_DH.
			if ((dirtyFlags & 3) != 0) {
				if (recordFIDDHJavaLangStringNull != 0) {
					dirtyFlags |= 8;
				} else {
					dirtyFlags |= 4;
				}
			}
		}
		// the mobile number is only read when FID_DH is missing
		if ((dirtyFlags & 8) != 0 && Record != null) {
			// read Record.FID_MOBILE
			recordFIDMOBILE = Record.getFID_MOBILE();
		}
		// read (Record.FID_DH) == (null) ? Record.FID_MOBILE :
		// Record.FID_DH
		java.lang.String recordFIDDHRecordFIDMOBILE = null;
		// Example: a null FID_DH with FID_MOBILE set gives flag 1 and bit 8, so phoneText shows
		// the mobile number. A set FID_DH leaves bit 4 and shows FID_DH. A null record gives bit 8
		// but no read, so phoneText gets null.
		if ((dirtyFlags & 3) != 0) {

			if (recordFIDDHJavaLangStringNull != 0) {
				recordFIDDHRecordFIDMOBILE = recordFIDMOBILE;
			} else {
				recordFIDDHRecordFIDMOBILE = recordFIDDH;
			}

			android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, recordFIDWTJG);
			// Only volume goes through TextColorBinder; price, name and phone use the plain
			// setText adapter.
			TextColorBinder.setAmountText(this.volumeText, recordFIDWTSL);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.customerNameText,
					recordFIDKHXM);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText,
					recordFIDDHRecordFIDMOBILE);
		}
	}

	public static ItemDealIntentRecordBinding bind(View view,
			DataBindingComponent bindingComponent) {
		final Object viewTag = view.getTag();
		// Example: only a root tagged layout/product_item_deal_intent_record_0 is accepted; any
		// other tag throws with that tag in the message.
		if (!"layout/product_item_deal_intent_record_0".equals(viewTag))
			throw new RuntimeException("view tag isn't correct on view:"
					+ viewTag);

		return new ItemDealIntentRecordBinding(bindingComponent,
				view);
	}
}
