/*
 * Shows StockHistory order records in user_item_gq_stock_history rows, copying name, code, type,
 * date, time, price and quantity into the row's text views. Each row is inflated once and its
 * binding is reused from the view tag.
 */
package com.evvirio.sjr.adapters.list;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.evvirio.sjr.R;
import com.evvirio.sjr.binding.GqStockHistoryBinding;
import com.evvirio.sjr.bean.stock.StockHistory;
import com.evvirio.sjr.util.NumberFormatUtil;

import java.util.List;

public class StockHistoryAdapter extends BaseAdapter {
    private List<StockHistory> histories;
    private LayoutInflater inflater;
    private Context context;

    public StockHistoryAdapter(Context context, List<StockHistory> histories) {
        this.context = context;
        this.histories = histories;
        this.inflater = LayoutInflater.from(context);
    }

    public StockHistory getHistory(int position) {
        return histories.get(position);
    }

    @Override
    public int getCount() {
        return histories.size();
    }

    @Override
    public Object getItem(int position) {
        return getHistory(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when the list changes before a given entry.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GqStockHistoryBinding binding;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.user_item_gq_stock_history, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (GqStockHistoryBinding) convertView.getTag();
        }
        // Every field is set on each bind, so a recycled row shows nothing from the record it held
        // before.
        StockHistory history = histories.get(position);
        binding.productName.setText(history.getFID_GQMC());
        // The code is prefixed with its label and two spaces.
        binding.productCode.setText("产品代码  "+history.getFID_GQDM());
        binding.orderType.setText(history.getFID_GQLB());
        binding.orderDate.setText(history.getFID_WTRQ());
        binding.orderTime.setText(history.getFID_WTSJ());
        // The price gets thousands grouping and a 元 suffix, while the quantity below uses the
        // whole-number formatter instead.
        binding.orderPrice.setText(NumberFormatUtil.formatWithThousandsFromString(history.getFID_WTJG())+"元");
        binding.orderQuantity.setText(NumberFormatUtil.formatWholeNumber(history.getFID_WTSL()));
        return convertView;
    }
}
