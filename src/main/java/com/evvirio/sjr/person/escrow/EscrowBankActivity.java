/*
 * Lets the logged-in user bind a bank card to their escrow account. onCreate finds the views,
 * reads a "bank" extra to choose which rows are shown, and asks the server for the user's profile.
 * If the profile's FID_ZJBH is empty, the user is sent to IdentityActivity and this screen closes.
 * A later bank choice arrives through onActivityResult and applies the same layout switch. The
 * code button posts a send-code request and starts a countdown; the bind button runs checkInput
 * and posts the bind request only when checkInput passes.
 */
package com.evvirio.sjr.person.escrow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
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
import com.evvirio.sjr.bean.MessageEvent;
import com.evvirio.sjr.bean.Result;
import com.evvirio.sjr.person.safe.IdentityActivity;
import com.evvirio.sjr.session.SessionManager;
import com.evvirio.sjr.util.Base64Codec;
import com.evvirio.sjr.util.CaptchaButtonHelper;
import com.evvirio.sjr.util.InputValidator;
import com.evvirio.sjr.util.ResultParser;
import com.evvirio.sjr.util.ToastUtil;
import com.evvirio.sjr.view.WebViewActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class EscrowBankActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Holds the activity itself so the anonymous HTTP callbacks can hand it to ToastUtil.
     */
    private Context context;
    private TextView titleView;
    private ImageView backView;

    private RelativeLayout bankRow;
    private TextView usernameView;
    private EditText bankNumView, codeView, bankPwdView, tradePwdView;

    private TextView bankNameView;
    private Button bindButton, codeButton;

    /**
     * Gates the bank password check in checkInput; while it is false, encryptedBankPwd stays null
     * after each check.
     */
    private boolean bankPwdRequired = false;
    /**
     * The chosen bank, from the launching intent or the picker result; its FID_YHDM code picks the
     * layout and is sent as yhdm.
     */
    private Bank bank;
    /**
     * Base64-encoded passwords written by checkInput; bindBankCard reads encryptedTradePwd right
     * after checkInput returns true.
     */
    private String encryptedBankPwd, encryptedTradePwd;
    /**
     * Shown only for the ZSYH code, in place of the form rows that the JTYH code shows.
     */
    private TextView bankHintLayout;
    private View tradePwdRow, remBtnLayout, codeRow;
    //状态
    private boolean agreed;
    private ImageView checkImage;
    private TextView agreementText;

    /**
     * Wraps codeButton; it is started only after a successful send-code response and stopped in
     * onBackPressed.
     */
    private CaptchaButtonHelper codeTimer;
    /**
     * Filled from FID_SQH in a successful bind response.
     */
    private String sequenceNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.escrow_activity_bank);
        initViews();
        initData();
        loadUserName();
    }

    /**
     * Looks up every view and builds codeTimer around codeButton; any field used later is null
     * until this has run.
     */
    protected void initViews() {
        titleView = (TextView) findViewById(R.id.title_old);
        titleView.setText("绑定银行卡");
        backView = (ImageView) findViewById(R.id.back);
        backView.setVisibility(View.VISIBLE);
        usernameView = (TextView) findViewById(R.id.tv_username);
        bankRow = (RelativeLayout) findViewById(R.id.rl_bank);
        tradePwdRow = findViewById(R.id.rl_jymm);
        remBtnLayout = findViewById(R.id.rem_btn_layout);
        codeRow = findViewById(R.id.v_yzm);
        bankNameView = (TextView) findViewById(R.id.tv_bank);
        bankNumView = (EditText) findViewById(R.id.et_bank_num);
        bindButton = (Button) findViewById(R.id.btn_bind);
        codeView = (EditText) findViewById(R.id.et_code);
        bankPwdView = (EditText) findViewById(R.id.et_bank_pwd);
        tradePwdView = (EditText) findViewById(R.id.et_bank_jymm);
        codeButton = (Button) findViewById(R.id.btn_code);
        codeTimer = new CaptchaButtonHelper(codeButton, this);
        checkImage = (ImageView) findViewById(R.id.check);//状态
        agreementText = (TextView) findViewById(R.id.sfcgxy);//文本
        bankHintLayout = (TextView) findViewById(R.id.rl_zsyh);//招商银行布局
        // fromHtml turns the two font tags into colored spans, so the agreement title shows in
        // blue after the black lead-in.
        agreementText.setText(Html.fromHtml("<font color=\"#000000\">我已阅读并同意</font>" +
                "<font color=\"#5eb2f8\">《客户交易结算资金第三方存管协议》</font>"));
    }

    /**
     * Only the back, bank-name, bind and code views are registered with this listener here.
     */
    protected void initData() {
        backView.setOnClickListener(this);//返回
        bankNameView.setOnClickListener(this);
        bindButton.setOnClickListener(this);//交通银行绑定银行卡按钮
        codeButton.setOnClickListener(this);//获取验证码按钮

        //获取上一个页面传来的值
        bank = (Bank) getIntent().getSerializableExtra("bank");
        // A missing extra, or a code other than JTYH or ZSYH, leaves every row at the visibility
        // set in the layout.
        if (bank != null) {
            //交通银行
            if ("JTYH".equals(bank.getFID_YHDM())) {
                bankHintLayout.setVisibility(View.GONE);
                tradePwdRow.setVisibility(View.VISIBLE);//交易密码
                remBtnLayout.setVisibility(View.VISIBLE);
                bindButton.setVisibility(View.VISIBLE);
                codeRow.setVisibility(View.VISIBLE);//验证码
                bankNameView.setText("交通银行");
            }
            //招商银行
            if ("ZSYH".equals(bank.getFID_YHDM())) {
                bankNameView.setText("招商银行");
                tradePwdRow.setVisibility(View.GONE);
                remBtnLayout.setVisibility(View.GONE);
                bindButton.setVisibility(View.GONE);
                codeRow.setVisibility(View.GONE);
                bankHintLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            switch (requestCode) {//选择银行
                case 600:
                    bank = (Bank) data.getSerializableExtra("bank");
                    if (bank != null) {
                        //交通银行
                        if ("JTYH".equals(bank.getFID_YHDM())) {
                            bankHintLayout.setVisibility(View.GONE);
                            tradePwdRow.setVisibility(View.VISIBLE);//交易密码
                            remBtnLayout.setVisibility(View.VISIBLE);
                            bindButton.setVisibility(View.VISIBLE);
                            codeRow.setVisibility(View.VISIBLE);//验证码
                            bankNameView.setText("交通银行");
                        }
                        //招商银行
                        if ("ZSYH".equals(bank.getFID_YHDM())) {
                            bankNameView.setText("招商银行");
                            tradePwdRow.setVisibility(View.GONE);
                            remBtnLayout.setVisibility(View.GONE);
                            bindButton.setVisibility(View.GONE);
                            codeRow.setVisibility(View.GONE);
                            bankHintLayout.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
            }
        }
    }


    @Override
    public void onBackPressed() {
        codeTimer.stop();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_bind://绑卡
                // bindBankCard sends encryptedTradePwd, which checkInput sets just before it
                // returns true, so the bind request must stay behind this check.
                if (checkInput()) {
                    bindBankCard();
                }
                break;
            case R.id.btn_code://获取验证码
                sendCode();
                break;
            case R.id.sfcgxy://客户交易结算资金第三方存管协议
                // Opens the agreement page in WebViewActivity, passing the address in the "URL"
                // extra.
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("URL", "https://www.trading-platform.example/page/website/agreement/index_app?code=SFCGXY");
                startActivity(intent);
                break;
            case R.id.check:
                // The flag and the checkbox image change together, so the icon always matches
                // agreed.
                if (agreed) {
                    checkImage.setImageResource(R.mipmap.checkbox_uncheck);
                    agreed = false;
                } else {
                    checkImage.setImageResource(R.mipmap.checkbox_check);
                    agreed = true;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in order: bank name, trade password, then the bank password only if
     * bankPwdRequired, then the agreement. The first failure shows a message and returns false.
     * True is returned only after the encoded fields are set.
     */
    private boolean checkInput() {
        // A blank trade password is reported before the agreement is checked, so a user with an
        // empty form sees the password message first.
        if (InputValidator.isBlank(bankNameView)) {
            showToast("请选择银行卡");
        } else if (InputValidator.isBlank(tradePwdView)) {
            showToast("请输入交易密码");
        } else {
            // Cleared on each run, so a value from an earlier attempt does not survive when the
            // bank password is not required.
            encryptedBankPwd = null;
            if (bankPwdRequired) {
                // The trimmed text is what gets encoded, so "  1234 " is sent as the encoding of
                // "1234".
                String bankPwdString = bankPwdView.getText().toString().trim();
                if (InputValidator.isBlank(bankPwdView)) {
                    ToastUtil.showMessage(context, "请输入银行密码");
                    bankPwdView.requestFocus();
                    return false;
                }
                // getBytes uses the platform default charset before Base64Codec encodes the bytes.
                encryptedBankPwd = new String(Base64Codec.encode(bankPwdString.getBytes()));
            }
            if (!agreed) {
                showToast("请认真阅读协议");
                return false;
            }
            // Unlike the bank password, the trade password is encoded without trimming, so leading
            // and trailing spaces are kept.
            encryptedTradePwd = new String(Base64Codec.encode(tradePwdView.getText().toString().getBytes()));
            return true;
        }
        return false;
    }

    //加载用户名
    private void loadUserName() {
        // The server answers with a JSON object in result.getObject() that holds FID_ZJBH and
        // KHXM.
        RequestParams params = new RequestParams("https://www.trading-platform.example/app/wdzh/account/updateUserInfo");
        // Each request in this screen sends the stored session id as a JSESSIONID cookie so the
        // server can tell which user is calling.
        params.setHeader("Cookie", "JSESSIONID=" + SessionManager.getInstance().getUser().getSessionId());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Result result = ResultParser.parse(s);
                if (!result.isSuccess()) {
                    ToastUtil.showMessage(context, result.getMsg());
                } else {
                    try {
                        JSONObject object = new JSONObject(result.getObject());
                        // An empty FID_ZJBH sends the user to IdentityActivity with a message and
                        // closes this screen. Otherwise KHXM fills the name row.
                        if (InputValidator.isEmpty(object.getString("FID_ZJBH"))) {
                            navigateTo(IdentityActivity.class);
                            ToastUtil.showMessage(context, "未实名认证无法绑卡，请先实名认证");
                            finish();
                        } else {
                            usernameView.setText(object.getString("KHXM"));
                        }
                    } catch (Exception e) {
                        // A missing key or bad JSON is only logged, which leaves the name row
                        // unchanged and the screen open.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {
            }

            @Override
            public void onFinished() {
            }
        });
    }


    private void bindBankCard() {
        RequestParams params = new RequestParams("https://www.trading-platform.example/app/wdzh/wdyhk/sfcg/bindCard/bindBankCardSubmit");
        // Appending "" turns a null bank code into the text "null" instead of throwing.
        params.addBodyParameter("yhdm", bank.getFID_YHDM() + "");
        // yhzh and yhmm are sent as empty strings, and encryptedBankPwd is not sent.
        params.addBodyParameter("yhzh", "");

        params.addBodyParameter("yhmm", "");

        params.addBodyParameter("jymm", encryptedTradePwd);
        // The code is trimmed, so stray spaces typed around it do not change the request.
        params.addBodyParameter("yzm", codeView.getText().toString().trim());

        params.setHeader("Cookie", "JSESSIONID=" + SessionManager.getInstance().getUser().getSessionId());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Result result = ResultParser.parse(s);
                if (!result.isSuccess()) {
                    ToastUtil.showMessage(context, result.getMsg());
                } else {
                    try {
                        // The toast is shown before the response is parsed. If FID_SQH is missing,
                        // the JSONException is logged, no event is posted and the screen stays
                        // open even though the success message already appeared.
                        ToastUtil.showToast(context, "绑卡申请成功，正在审核，请稍等...", Toast.LENGTH_LONG);
                        JSONObject object = new JSONObject(result.getObject());
                        sequenceNo = object.getString("FID_SQH");
                        // The BDYHK event lets subscribers elsewhere react to the new binding
                        // before this screen finishes.
                        EventBus.getDefault().post(new MessageEvent(MessageEvent.BDYHK));
                        finish();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                // Any transport failure shows the same network hint, whatever the cause.
                ToastUtil.showMessage(context, "请检查网络");
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {
            }

            @Override
            public void onFinished() {
            }
        });
    }


    private void sendCode() {
        RequestParams params = new RequestParams("https://www.trading-platform.example/service/wdzh/wdyhk/bank/sendVcode");
        // The code goes to the mobile number stored in the session user, and moneyType is fixed to
        // "bingCard".
        params.addBodyParameter("mobile", SessionManager.getInstance().getUser().getMobilePhone());
        params.addBodyParameter("type", "");
        params.addBodyParameter("moneyType", "bingCard");
        params.setHeader("Cookie", "JSESSIONID=" + SessionManager.getInstance().getUser().getSessionId());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Result result = ResultParser.parse(s);
                if (!result.isSuccess()) {
                    ToastUtil.showMessage(context, result.getMsg());
                } else {
                    try {
                        // The countdown starts as soon as the server reports success, before
                        // showPhone is read, so a missing showPhone still leaves the button
                        // counting down but skips the sent message.
                        codeTimer.start();
                        JSONObject object = new JSONObject(result.getObject());
                        String phoneNum = object.getString("showPhone");
                        ToastUtil.showMessage(context, "已向" + phoneNum + "发送验证码！");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {
            }

            @Override
            public void onFinished() {
            }
        });
    }
}
