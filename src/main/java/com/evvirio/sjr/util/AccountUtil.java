/*
 * Static helpers around the user held by SessionManager. The fetch methods post with the session
 * cookie and, when the parsed result succeeds, copy one server value into that user. Errors,
 * cancellations and unreadable data leave the stored value unchanged. Logged-in checks compare the
 * client id with "-1", the value clearLoginInfo stores. onRechargeClick and onWithdrawClick route
 * the user first by real name, then by the stored bindBankCardWay, so they depend on
 * fetchBindBankCardWay having completed, and for recharge also on fetchPayAccount.
 */
package com.evvirio.sjr.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.evvirio.sjr.R;
import com.evvirio.sjr.account.LoginActivity;
import com.evvirio.sjr.bean.Result;
import com.evvirio.sjr.bean.User;
import com.evvirio.sjr.person.escrow.EscRechargeActivity;
import com.evvirio.sjr.person.escrow.EscWithdrawActivity;
import com.evvirio.sjr.person.safe.BindBankActivity;
import com.evvirio.sjr.person.safe.IdentityActivity;
import com.evvirio.sjr.person.unionpay.PayWithdrawActivity;
import com.evvirio.sjr.session.SessionManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class AccountUtil {

    /**
     * Starts two independent asynchronous requests; neither result is stored when this method
     * returns, and they may finish in either order.
     */
    public static void refreshAccountInfo() {
        fetchBindBankCardWay();
        fetchOpenAccountStatus();
    }

    /**
     * Sets session cookie to request params.
     *
     * @param request the request params.
     */
    public static void setSessionCookie(RequestParams request) {
        // String concatenation turns a null session id into "JSESSIONID=null".
        request.setHeader("Cookie", "JSESSIONID=" + SessionManager.getInstance().getUser().getSessionId());
    }

    /**
     * Checks whether a user is logged in.
     *
     * @param c the context.
     * @return <code>true</code> if a user is logged in, <code>false</code> otherwise.
     */
    public static boolean checkLoggedIn(Context c) {
        // Login is decided by hasBankCard, which only tests the client id; when that test fails,
        // the login screen is opened and false is returned.
        boolean loggedIn = true;
        if (!hasBankCard(c)) {
            loggedIn = false;
            c.startActivity(new Intent(c, LoginActivity.class));
        }
        return loggedIn;
    }

    /**
     * Fetches the bind bank card way of the current user.
     */
    public static void fetchBindBankCardWay() {
        // Stores the string that onRechargeClick and onWithdrawClick compare with "1" and "2".
        RequestParams params = new RequestParams("https://www.exchange.example/app/zjgl/index/zhdygx");

        AccountUtil.setSessionCookie(params);

        x.http().post(params, new Callback.CommonCallback<String>() {
            public void onSuccess(String resultString) {
                Result result = ResultParser.parse(resultString);
                // With no braces, this if governs the whole try statement.
                if (result.isSuccess())
                    try {
                        JSONObject data = new JSONObject(result.getObject());
                        // getString throws JSONException when the key is absent, and the catch
                        // below swallows it.
                        SessionManager.getInstance().getUser().setBindBankCardWay(data.getString("bindBankCardWay"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
            }

            public void onError(Throwable ex, boolean isOnCallback) {
            }

            public void onCancelled(Callback.CancelledException cex) {

            }

            public void onFinished() {
            }
        });
    }


    /**
     * Only the client id "-1" counts as logged out; any other value, null included, returns true.
     */
    public static boolean hasBankCard(Context context) {
        if ("-1".equals(SessionManager.getInstance().getUser().getKhh())) {//client id -1 means no user is logged in
            return false;
        } else {
            return true;
        }
    }

    /**
     * Reads the first entry of a JSON array; an empty array makes getJSONObject(0) throw, which is
     * caught and leaves yhzh as it was. The stored value is shown as the receiving account in the
     * recharge dialog.
     */
    public static void fetchPayAccount() {
        RequestParams params = new RequestParams("https://www.exchange.example/service/wdzh/wdyhk/msyh/app_wdyhk");

        AccountUtil.setSessionCookie(params);

        x.http().post(params, new Callback.CommonCallback<String>() {
            public void onSuccess(String resultString) {
                Result result = ResultParser.parse(resultString);
                if (result.isSuccess())
                    try {
                        JSONObject data = new JSONArray(result.getObject()).getJSONObject(0);
                        SessionManager.getInstance().getUser().setYhzh(data.getString("FID_ZFZH"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
            }

            public void onError(Throwable ex, boolean isOnCallback) {
            }

            public void onCancelled(Callback.CancelledException cex) {

            }

            public void onFinished() {
            }
        });
    }

    /**
     * True only when both remembered values exist and differ from "-1", since a missing key
     * defaults to "-1". clearLoginInfo writes "-1" to remmenber_pwd, which alone makes this return
     * false.
     */
    public static boolean isRememberLogin(Context context) {
        if ("-1".equals(PreferenceStore.getInstance(context).getString("remmenber_pwd", "-1")) || "-1".equals(PreferenceStore.getInstance(context).getString("remmenber_account", "-1"))) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Stores the server's isKh flag on the session user; getBoolean throws JSONException if the
     * key is missing or not a boolean, and the catch below handles it.
     */
    public static void fetchOpenAccountStatus() {
        RequestParams params = new RequestParams("https://www.exchange.example/service/wdzh/wdyhk/msyh/isKh");

        AccountUtil.setSessionCookie(params);
        x.http().post(params, new Callback.CommonCallback<String>() {
            public void onSuccess(String resultString) {
                Result result = ResultParser.parse(resultString);
                if (result.isSuccess())
                    try {
                        JSONObject data = new JSONObject(result.getObject());
                        SessionManager.getInstance().getUser().setOpenAccount(data.getBoolean("isKh"));//是否开户
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
            }

            public void onError(Throwable ex, boolean isOnCallback) {
            }

            public void onCancelled(Callback.CancelledException cex) {

            }

            public void onFinished() {
            }
        });
    }

    public static void clearLoginInfo(Context context) {
        // A fresh User with client id "-1" replaces the stored one, so hasBankCard and
        // checkLoggedIn report logged out afterwards. Fields not set here keep whatever a new User
        // starts with.
        User user = new User();
        user.setKhh("-1");
        user.setEmail(null);
        user.setKhxm(null);
        user.setMobilePhone(null);
        user.setName(null);
        user.setSessionId(null);
        SessionManager.getInstance().saveUser(context, user);
        // Also drops the remembered password, the phone and the gesture-password flag.
        PreferenceStore.getInstance(context).saveString("remmenber_pwd", "-1");
        PreferenceStore.getInstance(context).saveString("remmenber_phone", "-1");
        PreferenceStore.getInstance(context).saveBoolean("remmenber_issetgesturepwd",false);
    }

    /**
     * The checks run in order. A missing real name leads to identity verification, way "1" opens
     * escrow recharge and way "2" shows bank transfer details. Any other value, null included,
     * leads to card binding.
     */
    public static void onRechargeClick(Context context) {
        User user = SessionManager.getInstance().getUser();
        if (InputValidator.isEmpty(user.getKhxm())) {
            ToastUtil.showMessage(context, "请先实名认证!");
            context.startActivity(new Intent(context, IdentityActivity.class));
        } else if ("1".equals(user.getBindBankCardWay())) {
            context.startActivity(new Intent(context, EscRechargeActivity.class));
        } else if ("2".equals(user.getBindBankCardWay())) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(context, R.style.AppDialogTheme);
            dialog.setTitle("充值提示");
            // Builds the transfer text from the stored real name and account; if fetchPayAccount
            // has not stored an account yet, concatenation shows "null".
            dialog.setMessage("请登录手机银行或网上银行进行转账\n" +
                    "收款账户名：" + user.getKhxm()  +"\n" +
                    "收款账号：" + user.getYhzh() + "\n" +
                    "收款行：民生银行");
            dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            dialog.create().show();
        } else {
            ToastUtil.showMessage(context, "请先绑定银行卡!");
            context.startActivity(new Intent(context, BindBankActivity.class));
        }
    }

    /**
     * Same routing as onRechargeClick, except that a missing real name only shows a message
     * without opening the identity screen, and way "2" opens PayWithdrawActivity.
     */
    public static void onWithdrawClick(Context context) {
        User user = SessionManager.getInstance().getUser();
        if (InputValidator.isEmpty(user.getKhxm())) {
            ToastUtil.showMessage(context, "请先实名认证!");
        } else if ("1".equals(user.getBindBankCardWay())) {
            //托管
            context.startActivity(new Intent(context, EscWithdrawActivity.class));
        } else if ("2".equals(user.getBindBankCardWay())) {
            //银联
            context.startActivity(new Intent(context, PayWithdrawActivity.class));
        } else {
            ToastUtil.showMessage(context, "请先绑定银行卡!");
            context.startActivity(new Intent(context, BindBankActivity.class));
        }
    }
}
