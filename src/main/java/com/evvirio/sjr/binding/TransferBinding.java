/*
 * Gives direct access to the radio group, five text views and the list of one screen layout, and
 * binds no data. The constructor finds the views through the resource-id map, tags the root and
 * calls invalidateAll. That sets bit 1 and requests a pass, and the pass only resets dirtyFlags.
 * There are no variables and no observed fields, so setVariable and onFieldChange always return
 * false.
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
import com.evvirio.sjr.view.XListView;

public class TransferBinding extends ViewDataBinding {

	private static final IncludedLayouts includes = null;

	/**
	 * Resource id to bindings slot, 1 to 7; slot 0 is the root layout and is not listed.
	 */
	private static final SparseIntArray viewsWithIds;
	static {
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.radio_tz_group, 1);
		viewsWithIds.put(R.id.tv_mr, 2);
		viewsWithIds.put(R.id.tv_jxrq, 3);
		viewsWithIds.put(R.id.tv_zrje, 4);
		viewsWithIds.put(R.id.tv_yqsyl, 5);
		viewsWithIds.put(R.id.tv_sx, 6);
		viewsWithIds.put(R.id.xlv, 7);
	}

	public final LinearLayout radioGroup;
	public final TextView tvJxrq;
	public final TextView tvMr;
	public final TextView tvSx;
	public final TextView tvYqsyl;
	public final TextView tvZrje;
	public final XListView xListView;
	private final RelativeLayout rootLayout;
	private long dirtyFlags = -1;

	public TransferBinding(DataBindingComponent bindingComponent, View root) {
		// Zero observable slots, since the layout observes nothing.
		super(bindingComponent, root, 0);
		// 8 entries cover the root in slot 0 and the seven mapped ids.
		final Object[] bindings = mapBindings(bindingComponent, root, 8,
				includes, viewsWithIds);
		this.rootLayout = (RelativeLayout) bindings[0];
		// Only the root's tag is cleared; the mapped views are left as found.
		this.rootLayout.setTag(null);
		this.radioGroup = (LinearLayout) bindings[1];
		this.tvJxrq = (TextView) bindings[3];
		this.tvMr = (TextView) bindings[2];
		this.tvSx = (TextView) bindings[6];
		this.tvYqsyl = (TextView) bindings[5];
		this.tvZrje = (TextView) bindings[4];
		this.xListView = (XListView) bindings[7];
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
			// The single flag bit; it keeps hasPendingBindings true until the next pass.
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
			// Resetting the flags is the whole pass; no view is written.
			this.dirtyFlags = 0;
		}
	}

	public static TransferBinding bind(View view, DataBindingComponent bindingComponent) {
		final Object viewTag = view.getTag();
		// Example: only a root tagged layout/product_frgm_transfer_0 is accepted; any other tag
		// throws with that tag in the message.
		if (!"layout/product_frgm_transfer_0".equals(viewTag))
			throw new RuntimeException("view tag isn't correct on view:"
					+ viewTag);

		return new TransferBinding(bindingComponent, view);
	}
}
