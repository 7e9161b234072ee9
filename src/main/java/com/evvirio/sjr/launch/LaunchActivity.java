/*
 * Shows a splash layout, then after four seconds opens either the gesture unlock screen or the
 * main screen and closes itself. The delay is a handler message with code 1000. When it arrives,
 * AccountUtil.isRememberLogin decides between UnLockActivity, if a login is remembered, and
 * MainActivity. onDestroy removes any pending message so a closed splash starts nothing.
 */
package com.evvirio.sjr.launch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.evvirio.sjr.MainActivity;
import com.evvirio.sjr.R;
import com.evvirio.sjr.binding.LaunchActivityBinding;
import com.evvirio.sjr.launch.lock.UnLockActivity;
import com.evvirio.sjr.util.AccountUtil;

//欢迎界面（软件启动界面）
public class LaunchActivity extends Activity {
    private LaunchActivityBinding binding;
    private Context context;
    /**
     * Handles only message 1000; any other code is ignored.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1000:
                    //如果缓存中手势密码记住了
                    if(AccountUtil.isRememberLogin(context)){//登录成功后未退出登录，跳转到手势登录页面
                        startActivity(new Intent(context, UnLockActivity.class));
                    }else{//跳转到主页面
                        startActivity(new Intent(context, MainActivity.class));
                    }
                    // Finishing the splash takes it off the back stack, so pressing back from the
                    // next screen does not return here.
                    finish();
                    break;
            }
        }
    };

    protected void scheduleLaunch() {
        // The delay is 4000 ms, so the choice between screens is made about 4 seconds after
        // onCreate.
        handler.sendEmptyMessageDelayed(1000, 4000);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.launch_activity);
        // context must be set before scheduleLaunch, because the handler uses it to build both
        // intents.
        context = this;
        scheduleLaunch();
    }

    @Override
    protected void onDestroy() {
        // Leaving the splash before the 4 seconds pass, for example after 2 seconds, removes
        // message 1000, so no next screen is started.
        handler.removeMessages(1000);
        super.onDestroy();
    }
}
