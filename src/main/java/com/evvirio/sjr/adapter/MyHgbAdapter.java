/*
 * Lists the user's HGB holdings. It binds FID_CPMC, FID_TZJE, FID_GZLL, FID_DQRQ and FID_JXFS from
 * each MyHgb into a data-bound row, which is recycled through its view tag.
 */
package com.evvirio.sjr.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.evvirio.sjr.R;
import com.evvirio.sjr.bean.gsonbean.MyHgb;
import com.evvirio.sjr.binding.HgbMyBinding2;
import com.evvirio.sjr.util.NumberFormatUtil;

import java.util.List;

/**
 * 我的 HGB
 */

public class MyHgbAdapter extends BaseAdapter{

  private Context context;
  private List<MyHgb> items;
  private LayoutInflater inflater;

  public MyHgbAdapter(Context context, List<MyHgb> items) {
    this.context = context;
    this.items = items;
    this.inflater = LayoutInflater.from(context);
  }

  public MyHgb getMyHgb(int position) {
    return items.get(position);
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public Object getItem(int position) {
    return getMyHgb(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    HgbMyBinding2 binding;
    if (null == convertView) {
      binding = DataBindingUtil.inflate(inflater, R.layout.user_item_hgb_my, parent, false);
      convertView = binding.getRoot();
      convertView.setTag(binding);
    } else {
      binding = (HgbMyBinding2) convertView.getTag();
    }

    MyHgb myHgb = items.get(position);
    binding.productName.setText(myHgb.getFID_CPMC());
    // The invested amount is formatted straight from its string with no scaling, unlike the
    // payment and offer lists, which divide by 10000.
    binding.investAmount.setText(NumberFormatUtil.formatWithThousandsFromString(myHgb.getFID_TZJE()));
    // GZLL is multiplied by 100 and given a percent sign, so 0.058 becomes 5.8 before thousands
    // formatting. A null or non-numeric value makes parseDouble throw.
    binding.annualYield.setText(NumberFormatUtil.formatWithThousands(Double.parseDouble(myHgb.getFID_GZLL())*100)+"%");
    binding.dueDate.setText(myHgb.getFID_DQRQ());
    binding.paymentMethod.setText(myHgb.getFID_JXFS());

    return convertView;
  }
}
