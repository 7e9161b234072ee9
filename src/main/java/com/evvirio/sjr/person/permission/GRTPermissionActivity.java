/*
 * Lets the user agree to terms and apply for permission type "2". CheckAgreement and apply take a
 * View, so they work as click handlers. apply refuses until the checkbox is ticked, then disables
 * the button and calls requestPermission. When the server reports success, PermissionSuccActivity
 * opens and this screen closes. A server failure or a network error restores the button so the
 * user can try again.
 */
package com.evvirio.sjr.person.permission;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.evvirio.sjr.R;
import com.evvirio.sjr.base.BaseActivity;
import com.evvirio.sjr.binding.PermissionGrtActivityBinding;
import com.evvirio.sjr.bean.Result;
import com.evvirio.sjr.bean.Title;
import com.evvirio.sjr.session.SessionManager;
import com.evvirio.sjr.util.ResultParser;
import com.evvirio.sjr.util.ToastUtil;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class GRTPermissionActivity extends BaseActivity {
    /**
     * Holds the activity so the HTTP callback can show toasts.
     */
    private Context context;
    private PermissionGrtActivityBinding binding;
    /**
     * Starts false and is flipped only by CheckAgreement.
     */
    private boolean agreed;

    /**
     * The flag and the checkbox image change together, so the icon always matches agreed.
     */
    public void CheckAgreement(View view) {
        if (agreed) {
            binding.checkbox.setImageResource(R.mipmap.checkbox_uncheck);
            agreed = false;
        } else {
            binding.checkbox.setImageResource(R.mipmap.checkbox_check);
            agreed = true;
        }
    }

    @Override
    protected void initView() {
        binding.setTitle(new Title("我的权限", this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.person_activity_permission_grt);
        context = this;
        initView();
    }

    public void apply(View view) {
        if (!agreed) {
            ToastUtil.showMessage(context, "请认真阅读协议");
        } else {
            // Disabling the button while the request is in flight stops a second tap from sending
            // a duplicate application.
            binding.sq.setText("正在申请...");
            binding.sq.setEnabled(false);
            requestPermission();
        }
    }

    protected void requestPermission() {
        RequestParams params = new RequestParams("https://www.trading-platform.example/service/wdzh/wdqx/applyTzqx");
        params.setHeader("Cookie", "JSESSIONID=" + SessionManager.getInstance().getUser().getSessionId());
        // The request differs only by this type value, "2", together with the session cookie.
        params.addBodyParameter("type", "2");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Result result = ResultParser.parse(s);
                if (!result.isSuccess()) {
                    // The server's message is shown, and the button gets back its label and is
                    // enabled again for a retry.
                    ToastUtil.showMessage(context, result.getMsg());
                    binding.sq.setText("申请");
                    binding.sq.setEnabled(true);
                } else {
                    navigateTo(PermissionSuccActivity.class);
                    finish();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                // A network error restores the button but shows no message.
                binding.sq.setText("申请");
                binding.sq.setEnabled(true);
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {
            }

            @Override
            public void onFinished() {
            }
        });
    }
}
