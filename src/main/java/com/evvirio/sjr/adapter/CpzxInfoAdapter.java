/*
 * Fills a list widget with one row per CpzxInfo from the list passed in, showing only each item's
 * name. Each row is inflated once through data binding. Its binding is kept in the row view's tag,
 * so a recycled row skips the inflate and view lookups.
 */
package com.evvirio.sjr.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.evvirio.sjr.R;
import com.evvirio.sjr.binding.LayoutCslccpzxItemBinding;
import com.evvirio.sjr.bean.CpzxInfo;

import java.util.List;

public class CpzxInfoAdapter extends BaseAdapter {
    private Context context;
    private List<CpzxInfo> infos;
    private LayoutInflater inflater;

    public CpzxInfoAdapter(Context context, List<CpzxInfo> infos) {
        this.context = context;
        this.infos = infos;
        this.inflater = LayoutInflater.from(context);
    }

    public CpzxInfo getInfo(int position) {
        // Throws IndexOutOfBoundsException for a position outside the list; getItem delegates
        // here.
        return infos.get(position);
    }

    @Override
    public int getCount() {
        return infos.size();
    }

    @Override
    public Object getItem(int i) {
        return getInfo(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids shift whenever the list changes.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup vg) {
        LayoutCslccpzxItemBinding binding;
        if (convertView == null) {
            // attachToRoot is false because the list widget adds the row itself, while the parent
            // still supplies layout parameters.
            binding = (LayoutCslccpzxItemBinding) DataBindingUtil.inflate(inflater, R.layout.layout_cslccpzx_item, vg, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (LayoutCslccpzxItemBinding) convertView.getTag();
        }
        CpzxInfo i = infos.get(position);
        binding.tvProductCenter.setText(i.getName());
        return convertView;
    }
}
