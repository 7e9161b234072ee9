/*
 * Lets the user apply to be a lead investor: they fill in the xgyj field, tick the agreement box
 * and submit. onClick routes taps by view id: the box toggles the agreed flag, the two agreement
 * links open a web page, and submit checks the input before posting. submitApply posts xgyj with
 * the session cookie, shows a loading dialog until the request ends, and closes the screen only
 * when the server reports success.
 */
package com.evvirio.sjr.person.product;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.evvirio.sjr.R;
import com.evvirio.sjr.base.BaseActivity;
import com.evvirio.sjr.bean.Result;
import com.evvirio.sjr.bean.Title;
import com.evvirio.sjr.binding.UserActivityGrtApplyLeadBinding;
import com.evvirio.sjr.session.SessionManager;
import com.evvirio.sjr.util.InputValidator;
import com.evvirio.sjr.util.LoadingDialog;
import com.evvirio.sjr.util.ResultParser;
import com.evvirio.sjr.util.ToastUtil;
import com.evvirio.sjr.view.WebViewActivity;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 申请领投人
 */
public class GRTApplyLeadActivity extends BaseActivity {
    /**
     * Set to this in onCreate before initView; the request callbacks, toasts and the agreement
     * intent use it as their context.
     */
    private Activity activity;
    private UserActivityGrtApplyLeadBinding binding;
    /**
     * False until the checkbox row is tapped; submit refuses while it is false.
     */
    private boolean agreed;

    @Override
    protected void initView() {
        binding.setTitle(new Title("申请领投人", this));
    }

    /**
     * 提交领投人申请
     */
    protected void submitApply() {
        // The dialog is dismissed in onFinished, which xUtils calls after success, error or
        // cancel, so it closes however the request ends.
        final LoadingDialog loadingDialog = LoadingDialog.create(activity, "正在加载...", true, true, null);
        loadingDialog.show();
        // 提交路径仿 wdgrt 下的记录路径，sqrtr 同我的股融通的行 id
        RequestParams params = new RequestParams("https://www.service.example/service/sjrapp/wdgrt/sqrtr");
        // The session id goes in as a JSESSIONID cookie; SessionManager hands back a logged-out
        // user rather than null when nothing was saved.
        params.setHeader("Cookie", "JSESSIONID=" + SessionManager.getInstance().getSession().getSessionId());
        params.addBodyParameter("xgyj", binding.xgyj.getText().toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Result r = ResultParser.parse(result);
                // The server message is shown either way; only success closes the screen.
                ToastUtil.showMessage(activity, r.getMsg());
                if (r.isSuccess()) {
                    finish();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.showMessage(activity, "网络请求失败，申请未提交");
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                loadingDialog.dismiss();
            }
        });
    }

    private void readAgreement(String name, String code) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("name", name);
        // The agreement page is picked by the code query parameter; WebViewActivity gets the page
        // title as "name" and the address as "URL".
        intent.putExtra("URL", "https://www.exchange.example/page/website/agreement/index_app?code=" + code);
        startActivity(intent);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rem_btn_layout:
                // The flag and the checkbox image flip together.
                agreed = !agreed;
                binding.check.setImageResource(agreed ? R.mipmap.checkbox_check : R.mipmap.checkbox_uncheck);
                break;
            case R.id.tzfwxy:
                // 协议代码 TZFWXY 按视图 id 取；风险揭示书同 HGBDetailActivity
                readAgreement("投资服务协议", "TZFWXY");
                break;
            case R.id.fxjss:
                readAgreement("风险揭示书", "ZXFXJSS");
                break;
            case R.id.submit:
                // Checks run in order: a blank xgyj (spaces only count as blank) is reported and
                // focused before the agreement is looked at, and the request is sent only when
                // both pass.
                if (InputValidator.isBlank(binding.xgyj)) {
                    ToastUtil.showMessage(activity, "请输入相关业绩");
                    binding.xgyj.requestFocus();
                } else if (!agreed) {
                    ToastUtil.showMessage(activity, "请认真阅读协议");
                } else {
                    submitApply();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.user_activity_grt_apply_lead);
        activity = this;
        initView();
    }
}
