/*
 * Lists investment transactions with name, order date and order amount, using ViewHolder reuse
 * through the view tag. The name comes from FID_CPMC, or from FID_GQMC when FID_CPMC is null or
 * empty. The date is reformatted by DateUtil.toDashedDate and the amount is shown as stored.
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

public class TransactionAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private int selectedPosition = -1;

    /**
     * Held by reference; every count and bind reads it directly.
     */
    private List<MyInvestTrans> transactions;

    public TransactionAdapter(Context context, List<MyInvestTrans> transactions) {
        this.inflater = LayoutInflater.from(context);
        this.transactions = transactions;
    }

    public MyInvestTrans getTrans(int position) {
        // List.get throws for a position outside the list.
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
        // The id is the position, so it shifts when the list changes.
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated with a null root, which is the warning suppressed above; the holder is
            // stored in the tag for reuse.
            convertView = inflater.inflate(R.layout.user_item_trans, null);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_cpmc);
            holder.dateText = (TextView) convertView.findViewById(R.id.wtrq);
            holder.amountText = (TextView) convertView.findViewById(R.id.wtje);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MyInvestTrans trans = transactions.get(position);
        trans.getFID_CPMC();
        // Fallback rule: a null or empty FID_CPMC shows FID_GQMC instead, e.g. CPMC "" with GQMC
        // "A" shows "A".
        if (trans.getFID_CPMC() == null || trans.getFID_CPMC().equals(""))
            holder.nameText.setText(trans.getFID_GQMC());
        else
            holder.nameText.setText(trans.getFID_CPMC());

        // FID_WTRQ is reformatted into dashed form; the amount on the next line is shown
        // unchanged.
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
