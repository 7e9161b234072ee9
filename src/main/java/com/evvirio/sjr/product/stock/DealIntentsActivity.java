/*
 * Shows a product's intent records by setting the layout as content and binding a
 * DealIntentViewModel, which reads the intent extras and loads at once.
 */
package com.evvirio.sjr.product.stock;

import android.os.Bundle;

import com.evvirio.sjr.R;
import com.evvirio.sjr.base.BaseActivity;

public class DealIntentsActivity extends BaseActivity {

    public com.evvirio.sjr.binding.DealIntentBinding binding;

    private DealIntentViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = android.databinding.DataBindingUtil.setContentView(this, R.layout.product_activity_deal_intent);
        viewModel = new DealIntentViewModel(this);
        binding.setViewModel(viewModel);
        binding.executePendingBindings();
    }
}
