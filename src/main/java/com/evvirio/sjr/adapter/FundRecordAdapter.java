/*
 * Lists fund movement records, one row per FundRecord, with date, signed change amount, balance
 * and remark. The change column shows the income amount with a plus sign in green when it is
 * positive. Otherwise it shows the outgoing amount with a minus sign in red when that is positive,
 * and otherwise 0.00 in a dark color. Rows are recycled through a holder stored in the view tag.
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
import com.evvirio.sjr.bean.FundRecord;
import com.evvirio.sjr.util.NumberFormatUtil;

import java.util.List;

public class FundRecordAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;

    private int selectedPosition = -1;

    private List<FundRecord> records = null;

    public FundRecordAdapter(Context ctx, List<FundRecord> records) {
        this.context = ctx;
        this.inflater = LayoutInflater.from(context);
        this.records = records;
    }

    public FundRecord getRecord(int position) {
        return records.get(position);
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
        FundRecordHolder holder = null;
        if (convertView == null) {
            holder = new FundRecordHolder();
            // Inflated with a null parent, so layout parameters from the item layout's root are
            // not applied; the lint warning for this is suppressed above.
            convertView = inflater.inflate(R.layout.user_fundrecord_item, null);
            holder.date = (TextView) convertView.findViewById(R.id.fssj);
            holder.change = (TextView) convertView.findViewById(R.id.zjbd);
            holder.balance = (TextView) convertView.findViewById(R.id.zjye);
            holder.remark = (TextView) convertView.findViewById(R.id.zy);
            convertView.setTag(holder);
        } else {
            holder = (FundRecordHolder) convertView.getTag();
        }

        FundRecord rec = records.get(position);

        holder.date.setText(rec.getFID_RQ());

        // Double.parseDouble throws on null or non-numeric text, so the income field must always
        // hold a number. The outgoing field is parsed only when income is not positive.
        if (Double.parseDouble(rec.getFID_SRJE()) > 0) {
            holder.change.setText("+" + NumberFormatUtil.formatWithThousandsFromString(rec.getFID_SRJE()));
            holder.change.setTextColor(context.getResources().getColor(R.color.green));
        } else if (Double.parseDouble(rec.getFID_FCJE()) > 0) {
            holder.change.setText("-" + NumberFormatUtil.formatWithThousandsFromString(rec.getFID_FCJE()));
            holder.change.setTextColor(context.getResources().getColor(R.color.text_red));
        } else {
            // Reached when neither amount is positive, for example when both are "0".
            holder.change.setText("0.00");
            holder.change.setTextColor(context.getResources().getColor(R.color.text_drak));
        }

        // The balance goes through the same thousands formatter and gets a space and the currency
        // unit appended.
        holder.balance.setText(NumberFormatUtil.formatWithThousandsFromString(rec.getFID_BCZJYE()) + " 元");
        holder.remark.setText(rec.getFID_ZY());

        return convertView;
    }

    static class FundRecordHolder {
        public TextView date;
        public TextView change;
        public TextView remark;
        public TextView balance;
    }

}
