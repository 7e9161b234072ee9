/*
 * Backs a list view with GRTProductDetail.THGL entries and shows each entry's PLLX_MC and PUBTIME
 * in a data-bound row. The constructor keeps the caller's list by reference, so the caller must
 * call notifyDataSetChanged after changing it. getView reuses a recycled row by reading back the
 * binding that was stored in the view tag when the row was first inflated.
 */
package com.evvirio.sjr.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.evvirio.sjr.R;
import com.evvirio.sjr.bean.gsonbean.GRTProductDetail;
import com.evvirio.sjr.binding.GrtInvestManageItemBinding;

import java.util.List;

/**
 * GRT 产品投资管理列表
 */

public class GrtInvestManageAdapter extends BaseAdapter{

  private Context context;
  private List<GRTProductDetail.THGL> items;
  private LayoutInflater inflater;

  public GrtInvestManageAdapter(Context context, List<GRTProductDetail.THGL> items) {
    this.context = context;
    this.items = items;
    this.inflater = LayoutInflater.from(context);
  }

  public GRTProductDetail.THGL getTHGL(int position) {
    return items.get(position);
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public Object getItem(int position) {
    return getTHGL(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    GrtInvestManageItemBinding binding;
    if (null == convertView) {
      // With attachToRoot set to false, the ListView adds the row itself, and the row still gets
      // the parent's layout params.
      binding = DataBindingUtil.inflate(inflater, R.layout.product_item_grt_invest_manage, parent, false);
      convertView = binding.getRoot();
      convertView.setTag(binding);
    } else {
      binding = (GrtInvestManageItemBinding) convertView.getTag();
    }

    GRTProductDetail.THGL item = items.get(position);
    binding.nameText.setText(item.getPLLX_MC());
    binding.timeText.setText(item.getPUBTIME());

    return convertView;
  }
}
