/*
 * Lists stock orders as rows with name, code, quantity and price, keeping each row's inner
 * horizontal scroller in step with a shared MyHScrollView. When a row is first inflated, a
 * ScrollListener wrapping that row's scroller is added to the shared view, and its onScrolled
 * moves the row to the reported offset. The row's data binding object is kept in the view tag, so
 * a recycled row is rebound without a new inflation or a new listener.
 */
package com.evvirio.sjr.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.evvirio.sjr.R;
import com.evvirio.sjr.binding.StockInvestItemBinding;
import com.evvirio.sjr.bean.gsonbean.StockInvest;
import com.evvirio.sjr.view.MyHScrollView;

import java.util.List;

public class StockInvestAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    private List<StockInvest> invests;
    /**
     * Shared scroller passed in by the caller; it collects one listener per inflated row.
     */
    private MyHScrollView scrollView;

    public StockInvestAdapter(Context context, List<StockInvest> invests,
                              MyHScrollView scrollView) {
        this.context = context;
        this.invests = invests;
        this.scrollView = scrollView;
        this.inflater = LayoutInflater.from(context);
    }

    public StockInvest getInvest(int position) {
        // List.get throws for an out-of-range position.
        return invests.get(position);
    }

    @Override
    public int getCount() {
        return invests.size();
    }

    @Override
    public Object getItem(int position) {
        return getInvest(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StockInvestItemBinding itemBinding;
        if (convertView == null) {
            // Inflated against the parent without attaching, so the item's layout params are
            // resolved from the list.
            itemBinding = DataBindingUtil.inflate(inflater,
                    R.layout.product_item_stock_invest, parent, false);
            // Registration happens only here, once per inflated row, so the listener count grows
            // with rows inflated, not with rows bound.
            scrollView.addOnScrollListener(new ScrollListener(itemBinding.horizontalScrollView));
            convertView = itemBinding.getRoot();
            convertView.setTag(itemBinding);
        } else {
            itemBinding = (StockInvestItemBinding) convertView.getTag();
        }
        StockInvest invest = invests.get(position);
        itemBinding.mcText.setText(invest.getFID_GQMC());
        itemBinding.dmText.setText(invest.getFID_GQDM());
        itemBinding.wtslText.setText(invest.getFID_WTSL());
        itemBinding.wtjgText.setText(invest.getFID_WTJG());
        // The last column always shows "--" and takes no value from the item.
        itemBinding.czText.setText("--");
        return convertView;
    }

    /**
     * Inner class that forwards scroll offsets from the shared view to one row's scroller.
     */
    class ScrollListener implements MyHScrollView.OnScrollChangedListener {

        MyHScrollView scrollView;

        public ScrollListener(MyHScrollView scrollView) {
            this.scrollView = scrollView;
        }

        @Override
        public void onScrolled(int l, int t, int oldl, int oldt) {
            // Reported offsets are applied as is, e.g. l=120, t=0 smooth-scrolls this row to
            // x=120.
            scrollView.smoothScrollTo(l, t);
        }
    }

}
