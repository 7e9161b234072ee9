/*
 * Runs the buy screen for one listed item passed in the intent under "stock". onCreate binds the
 * layout, and initView reads the item and watches the quantity field. Every onStart calls
 * loadDetail, which stores the reply in detail and lets showDetail fill the views, set quantity
 * and request the fee. Later quantity edits request the fee again, and onClick checks the input
 * before submitBuy posts the order. Every request carries the session's JSESSIONID cookie. The
 * detail field stays null until the first reply arrives, and plus, subtract and onClick return
 * early while it is null.
 */
package com.evvirio.sjr.product;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.evvirio.sjr.R;
import com.evvirio.sjr.binding.StockInvestActivityBinding;
import com.evvirio.sjr.base.BaseActivity;
import com.evvirio.sjr.bean.Result;
import com.evvirio.sjr.bean.Title;
import com.evvirio.sjr.bean.gsonbean.StockInvest;
import com.evvirio.sjr.bean.gsonbean.StockInvestDetail;
import com.evvirio.sjr.session.SessionManager;
import com.evvirio.sjr.util.Base64Codec;
import com.evvirio.sjr.util.InputValidator;
import com.evvirio.sjr.util.NumberFormatUtil;
import com.evvirio.sjr.util.ResultParser;
import com.evvirio.sjr.util.ToastUtil;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class StockInvestActivity extends BaseActivity {

    private Activity activity;

    private StockInvestActivityBinding binding;

    private StockInvest stock;
    private StockInvestDetail detail;

    /**
     * Quantity string that queryFee sends as wtsl. showDetail sets it and the quantity watcher
     * updates it.
     */
    private String quantity;

    private void showDetail(StockInvestDetail detail) {
        if (detail != null) {

            // When the item's FID_KHH equals the session user's khh, the confirm view is disabled,
            // relabelled and greyed. Otherwise it is enabled with the orange background.
            if (detail.getFID_KHH().equals(SessionManager.getInstance().getUser().getKhh())) {
                binding.tvQrbj.setEnabled(false);
                binding.tvQrbj.setText("自己挂牌");
                binding.tvQrbj.setBackgroundColor(getResources().getColor(R.color.bg_gray_high));
            } else {
                binding.tvQrbj.setEnabled(true);
                binding.tvQrbj.setBackgroundColor(getResources().getColor(R.color.bg_orange));
            }

            binding.tvDj.setText(NumberFormatUtil.formatWithThousandsFromString(detail.getFID_WTJG()));
            binding.tvDqj.setText(NumberFormatUtil.formatWithThousandsFromString(detail.getFID_ZXJ()));
            binding.tvZgj.setText(NumberFormatUtil.formatWithThousandsFromString(detail.getFID_ZGBJ()));
            binding.tvWtsl.setText(NumberFormatUtil.formatWithThousandsFromString(detail.getWTSL()));
            binding.tvZrjg.setText(NumberFormatUtil.formatWithThousandsFromString(detail.getZRJG()));

            binding.tvGqlx.setText(detail.getFID_GQLBMC());
            binding.tvGqmc.setText(detail.getFID_GQMC() + " " + detail.getFID_GQDM());
            binding.tvWtjg.setText(NumberFormatUtil.formatWithThousandsFromString(detail.getFID_WTJG()));
            // WTSL is parsed as a double and cast to int, so "300.5" shows as "300". This setText
            // fires the quantity watcher, which may already call queryFee with that integer text.
            binding.etWtsl.setText(((int) NumberFormatUtil.parseDoubleOrZero(detail.getWTSL())) + "");
            binding.tvKyzj.setText(NumberFormatUtil.formatWithThousandsFromString(detail.getFID_KYZJ()));
            binding.etWtsl.setSelection(binding.etWtsl.getText().length());

            // After the watcher runs, quantity is reset to the raw WTSL string and the fee is
            // requested again with it.
            quantity = detail.getWTSL();
            queryFee();
        }
    }

    @Override
    protected void initView() {
        binding.setTitle(new Title("股权买入", this));
        stock = (StockInvest) getIntent().getSerializableExtra("stock");
        binding.etWtsl.addTextChangedListener(new TextWatcher() {

            private String previousText;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Blank text is ignored. A zero quantity shows a fee of "0" without any request.
                // Other values are sent only once detail exists, since queryFee reads its fields.
                if (!InputValidator.isBlank(binding.etWtsl)){
                    if (Integer.parseInt(binding.etWtsl.getText().toString()) == 0) {
                        binding.tvSxf.setText("0");
                    } else if (detail != null) {
                        quantity = binding.etWtsl.getText().toString();
                        queryFee();
                    }
                }
            }
        });
    }

    /**
     * Posts the item's gqdm and wth. The reply object is parsed as a JSON array, and its first
     * element becomes detail. A parse failure is only printed and network errors are ignored, so
     * detail can stay null.
     */
    protected void loadDetail(){
        RequestParams params = new RequestParams("https://www.equity-exchange.example/service/jrzcjy/zrzq/appEquityHangMarketDetail");
        params.setHeader("Cookie", "JSESSIONID=" + SessionManager.getInstance().getUser().getSessionId());
        params.addBodyParameter("gqdm", stock.getFID_GQDM());
        params.addBodyParameter("wth", stock.getFID_WTH());

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                Result parsedResult = ResultParser.parse(result);

                try {
                    JSONArray jsonArray = new JSONArray(parsedResult.getObject());
                    detail = new Gson().fromJson(jsonArray.getString(0), StockInvestDetail.class);
                    showDetail(detail);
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
     * Reads detail fields, so it is only reached through onClick after detail is known to be
     * non-null. The trade password is trimmed and passed through Base64Codec.encode, and ydh
     * carries the item's FID_WTH.
     */
    protected void submitBuy(){
        RequestParams params = new RequestParams("https://www.equity-exchange.example/service/gqjy/appGqjy/gqmrInvestment");
        params.setHeader("Cookie", "JSESSIONID=" + SessionManager.getInstance().getUser().getSessionId());
        params.addBodyParameter("gqdm", detail.getFID_GQDM());
        params.addBodyParameter("jymm", new String(Base64Codec.encode(binding.etJymm.getText().toString().trim().getBytes())));
        params.addBodyParameter("wtlb", detail.getWTLB());
        params.addBodyParameter("wtjg", detail.getFID_WTJG());
        params.addBodyParameter("wtsl", binding.etWtsl.getText().toString());
        params.addBodyParameter("ydh", stock.getFID_WTH());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Result parsedResult = ResultParser.parse(result);

                // On success the screen finishes and the server message is shown. On failure only
                // the message is shown. A network error shows a fixed message asking the user to
                // check the order result.
                if (parsedResult.isSuccess()) {
                    activity.finish();
                    ToastUtil.showMessage(activity, parsedResult.getMsg());
                } else {
                    ToastUtil.showMessage(activity, parsedResult.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.showMessage(activity, "网络请求失败，请查询委托结果");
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
     * Shows "-" at once so an old fee is not left on screen during the request. The reply's
     * FID_QSFY is shown as returned. Replies are not matched to requests, so the last one to
     * arrive sets the text.
     */
    protected void queryFee(){
        binding.tvSxf.setText("-");

        RequestParams params = new RequestParams("https://www.equity-exchange.example/gqjy/trade/equityTradeSxf");
        params.setHeader("Cookie", "JSESSIONID=" + SessionManager.getInstance().getUser().getSessionId());
        params.addBodyParameter("gqdm", detail.getFID_GQDM());
        params.addBodyParameter("wtlb", detail.getWTLB());
        params.addBodyParameter("wtjg", detail.getFID_WTJG());
        params.addBodyParameter("wtsl", quantity);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Result parsedResult = ResultParser.parse(result);

                try {
                    JSONObject jsonObject = new JSONObject(parsedResult.getObject());
                    binding.tvSxf.setText(jsonObject.getString("FID_QSFY"));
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
     * Checks run in order: detail loaded, quantity not blank, above zero, not above the integer
     * part of WTSL, and password not blank. For example, with WTSL "500.0", 500 passes and 501 is
     * rejected.
     */
    public void onClick(View view) {
        if (detail == null) {
            return;
        }

        if (InputValidator.isBlank(binding.etWtsl)) {
            ToastUtil.showMessage(activity, "委托数量不能为空");
            return;
        }

        int weituoShuliang = Integer.parseInt(binding.etWtsl.getText().toString());

        if (weituoShuliang <= 0) {
            ToastUtil.showMessage(activity, "委托数量不能为0");
            return;
        }

        if (weituoShuliang > (int) Double.parseDouble(detail.getWTSL())) {
            ToastUtil.showMessage(activity, "委托数量最多为" + detail.getWTSL());
            return;
        }

        if (InputValidator.isBlank(binding.etJymm)) {
            ToastUtil.showMessage(activity, "交易密码不能为空");
            return;
        }

        submitBuy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.product_activity_stock_invest);
        activity = this;
        initView();
    }

    /**
     * The detail is reloaded every time the screen starts. That refreshes the quote and resets the
     * quantity field through showDetail.
     */
    @Override
    protected void onStart() {
        super.onStart();
        loadDetail();
    }

    /**
     * A blank field counts as 0, and an empty FID_JYJS is replaced by "1" inside detail itself.
     * The step is cast to int, so field "100" with FID_JYJS "10.0" becomes "110". The new text
     * fires the watcher, which requests the fee.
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
     * This mirrors plus: field "100" with a step of 10 becomes "90". The result is not clamped
     * here. A zero result makes the watcher show a fee of "0", and onClick rejects any value at or
     * below zero.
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
