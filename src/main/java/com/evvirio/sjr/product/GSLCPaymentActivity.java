/*
 * Runs an investment application for the product passed in the intent. It shows the product's
 * fields, fetches a fee for the amount, lets the user request an SMS code and submits the trade.
 * Every request sends the current user's session id as a JSESSIONID cookie and reads the reply
 * through ResultParser. Submitting needs a trade password, a code and the agreement box ticked,
 * which the agreed field tracks. While a submission runs the confirm button is disabled; on
 * success InvestSuccActivity opens with a message and this screen closes.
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
import com.evvirio.sjr.bean.gsonbean.GSLCProductNew;
import com.evvirio.sjr.binding.GslcPaymentBinding;
import com.evvirio.sjr.person.safe.DealResetActivity;
import com.evvirio.sjr.session.SessionManager;
import com.evvirio.sjr.util.Base64Codec;
import com.evvirio.sjr.util.CaptchaButtonHelper;
import com.evvirio.sjr.util.InputValidator;
import com.evvirio.sjr.util.NumberFormatUtil;
import com.evvirio.sjr.util.ResultParser;
import com.evvirio.sjr.util.ToastUtil;
import com.evvirio.sjr.view.WebViewActivity;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class GSLCPaymentActivity extends BaseActivity {

    private GslcPaymentBinding binding;
    private GSLCProductNew product;
    private Activity activity;
    private CaptchaButtonHelper codeCountDown;

    /**
     * Toggles agreed and swaps the checkbox image to match; invest refuses to submit while agreed
     * is false.
     */
    public void CheckAgreement(View v){
        if(agreed){
            binding.ivCheck.setImageResource(R.mipmap.checkbox_uncheck);
            agreed = false;
        }else{
            binding.ivCheck.setImageResource(R.mipmap.checkbox_check);
            agreed = true;
        }
    }
    @Override
    protected void initView() {
        binding.setTitle(new Title("投资申请", this));

        codeCountDown = new CaptchaButtonHelper(this.binding.btnYzm, this);
        product = (GSLCProductNew) getIntent().getSerializableExtra("product");
        if(product!=null) {
            binding.tvCpmc.setText(product.getGQQC());
            // PMLL is multiplied by 100 before formatting, so 0.085 shows as 8.5 with two decimals
            // and a percent sign.
            binding.tvJg.setText(NumberFormatUtil.formatTwoDecimals(product.getPMLL() * 100) + "%");
            binding.tvTzqx.setText(product.getTZQX() + "");
            binding.tvSyfs.setText(product.getFXMS());
            binding.tvYqbx.setText(product.getLocal_yqbx());
            binding.tvTzje.setText(product.getLocal_tzje());

        }
        // Html.fromHtml turns the font tag into coloured text, so the agreement title stands out
        // inside the sentence.
        binding.tvXy.setText(Html.fromHtml("已阅读<font color=\"#5eb2f8\">《产品认购协议》</font>且已理解上述内容，并承担相关风险"));

        loadFee();
    }

    /**
     * 请求手续费
     */
    protected void loadFee() {

        // Posts the product code and investment amount. On success the reply object is parsed as
        // JSON and its FID_QSFY string is shown as the fee.
        String url = "https://www.finance-app.example/app/jrzcjy/cpzx/getSxf";
        RequestParams params = new RequestParams(url);

        params.setHeader("Cookie", "JSESSIONID=" + SessionManager.getInstance().getUser().getSessionId());
        params.addBodyParameter("wtsl", product.getLocal_tzje());
        params.addBodyParameter("wtjg", "");
        params.addBodyParameter("gqdm", product.getGQDM());
        params.addBodyParameter("wtlb", "15");

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Result result = ResultParser.parse(s);
                // A failed reply only shows a toast and leaves the fee text unchanged.
                if (!result.isSuccess()) {
                    ToastUtil.showMessage(activity, "手续费获取失败");
                    return;
                }

                try {
                    JSONObject json = new JSONObject(result.getObject());
                    binding.tvSxf.setText(json.getString("FID_QSFY"));

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // Network errors are not handled here, so the fee text is not updated.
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


    /**
     * The confirm button is disabled before posting, so repeated taps can't send a second trade
     * while one is pending. The failure reply and the error callback both restore it.
     */
    protected void submitInvest() {
        binding.btnQr.setText("正在提交...");
        binding.btnQr.setEnabled(false);

        String url = "https://www.finance-app.example/service/jrzcjy/cpzx/doTrade_app";
        RequestParams params = new RequestParams(url);

        params.setHeader("Cookie", "JSESSIONID=" + SessionManager.getInstance().getUser().getSessionId());
        // The trimmed trade password is turned into bytes in the platform default charset and
        // passed through Base64Codec.encode before sending.
        params.addBodyParameter("jymm", new String(Base64Codec.encode(binding.etJymm.getText().toString().trim().getBytes())));
        params.addBodyParameter("gqdm", product.getGQDM());
        params.addBodyParameter("jyje", product.getLocal_tzje());
        params.addBodyParameter("keyid", "");
        params.addBodyParameter("phoneCaptcha", binding.etYzm.getText().toString().trim());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Result result = ResultParser.parse(s);
                if (!result.isSuccess()) {
                    binding.btnQr.setText("确认");
                    binding.btnQr.setEnabled(true);
                    ToastUtil.showMessage(activity, result.getMsg());
                    return;
                }

                Bundle b = new Bundle();
                b.putString("msg", "您的投资申请已成功，可在我的账户--我的理财--投资记录--申报记录中查看");
                // Finishing right after starting InvestSuccActivity means back from there does not
                // return to this form.
                navigateTo(InvestSuccActivity.class, b);
                finish();
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                binding.btnQr.setText("确认");
                binding.btnQr.setEnabled(true);
                Log.d("error", String.valueOf(throwable.getMessage()));
                // After a network error the request may still have reached the server. So the
                // toast sends the user to the trade records instead of reporting a failure.
                ToastUtil.showMessage(activity, "网络异常，投资结果未知，请查看交易记录确认");
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    /**
     * 请求验证码
     */
    protected void requestVerifyCode() {

        // Sends only the session cookie. On success the reply's showPhone field is quoted in the
        // toast.
        String url = "https://www.finance-app.example/service/jrzcjy/cpzx/sendVcode";
        RequestParams params = new RequestParams(url);

        params.setHeader("Cookie", "JSESSIONID=" + SessionManager.getInstance().getUser().getSessionId());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Result result = ResultParser.parse(s);
                if (!result.isSuccess()) {
                    ToastUtil.showMessage(activity, result.getMsg());
                    return;
                }

                // The countdown starts as soon as the server accepts, before the JSON is parsed,
                // so a parse failure still leaves it running.
                codeCountDown.start();
                try {
                    JSONObject json = new JSONObject(result.getObject());
                    ToastUtil.showMessage(activity, "已向" + json.getString("showPhone") + "发送验证码！");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                Log.d("error", String.valueOf(throwable.getMessage()));
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Starts false, so the user must tap the checkbox once before invest will submit.
     */
    private boolean agreed = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.product_activity_gslc_payment);
        activity = this;
        initView();
    }


    /**
     * Checks the password, then the code, then the agreement, and reports only the first failing
     * check; submitInvest runs only when all three pass.
     */
    public void invest(View view) {
        if (InputValidator.isBlank(binding.etJymm)) {
            ToastUtil.showMessage(activity, "交易密码不能为空");
        }else if (InputValidator.isBlank(binding.etYzm)) {
            ToastUtil.showMessage(activity, "验证码不能为空");
        }else if (!agreed) {
            ToastUtil.showMessage(activity, "请认真阅读协议");
        }
        else {
            submitInvest();
        }
    }


    public void readAgreement(View view) {
        //读协议
        Intent intent=new Intent(activity, WebViewActivity.class);

        // The product code is appended to the address, so the page requested depends on the
        // product.
        intent.putExtra("URL", "https://www.finance-app.example/page/website/agreement/index_app?code=RGXY" + product.getGQDM());
        startActivity(intent);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Stops the code countdown when the user leaves with back.
        codeCountDown.stop();
    }


    public void sendCode(View view) {
        requestVerifyCode();
    }

    public void wjmm(View view) {
        navigateTo(DealResetActivity.class);
    }
}
