/*
 * Feeds a list widget one row per BankProvince, showing getFID_XZQYMC in the layout_province_item
 * row. getCount, getItem and getView all index the same held list, so a position outside its range
 * throws IndexOutOfBoundsException.
 */
package com.evvirio.sjr.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.bean.BankProvince;

import java.util.List;

public class BankProvinceAdapter extends BaseAdapter {

	private Context context;

	private List<BankProvince> bankProvinces;
	
	public BankProvinceAdapter(Context context, List<BankProvince> bankProvinces) {
		this.context = context;
		this.bankProvinces = bankProvinces;
	}
	
	public BankProvince getBankProvince(int pos) {
		return bankProvinces.get(pos);
	}

	@Override
	public int getCount() {
		return bankProvinces.size();
	}

	@Override
	public Object getItem(int position) {
		return getBankProvince(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A null convertView means a new row: inflate it, find the name view once and store the
		// holder as the tag; otherwise the stored holder is reused.
		if (convertView == null) {
			holder = new ViewHolder();

			convertView = View.inflate(context, R.layout.layout_province_item,
					null);
			holder.nameView = (TextView) convertView.findViewById(R.id.XZQYMC);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		BankProvince province = bankProvinces.get(position);

		holder.nameView.setText(province.getFID_XZQYMC());

		return convertView;
	}

	static class ViewHolder {

		private TextView nameView;
	}

}
