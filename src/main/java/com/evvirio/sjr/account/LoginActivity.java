/*
 * Signs a user in and routes them onward. onClick sends the login button to attemptLogin, which
 * runs the two field checks. login then posts the username, the Base64-encoded password and the
 * device MAC address. On success, the response's JSON object fills a User that SessionManager
 * stores, and the account and encoded password are remembered in PreferenceStore. The activity
 * then opens phone setup, gesture unlock or gesture creation. The checks fill the username and
 * password fields that login reads, so they must run before it, and initView pre-fills the account
 * saved by an earlier login.
 */
package com.evvirio.sjr.account;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.evvirio.sjr.MainActivity;
import com.evvirio.sjr.R;
import com.evvirio.sjr.base.BaseActivity;
import com.evvirio.sjr.bean.Result;
import com.evvirio.sjr.bean.Title;
import com.evvirio.sjr.bean.User;
import com.evvirio.sjr.binding.ActivityLoginBinding;
import com.evvirio.sjr.launch.lock.LockCreateActivity;
import com.evvirio.sjr.launch.lock.UnLockActivity;
import com.evvirio.sjr.person.safe.PhoneSetActivity;
import com.evvirio.sjr.session.SessionManager;
import com.evvirio.sjr.util.AccountUtil;
import com.evvirio.sjr.util.Base64Codec;
import com.evvirio.sjr.util.DeviceUtil;
import com.evvirio.sjr.util.InputValidator;
import com.evvirio.sjr.util.LoadingDialog;
import com.evvirio.sjr.util.PreferenceStore;
import com.evvirio.sjr.util.ResultParser;
import com.evvirio.sjr.util.ToastUtil;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class LoginActivity extends BaseActivity {

    /**
     * Created in onCreate by DataBindingUtil; initView and both checks read it, so they must run
     * after that call.
     */
    private ActivityLoginBinding binding;
    /**
     * username and password are filled only by the check methods and read by login; password holds
     * the Base64 form, which is both sent and remembered.
     */
    private String username;
    private String password;
    private String plainPassword;
    private Context context;
    private LoadingDialog loadingDialog;


    /**
     * Nulls the field first so a failed check leaves no value from an earlier attempt; on blank
     * input it toasts, focuses the field and returns false, otherwise it stores the trimmed text.
     */
    private boolean checkUsername() {
        username = null;
        if (InputValidator.isBlank(binding.usernameEdit)) {
            showToast("请输入用户名");
            binding.usernameEdit.requestFocus();
            return false;
        } else {
            username = binding.usernameEdit.getText().toString().trim();
            binding.usernameEdit.requestFocus();
        }
        return true;
    }

    /**
     * The password is trimmed before encoding, so leading or trailing spaces never reach the
     * server; a blank field toasts, focuses and returns false with password left null.
     */
    private boolean checkPassword() {
        password = null;
        if (InputValidator.isBlank(binding.userpwdEdit)) {
            showToast("请输入密码");
            binding.userpwdEdit.requestFocus();
            return false;
        } else {
            String str = binding.userpwdEdit.getText().toString()
                    .trim();
            plainPassword=binding.userpwdEdit.getText().toString()
                    .trim();
            password = new String(Base64Codec.encode(str.getBytes()));
        }
        return true;
    }

    /**
     * Assumes both checks have passed; cookies are turned off for this request, and the loading
     * dialog shown here is closed in onFinished, which xUtils calls after success, error or cancel
     * alike.
     */
    private void login(){

        RequestParams params = new RequestParams("https://www.portal.example/service/login/appLogin");
        params.setUseCookie(false);
        params.addBodyParameter("username", username);
        params.addBodyParameter("password", password);
        params.addBodyParameter("mac", DeviceUtil.getMacAddress(context));
        loadingDialog = LoadingDialog.create(context, "正在登录...", true, true, null);
        loadingDialog.show();
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // ResultParser turns the raw response into a Result whose getObject() is the JSON
                // text of the user's fields.
                Result r = ResultParser.parse(result);
                if(r.isSuccess()) {
                    try {
                        JSONObject o = new JSONObject(r.getObject());
                        User user = new User();
                        // getString and getBoolean throw JSONException on a missing key, so any
                        // absent field jumps to the catch: nothing is saved and no screen opens,
                        // though the dialog still closes.
                        user.setKhh(o.getString("khh"));
                        user.setSessionId(o.getString("sessionId"));
                        user.setKhxm(o.getString("khxm"));
                        user.setYyb(o.getString("yyb"));
                        user.setUsername(o.getString("username"));
                        user.setKhqz(o.getString("khqz"));
                        user.setFXDJ_ZDF(o.getString("FXDJ_ZDF"));
                        user.setFXDJ_ID(o.getString("FXDJ_ID"));
                        user.setFXDJ_DJMC(o.getString("FXDJ_DJMC"));
                        user.setMobilePhone(o.getString("FID_MOBILE"));
                        user.setFID_JGBZ(o.getString("FID_JGBZ"));
                        user.setIsTX(o.getBoolean("isTX"));
                        user.setUserID(o.getString("USERID"));
                        user.setSetGesturePwd(o.getBoolean("isSetGesturePwd"));
                        // Saved only after every field parsed; initView reads remmenber_account
                        // back on the next visit.
                        PreferenceStore.getInstance(LoginActivity.this).saveString("remmenber_account",username);
                        PreferenceStore.getInstance(LoginActivity.this).saveString("remmenber_pwd",password);
                        PreferenceStore.getInstance(LoginActivity.this).saveBoolean("remmenber_issetgesturepwd",user.isSetGesturePwd());
                        SessionManager.getInstance().saveUser(LoginActivity.this, user);

                        // An empty mobile phone opens PhoneSetActivity without finish, so this
                        // screen stays on the back stack and account info is not refreshed.
                        if(InputValidator.isEmpty(user.getMobilePhone())){
                            navigateTo(PhoneSetActivity.class);
                            ToastUtil.showMessage(context,"请先设置手机号码否则无法登陆");
                        }else {
                            // Gesture set and remmenber_resultgesturepwd true: flag cleared, then
                            // LockCreateActivity; gesture set without the flag: UnLockActivity; no
                            // gesture: LockCreateActivity. Clearing the flag first makes the
                            // create route happen once.
                            if( user.isSetGesturePwd() ){
                                if(PreferenceStore.getInstance(LoginActivity.this).
                                        getBoolean("remmenber_resultgesturepwd",false)){
                                    PreferenceStore.getInstance(context).saveBoolean("remmenber_resultgesturepwd",false);
                                    navigateTo(LockCreateActivity.class);
                                }else {
                                    navigateTo(UnLockActivity.class);
                                }
                            }else {
                                navigateTo(LockCreateActivity.class);
                            }
                            AccountUtil.refreshAccountInfo();
                            finish();
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else {
                    // Three exact server messages (codes -104, -109, -102) collapse into one
                    // toast; any other text, even differing by one character, is shown as sent.
                    if(r.getMsg().equals("-104:用户名或密码错误") || r.getMsg().equals("-109:用户名或者密码不存在")|| r.getMsg().equals("-102:用户名或密码错误")){
                        showToast("用户名或密码错误");
                    }else {
                        showToast(r.getMsg());
                    }

                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network or HTTP failure gives a generic toast; the dialog is still closed in
                // onFinished.
                ToastUtil.showMessage(context,"登陆失败，请检查网络！");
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
     * The title's back action calls onBackPressed, so leaving by the title also clears login info
     * and opens MainActivity.
     */
    @Override
    protected void initView() {
        //点击跳转注册页面
        binding.setTitle(new Title(getString(R.string.login_title), getString(R.string.register_name),new Title.Jump() {
            @Override
            public void onJump(View v) {
                navigateTo(RegisterActivity.class);
            }
        }, new Title.Back() {
            @Override
            public void onBack(View v) {
                onBackPressed();
            }
        }));
        //显示已记住的账号
        binding.usernameEdit.setText(PreferenceStore.getInstance(this).getString("remmenber_account",""));
    }

    /**
     * && short-circuits, so a blank username stops before the password is checked or toasted.
     */
    public void attemptLogin() {
        if (checkUsername() && checkPassword()) {
            login();
        }
    }

    /**
     * Runs the default back handling, then clears the stored login info and opens MainActivity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AccountUtil.clearLoginInfo(context);
        navigateTo(MainActivity.class);
    }

    /**
     * Handles btn_login and lostpwd; any other id is ignored.
     */
    public void onClick(View view)
    {
        switch (view.getId()) {
            case R.id.btn_login:
                attemptLogin();
                break;
            case R.id.lostpwd:
                navigateTo(LoginResetActivity.class);
                break;
            default:
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        // context is assigned before initView and is read later by the HTTP callbacks for toasts
        // and preferences.
        context = this;
        initView();
    }


}
