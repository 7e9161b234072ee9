/*
 * Lists income entries from Myproceed objects, each row showing product name, amount, rate, date,
 * interest and payment mode. Rows are inflated once, their six TextViews cached in a ViewHolder
 * kept in the view tag, and each bind copies the six fields across unchanged, with no formatting
 * or null handling.
 */
package com.evvirio.sjr.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.bean.Myproceed;

import java.util.List;

public class ProceedsAdapter extends BaseAdapter {

    private Context context;
    /**
     * Held by reference; getCount and getView both read it on every call.
     */
    private List<Myproceed> proceeds;

    public ProceedsAdapter(Context context, List<Myproceed> proceeds) {
        this.context = context;
        this.proceeds = proceeds;
    }

    public Myproceed getProceed(int position) {
        // List.get throws for an out-of-range position.
        return proceeds.get(position);
    }

    @Override
    public int getCount() {
        return proceeds.size();
    }

    @Override
    public Object getItem(int position) {
        return getProceed(position);
    }

    @Override
    public long getItemId(int position) {
        // Position is used as the id, so ids follow list order.
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            // A new row is inflated only without a recycled view, and all six views are looked up
            // once and cached.
            convertView = View.inflate(context, R.layout.user_item_proceeds, null);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_cpmc);
            holder.amountText = (TextView) convertView.findViewById(R.id.tv_srje);
            holder.yieldText = (TextView) convertView.findViewById(R.id.tv_syl);
            holder.dateText = (TextView) convertView.findViewById(R.id.tv_fxrq);
            holder.interestText = (TextView) convertView.findViewById(R.id.tv_lxsr);
            holder.payModeText = (TextView) convertView.findViewById(R.id.tv_fxfs);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Myproceed myproceed = proceeds.get(position);
        // Field mapping: FID_CPMC to name, FID_YSJE to amount, FID_GZLL to rate, FID_RZRQ to date,
        // FID_LX to interest, FID_JXFS to payment mode.
        holder.nameText.setText(myproceed.getFID_CPMC());
        holder.amountText.setText(myproceed.getFID_YSJE());
        holder.yieldText.setText(myproceed.getFID_GZLL());
        holder.dateText.setText(myproceed.getFID_RZRQ());
        holder.interestText.setText(myproceed.getFID_LX());
        holder.payModeText.setText(myproceed.getFID_JXFS());
        return convertView;
    }

    static class ViewHolder {
        private TextView nameText;
        private TextView amountText;
        private TextView yieldText;
        private TextView dateText;
        private TextView interestText;
        private TextView payModeText;
    }

}
