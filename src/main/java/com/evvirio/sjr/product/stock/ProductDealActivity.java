/*
 * Shows the deal list bound to a StockDealListViewModel, and makes touches on the header and the
 * list also drive the scroll view so both move together. Results from screens started here are
 * routed to the view model by result code.
 */
package com.evvirio.sjr.product.stock;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.evvirio.sjr.R;
import com.evvirio.sjr.base.BaseActivity;

public class ProductDealActivity extends BaseActivity {

    public com.evvirio.sjr.binding.ProductFrgmDealBinding binding;

    private StockDealListViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = android.databinding.DataBindingUtil.setContentView(this, R.layout.product_frgm_deal);
        viewModel = new StockDealListViewModel(this);
        binding.setStock(viewModel);
        initView();
    }

    @Override
    public void initView() {
        binding.headLayout.setOnTouchListener(new TouchForwarder());
        binding.listView.setOnTouchListener(new TouchForwarder());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 passes the returned intent to onSearchResult, and 2 searches by its
        // "content" extra. RESULT_OK, which is -1, calls onSearchResult with null. Any other code
        // does nothing.
        if (resultCode == 1) {
            viewModel.onSearchResult(data);
        } else if (resultCode == 2) {
            viewModel.searchByName(data.getStringExtra("content"));
        } else if (resultCode == Activity.RESULT_OK) {
            viewModel.onSearchResult(null);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    // Forwards touches to the scroll view so header and rows scroll together
    class TouchForwarder implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            binding.scrollView.onTouchEvent(motionEvent);
            // Returning false lets the touched header or list still handle the event after the
            // scroll view has seen it.
            return false;
        }
    }

}
