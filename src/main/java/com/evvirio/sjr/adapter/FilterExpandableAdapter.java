/*
 * Drives an expandable list where each group is a titled header with exactly one child row, and
 * that row holds a grid of Filter choices. Group titles come from groupNames, and the grid for
 * group n is built from filterGroups.get(n). Both must be in the same order, and the list needs at
 * least as many entries as there are names. Group rows and child rows share one holder type, each
 * filling only the fields its layout has, and both keep the holder in the row's tag for recycling.
 */
package com.evvirio.sjr.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.bean.gsonbean.Filter;

import java.util.ArrayList;

public class FilterExpandableAdapter extends BaseExpandableListAdapter {

    /**
     * Its length alone sets the group count, and getChildView indexes filterGroups with the same
     * positions.
     */
    public String[] groupNames;
    private ArrayList<ArrayList<Filter>> filterGroups;
    /**
     * Reassigned on every getChildView and getGroupView call; it only carries the holder of the
     * view being built and keeps nothing between calls.
     */
    FilterViewHolder holder;
    Context context;

    /* 每个可折叠条目 的viewHolder */
    static class FilterViewHolder {
        /**
         * Group rows fill groupNameView and arrowView; child rows fill only gridView.
         */
        TextView groupNameView;
        ImageView arrowView;
        GridView gridView;
    }

    /* 构造方法 */
    public FilterExpandableAdapter(Context context, ArrayList<ArrayList<Filter>> filters, String[] groupNames) {
        this.context = context;
        filterGroups = filters;
        this.groupNames = groupNames;
    }

    /**
     * 获取可折叠项 条目
     *
     * @param groupPosition
     * @param childPosition
     * @return
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // getChildrenCount reports one child per group, so the only valid childPosition is 0, and
        // this returns the group's first Filter.
        return filterGroups.get(groupPosition).get(childPosition);
    }

    /**
     * 获取可折叠条目Id
     *
     * @param groupPosition
     * @param childPosition
     * @return
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * 绘制可折叠项的view
     *
     * @param groupPosition
     * @param childPosition
     * @param isLastChild
     * @param convertView
     * @param parent
     * @return
     */
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.main_item_filter, null);
            holder = new FilterViewHolder();
            holder.gridView = (GridView) convertView.findViewById(R.id.gv_filter);
            convertView.setTag(holder);
        } else {
            holder = (FilterViewHolder) convertView.getTag();
        }
        // A new FilterGridAdapter is built on every call, even for a recycled row, so the grid
        // always shows this group's filters. Selection flags live on the Filter objects
        // themselves, so they survive this rebuild.
        FilterGridAdapter gridAdapter = new FilterGridAdapter(context, filterGroups.get(groupPosition));
        holder.gridView.setAdapter(gridAdapter);

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group has exactly one child: the grid that holds all of that group's filters.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Throws ArrayIndexOutOfBoundsException for a position past the end of groupNames.
        return groupNames[groupPosition];
    }

    @Override
    public int getGroupCount() {
        return groupNames.length;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new FilterViewHolder();
            convertView = View.inflate(context, R.layout.main_item_filter_group, null);
            holder.groupNameView = (TextView) convertView.findViewById(R.id.channel_group_name);
            holder.arrowView = (ImageView) convertView.findViewById(R.id.channel_imageview_orientation);
            convertView.setTag(holder);
        } else {
            holder = (FilterViewHolder) convertView.getTag();
        }
        // 切换图标
        if (isExpanded) {
            holder.arrowView.setImageResource(R.mipmap.filter_arrow_up);
        } else {
            holder.arrowView.setImageResource(R.mipmap.filter_arrow_down);
        }
        // The stored value is already a String, so toString returns it unchanged; a null name
        // would throw here.
        holder.groupNameView.setText(getGroup(groupPosition).toString());
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are the positions themselves and stay stable only while groupNames and filterGroups
        // keep their order.
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

}
