/*
 * Lists StockDeal rows whose horizontally scrollable part follows a shared MyHScrollView, so every
 * inflated row scrolls along with that shared view. Each newly inflated row registers a ScrollSync
 * on the shared view. Every bind attaches a click handler that opens DealDetailActivity for that
 * row's deal.
 */
package com.evvirio.sjr.adapters.list;

import android.databinding.ObservableList;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.evvirio.sjr.R;
import com.evvirio.sjr.binding.ItemDealBinding;
import com.evvirio.sjr.bean.stock.StockDeal;
import com.evvirio.sjr.product.stock.DealDetailActivity;
import com.evvirio.sjr.view.MyHScrollView;

public class StockDealAdapter extends BaseAdapter {
    private ObservableList<StockDeal> deals;
    private LayoutInflater inflater;
    /**
     * The shared scroll view that each inflated row's inner scroll view follows.
     */
    private MyHScrollView scrollView;
    private Context context;

    public StockDealAdapter(Context context, ObservableList<StockDeal> deals, MyHScrollView scrollView) {
        this.context = context;
        this.deals = deals;
        this.scrollView = scrollView;
        this.inflater = LayoutInflater.from(context);
    }

    public StockDeal getDeal(int position) {
        return deals.get(position);
    }

    @Override
    public int getCount() {
        return deals.size();
    }

    @Override
    public Object getItem(int position) {
        return getDeal(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ItemDealBinding binding;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.product_item_deal, parent, false);
            // The listener is added only at inflation, so a recycled row keeps the one ScrollSync
            // it already has, and listeners grow with inflated rows rather than with binds.
            scrollView.addOnScrollListener(new ScrollSync(binding.scrollView));
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ItemDealBinding) convertView.getTag();
        }
        final StockDeal deal = getDeal(position);
        binding.setDeal(deal);
        // Binds now rather than on the next frame, so a recycled row shows the new deal's values
        // at once.
        binding.executePendingBindings();
        // Replaced on every bind so the handler captures this position's deal, not the one the
        // recycled row last showed.
        binding.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DealDetailActivity.class);
                // DealDetailActivity receives the deal's GQDM, GQLB and GQMC under the keys gqdm,
                // gqlb and cpmc.
                intent.putExtra("gqdm", deal.getGQDM());
                intent.putExtra("gqlb", deal.getGQLB());
                intent.putExtra("cpmc", deal.getGQMC());
                context.startActivity(intent);
            }
        });

        return convertView;
    }

    class ScrollSync implements MyHScrollView.OnScrollListener {
        MyHScrollView scrollView;

        public ScrollSync(MyHScrollView scrollView) {
            this.scrollView = scrollView;
        }

        @Override
        public void onScrolled(int l, int t, int oldl, int oldt) {
            // Moves the row's own scroll view to the shared view's new offset; oldl and oldt are
            // not used.
            scrollView.smoothScrollTo(l, t);
        }
    }
}
