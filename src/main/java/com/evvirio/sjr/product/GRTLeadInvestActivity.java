/*
 * Collects a lead-investor application for one product passed as a serialized GRTProductDetail in
 * the "product" extra. Its name and code are shown. The submit button validates the amount and
 * resources fields, then posts them with the session cookie under a loading dialog. The screen
 * closes only when the server reports success, and the server message is shown either way.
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
import com.evvirio.sjr.binding.ProductActivityGrtInvestLeadBinding;
import com.evvirio.sjr.session.SessionManager;
import com.evvirio.sjr.util.InputValidator;
import com.evvirio.sjr.util.LoadingDialog;
import com.evvirio.sjr.util.ResultParser;
import com.evvirio.sjr.util.ToastUtil;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 领投人申请页面
 */
public class GRTLeadInvestActivity extends BaseActivity{
    private Activity activity;
    private ProductActivityGrtInvestLeadBinding binding;
    private GRTProductDetail product;

    @Override
    protected void initView() {
        binding.setTitle(new Title("领投人申请", this));
        // initView depends on the "product" extra; the code shown here is sent later as "cpdm".
        product = (GRTProductDetail) getIntent().getSerializableExtra("product");
        binding.nameText.setText(product.getXMMC());
        binding.codeText.setText(product.getCPDM());
    }

    /**
     * 提交领投人申请
     */
    protected void submitLeadInvest(){
        // Created for each submit and dismissed in onFinished, which runs after success, error or
        // cancel.
        final LoadingDialog loadingDialog = LoadingDialog.create(activity, "正在加载...", true, true, null);
        loadingDialog.show();
        RequestParams params = new RequestParams("https://portal.example/service/app/xmdetail/wylt");
        // The request is tied to the logged-in session through the JSESSIONID cookie from
        // SessionManager.
        params.setHeader("Cookie", "JSESSIONID=" + SessionManager.getInstance().getSession().getSessionId());
        params.addBodyParameter("cpdm", product.getCPDM());
        // The amount goes as typed; onClick has already checked it with isNumeric.
        params.addBodyParameter("ltje", binding.amountInput.getText().toString());
        // zyInput is required by onClick; bzInput may be empty and is sent as the note.
        params.addBodyParameter("bzzy", "" + binding.zyInput.getText().toString());
        params.addBodyParameter("note", "" + binding.bzInput.getText().toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Result r = ResultParser.parse(result);
                // Success closes the screen; otherwise the server message is shown and the input
                // kept for another try.
                if(r.isSuccess()){
                    ToastUtil.showMessage(activity, r.getMsg());
                    finish();
                }else
                    ToastUtil.showMessage(activity, r.getMsg());
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.showMessage(activity, "提交失败，请检查网络后重试");
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                loadingDialog.dismiss();
            }
        });
    }

    public void onClick(View view) {
        // Checks run in order and stop at the first failure, moving focus to that field: the
        // amount must be numeric, then the resources field must not be blank; only then is the
        // request sent.
        if (!InputValidator.isNumeric(binding.amountInput)) {
            ToastUtil.showMessage(activity, "请输入领投金额");
            binding.amountInput.requestFocus();
        }else if (InputValidator.isBlank(binding.zyInput)){
            ToastUtil.showMessage(activity, "请输入能提供的帮助和资源");
            binding.zyInput.requestFocus();
        }else{
            submitLeadInvest();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.product_activity_grt_invest_lead);
        activity = this;
        initView();
    }
}
