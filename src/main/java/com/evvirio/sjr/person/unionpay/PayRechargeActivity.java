/*
 * Shows the recharge page inside this activity's WebView. onCreate sets up the title bar and back
 * button and configures the WebView. It then writes the current session id as a cookie for the
 * page URL and loads that URL, so the cookie must be stored before loadUrl for the first request
 * to carry the session.
 */
package com.evvirio.sjr.person.unionpay;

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
import com.evvirio.sjr.session.SessionManager;

public class PayRechargeActivity extends BaseActivity implements
		View.OnClickListener {
	private TextView title_old;
	private ImageView back;
	/** 充值WebView */
	private WebView rechargeWebView;

	/**
	 * 同步cookie
	 * 
	 * @param context
	 * @param url
	 */
	public static void syncSessionCookie(Context context, String url) {
		// createInstance has to run before getInstance can be used on CookieSyncManager.
		CookieSyncManager.createInstance(context);
		CookieSyncManager.getInstance().sync();
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.setAcceptCookie(true);
		// The Secure flag limits this cookie to https requests, which matches the https URL this
		// class passes in.
		cookieManager.setCookie(url, "JSESSIONID="
				+ SessionManager.getInstance().getSession().getSessionId() + "; Secure");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			this.finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_activity_pay_recharge);
		title_old = (TextView) findViewById(R.id.title_old);
		title_old.setText("充值");
		back = (ImageView) findViewById(R.id.back);
		back.setVisibility(View.VISIBLE);
		back.setOnClickListener(this);
		rechargeWebView = (WebView) findViewById(R.id.webview);
		rechargeWebView.getSettings().setJavaScriptEnabled(true);
		rechargeWebView.getSettings().setBlockNetworkImage(false);
		rechargeWebView.setWebViewClient(new WebViewClient() {
			@Override
			public void onReceivedSslError(WebView view,
					SslErrorHandler handler, SslError error) {
				// 证书校验失败时中止加载
				handler.cancel();
			}

			// Loading the link in the same view and returning true keeps all navigation inside
			// this WebView instead of handing links to another app.
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}
		});
		// The cookie URL must match the one loaded next, or the page request will not carry the
		// session.
		syncSessionCookie(this, "https://203.0.113.10/p2pGate/recharge/recharge.html");
		rechargeWebView
				.loadUrl("https://203.0.113.10/p2pGate/recharge/recharge.html");
	}
}
