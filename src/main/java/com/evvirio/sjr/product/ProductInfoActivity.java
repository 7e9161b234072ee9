/*
 * Shows a product information page whose title and body come from the "title" and "content" intent
 * extras.
 */
package com.evvirio.sjr.product;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Html;

import com.evvirio.sjr.R;
import com.evvirio.sjr.base.BaseActivity;
import com.evvirio.sjr.bean.Title;
import com.evvirio.sjr.binding.InfoBinding;

/**
 * Activity that provides interface to view product information.
 */

public class ProductInfoActivity extends BaseActivity {

    private Activity activity;
    private InfoBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.product_activity_info);
        activity = this;
        initView();
    }

    @Override
    protected void initView() {
        binding.setTitle(new Title(getIntent().getStringExtra("title"), this));
        // The content extra is read as HTML, so its markup is rendered as styled text rather than
        // shown literally.
        binding.contentText.setText(Html.fromHtml(getIntent().getStringExtra("content")));
    }
}
