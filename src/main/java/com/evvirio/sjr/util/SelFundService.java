/*
 * Started service that polls a check-result endpoint every 5 seconds for the application number in
 * the SelResult extra, then posts a notification once the outcome is final. The first check runs
 * immediately. After ten checks the next tick posts a timeout notice instead: ticks at 0, 5, … 45
 * seconds issue checks, and the timeout fires at 50 seconds. A reply whose FID_CLJG contains "-"
 * or equals "111" ends polling with FID_JGSM as the notification text, while other values keep
 * polling. Every ending path cancels the timer and calls stopSelf.
 */
package com.evvirio.sjr.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import com.evvirio.sjr.MainActivity;
import com.evvirio.sjr.R;
import com.evvirio.sjr.bean.Result;
import com.evvirio.sjr.bean.SelResult;
import com.evvirio.sjr.person.TransferRecordActivity;
import com.evvirio.sjr.session.SessionManager;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 审核结果轮询服务
 */
public class SelFundService extends Service {

    private Timer timer;

    private NotificationManager notificationManager;

    private Notification notification;

    //通知id
    private final int notificationId = 2;

    /**
     * Counts issued checks down from 10; the timer task reads it to choose between another check
     * and the timeout.
     */
    private int remainingChecks = 10;

    /**
     * Supplies the sqh parameter for every check.
     */
    private SelResult selResult;

    /**
     * Binding is not supported; the service runs only through startService.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        Log.i("SelFundService", "onDestroy");
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Android passes a null intent when it restarts a sticky service; with no SelResult to
        // poll for, the service stops and asks not to be restarted.
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        selResult = (SelResult) intent.getSerializableExtra("selResult");

        startPolling();
        // The default return value lets Android restart the service after it is killed, which is
        // the case the null-intent check handles.
        return super.onStartCommand(intent, flags, startId);
    }


    /**
     * A tap opens TransferRecordActivity when the client id is not "-1", otherwise MainActivity.
     * The fixed id 2 makes each new notice replace the previous one, including those from
     * SelResultService, which uses the same id.
     */
    private void showResultNotification(String content) {
        PendingIntent contentIntent = PendingIntent.getActivity(SelFundService.this, 0, new Intent(SelFundService.this, MainActivity.class), 0);

        if (AccountUtil.hasBankCard(SelFundService.this))
            contentIntent = PendingIntent.getActivity(SelFundService.this, 0, new Intent(SelFundService.this, TransferRecordActivity.class), 0);
        notification = new Notification.Builder(SelFundService.this)
                .setSmallIcon(R.mipmap.app_hxgq)
                .setTicker("提现审核结果")
                .setContentTitle("提现审核结果")
                .setContentText(content)
                .setContentIntent(contentIntent)
                .build();

        notification.defaults |= Notification.DEFAULT_SOUND;
        // Auto-cancel removes the notice once it is tapped.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.notify(notificationId, notification);
    }

    private void startPolling() {
        timer = new Timer();
        // Period of 5000 ms with no initial delay; run executes on the Timer's own background
        // thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // timer.cancel() stops this TimerTask and the Timer after the timeout notification.
                if (remainingChecks <= 0) {
                    showResultNotification("审核超时，请重试");
                    stopSelf();
                    timer.cancel();
                } else {
                    checkResult();
                    // The counter drops when a request is queued, not when it is answered, so a
                    // reply can arrive after later ticks have sent more requests.
                    remainingChecks--;
                }
            }
        }, 0, 5000);
    }

    public void checkResult() {
        RequestParams params = new RequestParams("https://www.exchange.example/app/wdzh/wdyhk/checkResult");

        params.setHeader("Cookie", "JSESSIONID=" + SessionManager.getInstance().getUser().getSessionId());
        params.addParameter("sqh", selResult.getSqh());
        params.addParameter("action", "bindCard");

        x.http().post(params, new Callback.CommonCallback<String>() {
            public void onSuccess(String resultString) {
                Result result = ResultParser.parse(resultString);
                Log.i("res", resultString);
                if (result.isSuccess()) {
                    try {
                        // An empty array or a missing key throws here and lands in the catch,
                        // which reports the timeout text.
                        String clsResult = new JSONArray(result.getObject()).getJSONObject(0).getString("FID_CLJG");
                        String clsDesc = new JSONArray(result.getObject()).getJSONObject(0).getString("FID_JGSM");
                        if (clsResult.contains("-")) {
                            timer.cancel();
                            showResultNotification(clsDesc);
                            stopSelf();
                        } else if ("111".equals(clsResult)) {
                            timer.cancel();
                            showResultNotification(clsDesc);
                            stopSelf();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        showResultNotification("审核超时，请重试");
                        timer.cancel();
                        stopSelf();
                    }
                } else {
                    // An unsuccessful result stops polling without a notification.
                    timer.cancel();
                    stopSelf();
                }
            }

            public void onError(Throwable ex, boolean isOnCallback) {
                // Network or server errors end polling with a failure notice.
                showResultNotification("审核失败，请稍后重试");
                timer.cancel();
                stopSelf();
            }

            public void onCancelled(Callback.CancelledException cex) {

            }

            public void onFinished() {
            }
        });

    }

}
