/*
 * Resets a forgotten login password in three chained server steps that share one session id. The
 * code button validates the account and phone, and requestVcode posts them and hands the returned
 * sessionId to SessionManager. Only then is sendVerifyCode called; it posts the phone with that id
 * as the JSESSIONID cookie and starts the countdown on the code button. The submit button
 * revalidates every field, and resetPassword posts the two encoded passwords and the code under
 * the session id currently held by SessionManager. Success, the back key and the back image all
 * stop the countdown and clear login info.
 */
package com.evvirio.sjr.account;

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
import com.evvirio.sjr.bean.User;
import com.evvirio.sjr.session.SessionManager;
import com.evvirio.sjr.util.AccountUtil;
import com.evvirio.sjr.util.Base64Codec;
import com.evvirio.sjr.util.CaptchaButtonHelper;
import com.evvirio.sjr.util.InputValidator;
import com.evvirio.sjr.util.ResultParser;
import com.evvirio.sjr.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 重置登录密码
 * 1. 验证用户名和手机号是否匹配
 * 2. 请求验证码
 * 3. 设置新的登录密码
 */
public class LoginResetActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Set in onCreate and used by the toasts inside the HTTP callbacks.
     */
    private Context context;
    private Button btnSubmit, btnCode;
    private TextView titleView;
    private ImageView backButton;

    /**
     * The string fields are filled by the check methods and read by the request methods; newPwd1,
     * newPwd2 and verifyCode are set only by checkResetInput.
     */
    private EditText etAccount, etPhone, etPwd, etPwd2, etCode;
    private String resetUsername, phone, newPwd1, newPwd2, verifyCode;

    /**
     * Wraps btnCode; started once a code is sent and stopped on success and on both exit paths.
     */
    private CaptchaButtonHelper countDownHelper;

    /**
     * 校验输入的用户名和手机号
     * @return true if valid, otherwise false
     */
    private boolean checkCodeInput() {
        // The account is checked first (empty, then isValidUsername), then the phone (empty, then
        // isPhoneNumberText), so only the first failing field is toasted and focused.
        // resetUsername is stored before the phone is checked, so a bad phone still leaves the new
        // name set.
        String userInput = etAccount.getText().toString().trim();//获取用户名
        if (!InputValidator.isNotEmpty(etAccount.getText().toString().trim())) {
            ToastUtil.showMessage(context, "请输入账户名");
            etAccount.requestFocus();//表示获取焦点,本例是指输入框,不是指光标位置
            return false;
        } else if (!InputValidator.isValidUsername(userInput)) {
            //请确认用户名是否正确
            ToastUtil.showMessage(context, "用户名格式错误");
            etAccount.requestFocus();
            return false;
        }else {
            resetUsername = userInput;
        }
        if (!InputValidator.isNotEmpty(etPhone.getText().toString().trim())) {
            ToastUtil.showMessage(context, "请输入手机号");
            etPhone.requestFocus();
            return false;
        } else {
            String phoneInput = etPhone.getText().toString().trim();
            if (!InputValidator.isPhoneNumberText(phoneInput)) {
                ToastUtil.showMessage(context, "请输入正确手机号");
                etPhone.requestFocus();
                return false;
            }
            phone = phoneInput;
        }
        return true;
    }

    /**
     * 校验输入的用户名和密码
     * @return true if valid, otherwise false
     */
    private boolean checkResetInput() {
        // An empty account is judged here by isValidUsername alone, so it gets the format-error
        // toast if that check rejects it, not the "please enter" toast used in checkCodeInput.
        String userInput = etAccount.getText().toString().trim();//获取用户名
        if (!InputValidator.isValidUsername(userInput)) {
            //请确认用户名是否正确
            ToastUtil.showMessage(context, "用户名格式错误");
            etAccount.requestFocus();
            return false;
        }else {
            resetUsername = userInput;
        }

        if (!InputValidator.isNotEmpty(etPhone.getText().toString().trim())) {
            ToastUtil.showMessage(context, "请输入手机号");
            etPhone.requestFocus();
            return false;
        } else {
            String phoneInput = etPhone.getText().toString().trim();
            if (!InputValidator.isPhoneNumberText(phoneInput)) {
                ToastUtil.showMessage(context, "请输入正确手机号");
                etPhone.requestFocus();
                return false;
            }
            phone = phoneInput;
        }

        // Both password fields are nulled up front so a failed check leaves null rather than a
        // previous encoding.
        newPwd1 = null;
        if (InputValidator.isBlank(etPwd)) {
            ToastUtil.showMessage(context, "请输入新的登录密码");
            etPwd.requestFocus();
            return false;
        }

        newPwd2 = null;
        if (InputValidator.isBlank(etPwd2)) {
            ToastUtil.showMessage(context, "请输入确认密码");
            etPwd2.requestFocus();
            return false;
        }
        // The comparison uses trimmed text, so "abc " and "abc" match; both encoded values are
        // then sent.
        String pwd1 = etPwd.getText().toString().trim();
        String pwd2 = etPwd2.getText().toString().trim();
        if (!pwd1.equals(pwd2)) {
            ToastUtil.showMessage(context, "两次密码输入不一致");
            etPwd.requestFocus();
            return false;
        } else {
            newPwd1 = new String(Base64Codec.encode(pwd1.getBytes()));
            newPwd2 = new String(Base64Codec.encode(pwd2.getBytes()));
        }

        // The code is checked last, so account, phone and password errors are reported before a
        // missing code.
        verifyCode = null;
        if (InputValidator.isBlank(etCode)) {
            ToastUtil.showMessage(context, "请输入验证码");
            etCode.requestFocus();
            return false;
        } else {
            verifyCode = etCode.getText().toString().trim();
        }

        return true;
    }

    /**
     * Binds the views, sets the title text and shows the back image; it must run before
     * initListener, which attaches listeners to these fields.
     */
    protected void bindViews() {
        etAccount = (EditText)findViewById(R.id.et_account);
        etPhone = (EditText)findViewById(R.id.et_phone);
        etPwd = (EditText)findViewById(R.id.et_pwd);
        etPwd2 = (EditText)findViewById(R.id.et_pwd2);
        etCode = (EditText)findViewById(R.id.et_code);
        titleView = (TextView)findViewById(R.id.title_old);
        titleView.setText("重置登录密码");
        backButton = (ImageView)findViewById(R.id.back);
        backButton.setVisibility(View.VISIBLE);
        btnSubmit = (Button)findViewById(R.id.btn_submit);
        btnCode = (Button)findViewById(R.id.btn_code);

        countDownHelper = new CaptchaButtonHelper(btnCode, this);
    }

    protected void initListener() {
        btnSubmit.setOnClickListener(this);
        btnCode.setOnClickListener(this);
        backButton.setOnClickListener(this);

    }


    /**
     * step1: 请求用户名、手机号是否匹配
     */
    protected void requestVcode() {
        // Step 1 sends no cookie; the reply's object must carry sessionId, which is saved in a
        // fresh User holding only that id.
        RequestParams params = new RequestParams("https://www.portal.example/app/forgetpwd/validateMobilePhone");
        params.addBodyParameter("username", resetUsername);
        params.addBodyParameter("mobilePhone", phone);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Result r = ResultParser.parse(result);
                if(!r.isSuccess()) {
                    ToastUtil.showMessage(context, r.getMsg());
                } else {
                    try {

                        JSONObject o = new JSONObject(r.getObject());
                        User user = new User();
                        user.setSessionId(o.getString("sessionId"));//解析
                        SessionManager.getInstance().saveUser(context, user);

                        // Called only after the id is saved, because sendVerifyCode reads it from
                        // SessionManager for its cookie.
                        sendVerifyCode();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Empty handlers: a network failure shows no toast and nothing further is sent.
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

    /**
     * step2: 请求系统发送验证码短信到客户手机
     */
    protected void sendVerifyCode() {
        RequestParams params = new RequestParams("https://www.portal.example/app/forgetpwd/sendVcode");
        // The cookie is built from the session id that step 1 saved.
        params.setHeader("Cookie", "JSESSIONID=" + SessionManager.getInstance().getSession().getSessionId());
        params.addBodyParameter("mobilePhone", phone);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Result r = ResultParser.parse(result);
                if(!r.isSuccess()) {
                    ToastUtil.showMessage(context, r.getMsg());
                } else {
                    try {
                        // The countdown starts before showPhone is read, so a missing showPhone
                        // still leaves it running but skips the toast.
                        countDownHelper.start();
                        JSONObject o = new JSONObject(r.getObject());
                        ToastUtil.showMessage(context, "已向" + o.getString("showPhone") + "发送验证码！");
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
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

    /**
     * step3: 重置密码
     */
    protected void resetPassword() {
        RequestParams params = new RequestParams("https://www.portal.example/app/forgetpwd/resetPwd");
        // The same session cookie as step 2; yzm carries the code the user typed.
        params.setHeader("Cookie", "JSESSIONID=" + SessionManager.getInstance().getSession().getSessionId());
        params.addBodyParameter("newPwd1", newPwd1);
        params.addBodyParameter("newPwd2", newPwd2);
        params.addBodyParameter("yzm", verifyCode);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Result r = ResultParser.parse(result);
                if(!r.isSuccess()) {
                    ToastUtil.showMessage(context, r.getMsg());
                } else {
                    ToastUtil.showMessage(context, "密码修改成功");
                    // On success the countdown stops, login info is cleared and the screen closes;
                    // on failure the server message is shown and the form stays open.
                    countDownHelper.stop();
                    AccountUtil.clearLoginInfo(LoginResetActivity.this);
                    finish();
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
    /**
     * The back key does the same cleanup as the back image, then default handling; the image calls
     * finish instead.
     */
    @Override
    public void onBackPressed() {
        countDownHelper.stop();
        AccountUtil.clearLoginInfo(LoginResetActivity.this);
        super.onBackPressed();
    }
    @Override
    public void onClick(View v) {
        // btn_code runs checkCodeInput then requestVcode; btn_submit runs checkResetInput then
        // resetPassword, with no check that a code was requested first.
        switch (v.getId()) {
            case R.id.back:

                countDownHelper.stop();
                AccountUtil.clearLoginInfo(LoginResetActivity.this);
                finish();

                break;
            case R.id.btn_code://获取验证码步骤1
                //验证输入的用户名和手机号是否匹配
                if (checkCodeInput()) {
                    requestVcode();
                }
                break;
            case R.id.btn_submit://提交重置密码


                if (checkResetInput()) {
                    resetPassword();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before bindViews because findViewById needs it, and bindViews runs
        // before initListener.
        setContentView(R.layout.activity_reset_login);
        context = this;
        bindViews();
        initListener();
    }
}
