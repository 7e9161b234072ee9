/*
 * Shows notices as rows of title and date. Each row is inflated once, its two TextViews cached in
 * a ViewHolder stored in the view tag, and every bind sets both from the NoticeItem at that
 * position. The item's content field is not shown in the row.
 */
package com.evvirio.sjr.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evvirio.sjr.R;

import java.util.List;

public class NoticeAdapter extends BaseAdapter {

    private Context context;
    /**
     * Held by reference; the count and the rows read this list directly.
     */
    private List<NoticeItem> notices;

    public NoticeAdapter(Context context, List<NoticeItem> notices) {
        this.context = context;
        this.notices = notices;
    }

    public NoticeItem getNotice(int position) {
        // Throws IndexOutOfBoundsException for a position outside the list.
        return notices.get(position);
    }

    @Override
    public int getCount() {
        return notices.size();
    }

    @Override
    public Object getItem(int position) {
        return getNotice(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it is not stable if the list changes.
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            // A row is inflated only when no recycled view is given; its holder is then stored in
            // the tag for reuse.
            convertView = View.inflate(context, R.layout.more_item_notice, null);
            holder.titleText = (TextView) convertView.findViewById(R.id.title_new);
            holder.dateText = (TextView) convertView.findViewById(R.id.FBRQ);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        NoticeItem item = notices.get(position);
        holder.titleText.setText(item.getTitle());
        // The date string is displayed exactly as stored, with no formatting.
        holder.dateText.setText(item.getDate());
        return convertView;
    }

    static class ViewHolder {
        private TextView titleText;
        private TextView dateText;
    }
}
