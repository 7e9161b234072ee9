/*
 * Shows one product fetched by its gqdm code and lets the user enter an amount, step it up or
 * down, and submit it. onStart calls loadData each time the screen becomes visible; the response
 * is parsed into the shared product field, and bindData fills the views and attaches a watcher
 * that recomputes the expected-return text as the amount changes. The public methods that take a
 * View read that same product and return early while it is still null. invest runs a fixed chain
 * of checks and, if all pass, hands the product with the entered amount and the displayed return
 * to HGBPaymentActivity.
 */
package com.evvirio.sjr.product;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;

import com.evvirio.sjr.R;
import com.evvirio.sjr.binding.HgbInvestDetailBinding;
import com.evvirio.sjr.base.BaseActivity;
import com.evvirio.sjr.bean.Result;
import com.evvirio.sjr.bean.Title;
import com.evvirio.sjr.bean.gsonbean.HGBProduct;
import com.evvirio.sjr.person.product.HGBMyInvestActivity;
import com.evvirio.sjr.session.SessionManager;
import com.evvirio.sjr.util.AccountUtil;
import com.evvirio.sjr.util.ResultParser;
import com.evvirio.sjr.util.NumberFormatUtil;
import com.evvirio.sjr.util.ToastUtil;
import com.evvirio.sjr.util.InputValidator;
import com.evvirio.sjr.view.WebViewActivity;
import com.google.gson.Gson;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class HGBDetailActivity extends BaseActivity {
    /**
     * Set to this in onCreate and used as the Context for AccountUtil calls, toasts and intents.
     */
    private Activity activity;
    private HgbInvestDetailBinding binding;
    /**
     * Null until the first successful detail response; every handler that reads it returns early
     * or shows a toast while it is null.
     */
    private HGBProduct product;// 产品对象

    /**
     * 数据绑定
     */
    private void bindData() {
        // Does nothing without a product. Called from onSuccess, so it runs again on each reload
        // triggered by onStart.
        if (product != null) {
            // 是否绑定银行卡
            if (AccountUtil.hasBankCard(activity)) {
                binding.llKyye.setVisibility(View.VISIBLE);
            } else {
                binding.llKyye.setVisibility(View.GONE);
            }

            // 产品名称
            binding.tvCpmc.setText(product.getCPMC());
            // 收益率
            binding.tvSyl.setText(product.getSYL());
            // 起投金额
            binding.tvQtje.setText(NumberFormatUtil.formatWithThousandsFromString(product.getQSCPXX()));
            // 投资期限
            binding.tvTzqx.setText(product.getCPTX());
            // 融资金额
            binding.tvRzje.setText(NumberFormatUtil.formatWithThousandsFromString(product.getZGB()));
            // 剩余可投
            binding.tvSykt.setText(NumberFormatUtil.formatWithThousandsFromString(product.getSYTZJE()));
            // 起息日期
            binding.tvQxrq.setText(product.getFID_JXRQ());
            // 到期日期
            binding.tvDqrq.setText(product.getFID_DQRQ());
            // 融资企业
            binding.tvRzqy.setText(Html.fromHtml(product.getKHQC()));
            // 担保机构
            binding.tvDbjg.setText(product.getDBJGQC());
            // 担保文件
            binding.tvDb.setText(Html.fromHtml("<u>企业担保文件下载</u>"));
            // 管理人
            binding.tvGlr.setText(product.getGLR());
            // 投资人条件
            binding.tvTzrtj.setText(product.getTZRTJ());
            // 预期收益
            binding.tvYqbx.setText("0");
            // 递增金额
            binding.tvDzje.setText(NumberFormatUtil.formatWithThousandsFromString(product.getDZJE()));
            // 可用余额
            binding.tvZhkyye.setText(product.getKYZJ());
            // Replaces the "0" placeholder with (1 + DqSyl) * QDJE. For example, DqSyl 0.05 and
            // QDJE 1000 give 1050. An empty field keeps the placeholder; parseDouble throws if
            // either field is not numeric.
            if (!InputValidator.isEmpty(product.getDqSyl()) && !InputValidator.isEmpty(product.getQDJE())) {
                binding.tvYqbx.setText(NumberFormatUtil.formatTwoDecimals(
                        (1 + Double.parseDouble(product.getDqSyl())) * Double.parseDouble(product.getQDJE()))
                        + "");
            }
            // 剩余，进度条
            if ("1".equals(product.getMjsjflag()) || "0".equals(product.getJYZT()) || "1".equals(product.getCz())) {
                // Any one of the three markers puts the screen into the finished state: full
                // progress bar, disabled button, hidden balance and amount rows. That also
                // overrides the bank-card visibility chosen above.
                binding.tvSy.setText("剩余0%");// 到期
                binding.progressBar.setProgress(100);
                // 投资状态
                binding.btnTz.setText("项目结束");
                // 按钮不可用
                binding.btnTz.setEnabled(false);
                binding.btnTz.setBackgroundColor(getResources().getColor(R.color.bg_gray_high));
                binding.llKyye.setVisibility(View.GONE);
                binding.rlSrje.setVisibility(View.GONE);
            } else {
                // TZJD is parsed as a percentage and truncated, so "37.8" gives progress 37 and
                // remaining 63%. This branch shows the balance row whatever the bank-card check
                // decided.
                binding.tvSy.setText("剩余" + (100 - (int) Double.parseDouble(product.getTZJD())) + "%");
                binding.progressBar.setProgress((int) Double.parseDouble(product.getTZJD()));
                binding.btnTz.setText("立即投资");
                binding.llKyye.setVisibility(View.VISIBLE);
                binding.rlSrje.setVisibility(View.VISIBLE);
            }


            // 输入金额的监听
            binding.etJe.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable edit) {
                    // Example: amount 2000 and DqSyl 0.05 give 2000 * 1.05 = 2100. A non-numeric
                    // amount or an empty DqSyl shows 0.00 instead of the 0 set above.
                    if (InputValidator.isNumeric(binding.etJe) && !InputValidator.isEmpty(product.getDqSyl())) {
                        double tzje = Double.parseDouble(binding.etJe.getText().toString().trim());
                        // 预期收益
                        binding.tvYqbx.setText(NumberFormatUtil.formatTwoDecimals(
                                tzje*(1+ Double.parseDouble(product.getDqSyl()))
                                )+"");
                    } else {
                        binding.tvYqbx.setText("0.00");
                    }
                }

            });

        }
    }

    @Override
    protected void initView() {
        binding.setTitle(new Title("产品详情", this));
    }

    protected void loadData() {
        RequestParams params = new RequestParams("https://www.exchange.example/service/website/hgb/appDetail");
        // The session id goes in as the JSESSIONID cookie; getUser() is dereferenced directly, so
        // a user must be present in the session.
        params.setHeader("Cookie", "JSESSIONID=" + SessionManager.getInstance().getUser().getSessionId());
        // gqdm comes from the launching intent; HGBInvestActivity supplies it from the tapped list
        // row.
        params.addBodyParameter("gqdm", getIntent().getStringExtra("gqdm"));
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String str) {
                // Errors and cancellation are ignored, so after a failure product keeps its
                // previous value (null on the first load) and the views stay as they were.
                Result result = ResultParser.parse(str);
                product = new Gson().fromJson(result.getObject(), HGBProduct.class);
                bindData();
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

        });
    }

    /**
     * 产品说明
     */
    public void cpsm(View v) {
        // Opens ProductInfoActivity with a title and the CPSM text as content; rzqyxq does the
        // same with RZQYJS.
        if (product == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("title", "产品说明");
        bundle.putString("content", product.getCPSM());
        navigateTo(ProductInfoActivity.class, bundle);
    }

    /**
     * 充值
     */
    public void cz(View v) {
        AccountUtil.onRechargeClick(activity);
    }

    /**
     * 立即投资
     */
    public void invest(View v) {
        // 判断当前用户是否已登录
        if (!AccountUtil.checkLoggedIn(activity)) {
            return;
        }
        // 投资记录
        if ("投资记录".equals(binding.btnTz.getText().toString())) {
            // The button label acts as a mode switch: when it reads the investment-record label,
            // the tap opens HGBMyInvestActivity instead of investing. This runs before the product
            // check, so it works without a loaded product.
            navigateTo(HGBMyInvestActivity.class);
            return;
        }
        // From here the checks stop at the first failure with a toast, in this order: loaded
        // product, numeric amount, trading-time flag, card binding, trading-day flag, then the
        // amount rules below.
        if (product == null) {
            ToastUtil.showMessage(activity, "数据请求失败，请检查网络");
            return;
        }
        // 输入金额
        if (!InputValidator.isNumeric(binding.etJe)) {
            ToastUtil.showMessage(activity, "请输入认购金额");
            binding.etJe.requestFocus();
            return;
        }
        // 进行交易前，检查交易时间

        if ("false".equals(product.getFlag())) {
            ToastUtil.showMessage(activity, "非交易时间段内无法投资");
            return;
        }
        // 判断是否绑定了银行卡
        if ("false".equals(product.getIsBingingCard())) {
            ToastUtil.showMessage(activity, "未绑定银行卡，请绑定后投资");
            return;
        }
        if ("1".equals(product.getJyr())) {
            ToastUtil.showMessage(activity, "非交易日无法投资");
            return;
        }
        if (InputValidator.isBlank(binding.etJe)) {
            ToastUtil.showMessage(activity, "投资金额不能为空");
        } else {
            // The amount is compared with QDJE, KYZJ and SYTZJE, each parsed from the product's
            // strings; a non-numeric field throws NumberFormatException.
            Double tzje = Double.valueOf(binding.etJe.getText().toString().trim());
            // 起投金额
            if (tzje < Double.valueOf(product.getQDJE())) {
                ToastUtil.showMessage(activity, "认购金额不能低于项目起购金额");
                binding.etJe.requestFocus();
                return;
            }
            // 大于可用余额
            if (tzje > Double.valueOf(product.getKYZJ())) {
                ToastUtil.showMessage(activity, "账户可用金额不足，请充值");
                binding.etJe.requestFocus();
                return;
            }
            // 判断递增金额
            if (InputValidator.isEmpty(product.getDZJE())) {
                // A missing increment defaults to 1 and is written back into product, so minus,
                // plus and the check below all use the same value.
                product.setDZJE("1");
            }
            double dzje = Double.parseDouble(product.getDZJE());// 递增金额
            // Example: QDJE 1000, DZJE 100. Amount 1250 leaves 250 % 100 = 50 and is rejected;
            // 1300 leaves 0 and passes.
            if ((tzje - Double.parseDouble(product.getQDJE())) % dzje != 0) {// 减去起投金额，才是递增的倍数
                ToastUtil.showMessage(activity, "投资金额必须为递增金额的整数倍");
                binding.etJe.requestFocus();
                return;
            }
            double zyje = Double.parseDouble(product.getSYTZJE());// 产品剩余可投金额
            if (tzje > zyje) {
                ToastUtil.showMessage(activity, "投资金额超出产品可投资金额");
                binding.etJe.requestFocus();
                return;
            }

            // 对象存进去，传到下一个页面
            product.setLocal_yqbx(binding.tvYqbx.getText().toString());
            product.setLocal_tzje(tzje + "");
            Bundle bundle = new Bundle();
            bundle.putSerializable("product", product);
            navigateTo(HGBPaymentActivity.class, bundle);
        }
    }

    /**
     * 减
     */
    public void minus(View v) {
        // Like plus, this needs a product because the step size comes from DZJE.
        if (product == null) {
            return;
        }
        double je = 0;
        if (InputValidator.isBlank(binding.etJe)) {
            // A blank field is set to 0 first so the parse below has a number; this setText also
            // fires the amount watcher.
            binding.etJe.setText("0");
        }
        if (InputValidator.isEmpty(product.getDZJE())) {
            product.setDZJE("1");
        }
        je = Double.parseDouble(binding.etJe.getText().toString())
                - Double.parseDouble(product.getDZJE());
        // Leaves the field unchanged when the result would be negative: 50 with DZJE 100 gives
        // -50, and nothing is written.
        if (je >= 0) {
            binding.etJe.setText(NumberFormatUtil.formatTwoDecimals(je));
        }
    }

    public void mzsm(View v) {
        // Starts WebViewActivity directly with the same name and URL keys that tzjl passes through
        // a bundle.
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("name", "风险揭示书");
        intent.putExtra("URL", "https://www.exchange.example/page/website/agreement/index_app?code=ZXFXJSS");
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView, which sets the title on it.
        binding = DataBindingUtil.setContentView(this,
                R.layout.product_activity_hgb_invest_detail);
        activity = this;
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloading here rather than in onCreate refreshes the product each time the screen
        // becomes visible again, such as after coming back from payment or recharge.
        loadData();
    }

    /**
     * 加
     */
    public void plus(View v) {
        if (product == null) {
            return;
        }
        double je = 0;
        if (InputValidator.isBlank(binding.etJe)) {
            binding.etJe.setText("0");
        }
        if (InputValidator.isEmpty(product.getDZJE())) {
            product.setDZJE("1");
        }
        je = Double.parseDouble(binding.etJe.getText().toString())
                + Double.parseDouble(product.getDZJE());
        // Unlike minus, there is no upper bound here; the limits are applied only when invest
        // runs.
        binding.etJe.setText(NumberFormatUtil.formatTwoDecimals(je));
        // setText on an EditText puts the cursor at the start, so without this line typing would
        // continue before the new digits.
        binding.etJe.setSelection(binding.etJe.getText().length());// 光标移动到最后
    }

    /**
     * 融资企业详情
     */
    public void rzqyxq(View v) {
        if (product == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("title", "融资企业介绍");
        bundle.putString("content", product.getRZQYJS());
        navigateTo(ProductInfoActivity.class, bundle);
    }

    /**
     * 跳转到系统浏览器
     */
    public void toWeb(View v) {
        if (product == null) {
            return;
        }
        if (!InputValidator.isEmpty(product.getDbwjUri())) {
            // DbwjUri is appended to the fixed site root and opened in an external viewer through
            // ACTION_VIEW; an empty value makes the tap do nothing.
            Uri uri = Uri.parse("https://www.exchange.example" + product.getDbwjUri());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(intent);
        }
    }

    /**
     * 投资记录
     */
    public void tzjl(View v) {
        if (product == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // Opens the record page in WebViewActivity for this product's GQDM, asking for page 1 with
        // 10 entries.
        bundle.putString("URL", "https://www.exchange.example/jrzcjy/zxcx/getRgjl?pageIndex=1&pageSize=10&wap=true&gqdm="
                + product.getGQDM());
        bundle.putString("name", "投资记录");
        navigateTo(WebViewActivity.class, bundle);
    }
}
