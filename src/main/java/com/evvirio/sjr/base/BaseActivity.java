/*
 * Gives the activities that extend it shared startup and UI helpers. onCreate hands each instance
 * to ActivityStack and runs xUtils view injection. The navigation helpers build an explicit Intent
 * to a target class, and the toast helpers go through ToastUtil. One LoadingDialog kept in a field
 * is created by showLoading on first use, reused after that, and dismissed by hideLoading and
 * onDestroy.
 */
package com.evvirio.sjr.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.evvirio.sjr.util.LoadingDialog;
import com.evvirio.sjr.util.ToastUtil;

import org.xutils.x;

public abstract class BaseActivity extends AppCompatActivity {
    public static final String TAG = BaseActivity.class.getSimpleName();
    /**
     * Stays null until the first showLoading call; after that the same dialog object is reused.
     */
    private LoadingDialog progressDialog = null;

    /**
     * Empty hooks for subclasses to override; nothing in this class calls them.
     */
    protected void initView() {

    }

    protected void initViews() {

    }

    protected void initListeners() {

    }

    public void startIntent(Intent intent) {
        startActivity(intent);
    }

    public void navigateTo(Class<?> cls) {
        navigateTo(cls, null);
    }

    /**
     * Extras are copied only when b is non-null, which is how navigateTo(cls) starts cls with no
     * extras.
     */
    protected void navigateTo(Class<?> cls, Bundle b) {
        Intent intent = new Intent(this, cls);
        if(b != null) {
            intent.putExtras(b);
        }
        this.startActivity(intent);
    }

    protected void showToast(String msg) {
        ToastUtil.showMessage(this, msg);
    }

    public void showMessage(String msg) {
        ToastUtil.showMessage(this, msg);
    }

    /**
     * On a repeat call the existing dialog gets the fixed message again instead of a second dialog
     * being created.
     */
    public void showLoading() {
        if(this.progressDialog == null) {
            this.progressDialog = LoadingDialog.create(this, "正在加载...", false, true, null);
        } else {
            this.progressDialog.setMessage("正在加载...");
        }
        this.progressDialog.show();
    }

    /**
     * Does nothing when no dialog was ever created or it is already hidden, so onDestroy can call
     * it unconditionally.
     */
    public void hideLoading() {
        if(this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so it is not left attached to a window
        // that is being torn down.
        hideLoading();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so that subclasses calling super.onCreate first can use the
        // views xUtils injects.
        ActivityStack.getInstance().addActivity(this);
        x.view().inject(this);
    }
}
