/*
 * Shows the deal records list by setting the layout as content and binding a DealRecordViewModel
 * that is built from this activity.
 */
package com.evvirio.sjr.product.stock;

import android.os.Bundle;

import com.evvirio.sjr.R;
import com.evvirio.sjr.base.BaseActivity;

public class DealListActivity extends BaseActivity {

    public com.evvirio.sjr.binding.DealListBinding binding;

    private DealRecordViewModel viewModel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = android.databinding.DataBindingUtil.setContentView(this, R.layout.product_activity_deal_list);
        viewModel = new DealRecordViewModel(this);
        binding.setViewModel(viewModel);
        binding.executePendingBindings();
    }

}
