/*
 * Shows a list of Menus by name. It inflates a plain row layout and caches the row's one TextView
 * in a holder stored in the view tag, so recycled rows skip findViewById.
 */
package com.evvirio.sjr.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.bean.Menus;

import java.util.List;

/**
 * 菜单
 */

public class MenusAdapter extends BaseAdapter {

  private Context context;
  private List<Menus> items;

  public MenusAdapter(Context context, List<Menus> items) {
    this.context = context;
    this.items = items;
  }

  public Menus getMenus(int position) {
    return items.get(position);
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public Object getItem(int position) {
    return getMenus(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @SuppressLint("InflateParams")
  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    MenusViewHolder holder;
    if (null == convertView) {
      holder = new MenusViewHolder();
      // Because the parent is null, the layout params on the row XML's root are dropped. The lint
      // warning for this is suppressed on the method.
      convertView = View.inflate(context, R.layout.product_item_menus, null);

      holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
      convertView.setTag(holder);
    } else {
      holder = (MenusViewHolder) convertView.getTag();
    }

    Menus menus = items.get(position);
    holder.nameView.setText(menus.getNAME());

    return convertView;
  }

  /**
   * Holds the name view found for one row, and lives as long as the row view it is tagged on.
   */
  static class MenusViewHolder {
    private TextView nameView;
  }


}
