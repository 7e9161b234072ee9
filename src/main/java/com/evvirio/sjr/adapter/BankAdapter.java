/*
 * Binds a list of Bank objects to rows that show a bank logo and name. getView inflates a row only
 * when no recycled view is offered, caches the row's views in a ViewHolder kept in the view tag,
 * and then fills both views with a single ImageUtil.setBankLogo call keyed by the bank code.
 */
package com.evvirio.sjr.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.bean.Bank;
import com.evvirio.sjr.util.ImageUtil;

import java.util.List;

/**
 * 银行卡适配器
 *
 */
public class BankAdapter extends BaseAdapter {

    private Context context;
    /**
     * Stored by reference; getCount and getView read it on every call.
     */
    private List<Bank> banks;

    public BankAdapter(Context context, List<Bank> banks) {
        this.context = context;
        this.banks = banks;
    }

    public Bank getBank(int position) {
        // List.get throws IndexOutOfBoundsException for a position outside 0..size-1.
        return banks.get(position);
    }

    @Override
    public int getCount() {
        return banks.size();
    }

    @Override
    public Object getItem(int position) {
        return getBank(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes whenever the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A fresh row is inflated only when nothing is recycled, and its holder is kept in the tag
        // so a reused row skips findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.layout_bank_item, null);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_bank);
            holder.logoView = (ImageView) convertView.findViewById(R.id.tv_banklogo);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Bank bank = banks.get(position);
        // The logo and the name text are both derived from FID_YHDM in this one call.
        ImageUtil.setBankLogo(context, holder.logoView, holder.nameText, bank.getFID_YHDM());
        return convertView;
    }

    static class ViewHolder {
        private TextView nameText;
        private ImageView logoView;
    }

}
