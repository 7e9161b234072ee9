/*
 * Lists products offered for transfer. For each ProductTransfer it binds name with code, yield,
 * remaining days, asking price and discount. It then greys the action button and shows or hides a
 * logo by comparing the item's account fields with khh. Rows are data-bound and recycled through
 * the binding stored in the view tag.
 */
package com.evvirio.sjr.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.evvirio.sjr.R;
import com.evvirio.sjr.bean.gsonbean.ProductTransfer;
import com.evvirio.sjr.binding.ProductTransferItemBinding;
import com.evvirio.sjr.util.NumberFormatUtil;

import java.util.List;

/**
 * 产品转让
 */

public class ProductTransferAdapter extends BaseAdapter{

  private Context context;
  private List<ProductTransfer> items;
  private LayoutInflater inflater;

  public ProductTransferAdapter(Context context, List<ProductTransfer> items) {
    this.context = context;
    this.items = items;
    this.inflater = LayoutInflater.from(context);
  }

  public ProductTransfer getProductTransfer(int position) {
    return items.get(position);
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public Object getItem(int position) {
    return getProductTransfer(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ProductTransferItemBinding binding;
    if (null == convertView) {
      binding = DataBindingUtil.inflate(inflater, R.layout.main_item_product_transfer, parent, false);
      convertView = binding.getRoot();
      convertView.setTag(binding);
    } else {
      binding = (ProductTransferItemBinding) convertView.getTag();
    }

    ProductTransfer productTransfer = items.get(position);
    // Name and code are joined as name(code). The price and discount strings get thousands
    // formatting and a 元 suffix.
    binding.tvMc.setText(productTransfer.getFID_GQLBMC()+"("+productTransfer.getFID_GQDM()+")");
    binding.tvSyl.setText(productTransfer.getFID_SYL());
    binding.tvTzqx.setText(productTransfer.getFID_SYTS());
    binding.tvZrje.setText("转让价格："+NumberFormatUtil.formatWithThousandsFromString(productTransfer.getFID_WTJE())+"元");
    binding.tvRl.setText("让利："+NumberFormatUtil.formatWithThousandsFromString(productTransfer.getRangli())+"元");

    // The button is greyed when FID_ZRYXQ is null, when it parses to zero or less after trimming,
    // or when FID_GQZH equals khh. A ZRYXQ of " 3 " with a different FID_GQZH gives the normal
    // button. A non-numeric ZRYXQ makes Double.valueOf throw.
    if (null == productTransfer.getFID_ZRYXQ() || Double.valueOf(productTransfer.getFID_ZRYXQ().toString().trim()) <= 0
            ||productTransfer.getFID_GQZH().equals(productTransfer.getKhh())){
      binding.tvTz.setBackgroundResource(R.drawable.shape_btn_gray);
    } else {
      binding.tvTz.setBackgroundResource(R.drawable.shape_btn);
    }
    // The logo shows only when FID_KHH equals khh. Any other value hides it with GONE, so it takes
    // no space.
    if(productTransfer.getFID_KHH().equals(productTransfer.getKhh())){
      binding.logo.setVisibility(View.VISIBLE);
    }else{
      binding.logo.setVisibility(View.GONE);
    }

    return convertView;
  }
}
