/*
 * Shows a transfer application for a product taken from the launching Intent, fills the display
 * fields from it, and asks the server for the fee on that transfer. onCreate binds the layout and
 * stores the activity before initView reads the "product" extra, and initView calls loadFee only
 * when that extra is present. The user toggles agreement with CheckAgreement and then taps invest,
 * which checks the password field and the agreed flag before submitTrade posts the order. A
 * successful trade opens TransferSuccActivity and closes this screen. Both requests send the
 * session id from SessionManager as the JSESSIONID cookie.
 */
package com.evvirio.sjr.person.product;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.evvirio.sjr.R;
import com.evvirio.sjr.base.BaseActivity;
import com.evvirio.sjr.bean.Result;
import com.evvirio.sjr.bean.Title;
import com.evvirio.sjr.bean.gsonbean.MyProduct;
import com.evvirio.sjr.binding.MyproPaymentBinding;
import com.evvirio.sjr.session.SessionManager;
import com.evvirio.sjr.util.Base64Codec;
import com.evvirio.sjr.util.InputValidator;
import com.evvirio.sjr.util.NumberFormatUtil;
import com.evvirio.sjr.util.ResultParser;
import com.evvirio.sjr.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ProductTransferActivity2 extends BaseActivity {

    private MyproPaymentBinding binding;
    private MyProduct product;
    /**
     * Starts false, so invest refuses to submit until CheckAgreement has been tapped an odd number
     * of times.
     */
    private boolean agreed;

    /**
     * Set in onCreate and used as the toast context inside the request callbacks, where this would
     * refer to the callback object.
     */
    private Activity activity;

    /**
     * Flips agreed and swaps the checkbox image to match, so the image and the flag always change
     * together; the View parameter lets a layout click attribute call it.
     */
    public void CheckAgreement(View view) {
        if (agreed) {
            binding.checkImage.setImageResource(R.mipmap.checkbox_uncheck);
            agreed = false;
        } else {
            binding.checkImage.setImageResource(R.mipmap.checkbox_check);
            agreed = true;
        }
    }

    @Override
    protected void initView() {

        binding.setTitle(new Title("转让申请", this));

        // When the extra is missing, product stays null, the fields keep their layout text and no
        // fee request is made.
        product = (MyProduct) this.getIntent().getSerializableExtra("product");

        if (product != null) {
            binding.cpNameText.setText(product.getXmmc());
            binding.lockPeriodText.setText(NumberFormatUtil.formatWithThousandsFromString(product.getLocal_zrbj()));
            binding.payAmountText.setText(NumberFormatUtil.formatWithThousandsFromString(product.getLocal_zrjg()));
            // Remaining amount is getKmcsl minus getLocal_zrbj, both parsed as doubles; for
            // example 1500 and 500 give 1000 before formatting with separators. A non-numeric
            // string throws NumberFormatException here.
            binding.remainingRateText.setText(NumberFormatUtil.formatWithThousands(Double.parseDouble(product.getKmcsl()) - Double.parseDouble(product.getLocal_zrbj())));

            loadFee();
        }
    }

    /**
     * 加载手续费
     */
    protected void loadFee() {
        // Price per unit is getLocal_zrjg / (getLocal_zrbj / getFxj), and count is getLocal_zrbj /
        // getFxj, both to two decimals. For example, 1000, 500 and 2 give a price of 4.00 and a
        // count of 250.00. A zero divisor yields Infinity or NaN before formatting.
        String priceStr = NumberFormatUtil.formatTwoDecimals(Double.parseDouble(product.getLocal_zrjg()) / (Double.parseDouble(product.getLocal_zrbj()) / Double.parseDouble(product.getFxj())));
        String count = NumberFormatUtil.formatTwoDecimals(Double.parseDouble(product.getLocal_zrbj()) / Double.parseDouble(product.getFxj()));
        RequestParams params = new RequestParams("https://www.exchange-app.example/app/jrzcjy/cpzx/getSxf");
        params.setHeader("Cookie", "JSESSIONID=" + SessionManager.getInstance().getUser().getSessionId());
        params.addBodyParameter("wtlb", "02");
        params.addBodyParameter("wtsl", count);
        params.addBodyParameter("wtjg", priceStr);
        params.addBodyParameter("gqdm", product.getGqdm());

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String s) {

                // On success the fee is the FID_QSFY field of the result object's JSON; malformed
                // JSON or a missing key is only logged, leaving the fee text unchanged.
                Result result = ResultParser.parse(s);
                if (result.isSuccess()) {
                    try {
                        JSONObject jsonObj = new JSONObject(result.getObject());
                        String fid_qfsy = jsonObj.getString("FID_QSFY");

                        binding.feeText.setText(fid_qfsy);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Server-side failure replaces the fee with a failure message, while a network
                    // error in onError leaves the fee text as it was.
                    binding.feeText.setText("获取失败");
                }
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }

        });
    }

    /**
     * 交易
     */
    protected void submitTrade() {

        RequestParams params = new RequestParams("https://www.exchange-app.example/app/jrzcjy/cpzr/wyzrdoTrade");
        params.setHeader("Cookie", "JSESSIONID=" + SessionManager.getInstance().getUser().getSessionId());
        // The trimmed password text is converted with the platform default charset and sent as
        // Base64 text.
        params.addBodyParameter("jymm", new String(Base64Codec.encode(binding.passwordEdit.getText().toString().trim().getBytes())));
        params.addBodyParameter("gqdm", product.getGqdm());
        params.addBodyParameter("wtsl", product.getLocal_zrbj());
        // The back time has every hyphen removed, so a value shaped like YYYY-MM-DD is sent as
        // YYYYMMDD.
        params.addBodyParameter("ddyxrq", product.getBacktime().replace("-", ""));
        params.addBodyParameter("wtje", product.getLocal_zrjg());

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String s) {

                Result result = ResultParser.parse(s);
                if (result.isSuccess()) {

                    // Finishing after navigation keeps the back button from returning to the
                    // filled-in form.
                    navigateTo(TransferSuccActivity.class);
                    finish();

                } else {
                    ToastUtil.showMessage(activity, result.getMsg());
                }
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                // A network error does not tell whether the order reached the server, so the
                // message says the trade result is unknown and should be checked later.
                ToastUtil.showMessage(activity, "网络异常，交易结果未知，请稍后查询");
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Checks run in order: a blank password is reported first, then missing agreement, and only
     * when both pass is submitTrade called.
     */
    public void invest(View view) {

        if (InputValidator.isBlank(binding.passwordEdit)) {
            ToastUtil.showMessage(activity, "交易密码不能为空");
        } else if (!agreed) {
            ToastUtil.showMessage(activity, "请认真阅读协议");
        } else {
            submitTrade();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.product_activity_mypro_payment);

        activity = this;

        // Runs after binding is assigned, because initView writes to the bound views immediately.
        initView();
    }
}
