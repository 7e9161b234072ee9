/*
 * Shows a titled web page whose address and title arrive as the "URL" and "NAME" intent extras
 * that HelpChildActivity supplies. initViews binds the header and the WebView. initWebView then
 * installs a client that keeps every link inside the same view and refuses pages with certificate
 * errors, enables JavaScript and loads the address.
 */
package com.evvirio.sjr.more.help;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.base.BaseActivity;

import org.xutils.view.annotation.ContentView;

@ContentView(R.layout.more_activity_help_webview)
public class HelpWebViewActivity extends BaseActivity implements View.OnClickListener {

    private TextView titleView;
    private ImageView backView;
    protected WebView webView;

    protected void initViews() {
        titleView = (TextView) findViewById(R.id.title_old);
        Intent intent = getIntent();
        titleView.setText(intent.getStringExtra("NAME"));
        backView = (ImageView) findViewById(R.id.back);
        backView.setVisibility(View.VISIBLE);
        webView = (WebView) findViewById(R.id.webview);

        backView.setOnClickListener(this);

    }

    @SuppressLint("SetJavaScriptEnabled")
    protected void initWebView() {
        Intent intent = getIntent();
        String url = intent.getStringExtra("URL");
        WebViewClient client = new WebViewClient(){
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling the handler stops the load when the certificate check fails, so such
                // a page is not shown.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 传播到webview控件 重新加载
                view.loadUrl(url);
                // Returning true tells the WebView the load was handled here, by the loadUrl
                // above, so no outside browser is started.
                return true;
            }
        };
        webView.setWebViewClient(client);
        WebSettings setting = webView.getSettings();
        setting.setJavaScriptEnabled(true);
        webView.loadUrl(url);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews must run first, since initWebView uses the webView it finds.
        initViews();
        initWebView();
    }
}
