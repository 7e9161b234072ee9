/*
 * Hosts a DealSellViewModel bound to the sell layout. Each time the fragment becomes visible after
 * its model exists, the model reloads its data, and an activity result with code 200 passes the
 * returned Intent to the model's initFromIntent.
 */
package com.evvirio.sjr.product.stock;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvirio.sjr.R;
import com.evvirio.sjr.base.BaseFragment;
import com.evvirio.sjr.binding.ProductFrgmDealSellBinding;

public class SellFragment extends BaseFragment {

    private ProductFrgmDealSellBinding binding;
    private DealSellViewModel sellModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.product_frgm_deal_sell, null, false);
        sellModel = new DealSellViewModel(this);
        binding.setViewModel(sellModel);
        binding.executePendingBindings();
        return binding.getRoot();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The null check covers visibility changes reported before onCreateView has created the
        // model.
        if (isVisibleToUser && sellModel != null) {
            sellModel.getData();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 200 is acted on, and requestCode is not checked.
        if (resultCode == 200) {
            sellModel.initFromIntent(data);
        }
    }
}
