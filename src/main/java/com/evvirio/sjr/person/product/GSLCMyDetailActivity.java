/*
 * Shows a transfer form for one held product and forwards the entered transfer to
 * ProductTransferActivity2. onCreate binds the layout, then initView reads the "product"
 * FinancialAssets extra and loadDetail posts its code, parses the reply into MyProduct and calls
 * fillViews. fillViews fills the labels, sets priceStep and attaches two watchers. The principal
 * watcher recomputes the reference price, the ±5% price bounds and the estimated gain; the price
 * watcher updates only the gain. The step buttons and submitTransfer read myProduct and priceStep,
 * so they rely on fillViews having run first.
 */
package com.evvirio.sjr.person.product;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import java.math.BigDecimal;

import com.evvirio.sjr.R;
import com.evvirio.sjr.base.BaseActivity;
import com.evvirio.sjr.binding.ActivityMyProductTransferBinding;
import com.evvirio.sjr.bean.Result;
import com.evvirio.sjr.bean.Title;
import com.evvirio.sjr.bean.gsonbean.FinancialAssets;
import com.evvirio.sjr.bean.gsonbean.MyProduct;
import com.evvirio.sjr.session.SessionManager;
import com.evvirio.sjr.util.InputValidator;
import com.evvirio.sjr.util.NumberFormatUtil;
import com.evvirio.sjr.util.ResultParser;
import com.evvirio.sjr.util.ToastUtil;
import com.google.gson.Gson;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class GSLCMyDetailActivity extends BaseActivity {

    private ActivityMyProductTransferBinding binding;
    private FinancialAssets financialAssets;
    private MyProduct myProduct;
    private Activity activity;
    /**
     * Increment parsed from getJaje in fillViews. It is used by all four step buttons and by the
     * multiple check in submitTransfer, and stays 0 until fillViews runs.
     */
    private double priceStep;
    /**
     * Price bounds written by the principal watcher as computedPrice ±5%, then overwritten in
     * submitTransfer from the bound labels as displayed.
     */
    private double upperPrice;
    private double lowerPrice;
    /**
     * Reference price derived from the entered principal in the principal watcher.
     */
    private double computedPrice;

    /**
     * Any parse exception here propagates to the try in onSuccess and ends as the "访问失败" toast.
     */
    private void fillViews() {
        if (myProduct == null) {
            ToastUtil.showMessage(activity, "访问失败");
            return;
        }
        binding.tvKzrbjText.setText(NumberFormatUtil.formatWithThousandsFromString(myProduct.getKmcsl()));
        binding.tvYsbjText.setText(myProduct.getYsbj());
        binding.tvYslxText.setText(myProduct.getYslx());
        binding.tvYqnhsylText.setText(myProduct.getGzll());
        binding.tvWsbjText.setText(myProduct.getWsbj());
        binding.tvWslxText.setText(myProduct.getWslx());
        binding.tvDqrqText.setText(myProduct.getDqrq());
        binding.tvSyfsText.setText(myProduct.getSyfs());
        binding.cpmcText.setText(myProduct.getXmmc() + "(" + myProduct.getGqdm() + ")");
        binding.etZrbj.setText(myProduct.getKmcsl());
        binding.tvZrjzjText.setText(myProduct.getJzj1());
        binding.tvZrjgsxText.setText(NumberFormatUtil.formatWithThousandsFromString(myProduct.getJgsx()));
        binding.tvZrjgxxText.setText(NumberFormatUtil.formatWithThousandsFromString(myProduct.getJgxx()));
        binding.tvJgqjText.setText("价格只能在" + NumberFormatUtil.formatWithThousandsFromString(myProduct.getJgxx()) + "-" + NumberFormatUtil.formatWithThousandsFromString(myProduct.getJgsx()) + "元之间");
        binding.etZrjg.setText(myProduct.getJzj());
        // Parsing a non-numeric getJaje throws here, which stops the filling before the watchers
        // are attached.
        priceStep = Double.parseDouble(myProduct.getJaje());
        double zrjg = Double.parseDouble(binding.etZrjg.getText().toString());
        double zrbj = Double.parseDouble(binding.etZrbj.getText().toString());
        // Initial gain is price minus principal; for example, price 10,200 and principal 10,000
        // show about 200.
        binding.tvSyText.setText("您可能获得收益约：" + NumberFormatUtil.formatWithThousandsFromString("" + (zrjg - zrbj)));
        //判断是否可卖
        if (!InputValidator.isEmpty(myProduct.getKmcsl()) && Double.parseDouble(myProduct.getKmcsl()) > 0 && "can".equals(financialAssets.getSell())) {
            binding.qrzrButton.setEnabled(true);
            binding.qrzrButton.setBackgroundColor(getResources().getColor(R.color.bg_orange));
        } else {
            binding.qrzrButton.setText("无法转让");
            binding.qrzrButton.setBackgroundColor(getResources().getColor(R.color.bg_btn_drak));
        }

        // The principal hint text is visible only while the principal field has focus.
        binding.etZrbj.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    binding.tvBjtsText.setVisibility(View.VISIBLE);
                } else {
                    binding.tvBjtsText.setVisibility(View.GONE);
                }
            }
        });
        binding.tvBjtsText.setText("最小转让本金为" + NumberFormatUtil.formatWithThousandsFromString(myProduct.getZxzrbj()) + "元，递增金额为" + myProduct.getJaje() + "元");
        binding.etZrbj.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every edit of the principal, including edits made by the step buttons
                // and by the clearing below.
                if (InputValidator.isBlank(binding.etZrbj)) {
                    binding.tvSyText.setText("0");
                } else {
                    // A leading "." is cleared rather than parsed. Clearing re-enters this watcher
                    // with blank text, which sets the gain to "0".
                    if (binding.etZrbj.getText().toString().trim().startsWith(".")) {
                        binding.etZrbj.setText("");
                        return;
                    }
                    double zrbj = Double.parseDouble(binding.etZrbj.getText().toString());
                    // Scales the principal by (fxj + zxlx) / fxj; for example, principal 10,000
                    // with fxj 100 and zxlx 2 gives 10,000 / 100 × 102 = 10,200.
                    computedPrice = NumberFormatUtil.parseDoubleOrZero("" + zrbj / Double.parseDouble(myProduct.getFxj()) * (Double.parseDouble(myProduct.getFxj()) + Double.parseDouble(myProduct.getZxlx())));
                    binding.tvZrjzjText.setText("" + NumberFormatUtil.formatWithThousands(computedPrice));
                    // With computedPrice 10,200 the bounds become 10,710 and 9,690. submitTransfer
                    // later validates the price against these bounds as shown.
                    upperPrice = computedPrice + computedPrice * 0.05;
                    lowerPrice = computedPrice - computedPrice * 0.05;
                    binding.tvZrjgsxText.setText(NumberFormatUtil.formatWithThousands(upperPrice));
                    binding.tvZrjgxxText.setText(NumberFormatUtil.formatWithThousands(lowerPrice));
                    binding.tvJgqjText.setText("价格只能在" + NumberFormatUtil.formatWithThousands(lowerPrice) + "-" + NumberFormatUtil.formatWithThousands(upperPrice) + "元之间");
                    // Gain is updated only when a price has been entered; otherwise the earlier
                    // text stays.
                    if (!InputValidator.isBlank(binding.etZrjg)) {
                        double zrjg = Double.parseDouble(binding.etZrjg.getText().toString());
                        binding.tvSyText.setText("您可能获得收益约：" + NumberFormatUtil.formatWithThousandsFromString("" + (zrjg - zrbj)));
                    }
                }
            }
        });
        binding.etZrjg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Unlike the principal watcher, this one leaves the reference price and bounds
                // alone and refreshes only the gain.
                if (InputValidator.isBlank(binding.etZrjg)) {
                    binding.tvSyText.setText("0");
                } else {
                    if (binding.etZrjg.getText().toString().trim().startsWith(".")) {
                        binding.etZrjg.setText("");
                        return;
                    }
                    double zrjg = Double.parseDouble(binding.etZrjg.getText().toString());
                    if (!InputValidator.isBlank(binding.etZrbj)) {
                        double zrbj = Double.parseDouble(binding.etZrbj.getText().toString());
                        binding.tvSyText.setText("您可能获得收益约：" + NumberFormatUtil.formatWithThousandsFromString("" + (zrjg - zrbj)));
                    }
                }
            }
        });
    }

    @Override
    protected void initView() {
        binding.setTitle(new Title("转让申请", this));
        // loadDetail reads this object's code, so it must be set before that call.
        financialAssets = (FinancialAssets) getIntent().getSerializableExtra("product");
        loadDetail();

    }

    /**
     * Posts the product code with the session cookie. Error and cancellation do nothing, so the
     * screen stays empty. Any exception while parsing or filling is caught and shown as "访问失败".
     */
    protected void loadDetail() {
        RequestParams params = new RequestParams("https://www.backend.example/app/jrzcjy/cpzr/selling");
        // The current user's session id goes in as the JSESSIONID cookie so the request runs under
        // that login.
        params.setHeader("Cookie", "JSESSIONID=" + SessionManager.getInstance().getUser().getSessionId());
        params.addBodyParameter("gqdm", financialAssets.getFID_GQDM());
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String json) {
                // The object part of the parsed result holds the JSON for a single MyProduct.
                Result result = ResultParser.parse(json);
                try {
                    Gson gson = new Gson();
                    myProduct = gson.fromJson(result.getObject(), MyProduct.class);
                    fillViews();
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showMessage(activity, "访问失败");
                }
            }
        });
    }

    /**
     * A blank field counts as 0. With "10000" and step 1000 the field becomes "11000.0", since a
     * double concatenated with "" keeps its ".0". The new text then triggers the principal
     * watcher.
     */
    public void increaseAmount(View view) {
        if (InputValidator.isBlank(binding.etZrbj)) {
            binding.etZrbj.setText("0");
        }
        double zrbj = Double.parseDouble(binding.etZrbj.getText().toString().trim());
        binding.etZrbj.setText("" + (zrbj + priceStep));
    }

    /**
     * Nothing stops the value at zero here; the range check in submitTransfer rejects principals
     * below the minimum.
     */
    public void decreaseAmount(View view) {
        if (InputValidator.isBlank(binding.etZrbj)) {
            binding.etZrbj.setText("0");
        }
        double zrbj = Double.parseDouble(binding.etZrbj.getText().toString().trim());
        binding.etZrbj.setText("" + (zrbj - priceStep));
    }

    /**
     * Price steps use the same priceStep as principal steps.
     */
    public void increasePrice(View view) {
        if (InputValidator.isBlank(binding.etZrjg)) {
            binding.etZrjg.setText("0");
        }
        double zrjg = Double.parseDouble(binding.etZrjg.getText().toString().trim());
        binding.etZrjg.setText("" + (zrjg + priceStep));
    }

    public void decreasePrice(View view) {
        if (InputValidator.isBlank(binding.etZrjg)) {
            binding.etZrjg.setText("0");
        }
        double zrjg = Double.parseDouble(binding.etZrjg.getText().toString().trim());
        binding.etZrjg.setText("" + (zrjg - priceStep));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must exist before initView, which sets the title through it. activity must be
        // set before any toast shown by loadDetail or fillViews.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_product_transfer);
        activity = this;
        initView();
    }

    public void submitTransfer(View view) {

        // A flag of "false" or a jyr of "1" blocks submission as outside trading hours, before any
        // input is checked.
        if ("false".equals(myProduct.getFlag()) || "1".equals(myProduct.getJyr())) {
            ToastUtil.showMessage(activity, "非交易时间段,无法交易");
            return;
        }
        if (InputValidator.isBlank(binding.etZrbj)) {
            ToastUtil.showMessage(activity, "转让本金不能为空");
        } else if (InputValidator.isBlank(binding.etZrjg)) {
            ToastUtil.showMessage(activity, "转让价格不能为空");
        } else {
            double min = Double.parseDouble(myProduct.getZxzrbj());//最小转让本金
            double max = Double.parseDouble(myProduct.getKmcsl());//最大可卖出数量
            double et_price = Double.parseDouble(binding.etZrbj.getText().toString().trim());//输入转让本金
            // Both bounds are inclusive: the server's minimum transfer principal and the sellable
            // amount.
            if (et_price < min || et_price > max) {
                ToastUtil.showMessage(activity, "转让本金只能在" + min + "-" + max + "之间");
            } else {
                // BigDecimal.valueOf uses each double's decimal string, so 10,500 − 10,000 = 500
                // with step 100 leaves remainder 0 and passes, while step 300 leaves 200 and
                // fails. A zero step is rejected first, because remainder by zero would throw
                // ArithmeticException.
                if (priceStep == 0 || BigDecimal.valueOf(et_price).subtract(BigDecimal.valueOf(min)).remainder(BigDecimal.valueOf(priceStep)).compareTo(BigDecimal.ZERO) != 0) {
                    ToastUtil.showMessage(activity, "转让本金必须是递增金额的整数倍");
                    return;
                }
                // Bounds are reread from the labels with commas removed, so the check uses exactly
                // what the user sees: server values from fillViews, or values computed by the
                // watcher.
                upperPrice = Double.parseDouble(binding.tvZrjgsxText.getText().toString().replace(",", ""));
                lowerPrice = Double.parseDouble(binding.tvZrjgxxText.getText().toString().replace(",", ""));
                double et_price_2 = Double.parseDouble(binding.etZrjg.getText().toString().trim());//输入转让价格
                if (et_price_2 < lowerPrice || et_price_2 > upperPrice) {
                    ToastUtil.showMessage(activity, "转让价格只能在" + lowerPrice + "-" + upperPrice + "之间");
                } else {
                    // The entered strings ride along inside the product passed as the "product"
                    // extra. finish removes this form from the back stack.
                    myProduct.setLocal_zrbj(binding.etZrbj.getText().toString().trim());
                    myProduct.setLocal_zrjg(binding.etZrjg.getText().toString().trim());
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("product", myProduct);
                    navigateTo(ProductTransferActivity2.class, bundle);
                    finish();
                }
            }
        }
    }
}
