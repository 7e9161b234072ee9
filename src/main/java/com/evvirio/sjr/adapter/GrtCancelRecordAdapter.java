/*
 * Shows a read-only list of cancellation records, one data-bound row per GRTCancelRecord. Each row
 * gets product name, code, amount, order number, date, time and note. Only the amount is
 * reformatted with thousands separators; every other field is shown as received. Rows are reused
 * by keeping the binding in the view's tag.
 */
package com.evvirio.sjr.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.evvirio.sjr.R;
import com.evvirio.sjr.binding.GrtCancelRecordBinding;
import com.evvirio.sjr.bean.gsonbean.GRTCancelRecord;
import com.evvirio.sjr.util.NumberFormatUtil;

import java.util.List;

public class GrtCancelRecordAdapter extends BaseAdapter {

    private Context context;
    private List<GRTCancelRecord> records;
    private LayoutInflater inflater;


    public GrtCancelRecordAdapter(Context context, List<GRTCancelRecord> records) {
        this.context = context;
        this.records = records;
        inflater = LayoutInflater.from(context);
    }

    public GRTCancelRecord getRecord(int position) {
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

        GrtCancelRecordBinding binding;
        if (convertView == null) {
            // attachToRoot is false because the list adds the row itself; the parent only supplies
            // layout parameters.
            binding = (GrtCancelRecordBinding) DataBindingUtil.inflate(inflater, R.layout.user_item_grt_cancel_record, viewGroup, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            // Every recycled row was created by the branch above, so its tag always holds this
            // binding type.
            binding = (GrtCancelRecordBinding) convertView.getTag();
        }

        // Each field of the recycled binding is overwritten here, so nothing from the row's
        // previous record remains visible.
        GRTCancelRecord record = records.get(position);
        binding.productName.setText(record.getXMMC());
        binding.projectCode.setText(record.getCPDM());
        // Unlike the other fields, the amount string passes through the thousands formatter.
        binding.cancelAmount.setText(NumberFormatUtil.formatWithThousandsFromString(record.getCDJE()));
        binding.orderNumber.setText(record.getWTH());
        binding.cancelDate.setText(record.getCDRQ());
        binding.cancelTime.setText(record.getCDSJ());
        binding.remark.setText(record.getNOTE());
        return convertView;

    }
}
