/*
 * Lets a returning user unlock by drawing a gesture, which the server checks together with the
 * stored account credentials. A pattern of four or more cells becomes a digit string and is posted
 * with the remembered account, password, device MAC and session cookie. Success stores the
 * returned user and opens the main screen, while a wrong gesture spends one remaining attempt.
 * When attempts run out, the pattern view is disabled and a background thread counts down the
 * lock, posting ticks to timerHandler. The lock deadline is also saved to preferences, so initView
 * can resume the countdown after a restart.
 */
package com.evvirio.sjr.launch.lock;

import android.databinding.DataBindingUtil;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.evvirio.sjr.MainActivity;
import com.evvirio.sjr.R;
import com.evvirio.sjr.account.LoginActivity;
import com.evvirio.sjr.base.ActivityStack;
import com.evvirio.sjr.base.BaseActivity;
import com.evvirio.sjr.bean.Result;
import com.evvirio.sjr.bean.User;
import com.evvirio.sjr.binding.LaunchActivityLockUnlockBinding;
import com.evvirio.sjr.session.SessionManager;
import com.evvirio.sjr.util.AccountUtil;
import com.evvirio.sjr.util.DeviceUtil;
import com.evvirio.sjr.util.InputValidator;
import com.evvirio.sjr.util.PreferenceStore;
import com.evvirio.sjr.util.ResultParser;
import com.evvirio.sjr.util.ToastUtil;

import java.util.List;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 手势解锁控制器
 *
 */
public class UnLockActivity extends BaseActivity {
    private LaunchActivityLockUnlockBinding binding;
    // 剩余可输错次数,默认4次
    private int remainingAttempts = 4;
    /**
     * 60 * 1000 * 2 = 120000 ms, a two-minute lock.
     */
    private int lockDurationMs = 60 * 1000 * 2;
    //锁定剩余时间
    private long lockRemainingMs = 0;

    /**
     * Kept so onDestroy can interrupt the countdown.
     */
    private Thread lockThread;

    private PreferenceStore prefs;

    private GesturePatternStore patternStore;

    private Context context;

    /**
     * Removed whenever drawing starts or the view clears, so a pending delayed clear cannot wipe a
     * fresh gesture.
     */
    private Runnable clearPatternTask = new Runnable() {//清除手势密码
        @Override
        public void run() {
            binding.unlockPatternView.clearPattern();
        }
    };

    /**
     * patter绘制的监听类
     */
    protected LockPatternView.OnPatternListener patternListener = new LockPatternView.OnPatternListener() {

        private void resetPattern() {
        }

        @Override
        public void onPatternCellAdded(List<LockPatternView.Cell> pattern) {// 在点阵上移动
        }

        @Override
        public void onPatternDetected(List<LockPatternView.Cell> pattern) {// 绘制手势完毕时调用
            if (pattern == null)
                return;
            // Patterns of three or fewer cells are rejected here and never reach the server.
            if (pattern.size() <= 3) {
                binding.tvHint.setText("至少连接4个点，请重试");
                binding.unlockPatternView.clearPattern();
                return;
            } else {
                // patternToDigits gives two characters per cell, so a four-cell pattern becomes an
                // eight-digit string.
                verifyGesture(UnLockActivity.this, patternStore.patternToDigits(pattern));
            }
        }

        @Override
        public void onPatternStart() {// 开始绘制时调用
            binding.unlockPatternView.removeCallbacks(clearPatternTask);
        }

        @Override
        public void onPatternCleared() {
            binding.unlockPatternView.removeCallbacks(clearPatternTask);
            resetPattern();
        }

    };

