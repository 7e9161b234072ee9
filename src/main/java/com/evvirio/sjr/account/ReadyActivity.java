/*
 * Shows a four-step setup screen and lets the user open only the step that is currently due. Each
 * time the activity starts, loadStep posts to the server with the session cookie, reads the
 * integer "step" from the returned object and hands it to showStep, which stores it in currentStep
 * and restyles all four rows. onClick compares currentStep with each row's position: rows already
 * passed show a done toast, rows further ahead ask the user to finish the earlier steps, and only
 * the due row opens its activity. Until the first response arrives currentStep stays -1, so only
 * the first row opens its activity.
 */
package com.evvirio.sjr.account;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.evvirio.sjr.R;
import com.evvirio.sjr.base.BaseActivity;
import com.evvirio.sjr.binding.AccountActivityReadyBinding;
import com.evvirio.sjr.bean.Result;
import com.evvirio.sjr.bean.Title;
import com.evvirio.sjr.person.permission.PermissionActivity;
import com.evvirio.sjr.person.safe.BindBankActivity;
import com.evvirio.sjr.person.safe.IdentityActivity;
import com.evvirio.sjr.person.safe.RiskActivity;
import com.evvirio.sjr.session.SessionManager;
import com.evvirio.sjr.util.LoadingDialog;
import com.evvirio.sjr.util.ResultParser;
import com.evvirio.sjr.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 投资准备
 */
public class ReadyActivity extends BaseActivity {

    /**
     * Set to this activity so the toasts inside the anonymous callbacks can use it.
     */
    private Context context;

    private AccountActivityReadyBinding binding;

