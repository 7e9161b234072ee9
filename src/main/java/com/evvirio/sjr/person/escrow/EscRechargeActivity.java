/*
 * Recharge screen for the escrow bank account. It loads the bound card, the balance and a
 * bank-password flag, sends an SMS code on request, validates the amount and passwords, and posts
 * the recharge. onCreate starts loadAccountInfo, whose reply fills the card views, is_yhpwd and
 * the accountInfo bundle. The confirm button runs checkInput, which stores je, yhmm, jymm and code
 * in fields, and only if it returns true does cz_sq send those fields together with accountInfo. A
 * successful sendMessage starts the countdown timer, and the back paths, a wrong trade password or
 * a successful submit stop it.
 */
package com.evvirio.sjr.person.escrow;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evvirio.sjr.R;
import com.evvirio.sjr.base.BaseActivity;
import com.evvirio.sjr.bean.Result;
import com.evvirio.sjr.session.SessionManager;
import com.evvirio.sjr.person.safe.DealResetActivity;
import com.evvirio.sjr.util.Base64Codec;
import com.evvirio.sjr.util.CaptchaButtonHelper;
import com.evvirio.sjr.util.ImageUtil;
import com.evvirio.sjr.util.InputValidator;
import com.evvirio.sjr.util.LoadingDialog;
import com.evvirio.sjr.util.NumberFormatUtil;
import com.evvirio.sjr.util.ResultParser;
import com.evvirio.sjr.util.ToastUtil;

import org.json.JSONObject;
import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 存管银行充值界面
 */
public class EscRechargeActivity extends BaseActivity implements OnClickListener {

    private Button confirm; // 确定
    private EditText czje; // 充值金额
    private EditText jymm_rech; // 交易密码
    private EditText r_code; // 验证码
    private Button rech_vcode; // 发送验证码
    private ImageView backButton; // 返回
    private TextView title; // 标题
    private TextView wjmm; // 忘记密码
    /**
     * Holds the account values from loadAccountInfo. cz_sq reads the zjzh, bz, yhdm and yhzh keys
     * from it.
     */
    private Bundle accountInfo = new Bundle();
    private RelativeLayout rl_bankpwd; // 银行密码布局
    private EditText yhmm_rech; // 银行密码编辑框
    private Context context;
    private TextView yhmc; // 银行名称
    private TextView kahao; // 卡号
    private TextView kyye; // 可用余额

    private boolean is_yhpwd = false;   //该变量用来判断是否需要输入银行卡密码

    private TextView chnword_re; // 中文金额
    private ImageView bank_icon; // 银行图标
    /**
     * je, jymm, code and yhmm are outputs of checkInput and inputs of cz_sq. checkInput resets
     * each to null before checking it, so a failed check can leave them partly filled. cz_sq is
     * only reached after a true return.
     */
    private String je; // 转账金额
    private String jymm; // 交易密码
    private String code; // 短信验证码
    private String yhmm;    //银行密码

    /**
     * Created in initListeners around rech_vcode. onBackPressed and the back button call stop on
     * it, so both depend on initListeners having run.
     */
    private CaptchaButtonHelper timer; // 计时器

    /**
     * Each request has its own dialog, so every callback dismisses only the one its request
     * opened.
     */
    private LoadingDialog aq_dialog; // 查询中的对话框
    private LoadingDialog cz_dialog; // 充值中的对话框
    private LoadingDialog fs_dialog; // 发送验证码中的对话框

