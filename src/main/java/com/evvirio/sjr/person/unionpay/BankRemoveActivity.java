/*
 * Unbinds the user's bank card in four server calls. On open, loadBankInfo fetches the card and
 * shows its logo, name and masked number, and it stores the card value later sent with the unbind.
 * The send-code button asks the server for a verification code and starts codeTimer. The next
 * button validates the password, the code and the loaded card, then submitUnbind posts them. A
 * successful unbind stores the request number and calls queryResult once, and a non-empty result
 * message appears in a dialog whose OK button closes the screen. Every request carries the session
 * id as a JSESSIONID cookie.
 */
package com.evvirio.sjr.person.unionpay;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.base.BaseActivity;
import com.evvirio.sjr.bean.Result;
import com.evvirio.sjr.session.SessionManager;
import com.evvirio.sjr.person.safe.DealResetActivity;
import com.evvirio.sjr.util.Base64Codec;
import com.evvirio.sjr.util.CaptchaButtonHelper;
import com.evvirio.sjr.util.ImageUtil;
import com.evvirio.sjr.util.InputValidator;
import com.evvirio.sjr.util.ResultParser;
import com.evvirio.sjr.util.ToastUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class BankRemoveActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set to the activity in onCreate before any request starts, because the callbacks show their
     * toasts with it.
     */
    private Context context;

    private TextView titleView;

    private EditText passwordEdit;
    private TextView forgotPasswordView;
    private EditText codeEdit;

    private String password;
    private String verifyCode;
    private ImageView backView;
    private TextView bankNameView;
    private ImageView bankIconView;
    private TextView cardNumberView;
    private Button nextButton;
    private Button sendCodeButton;

    private CaptchaButtonHelper codeTimer;

    /**
     * Filled only by loadBankInfo from the yhzhEncode key. It stays null until that reply is
     * parsed, and validateInput blocks the submit while it is null.
     */
    private String bankCardNo;
    /**
     * Set from FID_SQH in a successful unbind reply, just before submitUnbind calls queryResult,
     * which sends it as sqh.
     */
    private String requestNo;

    /**
     * Checks the password first, then the code, then the loaded card, and stops with a toast at
     * the first failure. Each value is trimmed into its field. Each field is reset to null just
     * before its own check, so a check that fails earlier leaves later fields holding their
     * previous values.
     */
    private boolean validateInput() {
        password = null;
        if (InputValidator.isBlank(passwordEdit)) {
            ToastUtil.showMessage(context, "请输入交易密码");
            passwordEdit.requestFocus();
            return false;
        } else {
            password = passwordEdit.getText().toString().trim();
            passwordEdit.requestFocus();
        }

        verifyCode = null;
        if (InputValidator.isBlank(codeEdit)) {
            ToastUtil.showMessage(context, "请输入验证码");
            codeEdit.requestFocus();
            return false;
        } else {
            verifyCode = codeEdit.getText().toString().trim();
            codeEdit.requestFocus();
        }

        // bankCardNo is still null if loadBankInfo has not replied, failed, or hit a JSON error
        // before reaching yhzhEncode.
        if (bankCardNo == null) {
            ToastUtil.showMessage(context, "网络异常，银行信息未获取");
            return false;
        }

        return true;
    }

    private void submitUnbind() {
        RequestParams params = new RequestParams("https://www.exchange.example/app/wdzh/wdyhk/unBindBankCardSubmit");
        params.setHeader("Cookie", "JSESSIONID=" + SessionManager.getInstance().getUser().getSessionId());
        // The password is sent Base64-encoded, and both getBytes and new String use the platform
        // default charset.
        params.addBodyParameter("jymm", new String(Base64Codec.encode(password.getBytes())));
        params.addBodyParameter("yzm", verifyCode);
        params.addBodyParameter("bankCardNo", bankCardNo);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String content) {
                Result result = ResultParser.parse(content);
                if (result.isSuccess()) {
                    try {
                        // Success shows a toast, keeps the request number and immediately queries
                        // the outcome. A reply without FID_SQH is only logged, and no query
                        // follows.
                        ToastUtil.showMessage(context, "解绑申请成功");
                        JSONObject object = new JSONObject(result.getObject());
                        requestNo = object.getString("FID_SQH");
                        queryResult();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtil.showMessage(context, result.getMsg());
                    // The send-code helper is stopped only when the failure message contains the
                    // verification-code error text. Other failures leave it untouched.
                    if (result.getMsg().contains("验证码错误")) {
                        codeTimer.stop();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast("请求失败,请检查网络是否可用");
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    private void sendVerifyCode() {
        RequestParams params = new RequestParams("https://www.exchange.example/app/wdzh/wdyhk/hftx/unbindCard/sendVcode");
        params.setHeader("Cookie", "JSESSIONID=" + SessionManager.getInstance().getUser().getSessionId());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String content) {
                final Result result = ResultParser.parse(content);
                if (result.isSuccess()) {
                    try {
                        // start is called before the reply is parsed, so a reply without showPhone
                        // still starts the helper and only skips the toast.
                        codeTimer.start();
                        JSONObject object = new JSONObject(result.getObject());
                        ToastUtil.showMessage(BankRemoveActivity.this.context, "已向" + object.getString("showPhone") + "发送验证码！");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtil.showMessage(context, result.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast("请求失败,请检查网络是否可用");
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    private void loadBankInfo() {
        RequestParams params = new RequestParams("https://www.exchange.example/app/wdzh/wdyhk/index");
        params.setHeader("Cookie", "JSESSIONID=" + SessionManager.getInstance().getUser().getSessionId());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String content) {
                final Result result = ResultParser.parse(content);
                if (result.isSuccess()) {
                    try {
                        // Only the first element of the returned array is used. An empty array or
                        // a missing key throws into the catch. A missing key can leave the logo or
                        // number already set while bankCardNo stays null.
                        JSONObject object = new JSONArray(result.getObject()).getJSONObject(0);
                        ImageUtil.setBankLogo(context, bankIconView, bankNameView, object.getString("FID_YHDM"));
                        ImageUtil.maskNumber(context, cardNumberView, object.getString("FID_YHZH"));
                        bankCardNo = object.getString("yhzhEncode");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtil.showMessage(context, result.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast("请求失败,请检查网络是否可用");
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Called only from submitUnbind's success path, once per successful submit. The result is not
     * queried again later.
     */
    private void queryResult() {
        RequestParams params = new RequestParams("https://www.exchange.example/app/wdzh/wdyhk/checkResult");
        params.setHeader("Cookie", "JSESSIONID=" + SessionManager.getInstance().getUser().getSessionId());
        params.addBodyParameter("sqh", requestNo);
        params.addBodyParameter("action", "unbindCard");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String content) {
                final Result result = ResultParser.parse(content);
                if (result.isSuccess()) {
                    try {
                        JSONArray array = new JSONArray(result.getObject());
                        JSONObject object = array.getJSONObject(0);
                        String msg = object.getString("FID_JGSM");
                        // The dialog appears only when FID_JGSM is non-empty, and its button
                        // closes the screen. An empty message leaves the user on the form with no
                        // feedback.
                        if (msg != null && !"".equals(msg)) {
                            android.support.v7.app.AlertDialog.Builder dialog = new android.support.v7.app.AlertDialog.Builder(BankRemoveActivity.this, R.style.AppDialogTheme);
                            dialog.setTitle("提示");
                            dialog.setMessage(msg + "");
                            dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            });
                            dialog.create().show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtil.showMessage(context, result.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast("请求失败,请检查网络是否可用");
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    protected void initViews() {
        titleView = (TextView) findViewById(R.id.title_old);
        titleView.setText(R.string.outbank);
        backView = (ImageView) findViewById(R.id.back);
        backView.setVisibility(View.VISIBLE);

        nextButton = (Button) findViewById(R.id.bank_next);
        sendCodeButton = (Button) findViewById(R.id.unbank_vcode);
        passwordEdit = (EditText) findViewById(R.id.unbankmobile);
        bankNameView = (TextView) findViewById(R.id.yhmc);
        cardNumberView = (TextView) findViewById(R.id.kahao);
        forgotPasswordView = (TextView) findViewById(R.id.tv_wjmm);
        bankIconView = (ImageView) findViewById(R.id.bank_icon);
        codeEdit = (EditText) findViewById(R.id.unbankcode);

        // The helper wraps the send-code button. sendVerifyCode starts it, and the back key, the
        // back view and a code-error reply stop it.
        codeTimer = new CaptchaButtonHelper(sendCodeButton, this);
    }

    protected void initListeners() {
        backView.setOnClickListener(this);
        sendCodeButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        forgotPasswordView.setOnClickListener(this);
    }

    public void onNextClicked() {
        if (validateInput()) {
            submitUnbind();
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key and the on-screen back view both stop codeTimer before the screen
        // closes.
        codeTimer.stop();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // One handler serves the four views registered in initListeners and ignores any other id.
        switch (v.getId()) {
            case R.id.unbank_vcode:
                sendVerifyCode();
                break;
            case R.id.tv_wjmm:
                navigateTo(DealResetActivity.class);
                break;
            case R.id.bank_next:
                onNextClicked();
                break;
            case R.id.back:
                codeTimer.stop();
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;
        setContentView(R.layout.account_activity_bank_remove);

        initViews();
        initListeners();

        // Card details load as soon as the screen opens, and no unbind can pass validateInput
        // until this reply has set bankCardNo.
        loadBankInfo();
    }
}
