/*
 * Checks the server for a newer app version and, if there is one, offers to download and install
 * it. checkUpdateManually posts with no parameters, parses the reply as a Result, and compares its
 * versionCode with the installed package's. If the server's is higher, showUpdateDialog asks the
 * user, and on consent downloadApk saves the file and hands it to the system installer. The silent
 * flag decides only whether the up-to-date, failure and network-error toasts are shown; the update
 * dialog appears either way.
 */
package com.evvirio.sjr.more.update;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;

import com.evvirio.sjr.R;
import com.evvirio.sjr.bean.Result;
import com.evvirio.sjr.session.StoragePaths;
import com.evvirio.sjr.util.LoadingDialog;
import com.evvirio.sjr.util.ResultParser;
import com.evvirio.sjr.util.ToastUtil;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.io.File;

/**
 * 版本更新: asks the server for the latest version ({versionCode, versionName, url}); when its
 * versionCode is above the package's own, offers to download the APK into StoragePaths.apkDir and
 * install it.
 */
public class UpdateChecker {

    /**
     * Automatic check (MainActivity): says nothing unless there is a newer version.
     */
    public static void checkUpdate(Context context) {
        // This is the same check with silent = true.
        checkUpdateManually(context, true);
    }

    /**
     * The "check update" row. Unless silent, it also tells that the app is up to date, or that
     * the check failed.
     */
    public static void checkUpdateManually(final Context context, final boolean silent) {
        RequestParams params = new RequestParams("https://www.exchange.example/service/app/checkVersion");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String resultString) {
                Result result = ResultParser.parse(resultString);
                try {
                    // When success is false nothing more happens; the server's message is shown
                    // only for a manual check.
                    if (!result.isSuccess()) {
                        if (!silent) {
                            ToastUtil.showMessage(context, result.getMsg());
                        }
                        return;
                    }
                    // object must hold versionCode as an int plus versionName and url. A missing
                    // key throws, and the catch below only logs it, so even a manual check then
                    // shows nothing.
                    JSONObject version = new JSONObject(result.getObject());
                    int versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
                    // Example: a server versionCode of 12 against an installed 11 opens the
                    // dialog; 11 or lower gives the up-to-date toast, but only on a manual check.
                    if (version.getInt("versionCode") > versionCode) {
                        showUpdateDialog(context, version.getString("versionName"), version.getString("url"));
                    } else if (!silent) {
                        ToastUtil.showMessage(context, "已是最新版本");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if (!silent) {
                    ToastUtil.showMessage(context, "网络连接失败，请重试");
                }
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
     * NameNotFoundException is caught here, so callers never see it and get a fallback string
     * instead.
     */
    public static String getVersionName(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    private static void showUpdateDialog(final Context context, String versionName, final String url) {
        // context must be an Activity able to show windows; an AlertDialog cannot be shown from a
        // plain application context.
        AlertDialog.Builder dialog = new AlertDialog.Builder(context, R.style.AppDialogTheme);
        dialog.setTitle("发现新版本 V" + versionName);
        dialog.setPositiveButton("更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The choice dialog is closed before the download starts its own loading dialog.
                downloadApk(context, url);
            }
        });
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.create().show();
    }

    private static void downloadApk(final Context context, String url) {
        RequestParams params = new RequestParams(url);
        // The directory and file name are joined directly, so apkDir must end with a separator.
        // Every download writes the same file, replacing the previous one.
        params.setSaveFilePath(StoragePaths.apkDir + "sjr.apk");
        final LoadingDialog loadingDialog = LoadingDialog.create(context, "正在下载...", false, true, null);
        loadingDialog.show();
        // With a save path and a File callback, xUtils writes the response body to that path and
        // hands the File to onSuccess.
        x.http().get(params, new Callback.CommonCallback<File>() {
            @Override
            public void onSuccess(File apk) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // From SDK 24 a file: Uri may not leave the app; the installer reads it through the manifest's FileProvider.
                intent.setDataAndType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(context, "com.evvirio.sjr.fileprovider", apk)
                        : Uri.fromFile(apk), "application/vnd.android.package-archive");
                // NEW_TASK lets a non-Activity context start the installer, and the read grant
                // lets the installer open the content Uri.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                context.startActivity(intent);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.showMessage(context, "下载失败，请重试");
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // Runs after both success and error, so the loading dialog never stays open.
                loadingDialog.dismiss();
            }
        });
    }
}
