/*
 * Backs a list widget with BankCity entries, showing each one's getFID_XZQYMC name in a
 * layout_province_item row. Rows are recycled through a ViewHolder kept as the view's tag, and the
 * adapter holds the caller's list itself, so changes to it appear once the list widget redraws.
 */
package com.evvirio.sjr.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.bean.BankCity;

import java.util.List;

public class BankCityAdapter extends BaseAdapter {

	private Context context;

	private List<BankCity> bankCities;
	
	public BankCityAdapter(Context context, List<BankCity> banks) {
		this.context = context;
		this.bankCities = banks;
	}
	
	public BankCity getBankCity(int pos) {
		return bankCities.get(pos);
	}

	@Override
	public int getCount() {
		return bankCities.size();
	}

	@Override
	public Object getItem(int position) {
		return getBankCity(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so an id does not stay with its item if the list is
		// reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Only a newly inflated row looks up its TextView; a recycled row gets it back from the
		// tag.
		if (convertView == null) {
			holder = new ViewHolder();

			convertView = View.inflate(context, R.layout.layout_province_item,
					null);
			holder.nameView = (TextView) convertView.findViewById(R.id.XZQYMC);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		BankCity city = bankCities.get(position);

		holder.nameView.setText(city.getFID_XZQYMC());

		return convertView;
	}

	static class ViewHolder {

		private TextView nameView;
	}

}
