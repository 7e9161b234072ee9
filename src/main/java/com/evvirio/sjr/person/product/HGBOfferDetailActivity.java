/*
 * Collects a new quote. It loads the counterparty's financing details, lets the user enter an
 * amount and a rate and pick a term, validates the input, and forwards everything to
 * HGBOfferConfirmActivity. initView calls loadDetail, whose response sets detail and fills the
 * read-only fields through fillDetail. bj refuses to continue until detail is set, because the
 * amount limit comes from detail's SYED value. minus, plus, qx and bj are click handlers
 * referenced from the layout, and qx keeps termDays in step with the label shown in timeText.
 */
package com.evvirio.sjr.person.product;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.evvirio.sjr.R;
import com.evvirio.sjr.base.BaseActivity;
import com.evvirio.sjr.binding.HgbOfferDetailBinding;
import com.evvirio.sjr.bean.Result;
import com.evvirio.sjr.bean.Title;
import com.evvirio.sjr.bean.gsonbean.HGBOfferDetail;
import com.evvirio.sjr.session.SessionManager;
import com.evvirio.sjr.util.InputValidator;
import com.evvirio.sjr.util.NumberFormatUtil;
import com.evvirio.sjr.util.ResultParser;
import com.evvirio.sjr.util.ToastUtil;
import com.google.gson.Gson;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class HGBOfferDetailActivity extends BaseActivity {

    private HgbOfferDetailBinding binding;
    private Context context;

    private HGBOfferDetail detail;
    /**
     * Day count sent with the quote, kept separate from the displayed label; it stays 7 until qx
     * picks another option.
     */
    private String termDays = "7";

    @Override
    protected void initView() {
        binding.setTitle(new Title("融资报价", this));
        loadDetail();
    }

    /**
     * Does nothing while detail is still null.
     */
    public void fillDetail() {
        if (detail != null) {
            binding.companyText.setText(detail.getKHXM());
            // SYED is the remaining amount held as a string; it is shown with thousands separators
            // here and used as the upper bound in bj.
            binding.balanceText.setText(NumberFormatUtil.formatWithThousandsFromString(detail.getSYED()));

            // Only the value G shows 有; any other value, null included, shows 无.
            if ("G".equals(detail.getSFDB())) {
                binding.ownerText.setText("有");
            } else {
                binding.ownerText.setText("无");
            }

            binding.guaranteeText.setText(detail.getDBJGQC());
            binding.guarantorText.setText(detail.getGLR());
        }
    }

    public void bj(View view) {
        // The checks run in order and stop at the first failure, each with its own toast.
        if (InputValidator.isBlank(binding.amountInput)) {
            ToastUtil.showMessage(context, "融资金额不能为空");
            return;
        }

        if (InputValidator.isBlank(binding.rateInput)) {
            ToastUtil.showMessage(context, "价格年化收益率金额不能为空");
            return;
        }
        // Input that ends in a dot, such as 100., is rejected before it is parsed.
        if (binding.amountInput.getText().toString().endsWith(".")) {
            ToastUtil.showMessage(context, "融资金额首位数字不能为\".\"");
            return;
        }

        if (binding.rateInput.getText().toString().endsWith(".")) {
            ToastUtil.showMessage(context, "价格年化收益率首位数字不能为\".\"");
            return;
        }
        double rate = Double.parseDouble(binding.rateInput.getText().toString().trim());

        // Decimals are counted from Double's text form: 12.345 gives .345 (length 4) and is
        // rejected, while 12.5 gives .5 and 5 becomes 5.0, giving .0, so both pass.
        if (Double.toString(rate).substring(Double.toString(rate).indexOf(".")).length() > 3) {
            ToastUtil.showMessage(context, "价格年化收益率最多只能保留两位小数");
            return;
        }
        // 100 itself is rejected, while 99.99 passes.
        if (rate >= 100) {
            ToastUtil.showMessage(context, "价格年化收益率不能大于100");
            return;
        }
        // Guards the comparison below, which reads SYED from the loaded detail.
        if (detail == null) {
            ToastUtil.showMessage(context, "融资信息尚未加载，请稍后再试");
            return;
        }
        // With SYED at 50000, an amount of 50000 passes and 50000.01 is refused.
        if (Double.parseDouble(binding.amountInput.getText().toString().trim()) > Double.parseDouble(detail.getSYED())) {
            ToastUtil.showMessage(context, "融资金额不能大于剩余融资金额");
            return;
        }
        Intent intent = new Intent(context, HGBOfferConfirmActivity.class);
        intent.putExtra("rzqyqc", binding.companyText.getText());
        intent.putExtra("rzje", binding.amountInput.getText().toString());
        intent.putExtra("jgnhsyl", binding.rateInput.getText().toString());
        // time carries the bare day count that the confirm screen submits, while qx carries the
        // label it displays.
        intent.putExtra("time", termDays);
        intent.putExtra("qx", binding.timeText.getText());
        startActivity(intent);
    }

    protected void loadDetail() {
        String url = "https://www.trading.example/service/hgb/appWybj";
        RequestParams params = new RequestParams(url);
        String sessionId = SessionManager.getInstance().getSession().getSessionId();
        params.setHeader("Cookie", "JSESSIONID="+sessionId);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Result result = ResultParser.parse(s);
                try {
                    // A body that cannot be parsed throws into the catch and leaves detail null,
                    // which keeps bj blocked.
                    detail = new Gson().fromJson(result.getObject(), HGBOfferDetail.class);
                    fillDetail();
                } catch (Exception e) {
                    e.printStackTrace();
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
     * A blank field is treated as 0 first. From 0.5 the result would be -0.5, so the field is left
     * unchanged; from 3 the field becomes 2, formatted by formatTwoDecimals.
     */
    public void minus(View view) {
        if (InputValidator.isBlank(binding.amountInput)) {
            binding.amountInput.setText("0");
        }

        double value = Double.parseDouble(binding.amountInput.getText().toString().trim()) - 1;

        if (value >= 0) {
            binding.amountInput.setText(NumberFormatUtil.formatTwoDecimals(value));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.user_activity_hgb_offer_detail);

        context = this;
        initView();
    }

    /**
     * There is no upper bound here; the SYED limit is enforced only in bj. The cursor is moved to
     * the end after the text is rewritten.
     */
    public void plus(View view) {
        if (InputValidator.isBlank(binding.amountInput)) {
            binding.amountInput.setText("0");
        }

        double value = Double.parseDouble(binding.amountInput.getText().toString().trim()) + 1;
        binding.amountInput.setText(NumberFormatUtil.formatTwoDecimals(value));
        binding.amountInput.setSelection(binding.amountInput.getText().length());
    }

    public void qx(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        // Only the number in each option is kept: picking 28天 shows 28天 and stores 28 in termDays.
        final String options[] = new String[]{"7天", "14天", "28天", "91天", "182天"};
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                binding.timeText.setText(options[which]);
                termDays = options[which].replace("天", "");
            }
        });

        builder.show();
    }
}
