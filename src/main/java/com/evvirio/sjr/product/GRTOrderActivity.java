/*
 * Submits a subscription reservation for a product. onCreate binds the layout and calls initView,
 * which takes the product from the intent and shows its name. onClick requires a numeric amount
 * before submitOrder posts the product code, amount and remark with the session cookie. A loading
 * dialog covers the request, and the activity finishes only when the server reports success.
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
import com.evvirio.sjr.binding.InvestOrderBinding;
import com.evvirio.sjr.session.SessionManager;
import com.evvirio.sjr.util.InputValidator;
import com.evvirio.sjr.util.LoadingDialog;
import com.evvirio.sjr.util.ResultParser;
import com.evvirio.sjr.util.ToastUtil;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class GRTOrderActivity extends BaseActivity {
    private Activity activity;
    private InvestOrderBinding binding;
    private GRTProductDetail product;

    @Override
    protected void initView() {
        binding.setTitle(new Title("预约认购", this));
        // The intent must carry a product extra, because initView and submitOrder both dereference
        // it.
        product = (GRTProductDetail) getIntent().getSerializableExtra("product");
        binding.tvProductName.setText(product.getXMMC());
    }

    protected void submitOrder() {
        final LoadingDialog dialog = LoadingDialog.create(activity,
                "正在加载...", true, true, null);
        dialog.show();
        RequestParams params = new RequestParams(
                "https://www.service.example/service/sjrapp/xmdetail/yyrg");
        params.setHeader("Cookie", "JSESSIONID="
                + SessionManager.getInstance().getSession().getSessionId());
        // The product code comes from the detail passed in, not from any field the user edits.
        params.addBodyParameter("cpdm", product.getCPDM());
        // Sent exactly as typed; onClick has already required it to pass isNumeric.
        params.addBodyParameter("rgje", binding.etAmount.getText().toString());
        // An empty remark is posted as an empty string.
        params.addBodyParameter("xgyj", "" + binding.etRemark.getText().toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Result r = ResultParser.parse(result);
                // A failure reported by the server shows its message and keeps the form open for
                // another try.
                if (r.isSuccess()) {
                    ToastUtil.showMessage(activity, r.getMsg());
                    finish();
                } else {
                    ToastUtil.showMessage(activity, r.getMsg());
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Reached only for network or HTTP failures; rejections from the server go through
                // onSuccess instead.
                ToastUtil.showMessage(activity, "提交失败，请检查网络后重试");
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                dialog.dismiss();
            }
        });
    }

    public void onClick(View v) {
        // A non-numeric amount stops the request and puts focus back on the amount field.
        if (!InputValidator.isNumeric(binding.etAmount)) {
            ToastUtil.showMessage(activity,"请输入意向认购金额");
            binding.etAmount.requestFocus();
        } else {
            submitOrder();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.product_activity_grt_invest_order);
        // activity must be set before any request, because the callbacks show their toasts with
        // it.
        activity = this;
        initView();
    }
}
