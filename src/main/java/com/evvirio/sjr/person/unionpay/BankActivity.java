/*
 * Lets the user bind a bank card. It loads the account holder's identity data, collects a bank, a
 * province and a city from three picker screens, sends an SMS code and submits the binding
 * request. onCreate wires the views and listeners and calls loadBankInfo, which sends the user to
 * IdentityActivity and closes this screen when the account has no identity number. Picker replies
 * return through onActivityResult under request codes 600, 200 and 400. They are kept in the
 * selected fields and in the provinceCode and cityCode strings that submitBindCard sends. The
 * countdown on the code button is started by a successful sendCode and stopped by the back button,
 * the system back key or a successful submit.
 */
package com.evvirio.sjr.person.unionpay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evvirio.sjr.R;
import com.evvirio.sjr.base.BaseActivity;
import com.evvirio.sjr.bean.Bank;
import com.evvirio.sjr.bean.BankCity;
import com.evvirio.sjr.bean.BankProvince;
import com.evvirio.sjr.bean.Result;
import com.evvirio.sjr.bean.SelResult;
import com.evvirio.sjr.person.safe.IdentityActivity;
import com.evvirio.sjr.session.SessionManager;
import com.evvirio.sjr.util.CaptchaButtonHelper;
import com.evvirio.sjr.util.InputValidator;
import com.evvirio.sjr.util.ResultParser;
import com.evvirio.sjr.util.SelResultService;
import com.evvirio.sjr.util.ToastUtil;
import com.evvirio.sjr.view.WebViewActivity;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 银行卡绑定页面
 */
public class BankActivity extends BaseActivity implements View.OnClickListener {
    private Context context;
    private TextView titleView;
    private ImageView backView;
    private TextView usernameView;
    private RelativeLayout bankLayout;
    private RelativeLayout provinceLayout;
    private RelativeLayout cityLayout;
    private TextView bankView;
    private TextView provinceView;
    private TextView cityView;
    private EditText bankNumInput;

    private Button bindButton;             //绑定按钮

    private EditText codeInput;
    private Button codeButton;             //验证码
    /**
     * Drives the code button's countdown. It is built in initViews around codeButton, so initViews
     * must run before anything starts or stops it.
     */
    private CaptchaButtonHelper countdown;

    /**
     * Filled from FID_SQH in a successful bind reply and passed to SelResultService.
     */
    private String applyNo;  //申请号
    /**
     * Starts false and is flipped by the check view in onClick. validateInput blocks submission
     * while it is false.
     */
    private boolean agreed;  //是否同意协议
    private ImageView checkBox;

    private BankProvince selectedProvince;
    private BankCity selectedCity;
    private Bank selectedBank;
    /**
     * Sent as the "city" body parameter. Set by the city picker, and reset to empty whenever a new
     * province is chosen.
     */
    private String cityCode = "";
    /**
     * Sent as the "province" body parameter. Set by the province picker.
     */
    private String provinceCode = "";

    /**
     * 输入验证
     */
    private boolean validateInput() {

        // The checks run in this order and stop at the first failure, each with its own toast. For
        // example, with a bank picked, a card number typed and the code field empty, only the code
        // message appears.
        if (InputValidator.isBlank(bankView)) {
            showToast("请选择银行卡");
            return false;
        } else if (InputValidator.isBlank(bankNumInput)) {
            showToast("请输入银行卡号");
            return false;
        } else if (InputValidator.isBlank(codeInput)) {
            showToast("验证码不能为空");
            return false;
        } else if (!agreed) {
            showToast("请认真阅读协议");
            return false;
        }
        return true;

    }

