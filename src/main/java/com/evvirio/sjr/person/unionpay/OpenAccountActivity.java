/*
 * Runs the open-account step and hands the user to a web page that the server describes. The
 * screen branches on the user's FID_JGBZ flag. For "0", it shows a read-only group, fills it with
 * the masked name, id number and phone from loadUserInfo, and onOpen submits straight away. For
 * any other value, including null, it shows a six-field form that onOpen checks before submitting
 * those fields. A successful submit builds the web page URL from the reply, opens WebViewActivity
 * and closes this screen.
 */
package com.evvirio.sjr.person.unionpay;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.evvirio.sjr.R;
import com.evvirio.sjr.base.BaseActivity;
import com.evvirio.sjr.binding.ActivityOpenAccountBinding;
import com.evvirio.sjr.bean.Result;
import com.evvirio.sjr.bean.Title;
import com.evvirio.sjr.session.SessionManager;
import com.evvirio.sjr.util.InputValidator;
import com.evvirio.sjr.util.LoadingDialog;
import com.evvirio.sjr.util.ResultParser;
import com.evvirio.sjr.util.ToastUtil;
import com.evvirio.sjr.view.WebViewActivity;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class OpenAccountActivity extends BaseActivity {

    private Context context;
    private ActivityOpenAccountBinding binding;

    private boolean processing = false;

    /**
     * Called only when FID_JGBZ is "0", to fill the three read-only labels.
     */
    private void loadUserInfo() {
        RequestParams params = new RequestParams("https://www.exchange.example/app/wdzh/account/updateUserInfo");
        params.setHeader("Cookie", "JSESSIONID=" + SessionManager.getInstance().getUser().getSessionId());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String content) {
                final Result result = ResultParser.parse(content);
                if (!result.isSuccess()) {
                    ToastUtil.showMessage(context, result.getMsg());
                    return;
                }
                try {
                    JSONObject object = new JSONObject(result.getObject());
                    binding.khxmLabel.setText(object.getString("KHXM"));
                    String cardId = object.getString("FID_ZJBH");
                    int len = cardId.length();
                    // Keeps the first 2 and last 4 characters around a fixed run of 14 stars, so
                    // the label is always 20 characters long. For example, an 18-character id
                    // shows as its first two characters, 14 stars, then its last four.
                    binding.khzjhLabel.setText(cardId.substring(0, 2) + "**************" + cardId.substring(len - 4, len));
                    String phone = object.getString("MOBILEPHONE");
                    len = phone.length();
                    // Keeps the first 3 and last 4 characters with four stars between them, so an
                    // 11-character number hides exactly its middle four.
                    binding.yhylsjhLabel.setText(phone.substring(0, 3) + "****" + phone.substring(len - 4, len));
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtil.showMessage(context, "获取用户信息失败");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    private void submitAccount() {
        // The dialog is dismissed in onSuccess and onError only.
        final LoadingDialog loadingDialog = LoadingDialog.create(context, "正在加载...", true, true, null);
        loadingDialog.show();
        RequestParams params = new RequestParams("https://www.exchange.example/service/wdzh/wdyhk/msyh/app_submitKh");
        // The six form values are sent only when the flag is not "0". Because "0".equals(null) is
        // false, a null flag also sends them. For "0", the request carries only the session
        // cookie.
        if (!"0".equals(SessionManager.getInstance().getUser().getFID_JGBZ())) {
            params.addBodyParameter("bisCode", binding.zjbhInput.getText().toString());
            params.addBodyParameter("reprName", binding.frName.getText().toString());
            params.addBodyParameter("reprIdCode", binding.frIdNumber.getText().toString());
            params.addBodyParameter("actorName", binding.jbrName.getText().toString());
            params.addBodyParameter("actorIdCode", binding.jbrIdNumber.getText().toString());
            params.addBodyParameter("taxNo", binding.swdjzhInput.getText().toString());
        }
        params.setHeader("Cookie", "JSESSIONID=" + SessionManager.getInstance().getUser().getSessionId());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String content) {
                loadingDialog.dismiss();
                final Result result = ResultParser.parse(content);
                if (!result.isSuccess()) {
                    ToastUtil.showMessage(context, result.getMsg());
                    return;
                }
                try {
                    JSONObject object = new JSONObject(result.getObject());
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("name", "开户");
                    // The pieces are concatenated exactly as returned. With actionURL "A", context
                    // "c", transCode "t" and secuNo "s", the URL becomes
                    // "A?context=c&transCode=t&secuNo=s". Any missing key throws into the catch,
                    // and no page opens.
                    intent.putExtra("URL", object.getString("actionURL")
                            + "?context=" + object.getString("context")
                            + "&transCode=" + object.getString("transCode") +
                            "&secuNo=" + object.getString("secuNo"));
                    startActivity(intent);
                    // finish() runs after startActivity, so leaving the web page does not return
                    // to this form.
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtil.showMessage(context, "开户失败");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                loadingDialog.dismiss();
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    public void initView() {
        binding.setTitle(new Title("开户申请", this));
        // Only one of the two layouts is made visible, and only the "0" branch loads user info.
        if ("0".equals(SessionManager.getInstance().getUser().getFID_JGBZ())) {
            binding.groupLayout.setVisibility(View.VISIBLE);
            loadUserInfo();
        } else {
            binding.jgLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activty_open_account);
        this.context = this;
        initView();
    }

    public void onOpen(View v) {
        // The "0" path submits without checking any field. The other path checks the six inputs in
        // the order they are sent and stops at the first empty one with a toast.
        if ("0".equals(SessionManager.getInstance().getUser().getFID_JGBZ())) {
            submitAccount();
        } else {
            if (InputValidator.isEmpty(binding.zjbhInput.getText().toString())) {
                ToastUtil.showMessage(context, "请输入资金编号");
            } else if (InputValidator.isEmpty(binding.frName.getText().toString())) {
                ToastUtil.showMessage(context, "请输入法人姓名");
            } else if (InputValidator.isEmpty(binding.frIdNumber.getText().toString())) {
                ToastUtil.showMessage(context, "请输入法人身份证编号");
            } else if (InputValidator.isEmpty(binding.jbrName.getText().toString())) {
                ToastUtil.showMessage(context, "请输入经办人姓名");
            } else if (InputValidator.isEmpty(binding.jbrIdNumber.getText().toString())) {
                ToastUtil.showMessage(context, "请输入经办人身份证编号");
            } else if (InputValidator.isEmpty(binding.swdjzhInput.getText().toString())) {
                ToastUtil.showMessage(context, "请输入税务登记证号");
            } else {
                submitAccount();
            }
        }
    }
}