    /**
     * 进行判空操作
     */
    private boolean checkInput() {
        // Stays false on every early return and is set true only in the innermost branch, after
        // the amount, the passwords and the code have all been read.
        boolean valid = false;
        je = null;
        if (!InputValidator.isNotEmpty(czje.getText().toString().trim())) {
            ToastUtil.showMessage(context, "请输入充值金额");
            czje.requestFocus();
        } else {
            String amountText = czje.getText().toString().trim();
            // Rejects more than two decimal places. For "12.345", split gives ["12","345"]; the
            // fraction has length 3, so the amount is rejected. "12." splits to ["12"] because
            // split drops the trailing empty part, so it passes this check.
            if (amountText.contains(".")) {
                String[] parts = amountText.split("\\.");
                if (parts.length == 2) {
                    String fraction = parts[1];
                    if (fraction.length() > 2) {
                        ToastUtil.showMessage(context, "充值金额小数点后面不能超过两位");
                        return valid;
                    }
                }
            }
            // A lone "." would make Double.valueOf throw, so it counts as 0 and fails the zero
            // check. The second Double.valueOf below is only reached when the text is not ".".
            double amount = ".".equals(amountText) ? 0 : Double.valueOf(amountText);
            if (amount == 0.0) {
                ToastUtil.showMessage(context, "充值金额不能为0");
                czje.requestFocus();
            } else if (Double.valueOf(amountText) > 99999999.99) {
                ToastUtil.showMessage(context, "充值金额不能超过亿元");
                czje.requestFocus();
            } else {
                je = amountText;
                czje.requestFocus();
                yhmm = null;
                // is_yhpwd comes from the account query in loadAccountInfo(). Until that answers it
                // stays false and no bank password is asked for.
                if (is_yhpwd){
                    String bankPwd = yhmm_rech.getText().toString().trim();
                    if (InputValidator.isEmpty(bankPwd)) {
                        ToastUtil.showMessage(context, "请输入银行密码");
                        yhmm_rech.requestFocus();
                        return valid;
                    } else {
                        // The bank password is Base64-encoded from its bytes in the platform
                        // default charset before it is stored for sending.
                        yhmm = new String(Base64Codec.encode(bankPwd.getBytes()));
                    }
                }
                jymm = null;
                // The trade password is checked before the SMS code. Each missing field shows its
                // own prompt and takes focus, so the user is sent to the first empty one.
                if (!InputValidator.isBlank(jymm_rech)) {
                    String tradePwd = jymm_rech.getText().toString().trim();
                    jymm = new String(Base64Codec.encode(tradePwd.getBytes()));
                    jymm_rech.requestFocus();
                    code = null;
                    if (!InputValidator.isBlank(r_code)) {
                        code = r_code.getText().toString().trim();
                        r_code.requestFocus();
                        valid = true;
                    } else {
                        ToastUtil.showMessage(context, "请输入验证码");
                        r_code.requestFocus();
                    }
                } else {
                    ToastUtil.showMessage(context, "请输入交易密码");
                    jymm_rech.requestFocus();
                }
            }
        }
        return valid;
    }

