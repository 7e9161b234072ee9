/*
 * Resets the trading password using a verification code sent to the phone instead of the old
 * password. sendVerifyCode asks the server to send a code and starts CaptchaButtonHelper's
 * countdown on btn_code; validateInput checks the new password, its confirmation and the code,
 * storing Base64 versions of the passwords and the plain code; resetPassword posts these with the
 * session cookie. The countdown helper is stopped before leaving by the back key or the back icon.
 * onCreate stores the context and builds the views, including the helper, before listeners are
 * attached.
 */
package com.evvirio.sjr.person.safe;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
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

public class DealResetActivity extends BaseActivity implements OnClickListener {
    /**
     * Declare title controls
     **/
    private TextView tv_title;
    private ImageView iv_back;

    /**
     * Declare contents of the input controls
     **/
    private Button btn_code, btn_submit;
    private EditText et_deal, et_deal2, et_code;

    /**
     * pwd and pwd2 hold Base64 text of the trimmed passwords, while vcode holds the trimmed code
     * as typed.
     */
    private String pwd, pwd2, vcode;
    private Context context;
    private CaptchaButtonHelper captchaButtonHelper;

    /**
     * Checks run in order new password, confirmation, match, then code; the passwords are encoded
     * before the code is checked, so a missing code returns false with pwd and pwd2 already set.
     */
    private boolean validateInput() {
        boolean valid = false;
        pwd = null;
        if (InputValidator.isBlank(et_deal)) {
            ToastUtil.showMessage(context, "请输入新的交易密码");
            et_deal.requestFocus();
        } else {
            pwd2 = null;
            if (InputValidator.isBlank(et_deal2)) {
                ToastUtil.showMessage(context, "请输入确认密码");
                et_deal2.requestFocus();
            } else {
                String tempPwd = et_deal.getText().toString().trim();
                String tempPwd2 = et_deal2.getText().toString().trim();
                if (tempPwd.equals(tempPwd2) == false) {
                    ToastUtil.showMessage(context, "两次密码输入不一致");
                    // On a mismatch, focus returns to the first password field rather than the
                    // confirmation.
                    et_deal.requestFocus();
                } else {
                    pwd = new String(Base64Codec.encode(tempPwd.getBytes()));
                    pwd2 = new String(Base64Codec.encode(tempPwd2.getBytes()));
                    et_deal2.requestFocus();
                    vcode = null;
                    if (InputValidator.isBlank(et_code)) {
                        ToastUtil.showMessage(context, "请输入验证码");
                        et_code.requestFocus();
                    } else {
                        vcode = et_code.getText().toString().trim();
                        valid = true;
                    }
                }
            }
        }
        return valid;
    }

    /**
     * send the verify code to the phone.
     */
    private void sendVerifyCode() {
        // The request carries only the session cookie and no body parameters.
        RequestParams params = new RequestParams("https://www.exchange-app.example/app/wdzh/account/sendVcode");
        params.setHeader("Cookie", "JSESSIONID=" + SessionManager.getInstance().getUser().getSessionId());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Result resultObj = ResultParser.parse(result);
                if (!resultObj.isSuccess()) {
                    ToastUtil.showMessage(context, resultObj.getMsg());
                } else {
                    try {
                        // The countdown starts only after the server reports success, and before
                        // parsing. A JSON failure afterwards leaves it running with a generic toast.
                        captchaButtonHelper.start();
                        JSONObject jsonObj = new JSONObject(resultObj.getObject());
                        // The toast names the masked number from showPhone; if it cannot be read,
                        // a generic sent message is shown instead.
                        ToastUtil.showMessage(context, "已向" + jsonObj.getString("showPhone") + "发送验证码！");
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        ToastUtil.showMessage(context, "验证码已发送");
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The countdown is not started when the request fails at the network level.
                ToastUtil.showMessage(context, "验证码发送失败，请稍后重试");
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
     * Reset the transaction password.
     */
    private void resetPassword() {

        RequestParams params = new RequestParams("https://www.exchange-app.example/app/wdzh/account/resetJyPWD");
        params.addBodyParameter("password", pwd);
        params.addBodyParameter("password2", pwd2);
        params.setHeader("Cookie", "JSESSIONID=" + SessionManager.getInstance().getUser().getSessionId());
        // Body parameters are sent by name, so adding yzm after the header does not change the
        // request.
        params.addBodyParameter("yzm", vcode);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Result resultObj = ResultParser.parse(result);
                if (!resultObj.isSuccess()) {
                    ToastUtil.showMessage(context, resultObj.getMsg());
                } else {
                    // The success screen shows the text passed in the "result" extra, and this
                    // screen closes.
                    Intent intent = new Intent(DealResetActivity.this, ResultSuccAcitivity.class);
                    intent.putExtra("result", "恭喜您重置交易密码成功");
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.showMessage(context, "重置交易密码失败，请稍后重试");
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
    public void onBackPressed() {
        // Stops the countdown before the activity leaves through the back key.
        captchaButtonHelper.stop();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_activity_reset_real);

        context = this;

        initViews();
        initListeners();
    }

    protected void initViews() {
        tv_title = (TextView) findViewById(R.id.title_old);
        tv_title.setText("重置交易密码");
        iv_back = (ImageView) findViewById(R.id.back);
        iv_back.setVisibility(View.VISIBLE);
        btn_submit = (Button) findViewById(R.id.btn_submit);
        et_deal = (EditText) findViewById(R.id.et_deal);
        et_deal2 = (EditText) findViewById(R.id.et_deal2);
        et_code = (EditText) findViewById(R.id.et_code);
        btn_code = (Button) findViewById(R.id.btn_code);

        // Created here because sendVerifyCode, onBackPressed and the back icon all use it and must
        // not find it null.
        captchaButtonHelper = new CaptchaButtonHelper(btn_code, this);
    }

    protected void initListeners() {
        btn_submit.setOnClickListener(this);
        btn_code.setOnClickListener(this);
        iv_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_code:
                sendVerifyCode();
                break;
            case R.id.btn_submit:
                if (validateInput()) {
                    resetPassword();
                }
                break;
            case R.id.back:
                // Stops the countdown, as onBackPressed does, before closing through the back
                // icon.
                captchaButtonHelper.stop();
                finish();
                break;
        }
    }
}
