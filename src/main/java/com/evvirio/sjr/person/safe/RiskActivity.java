/*
 * Shows the risk assessment web page in a WebView, carrying over the app session as a cookie.
 * initViews binds the title bar, back arrow, confirm text and WebView, and wires the two clickable
 * views. initListeners then installs a client that cancels loads with certificate errors, sets the
 * session cookie for the page URL, enables JavaScript, loads the page and posts an EventBus event.
 * Back and confirm both just close the screen.
 */
package com.evvirio.sjr.person.safe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.base.BaseActivity;
import com.evvirio.sjr.bean.MessageEvent;
import com.evvirio.sjr.session.SessionManager;

import org.greenrobot.eventbus.EventBus;

public class RiskActivity extends BaseActivity implements View.OnClickListener {
    private WebView webView;
    private TextView titleView;
    private TextView confirmView;
    private ImageView backButton;

    /**
     * Copies the session id into the WebView cookie store for url, so the page request carries the
     * same JSESSIONID as the app's HTTP calls. CookieSyncManager.createInstance must precede
     * getInstance, which throws otherwise. This must run before loadUrl so the first request
     * includes the cookie.
     */
    public static void setSessionCookie(Context context, String url) {
        CookieSyncManager.createInstance(context);
        CookieSyncManager.getInstance().sync();
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(url, "JSESSIONID=" + SessionManager.getInstance().getUserInfo().getSessionId());
    }

    @Override
    protected void initViews() {
        titleView = (TextView) findViewById(R.id.title_old);
        titleView.setText("风险测评");
        backButton = (ImageView) findViewById(R.id.back);
        backButton.setVisibility(View.VISIBLE);
        confirmView = (TextView) findViewById(R.id.confirm);
        confirmView.setVisibility(View.VISIBLE);
        confirmView.setOnClickListener(this);
        webView = (WebView) findViewById(R.id.webview);
        backButton.setOnClickListener(this);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initListeners() {
        getIntent();
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Refuse pages whose certificate fails validation
                handler.cancel();
            }

        });

        // The cookie is set for exactly the URL that is loaded next.
        setSessionCookie(this, "https://www.service.example/page/fxcp/fxcp_wap");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("https://www.service.example/page/fxcp/fxcp_wap");
        // A MessageEvent of type NRPG goes to the default EventBus each time the screen is set up,
        // without waiting for the page to load.
        EventBus.getDefault().post(new MessageEvent(MessageEvent.NRPG));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            // Confirm closes the screen the same way as back; nothing is read from the page.
            case R.id.confirm:
                finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_activity_risk);
        initViews();
        initListeners();
    }
}
