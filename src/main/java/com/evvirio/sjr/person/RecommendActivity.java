/*
 * Shows a friend-referral web page inside a WebView and carries the signed-in user's session into
 * it. onCreate sets up the title bar and back button, then turns on JavaScript and network images.
 * It installs a client that keeps navigation in the view and cancels on certificate errors. It
 * calls setCookie before loadUrl, so the page's first request already carries the JSESSIONID taken
 * from SessionManager's current user.
 */
package com.evvirio.sjr.person;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.base.BaseActivity;
import com.evvirio.sjr.session.SessionManager;

/**
 * 朋友推荐
 */
public class RecommendActivity extends BaseActivity implements View.OnClickListener {

	private TextView titleView;
	private ImageView backButton;
	private WebView webView;

	/**
	 * Stores the current user's session id as a JSESSIONID cookie for the given URL in the shared
	 * CookieManager. It dereferences SessionManager's user, so a user must be signed in before
	 * this is called.
	 */
	public static void setCookie(Context context, String url) {
		// createInstance has to run before getInstance, because getInstance expects the sync
		// manager to exist already.
		CookieSyncManager.createInstance(context);
		CookieSyncManager.getInstance().sync();
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.setAcceptCookie(true);
		cookieManager.setCookie(url, "JSESSIONID=" + SessionManager.getInstance().getUser().getSessionId());
	}

	@Override
	public void onClick(View view) {

		switch (view.getId()) {
		case R.id.back:
			finish();
			break;
		}
	}

	@SuppressLint({ "SetJavaScriptEnabled", "NewApi" })
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.user_activity_pay_recharge);

		titleView = (TextView) findViewById(R.id.title_old);
		titleView.setText("推荐好友");
		backButton = (ImageView) findViewById(R.id.back);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);

		webView = (WebView) findViewById(R.id.webview);
		WebSettings set = webView.getSettings();
		set.setJavaScriptEnabled(true); // 可以运行JS脚本
		set.setBlockNetworkImage(false); // 加载网络图片

		webView.setWebViewClient(new WebViewClient() {

			@Override
			public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
				// 证书错误时不继续加载
				handler.cancel();
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}
		});

		String URL = "https://www.portal.example/page/recommend/appIndex";
		// The cookie is written before loadUrl so that the very first page request is sent with
		// the session.
		setCookie(this, URL);
		webView.loadUrl(URL);
	}
}
