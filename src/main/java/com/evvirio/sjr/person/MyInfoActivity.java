/*
 * Shows the user's profile (username, ID number, phone, real name, email, bank and fund account)
 * and lets the phone and email rows open their edit screens. onCreate sets the layout, looks up
 * the views and attaches listeners. loadUserInfo runs from onResume instead, so the fields are
 * fetched again each time the screen returns, for example after coming back from the phone or
 * email edit screen. The reply's object is parsed as JSON, and each field shows its value or "--".
 * A non-empty email is also written to the session user.
 */
package com.evvirio.sjr.person;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.base.BaseActivity;
import com.evvirio.sjr.bean.Result;
import com.evvirio.sjr.person.safe.EmailAlterActivity;
import com.evvirio.sjr.person.safe.PhoneAlterActivity;
import com.evvirio.sjr.session.SessionManager;
import com.evvirio.sjr.util.InputValidator;
import com.evvirio.sjr.util.ResultParser;
import com.evvirio.sjr.util.ToastUtil;

import org.json.JSONObject;
import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 个人资料页面
 */
public class MyInfoActivity extends BaseActivity implements View.OnClickListener {

    private TextView titleView;

    private ImageView backButton;

    private TextView usernameView;

    private TextView idCardView;

    private TextView phoneView;

    private TextView realNameView;

    private TextView emailView;

    private TextView cardNumberView;

    private TextView bankNameView;

    private LinearLayout phoneLayout;

    private LinearLayout emailLayout;

    private Context activity;

    /**
     * 加载用户信息
     */
    private void loadUserInfo() {
        // Posted with the session id as a JSESSIONID cookie. Errors and cancellations are silent
        // and leave the fields as they were.
        RequestParams params = new RequestParams("https://www.exchange.example/app/wdzh/account/updateUserInfo");
        params.setHeader("Cookie", "JSESSIONID=" + SessionManager.getInstance().getUser().getSessionId());
        x.http().post(params, new CommonCallback<String>() {
            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String json) {
                Result result = ResultParser.parse(json);
                // A failed result shows the server message and changes no field.
                if (!result.isSuccess()) {
                    ToastUtil.showMessage(activity, result.getMsg());
                } else {
                    try {
                        JSONObject obj = new JSONObject(result.getObject());
                        // Absent or empty values show "--".
                        if (InputValidator.isEmpty(obj.optString("USERNAME"))) {
                            usernameView.setText("--");
                        } else {
                            usernameView.setText(obj.getString("USERNAME"));
                        }
                        if (InputValidator.isEmpty(obj.optString("FID_ZJBH"))) {
                            idCardView.setText("--");
                        } else {
                            idCardView.setText(obj.getString("FID_ZJBH"));
                        }
                        if (InputValidator.isEmpty(obj.optString("MOBILEPHONE"))) {
                            phoneView.setText("--");
                            // A disabled view no longer passes clicks to its listener, so with no
                            // phone the row stops opening PhoneAlterActivity. Nothing in this
                            // class enables it again.
                            phoneLayout.setEnabled(false);
                        } else {
                            phoneView.setText(obj.getString("MOBILEPHONE"));
                        }
                        if (InputValidator.isEmpty(obj.optString("KHXM"))) {
                            realNameView.setText("--");
                        } else {
                            realNameView.setText(obj.getString("KHXM"));
                        }
                        if (InputValidator.isEmpty(obj.optString("EMAIL"))) {
                            emailView.setText("--");
                        } else {
                            emailView.setText(obj.getString("EMAIL"));
                            // Keeps the session's copy of the email in step with the server; an
                            // empty email leaves the session value unchanged.
                            SessionManager.getInstance().getUser().setEmail(obj.getString("EMAIL"));
                        }
                        if (InputValidator.isEmpty(obj.optString("FID_KHH"))) {
                            bankNameView.setText("--");
                        } else {
                            // FID_KHH fills the bank-name view, and FID_ZJZH below fills the
                            // fund-account view.
                            bankNameView.setText(obj.getString("FID_KHH"));
                        }
                        if (InputValidator.isEmpty(obj.optString("FID_ZJZH"))) {
                            cardNumberView.setText("--");
                        } else {
                            cardNumberView.setText(obj.getString("FID_ZJZH"));
                        }
                    } catch (Exception e) {
                        // Only an object that is not JSON gets here; every field keeps what it
                        // showed before.
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    protected void initViews() {
        titleView = (TextView) findViewById(R.id.title_old);
        titleView.setText("个人资料");
        backButton = (ImageView) findViewById(R.id.back);
        backButton.setVisibility(View.VISIBLE);
        usernameView = (TextView) findViewById(R.id.tv_username);
        idCardView = (TextView) findViewById(R.id.tv_idcard);
        phoneView = (TextView) findViewById(R.id.tv_phone);
        realNameView = (TextView) findViewById(R.id.tv_realname);
        emailView = (TextView) findViewById(R.id.tv_email);
        bankNameView = (TextView) findViewById(R.id.tv_kkh);
        cardNumberView = (TextView) findViewById(R.id.tv_zjzh);
        phoneLayout = (LinearLayout) findViewById(R.id.ll_phone);
        // The two rows are looked up so that initListeners can attach click handling to them.
        emailLayout = (LinearLayout) findViewById(R.id.ll_email);
    }

    protected void initListeners() {
        backButton.setOnClickListener(this);
        phoneLayout.setOnClickListener(this);
        // Back, the phone row and the email row share this activity as listener, and onClick tells
        // them apart by id.
        emailLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_phone:
                // 手机号码
                navigateTo(PhoneAlterActivity.class);
                break;
            case R.id.ll_email:
                // 绑定邮箱
                navigateTo(EmailAlterActivity.class);
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = MyInfoActivity.this;
        // activity is assigned before any callback can use it for toasts.
        setContentView(R.layout.activity_userinfo);
        initViews();
        initListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also follows onCreate, so the data loads once on opening and again on every
        // return to this screen.
        loadUserInfo();
    }
}
