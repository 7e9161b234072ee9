/*
 * Lists held StockProduct positions, each with a sell button, holding figures and a profit ratio.
 * A product whose sell flag is "can" gets an enabled button that opens DealInvestActivity in sell
 * mode for its code; any other value disables and darkens the button. The ratio comes from the
 * profit, holding and break-even fields. It shows a fixed +∞ text when the holding parses to zero
 * or the break-even price is not positive.
 */
package com.evvirio.sjr.adapters.list;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.evvirio.sjr.R;
import com.evvirio.sjr.binding.GqStockProductBinding;
import com.evvirio.sjr.bean.stock.StockProduct;
import com.evvirio.sjr.product.stock.DealInvestActivity;
import com.evvirio.sjr.util.NumberFormatUtil;

import java.util.List;

public class StockProductAdapter extends BaseAdapter {
    private List<StockProduct> products;
    private LayoutInflater inflater;
    private Context context;

    public StockProductAdapter(Context context, List<StockProduct> products) {
        this.context = context;
        this.products = products;
        this.inflater = LayoutInflater.from(context);
    }

    public StockProduct getProduct(int position) {
        return products.get(position);
    }

    @Override
    public int getCount() {
        return products.size();
    }

    @Override
    public Object getItem(int position) {
        return getProduct(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        GqStockProductBinding binding;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.user_item_gq_stock_product, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (GqStockProductBinding) convertView.getTag();
        }
        final StockProduct product = products.get(position);
        // Only the exact string "can" enables selling; a null or differently cased flag takes the
        // else branch.
        if("can".equals(product.getSell())){
            binding.stockName.setEnabled(true);
            binding.stockName.setBackgroundResource(R.drawable.shape_btn);
            // A new listener on each bind captures this row's product, so a recycled row never
            // opens the previous product.
            binding.stockName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, DealInvestActivity.class);
                    // DealInvestActivity gets "sell" under the key type and the product code under
                    // gqdm.
                    intent.putExtra("type", "sell");
                    intent.putExtra("gqdm", product.getFID_GQDM());
                    context.startActivity(intent);
                }
            });
        }else {
            // A listener from an earlier bind stays attached here, but a disabled view does not
            // deliver clicks.
            binding.stockName.setEnabled(false);
            binding.stockName.setBackgroundResource(R.drawable.shape_btn_drak);
        }
        binding.productName.setText(product.getFID_GQMC());
        // The holding count is whole-number formatted; the latest price and total profit use
        // thousands grouping.
        binding.holdingAmount.setText(NumberFormatUtil.formatWholeNumber(product.getFID_JCCL()));
        binding.latestPrice.setText(NumberFormatUtil.formatWithThousandsFromString(product.getFID_ZXJ()));
        binding.totalProfit.setText(NumberFormatUtil.formatWithThousandsFromString(product.getFID_TBFDYK()));

        //盈亏比率 = 盈亏/(持仓 * 保本价)*10000 取整再除以 100(保留两位小数)
        if(NumberFormatUtil.parseDoubleOrZero(product.getFID_TBBBJ()) <= 0
                || NumberFormatUtil.parseDoubleOrZero(product.getFID_JCCL()) == 0){
            // Reached when FID_TBBBJ parses to zero or below, or FID_JCCL parses to zero; no ratio is computed.
            binding.profitRatio.setText("+∞");
        }else {
            // Example: FID_TBFDYK 50, FID_JCCL 100 and FID_TBBBJ 6 give round(50 / 600 * 10000) =
            // 833, then 833 / 100.0 = 8.33, shown as "8.33%".
            String value = Math.round(NumberFormatUtil.parseDoubleOrZero(product.getFID_TBFDYK()) / (NumberFormatUtil.parseDoubleOrZero(product.getFID_JCCL())
                    * NumberFormatUtil.parseDoubleOrZero(product.getFID_TBBBJ())) * 10000) / 100.0 + "%";
            binding.profitRatio.setText(value);
        }
        return convertView;
    }
}
