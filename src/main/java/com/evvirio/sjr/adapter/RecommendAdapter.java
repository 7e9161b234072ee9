/*
 * Shows referral records, one row per Recommend with a masked username, a phone number and two
 * yes/no columns. Rows are inflated once and reused through a ViewHolder in the view tag. Each
 * bind picks the row's background from the position's parity and turns the "1" flags into yes/no
 * text.
 */
package com.evvirio.sjr.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.bean.Recommend;
import com.evvirio.sjr.util.NumberFormatUtil;

import java.util.List;

public class RecommendAdapter extends BaseAdapter {

    private Context context;
    /**
     * Held by reference; the row count and contents come from it directly.
     */
    private List<Recommend> recommends;

    public RecommendAdapter(Context context, List<Recommend> recommends) {
        this.context = context;
        this.recommends = recommends;
    }

    public Recommend getRecommend(int position) {
        // List.get throws for a position outside the list.
        return recommends.get(position);
    }

    @Override
    public int getCount() {
        return recommends.size();
    }

    @Override
    public Object getItem(int position) {
        return getRecommend(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself.
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            // A row is inflated only when nothing is recycled; its four text views and the row
            // layout are cached in the holder.
            convertView = View.inflate(context, R.layout.user_item_recommend_record, null);
            holder.accountText = (TextView) convertView.findViewById(R.id.tv_yhm);
            holder.phoneText = (TextView) convertView.findViewById(R.id.tv_sjhm);
            holder.bankText = (TextView) convertView.findViewById(R.id.tv_sfbk);
            holder.trustText = (TextView) convertView.findViewById(R.id.tv_sftz);
            holder.rowLayout = (LinearLayout) convertView.findViewById(R.id.ll);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Recommend recommend = recommends.get(position);
        // An empty username shows "--"; any other value goes through NumberFormatUtil.maskMiddle
        // before display.
        if (recommend.getUSERNAME().equals("")) {
            holder.accountText.setText("--");
        } else {
            holder.accountText.setText(NumberFormatUtil.maskMiddle(recommend.getUSERNAME()));
        }
        holder.phoneText.setText(recommend.getSJ());
        // The background is set on every bind because a recycled row keeps its old colour: even
        // positions (0, 2, ...) get bg_app and odd positions get bg_item.
        if (position % 2 == 0) {
            holder.rowLayout.setBackgroundColor(context.getResources().getColor(R.color.bg_app));
        } else {
            holder.rowLayout.setBackgroundColor(context.getResources().getColor(R.color.bg_item));
        }
        // Only the exact string "1" counts as yes; any other value, null included, shows no. The
        // trust column below follows the same rule.
        if ("1".equals(recommend.getSFBK())) {
            holder.bankText.setText("是");
        } else {
            holder.bankText.setText("否");
        }
        if ("1".equals(recommend.getSFTZ())) {
            holder.trustText.setText("是");
        } else {
            holder.trustText.setText("否");
        }

        return convertView;
    }

    static class ViewHolder {
        private TextView accountText;
        private TextView phoneText;
        private TextView bankText;
        private TextView trustText;
        private LinearLayout rowLayout;
    }

}
