/*
 * Confirms a successful investment, showing the message passed in the "msg" extra when one is
 * given.
 */
package com.evvirio.sjr.product;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.evvirio.sjr.R;
import com.evvirio.sjr.base.BaseActivity;
import com.evvirio.sjr.bean.Title;
import com.evvirio.sjr.binding.InvestSuccessBinding;
import com.evvirio.sjr.util.InputValidator;

/**
 * Activity that shows when invest successfully finished.
 */

public class InvestSuccActivity extends BaseActivity {

    private Activity activity;
    private InvestSuccessBinding binding;

    public void onClick(View view) {
        // Finishing returns to the screen below. HGBPaymentActivity has already closed itself, so
        // that is not the payment form.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.product_activity_invest_succss);
        activity = this;
        initView();
    }

    @Override
    protected void initView() {
        binding.setTitle(new Title("投资申请成功", this));

        // With no message, or an empty one, msgText keeps the text set in the layout.
        if (!InputValidator.isEmpty(getIntent().getStringExtra("msg")))
            binding.msgText.setText(getIntent().getStringExtra("msg"));
    }
}
