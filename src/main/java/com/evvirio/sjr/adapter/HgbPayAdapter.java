/*
 * Binds each HGBPay record's CPBM, DFJE, SJMJSL, DQRQ and PMLL fields into a data-bound payment
 * row. Rows are recycled through the binding kept in the view tag.
 */
package com.evvirio.sjr.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.evvirio.sjr.R;
import com.evvirio.sjr.bean.gsonbean.HGBPay;
import com.evvirio.sjr.binding.UserItemHgbPayBinding;
import com.evvirio.sjr.util.NumberFormatUtil;

import java.util.List;

/**
 * HGB 付款列表
 */

public class HgbPayAdapter extends BaseAdapter{


  private Context context;
  private List<HGBPay> items;
  private LayoutInflater inflater;

  public HgbPayAdapter(Context context, List<HGBPay> items) {
    this.context = context;
    this.items = items;
    this.inflater = LayoutInflater.from(context);
  }

  public HGBPay getHgbPay(int position) {
    return items.get(position);
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public Object getItem(int position) {
    return getHgbPay(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    UserItemHgbPayBinding binding;
    if (null == convertView) {
      binding = DataBindingUtil.inflate(inflater, R.layout.user_item_hgb_pay, parent, false);
      convertView = binding.getRoot();
      convertView.setTag(binding);
    } else {
      binding = (UserItemHgbPayBinding) convertView.getTag();
    }

    HGBPay pay = items.get(position);
    binding.cpmcText.setText(pay.getCPBM());
    // DFJE and SJMJSL are divided by 10000 before thousands formatting, so 2500000 shows as 250.
    // If either field is null or non-numeric, parseDouble throws.
    binding.yfjeText.setText(NumberFormatUtil.formatWithThousands(Double.parseDouble(pay.getDFJE())/10000));
    binding.rgjeText.setText(NumberFormatUtil.formatWithThousands(Double.parseDouble(pay.getSJMJSL())/10000));
    binding.dqrqText.setText(pay.getDQRQ());
    // Unlike in HgbOfferAdapter, PMLL is not multiplied by 100 here. It is already read as a
    // percentage, so 6.5 is formatted and followed by a percent sign.
    binding.jgText.setText(NumberFormatUtil.formatTwoDecimals(Double.parseDouble(pay.getPMLL()))+"%");
    return convertView;
  }
}
