/*
 * Shows the detail screen for a transfer listing, taken from the ProductTransfer in the "product"
 * extra. initView loads the account balance only when the user has a bank card. It then fills the
 * listing's fields and decides whether the buy button is enabled. When the transfer period in
 * FID_ZRYXQ is still positive, it also starts a CountDownTimer that rewrites four countdown views
 * each second. onDestroy cancels that timer. transfer passes the listing on to the payment screen
 * once a login check succeeds.
 */
package com.evvirio.sjr.product;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import com.evvirio.sjr.R;
import com.evvirio.sjr.base.BaseActivity;
import com.evvirio.sjr.bean.Result;
import com.evvirio.sjr.bean.Title;
import com.evvirio.sjr.bean.gsonbean.ProductTransfer;
import com.evvirio.sjr.binding.TransferActivityBinding;
import com.evvirio.sjr.session.SessionManager;
import com.evvirio.sjr.util.AccountUtil;
import com.evvirio.sjr.util.DateUtil;
import com.evvirio.sjr.util.NumberFormatUtil;
import com.evvirio.sjr.util.ResultParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ProductTransferActivity extends BaseActivity {
    private TransferActivityBinding binding;
    private ProductTransfer product;
    private Activity activity;
    private CountDownTimer countDownTimer;

    /**
     * Cancels any earlier timer first, so two timers never write to the same views. t is in
     * milliseconds; onTick receives the time left each second, and onFinish leaves the last tick's
     * values on screen.
     */
    private void startCountdown(long t) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(t, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                DateUtil.setCountdownViews(millisUntilFinished, binding.tvSec, binding.tvMin, binding.tvHr, binding.tvDay);
            }

            @Override
            public void onFinish() {

            }
        };

        countDownTimer.start();
    }

    @Override
    protected void initView() {
        binding.setTitle(new Title("项目详情", this));

        if (AccountUtil.hasBankCard(activity)) {
            binding.llKyye.setVisibility(View.VISIBLE);
            loadBalance();
        } else {
            binding.llKyye.setVisibility(View.GONE);
        }

        this.product = (ProductTransfer) getIntent().getSerializableExtra("product");
        binding.tvCpmc.setText(product.getFID_CPMC() + "(" + product.getFID_GQDM() + ")");
        binding.tvSyl.setText(product.getFID_SYL());                // 收益率
        binding.tvZrjg.setText(NumberFormatUtil.formatWithThousandsFromString(product.getFID_WTJE()));
        binding.tvSyfs.setText(product.getFID_FXLB());             // 收益方式
        binding.tvXmbj.setText(product.getFID_CBJ());
        binding.tvTzqx.setText(product.getFID_SYTS());

        // The sign of FID_CJ picks the label: a negative value is shown as a markup and anything
        // else as a discount.
        if (Double.valueOf(product.getFID_CJ().toString().trim()) < 0) {
            binding.tvRllb.setText("加价(元)");
        } else {
            binding.tvRllb.setText("让利(元)");
        }

        // The value goes through Double, so "-50" is displayed as "-50.0".
        binding.tvRl.setText(Double.valueOf(product.getFID_CJ()) + "");
        binding.tvDqrq.setText(product.getFID_DQRQ()); // 到期时间
        // The positive check matches the one below, so the countdown view shows only when a
        // countdown is started, and the expired view shows otherwise.
        if (product.getFID_ZRYXQ() == null || Double.valueOf(product.getFID_ZRYXQ().toString().trim()) <= 0) {
            binding.tvDjs.setVisibility(View.GONE);
            binding.tvDq.setVisibility(View.VISIBLE);
        } else {
            binding.tvDjs.setVisibility(View.VISIBLE);
            binding.tvDq.setVisibility(View.GONE);
        }

        // The button is disabled when the period is missing or has run out, or when FID_GQZH
        // equals FID_KHH; otherwise it is enabled and the countdown starts.
        if (product.getFID_ZRYXQ() == null
                || Double.valueOf(product.getFID_ZRYXQ().toString().trim()) <= 0
                || product.getFID_GQZH().equals(product.getFID_KHH())) {
            binding.btnTz.setBackgroundResource(R.drawable.shape_btn_gray);
            binding.btnTz.setEnabled(false);
        } else {
            binding.btnTz.setEnabled(true);
            binding.btnTz.setBackgroundResource(R.drawable.shape_btn);
            startCountdown(Long.valueOf(product.getFID_ZRYXQ().toString().trim()));
        }

        // The current user cannot buy a product they listed themselves
        if (product.getFID_KHH().equals(SessionManager.getInstance().getUser().getKhh())) {
            binding.btnTz.setText("自己挂牌");
            binding.btnTz.setBackgroundResource(R.drawable.shape_btn_gray);
            binding.btnTz.setEnabled(false);
        }
    }

    protected void loadBalance() {
        RequestParams params = new RequestParams("https://www.exchange.example/service/jrzcjy/cpzx/cxKyzj");
        params.setHeader("Cookie", "JSESSIONID=" + SessionManager.getInstance().getUser().getSessionId());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Result r = ResultParser.parse(result);
                try {
                    // Unlike the payment screen, this does not check isSuccess first, and a failed
                    // parse only logs the exception and leaves the balance view empty.
                    JSONArray array = new JSONArray(r.getObject());
                    JSONObject jsonObject = array.getJSONObject(0);
                    String availableFunds = jsonObject.getString("FID_KYZJ");
                    binding.tvZhkyye.setText("" + NumberFormatUtil.formatWithThousandsFromString(availableFunds));
                } catch (JSONException e) {
                    e.printStackTrace();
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

    public void cz(View view) {
        AccountUtil.onRechargeClick(activity);
    }

    /**
     * Opens CommentActivity for this listing, identified only by FID_GQDM.
     */
    public void dhzq(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("gqdm", product.getFID_GQDM());
        navigateTo(CommentActivity.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.product_activity_transfer);
        // activity must be set before initView, whose first call passes it to
        // AccountUtil.hasBankCard.
        activity = this;

        initView();
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    public void transfer(View view) {
        if (AccountUtil.checkLoggedIn(activity)) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("product", product);
            navigateTo(ProductTransferPayActivity.class, bundle);
        }
    }

    public void xmjs(View view) {
    }
}
