/*
 * Binds ProductInvestNew products to rows showing rate, term, minimum amount and name. The
 * progress bar, percentage label and button look are picked from the JYZT code, and for JYZT -2
 * also from the isMjjszt and isQszt string flags. Only one path gets the light 立即投资 button: JYZT
 * -2 with isQszt "true" and isMjjszt not "true".
 */
package com.evvirio.sjr.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.evvirio.sjr.R;
import com.evvirio.sjr.bean.gsonbean.ProductInvestNew;
import com.evvirio.sjr.binding.IndexGslcItemBinding;
import com.evvirio.sjr.util.NumberFormatUtil;

import java.util.List;

/**
 * 产品投资
 */

public class ProductInvestNewAdapter extends BaseAdapter{

  private Context context;
  private List<ProductInvestNew> items;
  private LayoutInflater inflater;

  public ProductInvestNewAdapter(Context context, List<ProductInvestNew> items) {
    this.context = context;
    this.items = items;
    this.inflater = LayoutInflater.from(context);
  }

  public ProductInvestNew getProductInvestNew(int position) {
    return items.get(position);
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public Object getItem(int position) {
    return getProductInvestNew(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    IndexGslcItemBinding binding;
    if (null == convertView) {
      binding = DataBindingUtil.inflate(inflater, R.layout.product_item_index_gslc, parent, false);
      convertView = binding.getRoot();
      convertView.setTag(binding);
    } else {
      binding = (IndexGslcItemBinding) convertView.getTag();
    }

    ProductInvestNew item = items.get(position);

    binding.fxfsText.setText(item.getFXMS());
    // PMLL is a fraction scaled to a percentage: 0.072 becomes 7.2 before two-decimal formatting.
    binding.sylText.setText(NumberFormatUtil.formatTwoDecimals(item.getPMLL()*100));
    binding.tzqxText.setText("投资期限 " + item.getTZQX() + " 天");
    binding.qtjeText.setText("起投金额 " + item.getQSCPXX() + " 元");
    binding.mcText.setText(item.getGQQC());

    // Within JYZT -2, the sold-out flag is checked before the open flag, so an item with both
    // flags set shows 已售完.
    if(item.getJYZT() == -2) {
      if ("true".equals(item.getIsMjjszt())) {
        binding.progressBar.setProgress(100);
        binding.tzjdText.setText("100%");
        binding.tzText.setBackground(context.getResources().getDrawable(R.drawable.shape_btn_drak));
        binding.tzText.setText("已售完");
      }else if("true".equals(item.getIsQszt())){
        // The ratio YWTSL / ZGB is compared with 1.0 so that a full sale reads 100 instead of a
        // two-decimal figure. Any other ratio is multiplied by 100 and formatted.
        String rate = (item.getYWTSL() / item.getZGB()) == 1.0 ? "100" : NumberFormatUtil.formatTwoDecimals((item.getYWTSL() / item.getZGB())*100);
        // The bar uses the same ratio times 100, cut to an int, so any fraction is dropped.
        binding.progressBar.setProgress((int) (item.getYWTSL() / item.getZGB() * 100));
        binding.tzjdText.setText(rate + "%");
        binding.tzText.setBackground(context.getResources().getDrawable(R.drawable.shape_btn));
        binding.tzText.setText("立即投资");
      }else{
        // When neither flag is set, the product has not opened: the bar is empty and the label is
        // a fixed 0.00%.
        binding.progressBar.setProgress(0);
        binding.tzjdText.setText("0.00%");
        binding.tzText.setBackground(context.getResources().getDrawable(R.drawable.shape_btn_drak));
        binding.tzText.setText("未开始");
      }
    }else if(item.getJYZT() == 4) {
      binding.progressBar.setProgress(100);
      binding.tzjdText.setText("100%");
      binding.tzText.setBackground(context.getResources().getDrawable(R.drawable.shape_btn_drak));
      binding.tzText.setText("已兑息");
    }else if(item.getJYZT() == -3){
      binding.progressBar.setProgress(100);
      binding.tzjdText.setText("100%");
      binding.tzText.setBackground(context.getResources().getDrawable(R.drawable.shape_btn_drak));
      binding.tzText.setText("募集失败");
    }else {
      binding.progressBar.setProgress(100);
      binding.tzjdText.setText("100%");
      binding.tzText.setBackground(context.getResources().getDrawable(R.drawable.shape_btn_drak));
      binding.tzText.setText("计息中");
    }

    return convertView;
  }
}
