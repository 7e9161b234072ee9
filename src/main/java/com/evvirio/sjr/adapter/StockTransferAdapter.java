/*
 * Lists stock-transfer holdings in data-bound rows that scroll sideways together with a header
 * MyHScrollView passed in by the caller. Each new row keeps its binding as the view's tag. Its
 * horizontal scroll view is registered with the header through a ScrollSync, which copies the
 * header's scroll position to that row.
 */
package com.evvirio.sjr.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.evvirio.sjr.R;
import com.evvirio.sjr.binding.StockTransferItemBinding;
import com.evvirio.sjr.bean.gsonbean.StockTransfer;
import com.evvirio.sjr.util.NumberFormatUtil;
import com.evvirio.sjr.view.MyHScrollView;

import java.util.List;

public class StockTransferAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private List<StockTransfer> stocks;
	
	private MyHScrollView scrollView;

	public StockTransferAdapter(Context context, List<StockTransfer> stocks,
			MyHScrollView scrollView) {
		this.context = context;
		this.stocks = stocks;
		this.scrollView = scrollView;
		inflater = LayoutInflater.from(context);
	}
	
	public StockTransfer getTransfer(int pos) {
		return stocks.get(pos);
	}

	@Override
	public int getCount() {
		return stocks.size();
	}

	@Override
	public Object getItem(int position) {
		return getTransfer(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StockTransferItemBinding binding;
		if (convertView == null) {
			// Inflating with the parent and false uses the parent's layout params without
			// attaching the row, since the list widget attaches it itself.
			binding = (StockTransferItemBinding) DataBindingUtil.inflate(inflater,
					R.layout.product_item_stock_transfer, parent, false);
			
			// keep each row's horizontal scroll in step with the header
			scrollView.addOnScrollListener(new ScrollSync(binding.horizontalScrollView));

			// The registration runs only when a row is first inflated, so a recycled row is not
			// added to the header a second time.
			convertView = binding.getRoot();
			convertView.setTag(binding);
		} else {
			binding = (StockTransferItemBinding) convertView.getTag();
		}

		StockTransfer info = stocks.get(position);

		binding.mcText.setText(info.getFID_GQMC());
		binding.dmText.setText(info.getFID_GQDM());
		binding.cyslText.setText(info.getFID_JCCL());
		binding.kmslText.setText(info.getFID_KMCSL());
		binding.zxjText.setText(NumberFormatUtil
				.formatWithThousandsFromString(info.getFID_ZXJ()));
		binding.zgjText.setText(NumberFormatUtil
				.formatWithThousandsFromString(info.getFID_ZGBJ()));
		// The last column always shows a dash placeholder rather than item data.
		binding.czText.setText("--");

		return convertView;
	}
	
	class ScrollSync implements MyHScrollView.OnScrollChangedListener {

		MyHScrollView scrollView;
		
		public ScrollSync(MyHScrollView scrollView) {
			this.scrollView = scrollView;
		}
		
		@Override
		public void onScrolled(int l, int t, int oldl, int oldt) {
			// Moves the row to the header's new offsets; the old offsets are not used.
			scrollView.smoothScrollTo(l, t);
		}
		
	}
}
