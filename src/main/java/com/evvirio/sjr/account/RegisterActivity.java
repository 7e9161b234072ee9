/*
 * Registration form that checks its input locally and against the server, then posts the new
 * account. When the username field loses focus it is validated and checkUsername asks the server,
 * recording the answer in usernameAvailable. The send-code button runs checkPhone, then
 * validatePhone, which on success calls sendVcode; that stores the returned session id in a new
 * User through SessionManager and starts the countdown. Submit runs checkForm, which fills
 * username, phone, password (Base64-encoded) and captcha, then submitRegister posts them with a
 * JSESSIONID cookie taken from SessionManager, the same place sendVcode saved its session id. The
 * agreement checkbox is kept in the "remmenber_setting" preference, so it survives restarts, and
 * leaving the screen clears login info.
 */
package com.evvirio.sjr.account;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.evvirio.sjr.R;
import com.evvirio.sjr.base.BaseActivity;
import com.evvirio.sjr.bean.Result;
import com.evvirio.sjr.bean.Title;
import com.evvirio.sjr.bean.User;
import com.evvirio.sjr.binding.ActivityRegisterBinding;
import com.evvirio.sjr.session.SessionManager;
import com.evvirio.sjr.util.AccountUtil;
import com.evvirio.sjr.util.Base64Codec;
import com.evvirio.sjr.util.CaptchaButtonHelper;
import com.evvirio.sjr.util.InputValidator;
import com.evvirio.sjr.util.LoadingDialog;
import com.evvirio.sjr.util.PreferenceStore;
import com.evvirio.sjr.util.ResultParser;
import com.evvirio.sjr.util.ToastUtil;
import com.evvirio.sjr.view.WebViewActivity;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 注册
 */

public class RegisterActivity extends BaseActivity {


    /**
     * Set to this activity so the anonymous listeners and callbacks can show toasts.
     */
    private Context context;

    /**
     * Created in initView; the back handlers, the send-code success path and the submit result all
     * stop or start it.
     */
    private CaptchaButtonHelper countdown;


    /**
     * 用户名检查是否可用
     */
    private boolean usernameAvailable = true;

    /**
     * 注册用的手机号
     */
    private String phone = null;
    /**
     * 注册用的用户名
     */
    private String username = null;
    /**
     * 注册用的密码
     */
    private String password = null;
    /**
     * 验证码
     */
    private String captcha = null;

