/*
 * Feeds a grid of GslcLb categories. Each cell shows the category name from getGqlbmc and an icon
 * background taken from a fixed table of nine entries. Cells are data-bound, and the binding is
 * kept in the view tag so recycled cells skip inflation.
 */
package com.evvirio.sjr.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.evvirio.sjr.R;
import com.evvirio.sjr.bean.gsonbean.GslcLb;
import com.evvirio.sjr.binding.LayoutGridviewItemBinding;
import com.evvirio.sjr.util.ImageUtil;

import java.util.List;

public class GslcAdapter extends BaseAdapter{

  private Context context;
  private List<GslcLb> items;
  private LayoutInflater inflater;

  /**
   * Icons are picked by position, so the length of this table limits how many different icons the
   * grid can show.
   */
  int[] backgroundIds = {
          ImageUtil.ICON_1,
          ImageUtil.ICON_2,
          ImageUtil.ICON_3,
          ImageUtil.ICON_4,
          ImageUtil.ICON_5,
          ImageUtil.ICON_6,
          ImageUtil.ICON_7,
          ImageUtil.ICON_8,
          ImageUtil.ICON_9
  };

  public GslcAdapter(Context context, List<GslcLb> items) {
    this.context = context;
    this.items = items;
    this.inflater = LayoutInflater.from(context);
  }

  public GslcLb getGslcLb(int position) {
    return items.get(position);
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public Object getItem(int position) {
    return getGslcLb(position);
  }

  @Override
  public long getItemId(int position) {
    return 0;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    LayoutGridviewItemBinding binding;
    if (null == convertView) {
      binding = DataBindingUtil.inflate(inflater, R.layout.layout_gridview_item, parent, false);
      convertView = binding.getRoot();
      convertView.setTag(binding);
    } else {
      binding = (LayoutGridviewItemBinding) convertView.getTag();
    }

    GslcLb gslcLb = items.get(position);
    binding.gsLabel.setText(gslcLb.getGqlbmc());

    // 条目多于图标数时统一使用第一个图标
    if (backgroundIds.length < items.size()) {
      binding.gsIcon.setBackgroundResource(backgroundIds[0]);
    } else {
      binding.gsIcon.setBackgroundResource(backgroundIds[position]);
    }

    return convertView;
  }
}
