/*
 * Shows the registration success screen and, unless the user acts first, opens the setup steps
 * screen after a short countdown. A Timer fires every second and posts to the UI thread, which
 * prints the remaining seconds and decrements secondsLeft; with the start value of 3, ticks at 0,
 * 1 and 2 seconds print 3, 2 and 1, and the third tick opens ReadyActivity and finishes. The ready
 * button does the same at once, confirm just closes the screen, and every exit path, including
 * back and destroy, cancels the timer so no later tick navigates.
 */
package com.evvirio.sjr.account;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.base.BaseActivity;

import java.util.Timer;
import java.util.TimerTask;

public class RegisterSuccActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 标题
     */
    private TextView titleView;
    /**
     * 投资准备
     */
    private TextView readyView;

    /**
     * 确认
     */
    private TextView confirmView;

    /**
     * 提示
     */
    private TextView hintView;

    /**
     * 倒计时定时器
     */
    private Timer countdownTimer;

    /**
     * 倒计时
     */
    private int secondsLeft = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_succ);
        bindViews();
        bindListeners();
        // The Timer runs its task on its own background thread, so each tick posts the view update
        // through runOnUiThread.
        countdownTimer = new Timer();
        // 倒计时
        countdownTimer.schedule(new TimerTask() {

            @Override
            public void run() {
                RegisterSuccActivity.this.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        // The post-decrement prints the value before lowering it, so the third
                        // tick prints 1 and leaves secondsLeft at 0, which triggers the navigation
                        // below.
                        hintView.setText("\u4e3a\u4e86\u65b9\u4fbf\u60a8\u4f7f\u7528\uff0c" + secondsLeft-- + "\u79d2\u540e\u5c06\u5f15\u5bfc\u60a8\u5b8c\u6210");
                        if (secondsLeft <= 0) {
                            // 进入投资准备页面
                            navigateTo(ReadyActivity.class);
                            finish();

                            // Cancelling countdownTimer stops further ticks and ends its thread.
                            countdownTimer.cancel();
                        }
                    }
                });
            }
        }, 0, 1000);
    }

    /**
     * The layout's ready and confirm views are made visible here, and the hint text is filled in
     * by the countdown.
     */
    protected void bindViews() {
        titleView = (TextView) findViewById(R.id.title_old);
        titleView.setText("\u6ce8\u518c\u6210\u529f");
        confirmView = (TextView) findViewById(R.id.confirm);
        confirmView.setVisibility(View.VISIBLE);
        readyView = (TextView) findViewById(R.id.ready);
        readyView.setVisibility(View.VISIBLE);
        hintView = (TextView) findViewById(R.id.lint);
    }

    protected void bindListeners() {
        readyView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops ticks that would otherwise touch views or navigate after the
        // activity is gone; Timer.cancel has no effect when called again.
        countdownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Cancelled on back as well, so a pending tick cannot open the next screen after the user
        // has left.
        countdownTimer.cancel();
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ready:
                // The timer is cancelled before navigating so a tick on its way cannot open
                // ReadyActivity a second time.
                countdownTimer.cancel();
                navigateTo(ReadyActivity.class);
                finish();
                break;
            case R.id.confirm:
                countdownTimer.cancel();
                finish();
                break;
            default:
                break;
        }
    }
}
