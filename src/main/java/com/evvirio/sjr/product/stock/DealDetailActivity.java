/*
 * Shows a product's detail screen by setting the layout as content and binding a
 * DealDetailViewModel to the layout's "stock" variable. The view model reads this activity's
 * intent extras and starts loading as soon as it is built.
 */
package com.evvirio.sjr.product.stock;

import android.os.Bundle;

import com.evvirio.sjr.R;
import com.evvirio.sjr.base.BaseActivity;

public class DealDetailActivity extends BaseActivity {

    public com.evvirio.sjr.binding.DealDetailActivityBinding binding;

    private DealDetailViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = android.databinding.DataBindingUtil.setContentView(this, R.layout.product_activity_deal_detail);
        viewModel = new DealDetailViewModel(this);
        binding.setStock(viewModel);
        binding.executePendingBindings();
    }
}
