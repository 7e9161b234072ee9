/*
 * Shows a list of News items by name. A holder kept in the view tag lets recycled rows reuse the
 * TextView they already found.
 */
package com.evvirio.sjr.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.bean.gsonbean.News;

import java.util.List;

/**
 * 资讯列表
 */

public class NewsAdapter extends BaseAdapter {

  private Context context;
  private List<News> items;

  public NewsAdapter(Context context, List<News> items) {
    this.context = context;
    this.items = items;
  }

  public News getNews(int position) {
    return items.get(position);
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public Object getItem(int position) {
    return getNews(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @SuppressLint("InflateParams")
  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    NewsViewHolder holder;
    if (null == convertView) {
      holder = new NewsViewHolder();
      // The row is inflated without a parent, so layout params on the row XML's root are not
      // applied. The suppressed lint warning refers to this.
      convertView = View.inflate(context, R.layout.product_item_info, null);

      holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
      convertView.setTag(holder);
    } else {
      holder = (NewsViewHolder) convertView.getTag();
    }

    News news = items.get(position);
    // Only the name is bound. Nothing else a News object carries appears in the row.
    holder.nameView.setText(news.getName());

    return convertView;
  }

  /**
   * There is one holder per row view. It keeps the TextView so getView avoids calling findViewById
   * on every rebind.
   */
  static class NewsViewHolder {
    private TextView nameView;
  }


}
