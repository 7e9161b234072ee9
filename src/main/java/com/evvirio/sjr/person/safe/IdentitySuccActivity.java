/*
 * Shown after a successful real-name verification. On creation it fetches the user's updated
 * profile and replaces the stored session user, while both the title-bar confirm and the finish
 * button just close the screen. The request carries the current session cookie, and the rebuilt
 * User keeps that same session id. Network errors and cancellations produce no message, so the
 * screen behaves the same whether or not the refresh arrives.
 */
package com.evvirio.sjr.person.safe;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.base.BaseActivity;
import com.evvirio.sjr.bean.Result;
import com.evvirio.sjr.bean.User;
import com.evvirio.sjr.session.SessionManager;
import com.evvirio.sjr.util.PreferenceStore;
import com.evvirio.sjr.util.ResultParser;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 功能        :实名认证
 */
public class IdentitySuccActivity extends BaseActivity implements View.OnClickListener {
    private TextView title;
    private TextView confirm;
    private Button finish;
    /**
     * The reply's object is read without looking at its result flag. Every field is read before
     * anything is saved, so a missing key throws JSONException at that read and leaves both the
     * preference and the session user unchanged.
     */
    private void requestData() {
        RequestParams params = new RequestParams("https://www.exchange.example/app/wdzh/account/updateUserInfo");
        params.setHeader("Cookie", "JSESSIONID="
                + SessionManager.getInstance().getUser().getSessionId());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Result res = ResultParser.parse(result);
                try {
                    JSONObject obj = new JSONObject(res.getObject());
                    User user = new User();
                    user.setKhh(obj.getString("KHH"));
                    // The session id is copied from the current user rather than read from the
                    // reply, so later requests keep sending the same JSESSIONID.
                    user.setSessionId(SessionManager.getInstance().getUser().getSessionId());
                    user.setKhxm(obj.getString("KHXM"));
                    user.setYyb(obj.getString("YYB"));
                    user.setUsername(obj.getString("USERNAME"));
                    user.setKhqz(obj.getString("KHQZ"));
                    user.setFXDJ_ZDF(obj.getString("FXDJ_ZDF"));
                    user.setFXDJ_ID(obj.getString("FXDJ_ID"));
                    user.setFXDJ_DJMC(obj.getString("FXDJ_DJMC"));
                    user.setMobilePhone(obj.getString("MOBILEPHONE"));
                    user.setFID_JGBZ(obj.getString("FID_JGBZ"));
                    // The username is stored under the "remmenber_account" key before the user is
                    // saved to the session.
                    PreferenceStore.getInstance(IdentitySuccActivity.this).saveString("remmenber_account", user.getUsername());
                    SessionManager.getInstance().saveUser(IdentitySuccActivity.this, user);
                }catch (JSONException e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    protected void initViews() {
        title = (TextView) findViewById(R.id.title_old);
        title.setText(R.string.succ_real);
        confirm = (TextView) findViewById(R.id.confirm);
        confirm.setVisibility(View.VISIBLE);
        finish = (Button) findViewById(R.id.btn_finish);
    }

    protected void bindListeners() {
        confirm.setOnClickListener(this);
        finish.setOnClickListener(this);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // The title-bar confirm and the finish button both only close the screen; neither
            // waits for the refresh.
            case R.id.confirm:
                finish();
                break;
            case R.id.btn_finish:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_activity_identity_succ);
        initViews();
        bindListeners();
        // Runs after the views are bound; the callback touches no views, so the screen stays
        // usable while the request is pending.
        requestData();
    }

}
