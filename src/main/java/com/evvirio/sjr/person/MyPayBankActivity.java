/*
 * Bank card screen for the payment flow: it shows the bound card's logo and masked number and
 * offers unbinding. onCreate binds activity_my_pay_bank, stores the context, sets the title,
 * underlines the out-bank text and then starts loadBankInfo. A click handled by onClick calls
 * unbindCard. unbindCard shows a loading dialog, posts to the unbind endpoint and, on success,
 * opens WebViewActivity at a URL built from the reply, then finishes this screen.
 */
package com.evvirio.sjr.person;

import android.databinding.DataBindingUtil;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evvirio.sjr.R;
import com.evvirio.sjr.base.BaseActivity;
import com.evvirio.sjr.bean.Result;
import com.evvirio.sjr.bean.Title;
import com.evvirio.sjr.binding.ActivityMyPayBankBinding;
import com.evvirio.sjr.session.SessionManager;
import com.evvirio.sjr.util.ImageUtil;
import com.evvirio.sjr.util.LoadingDialog;
import com.evvirio.sjr.util.NumberFormatUtil;
import com.evvirio.sjr.util.ResultParser;
import com.evvirio.sjr.util.ToastUtil;
import com.evvirio.sjr.view.WebViewActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 我的银行卡页面
 */
public class MyPayBankActivity extends BaseActivity {

    private ActivityMyPayBankBinding binding;

    private Context activity;

    /**
     * 设置头部信息
     */
    private void setupTitle() {
        binding.setTitle(new Title("我的银行卡", MyPayBankActivity.this));
        // 设置显示下划线
        NumberFormatUtil.underlineRange(activity, binding.outBankText, 0, binding.outBankText.getText().length());
    }

    /**
     * 解绑银行卡
     */
    private void unbindCard() {
        // The dialog is dismissed in both onError and onSuccess, before any toast or navigation.
        final LoadingDialog dialog = LoadingDialog.create(activity, "正在加载...",
                true, true, null);
        dialog.show();
        RequestParams params = new RequestParams("https://www.exchange.example/service/wdzh/wdyhk/msyh/app_unBindCard");
        params.setHeader("Cookie", "JSESSIONID=" + SessionManager.getInstance().getUser().getSessionId());
        x.http().post(params, new CommonCallback<String>() {
            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                dialog.dismiss();
                ToastUtil.showMessage(activity, "请求失败,请检查网络是否可用");
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String json) {
                dialog.dismiss();
                Result result = ResultParser.parse(json);
                if (!result.isSuccess()) {
                    ToastUtil.showMessage(activity, result.getMsg());
                } else {
                    try {
                        JSONObject obj = new JSONObject(result.getObject());
                        Intent intent = new Intent(activity, WebViewActivity.class);
                        intent.putExtra("name", "解绑");
                        // Plain concatenation: actionURL "A", context "C", transCode "T" and
                        // secuNo "S" give "A?context=C&transCode=T&secuNo=S".
                        intent.putExtra("URL",
                                obj.getString("actionURL")
                                        + "?context=" + obj.getString("context")
                                        + "&transCode=" + obj.getString("transCode")
                                        + "&secuNo=" + obj.getString("secuNo"));
                        startActivity(intent);
                        // Finishing removes this screen from the back stack, so leaving the web
                        // page returns to the screen before it.
                        finish();
                    } catch (JSONException e) {
                        // A missing key stops before startActivity, so the user stays here with
                        // the dialog already closed.
                        e.printStackTrace();
                    }

                }

            }
        });
    }

    /**
     * 加载银行卡信息
     */
    protected void loadBankInfo() {
        RequestParams params = new RequestParams("https://www.exchange.example/service/wdzh/wdyhk/msyh/app_wdyhk");
        params.setHeader("Cookie", "JSESSIONID=" + SessionManager.getInstance().getUser().getSessionId());
        x.http().post(params, new CommonCallback<String>() {
            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String json) {
                Result result = ResultParser.parse(json);
                if (result.isSuccess()) {
                    try {
                        JSONObject object = new JSONArray(
                                result.getObject()).getJSONObject(0);
                        ImageUtil.setBankLogo(activity,
                                binding.bankIcon,
                                binding.bankMsgText, object
                                        .getString("FID_YHDM"));
                        ImageUtil.maskNumber(activity,
                                binding.bankMsg2Text, object
                                        .getString("FID_YHZH"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtil.showMessage(activity, result.getMsg());
                }
            }
        });
    }

    public void onClick(View v) {
        // The tapped view is not inspected; any view routed here starts the unbind request.
        unbindCard();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bank);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_pay_bank);
        activity = MyPayBankActivity.this;
        setupTitle();
        // The card request starts after the title is set; its result fills the views
        // asynchronously.
        loadBankInfo();
    }
}