    /**
     * Created on the main thread, so its messages run there and may touch views; 100 is one
     * countdown tick, 200 ends the lock.
     */
    private Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    // Integer division truncates, so 119000 ms shows 119 seconds.
                    binding.tvHint.setText("解锁失败，请在"
                            + lockRemainingMs / 1000 + "秒后在试");
                    break;
                case 200:
                    binding.unlockPatternView.setEnabled(true);//设置可以解锁
                    // Ending the lock restores four attempts.
                    remainingAttempts = 4;
                    binding.tvHint.setText("请绘制手势密码解锁");
                    break;
            }
        }
    };

    private void verifyGesture(Context context, String pwd) {
        binding.tvHint.setText("正在验证账号...");
        RequestParams params = new RequestParams("https://www.service-host.example/service/login/gestureLogin");
        // The session id comes from the user currently held by SessionManager.
        params.setHeader("Cookie", "JSESSIONID=" +
                SessionManager.getInstance().getUser().getSessionId());
        // Credentials are read from preferences saved at login, with an empty string when absent.
        params.addBodyParameter("username", prefs.getString("remmenber_account", ""));
        params.addBodyParameter("mac", DeviceUtil.getMacAddress(UnLockActivity.this.context));
        params.addBodyParameter("password", prefs.getString("remmenber_pwd", ""));
        params.addBodyParameter("gesturePwd", pwd);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.showMessage(x.app(), "网络连接失败，请重试");
                binding.tvHint.setText("网络连接失败，请重试");
                binding.unlockPatternView.clearPattern();
                binding.unlockPatternView.setEnabled(true);
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String data) {
                Result result = ResultParser.parse(data);

                if (result.isSuccess()) {
                    try {
                        remainingAttempts = 5;
                        // A missing key makes getString or getBoolean throw, which lands in the
                        // catch below and keeps the user on this screen.
                        JSONObject jsonObject = new JSONObject(result.getObject());
                        User user = new User();
                        user.setKhh(jsonObject.getString("khh"));
                        user.setSessionId(jsonObject.getString("sessionId"));
                        user.setKhxm(jsonObject.getString("khxm"));
                        user.setYyb(jsonObject.getString("yyb"));
                        user.setUsername(jsonObject.getString("username"));
                        user.setKhqz(jsonObject.getString("khqz"));
                        user.setFXDJ_ZDF(jsonObject.getString("FXDJ_ZDF"));
                        user.setFXDJ_ID(jsonObject.getString("FXDJ_ID"));
                        user.setFXDJ_DJMC(jsonObject.getString("FXDJ_DJMC"));
                        user.setMobilePhone(jsonObject.getString("FID_MOBILE"));
                        user.setFID_JGBZ(jsonObject.getString("FID_JGBZ"));
                        user.setIsTX(jsonObject.getBoolean("isTX"));
                        user.setUserID(jsonObject.getString("USERID"));
                        // The user with its new session id is saved before the main screen opens.
                        SessionManager.getInstance().saveUser(UnLockActivity.this, user);

                        navigateTo(MainActivity.class);
                        AccountUtil.refreshAccountInfo();
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.showMessage(x.app(), "验证失败，请重试");
                        binding.tvHint.setText("验证失败，请重试");
                        binding.unlockPatternView.clearPattern();
                    }
                } else if ("ERROR_GESTURE".equals(result.getCode())) {//手势密码错误
                    if (remainingAttempts > 0) {
                        // The post-decrement shows the count before spending it. Starting at 4,
                        // the hints read 4, 3, 2, 1, and the fifth wrong gesture finds 0 and
                        // starts the lock.
                        binding.tvHint.setText("连接密码错误，您还有" + remainingAttempts-- + "次机会，请重试");
                    } else {
                        lockRemainingMs = lockDurationMs;
                        // Stores an absolute deadline rather than a duration, so initView can work
                        // out the time still left after a restart.
                        prefs.saveLong("lock_err_time", System.currentTimeMillis() + lockDurationMs);
                        startLockCountdown();
                    }
                    binding.unlockPatternView.clearPattern();
                } else if ("ERROR_CHECK_LOGIN".equals(result.getCode())) {//账号或密钥错误
                    ToastUtil.showMessage(x.app(), "账号或密码错误，请重新登录");
                    // When the credentials are rejected, the saved login is dropped and the user
                    // goes to the full login screen.
                    AccountUtil.clearLoginInfo(UnLockActivity.this.context);
                    navigateTo(LoginActivity.class);
                    finish();
                } else {
                    ToastUtil.showMessage(x.app(), result.getMsg());
                }
            }
        });
    }

    //锁定手势输入并倒计时
    private void startLockCountdown() {
        // Disabled first, so no gesture can be drawn while locked.
        binding.unlockPatternView.setEnabled(false);
        lockThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Each pass sleeps one second, subtracts 1000 and posts a tick. From 120000 that
                // is 120 ticks; a resumed 90500 takes 91 ticks and stops below zero, then message
                // 200 re-enables input.
                while (lockRemainingMs > 0) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        // An interrupt from onDestroy ends the thread without posting the unlock
                        // message.
                        return;
                    }
                    lockRemainingMs -= 1000;
                    timerHandler.sendEmptyMessage(100);
                }
                timerHandler.sendEmptyMessage(200);
            }
        });
        lockThread.start();
    }

    @Override
    protected void initView() {
        prefs = PreferenceStore.getInstance(this);
        // Constructing the store starts the shared gesture-file watcher if it is not running yet.
        patternStore = new GesturePatternStore(this);
        binding.unlockPatternView.setOnPatternListener(patternListener);
        binding.unlockPatternView.setTactileFeedbackEnabled(false);
        // The greeting uses the remembered name, else the remembered account, else "**".
        String name = prefs.getString("remmenber_name", null);
        if (!InputValidator.isEmpty(name)) {
            binding.tvName.setText(name + " , 欢迎回来");
        } else {
            binding.tvName.setText(prefs.getString("remmenber_account", "**") + " , 欢迎回来");
        }
        long lockTime = prefs.getLong("lock_err_time", 0);
        // A deadline saved 30 s into a two-minute lock leaves 90000 ms, and the countdown resumes
        // from there. An expired or absent (0) deadline gives a value of zero or less, so no lock
        // starts.
        long remain = lockTime - System.currentTimeMillis();
        if (remain > 0) {
            lockRemainingMs = remain;
            startLockCountdown();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Besides closing this screen, exits the whole app through ActivityStack.
        ActivityStack.getInstance().exitApp(this);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_login: {
                // Asks for confirmation before dropping the saved login and switching to password
                // login; cancelling only dismisses the dialog.
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, R.style.AppDialogTheme);
                alertDialog.setMessage("忘记手势密码，使用登录密码重新登录？");
                alertDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AccountUtil.clearLoginInfo(UnLockActivity.this);
                        PreferenceStore.getInstance(UnLockActivity.this.context).saveBoolean("remmenber_resultgesturepwd", true);
                        navigateTo(LoginActivity.class);
                        finish();
                    }
                });
                alertDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                alertDialog.create().show();
                break;
            }
            case R.id.tv_login2: {
                // Switches to login with no confirmation dialog.
                AccountUtil.clearLoginInfo(context);
                navigateTo(LoginActivity.class);
                finish();
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (LaunchActivityLockUnlockBinding) android.databinding.DataBindingUtil.setContentView(this, R.layout.launch_activity_lock_unlock);
        // Set before initView and before any callback reads it, such as the MAC lookup in
        // verifyGesture or the tv_login2 branch.
        context = this;
        initView();
    }

    @Override
    protected void onDestroy() {
        if (lockThread != null) {
            // Interrupting wakes the sleep, so the thread ends without posting.
            lockThread.interrupt();
        }
        // Dropping queued ticks stops handleMessage from touching views after the activity is
        // gone.
        timerHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
