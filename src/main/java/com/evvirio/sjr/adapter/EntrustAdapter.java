/*
 * Lists investment transactions, one row each showing product name, order date and order amount.
 * Rows are inflated once, their three TextViews cached in a ViewHolder stored in the view tag, and
 * every bind rewrites all three fields from the MyInvestTrans at that position. The date passes
 * through DateUtil.toDashedDate, while the name and amount are shown as stored.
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
import com.evvirio.sjr.bean.MyInvestTrans;
import com.evvirio.sjr.util.DateUtil;

import java.util.List;

public class EntrustAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private int selectedPosition = -1;

    /**
     * Held by reference; the row count and row contents always come from this list.
     */
    private List<MyInvestTrans> transactions;

    public EntrustAdapter(Context context, List<MyInvestTrans> transactions) {
        this.inflater = LayoutInflater.from(context);
        this.transactions = transactions;
    }

    public MyInvestTrans getTrans(int position) {
        // List.get throws for a position outside the list's bounds.
        return transactions.get(position);
    }

    @Override
    public int getCount() {
        return transactions.size();
    }

    @Override
    public Object getItem(int position) {
        return getTrans(position);
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the id, so ids are not stable across changes to the list.
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated with a null root, which is why the lint warning is suppressed above.
            convertView = inflater.inflate(R.layout.user_item_bug, null);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_cpmc);
            holder.dateText = (TextView) convertView.findViewById(R.id.wtrq);
            holder.amountText = (TextView) convertView.findViewById(R.id.wtje);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MyInvestTrans trans = transactions.get(position);
        holder.nameText.setText(trans.getFID_CPMC());
        // The raw FID_WTRQ value is reformatted into dashed form before display.
        holder.dateText.setText(DateUtil.toDashedDate(trans.getFID_WTRQ()));
        holder.amountText.setText(trans.getFID_WTJE());
        return convertView;
    }

    static class ViewHolder {
        private TextView nameText;
        private TextView dateText;
        private TextView amountText;
    }

}
