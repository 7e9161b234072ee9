/*
 * Estimates the return for an amount the user types, using the rate and period of the "product"
 * extra. compute checks the input, then fills the product's return and two comparison returns at
 * fixed 4% and 3% rates. The product's bar is set to 100 and the other bars are set to their share
 * of it. A text watcher clears any entry that starts with a decimal point.
 */
package com.evvirio.sjr.product;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.evvirio.sjr.R;
import com.evvirio.sjr.base.BaseActivity;
import com.evvirio.sjr.bean.Title;
import com.evvirio.sjr.bean.gsonbean.ProductInvest;
import com.evvirio.sjr.binding.ComputeActivityBinding;
import com.evvirio.sjr.util.InputValidator;
import com.evvirio.sjr.util.NumberFormatUtil;
import com.evvirio.sjr.util.ToastUtil;

/**
 * Activity which calculates interest after given amount.
 */

public class ProductComputeActivity extends BaseActivity {

    private Activity activity;
    private ComputeActivityBinding binding;
    private ProductInvest product;

    public void compute(View view) {
        if (InputValidator.isBlank(binding.numberInput)) {
            ToastUtil.showMessage(activity, "请输入要计算的值");
            return;
        }
        // Reached only with non-blank input. Because the watcher clears text that starts with ".",
        // a bare "." never gets this far.
        final double number = Double.parseDouble(binding.numberInput.getText().toString().trim());
        if (number <= 0) {
            ToastUtil.showMessage(activity, "请输入大于0的数值");
        } else {
            // The product return is amount × getGzll percent × getTzqx days / 365. For example,
            // 10000 at "5" over "365" gives 500. The same amount at 4% and 3% gives 400 and 300,
            // so the two bars below show 80 and 60.
            double value = (number * Double.parseDouble(product.getGzll()) / 100) * Double.parseDouble(product.getTzqx()) / 365;
            binding.hxfcText.setText(NumberFormatUtil.formatTwoDecimals(value));
            binding.hxfcProgress.setProgress(100);

            // the other returns are shown relative to the product's return
            double hbjjValue = 0.04 * number * Double.parseDouble(product.getTzqx()) / 365;
            binding.hbjjText.setText(NumberFormatUtil.formatTwoDecimals(hbjjValue));
            // The bar is the share of the product return, truncated by the int cast, so 400
            // against 500 gives 80.
            binding.hbjjProgress.setProgress((int) (hbjjValue / value * 100));

            double yhhqValue = 0.03 * number * Double.parseDouble(product.getTzqx()) / 365;
            binding.yhhqText.setText(NumberFormatUtil.formatTwoDecimals(yhhqValue));
            binding.yhhqProgress.setProgress((int) (yhhqValue / value * 100));

            binding.setHighlighted(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.product_activity_compute);
        activity = this;
        initView();
    }

    @Override
    protected void initView() {
        binding.setTitle(new Title("收益计算器", this, true));
        // The extra is required here, because the rate and period are shown at once and compute
        // parses them on every click.
        product = (ProductInvest) getIntent().getSerializableExtra("product");
        binding.sylText.setText(product.getGzll());
        binding.tzqxText.setText(product.getTzqx());

        // take care of the input
        binding.numberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the text triggers this watcher again. The empty text does not start
                // with ".", so the clear doesn't repeat.
                if (binding.numberInput.getText().toString().trim().startsWith(".")) {
                    binding.numberInput.setText("");
                    ToastUtil.showMessage(activity, "请输入正确的数字");
                }
            }
        });
    }
}
