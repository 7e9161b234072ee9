/*
 * Sets a phone number for the signed-in account with a send-code-then-submit flow. A send-code
 * click checks the number format and requests a code. When the reply parses, the number goes into
 * sentPhone. A next click checks both fields and requires the number to still equal sentPhone,
 * then submits the number and code with the session cookie. On success it stops the countdown,
 * opens LockCreateActivity and finishes.
 */
package com.evvirio.sjr.person.safe;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.base.BaseActivity;
import com.evvirio.sjr.bean.Result;
import com.evvirio.sjr.launch.lock.LockCreateActivity;
import com.evvirio.sjr.session.SessionManager;
import com.evvirio.sjr.util.CaptchaButtonHelper;
import com.evvirio.sjr.util.InputValidator;
import com.evvirio.sjr.util.ResultParser;
import com.evvirio.sjr.util.ToastUtil;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class PhoneSetActivity extends BaseActivity implements View.OnClickListener {
    private ImageView backButton;
    private TextView titleView;
    private CaptchaButtonHelper countDownHelper;
    private Button nextButton;
    private EditText phoneEdit;
    private EditText codeEdit;
    private Button sendCodeButton;
    /**
     * Stays empty until a code request succeeds; validateInput refuses submission while it is
     * empty.
     */
    private String sentPhone = "";
    /**
     * Set to this activity in onCreate before any click can fire; used for the success toast.
     */
    private Context context;

    /**
     * Stops at the first failing check with a toast and, for field errors, moves focus to that
     * field.
     */
    private boolean validateInput() {
        if (InputValidator.isBlank(phoneEdit)) {
            ToastUtil.showMessage(this, "请输入新手机号");
            phoneEdit.requestFocus();
            return false;
        }
        if (!InputValidator.isPhoneNumber(phoneEdit)) {
            ToastUtil.showMessage(this, "请输入正确手机号");
            phoneEdit.requestFocus();
            return false;
        }
        if (InputValidator.isBlank(codeEdit)) {
            ToastUtil.showMessage(this, "请入手机验证码");
            codeEdit.requestFocus();
            return false;
        }

        // Catches a next click made before any code was requested successfully.
        if (InputValidator.isEmpty(sentPhone)) {
            ToastUtil.showMessage(this, "请先获取短信验证码");
            return false;
        }

        // Rejects a number edited after the code was sent. For example, a code sent to A cannot
        // confirm B.
        String inputPhone = phoneEdit.getText().toString().trim();
        if (!sentPhone.equals(inputPhone)) {
            ToastUtil.showMessage(this, "新手机号跟获取验证码的手机号不一致");
            phoneEdit.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * Sends the trimmed number and code with the JSESSIONID cookie from SessionManager. It relies
     * on validateInput having confirmed that the number equals sentPhone.
     */
    private void submitPhone() {
        RequestParams params = new RequestParams("https://www.service.example/service/setMobilePhone/submit");
        params.setHeader("Cookie", "JSESSIONID=" + SessionManager.getInstance().getUserInfo().getSessionId());
        params.addBodyParameter("mobilePhone", phoneEdit.getText().toString().trim());
        params.addBodyParameter("yzm", codeEdit.getText().toString().trim());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Result res = ResultParser.parse(result);
                if (!res.isSuccess()) {
                    ToastUtil.showMessage(PhoneSetActivity.this, res.getMsg());
                } else {
                    // On success the toast is shown, the countdown is stopped, and the flow
                    // continues to LockCreateActivity. Finishing here means Back from that screen
                    // skips this form.
                    ToastUtil.showMessage(context, "恭喜您设置手机号码成功");
                    countDownHelper.stop();
                    navigateTo(LockCreateActivity.class);
                    finish();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Failures toast only, leaving the fields and sentPhone in place for a retry.
                ToastUtil.showMessage(PhoneSetActivity.this, "网络异常，请稍后重试");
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
     * Requests a code for the number entered now. The number is captured in a final local, so the
     * callback records exactly the number that was sent.
     */
    private void requestVcode() {
        RequestParams params = new RequestParams("https://www.service.example/service/setMobilePhone/sendVcode");
        params.setHeader("Cookie", "JSESSIONID=" + SessionManager.getInstance().getUserInfo().getSessionId());
        final String phone = phoneEdit.getText().toString().trim();
        params.addBodyParameter("mobilePhone", phone);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                Result res = ResultParser.parse(result);
                if (!res.isSuccess()) {
                    ToastUtil.showMessage(PhoneSetActivity.this, res.getMsg());
                } else {
                    // The countdown starts before the payload is parsed, so it runs even if
                    // showPhone is missing.
                    countDownHelper.start();
                    try {
                        JSONObject object = new JSONObject(res.getObject());
                        ToastUtil.showMessage(PhoneSetActivity.this, "已向" + object.getString("showPhone") + "发送验证码！");
                        // Recorded only after showPhone was read. If parsing throws, sentPhone
                        // stays empty or at its earlier value, and submission is refused.
                        sentPhone = phone;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.showMessage(PhoneSetActivity.this, "网络异常，请稍后重试");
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
    protected void initViews() {
        titleView = (TextView) findViewById(R.id.title_old);
        titleView.setText("设置手机号码");
        backButton = (ImageView) findViewById(R.id.back);
        backButton.setVisibility(View.VISIBLE);
        sendCodeButton = (Button) findViewById(R.id.send_vcode);
        // The helper is bound to the send button so it can drive the countdown on it.
        countDownHelper = new CaptchaButtonHelper(sendCodeButton, this);
        nextButton = (Button) findViewById(R.id.btn_next);
        phoneEdit = (EditText) findViewById(R.id.et_new_phone);
        codeEdit = (EditText) findViewById(R.id.et_code);
    }

    @Override
    protected void initListeners() {
        backButton.setOnClickListener(this);
        sendCodeButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next: {
                if (validateInput()) {
                    submitPhone();
                }
                break;
            }
            // Only the number is checked here, so a code can be requested before the code field is
            // filled.
            case R.id.send_vcode: {
                if (InputValidator.isBlank(phoneEdit)) {
                    ToastUtil.showMessage(this, "请输入新手机号");
                    phoneEdit.requestFocus();
                    return;
                }
                if (!InputValidator.isPhoneNumber(phoneEdit)) {
                    ToastUtil.showMessage(this, "请输入正确手机号");
                    phoneEdit.requestFocus();
                    return;
                }
                requestVcode();
                break;
            }
            case R.id.back:
                finish();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_activity_phone_set);
        // context must be set before a request can complete, because onSuccess uses it for the
        // toast.
        context = this;
        initViews();
        initListeners();
    }
}
