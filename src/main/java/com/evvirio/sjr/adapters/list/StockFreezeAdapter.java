/*
 * Renders StockFreeze records as rows of the user_item_gq_stock_freeze layout, setting each text
 * view directly from the bean's getters rather than through binding variables. Each row is
 * inflated once and its binding reused from the view tag.
 */
package com.evvirio.sjr.adapters.list;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.evvirio.sjr.R;
import com.evvirio.sjr.binding.GqStockFreezeBinding;
import com.evvirio.sjr.bean.stock.StockFreeze;
import com.evvirio.sjr.util.NumberFormatUtil;

import java.util.List;

public class StockFreezeAdapter extends BaseAdapter {
    private List<StockFreeze> freezes;
    private LayoutInflater inflater;
    private Context context;

    public StockFreezeAdapter(Context context, List<StockFreeze> freezes) {
        this.context = context;
        this.freezes = freezes;
        this.inflater = LayoutInflater.from(context);
    }

    public StockFreeze getFreeze(int position) {
        return freezes.get(position);
    }

    @Override
    public int getCount() {
        return freezes.size();
    }

    @Override
    public Object getItem(int position) {
        return getFreeze(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GqStockFreezeBinding binding;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.user_item_gq_stock_freeze, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (GqStockFreezeBinding) convertView.getTag();
        }
        // Every text view is rewritten on each bind, so a recycled row keeps no text from its
        // previous record.
        StockFreeze freeze = freezes.get(position);
        // Strings are joined with +, so a null field shows as the text null.
        binding.serialNumber.setText("流水号"+freeze.getFID_LSH());
        // FID_FSRQ and FID_FSSJ are shown in one view, separated by a single space.
        binding.tradeTime.setText(freeze.getFID_FSRQ()+" "+freeze.getFID_FSSJ());
        binding.stockCode.setText(freeze.getFID_GQDM());
        // Only the frozen count goes through formatWholeNumber; the other fields are shown as
        // received, apart from their prefixes.
        binding.holdingCount.setText(NumberFormatUtil.formatWholeNumber(freeze.getFID_DJSL()));
        binding.summary.setText("摘要:" + freeze.getFID_ZY());

        return convertView;
    }
}
