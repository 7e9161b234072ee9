/*
 * Changes the trading password: the user enters the old password and the new one twice,
 * validateInput checks them and stores Base64 versions in fields, and submitChange posts those
 * fields with the session cookie. A successful reply opens ResultSuccAcitivity with a success
 * message and closes this screen; a failed reply shows the server's message. The reset text opens
 * DealResetActivity, and onCreate sets up the views before attaching listeners to them.
 */
package com.evvirio.sjr.person.safe;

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
import com.evvirio.sjr.util.InputValidator;
import com.evvirio.sjr.util.LoadingDialog;
import com.evvirio.sjr.util.ResultParser;
import com.evvirio.sjr.util.ToastUtil;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class DealAlterActivity extends BaseActivity implements OnClickListener {

    /**
     * Declare title controls
     **/
    private TextView tv_title, tv_reset;
    private ImageView iv_back;

    /**
     * Declare contents of the view controls
     **/
    private EditText et_olddeal, et_pwd, et_pwd2;
    private Button btn_submit;

    /**
     * Replaced with a new dialog on each submit; the callbacks dismiss whichever dialog the field
     * holds when they run.
     */
    private LoadingDialog loadingDialog = null;

    // 用户输入的
    private String oldpwd, pwd, pwd2;

    /**
     * Checks old password, new password, confirmation and then equality, stopping at the first
     * problem with a toast and focus on that field; returns true only when all pass, leaving
     * oldpwd, pwd and pwd2 as Base64 of the trimmed inputs. An early failure clears oldpwd or pwd
     * to null but leaves later fields from an earlier attempt.
     */
    private boolean validateInput() {
        boolean valid = false;
        oldpwd = null;
        if (InputValidator.isBlank(et_olddeal)) {
            ToastUtil.showMessage(this, "请输入原交易密码");
            et_olddeal.requestFocus();
        } else {
            String temppwd = et_olddeal.getText().toString().trim();
            oldpwd = new String(Base64Codec.encode(temppwd.getBytes()));
            pwd = null;
            if (InputValidator.isBlank(et_pwd)) {
                ToastUtil.showMessage(this, "请输入密码");
                et_pwd.requestFocus();
            } else {
                if (InputValidator.isBlank(et_pwd2)) {
                    ToastUtil.showMessage(this, "请输入确认密码");
                    et_pwd2.requestFocus();
                } else {
                    String tempPwd = et_pwd.getText().toString().trim();
                    String tempPwd2 = et_pwd2.getText().toString().trim();
                    // Both texts are trimmed first, so "abc " and "abc" count as the same
                    // password.
                    if (tempPwd.equals(tempPwd2) == false) {
                        ToastUtil.showMessage(this, "两次密码输入不一致");
                        et_pwd2.requestFocus();
                    } else {
                        pwd = new String(Base64Codec.encode(tempPwd.getBytes()));
                        // Encoded from the confirmation text, so it always equals pwd once the
                        // equality check has passed.
                        pwd2 = new String(Base64Codec.encode(tempPwd2.getBytes()));
                        et_pwd2.requestFocus();
                        valid = true;
                    }
                }
            }
        }
        return valid;
    }

    /**
     * 提交修改
     */
    private void submitChange() {
        loadingDialog = LoadingDialog.create(this, "正在加载...", true, true, null);
        loadingDialog.show();

        RequestParams params = new RequestParams("https://www.exchange-app.example/app/wdzh/account/modifyTranPwdSubmit");
        params.addBodyParameter("oldPwd", oldpwd);
        params.addBodyParameter("newPwd1", pwd);
        params.addBodyParameter("newPwd2", pwd2);
        params.setHeader("Cookie", "JSESSIONID=" + SessionManager.getInstance().getUser().getSessionId());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The dialog is dismissed here or in onError, and again in onFinished, which runs
                // after either.
                loadingDialog.dismiss();
                Result resultObj = ResultParser.parse(result);
                if (!resultObj.isSuccess()) {
                    ToastUtil.showMessage(DealAlterActivity.this, resultObj.getMsg());
                } else {
                    // The success screen shows the text passed in the "result" extra.
                    Intent intent = new Intent(DealAlterActivity.this, ResultSuccAcitivity.class);
                    intent.putExtra("result", "恭喜您修改交易密码成功");
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                loadingDialog.dismiss();
                ToastUtil.showMessage(DealAlterActivity.this, "网络异常，请稍后重试");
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deal_alter);
        initViews();
        initListeners();
    }

    protected void initViews() {
        tv_title = (TextView) findViewById(R.id.title_old);
        tv_title.setText("修改交易密码");

        iv_back = (ImageView) findViewById(R.id.back);
        iv_back.setVisibility(View.VISIBLE);

        et_olddeal = (EditText) findViewById(R.id.reset_olddeal);
        et_pwd = (EditText) findViewById(R.id.deal_pwd);
        et_pwd2 = (EditText) findViewById(R.id.deal_againpwd);

        btn_submit = (Button) findViewById(R.id.btn_submit);
        tv_reset = (TextView) findViewById(R.id.tv_reset);
    }

    protected void initListeners() {
        btn_submit.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        tv_reset.setOnClickListener(this);
    }

    /**
     * Sends the change only when validateInput returns true, so the request fields are always
     * freshly set.
     */
    public void submit() {
        if (validateInput()) {
            submitChange();
        }
    }

    @Override
    public void onClick(View v) {

        // Back, the reset link and the submit button all come through this listener, set in
        // initListeners.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_reset:
                navigateTo(DealResetActivity.class);
                break;
            case R.id.btn_submit:
                submit();
                break;
            default:
                break;
        }
    }

}