    /**
     * Counts completed steps, 0 to 4, as reported by the server; -1 means no response has been
     * applied yet.
     */
    private int currentStep = -1;
    /**
     * Case labels in showStep; each value is the number of finished steps, e.g. stepBank (2) means
     * identity and bank card are done and the risk row is focused.
     */
    private final int stepIdentity = 1;
    private final int stepBank = 2;
    private final int stepRisk = 3;
    private final int stepPermission = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.account_activity_ready);
        context = this;
        initView();
    }

    @Override
    protected void initView() {
        binding.setTitle(new Title("\u6295\u8d44\u524d\u51c6\u5907", this));
    }

    /**
     * Runs on every start, including a return from a step's activity, so the rows reflect progress
     * made there.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // Each call shows its own loading dialog and sends a new request.
        loadStep();
    }

    /**
     * Row i (0 to 3) opens its activity only when currentStep equals i; e.g. with currentStep 2,
     * tapping the bank row toasts that it is done and tapping the last row asks for the earlier
     * steps first. The first row also opens for -1.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            // There is no lower bound here, so with currentStep at 0 or still -1 the identity
            // activity is opened.
            case R.id.smrz:
                if (currentStep > 0){
                    ToastUtil.showMessage(context, "\u5df2\u5b9e\u540d\u8ba4\u8bc1");
                }else {
                    navigateTo(IdentityActivity.class);
                }
                break;
            case R.id.bdyhk:
                if (currentStep > 1){
                    ToastUtil.showMessage(context, "\u5df2\u7ed1\u5b9a\u94f6\u884c\u5361");
                }else if (currentStep < 1){
                    ToastUtil.showMessage(context, "\u8bf7\u5148\u5b8c\u6210\u524d\u9762\u7684\u6b65\u9aa4");
                }else {
                    navigateTo(BindBankActivity.class);
                }
                break;
            case R.id.nlpg:
                if (currentStep > 2){
                    ToastUtil.showMessage(context, "\u5df2\u5b8c\u6210\u8bc4\u4f30");
                }else if (currentStep < 2){
                    ToastUtil.showMessage(context, "\u8bf7\u5148\u5b8c\u6210\u524d\u9762\u7684\u6b65\u9aa4");
                }else {
                    navigateTo(RiskActivity.class);
                }
                break;
            case R.id.tzqx:
                // With currentStep 4 every row is past, so every row only shows its done toast.
                if (currentStep > 3){
                    ToastUtil.showMessage(context, "\u5df2\u5b8c\u6210\u6295\u8d44\u51c6\u5907\u5de5\u4f5c");
                }else if (currentStep < 3){
                    ToastUtil.showMessage(context, "\u8bf7\u5148\u5b8c\u6210\u524d\u9762\u7684\u6b65\u9aa4");
                }else {
                    navigateTo(PermissionActivity.class);
                }
                break;
        }
    }

    /**
     * Every case sets all four rows, so nothing from a previous step lingers: rows before the step
     * get the finish icon with normal background and white text, the row at the step gets its
     * focus icon and background with blue text, later rows stay normal. A value outside 0 to 4
     * only updates currentStep and leaves the views as they were.
     */
    private void showStep(int step) {
        currentStep = step;
        switch (step) {
            // Nothing is done yet, so the first row is focused and the other three are normal.
            case 0:
                binding.icon1.setImageResource(R.mipmap.tzcb_icon1_focus);
                binding.smrzView.setBackgroundResource(R.mipmap.ready_focus);
                binding.smrzView.setTextColor(getResources().getColor(R.color.text_blue));
                binding.icon2.setImageResource(R.mipmap.tzcb_icon2_normal);
                binding.bindBankCard.setBackgroundResource(R.mipmap.ready_normal);
                binding.bindBankCard.setTextColor(getResources().getColor(R.color.text_white));
                binding.icon3.setImageResource(R.mipmap.tzcb_icon3_normal);
                binding.nlpgView.setBackgroundResource(R.mipmap.ready_normal);
                binding.nlpgView.setTextColor(getResources().getColor(R.color.text_white));
                binding.icon4.setImageResource(R.mipmap.tzcb_icon4_normal);
                binding.tzqxView.setBackgroundResource(R.mipmap.ready_normal);
                binding.tzqxView.setTextColor(getResources().getColor(R.color.text_white));
                break;
            case stepIdentity:
                binding.icon1.setImageResource(R.mipmap.tzcb_icon_finish);
                binding.smrzView.setBackgroundResource(R.mipmap.ready_normal);
                binding.smrzView.setTextColor(getResources().getColor(R.color.text_white));
                binding.icon2.setImageResource(R.mipmap.tzcb_icon2_focus);
                binding.bindBankCard.setBackgroundResource(R.mipmap.ready_focus);
                binding.bindBankCard.setTextColor(getResources().getColor(R.color.text_blue));
                binding.icon3.setImageResource(R.mipmap.tzcb_icon3_normal);
                binding.nlpgView.setBackgroundResource(R.mipmap.ready_normal);
                binding.nlpgView.setTextColor(getResources().getColor(R.color.text_white));
                binding.icon4.setImageResource(R.mipmap.tzcb_icon4_normal);
                binding.tzqxView.setBackgroundResource(R.mipmap.ready_normal);
                binding.tzqxView.setTextColor(getResources().getColor(R.color.text_white));
                break;
            case stepBank:
                binding.icon1.setImageResource(R.mipmap.tzcb_icon_finish);
                binding.smrzView.setBackgroundResource(R.mipmap.ready_normal);
                binding.smrzView.setTextColor(getResources().getColor(R.color.text_white));
                binding.icon2.setImageResource(R.mipmap.tzcb_icon_finish);
                binding.bindBankCard.setBackgroundResource(R.mipmap.ready_normal);
                binding.bindBankCard.setTextColor(getResources().getColor(R.color.text_white));
                binding.icon3.setImageResource(R.mipmap.tzcb_icon3_focus);
                binding.nlpgView.setBackgroundResource(R.mipmap.ready_focus);
                binding.nlpgView.setTextColor(getResources().getColor(R.color.text_blue));
                binding.icon4.setImageResource(R.mipmap.tzcb_icon4_normal);
                binding.tzqxView.setBackgroundResource(R.mipmap.ready_normal);
                binding.tzqxView.setTextColor(getResources().getColor(R.color.text_white));
                break;
            case stepRisk:
                binding.icon1.setImageResource(R.mipmap.tzcb_icon_finish);
                binding.smrzView.setBackgroundResource(R.mipmap.ready_normal);
                binding.smrzView.setTextColor(getResources().getColor(R.color.text_white));
                binding.icon2.setImageResource(R.mipmap.tzcb_icon_finish);
                binding.bindBankCard.setBackgroundResource(R.mipmap.ready_normal);
                binding.bindBankCard.setTextColor(getResources().getColor(R.color.text_white));
                binding.icon3.setImageResource(R.mipmap.tzcb_icon_finish);
                binding.nlpgView.setBackgroundResource(R.mipmap.ready_normal);
                binding.nlpgView.setTextColor(getResources().getColor(R.color.text_white));
                binding.icon4.setImageResource(R.mipmap.tzcb_icon4_focus);
                binding.tzqxView.setBackgroundResource(R.mipmap.ready_focus);
                binding.tzqxView.setTextColor(getResources().getColor(R.color.text_blue));
                break;
            // All four steps are done, so every row shows the finish icon and none is focused.
            case stepPermission:
                binding.icon1.setImageResource(R.mipmap.tzcb_icon_finish);
                binding.smrzView.setBackgroundResource(R.mipmap.ready_normal);
                binding.smrzView.setTextColor(getResources().getColor(R.color.text_white));
                binding.icon2.setImageResource(R.mipmap.tzcb_icon_finish);
                binding.bindBankCard.setBackgroundResource(R.mipmap.ready_normal);
                binding.bindBankCard.setTextColor(getResources().getColor(R.color.text_white));
                binding.icon3.setImageResource(R.mipmap.tzcb_icon_finish);
                binding.nlpgView.setBackgroundResource(R.mipmap.ready_normal);
                binding.nlpgView.setTextColor(getResources().getColor(R.color.text_white));
                binding.icon4.setImageResource(R.mipmap.tzcb_icon_finish);
                binding.tzqxView.setBackgroundResource(R.mipmap.ready_normal);
                binding.tzqxView.setTextColor(getResources().getColor(R.color.text_white));
                break;
        }
    }

    private void loadStep() {
        // The dialog is dismissed in onFinished, which xUtils runs after success, error or
        // cancellation, so it closes on every outcome.
        final LoadingDialog dialog = LoadingDialog.create(context, "\u6b63\u5728\u52a0\u8f7d...", true, true, null);
        dialog.show();

        RequestParams params = new RequestParams("https://www.service-platform.example/service/wdzh/wdzh/rzSteps");
        // Sends the session id held by SessionManager as the JSESSIONID cookie so the server
        // reports the steps for that session.
        params.setHeader("Cookie", "JSESSIONID=" + SessionManager.getInstance().getUser().getSessionId());

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                Result r = ResultParser.parse(result);
                // On a failed result the server message is shown and the rows keep their current
                // state.
                if (!r.isSuccess()) {
                    ToastUtil.showMessage(context, r.getMsg());
                } else {
                    try {
                        // The result object is a JSON string; if "step" is missing or not an
                        // integer, the JSONException is only logged and currentStep is unchanged.
                        JSONObject json = new JSONObject(r.getObject());
                        int step = json.getInt("step");
                        currentStep = step;
                        showStep(step);
                    } catch (JSONException e) {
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
                dialog.dismiss();
            }
        });
    }

}