    /**
     * 加载绑卡所需信息
     */
    private void loadBankInfo() {
        String url = "https://www.service.example/app/wdzh/account/updateUserInfo";
        RequestParams requestParams = new RequestParams(url);
        requestParams.setHeader("Cookie", "JSESSIONID=" + SessionManager.getInstance().getUser().getSessionId());
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Result baseResult = ResultParser.parse(result);
                if (baseResult.isSuccess()) {
                    try {
                        JSONObject object = new JSONObject(baseResult.getObject());
                        // A non-empty FID_ZJBH counts as finished identity verification. In that
                        // case KHXM is shown as the cardholder's name.
                        if (!InputValidator.isEmpty(object.getString("FID_ZJBH"))) {
                            usernameView.setText(object.getString("KHXM"));
                        } else {
                            // Without it the user is sent to identity verification and this screen
                            // closes. The return skips the rest of the try block.
                            navigateTo(IdentityActivity.class);
                            ToastUtil.showMessage(context, "未实名认证无法绑卡，请先实名认证");
                            finish();
                            return;
                        }
                        object.getString("FID_ZJZH");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // A failed lookup only shows the server message, and the name field stays
                    // blank.
                    ToastUtil.showMessage(context, baseResult.getMsg());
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
     * 绑卡申请
     */
    private void submitBindCard() {
        String url = "https://www.service.example/service/wdzh/wdyhk/zgyl/app_submitBindCard";
        RequestParams requestParams = new RequestParams(url);
        requestParams.addBodyParameter("khfs", "" + 0);
        // selectedBank supplies yhdm and jgdm. It is assigned in the 600 branch of
        // onActivityResult, the same branch that fills bankView, which validateInput checks.
        requestParams.addBodyParameter("yhdm", "" + selectedBank.getFID_YHDM());
        requestParams.addBodyParameter("jgdm", selectedBank.getFID_JGDM());
        requestParams.addBodyParameter("yhzh", "" + bankNumInput.getText().toString());
        requestParams.addBodyParameter("province", provinceCode);
        requestParams.addBodyParameter("city", cityCode);
        requestParams.addBodyParameter("yzm", "" + codeInput.getText().toString().trim());//验证码
        requestParams.addBodyParameter("zffs", 2 + "");  //支付方式
        requestParams.setHeader("Cookie", "JSESSIONID=" + SessionManager.getInstance().getUser().getSessionId());
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Result baseResult = ResultParser.parse(result);
                if (baseResult.isSuccess()) {
                    try {
                        // finish() only schedules the close, so the lines after it still run. The
                        // reply's FID_SQH is parsed and handed to SelResultService inside a
                        // SelResult tagged BINDCARD2.
                        ToastUtil.showToast(context, "绑卡申请成功，正在审核，请稍等...", Toast.LENGTH_LONG);
                        countdown.stop();
                        finish();
                        JSONObject object = new JSONObject(baseResult.getObject());
                        applyNo = object.getString("FID_SQH");  //申请号
                        Intent intent = new Intent(BankActivity.this, SelResultService.class);
                        intent.putExtra("selResult", new SelResult(applyNo, SelResult.BINDCARD2));
                        startService(intent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // On failure the screen stays open and the countdown keeps running, so the
                    // user can correct input and resubmit.
                    ToastUtil.showMessage(context, baseResult.getMsg());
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
     * 向用户发送短信验证码
     */
    private void sendCode() {
        String url = "https://www.service.example/service/wdzh/wdyhk/bank/sendVcode";
        RequestParams requestParams = new RequestParams(url);
        // The code goes to the mobile number stored on the session user. The reply's showPhone is
        // echoed in the toast.
        requestParams.addBodyParameter("mobile", SessionManager.getInstance().getUser().getMobilePhone());
        requestParams.addBodyParameter("type", "");
        requestParams.addBodyParameter("moneyType", "bingCard");
        requestParams.setHeader("Cookie", "JSESSIONID=" + SessionManager.getInstance().getUser().getSessionId());
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Result baseResult = ResultParser.parse(result);
                if (baseResult.isSuccess()) {
                    try {
                        // The countdown starts before the reply body is parsed, so it keeps
                        // running even if reading showPhone throws.
                        countdown.start();
                        JSONObject object;
                        object = new JSONObject(baseResult.getObject());
                        ToastUtil.showMessage(context, "已向" + object.getString("showPhone") + "发送验证码！");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    ToastUtil.showMessage(context, baseResult.getMsg());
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

    @Override
    protected void initViews() {
        titleView = (TextView) findViewById(R.id.title_old);
        titleView.setText("绑定银行卡");
        backView = (ImageView) findViewById(R.id.back);
        backView.setVisibility(View.VISIBLE);
        usernameView = (TextView) findViewById(R.id.tv_username);
        bankLayout = (RelativeLayout) findViewById(R.id.rl_bank);
        provinceLayout = (RelativeLayout) findViewById(R.id.rl_province);
        cityLayout = (RelativeLayout) findViewById(R.id.rl_city);
        bankView = (TextView) findViewById(R.id.tv_bank);
        provinceView = (TextView) findViewById(R.id.tv_province);
        cityView = (TextView) findViewById(R.id.tv_city);
        bankNumInput = (EditText) findViewById(R.id.et_bank_num);
        bindButton = (Button) findViewById(R.id.btn_bind);
        codeInput = (EditText) findViewById(R.id.et_code);
        codeButton = (Button) findViewById(R.id.btn_code);
        // Ties the countdown to codeButton, which has to be found first.
        countdown = new CaptchaButtonHelper(codeButton, this);
        checkBox = (ImageView) findViewById(R.id.check);
    }

    @Override
    protected void initListeners() {
        backView.setOnClickListener(this);
        bankView.setOnClickListener(this);
        provinceView.setOnClickListener(this);
        cityView.setOnClickListener(this);
        bindButton.setOnClickListener(this);
        codeButton.setOnClickListener(this);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A picker closed with back returns no data, so the current selections stay untouched.
        if (data != null) {
            // Dispatches on the request code this screen used to start the picker, not on the
            // picker's result code.
            switch (requestCode) {
                case 600:
                    selectedBank = (Bank) data.getSerializableExtra("bank");
                    if (selectedBank != null) {
                        bankView.setText(selectedBank.getFID_YHMC() + "");
                    }
                    break;
                case 200:
                    selectedProvince = (BankProvince) data.getSerializableExtra("province");
                    if (selectedProvince != null) {
                        provinceView.setText(selectedProvince.getFID_XZQYMC() + "");
                        // Choosing a province clears the city label and cityCode, so a city of the
                        // previous province is not sent with the new one. For example, after
                        // picking province A and city A1, choosing province B leaves cityCode
                        // empty until a city of B is chosen.
                        cityView.setText("");
                        cityCode = "";
                        provinceCode = selectedProvince.getFID_XZQYDM();
                    }
                    break;
                case 400:
                    selectedCity = (BankCity) data.getSerializableExtra("city");
                    if (selectedCity != null) {
                        cityView.setText(selectedCity.getFID_XZQYMC() + "");
                        cityCode = selectedCity.getFID_XZQYDM();
                    }
                    break;

            }
        }
    }

    @Override
    public void onBackPressed() {
        // Stops the countdown before the default back handling closes the screen.
        countdown.stop();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.back:
                countdown.stop();
                finish();
                break;
            case R.id.tv_bank:
                intent = new Intent(this, BankListActivity.class);
                // Request code 600 routes the bank picker's reply to the matching case in
                // onActivityResult.
                startActivityForResult(intent, 600);
                break;
            case R.id.tv_province:
                intent = new Intent(this, BankProvinceActivity.class);
                startActivityForResult(intent, 200);
                break;
            case R.id.tv_city:
                // A non-empty province label means a province was picked. Its code goes to
                // BankCityActivity as the "province" extra, so only that province's cities are
                // loaded.
                if (TextUtils.isEmpty(provinceView.getText().toString())) {
                    showToast("请先选择省份");
                } else {
                    intent = new Intent(this, BankCityActivity.class);
                    intent.putExtra("province", selectedProvince.getFID_XZQYDM());
                    startActivityForResult(intent, 400);
                }
                break;
            case R.id.btn_code:
                // Repeats the first two checks of validateInput, so a code is requested only once
                // a bank and a card number are present.
                if (InputValidator.isBlank(bankView)) {
                    showToast("请选择银行卡");
                    return;
                }
                if (InputValidator.isBlank(bankNumInput)) {
                    showToast("请输入银行卡号");
                    return;
                }
                sendCode();
                break;
            /**
             * 同意协议
             */
            case R.id.check:
                if (agreed) {
                    // Each tap flips agreed and swaps the check image to match, so the image
                    // always shows the current state.
                    checkBox.setImageResource(R.mipmap.checkbox_uncheck);
                    agreed = false;
                } else {
                    checkBox.setImageResource(R.mipmap.checkbox_check);
                    agreed = true;
                }
                break;
            case R.id.wszfxy:
                Intent intentWebView = new Intent(context, WebViewActivity.class);
                intentWebView.putExtra("URL", "https://www.service.example/page/website/agreement/index_app?code=WSZFXY");
                startActivity(intentWebView);
                break;
            case R.id.btn_bind:
                // Submits only when every check in validateInput passes. Otherwise the toast from
                // the first failed check is shown.
                if (validateInput()) {
                    submitBindCard();
                }
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept so the anonymous callbacks can pass the activity to ToastUtil and to intents.
        context = this;
        setContentView(R.layout.account_activity_bank);

        // loadBankInfo runs last, so its callback finds usernameView already assigned.
        initViews();
        initListeners();
        loadBankInfo();
    }
}
