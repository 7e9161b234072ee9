/*
 * Submits a follow-on investment application for a product. onCreate binds the layout and calls
 * initView, which shows the name and code of the product passed in the intent. onClick requires a
 * numeric amount before submitInvest posts the code and the amount with the session cookie. A
 * loading dialog covers the request, and the screen closes only when the server reports success.
 */
package com.evvirio.sjr.product;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.evvirio.sjr.R;
import com.evvirio.sjr.base.BaseActivity;
import com.evvirio.sjr.bean.Result;
import com.evvirio.sjr.bean.Title;
import com.evvirio.sjr.bean.gsonbean.GRTProductDetail;
import com.evvirio.sjr.binding.InvestToBinding;
import com.evvirio.sjr.session.SessionManager;
import com.evvirio.sjr.util.InputValidator;
import com.evvirio.sjr.util.LoadingDialog;
import com.evvirio.sjr.util.ResultParser;
import com.evvirio.sjr.util.ToastUtil;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class GRTToInvestActivity extends BaseActivity {
    private Activity activity;
    private InvestToBinding binding;
    private GRTProductDetail product;

    @Override
    protected void initView() {
        binding.setTitle(new Title("跟投申请", this));
        // The intent must carry a product extra, because initView and submitInvest both
        // dereference it.
        product = (GRTProductDetail) getIntent().getSerializableExtra("product");
        binding.tvProductName.setText(product.getXMMC());
        binding.tvCode.setText(product.getCPDM());
    }

    protected void submitInvest() {
        final LoadingDialog dialog = LoadingDialog.create(activity,
                "正在加载...", true, true, null);
        dialog.show();
        RequestParams params = new RequestParams(
                "https://www.service.example/service/sjrapp/xmdetail/wygt");
        // Sends the session id as the JSESSIONID cookie, which ties the application to the current
        // session.
        params.setHeader("Cookie", "JSESSIONID="
                + SessionManager.getInstance().getSession().getSessionId());
        params.addBodyParameter("cpdm", product.getCPDM());
        params.addBodyParameter("sqje", binding.etAmount.getText().toString());
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                Result r = ResultParser.parse(result);
                // A rejection from the server shows its message and leaves the form open so it can
                // be changed and sent again.
                if (r.isSuccess()) {
                    ToastUtil.showMessage(activity, r.getMsg());
                    finish();
                } else {
                    ToastUtil.showMessage(activity, r.getMsg());
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Only transport or HTTP failures reach this fixed message; the dialog is still
                // closed in onFinished.
                ToastUtil.showMessage(activity, "提交失败，请稍后重试");
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // Runs after success or error and closes the dialog that submitInvest opened.
                dialog.dismiss();
            }
        });
    }


    public void onClick(View v) {
        // Ignores which view was clicked; a non-numeric amount blocks the request and puts focus
        // back on the amount field.
        if (!InputValidator.isNumeric(binding.etAmount)) {
            ToastUtil.showMessage(activity,"请输入跟投金额");
            binding.etAmount.requestFocus();
        } else {
            submitInvest();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil
                .setContentView(this, R.layout.product_activity_grt_invest_to);
        activity = this;
        initView();
    }
}
