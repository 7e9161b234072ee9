/*
 * Runs a two-minute resend countdown on a verification-code button. start() disables the button
 * and schedules a Timer task that, once per second from its background thread, sends message 1 to
 * a Handler. The Handler decrements the remaining seconds, rewrites the button text, and calls
 * stop() when the count reaches zero. stop() cancels the timer, drops queued ticks, restores the
 * count and re-enables the button, and start() calls it first so repeated starts never leave two
 * timers running.
 */
package com.evvirio.sjr.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;

import com.evvirio.sjr.R;

import java.util.Timer;
import java.util.TimerTask;

public class CaptchaButtonHelper {

    private final int totalSeconds = 2 * 60;
    // 定义剩余时间
    private int remainingSeconds = totalSeconds;
    private Button button;
    private Context context;
    private Timer timer = null;
    private TimerTask timerTask = null;

    private static int initialDelay = 1000;
    private static int period = 1000;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // 修改倒计时显示布局
                    updateCountdownText();
                    break;
                default:
                    break;
            }
        }
    };

    public CaptchaButtonHelper(Button button, Context context) {
        this.button = button;
        this.context = context;
        this.button.setBackgroundResource(R.drawable.shape_btn_captch);
        this.button.setText("获取验证码");
    }

    /**
     * 更改倒计时显示文字
     */
    private void updateCountdownText() {
        // The count is decremented before it is shown, so with 120 seconds the first tick, one
        // second after start, displays 119.
        remainingSeconds--;
        if (remainingSeconds <= 0) {
            stop();
        } else {
            button.setText(remainingSeconds + "秒后获取");
        }
    }

    public void start() {

        // 如果倒时计存在，则销毁
        stop();
        button.setEnabled(false);
        button.setBackgroundResource(R.drawable.shape_btn_captch_press);

        // 开启倒计时
        if (timer == null) {
            timer = new Timer();
        }
        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // 通知主线程刷新倒计时
                    handler.sendEmptyMessage(1);
                }
            };
        }

        if (timer != null && timerTask != null) {
            timer.schedule(timerTask, initialDelay, period);
        }
    }

    public void stop() {
        button.setEnabled(true);
        button.setBackgroundResource(R.drawable.shape_btn_captch);
        if (timer != null) {
            // A cancelled Timer cannot be scheduled again, so both references are cleared and
            // start() builds new ones.
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        handler.removeMessages(1);
        // 恢复剩余时间
        remainingSeconds = totalSeconds;
        button.setText("获取验证码");
    }

}
