/*
 * Lets the user change the account email. The field is checked for blank and email format, then
 * posted with the session cookie, and the reply decides the next screen. onCreate sets the layout
 * before initViews looks up the views, and bindListeners must follow initViews because it uses the
 * fields set there. A rejected reply shows the server's message and leaves the form open. A
 * successful one opens ResultSuccAcitivity with a success message and closes this screen, and a
 * network error shows a retry toast.
 */
package com.evvirio.sjr.person.safe;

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
import com.evvirio.sjr.util.InputValidator;
import com.evvirio.sjr.util.ResultParser;
import com.evvirio.sjr.util.ToastUtil;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 功能        :修改邮箱
 */

public class EmailAlterActivity extends BaseActivity implements View.OnClickListener {
    private ImageView back;
    private TextView title;
    private Button nextBtn;
    private EditText emailEt;

    private void requestData(){
        RequestParams params = new RequestParams("https://www.exchange.example/app/wdzh/wszl/completeInfo");
        // The session id becomes the JSESSIONID cookie so the server applies the change to the
        // logged-in user; getUser() is dereferenced directly, so a user must be logged in.
        params.setHeader("Cookie", "JSESSIONID="
                + SessionManager.getInstance().getUser().getSessionId());
        // The value is trimmed here, so leading or trailing spaces never reach the server.
        params.addBodyParameter("email",emailEt.getText().toString().trim());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                final Result res = ResultParser.parse(result);
                if(!res.isSuccess()){
                    ToastUtil.showMessage(EmailAlterActivity.this,res.getMsg());
                } else {
                    Intent intent=new Intent(EmailAlterActivity.this,ResultSuccAcitivity.class);
                    intent.putExtra("result","恭喜您修改邮箱成功");
                    startActivity(intent);
                    // Finishing after startActivity keeps Back on the success screen from
                    // returning to this form.
                    finish();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Only a toast is shown, and the typed email stays in the field so the user can
                // press the button again.
                ToastUtil.showMessage(EmailAlterActivity.this, "网络异常，修改邮箱失败，请稍后重试");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Stops at the first failing check with a toast and moves focus to the field. Blank is tested
     * before format, so an empty field gets the "enter an email" message rather than the "invalid
     * email" one.
     */
    private boolean isInputOk(){
        if(InputValidator.isBlank(emailEt)) {
            ToastUtil.showMessage(EmailAlterActivity.this, "请输入新邮箱地址");
            emailEt.requestFocus();
            return false;
        }else if(!InputValidator.isEmail(emailEt)) {
            ToastUtil.showMessage(EmailAlterActivity.this, "请输入正确的邮箱地址");
            emailEt.requestFocus();
            return false;
        }
        return true;
    }

    protected void initViews() {
        title=(TextView)findViewById(R.id.title_old);
        title.setText("修改邮箱");
        back=(ImageView)findViewById(R.id.back);
        back.setVisibility(View.VISIBLE);

        nextBtn=(Button)findViewById(R.id.btn_next);
        emailEt=(EditText)findViewById(R.id.et_email_now);

    }

    protected void bindListeners() {
        back.setOnClickListener(this);
        nextBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_next:
                // The request is sent only after validation passes.
                if (isInputOk()) {
                    requestData();
                }
                break;
            default:
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_activity_email);
        initViews();
        bindListeners();
    }
}
