/*
 * Shows a history of fund movements. Each row gives the request date, the balance after the
 * movement with a yuan suffix, the handling result, and a signed, coloured amount with a type
 * label. One if-else chain matches the business-type code string against a fixed set of codes to
 * choose the label, the sign and the colour.
 */
package com.evvirio.sjr.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.bean.TranRecord;
import com.evvirio.sjr.util.NumberFormatUtil;

import java.util.List;

public class TranRecordAdapter extends BaseAdapter {

	private int selected = -1;

	private Context context;
	private LayoutInflater inflater;

	private List<TranRecord> records;

	public TranRecordAdapter(Context context, List<TranRecord> records) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.records = records;
	}
	
	public TranRecord getRecord(int pos) {
		return records.get(pos);
	}

	@Override
	public int getCount() {
		return records.size();
	}

	@Override
	public Object getItem(int position) {
		return getRecord(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();

			// A null root is passed when inflating, which is the case the InflateParams
			// suppression covers.
			convertView = inflater.inflate(R.layout.user_item_transfer, null);

			holder.sendTime = (TextView) convertView.findViewById(R.id.sqsj);
			holder.amount = (TextView) convertView.findViewById(R.id.fsje);
			holder.status = (TextView) convertView.findViewById(R.id.cljg);
			holder.businessType = (TextView) convertView
					.findViewById(R.id.ywlb);
			holder.balance = (TextView) convertView.findViewById(R.id.zjye);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		TranRecord tranRecord = records.get(position);

		// The date string is shown as received, without formatting.
		holder.sendTime.setText(tranRecord.getFID_SQRQ());
		// The balance string is formatted and then followed by a space and 元.
		holder.balance.setText(NumberFormatUtil.formatWithThousandsFromString(tranRecord
				.getFID_BCZJYE()) + " 元");
		holder.status.setText(tranRecord.getFID_CLJG());
		// Code "1" gets a plus sign and R.color.green. Because each equals call starts from the
		// literal, a null code never throws and simply reaches the last branch.
		if("1".equals(tranRecord.getFID_YWLB())){ // 充值金额
			holder.amount.setText( "+" + NumberFormatUtil.formatWithThousandsFromString(tranRecord.getFID_FSJE()));
			holder.amount.setTextColor(context.getResources().getColor(
					R.color.green));
			holder.businessType.setText("充值金额");
		}else if("2".equals(tranRecord.getFID_YWLB()) || "16384".equals(tranRecord.getFID_YWLB())){//提现
			holder.amount.setText( "-" + NumberFormatUtil.formatWithThousandsFromString(tranRecord.getFID_FSJE()));
			holder.amount.setTextColor(context.getResources().getColor(
					R.color.text_red));
			holder.businessType.setText("提现金额");
		} else if("65536".equals(tranRecord.getFID_YWLB())){//取消绑定银行卡
			holder.amount.setText(NumberFormatUtil.formatWithThousandsFromString(tranRecord.getFID_FSJE()));
			holder.amount.setTextColor(context.getResources().getColor(
					R.color.text_drak));
			holder.businessType.setText("银行卡解绑");
		} else if("16".equals(tranRecord.getFID_YWLB())){//取消绑定银行卡
			holder.amount.setText(NumberFormatUtil.formatWithThousandsFromString(tranRecord.getFID_FSJE()));
			holder.amount.setTextColor(context.getResources().getColor(
					R.color.text_drak));
			holder.businessType.setText("银行卡解绑");
		} else if("32".equals(tranRecord.getFID_YWLB())){//冲正银转商
			holder.amount.setText(NumberFormatUtil.formatWithThousandsFromString(tranRecord.getFID_FSJE()));
			holder.amount.setTextColor(context.getResources().getColor(
					R.color.text_drak));
			holder.businessType.setText("冲正银转商");
		} else if("32768".equals(tranRecord.getFID_YWLB())){//绑定银行卡
			holder.amount.setText(NumberFormatUtil.formatWithThousandsFromString(tranRecord.getFID_FSJE()));
			holder.amount.setTextColor(context.getResources().getColor(
					R.color.text_drak));
			holder.businessType.setText("绑定银行卡");
		} else if("64".equals(tranRecord.getFID_YWLB())){//冲正商转银
			holder.amount.setText(NumberFormatUtil.formatWithThousandsFromString(tranRecord.getFID_FSJE()));
			holder.amount.setTextColor(context.getResources().getColor(
					R.color.text_drak));
			holder.businessType.setText("冲正商转银");
		} else {
			// Setting an empty label here, rather than leaving the old one, keeps a recycled row
			// from showing the type text of the record it held before.
			holder.amount.setText(NumberFormatUtil.formatWithThousandsFromString(tranRecord.getFID_FSJE()));
			holder.amount.setTextColor(context.getResources().getColor(
					R.color.text_drak));
			holder.businessType.setText("");
		}

		// A code outside these branches shows the unsigned amount in the neutral colour with no label.
		return convertView;
	}

	/**
	 * Unlike the other adapters' holders, these fields are public; each is set once on inflation
	 * and reused through the tag.
	 */
	static class ViewHolder {
		public TextView sendTime;
		public TextView amount;
		public TextView status;
		public TextView businessType;
		public TextView balance;
	}
}
