/*
 * Shows each FinancialAssets entry as a list row by binding it to the item_my_assets layout, then
 * tints a status view by whether the holding can be sold. getView inflates a data-binding row only
 * when no recycled view is given and keeps the binding in the view tag for reuse. It hands the
 * whole bean to the binding, then picks the status background from FID_KMCSL and the sell flag.
 */
package com.evvirio.sjr.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.evvirio.sjr.R;
import com.evvirio.sjr.bean.gsonbean.FinancialAssets;
import com.evvirio.sjr.binding.ItemMyAssetsBinding;
import com.evvirio.sjr.util.InputValidator;

import java.util.List;

public class FinancialAssetsAdapter extends BaseAdapter {

    /**
     * The list is held by reference, so a caller that changes it must call notifyDataSetChanged
     * for the rows to follow.
     */
    private List<FinancialAssets> assets;
    private LayoutInflater inflater;
    private Context context;

    public FinancialAssetsAdapter(Context context, List<FinancialAssets> assets) {
        this.context = context;
        this.assets = assets;
        this.inflater = LayoutInflater.from(context);
    }

    public FinancialAssets getAsset(int position) {
        return assets.get(position);
    }

    @Override
    public int getCount() {
        return assets.size();
    }

    @Override
    public Object getItem(int position) {
        return getAsset(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an entry's id changes whenever entries before it are inserted or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemMyAssetsBinding binding;
        // A null convertView means there is no recycled row; otherwise its tag holds the binding
        // made when it was inflated.
        if (convertView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.item_my_assets, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ItemMyAssetsBinding) convertView.getTag();
        }
        FinancialAssets asset = assets.get(position);
        binding.setFinancialAssets(asset);
        // The active background needs all three conditions: FID_KMCSL is non-empty, it parses
        // above zero, and sell is exactly "can". For example "0", "" or a sell value of "no" each
        // give the gray one, and a non-empty value that is not a number makes parseDouble throw.
        if (!InputValidator.isEmpty(asset.getFID_KMCSL()) && Double.parseDouble(asset.getFID_KMCSL()) > 0 && "can".equals(asset.getSell())) {
            binding.tvStatus.setBackgroundResource(R.drawable.shape_btn);
        } else {
            binding.tvStatus.setBackgroundResource(R.drawable.shape_btn_gray);
        }
        return convertView;
    }
}
