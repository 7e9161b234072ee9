/*
 * Displays one notice: the title and time come from intent extras, and the body is a web page
 * loaded for the notice id. The WebView runs JavaScript, cancels any page that has an SSL
 * certificate error, and hands downloads to another app through a view intent. NoticeListActivity
 * starts it with the id, title and time extras.
 */
package com.evvirio.sjr.more;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvirio.sjr.R;

/**
 * 公告详情
 *
 */

public class NewsWebViewActivity extends Activity implements View.OnClickListener {

    private WebView mWebView;
    private TextView mTitle;
    private ImageView mBack;
    private TextView title_text,time_text;
    /**
     * Query prefix joined with the id extra to build the detail URL.
     */
    private String append = "?id=";

    /**
     * 用于详情加载链接
     * @param url
     */
    public void openDetail(String url) {
        // Guards against calls made before onCreate has found the WebView.
        if (mWebView != null) {
            mWebView.loadUrl(url);
            mWebView.reload();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
     
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_activity_notice_detail);

        mTitle = (TextView) findViewById(R.id.title_old);
        mTitle.setText("详情");
        mBack = (ImageView) findViewById(R.id.back);
        mBack.setVisibility(View.VISIBLE);
        mBack.setOnClickListener(this);
        title_text = (TextView) findViewById(R.id.title_notice);
        time_text = (TextView) findViewById(R.id.time_notice);


        mWebView = (WebView) findViewById(R.id.webview);
        final WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        Intent intent = getIntent();
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {

            }

            @Override
            public void onReceivedSslError(WebView view,
                                           SslErrorHandler handler, SslError error) {
                // cancel() stops the load instead of continuing past the certificate error.
                handler.cancel();
            }
        });
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Uri uri = Uri.parse(url);
                // The app that handles this URL performs the download; this screen saves nothing.
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        title_text.setText(intent.getStringExtra("title"));
        time_text.setText(intent.getStringExtra("time"));
        // An id of 42 gives .../app_detail?id=42; a missing extra is concatenated as the text
        // null.
        String urStr = "https://www.service-host.example/page/website/info/app_detail" + append + intent.getStringExtra("id");
        openDetail(urStr);
    }
}
