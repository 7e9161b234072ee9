/*
 * The buy tab of the trading screen. It binds a BuyViewModel to its layout and asks the view model
 * to fetch data each time the tab becomes visible to the user. When a launched screen finishes
 * with result code 200, it hands the returned intent to the view model.
 */
package com.evvirio.sjr.product.stock;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvirio.sjr.R;
import com.evvirio.sjr.base.BaseFragment;
import com.evvirio.sjr.binding.ProductDealBuyBinding;

public class BuyFragment extends BaseFragment {

    private ProductDealBuyBinding binding;
    private BuyViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = android.databinding.DataBindingUtil.inflate(inflater, R.layout.product_frgm_deal_buy, null, false);
        viewModel = new BuyViewModel(this);
        binding.setViewModel(viewModel);
        binding.executePendingBindings();

        return binding.getRoot();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager can report visibility before onCreateView has built the view model, so the
        // null check skips that early call.
        if (isVisibleToUser && viewModel!= null) {
            viewModel.getData();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 is acted on, and its intent fills the view model's fields. Any
        // other result is ignored.
        if (resultCode == 200) {
            viewModel.fillFromIntent(data);
        }
    }
}
