/*
 * Shows one group of Filter values as grid cells and makes them act as a single choice. Tapping a
 * cell clears the flag on every filter in the list, sets it on the tapped one, and redraws. Which
 * cell looks pressed is read from each Filter's flag, so the selection is held in the Filter
 * objects, not in the adapter.
 */
package com.evvirio.sjr.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.bean.gsonbean.Filter;

import java.util.List;

public class FilterGridAdapter extends BaseAdapter {
    private Context context;

    private List<Filter> filters;

    /**
     * Holds only the holder of the cell currently being bound; getView reassigns it on every call.
     */
    private FilterItemHolder holder;

    public FilterGridAdapter(Context context, List<Filter> filters) {
        this.context = context;
        this.filters = filters;
    }

    /**
     * 清除标记
     */
    private void clearFlags() {
        // Walks the whole list, so at most one flag stays set after a click in this grid; lists of
        // other groups are untouched.
        for (Filter filter : filters) {
            filter.setFlag(false);
        }
    }

    public Filter getFilter(int position) {
        return filters.get(position);
    }

    @Override
    public int getCount() {
        return filters.size();
    }

    @Override
    public Object getItem(int position) {
        return getFilter(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new FilterItemHolder();
            convertView = View.inflate(context, R.layout.main_item_filter_child, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (FilterItemHolder) convertView.getTag();
        }

        // Final so the click listener below can capture the filter for this position.
        final Filter filter = filters.get(position);
        // 设置标记
        if (filter.isFlag()) {
            holder.nameView.setTextColor(context.getResources().getColor(R.color.text_white));
            holder.nameView.setBackgroundResource(R.drawable.shape_filter_press);
        } else {
            holder.nameView.setTextColor(Color.parseColor("#888888"));
            holder.nameView.setBackgroundResource(R.drawable.shape_filter_normal);
        }

        holder.nameView.setText(filter.getName());

        // A fresh listener replaces the previous one on each bind, so a recycled cell always
        // selects the filter now shown at its position.
        holder.nameView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                clearFlags();
                filter.setFlag(true);
                // Rebinds every visible cell, so the previously selected one loses its pressed
                // look.
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    static class FilterItemHolder {
        private TextView nameView;
    }
}
