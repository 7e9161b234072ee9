/*
 * Shows whether the user holds each of three investment permissions and sends the user to the
 * matching application screen for any that is not yet granted. Each time the screen starts, the
 * three status labels are set to the querying text and one POST fetches all three flags. The
 * response rewrites each label to passed or not passed. The click handlers read only the label
 * text, so a tap gives a wait message, an already-passed notice or navigation, depending on what
 * the last load wrote.
 */
package com.evvirio.sjr.person.permission;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.evvirio.sjr.R;
import com.evvirio.sjr.base.BaseActivity;
import com.evvirio.sjr.binding.PermissionActivityBinding;
import com.evvirio.sjr.bean.MessageEvent;
import com.evvirio.sjr.bean.Result;
import com.evvirio.sjr.bean.Title;
import com.evvirio.sjr.session.SessionManager;
import com.evvirio.sjr.util.ResultParser;
import com.evvirio.sjr.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 我的权限
 */
public class PermissionActivity extends BaseActivity {

    private PermissionActivityBinding binding;
    private Context context;
    /**
     * Raw flags from the last successful load. Only 1 counts as passed; any other integer shows
     * the not-passed label.
     */
    private int hgbPermission;
    private int grtPermission;
    private int jrzcPermission;

    @Override
    protected void initView() {
        binding.setTitle(new Title("我的权限",this));
    }

    /**
     * 加载我的权限
     */
    protected void loadPermissions(){
        RequestParams requestParams = new RequestParams("https://www.exchange.example/service/wdzh/wdqx/appQueryTzqx");
        // The session id is sent as a JSESSIONID cookie so the server can tie the query to the
        // logged-in session.
        requestParams.setHeader("Cookie", "JSESSIONID=" + SessionManager.getInstance().getSession().getSessionId());
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Result r = ResultParser.parse(result);
                if(!r.isSuccess()){
                    //查询失败
                    ToastUtil.showMessage(context,r.getMsg());
                }else{
                    //成功
                    try {
                        // All three getInt calls run before any label is written. A missing or
                        // non-numeric key throws JSONException, which is only logged, so every
                        // label stays at the querying text.
                        JSONObject jsonObject = new JSONObject(r.getObject());
                        hgbPermission = jsonObject.getInt("hgbTzqx");
                        grtPermission = jsonObject.getInt("grtTzqx");
                        jrzcPermission = jsonObject.getInt("jrzcTzqx");

                        if (hgbPermission == 1){
                            binding.tvHgb.setText("已通过");
                        }else{
                            binding.tvHgb.setText("未通过");
                        }
                        if (grtPermission == 1){
                            binding.tvGrt.setText("已通过");
                        }else{
                            binding.tvGrt.setText("未通过");
                        }
                        if (jrzcPermission == 1){
                            binding.tvJrzc.setText("已通过");
                        }else{
                            binding.tvJrzc.setText("未通过");
                        }
                        //如果三个权限都通过
                        if(hgbPermission==grtPermission && grtPermission==jrzcPermission && jrzcPermission ==1){
                            EventBus.getDefault().post(new MessageEvent(MessageEvent.TZQX));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Both a network error and a server failure leave the labels at the querying text,
                // so taps keep getting the wait message until the next onStart reloads.
                ToastUtil.showMessage(context,"网络异常，请稍后重试");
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
     * Chooses its action from the label text alone. The querying text gives a wait message, the
     * passed text gives a notice, and anything else opens this permission's application screen.
     */
    public void grtqx(View view){
        String content = binding.tvGrt.getText().toString();
        if("正在查询...".equals(content)){
            ToastUtil.showMessage(context,"正在查询，请稍等");
        }else if("已通过".equals(content)){
            ToastUtil.showMessage(context,"已通过该权限");
        }else{
            navigateTo(GRTPermissionActivity.class);
        }
    }

    public void hgbqx(View view){
        String content = binding.tvHgb.getText().toString();
        if("正在查询...".equals(content)){
            ToastUtil.showMessage(context,"正在查询，请稍等");
        }else if("已通过".equals(content)){
            ToastUtil.showMessage(context,"已通过该权限");
        }else {
            navigateTo(HGBPermissionActivity.class);
        }
    }

    public void jrzcqx(View view){
        String content = binding.tvJrzc.getText().toString();
        if("正在查询...".equals(content)){
            ToastUtil.showMessage(context,"正在查询，请稍等");
        }else if("已通过".equals(content)){
            ToastUtil.showMessage(context,"已通过该权限");
        }else {
            navigateTo(JRZCPermissionActivity.class);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.person_activity_permission);
        context = this;
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart also runs when the user returns from an application screen, so the statuses
        // reload then. Resetting the labels first stops taps from acting on the previous result
        // while the request is in flight.
        binding.tvHgb.setText("正在查询...");
        binding.tvGrt.setText("正在查询...");
        binding.tvJrzc.setText("正在查询...");
        //获取是否有申请权限
        loadPermissions();
    }
}
