package com.evvirio.sjr.view;

import android.databinding.DataBindingUtil;

import com.evvirio.sjr.R;
import com.evvirio.sjr.bean.Title;
import com.evvirio.sjr.binding.CommonViewWebviewBinding;
import com.evvirio.sjr.more.help.HelpWebViewActivity;

/**
 * A titled WebView (agreements, bank pages, product info): extras "URL" and "name" (title). The
 * WebView is HelpWebViewActivity's; only the layout (common_view_webview) and the title extra differ.
 */
public class WebViewActivity extends HelpWebViewActivity {

    @Override
    protected void initViews() {
        CommonViewWebviewBinding binding = DataBindingUtil.setContentView(this, R.layout.common_view_webview);
        binding.setTitle(new Title(getIntent().getStringExtra("name"), this));
        webView = binding.webView;
    }
}
