/*
 * Shows the deal search screen: it binds a DealSearchViewModel to the layout and then calls
 * initView.
 */
package com.evvirio.sjr.product.stock;

import android.os.Bundle;

import com.evvirio.sjr.R;
import com.evvirio.sjr.base.BaseActivity;

public class DealSearchActivity extends BaseActivity {

    public com.evvirio.sjr.binding.DealSearchBinding binding;

    private DealSearchViewModel viewModel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = android.databinding.DataBindingUtil.setContentView(this, R.layout.product_activity_deal_search);
        viewModel = new DealSearchViewModel(this);
        binding.setViewModel(viewModel);
        binding.executePendingBindings();
        initView();
    }
}
