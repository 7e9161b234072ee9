/*
 * Lets the user confirm a purchase of the product passed in the "product" intent extra, and pays
 * for it. onCreate fills the summary fields and, when a product is present, asks the server for
 * the fee. sendCode asks for an SMS code and starts the button countdown once the server accepts.
 * invest checks the password, the code and the agreement box, then submitSubmit posts the order.
 * On success it opens InvestSuccActivity and closes this screen. Every request sends the current
 * session id as a JSESSIONID cookie.
 */
package com.evvirio.sjr.product;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;

import com.evvirio.sjr.R;
import com.evvirio.sjr.base.BaseActivity;
import com.evvirio.sjr.bean.Result;
import com.evvirio.sjr.bean.Title;
import com.evvirio.sjr.bean.gsonbean.HGBProduct;
import com.evvirio.sjr.binding.HgbPaymentBinding;
import com.evvirio.sjr.person.safe.DealResetActivity;
import com.evvirio.sjr.session.SessionManager;
import com.evvirio.sjr.util.Base64Codec;
import com.evvirio.sjr.util.CaptchaButtonHelper;
import com.evvirio.sjr.util.InputValidator;
import com.evvirio.sjr.util.ResultParser;
import com.evvirio.sjr.util.ToastUtil;
import com.evvirio.sjr.view.WebViewActivity;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Activity which provides the interface for user to pay for
 * the HGB product.
 */

public class HGBPaymentActivity extends BaseActivity {

    /**
     * Set in onCreate and used as the context for toasts and intents, including inside the HTTP
     * callbacks.
     */
    private Activity activity;
    private HgbPaymentBinding binding;
    private HGBProduct product;
    /**
     * Created in initView and bound to the captcha button; started only after the server accepts a
     * code request and stopped on back press.
     */
    private CaptchaButtonHelper countdown;
    /**
     * Starts false, is flipped only by CheckAgreement, and must be true before invest will submit.
     */
    private boolean agreed;

    // Start activity which allows user to view agreement.
    public void readAgreement(View view) {
        // WebViewActivity receives the agreement page address under the "URL" extra.
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("URL", "https://www.trade-portal.example/page/website/agreement/index_app?code=HGBRGXY");
        startActivity(intent);
    }

    // Start invest action.
    public void invest(View view) {
        // Checks run in a fixed order: password, then code, then agreement. Only the first failure
        // is toasted, and nothing is sent until all three pass.
        if (InputValidator.isBlank(binding.tradePasswordEdit)) {
            ToastUtil.showMessage(activity, "交易密码不能为空");
        } else if (InputValidator.isBlank(binding.captchaEdit)) {
            ToastUtil.showMessage(activity, "验证码不能为空");
        } else if(!agreed){
            ToastUtil.showMessage(activity, "请认真阅读协议");
        } else {
            submitInvest();
        }
    }

    public void CheckAgreement(View view){
        // The flag and the checkbox image are switched together so that the picture always matches
        // what invest checks.
        if(agreed){
            binding.checkImage.setImageResource(R.mipmap.checkbox_uncheck);
            agreed = false;
        }
        else {
            binding.checkImage.setImageResource(R.mipmap.checkbox_check);
            agreed = true;
        }
    }

    // Start sent captcha action.
    public void sendCode(View view) {
        sendVerifyCode();
    }

