/*
 * Sends a private message about a product to one recipient chosen by the "type" extra. onCreate
 * inflates the layout into binding and then calls initView, which reads the product from the
 * intent and shows the recipient name. onClick checks the content field and then calls
 * sendMessage, which posts the text with the session cookie. The same "fq" test is made in
 * initView and sendMessage, so the name shown always matches the touserName that is posted, and
 * the screen closes only when the server reports success.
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
import com.evvirio.sjr.bean.gsonbean.GRTProductDetail;
import com.evvirio.sjr.binding.ProductActivityGrtInvestMessageBinding;
import com.evvirio.sjr.session.SessionManager;
import com.evvirio.sjr.util.InputValidator;
import com.evvirio.sjr.util.LoadingDialog;
import com.evvirio.sjr.util.ResultParser;
import com.evvirio.sjr.util.ToastUtil;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class GRTMessageActivity extends BaseActivity {
    /**
     * Set to this in onCreate and used as the context for the dialog and for the toasts shown
     * inside the HTTP callbacks.
     */
    private Activity activity;
    private ProductActivityGrtInvestMessageBinding binding;
    private GRTProductDetail product;

    @Override
    protected void initView() {
        binding.setTitle(new Title("发送私信", this));

        Intent intent = getIntent();
        // The intent must carry a product extra, because both branches below and sendMessage
        // dereference it without a null check.
        product = (GRTProductDetail) intent.getSerializableExtra("product");

        // "fq" picks the applicant fields of the product itself; any other value, including a
        // missing extra, picks the fields from getBottomRightList().
        if ("fq".equals(getIntent().getStringExtra("type"))) {
            binding.nameText.setText(product.getKHXM());
        } else {
            binding.nameText.setText(product.getBottomRightList().getJgjc());
        }
    }

    protected void sendMessage() {
        final LoadingDialog dialog = LoadingDialog.create(activity,
                "正在加载...", true, true, null);
        dialog.show();
        RequestParams params = new RequestParams(
                "https://www.service.example/service/sjrapp/message/sendMsg");
        // Sends the current session's id as the JSESSIONID cookie, which ties the message to that
        // session.
        params.setHeader("Cookie", "JSESSIONID=" + SessionManager.getInstance().getSession().getSessionId());
        params.addBodyParameter("fsnr", "" + binding.contentInput.getText().toString());

        // 根据类型，设置接收人参数
        if ("fq".equals(getIntent().getStringExtra("type"))) {
            params.addBodyParameter("touser", product.getSQR_USERID());
            // Concatenating with "" turns a null name into the text "null" instead of leaving the
            // parameter null.
            params.addBodyParameter("touserName", "" + product.getKHXM());
        } else {
            params.addBodyParameter("touser", product.getBottomRightList().getHydm());
            params.addBodyParameter("touserName", "" + product.getBottomRightList().getJgjc());
        }

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                Result r = ResultParser.parse(result);
                // Rejections from the server arrive here with isSuccess false; their message is
                // shown and the screen stays open so the user can edit and resend.
                if (r.isSuccess()) {
                    ToastUtil.showMessage(activity, r.getMsg());
                    finish();
                } else {
                    ToastUtil.showMessage(activity, r.getMsg());
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Only transport or HTTP failures reach this fixed message.
                ToastUtil.showMessage(activity, "发送失败，请检查网络后重试");
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // Closes the dialog that sendMessage opened once the request has ended.
                dialog.dismiss();
            }
        });
    }

    public void onClick(View v) {
        // Ignores which view was clicked; a blank content field blocks sending and moves focus
        // back to that field.
        if (InputValidator.isBlank(binding.contentInput)) {
            ToastUtil.showMessage(activity, "请输入内容");
            binding.contentInput.requestFocus();
        } else {
            sendMessage();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // binding must be assigned before initView, which writes the title and the name through
        // it.
        binding = DataBindingUtil.setContentView(this, R.layout.product_activity_grt_invest_message);
        activity = this;
        initView();
    }

}
