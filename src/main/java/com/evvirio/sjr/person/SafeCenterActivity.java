/*
 * Shows the security and verification rows (identity, phone, email, login password, deal password,
 * bank card and risk test) and routes taps on them to the matching screens. Each onStart calls
 * loadSafeInfo. It posts to the security-info service with the session cookie, stores the returned
 * flags in fields, copies profile values into the session User and saves it, then calls updateView
 * to redraw the rows. onClick reads the same flags to choose, for each row, between opening a
 * screen, showing a toast, or unbinding a bound card. The unbind goes through BankRemoveActivity
 * or through unbindCard's web flow, depending on the bind-way value that onStart fetches.
 */
package com.evvirio.sjr.person;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.base.BaseActivity;
import com.evvirio.sjr.bean.Result;
import com.evvirio.sjr.bean.User;
import com.evvirio.sjr.person.safe.BindBankActivity;
import com.evvirio.sjr.person.safe.DealAlterActivity;
import com.evvirio.sjr.person.safe.EmailAlterActivity;
import com.evvirio.sjr.person.safe.IdentityActivity;
import com.evvirio.sjr.person.safe.LoginAlterActivity;
import com.evvirio.sjr.person.safe.PhoneAlterActivity;
import com.evvirio.sjr.person.safe.RiskActivity;
import com.evvirio.sjr.person.unionpay.BankRemoveActivity;
import com.evvirio.sjr.session.SessionManager;
import com.evvirio.sjr.util.AccountUtil;
import com.evvirio.sjr.util.ImageUtil;
import com.evvirio.sjr.util.InputValidator;
import com.evvirio.sjr.util.LoadingDialog;
import com.evvirio.sjr.util.PreferenceStore;
import com.evvirio.sjr.util.ResultParser;
import com.evvirio.sjr.util.ToastUtil;
import com.evvirio.sjr.view.WebViewActivity;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 认证中心
 */
public class SafeCenterActivity extends BaseActivity implements View.OnClickListener {

    private TextView titleView;
    private ImageView backButton;
    private ImageView identityIcon;
    /**
     * Set to this in onCreate; the HTTP callbacks use it for dialogs, toasts, preferences and
     * intents.
     */
    private Context context;

    /**
     * These flags start false and are filled only by a successful loadSafeInfo. Until then the
     * rows and clicks treat every item as not set.
     */
    private boolean isCertSet;
    private boolean isDealPwdSet;
    private boolean isCardBound;
    @SuppressWarnings("unused")
    private boolean isPwdAnswerSet;
    private boolean isRiskTested;
    private boolean isEmailValidated;
    private boolean isPhoneValidated;

    private RelativeLayout identityLayout;
    private RelativeLayout phoneLayout;
    private RelativeLayout emailLayout;
    private RelativeLayout loginLayout;
    private RelativeLayout dealLayout;
    private RelativeLayout bankLayout;
    private RelativeLayout riskLayout;

    private TextView identityText;
    private TextView phoneText;
    private TextView emailText;
    private TextView loginText;
    private TextView dealText;
    private TextView bankText;
    private TextView riskText;

    private TextView identityStateText;
    private TextView phoneStateText;
    private TextView emailStateText;
    private TextView loginStateText;
    private TextView dealStateText;
    private TextView bankStateText;
    private TextView riskStateText;
    private LoadingDialog loadingDialog;

    /**
     * Redraws every row from the flag fields and the session User; loadSafeInfo calls it only
     * after it has refreshed both.
     */
    private void updateView() {

        User user = SessionManager.getInstance().getUser();

        // A blank risk-level name is shown as not evaluated; otherwise the server's level name is
        // shown.
        if (InputValidator.isEmpty(user.getFXDJ_DJMC())) {
            riskText.setText("未测评");
        } else {
            riskText.setText(user.getFXDJ_DJMC());
        }

        phoneText.setText(user.getMobilePhone());
        emailText.setText(user.getEmail());

        // The login password is never displayed, only a fixed mask.
        loginText.setText("******");

        // The identity flag drives both the identity row and the deal-password text. Once
        // certified, the user's name replaces the icon and state label and the deal password shows
        // as masked; otherwise both read as not set.
        if (isCertSet) {
            identityIcon.setVisibility(View.GONE);
            identityStateText.setVisibility(View.GONE);
            identityText.setText(SessionManager.getInstance().getUser().getName());
            dealText.setText("******");
        } else {
            identityStateText.setVisibility(View.VISIBLE);
            identityIcon.setVisibility(View.VISIBLE);
            identityText.setText("未认证");
            identityStateText.setText("未认证");
            dealText.setText("未设置");
        }

        // Both branches set the same label, so the deal row's state text is the same whatever
        // isDealPwdSet holds.
        if (isDealPwdSet) {
            dealStateText.setText("修改");
        } else {
            dealStateText.setText("修改");
        }

        // The bank row has three states. Bound shows an unbind label and the account masked by
        // ImageUtil. Unbound with no account number shows as not bound and stays tappable. Unbound
        // but with an account number on file shows as pre-bound and disables the row, so onClick
        // never receives its taps.
        if (isCardBound) {
            bankStateText.setText("解绑");
            bankLayout.setEnabled(true);
            ImageUtil.maskNumber(this, bankText, user.getYhzh());
        } else {
            bankStateText.setText("未认证");
            bankLayout.setEnabled(true);
            if (InputValidator.isEmpty(user.getYhzh())) {
                bankText.setText("未绑定");
            } else {
                bankText.setText("(预绑定状态)");
                bankLayout.setEnabled(false);
            }
        }

        // The risk state label offers a retest once the test is done and shows not evaluated
        // otherwise.
        if (isRiskTested) {
            riskStateText.setText("重测");
        } else {
            riskStateText.setText("未测评");
        }
    }

