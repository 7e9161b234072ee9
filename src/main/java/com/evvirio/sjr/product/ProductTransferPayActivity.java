/*
 * Confirms the purchase of a transfer listing passed in the "product" extra. initView shows the
 * listing's terms. The user has to enter a trade password and tick the agreement checkbox, which
 * is tracked in agreementChecked and starts out false. tranfer checks both and then calls
 * submitTransfer, which posts the trade with the session cookie. On success it opens
 * InvestSuccActivity and finishes this screen; otherwise the server's message is shown.
 */
package com.evvirio.sjr.product;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.evvirio.sjr.R;
import com.evvirio.sjr.base.BaseActivity;
import com.evvirio.sjr.bean.Result;
import com.evvirio.sjr.bean.Title;
import com.evvirio.sjr.bean.gsonbean.ProductTransfer;
import com.evvirio.sjr.binding.TransferPayActivityBinding;
import com.evvirio.sjr.session.SessionManager;
import com.evvirio.sjr.util.Base64Codec;
import com.evvirio.sjr.util.InputValidator;
import com.evvirio.sjr.util.NumberFormatUtil;
import com.evvirio.sjr.util.ResultParser;
import com.evvirio.sjr.util.ToastUtil;
import com.evvirio.sjr.view.WebViewActivity;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ProductTransferPayActivity extends BaseActivity {
    private Activity activity;
    private TransferPayActivityBinding binding;
    private ProductTransfer product;
    private boolean agreementChecked;

    /**
     * Flips the flag and swaps the checkbox image in the same step, so the image always matches
     * what tranfer checks.
     */
    public void CheckAgreement(View v) {
        if (agreementChecked) {
            binding.check.setImageResource(R.mipmap.checkbox_uncheck);
            agreementChecked = false;
        } else {
            binding.check.setImageResource(R.mipmap.checkbox_check);
            agreementChecked = true;
        }
    }

    @Override
    protected void initView() {
        binding.setTitle(new Title("投资申请", this));

        this.product = (ProductTransfer) getIntent().getSerializableExtra("product");
        binding.tvCpmc.setText(product.getFID_GQLBMC() + "(" + product.getFID_GQDM() + ")");
        binding.dqrq.setText(product.getFID_DQRQ());
        binding.tzqx.setText(product.getFID_SYTS());
        binding.syl.setText(product.getFID_SYL() + "%");
        binding.syfs.setText(product.getFID_FXLB());
        binding.tzje.setText(NumberFormatUtil.formatWithThousandsFromString(product.getFID_CJJE()) + "元");
    }

    protected void submitTransfer() {
        RequestParams params = new RequestParams("https://www.exchange.example/service/jrzcjy/cpzr/CpzrInvestment_app");
        params.setHeader("Cookie", "JSESSIONID=" + SessionManager.getInstance().getUser().getSessionId());
        // The trade password is the only value the user supplies. The quantity, order number
        // (FID_WTH) and amount all come from the listing, and the password is sent as Base64 of
        // its trimmed bytes.
        params.addBodyParameter("jymm", new String(Base64Codec.encode(binding.jymm.getText().toString().trim().getBytes())));
        params.addBodyParameter("gqdm", product.getFID_GQDM());
        params.addBodyParameter("wtsl", product.getFID_WTSL());//委托数量
        params.addBodyParameter("ydh", product.getFID_WTH());
        params.addBodyParameter("wtje", product.getFID_CJJE());//委托金额
        params.addBodyParameter("keyid", "");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Result r = ResultParser.parse(result);
                if (r.isSuccess()) {
                    ToastUtil.showMessage(activity, r.getMsg());
                    // Opens the success screen before finishing this one, so Back from it does not
                    // return to this confirmation.
                    navigateTo(InvestSuccActivity.class);
                    activity.finish();
                } else {
                    ToastUtil.showMessage(activity, r.getMsg());
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.showMessage(activity, "网络异常，请稍后重试");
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.product_activity_transfer_pay);
        activity = this;

        initView();
    }

    /**
     * Opens the agreement page in WebViewActivity, with the listing's FID_GQDM appended to the
     * page's code parameter.
     */
    public void readAgreement(View view) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("name", "示例平台支付协议");

        intent.putExtra("URL", "https://www.exchange.example/page/website/agreement/index_app?code=RGXY" + product.getFID_GQDM());
        startActivity(intent);
    }

    public void tranfer(View view) {
        // The password is checked before the agreement, so with both missing the user sees the
        // password message first.
        if (InputValidator.isBlank(binding.jymm)) {
            ToastUtil.showMessage(activity, "交易密码不能为空");
        } else if (!agreementChecked) {
            ToastUtil.showMessage(activity, "请认真阅读协议");
        } else {
            submitTransfer();
        }
    }

}