    /**
     * 账户基础信息查询
     **/
    private void loadAccountInfo() {
        // Loads the bound card, the available balance and the bank-password flag. It fills
        // accountInfo, whose zjzh, bz, yhdm and yhzh are read by cz_sq, so a submit before this
        // succeeds sends null for them.
        RequestParams params = new RequestParams("https://www.exchange-service.example/app/zjgl/index/transAccount/applySaveAndOutMoneyIndex");
        // Same session-cookie header as every request on this screen.
        params.setHeader("Cookie", "JSESSIONID=" + SessionManager.getInstance().getUser().getSessionId());
        aq_dialog = LoadingDialog.create(context, "正在加载...", true, true, null);
        aq_dialog.show();
        x.http().post(params, new CommonCallback<String>() {

            @Override
            public void onCancelled(CancelledException cex) {
                // Cancel, success and onFinished all dismiss aq_dialog. onFinished is also what
                // closes it after onError, which does not dismiss it itself.
                aq_dialog.dismiss();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast("请求失败,请检查网络是否可用");
            }

            @Override
            public void onFinished() {
                aq_dialog.dismiss();
            }

            @Override
            public void onSuccess(String json) {
                aq_dialog.dismiss();
                Result result = ResultParser.parse(json);
                if (!result.isSuccess()) {
                    ToastUtil.showMessage(context, result.getMsg());
                } else {
                    try {
                        // As in the bank list, these cases only toast. Neither "" nor "[]" is a
                        // JSON object, so the constructor below throws and the catch leaves the
                        // screen unfilled.
                        if (result.getObject().equals("")){
                            ToastUtil.showMessage(context, "无记录");
                        }else if (result.getObject().equals("[]")){
                            ToastUtil.showMessage(context, "无记录");
                        }
                        JSONObject jo = new JSONObject(result.getObject());
                        // Each section is read with getString and parsed into its own JSONObject.
                        // A missing section throws and skips everything after it, including the
                        // accountInfo entries.
                        JSONObject bankInfo = new JSONObject(jo.getString("bankInfoResult"));
                        JSONObject fundAccount = new JSONObject(jo.getString("zjzhResultBean"));
                        JSONObject flagResult = new JSONObject(jo.getString("yhmmxyFlagResult"));
                        String yhmmxyFlag = flagResult.getString("yhmmxyFlag1");
                        // Only the flag value "1" shows the bank-password row and makes checkInput
                        // require it. Any other value hides the row.
                        if ("1".equals(yhmmxyFlag)){
                            rl_bankpwd.setVisibility(View.VISIBLE);
                            is_yhpwd = true;
                        } else {
                            rl_bankpwd.setVisibility(View.GONE);
                            is_yhpwd = false;
                        }
                        // The bank code FID_YHDM selects both the logo in bank_icon and the name
                        // shown in yhmc.
                        ImageUtil.setBankLogo(context, bank_icon, yhmc, bankInfo.getString("FID_YHDM"));
                        // The card number is shown masked as received. The copy kept for the
                        // request below has its spaces removed.
                        ImageUtil.maskNumber(context, kahao, bankInfo.getString("FID_YHZH"));
                        // The available balance FID_KQZJ is shown with thousands separators, and
                        // the raw string is kept under kyye.
                        kyye.setText(NumberFormatUtil.formatWithThousandsFromString(fundAccount.getString("FID_KQZJ")));
                        accountInfo.putString("bz", bankInfo.getString("FID_BZ"));
                        accountInfo.putString("zjzh", bankInfo.getString("FID_ZJZH"));
                        accountInfo.putString("yhzh", bankInfo.getString("FID_YHZH").replace(" ", ""));
                        accountInfo.putString("yhdm", bankInfo.getString("FID_YHDM"));
                        accountInfo.putString("yhmc", bankInfo.getString("FID_YHDM"));
                        accountInfo.putString("kyye", fundAccount.getString("FID_KQZJ"));
                        accountInfo.putString("jgdm", "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 获取短信验证码
     */
    private void sendMessage() {
        RequestParams params = new RequestParams("https://www.exchange-service.example/app/zjgl/index/sendVcode");
        params.setHeader("Cookie", "JSESSIONID=" + SessionManager.getInstance().getUser().getSessionId());
        fs_dialog = LoadingDialog.create(context, "正在加载...", true, true, null);
        fs_dialog.show();
        x.http().post(params, new CommonCallback<String>() {

            @Override
            public void onCancelled(CancelledException cex) {
                fs_dialog.dismiss();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast("请求失败,请检查网络是否可用");
            }

            @Override
            public void onFinished() {
                fs_dialog.dismiss();
            }

            @Override
            public void onSuccess(String json) {
                fs_dialog.dismiss();
                Result result = ResultParser.parse(json);
                if (!result.isSuccess()) {
                    ToastUtil.showMessage(context, result.getMsg());
                } else {
                    // The countdown starts only when the server accepts the send, so a failed
                    // request leaves the button usable at once.
                    timer.start();
                    try {
                        JSONObject jo = new JSONObject(result.getObject());
                        // The timer is already running when this runs, so a reply without
                        // showPhone only loses the toast.
                        ToastUtil.showMessage(context, "已向" + jo.getString("showPhone") + "发送验证码！");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 充值申请
     */
    private void cz_sq() {
        RequestParams params = new RequestParams("https://www.exchange-service.example/app/zjgl/index/transAccount/applySaveMoneySubmit");
        params.setHeader("Cookie", "JSESSIONID=" + SessionManager.getInstance().getUser().getSessionId());
        // yhmm is null unless is_yhpwd was true when checkInput ran.
        params.addBodyParameter("yhmm", yhmm);
        params.addBodyParameter("zjzh", accountInfo.getString("zjzh"));
        params.addBodyParameter("bz", accountInfo.getString("bz"));
        params.addBodyParameter("yhdm", accountInfo.getString("yhdm"));
        params.addBodyParameter("yhzh", accountInfo.getString("yhzh"));
        // The amount is sent exactly as typed and trimmed, for example "12.5", and is not
        // reformatted.
        params.addBodyParameter("zzje", je);
        params.addBodyParameter("yzm", code);
        params.addBodyParameter("jymm", jymm);
        params.addBodyParameter("jgdm", "");
        cz_dialog = LoadingDialog.create(context, "正在加载...", true, true, null);
        cz_dialog.show();
        x.http().post(params, new CommonCallback<String>() {

            @Override
            public void onCancelled(CancelledException cex) {
                cz_dialog.dismiss();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast("请求失败,请检查网络是否可用");
                cz_dialog.dismiss();
            }

            @Override
            public void onFinished() {
                cz_dialog.dismiss();
            }

            @Override
            public void onSuccess(String json) {
                cz_dialog.dismiss();
                Result result = ResultParser.parse(json);
                if (!result.isSuccess()) {
                    // This is recognised only by the exact server message. The countdown is
                    // stopped and both the code and the trade password are cleared, so the user
                    // retypes them before submitting again.
                    if (result.getMsg().equals("交易密码有误")) {
                        timer.stop();
                        ToastUtil.showToast(context, "交易密码错误", Toast.LENGTH_LONG);
                        r_code.setText("");
                        jymm_rech.setText("");
                    } else {
                        // Any other failure shows the server's message and keeps the entered
                        // fields.
                        ToastUtil.showMessage(context, result.getMsg());
                    }
                } else {
                    // On success the timer is stopped before the screen closes.
                    ToastUtil.showMessage(context, "充值申请成功");
                    timer.stop();
                    finish();
                }
            }
        });
    }


    @Override
    protected void initViews() {
        title = (TextView) findViewById(R.id.title_old);
        title.setText(R.string.recharge);
        backButton = (ImageView) findViewById(R.id.back);
        backButton.setVisibility(View.VISIBLE);
        bank_icon = (ImageView) findViewById(R.id.bank_icon);
        chnword_re = (TextView) findViewById(R.id.chnword_re);
        // This is the text for an empty amount. The watcher below resets it to this value whenever
        // the field is emptied.
        chnword_re.setText("零元整");
        confirm = (Button) findViewById(R.id.rech_confirm);
        rech_vcode = (Button) findViewById(R.id.rech_vcode);
        czje = (EditText) findViewById(R.id.czje);
        jymm_rech = (EditText) findViewById(R.id.jymm_rech);
        r_code = (EditText) findViewById(R.id.r_code);
        yhmc = (TextView) findViewById(R.id.yhmc);
        kahao = (TextView) findViewById(R.id.kahao);
        kyye = (TextView) findViewById(R.id.kyye);
        wjmm = (TextView) findViewById(R.id.tv_wjmm);
        rl_bankpwd = (RelativeLayout) findViewById(R.id.rl_bankpwd);
        yhmm_rech = (EditText) findViewById(R.id.yhmm_rech);

    }

    @Override
    protected void initListeners() {
        backButton.setOnClickListener(this);
        confirm.setOnClickListener(this);
        rech_vcode.setOnClickListener(this);
        wjmm.setOnClickListener(this);
        // The helper is bound to rech_vcode and to this activity.
        timer = new CaptchaButtonHelper(rech_vcode, this);
        czje.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String st = czje.getText().toString().trim();
                if (!InputValidator.isNotEmpty(st)) {
                    chnword_re.setText("零元整");
                } else {
                    if (st.contains(".")) {
                        // ss includes the dot. "12.345" gives ".345", with length 4 over 3, so the
                        // last character is dropped to "12.34". setText fires this watcher again,
                        // and ".34" then passes. setSelection keeps the cursor at the end.
                        String ss = st.substring(st.indexOf("."), st.length());
                        if (ss.length() > 3) {
                            czje.setText(st.substring(0, st.length() - 1));
                            czje.setSelection(czje.getText().toString().length());
                        } else {
                            double cze = ".".equals(st) ? 0 : Double.valueOf(st);
                            // Values inside the bound clear chnword_re. A larger value such as
                            // 123456789 is replaced with "99999999.99". The watcher then fires
                            // again, sees exactly the bound and skips the replace, so it does not
                            // loop.
                            if (cze < 99999999.99 && cze > -99999999.99) {
                                chnword_re.setText("");
                            } else if (cze != 99999999.99) {
                                czje.setText("99999999.99");
                                chnword_re.setText("");
                            }
                        }
                    } else {
                        // Without a dot the same bound check and clamp apply to the whole number.
                        double cze = Double.valueOf(st);
                        if (cze < 99999999.99 && cze > -99999999.99) {
                            chnword_re.setText("");
                        } else if (cze != 99999999.99) {
                            czje.setText("99999999.99");
                            chnword_re.setText("");
                        }
                    }
                }
            }
        });
    }

    /**
     * 校验输入后提交充值申请
     */
    public void submitRecharge() {
        // cz_sq is only reached when every field has passed and has been stored.
        if (checkInput()) {
            cz_sq();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // context must be set before loadAccountInfo(), which builds its loading dialog with it.
        context = this;
        setContentView(R.layout.activity_escrecharge);
        // Runs before initViews. Its callback uses views that initViews assigns later in this same
        // onCreate, so it relies on the reply arriving after onCreate has returned.
        loadAccountInfo();
        initViews();
        initListeners();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Stops the countdown when the system back key closes the screen, in the same way as the
        // back button.
        timer.stop();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_wjmm:
                // Opens the trade-password reset screen without closing this one.
                navigateTo(DealResetActivity.class);
                break;
            case R.id.rech_vcode:
                sendMessage();
                break;
            case R.id.rech_confirm:
                submitRecharge();
                break;
            case R.id.back:
                // The countdown is stopped before the activity finishes.
                timer.stop();
                finish();
                break;
        }
    }

}
