/*
 * Shows Province entries by getXZQYMC in layout_province_item rows, one per list element, reusing
 * row views through a tag-stored ViewHolder.
 */
package com.evvirio.sjr.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.bean.Province;

import java.util.List;

public class ProvinceAdapter extends BaseAdapter {

	private Context context;

	private List<Province> provinces;

	public ProvinceAdapter(Context context, List<Province> provinces) {
		this.context = context;
		this.provinces = provinces;
	}
	
	/**
	 * Gives callers typed access to an element; getItem returns the same object as Object.
	 */
	public Province getProvince(int pos) {
		return provinces.get(pos);
	}

	@Override
	public int getCount() {
		return provinces.size();
	}

	@Override
	public Object getItem(int position) {
		return getProvince(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids equal positions, so they carry no identity across changes to the list.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();

			convertView = View.inflate(context,
					R.layout.layout_province_item, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.XZQYMC);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		Province province = provinces.get(position);

		// Only the text is rebound, so a recycled row shows the current province's name and
		// nothing left over from its earlier one.
		holder.nameView.setText(province.getXZQYMC());

		return convertView;
	}

	static class ViewHolder {

		private TextView nameView;
	}
}
