/*
 * Lets a signed-in user change the login password. onCreate inflates the layout, then initViews
 * binds the widgets, then initListeners wires the submit and back buttons; the listeners depend on
 * fields that initViews sets. A submit click runs validateInput, which checks the three fields and
 * stores Base64Codec-encoded copies of the old, new and confirmation passwords in fields. Only
 * when every check passes does requestModify post those fields with the session cookie. The reply
 * either shows an error toast or opens the success screen and closes this one.
 */
package com.evvirio.sjr.person.safe;

import android.annotation.SuppressLint;
import android.content.Intent;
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
import com.evvirio.sjr.util.Base64Codec;
import com.evvirio.sjr.util.InputValidator;
import com.evvirio.sjr.util.LoadingDialog;
import com.evvirio.sjr.util.ResultParser;
import com.evvirio.sjr.util.ToastUtil;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class LoginAlterActivity extends BaseActivity implements View.OnClickListener {
    private EditText oldPwdEdit;
    private EditText newPwdEdit;
    private EditText confirmPwdEdit;
    private TextView titleView;
    private Button resetButton;
    private ImageView backButton;
    private String oldPassword;
    private String newPassword;
    private String confirmPassword;
    /**
     * Created afresh by each requestModify call and dismissed from its callbacks.
     */
    private LoadingDialog loadingDialog = null;

    /**
     * Checks the fields in screen order and stops at the first failure, showing a toast and
     * focusing that field. On success, oldPassword, newPassword and confirmPassword hold encoded
     * text ready for requestModify. oldPassword and newPassword are cleared first, so a failed run
     * leaves them null.
     */
    private boolean validateInput() {
        oldPassword = null;
        if (InputValidator.isBlank(oldPwdEdit)) {
            ToastUtil.showMessage(this, "请输入原登录密码");
            oldPwdEdit.requestFocus();
            return false;
        }
        // Surrounding whitespace is trimmed before checking and encoding, so "  abc  " is handled
        // as "abc".
        String pwdTemp = oldPwdEdit.getText().toString().trim();
        // The old password must pass the same strength rule as a new one, so a weak entry is
        // refused locally without a request.
        if (!InputValidator.isStrongPassword(pwdTemp)) {
            ToastUtil.showMessage(this, "原登录密码输入错误");
            oldPwdEdit.requestFocus();
            return false;
        } else {
            // Encodes the default-charset bytes of the trimmed text.
            oldPassword = new String(Base64Codec.encode(pwdTemp.getBytes()));
        }

        newPassword = null;
        if (InputValidator.isBlank(newPwdEdit)) {
            ToastUtil.showMessage(this, "请输入新密码");
            newPwdEdit.requestFocus();
            return false;
        }
        pwdTemp = newPwdEdit.getText().toString().trim();
        if (!InputValidator.isStrongPassword(pwdTemp)) {
            ToastUtil.showMessage(this, "请输正确新密码");
            newPwdEdit.requestFocus();
            return false;
        } else if (pwdTemp.equals(oldPwdEdit.getText().toString().trim())) {
            ToastUtil.showMessage(this, "新密码不能和旧密码相同");
            newPwdEdit.requestFocus();
            return false;
        }

        if (InputValidator.isBlank(confirmPwdEdit)) {
            ToastUtil.showMessage(this, "请输入确认密码");
            confirmPwdEdit.requestFocus();
            return false;
        }
        String confirmTemp = confirmPwdEdit.getText().toString().trim();
        // Exact, case-sensitive comparison of the two trimmed entries.
        if (!pwdTemp.equals(confirmTemp)) {
            ToastUtil.showMessage(this, "两次密码输入不一致");
            confirmPwdEdit.requestFocus();
            return false;
        } else {
            // Both are encoded only after they match, so newPassword and confirmPassword end up
            // with the same value.
            newPassword = new String(Base64Codec.encode(pwdTemp.getBytes()));
            confirmPassword = new String(Base64Codec.encode(confirmTemp.getBytes()));
        }

        confirmPwdEdit.requestFocus();
        return true;
    }

    /**
     * Posts the encoded passwords asynchronously through xUtils, with the stored session id sent
     * as a JSESSIONID cookie. It relies on validateInput having just filled the three fields. A
     * loading dialog covers the wait and is dismissed in onSuccess, in onError and again in
     * onFinished.
     */
    private void requestModify() {
        loadingDialog = LoadingDialog.create(LoginAlterActivity.this, "正在加载...", true, true, null);
        loadingDialog.show();
        RequestParams params = new RequestParams("https://www.service.example/app/wdzh/account/modifyLoginPwdSubmit");

        params.setHeader("Cookie", "JSESSIONID=" + SessionManager.getInstance().getUserInfo().getSessionId());
        params.addBodyParameter("oldPwd", oldPassword);
        // The new password is sent twice: newPwd1 comes from the new-password field and newPwd2
        // from the confirmation field.
        params.addBodyParameter("newPwd1", newPassword);
        params.addBodyParameter("newPwd2", confirmPassword);
        params.setHeader("Cookie", "JSESSIONID=" + SessionManager.getInstance().getUserInfo().getSessionId());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                loadingDialog.dismiss();
                // ResultParser turns the raw reply into a Result, and its success flag picks the
                // branch.
                Result res = ResultParser.parse(result);
                if (!res.isSuccess()) {
                    // Two server messages with codes -104 and -102, both meaning a wrong user name
                    // or password, are shown as a wrong original password. Any other failure
                    // message is shown as received.
                    if (res.getMsg().equals("-104:用户名或密码错误") || res.getMsg().equals("-102:用户名或密码错误")) {
                        ToastUtil.showMessage(LoginAlterActivity.this, "原登录密码错误");
                    } else {
                        ToastUtil.showMessage(LoginAlterActivity.this, res.getMsg());
                    }
                } else {
                    // The success text travels in the "result" extra. This activity then finishes,
                    // so Back does not return to the filled form.
                    Intent intent = new Intent(LoginAlterActivity.this, ResultSuccAcitivity.class);
                    intent.putExtra("result", "恭喜您修改登录密码成功");
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                loadingDialog.dismiss();
                // Transport failures show a generic network-error toast; the form keeps its
                // contents for a retry.
                ToastUtil.showMessage(LoginAlterActivity.this, "网络异常，请稍后重试");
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
     * Must run after setContentView, because findViewById searches the inflated layout.
     */
    @SuppressLint("CutPasteId")
    @Override
    protected void initViews() {
        titleView = (TextView) findViewById(R.id.title_old);
        titleView.setText("修改登录密码");
        backButton = (ImageView) findViewById(R.id.back);
        backButton.setVisibility(View.VISIBLE);
        oldPwdEdit = (EditText) findViewById(R.id.oldpwd);
        newPwdEdit = (EditText) findViewById(R.id.newpwd);
        confirmPwdEdit = (EditText) findViewById(R.id.againpwd);
        resetButton = (Button) findViewById(R.id.btn_reset);
    }

    @Override
    protected void initListeners() {
        resetButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    /**
     * The request is sent only when validateInput returns true.
     */
    public void onSubmitClick() {
        if (validateInput()) {
            requestModify();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_reset:
                onSubmitClick();
                break;
            case R.id.back:
                finish();
                break;
        }
    }


    /**
     * The layout must be set before initViews, and initViews must run before initListeners, which
     * uses the button fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_alter);
        initViews();
        initListeners();
    }
}
