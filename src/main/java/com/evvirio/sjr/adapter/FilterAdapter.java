/*
 * Shows filter choices as tappable labels with single selection. The flag on each Filter marks the
 * chosen one, and a tap clears every flag, sets the tapped one and redraws, so the highlight moves
 * to the tapped label.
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

public class FilterAdapter extends BaseAdapter {

	private ViewHolder holder;

	private Context context;
	private List<Filter> filters;

	public FilterAdapter(Context context, List<Filter> filters) {
		this.context = context;
		this.filters = filters;
	}

	/**
	 * Resets the selection across the whole held list; with an empty list there is nothing to
	 * clear.
	 */
	private void clearFlags() {
		for (Filter filter : filters) {
			filter.setFlag(false);
		}
	}

	public Filter getFilter(int pos) {
		return filters.get(pos);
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
			holder = new ViewHolder();

			convertView = View.inflate(context, R.layout.common_item_type, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		final Filter filter = filters.get(position);

		// The text colour and background depend only on the flag, so each bind restyles a recycled
		// row fully.
		if (filter.isFlag()) {
			holder.nameView
					.setTextColor(context.getResources().getColor(R.color.text_white));
			holder.nameView.setBackgroundResource(R.drawable.shape_filter_press);
		} else {
			holder.nameView
					.setTextColor(Color.parseColor("#888888"));
			holder.nameView.setBackgroundResource(R.drawable.shape_filter_normal);
		}
		holder.nameView.setText(filter.getName());
		holder.nameView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				// Clearing first leaves exactly one flag set: with flags true, false, false,
				// tapping the third gives false, false, true.
				clearFlags();
				filter.setFlag(true);
				notifyDataSetChanged();
			}
		});

		return convertView;
	}

	static class ViewHolder {

		private TextView nameView;
	}
}
