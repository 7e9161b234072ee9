/*
 * Lists City entries by their getXZQYMC name, using the same row layout and tag-stored ViewHolder
 * recycling as the other region adapters.
 */
package com.evvirio.sjr.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.bean.City;

import java.util.List;

public class CityAdapter extends BaseAdapter {

	private Context context;

	private List<City> cities;

	public CityAdapter(Context context, List<City> cities) {
		this.context = context;
		this.cities = cities;
	}
	
	/**
	 * Returns the held list's element directly, and getItem goes through it, so a bad position
	 * throws IndexOutOfBoundsException.
	 */
	public City getCity(int pos) {
		return cities.get(pos);
	}

	@Override
	public int getCount() {
		return cities.size();
	}

	@Override
	public Object getItem(int position) {
		return getCity(position);
	}

	@Override
	public long getItemId(int position) {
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

			// Storing the holder in the tag lets a recycled row skip findViewById on later binds.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		City city = cities.get(position);

		holder.nameView.setText(city.getXZQYMC());

		return convertView;
	}

	static class ViewHolder {

		private TextView nameView;
	}
}
