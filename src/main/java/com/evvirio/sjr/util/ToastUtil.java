/*
 * Shows short messages through one reused custom Toast, but a message mentioning a login timeout
 * opens the unlock or login screen instead. A volatile flag is cleared when such a screen opens
 * and set again by a helper thread three seconds later, so repeated timeout messages in that
 * window open no more screens. Each toast is built on the main thread by posting to a Handler
 * bound to the main Looper.
 */
package com.evvirio.sjr.util;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.evvirio.sjr.R;
import com.evvirio.sjr.account.LoginActivity;
import com.evvirio.sjr.launch.lock.UnLockActivity;

public class ToastUtil {

	private static Handler mainHandler = new Handler(Looper.getMainLooper());
	private static View toastView;
	private static TextView toastText;
	private static Toast toast = null;
	private static volatile boolean loginPromptEnabled = true;

	public synchronized static void showMessage(Context cxt, String msg) {
		if(!InputValidator.isEmpty(msg)){
			if (msg.contains("登录超时")) {
				if(loginPromptEnabled) {
					scheduleLoginPromptReset();
					if(AccountUtil.isRememberLogin(cxt)){
						cxt.startActivity(new Intent(cxt, UnLockActivity.class));
					}else{
						cxt.startActivity(new Intent(cxt, LoginActivity.class));
					}
					loginPromptEnabled = false;
				}
			} else {
				ToastUtil.showToast(cxt, msg, Toast.LENGTH_SHORT);
			}
		}
	}

	/**
	 * 将循环时间内的登录失败提示做处理，保证循环时间内只会弹出登录页面
	 */
	private static void scheduleLoginPromptReset() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					Thread.sleep(3000L);
					loginPromptEnabled = true;
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}
		}).start();
	}

	/**
	 * 显示Toast弹出框
	 * @param cxt
	 * @param message
	 * @param duration
	 */
	public static void showToast(Context cxt, final String message,
								 final int duration) {
		if (cxt == null) {
			return;
		}
		// The layout is inflated on the calling thread on every call and stored in static fields.
		// The posted Runnable reads those fields when it runs, so it uses the most recently
		// inflated view.
		toastView = LayoutInflater.from(cxt).inflate(R.layout.common_toast, null);
		toastText = (TextView)toastView.findViewById(R.id.toast_text);
		final Context context = cxt;
		new Thread(new Runnable() {
			@Override
			public void run() {
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						if(toast != null){
							toastText.setText(message);
							toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0 , 200);
							toast.setView(toastView);
							toast.setDuration(duration);
						}else{
							// The first toast is created with the Context of the first call that
							// reaches this point, and it is reused for every later message.
							toast = new Toast(context);
							toast.setDuration(duration);
							toastText.setText(message);
							toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0 , 200);
							toast.setView(toastView);
						}

						toast.show();
					}
				});
			}
		}).start();
		return;

	}


}
