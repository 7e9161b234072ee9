/*
 * Shows a read-only list of GRTOrderRecord entries with product name, code, subscribed amount,
 * time and project status in a data-bound row. The amount is formatted with thousands separators
 * and the rest is copied unchanged. The binding is stored in the row's tag so recycled rows reuse
 * it.
 */
package com.evvirio.sjr.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.evvirio.sjr.R;
import com.evvirio.sjr.binding.GrtOrderRecordBinding2;
import com.evvirio.sjr.bean.gsonbean.GRTOrderRecord;
import com.evvirio.sjr.util.NumberFormatUtil;

import java.util.List;

public class GrtOrderRecordAdapter extends BaseAdapter {

    private Context context;
    private List<GRTOrderRecord> records;
    private LayoutInflater inflater;


    public GrtOrderRecordAdapter(Context context, List<GRTOrderRecord> records) {
        this.context = context;
        this.records = records;
        inflater = LayoutInflater.from(context);
    }

    public GRTOrderRecord getRecord(int position) {
        return records.get(position);
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int i) {
        return getRecord(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {

        GrtOrderRecordBinding2 binding;
        if (convertView == null) {
            // The layout must keep producing GrtOrderRecordBinding2, because both this cast and
            // the tag cast below expect that class.
            binding = (GrtOrderRecordBinding2) DataBindingUtil.inflate(inflater, R.layout.user_item_grt_order_record, viewGroup, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (GrtOrderRecordBinding2) convertView.getTag();
        }

        // All five views are reassigned for every position, so nothing from a recycled row's
        // previous record remains.
        GRTOrderRecord record = records.get(position);
        binding.productName.setText(record.getXMMC());
        binding.projectCode.setText(record.getCPDM());
        // The amount string is formatted with thousands separators; the time and status are shown
        // as received.
        binding.subscribeAmount.setText(NumberFormatUtil.formatWithThousandsFromString(record.getRGJE()));
        binding.subscribeTime.setText(record.getFBSJ());
        binding.projectStatus.setText(record.getXMZTMC());
        return convertView;

    }
}
