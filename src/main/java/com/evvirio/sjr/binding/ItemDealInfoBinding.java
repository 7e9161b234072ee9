/*
 * Binds one DealInfo to a clickable row. setInfo stores the item and sets dirty bit 1;
 * executeBindings then writes the item's name into nameText and points the root layout's click
 * listener at a DealInfoClickHandler, which forwards clicks to the item's own onClick. The handler
 * is created on the first pass that has a non-null item and is kept in clickHandler, so later
 * passes only swap the item it holds. dirtyFlags, guarded by synchronized(this), holds bit 1 for a
 * new or changed item and bit 2 for a full invalidation.
 */
package com.evvirio.sjr.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvirio.sjr.bean.stock.DealInfo;

public class ItemDealInfoBinding extends ViewDataBinding {

	private static final IncludedLayouts includes = null;

	private static final SparseIntArray viewsWithIds = null;
	;
	private DealInfo info;

	/**
	 * Created lazily in executeBindings and reused for every later item.
	 */
	private DealInfoClickHandler clickHandler;

	private final LinearLayout rootLayout;

	private final TextView nameText;
	private long dirtyFlags = -1;

	public ItemDealInfoBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 1);
		final Object[] bindings = mapBindings(bindingComponent, root, 2,
				includes, viewsWithIds);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.nameText = (TextView) bindings[1];
		this.nameText.setTag(null);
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
			// Bit 2 forces a pass, and mask 3 in executeBindings treats it the same as a changed
			// item.
			this.dirtyFlags = 2;
		}
		this.requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		switch (variableId) {
		// binding variable id of the info
		case 7:
			setInfo((DealInfo) variable);
			variableSet = true;
			break;
		default:
			variableSet = false;
		}
		return variableSet;
	}

	public void setInfo(DealInfo Info) {
		// The listener moves to the new item; its field-id-0 notifications come back through
		// onChangeInfo and set bit 1.
		this.updateRegistration(0, Info);
		this.info = Info;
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
			return onChangeInfo((DealInfo) object,
					fieldId);
		}
		return false;
	}

	private boolean onChangeInfo(DealInfo Info, int fieldId) {
		switch (fieldId) {
		// any property of the info changed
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
			this.dirtyFlags = 0;
		}
		java.lang.String infoName = null;
		com.evvirio.sjr.binding.ItemDealInfoBinding.DealInfoClickHandler infoOnClickDealInfoClickHandler = null;

		DealInfo Info = info;

		// Local copy of the cached handler; it is written back to clickHandler only when a new one
		// is made.
		DealInfoClickHandler infoClickHandler = clickHandler;
		if ((dirtyFlags & 3) != 0) {

			if (Info != null) {
				// read Info.Name
				infoName = Info.getName();

				// the click handler is created once and then reused
				if (infoClickHandler == null) {
					infoClickHandler = new DealInfoClickHandler();
					clickHandler = infoClickHandler;
				}
				// For a non-null item this returns the handler itself; with a null item the branch
				// is skipped, the listener local stays null and the row's click listener is set to
				// null.
				infoOnClickDealInfoClickHandler = infoClickHandler.setInfo(Info);
			}
		}
		if ((dirtyFlags & 3) != 0) {

			this.rootLayout.setOnClickListener(infoOnClickDealInfoClickHandler);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, infoName);
		}
	}

	public static ItemDealInfoBinding bind(View view, DataBindingComponent bindingComponent) {
		final Object viewTag = view.getTag();
		if (!"layout/product_item_deal_info_0".equals(viewTag))
			throw new RuntimeException("view tag isn't correct on view:"
					+ viewTag);

		return new ItemDealInfoBinding(bindingComponent, view);
	}

	public static class DealInfoClickHandler implements View.OnClickListener {
		private DealInfo info;

		/**
		 * Returns null for a null value so the caller can install no listener directly; otherwise
		 * it returns this, which already holds the new item.
		 */
		public DealInfoClickHandler setInfo(DealInfo value) {
			this.info = value;
			return (value == null) ? null : this;
		}

		@Override
		public void onClick(android.view.View view) {
			// executeBindings attaches this handler only after storing a non-null item in it, so
			// info is set whenever a click arrives here.
			this.info.onClick(view);
		}
	}
}
