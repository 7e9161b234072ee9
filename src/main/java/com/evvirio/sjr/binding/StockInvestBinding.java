/*
 * Holds direct references to the views of one screen layout and carries no data: it has no
 * variables, observes nothing, and its binding pass only clears the dirty flags. The constructor
 * maps the views by resource id, sets the root tag and calls invalidateAll, which sets bit 1 and
 * requests a pass that writes nothing to any view. Callers reach the list, scroll views, title and
 * dividers through the public final fields.
 */
package com.evvirio.sjr.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.view.InterceptScrollContainer;
import com.evvirio.sjr.view.MyHScrollView;
import com.evvirio.sjr.view.XListView;

public class StockInvestBinding extends ViewDataBinding {

	private static final IncludedLayouts includes = null;

	/**
	 * Maps each resource id to its slot in the bindings array, 1 to 8; slot 0, the root layout, is
	 * not in the map.
	 */
	private static final SparseIntArray viewsWithIds;
	static {
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.head, 1);
		viewsWithIds.put(R.id.rl, 2);
		viewsWithIds.put(R.id.textView1, 3);
		viewsWithIds.put(R.id.v1, 4);
		viewsWithIds.put(R.id.scroollContainter, 5);
		viewsWithIds.put(R.id.sv, 6);
		viewsWithIds.put(R.id.ge2, 7);
		viewsWithIds.put(R.id.xlv, 8);
	}

	public final RelativeLayout headLayout;
	public final RelativeLayout contentLayout;
	public final View dividerView;
	public final InterceptScrollContainer scrollContainer;
	public final MyHScrollView horizontalScroll;
	public final TextView titleText;
	public final View topDivider;
	public final XListView listView;
	private final RelativeLayout rootLayout;
	private long dirtyFlags = -1;

	public StockInvestBinding(DataBindingComponent bindingComponent, View root) {
		// Zero observable slots, since nothing in this layout is observed.
		super(bindingComponent, root, 0);
		// 9 is the array size, slots 0 to 8, one per mapped id plus the root.
		final Object[] bindings = mapBindings(bindingComponent, root, 9,
				includes, viewsWithIds);
		// Slot 7 (ge2) is exposed as dividerView and slot 4 (v1) as topDivider.
		this.dividerView = (View) bindings[7];
		this.headLayout = (RelativeLayout) bindings[1];
		this.rootLayout = (RelativeLayout) bindings[0];
		// Only the root's tag is cleared; the id-mapped views are left as found.
		this.rootLayout.setTag(null);
		this.contentLayout = (RelativeLayout) bindings[2];
		this.scrollContainer = (InterceptScrollContainer) bindings[5];
		this.horizontalScroll = (MyHScrollView) bindings[6];
		this.titleText = (TextView) bindings[3];
		this.topDivider = (View) bindings[4];
		this.listView = (XListView) bindings[8];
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
			// Bit 1 is the only flag, and it keeps hasPendingBindings true until the next pass.
			this.dirtyFlags = 1;
		}
		this.requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// this layout has no binding variables
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object,
			int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			// Clearing the flags is all this pass does, so hasPendingBindings turns false once it
			// has run.
			this.dirtyFlags = 0;
		}
	}

	public static StockInvestBinding bind(View view, DataBindingComponent bindingComponent) {
		final Object viewTag = view.getTag();
		// Example: a root tagged layout/product_frgm_stock_invest_0 is accepted; anything else
		// throws with that tag in the message.
		if (!"layout/product_frgm_stock_invest_0".equals(viewTag))
			throw new RuntimeException("view tag isn't correct on view:"
					+ viewTag);

		return new StockInvestBinding(bindingComponent, view);
	}
}
