/*
 * Changes the signed-in user's phone number in two steps. First, a send-code click validates the
 * new number and asks the server to text a verification code to it. Then a next click validates
 * every field and submits the old number, the new number, the Base64Codec-encoded trade password
 * and the code. The number that last received a code successfully is kept in sentPhone, and
 * submission is refused unless the current entry equals it. A countdown helper on the send button
 * starts when a code is sent and stops when the change succeeds.
 */
package com.evvirio.sjr.person.safe;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.base.BaseActivity;
import com.evvirio.sjr.bean.Result;
import com.evvirio.sjr.session.SessionManager;
import com.evvirio.sjr.util.Base64Codec;
import com.evvirio.sjr.util.CaptchaButtonHelper;
import com.evvirio.sjr.util.InputValidator;
import com.evvirio.sjr.util.ResultParser;
import com.evvirio.sjr.util.ToastUtil;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class PhoneAlterActivity extends BaseActivity implements View.OnClickListener {
    private ImageView backButton;
    private TextView titleView;
    /**
     * Wraps the send-code button. It is started after a code is sent and stopped after the change
     * succeeds.
     */
    private CaptchaButtonHelper countDownHelper;
    private TextView oldPhoneView;
    private Button nextButton;
    private EditText newPhoneEdit;
    private EditText dealPwdEdit;
    private EditText codeEdit;
    private Button sendCodeButton;
    private TextView forgotPwdView;

    /**
     * Starts as a single space, which no trimmed entry can equal. So the match check in
     * validateInput fails until requestVcode has recorded a number.
     */
    private String sentPhone = " ";

    /**
     * Checks the fields in screen order and stops at the first failure with a toast. For field
     * errors it also moves focus to that field.
     */
    private boolean validateInput() {
        if (InputValidator.isBlank(newPhoneEdit)) {
            ToastUtil.showMessage(this, "请输入新手机号");
            newPhoneEdit.requestFocus();
            return false;
        }
        if (!InputValidator.isPhoneNumber(newPhoneEdit)) {
            ToastUtil.showMessage(this, "请输入正确手机号");
            newPhoneEdit.requestFocus();
            return false;
        }

        // The trade password is only checked for being non-blank; no format rule is applied
        // locally.
        if (InputValidator.isBlank(dealPwdEdit)) {
            ToastUtil.showMessage(this, "请输入交易密码");
            dealPwdEdit.requestFocus();
            return false;
        }

        if (InputValidator.isBlank(codeEdit)) {
            ToastUtil.showMessage(this, "请入手机验证码");
            codeEdit.requestFocus();
            return false;
        }

        if (InputValidator.isEmpty(sentPhone)) {
            ToastUtil.showMessage(this, "请先获取短信验证码");
            return false;
        }

        // Rejects a number edited after the code was sent. For example, if the code went to number
        // A and the field now holds B, the submission is refused.
        String inputPhone = newPhoneEdit.getText().toString().trim();
        if (!sentPhone.equals(inputPhone)) {
            ToastUtil.showMessage(this, "新手机号跟获取验证码的手机号不一致");
            newPhoneEdit.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * The old number is read from the label that initViews filled from the session's user info,
     * not from user input.
     */
    private void submitPhoneChange() {
        RequestParams params = new RequestParams("https://www.service.example/app/wdzh/wszl/modifyPhone");
        params.addBodyParameter("oldPhone", oldPhoneView.getText().toString().trim());
        params.setHeader("Cookie", "JSESSIONID=" + SessionManager.getInstance().getUserInfo().getSessionId());
        params.addBodyParameter("NewMobilePhone", newPhoneEdit.getText().toString().trim());
        // The trade password is trimmed and then encoded with Base64Codec before it is sent as
        // jymm.
        params.addBodyParameter("jymm", new String(Base64Codec.encode(dealPwdEdit.getText().toString().trim().getBytes())));
        params.addBodyParameter("yzm", codeEdit.getText().toString().trim());
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                Result res = ResultParser.parse(result);
                if (!res.isSuccess()) {
                    ToastUtil.showMessage(PhoneAlterActivity.this, res.getMsg());
                } else {
                    // The countdown is stopped before the success screen opens and this activity
                    // finishes.
                    countDownHelper.stop();
                    Intent intent = new Intent(PhoneAlterActivity.this, ResultSuccAcitivity.class);
                    intent.putExtra("result", "恭喜您修改手机号码成功");
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network failures only toast; the entered fields and sentPhone stay as they were.
                ToastUtil.showMessage(PhoneAlterActivity.this, "请求失败,请检查网络是否可用");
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
     * Asks the server to text a code to the number entered now. The number is captured in a final
     * local, so the callback records the number actually sent even if the field changes while the
     * request is in flight.
     */
    private void requestVcode() {
        RequestParams params = new RequestParams("https://www.service.example/app/wdzh/wszl/modifyPhone/sendVcode");
        params.setHeader("Cookie", "JSESSIONID=" + SessionManager.getInstance().getUserInfo().getSessionId());
        final String phone = newPhoneEdit.getText().toString().trim();
        params.addBodyParameter("mobilePhone", phone);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                Result res = ResultParser.parse(result);
                if (!res.isSuccess()) {
                    ToastUtil.showMessage(PhoneAlterActivity.this, res.getMsg());
                } else {
                    // The countdown starts on any successful reply, before the payload is parsed.
                    countDownHelper.start();
                    try {
                        // Reads showPhone, the server's display form of the number, from the
                        // Result's object payload. If parsing throws, the countdown still runs but
                        // sentPhone keeps its previous value, and submission stays refused.
                        JSONObject object = new JSONObject(res.getObject());
                        ToastUtil.showMessage(PhoneAlterActivity.this, "已向" + object.getString("showPhone") + "发送验证码！");
                        sentPhone = phone;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.showMessage(PhoneAlterActivity.this, "请求失败,请检查网络是否可用");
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
        forgotPwdView = (TextView) findViewById(R.id.tv_wjmm);
        titleView.setText("修改手机号码");
        backButton = (ImageView) findViewById(R.id.back);
        backButton.setVisibility(View.VISIBLE);
        sendCodeButton = (Button) findViewById(R.id.send_vcode);
        // The helper takes the send button and this activity, so it can drive the button during
        // the countdown.
        countDownHelper = new CaptchaButtonHelper(sendCodeButton, this);
        nextButton = (Button) findViewById(R.id.btn_next);
        oldPhoneView = (TextView) findViewById(R.id.et_old_phone);
        newPhoneEdit = (EditText) findViewById(R.id.et_new_phone);
        dealPwdEdit = (EditText) findViewById(R.id.et_deal);
        codeEdit = (EditText) findViewById(R.id.et_code);
        // Shows the number currently stored for the session user; submitPhoneChange later sends
        // this text as oldPhone.
        oldPhoneView.setText(SessionManager.getInstance().getUserInfo().getMobilePhone());
    }

    @Override
    protected void initListeners() {
        backButton.setOnClickListener(this);
        sendCodeButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        forgotPwdView.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The forgot-password link opens the trade password reset screen through
            // BaseActivity.navigateTo.
            case R.id.tv_wjmm: {
                navigateTo(DealResetActivity.class);
                break;
            }
            case R.id.btn_next: {
                if (validateInput()) {
                    submitPhoneChange();
                }
                break;
            }
            // Repeats only the phone checks from validateInput, so a code can be requested before
            // the password and code fields are filled.
            case R.id.send_vcode: {
                if (InputValidator.isBlank(newPhoneEdit)) {
                    ToastUtil.showMessage(this, "请输入新手机号");
                    newPhoneEdit.requestFocus();
                    return;
                }
                if (!InputValidator.isPhoneNumber(newPhoneEdit)) {
                    ToastUtil.showMessage(this, "请输入正确手机号");
                    newPhoneEdit.requestFocus();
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

    /**
     * Dispatches on msg.what: 200 shows a network-error toast, 400 handles a change result, and
     * 600 handles a code-send result. msg.obj must be a Result for 400 and 600, or the cast
     * throws. The 600 branch starts the countdown but, unlike requestVcode's callback, leaves
     * sentPhone unchanged.
     */
    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 200:
                    ToastUtil.showMessage(PhoneAlterActivity.this, "请求失败,请检查网络是否可用");
                    break;
                case 400:
                    Result result = (Result) msg.obj;
                    if (!result.isSuccess()) {
                        ToastUtil.showMessage(PhoneAlterActivity.this, result.getMsg());
                    } else {
                        Intent intent = new Intent(PhoneAlterActivity.this, ResultSuccAcitivity.class);
                        intent.putExtra("result", "恭喜您修改手机号码成功");
                        startActivity(intent);
                        finish();
                    }
                    break;
                case 600:
                    Result res = (Result) msg.obj;
                    if (!res.isSuccess()) {
                        ToastUtil.showMessage(PhoneAlterActivity.this, res.getMsg());
                    } else {
                        countDownHelper.start();
                        try {
                            JSONObject object = new JSONObject(res.getObject());
                            ToastUtil.showMessage(PhoneAlterActivity.this, "已向" + object.getString("showPhone") + "发送验证码！");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
            }
        }
    };

    /**
     * The layout must be set before initViews, and initViews must run before initListeners, which
     * uses the view fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_activity_phone_alter);
        initViews();
        initListeners();
    }
}
