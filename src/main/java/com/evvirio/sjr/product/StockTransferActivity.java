/*
 * Runs the sell screen for the item passed in the intent under "stock". onCreate binds the layout,
 * and initView reads the item and watches the price field. Every onStart calls loadDetail, whose
 * reply becomes detail and fills the quote, two price/quantity levels per side and available funds
 * through showDetail. Each non-zero price typed calls queryMaxQuantity, which writes the server's
 * quantity into tvKmsl. next checks the entered quantity against that shown number before
 * submitSell posts the order using the item's gqdm and the typed price rather than detail.
 */
package com.evvirio.sjr.product;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.evvirio.sjr.R;
import com.evvirio.sjr.binding.StockTransferActivityBinding;
import com.evvirio.sjr.base.BaseActivity;
import com.evvirio.sjr.bean.Result;
import com.evvirio.sjr.bean.Title;
import com.evvirio.sjr.bean.gsonbean.StockTransfer;
import com.evvirio.sjr.bean.gsonbean.StockTransferDetail;
import com.evvirio.sjr.session.SessionManager;
import com.evvirio.sjr.util.InputValidator;
import com.evvirio.sjr.util.NumberFormatUtil;
import com.evvirio.sjr.util.ResultParser;
import com.evvirio.sjr.util.ToastUtil;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class StockTransferActivity extends BaseActivity {

    private Activity activity;

    private StockTransferActivityBinding binding;

    private StockTransfer stock;
    private StockTransferDetail detail;

    /**
     * The confirm view is enabled as soon as any detail arrives. The quantity text is not set
     * here; only the cursor is moved to its end.
     */
    private void showDetail(StockTransferDetail detail) {
        if (detail != null) {
            binding.tvQrbj.setEnabled(true);
            binding.tvQrbj.setBackgroundColor(getResources().getColor(R.color.bg_blue));

            binding.tvZgcjj.setText(NumberFormatUtil.formatWithThousandsFromString(detail.getFID_ZGBJ()));
            binding.tvZdcjj.setText(NumberFormatUtil.formatWithThousandsFromString(detail.getFID_ZDBJ()));
            binding.tvZsp.setText(NumberFormatUtil.formatWithThousandsFromString(detail.getFID_ZSP()));
            binding.tvZl.setText(NumberFormatUtil.formatWithThousandsFromString(detail.getFID_ZGB()));

            // Fills two price and quantity pairs each for the MR fields and the MC fields, all run
            // through the same thousands formatter.
            binding.tvMrjg1.setText(NumberFormatUtil.formatWithThousandsFromString(detail.getFID_MRJG1()));
            binding.tvMrjg2.setText(NumberFormatUtil.formatWithThousandsFromString(detail.getFID_MRJG2()));
            binding.tvMrsl1.setText(NumberFormatUtil.formatWithThousandsFromString(detail.getFID_MRSL1()));
            binding.tvMrsl2.setText(NumberFormatUtil.formatWithThousandsFromString(detail.getFID_MRSL2()));

            binding.tvMcjg1.setText(NumberFormatUtil.formatWithThousandsFromString(detail.getFID_MCJG1()));
            binding.tvMcjg2.setText(NumberFormatUtil.formatWithThousandsFromString(detail.getFID_MCJG2()));
            binding.tvMcsl1.setText(NumberFormatUtil.formatWithThousandsFromString(detail.getFID_MCSL1()));
            binding.tvMcsl2.setText(NumberFormatUtil.formatWithThousandsFromString(detail.getFID_MCSL2()));

            binding.tvGqlx.setText(detail.getFID_GQLBMC());
            binding.tvGqmc.setText(detail.getFID_GQMC() + " " + detail.getFID_GQDM());
            binding.tvKyzj.setText(NumberFormatUtil.formatWithThousandsFromString(detail.getFID_KYZJ()));
            binding.etWtsl.setSelection(binding.etWtsl.getText().length());
        }
    }

    @Override
    protected void initView() {
        binding.setTitle(new Title("股权卖出", this));
        stock = (StockTransfer) getIntent().getSerializableExtra("stock");
        // Blank text is ignored, and text starting with "." is cleared, which re-enters the
        // watcher as blank. Other text is parsed, and only a non-zero price starts a query. For
        // example, "0.5" queries, ".5" is cleared, and "0" does nothing.
        binding.etWtjg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!InputValidator.isBlank(binding.etWtjg)){
                    String currentText = binding.etWtjg.getText().toString();
                    if (currentText.startsWith(".")) {
                        binding.etWtjg.setText("");
                    } else {
                        if (Double.parseDouble(currentText) != 0) {
                            queryMaxQuantity();
                        }
                    }
                }
            }
        });
    }

    /**
     * wtlb is fixed at "2" and ydh at "1". The price is parsed and turned back into text, so "12"
     * is sent as "12.0". Errors and cancels show nothing to the user.
     */
    protected void submitSell(){
        RequestParams params = new RequestParams("https://www.equity-exchange.example/gqjy/trade/equityTradeSubmit");
        params.setHeader("Cookie", "JSESSIONID=" + SessionManager.getInstance().getUser().getSessionId());
        params.addBodyParameter("gqdm", stock.getFID_GQDM());
        params.addBodyParameter("wtlb", "2");
        params.addBodyParameter("wtjg", "" + Double.parseDouble(binding.etWtjg.getText().toString().trim()));
        params.addBodyParameter("wtsl", binding.etWtsl.getText().toString().trim());
        params.addBodyParameter("ydh", "1");

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Result parsedResult = ResultParser.parse(result);

                if (parsedResult.isSuccess()) {
                    activity.finish();
                    ToastUtil.showMessage(activity, "委托成功");
                } else {
                    ToastUtil.showMessage(activity, parsedResult.getMsg());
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
     * Posts only gqdm and parses the reply object straight into StockTransferDetail. Any exception
     * is printed, which leaves detail null so plus and subtract do nothing.
     */
    protected void loadDetail(){
        RequestParams params = new RequestParams("https://www.equity-exchange.example/service/gqjy/gpqy/appDetail");
        params.setHeader("Cookie", "JSESSIONID=" + SessionManager.getInstance().getUser().getSessionId());
        params.addBodyParameter("gqdm", stock.getFID_GQDM());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Result parsedResult = ResultParser.parse(result);

                try {
                    detail = new Gson().fromJson(parsedResult.getObject(), StockTransferDetail.class);
                    showDetail(detail);
                } catch (Exception e) {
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

    /**
     * Shows "-" while the request runs. It sends wtlb "1" with the price text as typed, and shows
     * FID_WTSL from the reply through formatWholeNumber.
     */
    protected void queryMaxQuantity(){
        binding.tvKmsl.setText("-");

        RequestParams params = new RequestParams("https://www.equity-exchange.example/gqjy/trade/queryKmmsl");
        params.setHeader("Cookie", "JSESSIONID=" + SessionManager.getInstance().getUser().getSessionId());
        params.addBodyParameter("gqdm", stock.getFID_GQDM());
        params.addBodyParameter("wtlb", "1");
        params.addBodyParameter("wtjg", binding.etWtjg.getText().toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Result parsedResult = ResultParser.parse(result);

                try {
                    JSONObject jsonObject = new JSONObject(parsedResult.getObject());
                    binding.tvKmsl.setText(NumberFormatUtil.formatWholeNumber(jsonObject.getString("FID_WTSL")));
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


    /**
     * Checks run in order: price not blank, quantity not blank, price above zero, quantity above
     * zero, and quantity not above the number shown in tvKmsl. Unlike plus and subtract, this does
     * not check detail.
     */
    public void next(View view) {
        if (InputValidator.isBlank(binding.etWtjg)) {
            ToastUtil.showMessage(activity, "委托价格不能为空");
            return;
        }

        if (InputValidator.isBlank(binding.etWtsl)) {
            ToastUtil.showMessage(activity, "委托数量不能为空");
            return;
        }

        if (Double.parseDouble(binding.etWtjg.getText().toString()) <= 0) {
            ToastUtil.showMessage(activity, "委托价格不能小于0元");
            return;
        }

        int weituoShuliang = Integer.parseInt(binding.etWtsl.getText().toString());

        if (weituoShuliang <= 0) {
            ToastUtil.showMessage(activity, "委托数量不能小于0");
            return;
        }

        // The shown maximum is parsed to a double, turned back into text, parsed again and cast to
        // int. So "1200" gives 1200.0 and then 1200, and 1201 is rejected.
        if (weituoShuliang > (int) Double.parseDouble("" + NumberFormatUtil.parseDoubleOrZero(binding.tvKmsl.getText().toString()))) {
            ToastUtil.showMessage(activity, "委托数量最多为" + NumberFormatUtil.parseDoubleOrZero(binding.tvKmsl.getText().toString()));
            return;
        }

        submitSell();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.product_activity_stock_transfer);
        activity = this;
        initView();
    }

    /**
     * The detail is reloaded on every start, which refreshes the quote and order book views.
     */
    @Override
    protected void onStart() {
        super.onStart();
        loadDetail();
    }

    /**
     * Same stepping as on the buy screen: blank counts as 0 and an empty FID_JYJS becomes "1".
     * Here the quantity field has no watcher, so stepping sends no request.
     */
    public void plus(View view) {
        if (detail == null) {
            return;
        }
        if (InputValidator.isBlank(binding.etWtsl)) {
            binding.etWtsl.setText("0");
        }

        if (InputValidator.isEmpty(detail.getFID_JYJS())) {
            detail.setFID_JYJS("1");
        }
        int weituoshuliang = Integer.parseInt(binding.etWtsl.getText().toString());
        int jianjialiang = (int) Double.parseDouble(detail.getFID_JYJS());
        binding.etWtsl.setText(String.valueOf(weituoshuliang + jianjialiang));
        binding.etWtsl.setSelection(binding.etWtsl.getText().length());
    }

    /**
     * Subtracts the integer step with no lower bound. next rejects a result at or below zero.
     */
    public void subtract(View view) {
        if (detail == null) {
            return;
        }
        if (InputValidator.isBlank(binding.etWtsl)) {
            binding.etWtsl.setText("0");
        }
        if (InputValidator.isEmpty(detail.getFID_JYJS())) {
            detail.setFID_JYJS("1");
        }
        int weituoshuliang = Integer.parseInt(binding.etWtsl.getText().toString());
        int jianjialiang = (int) Double.parseDouble(detail.getFID_JYJS());
        binding.etWtsl.setText(String.valueOf(weituoshuliang - jianjialiang));
        binding.etWtsl.setSelection(binding.etWtsl.getText().length());
    }

}
