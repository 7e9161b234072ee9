/*
 * Shows a read-only summary of a quote passed in through the intent and submits it after a
 * confirmation dialog. initView copies the display extras rzqyqc, rzje, jgnhsyl and qx into text
 * views. bj opens the dialog, and its confirm button calls submitOffer, which posts rzje, jgnhsyl
 * (sent as syl) and time (sent as qx) from the same intent. The action button is disabled while
 * the request is in flight and re-enabled on a server-reported failure or a network error; on
 * success the activity shows a toast and finishes.
 */
package com.evvirio.sjr.person.product;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.evvirio.sjr.R;
import com.evvirio.sjr.base.BaseActivity;
import com.evvirio.sjr.binding.HgbOfferConfirmBinding;
import com.evvirio.sjr.bean.Result;
import com.evvirio.sjr.bean.Title;
import com.evvirio.sjr.session.SessionManager;
import com.evvirio.sjr.util.ResultParser;
import com.evvirio.sjr.util.ToastUtil;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class HGBOfferConfirmActivity extends BaseActivity {

    private HgbOfferConfirmBinding binding;
    private Context context;

    @Override
    protected void initView() {
        binding.setTitle(new Title("融资报价", this));

        Intent intent = getIntent();

        String rzqyqc = intent.getStringExtra("rzqyqc");
        String rzje = intent.getStringExtra("rzje");
        String syl = intent.getStringExtra("jgnhsyl");
        // This qx extra is the label shown to the user, such as 14天; the bare day count sent to
        // the server comes from the time extra instead.
        String qx = intent.getStringExtra("qx");

        binding.companyText.setText(rzqyqc);
        binding.amountText.setText(rzje);
        binding.rateText.setText(syl);
        binding.timeText.setText(qx);
    }

    protected void submitOffer() {
        // Disabling the button before posting stops a second tap from sending a duplicate quote.
        binding.actionButton.setText("正在提交...");
        binding.actionButton.setEnabled(false);

        String url = "https://www.trading.example/service/hgb/appSumbitBj";
        RequestParams params = new RequestParams(url);

        String sessionId = SessionManager.getInstance().getSession().getSessionId();
        params.setHeader("Cookie", "JSESSIONID="+sessionId);

        params.addBodyParameter("rzje", getIntent().getStringExtra("rzje"));
        params.addBodyParameter("syl", getIntent().getStringExtra("jgnhsyl"));
        // The server gets the bare day count, for example 14, under the name qx, not the displayed
        // label.
        params.addBodyParameter("qx", getIntent().getStringExtra("time"));

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Result result = ResultParser.parse(s);
                try {
                    if (result.isSuccess()) {
                        ToastUtil.showMessage(context, "报价成功");
                        // Finishing ends this screen, so the disabled button is never restored on
                        // success.
                        finish();
                    } else {
                        // On a rejected quote the server's message is shown and the button is
                        // restored so the user can try again.
                        ToastUtil.showMessage(context, result.getMsg());
                        binding.actionButton.setText("报价");
                        binding.actionButton.setEnabled(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                // A network failure restores the button without any message to the user.
                binding.actionButton.setText("报价");
                binding.actionButton.setEnabled(true);
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    public void bj(View view) {
        // Uses the activity's own dialog style resource rather than the default AlertDialog theme.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppDialogTheme);

        builder.setMessage("是否确认报价？");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // submitOffer only starts an asynchronous post, so the dialog is dismissed right
                // away rather than after the server answers.
                submitOffer();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.create().show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.user_activity_hgb_offer_confirm);

        context = this;
        initView();
    }
}
