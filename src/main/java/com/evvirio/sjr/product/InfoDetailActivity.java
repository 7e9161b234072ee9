/*
 * Shows a web page whose address comes in the "URL" extra and whose title comes from the "name"
 * extra. JavaScript is enabled, and links open inside the same view. The title bar's back action
 * walks back through the page history before it closes the activity.
 */
package com.evvirio.sjr.product;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evvirio.sjr.R;
import com.evvirio.sjr.base.BaseActivity;
import com.evvirio.sjr.bean.Title;
import com.evvirio.sjr.binding.InfosDetailBinding;

/**
 * Activity that provides interface for user to view
 * news detail.
 */

public class InfoDetailActivity extends BaseActivity {

    private InfosDetailBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.product_activity_infos_detail);
        initView();
    }

    @Override
    protected void initView() {
        // This custom back callback goes one page back while the WebView has history and finishes
        // the activity only on the first page.
        binding.setTitle(new Title(getIntent().getStringExtra("name"), this, new Title.Back() {
            @Override
            public void onBack(View v) {
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack();
                } else {
                    InfoDetailActivity.this.finish();
                }
            }
        }));

        binding.webView.getSettings().setJavaScriptEnabled(true);

        Intent intent = getIntent();

        // refuse pages with certificate errors and keep navigation inside this view
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        // The page is loaded only after the WebViewClient is installed, so the certificate and
        // link handling apply from the first request.
        binding.webView.loadUrl(intent.getStringExtra("URL"));
    }
}