    /**
     * Gives access to the form fields and checkbox image of the inflated layout.
     */
    private ActivityRegisterBinding binding;
    /**
     * Shared by sendVcode and submitRegister; each request replaces it with a new dialog before
     * showing it.
     */
    private LoadingDialog loadingDialog; // 网络加载

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register);
        context = this;
        initView();
    }

    /**
     * The back callback does the same as onBackPressed: stop the countdown, clear login info and
     * finish. countdown is created below, so the callback relies on initView having completed.
     */
    @Override
    protected void initView() {
        binding.setTitle(new Title("\u6ce8\u518c", this, new Title.Back() {
            @Override
            public void onBack(View view) {
                countdown.stop();
                AccountUtil.clearLoginInfo(context);
                finish();
            }
        }));
        countdown = new CaptchaButtonHelper(binding.sendVcode, this);

        //是否阅读
        boolean remember = PreferenceStore.getInstance(context).getBoolean("remmenber_setting", false);
        // The checkbox image is restored from the stored flag, which checkForm also reads in place
        // of any view state.
        if (remember) {
            binding.ivCheck.setImageResource(R.mipmap.ic_check_press);

        } else {
            binding.ivCheck.setImageResource(R.mipmap.ic_check_normal);
        }

        // Losing focus clears username and, only if the trimmed text is non-empty and valid,
        // stores it and starts the server check. On empty or invalid input no request is made, so
        // usernameAvailable keeps its earlier value; a name once flagged as taken stays flagged
        // until a later check succeeds.
        binding.etUsername.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    binding.usernameHint.setVisibility(View.VISIBLE);
                } else {
                    binding.usernameHint.setVisibility(View.GONE);
                    username = null;
                    if (!InputValidator.isNotEmpty(binding.etUsername.getText().toString().trim())) {
                        ToastUtil.showMessage(context, "\u8bf7\u8f93\u5165\u7528\u6237\u540d");
                        return;
                    }
                    String un = binding.etUsername.getText().toString().trim();
                    if (!InputValidator.isValidUsername(un)) {
                        ToastUtil.showMessage(context, "\u7528\u6237\u540d\u683c\u5f0f\u9519\u8bef");
                        return;
                    }
                    username = un;

                    checkUsername();
                }
            }
        });

        binding.etPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    binding.pwdHint.setVisibility(View.VISIBLE);
                } else {
                    binding.pwdHint.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 表单校验
     */
    private boolean checkForm() {
        // 用户名
        username = null;
        // Checks run in a fixed order (username, availability, phone, password strength,
        // confirmation, code, agreement); the first failure shows a toast, focuses the field
        // except for the agreement, and returns false, leaving the later fields null.
        if (!InputValidator.isNotEmpty(binding.etUsername.getText().toString().trim())) {
            ToastUtil.showMessage(context, "\u8bf7\u8f93\u5165\u7528\u6237\u540d");
            binding.etUsername.requestFocus();
            return false;
        }
        String un = binding.etUsername.getText().toString().trim();
        if (!InputValidator.isValidUsername(un)) {
            ToastUtil.showMessage(context, "\u7528\u6237\u540d\u683c\u5f0f\u9519\u8bef");
            binding.etUsername.requestFocus();
            return false;
        }
        // Relies on the last asynchronous checkUsername result; it starts as true, so the form
        // passes if no check has answered yet.
        if (!usernameAvailable) { //用户名已被注册
            ToastUtil.showMessage(context, "\u8be5\u7528\u6237\u540d\u5df2\u88ab\u6ce8\u518c");
            binding.etUsername.requestFocus();
            return false;
        }
        username = un;

        // 手机号
        phone = null;
        if (!InputValidator.isNotEmpty(binding.etMobile.getText().toString().trim())) {
            ToastUtil.showMessage(context, "\u8bf7\u8f93\u5165\u624b\u673a\u53f7");
            binding.etMobile.requestFocus();
            return false;
        }
        String mobile = binding.etMobile.getText().toString().trim();
        if (!InputValidator.isPhoneNumberText(mobile)) {
            ToastUtil.showMessage(context, "\u8bf7\u8f93\u5165\u6b63\u786e\u624b\u673a\u53f7");
            binding.etMobile.requestFocus();
            return false;
        }
        //注册需要的 手机
        phone = mobile;

        // 密码
        password = null;
        if (!InputValidator.isNotEmpty(binding.etPwd.getText().toString().trim())) {
            ToastUtil.showMessage(context, "\u8bf7\u8f93\u5165\u5bc6\u7801");
            binding.etPwd.requestFocus();
            return false;
        }
        String pa = binding.etPwd.getText().toString().trim();
        // The strength rule lives in InputValidator; only the trimmed text is checked.
        if (!InputValidator.isStrongPassword(pa)) {
            ToastUtil.showMessage(context, "\u5bc6\u7801\u683c\u5f0f\u4e0d\u6b63\u786e");
            binding.etPwd.requestFocus();
            return false;
        }

        // 密码确认
        if (!InputValidator.isNotEmpty(binding.againPwd.getText().toString().trim())) {
            ToastUtil.showMessage(context, "\u8bf7\u518d\u6b21\u8f93\u5165\u5bc6\u7801");
            binding.againPwd.requestFocus();
            return false;
        }
        String confirmPwd = binding.againPwd.getText().toString().trim();
        // Both entries are trimmed before comparing, so "abc123 " and "abc123" count as equal.
        if (!pa.equals(confirmPwd)) {
            ToastUtil.showMessage(context, "\u4e24\u6b21\u5bc6\u7801\u8f93\u5165\u4e0d\u4e00\u81f4");
            binding.againPwd.requestFocus();
            return false;
        }
        // The trimmed password is turned into bytes with the platform's default charset and stored
        // Base64-encoded; this encoded form is what submitRegister sends.
        password = new String(Base64Codec.encode(pa.getBytes()));

        // 验证码
        captcha = null;
        if (!InputValidator.isNotEmpty(binding.verCode.getText().toString().trim())) {
            ToastUtil.showMessage(context, "\u8bf7\u8f93\u5165\u9a8c\u8bc1\u7801");
            binding.verCode.requestFocus();
            return false;
        }
        // 注册需要的 验证码
        captcha = binding.verCode.getText().toString().trim();

        // Submission is refused until the agreement flag toggled in onClick is true.
        boolean accept = PreferenceStore.getInstance(context).getBoolean("remmenber_setting", false);
        if (!accept) {
            ToastUtil.showMessage(context, "\u8bf7\u9605\u8bfb\u5e76\u540c\u610f\u300a\u4e2a\u4eba\u4f1a\u5458\u670d\u52a1\u534f\u8bae\u300b");
            return false;
        }
        // On success focus moves to the code field and the caller proceeds to submitRegister.
        binding.verCode.requestFocus();
        return true;
    }


    /**
     * 表单提交
     */
    private void submitRegister() {
        // Expects checkForm to have just returned true, so username, password, phone and captcha
        // are filled.
        RequestParams params = new RequestParams("https://www.service-platform.example/app/register/doPersonal");
        // The cookie uses the session id stored by sendVcode, tying the registration to the
        // session in which the code was sent.
        params.setHeader("Cookie", "JSESSIONID=" + SessionManager.getInstance().getUser().getSessionId());
        params.addBodyParameter("username", username);
        params.addBodyParameter("password", password);
        params.addBodyParameter("mobilePhone", phone);
        params.addBodyParameter("phoneCaptcha", captcha);
        // The referee field is optional; an empty string is sent when it is blank.
        params.addBodyParameter("referee", "" + binding.etReferee.getText().toString().trim());

        loadingDialog = LoadingDialog.create(context, "\u6b63\u5728\u52a0\u8f7d...", true, true, null);
        loadingDialog.show();

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                loadingDialog.dismiss();
                Result r = ResultParser.parse(result);
                if (!r.isSuccess()) {
                    // The server message "errorVcode" gets its own toast and stops the countdown;
                    // any other failure message is shown as it is.
                    if (r.getMsg().equals("errorVcode")){
                        ToastUtil.showMessage(context, "\u9a8c\u8bc1\u7801\u9519\u8bef,\u8bf7\u91cd\u65b0\u53d1\u9001");
                        countdown.stop();
                    }else {
                        ToastUtil.showMessage(context, r.getMsg());
                    }
                } else {
                    // On success the countdown is stopped before leaving, then goToSuccess
                    // finishes this screen.
                    countdown.stop();
                    goToSuccess();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.showMessage(context, "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u68c0\u67e5\u7f51\u7edc\u662f\u5426\u53ef\u7528");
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

    /**
     * 发送验证码
     */
    private void sendVcode() {

        // setUseCookie(false) keeps xUtils' cookie handling out of this request; the session id is
        // read from the response body instead.
        RequestParams params = new RequestParams("https://www.service-platform.example/app/register/sendVcode");
        params.setUseCookie(false);
        params.addBodyParameter("mobilePhone", phone);
        loadingDialog = LoadingDialog.create(context, "\u6b63\u5728\u52a0\u8f7d...", true, true, null);
        loadingDialog.show();
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                loadingDialog.dismiss();
                Result r = ResultParser.parse(result);
                if (!r.isSuccess()) {
                    ToastUtil.showMessage(context, r.getMsg());
                } else {
                    try {
                        // The result object must carry "showPhone", "time" and "sessionId"; a
                        // missing key throws, is only logged, and the countdown and success toast
                        // are skipped.
                        JSONObject json = new JSONObject(r.getObject());
                        String showPhone = json.getString("showPhone");
                        String time = json.getString("time");
                        // The stored user is replaced by a new User holding only this session id,
                        // which submitRegister later sends as its cookie.
                        User user = new User();
                        user.setSessionId(json.getString("sessionId"));
                        SessionManager.getInstance().saveUser(context, user);

                        // The countdown starts only after the session id has been saved.
                        countdown.start();
                        ToastUtil.showMessage(context, "\u5df2\u5411" + json.getString("showPhone") + "\u53d1\u9001\u9a8c\u8bc1\u7801\uff01");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.showMessage(context, "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u68c0\u67e5\u7f51\u7edc\u662f\u5426\u53ef\u7528");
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


    /**
     * 发送验证码前的手机号码校验
     */
    private boolean checkPhone() {
        // 手机号
        phone = null;
        // Sets phone only when the trimmed number is non-empty and passes isPhoneNumberText;
        // otherwise phone stays null and the field gets focus.
        if (!InputValidator.isNotEmpty(binding.etMobile.getText().toString().trim())) {
            ToastUtil.showMessage(context, "\u8bf7\u8f93\u5165\u624b\u673a\u53f7");
            binding.etMobile.requestFocus();
            return false;
        }
        String mobile = binding.etMobile.getText().toString().trim();
        if (!InputValidator.isPhoneNumberText(mobile)) {
            ToastUtil.showMessage(context, "\u8bf7\u8f93\u5165\u6b63\u786e\u624b\u673a\u53f7");
            binding.etMobile.requestFocus();
            return false;
        }
        phone = mobile;
        return true;
    }


    /**
     * 向后台校验手机号
     */
    private void validatePhone() {
        // Runs without a loading dialog; only a successful server answer chains into sendVcode, so
        // no code is requested for a number the server rejects.
        RequestParams params = new RequestParams("https://www.service-platform.example/app/register/validateMobilePhone");
        params.addBodyParameter("mobilePhone", phone);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Result r = ResultParser.parse(result);
                if (!r.isSuccess()) {
                    ToastUtil.showMessage(context, r.getMsg());
                } else {
                    sendVcode();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.showMessage(context, "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u68c0\u67e5\u7f51\u7edc\u662f\u5426\u53ef\u7528");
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
     * 注册成功
     */
    private void goToSuccess() {

        // finish() and the navigation both take effect after this method returns, so the success
        // screen opens and this screen leaves the back stack.
        finish();
        navigateTo(RegisterSuccActivity.class);

    }

    /**
     * 验证用户名是否可用
     */
    private void checkUsername() {
        // A failed result marks the name unavailable and shows the server's message; a success
        // marks it available. A network error only shows a toast and leaves the flag as it was.
        RequestParams params = new RequestParams("https://www.service-platform.example/app/register/validateUsername");
        params.addBodyParameter("username", username);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Result r = ResultParser.parse(result);
                if (!r.isSuccess()) {
                    ToastUtil.showMessage(context, r.getMsg());
                    usernameAvailable = false;
                } else {
                    try {
                        usernameAvailable = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.showMessage(context, "\u8bf7\u6c42\u5931\u8d25,\u8bf7\u68c0\u67e5\u7f51\u7edc\u662f\u5426\u53ef\u7528");
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    //提交注册
    public void submit() {
        // Nothing is sent unless every check in checkForm passes.
        if (checkForm()) {
            submitRegister();
        }
    }

    //发送验证码
    public void sendCode() {
        // A valid local number is still checked by the server before a code is requested.
        if (checkPhone()) {
            validatePhone(); // 校验手机号
        }
    }

    @Override
    public void onBackPressed() {
        // Stops the countdown and clears stored login info, including any session saved by
        // sendVcode, before the default back handling.
        finish();
        countdown.stop();
        AccountUtil.clearLoginInfo(this);
        super.onBackPressed();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rhxy:
                //用户协议
                Intent intent = new Intent(context, WebViewActivity.class);
                // Opens the agreement page in WebViewActivity, which receives the address through
                // the "URL" extra.
                intent.putExtra("URL", "https://www.service-platform.example/page/website/agreement/index_app?code=ZCXY");
                startActivity(intent);
                break;
            // Flips the stored agreement flag and the image together so the two stay in step.
            case R.id.check:
                //选中取消
                boolean remember = PreferenceStore.getInstance(context).getBoolean("remmenber_setting", false);
                if (remember) {
                    binding.ivCheck.setImageResource(R.mipmap.ic_check_normal);
                    PreferenceStore.getInstance(context).saveBoolean("remmenber_setting", false);
                } else {
                    binding.ivCheck.setImageResource(R.mipmap.ic_check_press);
                    PreferenceStore.getInstance(context).saveBoolean("remmenber_setting", true);
                }
                break;
            case R.id.send_vcode:
                //验证码
                sendCode();
                break;
            case R.id.btn_regeister:
                //提交
                submit();
                break;
        }
    }
}
