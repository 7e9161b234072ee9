/*
 * Shows a read-only list of GRTLeadRecord entries, each copied into a data-bound row with product
 * name, code, amount, KHXM, SQSJ and a status text. Only the amount is reformatted with thousands
 * separators. Rows are recycled by storing the binding as the view's tag and reading it back.
 */
package com.evvirio.sjr.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.evvirio.sjr.R;
import com.evvirio.sjr.binding.GrtLeadRecordBinding;
import com.evvirio.sjr.bean.gsonbean.GRTLeadRecord;
import com.evvirio.sjr.util.NumberFormatUtil;

import java.util.List;

public class GrtLeadRecordAdapter extends BaseAdapter {

    private Context context;
    private List<GRTLeadRecord> records;
    private LayoutInflater inflater;


    public GrtLeadRecordAdapter(Context context, List<GRTLeadRecord> records) {
        this.context = context;
        this.records = records;
        inflater = LayoutInflater.from(context);
    }

    public GRTLeadRecord getRecord(int position) {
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

        GrtLeadRecordBinding binding;
        if (convertView == null) {
            // attachToRoot is false because the list attaches the row; the parent only supplies
            // layout parameters.
            binding = (GrtLeadRecordBinding) DataBindingUtil.inflate(inflater, R.layout.user_item_grt_lead_record, viewGroup, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (GrtLeadRecordBinding) convertView.getTag();
        }

        // Every bound field is reassigned on each call, so a recycled row never keeps the previous
        // record's text.
        GRTLeadRecord record = records.get(position);
        binding.productName.setText(record.getXMMC());
        binding.projectCode.setText(record.getCPDM());
        // The amount is the only field passed through the thousands formatter; the others are
        // shown as received.
        binding.leadAmount.setText(NumberFormatUtil.formatWithThousandsFromString(record.getLTJE()));
        binding.paidFee.setText(record.getKHXM());
        binding.paidTime.setText(record.getSQSJ());
        binding.status.setText(record.getSTATUS_SM());
        return convertView;
    }
}
