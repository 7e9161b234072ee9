/*
 * Loads and shows the user's bound bank card. onCreate binds activity_my_bank and stores the
 * context, then setupTitle sets the title and underlines the out-bank text, and loadBankInfo posts
 * to the card endpoint with the session cookie. The asynchronous reply fills the bank logo, masked
 * card number, fund account and code fields from the first array entry. It also switches between
 * the out-bank link and the pre-binding block according to the card status. A click handled by
 * onClick goes to BankRemoveActivity.
 */
package com.evvirio.sjr.person;

import android.databinding.DataBindingUtil;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.evvirio.sjr.R;
import com.evvirio.sjr.base.BaseActivity;
import com.evvirio.sjr.bean.Result;
import com.evvirio.sjr.bean.Title;
import com.evvirio.sjr.binding.ActivityMyBankBinding;
import com.evvirio.sjr.person.unionpay.BankRemoveActivity;
import com.evvirio.sjr.session.SessionManager;
import com.evvirio.sjr.util.ImageUtil;
import com.evvirio.sjr.util.NumberFormatUtil;
import com.evvirio.sjr.util.ResultParser;
import com.evvirio.sjr.util.ToastUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 我的银行卡页面
 */
public class MyBankActivity extends BaseActivity {

    private ActivityMyBankBinding binding;

    private Context activity;

    /**
     * Holds FID_ZHZT from the last successful load and stays null until one arrives.
     */
    private String cardStatus;

    /**
     * 设置头部信息
     */
    private void setupTitle() {
        binding.setTitle(new Title("我的银行卡", MyBankActivity.this));
        // 设置显示下划线
        NumberFormatUtil.underlineRange(activity, binding.outBankText, 0, binding.outBankText.getText().length());
    }

    /**
     * 加载银行卡信息
     */
    protected void loadBankInfo() {
        RequestParams params = new RequestParams("https://www.exchange.example/app/wdzh/wdyhk/index");
        // The request carries the current user's session id as a JSESSIONID cookie.
        params.setHeader("Cookie", "JSESSIONID=" + SessionManager.getInstance().getUser().getSessionId());
        x.http().post(params, new CommonCallback<String>() {
            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Only transport failures toast here; errors reported by the server are shown from
                // result.getMsg in onSuccess.
                ToastUtil.showMessage(activity, "银行卡信息加载失败，请稍后重试！");

            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String json) {
                Result result = ResultParser.parse(json);
                if (result.isSuccess()) {
                    try {
                        // An empty object and an empty array "[]" are both treated as no card and
                        // show the same toast.
                        if (result.getObject().equals("")) {
                            ToastUtil.showMessage(activity, "未绑定银行卡！");
                        } else {
                            if (result.getObject().equals("[]")) {
                                ToastUtil.showMessage(activity, "未绑定银行卡！");
                            } else {
                                // Only the first card in the array is displayed; further entries
                                // are ignored.
                                JSONObject object = new JSONArray(
                                        result.getObject()).getJSONObject(0);
                                ImageUtil.setBankLogo(activity,
                                        binding.bankIcon,
                                        binding.bankMsgText, object
                                                .getString("FID_YHDM"));
                                ImageUtil.maskNumber(activity,
                                        binding.bankMsg2Text, object
                                                .getString("FID_YHZH"));
                                binding.zjzhText.setText(object.getString("FID_ZJZH"));
                                cardStatus = object.getString("FID_ZHZT");
                                // Status "4" shows the pre-binding layout and hint and hides the
                                // out-bank link. Any other status does the reverse, so each branch
                                // sets all three views.
                                if (cardStatus.equals("4")) {
                                    binding.outBankText.setVisibility(View.GONE);
                                    binding.yubangdingLayout.setVisibility(View.VISIBLE);
                                    binding.ybdStrText.setVisibility(View.VISIBLE);
                                } else {
                                    binding.outBankText.setVisibility(View.VISIBLE);
                                    binding.yubangdingLayout.setVisibility(View.GONE);
                                    binding.ybdStrText.setVisibility(View.GONE);
                                }
                                binding.jyzxdmText.setText(object.getString("FID_QSDM"));
                            }
                        }
                    } catch (Exception e) {
                        // A missing key stops filling at that point; fields set before it keep
                        // their new values.
                        e.printStackTrace();
                    }

                } else {
                    ToastUtil.showMessage(activity, result.getMsg());
                }

            }
        });
    }

    public void onClick(View v) {
        // The tapped view is not inspected; every click routed here leads to the same screen.
        navigateTo(BankRemoveActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bank);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_bank);
        activity = MyBankActivity.this;
        setupTitle();
        // Runs after setupTitle; the card fields are filled later, when the callback arrives.
        loadBankInfo();
    }
}