    /**
     * 载入安全信息
     */
    private void loadSafeInfo() {
        // Posts with only the session cookie as a header; the server identifies the user from
        // that.
        RequestParams params = new RequestParams("https://www.portal.example/service/wdzh/aqzx/appIndex");
        params.setHeader("Cookie", "JSESSIONID=" + SessionManager.getInstance().getUser().getSessionId());
        // The dialog is kept in a field so the callbacks can reach it; onFinished dismisses it
        // after success or error, and onCancelled dismisses it on cancel.
        loadingDialog = LoadingDialog.create(context, "正在加载...", true, true, null);
        loadingDialog.show();
        x.http().post(params, new CommonCallback<String>() {

            @Override
            public void onCancelled(CancelledException cex) {
                loadingDialog.dismiss();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // No dismiss is needed here, because onFinished follows and closes the dialog.
                showToast("请求失败,请检查网络是否可用");
            }

            @Override
            public void onFinished() {
                loadingDialog.dismiss();
            }

            @Override
            public void onSuccess(String result) {
                Result parseResult = ResultParser.parse(result);

                // On a failed result the flags and the User are left unchanged and the rows are
                // not redrawn.
                if (!parseResult.isSuccess()) {
                    showToast(parseResult.getMsg());
                    return;
                }
                try {
                    // getBoolean and getString throw JSONException when a key is missing. Fields
                    // assigned before that key keep their new values, and the User save, the
                    // preference write and updateView are all skipped.
                    JSONObject obj = new JSONObject(parseResult.getObject());
                    // 是否设置证件信息

                    isCertSet = obj.getBoolean("isSetCert");
                    // 是否设置交易密码
                    isDealPwdSet = obj.getBoolean("isSetDealpwd");
                    // 是否绑定银行卡
                    isCardBound = obj.getBoolean("isBingingCard");
                    // 是否设置密保答案
                    isPwdAnswerSet = obj.getBoolean("isSetPwdAnswer");
                    // 是否风险测评
                    isRiskTested = obj.getBoolean("isFXCP");
                    // 邮箱是否验证
                    isEmailValidated = obj.getBoolean("isValidateEmail");
                    // 手机是否验证
                    isPhoneValidated = obj.getBoolean("isValidateMobilePhone");

                    // The session User is updated in place and then saved through SessionManager,
                    // so updateView below reads the server's values.
                    User user = SessionManager.getInstance().getUser();
                    // 风险等级名称
                    user.setFXDJ_DJMC(obj.getString("FXDJ_DJMC"));
                    // 邮箱
                    user.setEmail(obj.getString("email"));
                    // 银行卡账号
                    user.setYhzh(obj.getString("yhzh"));
                    // 姓名
                    user.setName(obj.getString("name"));
                    // 手机
                    user.setMobilePhone(obj.getString("mobilePhone"));
                    // 更新用户数据
                    SessionManager.getInstance().saveUser(SafeCenterActivity.this, user);
                    // 是否绑定过银行卡
                    PreferenceStore.getInstance(context).saveBoolean("remmenber_is_bindbank", isCardBound);

                    // Redraws the rows only after both the flags and the User hold the fresh
                    // response.
                    updateView();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 银行解绑
     */
    private void unbindCard() {

        // This dialog is local: onError and onSuccess dismiss it, while onFinished and onCancelled
        // leave it open.
        final LoadingDialog dialog = LoadingDialog.create(context, "正在加载...", true, true, null);
        dialog.show();

        RequestParams params = new RequestParams("https://www.portal.example/service/wdzh/wdyhk/msyh/app_unBindCard");
        params.setHeader("Cookie", "JSESSIONID=" + SessionManager.getInstance().getUser().getSessionId());
        x.http().post(params, new CommonCallback<String>() {

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                dialog.dismiss();
                ToastUtil.showMessage(context, "请求失败,请检查网络是否可用");
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String result) {
                dialog.dismiss();
                Result parseResult = ResultParser.parse(result);

                if (!parseResult.isSuccess()) {
                    ToastUtil.showMessage(context, parseResult.getMsg());
                    return;
                }

                try {
                    // The server returns actionURL, context, transCode and secuNo, and the last
                    // three are appended as a query. For example, actionURL u with c, t and s
                    // gives u?context=c&transCode=t&secuNo=s, which opens in WebViewActivity under
                    // the unbind title.
                    JSONObject obj = new JSONObject(parseResult.getObject());
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("name", "解绑");
                    intent.putExtra("URL", obj.getString("actionURL") + "?context=" + obj.getString("context") + "&transCode=" + obj.getString("transCode")
                            + "&secuNo=" + obj.getString("secuNo"));
                    startActivity(intent);
                    // finish removes this screen, so leaving the web page returns to whatever
                    // opened the security center.
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Only looks up views; listeners are attached in bindListeners, which onCreate calls next.
     */
    protected void initViews() {

        titleView = (TextView) findViewById(R.id.title_old);
        titleView.setText("认证中心");
        backButton = (ImageView) findViewById(R.id.back);
        backButton.setVisibility(View.VISIBLE);
        identityIcon = (ImageView) findViewById(R.id.iv_identity);

        identityLayout = (RelativeLayout) findViewById(R.id.rl_identity);
        phoneLayout = (RelativeLayout) findViewById(R.id.rl_phone);
        emailLayout = (RelativeLayout) findViewById(R.id.rl_email);
        loginLayout = (RelativeLayout) findViewById(R.id.rl_login);
        dealLayout = (RelativeLayout) findViewById(R.id.rl_deal);
        bankLayout = (RelativeLayout) findViewById(R.id.rl_bank);
        riskLayout = (RelativeLayout) findViewById(R.id.rl_risk);

        identityText = (TextView) findViewById(R.id.tv_identity);
        phoneText = (TextView) findViewById(R.id.tv_phone);
        emailText = (TextView) findViewById(R.id.tv_email);
        loginText = (TextView) findViewById(R.id.tv_login);
        dealText = (TextView) findViewById(R.id.tv_deal);
        bankText = (TextView) findViewById(R.id.tv_bank);
        riskText = (TextView) findViewById(R.id.tv_risk);

        identityStateText = (TextView) findViewById(R.id.tv_identity_state);
        phoneStateText = (TextView) findViewById(R.id.tv_phone_state);
        emailStateText = (TextView) findViewById(R.id.tv_email_state);
        loginStateText = (TextView) findViewById(R.id.tv_login_state);
        dealStateText = (TextView) findViewById(R.id.tv_deal_state);
        bankStateText = (TextView) findViewById(R.id.tv_bank_state);
        riskStateText = (TextView) findViewById(R.id.tv_risk_state);
    }

    protected void bindListeners() {

        identityLayout.setOnClickListener(this);
        phoneLayout.setOnClickListener(this);
        emailLayout.setOnClickListener(this);
        loginLayout.setOnClickListener(this);
        dealLayout.setOnClickListener(this);
        bankLayout.setOnClickListener(this);
        riskLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
        // Once certified, the identity row shows a toast instead of opening the identity screen
        // again.
        case R.id.rl_identity:
            // 身份认证
            if (isCertSet) {
                showToast("身份已认证");
            } else {
                navigateTo(IdentityActivity.class);
            }
            break;
        case R.id.rl_phone:
            // 手机号修改
            navigateTo(PhoneAlterActivity.class);
            break;
        case R.id.rl_email:
            // 邮箱修改
            navigateTo(EmailAlterActivity.class);
            break;
        case R.id.rl_login:
            // 登录密码修改
            navigateTo(LoginAlterActivity.class);
            break;
        // Setting the deal password requires identity certification first; otherwise a toast is
        // shown and nothing opens.
        case R.id.rl_deal:
            // 交易密码设置
            if (!isCertSet) {
                showToast("身份未认证");
                break;
            }
            navigateTo(DealAlterActivity.class);
            break;
        // The bank row also requires certification. An unbound card opens the binding screen. A
        // bound card is removed through BankRemoveActivity only when the user's bind way is
        // exactly "1"; any other value, null included, runs unbindCard.
        case R.id.rl_bank:
            // 银行卡认证
            if (!isCertSet) {
                showToast("请先身份认证");
                break;
            }

            if (!isCardBound) {
                navigateTo(BindBankActivity.class);
            } else {
                // 判断是否需要使用银联进行解绑
                if ("1".equals(SessionManager.getInstance().getUser().getBindBankCardWay())) {
                    navigateTo(BankRemoveActivity.class);
                } else {
                    unbindCard();
                }
            }
            break;
        case R.id.rl_risk:
            // 风险测评
            navigateTo(RiskActivity.class);
            break;

        case R.id.back:
            finish();
            break;
        }
    }

    /**
     * context is assigned before any view work, and data loading is left to onStart.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;
        setContentView(R.layout.account_activity_center);

        initViews();
        bindListeners();
    }

    @Override
    protected void onStart() {
        super.onStart();
        loadSafeInfo();
        AccountUtil.fetchBindBankCardWay();
    }
}