    // Start action that allows user to reset when forgot trading password.
    public void wjmm(View view) {
        navigateTo(DealResetActivity.class);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Stops the captcha countdown as the screen is left by back press.
        countdown.stop();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.product_activity_hgb_payment);
        activity = this;
        initView();
    }

    @Override
    protected void initView() {
        binding.setTitle(new Title("投资申请", this));
        // Must exist before sendCode is used, because the success callback calls start on it.
        countdown = new CaptchaButtonHelper(binding.btnCaptcha, this);

        // parse product
        product = (HGBProduct) getIntent().getSerializableExtra("product");
        if (product != null) {
            binding.productName.setText(product.getCPMC());
            binding.priceText.setText(product.getSYL() + "%");
            binding.investPeriodText.setText(product.getQX());
            binding.modeText.setText(product.getFXMS());
            binding.expectedReturnText.setText(product.getLocal_yqbx());
            binding.investAmountText.setText(product.getLocal_tzje());
        }

        // Html.fromHtml renders the font tag, so only the agreement title is coloured.
        binding.agreementText.setText(Html.fromHtml("已阅读<font color=\"#5eb2f8\">《产品认购协议》</font>且已理解上述内容，并承担相关风险"));

        // check service fee
        if (product != null) {
            loadServiceFee();
        }
    }

    /**
     * Load service fee, send a post request to the back-end, parse
     * the response and then update the UI.
     */

    protected void loadServiceFee() {
        // Sends the amount and code from the product and fills feeText with FID_QSFY from the
        // result object. A server failure shows a toast, a parse error is only printed, and a
        // network error leaves the fee unchanged with no message.
        RequestParams params = new RequestParams("https://www.trade-portal.example/app/jrzcjy/cpzx/getSxf");
        params.setHeader("Cookie", "JSESSIONID=" + SessionManager.getInstance().getSession().getSessionId());
        params.addBodyParameter("wtsl", product.getLocal_tzje());
        params.addBodyParameter("wtjg", "");
        params.addBodyParameter("gqdm", product.getGQDM());
        params.addBodyParameter("wtlb", "15");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Result r = ResultParser.parse(result);
                if (!r.isSuccess()) {
                    ToastUtil.showMessage(activity, "手续费获取失败");
                } else {
                    try {
                        JSONObject object = new JSONObject(r.getObject());
                        binding.feeText.setText(object.getString("FID_QSFY"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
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
     * Submit invest order to the back-end, parse the response
     * and update UI.
     */

    protected void submitInvest() {
        // Disables the button while the order is in flight so it can't be sent twice. The failure
        // and error callbacks restore the label and enable it again.
        binding.confirmButton.setText("正在提交...");
        binding.confirmButton.setEnabled(false);

        RequestParams params = new RequestParams("https://www.trade-portal.example/service/jrzcjy/cpzx/doTrade_app");
        params.setHeader("Cookie", "JSESSIONID=" + SessionManager.getInstance().getSession().getSessionId());
        // The trimmed password is Base64-encoded with the platform default charset before it is
        // sent.
        params.addBodyParameter("jymm", new String(Base64Codec.encode(binding.tradePasswordEdit.getText().toString().trim().getBytes())));
        params.addBodyParameter("gqdm", product.getGQDM());
        params.addBodyParameter("jyje", product.getLocal_tzje());
        params.addBodyParameter("keyid", "");
        params.addBodyParameter("phoneCaptcha", binding.captchaEdit.getText().toString().trim());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Result r = ResultParser.parse(result);
                if (!r.isSuccess()) {
                    binding.confirmButton.setText("确认");
                    binding.confirmButton.setEnabled(true);
                    // A rejected order shows the server's own message and leaves the form filled
                    // in so the user can retry.
                    ToastUtil.showMessage(activity, r.getMsg());
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("msg", "您的投资申请已成功，可在我的账户--我的回购宝--投资记录--申报记录中查看");
                    // The activity finishes after starting the success screen, so back from there
                    // doesn't return to this form.
                    navigateTo(InvestSuccActivity.class, bundle);
                    finish();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                binding.confirmButton.setText("确认");
                binding.confirmButton.setEnabled(true);
                Log.d("error", String.valueOf(ex.getMessage()));
                // After a network error the order may still have reached the server. The toast
                // therefore sends the user to the trade records rather than asking for a retry.
                ToastUtil.showMessage(activity, "网络异常，投资结果未知，请查看交易记录确认");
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
     * Send a verification code request to the back-end, update
     * UI according to the response.
     */

    protected void sendVerifyCode() {
        RequestParams params = new RequestParams("https://www.trade-portal.example/service/jrzcjy/cpzx/sendVcode");
        params.setHeader("Cookie", "JSESSIONID=" + SessionManager.getInstance().getSession().getSessionId());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Result r = ResultParser.parse(result);
                if (!r.isSuccess()) {
                    ToastUtil.showMessage(activity, r.getMsg());
                } else {
                    // The countdown starts as soon as the server accepts. If the phone field then
                    // fails to parse, only the confirmation toast is lost.
                    countdown.start();
                    try {
                        JSONObject object = new JSONObject(r.getObject());
                        ToastUtil.showMessage(activity, "已向" + object.getString("showPhone") + "发送验证码！");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Errors are only logged; the user gets no toast and the countdown does not start.
                Log.d("error", String.valueOf(ex.getMessage()));
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
