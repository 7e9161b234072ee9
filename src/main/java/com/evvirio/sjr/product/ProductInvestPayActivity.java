/*
 * Takes an order for one ProductInvest passed in the "product" extra. initView fills in the
 * product's terms and then sends two independent POSTs, each carrying the current session's
 * JSESSIONID cookie: loadBalance stores the account's available funds in balance, and
 * loadBankCardWay stores bindBankCardWay. The user enters an amount and a trade password. tz
 * checks them against balance and the product's remaining amount before submitInvest sends the
 * trade. The server's message is shown either way, and a successful response finishes the screen.
 */
package com.evvirio.sjr.product;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.evvirio.sjr.R;
import com.evvirio.sjr.base.BaseActivity;
import com.evvirio.sjr.bean.Result;
import com.evvirio.sjr.bean.Title;
import com.evvirio.sjr.bean.gsonbean.ProductInvest;
import com.evvirio.sjr.binding.InvestPayBinding;
import com.evvirio.sjr.session.SessionManager;
import com.evvirio.sjr.util.AccountUtil;
import com.evvirio.sjr.util.Base64Codec;
import com.evvirio.sjr.util.InputValidator;
import com.evvirio.sjr.util.NumberFormatUtil;
import com.evvirio.sjr.util.ResultParser;
import com.evvirio.sjr.util.ToastUtil;
import com.evvirio.sjr.view.WebViewActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ProductInvestPayActivity extends BaseActivity {
    private InvestPayBinding binding;
    private ProductInvest product;
    /**
     * Stays 0 until loadBalance gets a successful response. Until then tz rejects any positive
     * amount as more than the balance.
     */
    private double balance;
    private Activity activity;
    private String bankCardWay;

    private void loadBankCardWay() {
        RequestParams params = new RequestParams("https://www.exchange.example/app/zjgl/index/zhdygx");
        params.setHeader("Cookie", "JSESSIONID=" + SessionManager.getInstance().getUser().getSessionId());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Result r = ResultParser.parse(result);
                // A failed result sets the value to "0". A successful but empty or "[]" object, or
                // a parse exception, leaves the previous value (null at first) unchanged. Network
                // errors are ignored.
                if (!r.isSuccess()) {
                    bankCardWay = "0";
                } else {
                    try {
                        if (!r.getObject().equals("") && !r.getObject().equals("[]")) {
                            JSONObject jsonObject = new JSONObject(r.getObject());
                            bankCardWay = jsonObject.getString("bindBankCardWay");
                        }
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

    @Override
    protected void initView() {
        binding.setTitle(new Title("项目详情", this, "协议", new Title.Jump() {
            @Override
            public void onJump(View view) {
                Intent intent = new Intent(activity, WebViewActivity.class);
                // The product code is appended to the agreement page's code parameter. product is
                // read when the title button is clicked, after initView has assigned it below.
                intent.putExtra("URL", "https://www.exchange.example/page/website/agreement/index_app?code=RGXY" + product.getGqdm());
                startActivity(intent);
            }
        }));

        this.product = (ProductInvest) getIntent().getSerializableExtra("product");

        binding.cpNameText.setText(product.getCpmc() + "(" + product.getJxfs() + ")");
        binding.periodText.setText(product.getTzqx() + "天");
        binding.rateText.setText(product.getGzll() + "%");
        binding.balanceText.setText(NumberFormatUtil.formatWithThousandsFromString(product.getSyktje()) + "元");
        binding.numberEdit.setHint(product.getTzje() + "元起投");

        binding.numberEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clears input that begins with a dot, such as ".5". The setText call fires this
                // watcher again, but the text is then empty, so it does not loop.
                if (binding.numberEdit.getText().toString().trim().startsWith(".")) {
                    binding.numberEdit.setText("");
                }
            }
        });

        loadBalance();
        loadBankCardWay();
    }

    protected void submitInvest() {
        RequestParams params = new RequestParams("https://www.exchange.example/service/jrzcjy/cpzx/doTrade_app");
        params.setHeader("Cookie", "JSESSIONID=" + SessionManager.getInstance().getUser().getSessionId());
        params.addBodyParameter("gqdm", product.getGqdm());
        // The trimmed trade password goes out as Base64 of its bytes in the platform default
        // charset. The amount is sent as typed after trimming.
        params.addBodyParameter("jymm", new String(Base64Codec.encode(binding.passwordEdit.getText().toString().trim().getBytes())));
        params.addBodyParameter("jyje", binding.numberEdit.getText().toString().trim());
        params.addBodyParameter("keyid", "");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Result r = ResultParser.parse(result);
                if (r.isSuccess()) {
                    ToastUtil.showMessage(activity, r.getMsg());
                    activity.finish();
                } else {
                    ToastUtil.showMessage(activity, r.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The request may have reached the server before the error, so the message tells
                // the user to check the trade records instead of retrying.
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

    protected void loadBalance() {
        RequestParams params = new RequestParams("https://www.exchange.example/service/jrzcjy/cpzx/cxKyzj");
        params.setHeader("Cookie", "JSESSIONID=" + SessionManager.getInstance().getUser().getSessionId());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Result r = ResultParser.parse(result);
                try {
                    if (r.isSuccess()) {
                        // The payload is a JSON array, and only its first element's FID_KYZJ field
                        // is read; it becomes both balance and the formatted text with a 元 suffix.
                        JSONArray array = new JSONArray(r.getObject());
                        JSONObject jsonObject = array.getJSONObject(0);
                        String availableFunds = jsonObject.getString("FID_KYZJ");
                        balance = Double.parseDouble(availableFunds);
                        binding.availableFundsText.setText(NumberFormatUtil.formatWithThousandsFromString(availableFunds) + "元");
                    } else {
                        // Any non-success answer is reported as no bound bank card, and balance is
                        // left as it was.
                        ToastUtil.showMessage(activity, "未绑定银行卡无法投资");
                    }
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.product_activity_invest_pay);
        activity = this;

        initView();
    }

    public void qt(View view) {
        // Fills the amount field with the product's whole remaining amount and moves the cursor to
        // the end.
        binding.numberEdit.setText("" + product.getSyktje());
        binding.numberEdit.setSelection(binding.numberEdit.getText().length());
    }

    public void tz(View view) {
        // The blank checks must come before the parseDouble calls below, which would throw on
        // empty input. For example, with balance 10000, entering 6000 against a remaining amount
        // of "5000" passes the balance check and fails the quota check.
        if (InputValidator.isBlank(binding.passwordEdit)) {
            ToastUtil.showMessage(activity, "交易密码不能为空");
        } else if (InputValidator.isBlank(binding.numberEdit)) {
            ToastUtil.showMessage(activity, "投资金额不能为空");
        } else if (balance < Double.parseDouble(binding.numberEdit.getText().toString().trim())) {
            ToastUtil.showMessage(activity, "账户余额不足，无法投资");
        } else if (Double.parseDouble(binding.numberEdit.getText().toString().trim()) > Double.parseDouble(product.getSyktje())) {
            ToastUtil.showMessage(activity, "产品剩余额度不足，无法投资");
        } else {
            submitInvest();
        }
    }
}
