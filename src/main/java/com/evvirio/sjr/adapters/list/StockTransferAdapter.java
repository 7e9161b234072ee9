/*
 * Renders StockTransfer deal records in user_item_gq_stock_transfer rows, combining date with time
 * and name with code in single text views and formatting the numeric fields. Each row is inflated
 * once and its binding is reused from the view tag.
 */
package com.evvirio.sjr.adapters.list;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.evvirio.sjr.R;
import com.evvirio.sjr.binding.GqStockTransferBinding;
import com.evvirio.sjr.bean.stock.StockTransfer;
import com.evvirio.sjr.util.NumberFormatUtil;

import java.util.List;

public class StockTransferAdapter extends BaseAdapter {
    private List<StockTransfer> transfers;
    private LayoutInflater inflater;
    private Context context;

    public StockTransferAdapter(Context context, List<StockTransfer> transfers) {
        this.context = context;
        this.transfers = transfers;
        this.inflater = LayoutInflater.from(context);
    }

    public StockTransfer getTransfer(int position) {
        return transfers.get(position);
    }

    @Override
    public int getCount() {
        return transfers.size();
    }

    @Override
    public Object getItem(int position) {
        return getTransfer(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, not deal numbers, so they change when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GqStockTransferBinding binding;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.user_item_gq_stock_transfer, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (GqStockTransferBinding) convertView.getTag();
        }
        // Every view is rewritten on each bind, so a recycled row shows only this transfer's
        // values.
        StockTransfer transfer = transfers.get(position);
        // Two fields share one view, joined by a space: FID_CJRQ then FID_CJSJ, and below FID_GQMC
        // then FID_GQDM.
        binding.dealDate.setText(transfer.getFID_CJRQ() + " " + transfer.getFID_CJSJ());
        binding.productCode.setText(transfer.getFID_GQMC() + " " + transfer.getFID_GQDM());
        binding.orderType.setText(transfer.getFID_LBMC());
        // Quantity uses the whole-number formatter; price and amount get thousands grouping from
        // formatWithThousandsFromString.
        binding.dealQuantity.setText(NumberFormatUtil.formatWholeNumber(transfer.getFID_CJSL()));
        binding.dealPrice.setText(NumberFormatUtil.formatWithThousandsFromString(transfer.getFID_CJJG()));
        binding.dealAmount.setText(NumberFormatUtil.formatWithThousandsFromString(transfer.getFID_CJJE()));
        // The deal number is shown as received, without formatting.
        binding.dealNumber.setText(transfer.getFID_CJBH());

        return convertView;
    }
}
