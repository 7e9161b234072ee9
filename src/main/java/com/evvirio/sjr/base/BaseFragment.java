/*
 * Gives the fragments that extend it the same navigation, toast and loading-dialog helpers as
 * BaseActivity, using the host activity from getActivity() as the Context. One LoadingDialog is
 * created on the first showLoading call and reused after that. onDestroy dismisses it.
 */
package com.evvirio.sjr.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.evvirio.sjr.util.LoadingDialog;
import com.evvirio.sjr.util.ToastUtil;

public abstract class BaseFragment extends Fragment {
    private LoadingDialog progressDialog;

    /**
     * Empty hooks for subclasses; nothing here calls initView, initData or initListener.
     */
    protected void initView() {

    }

    public void navigateTo(Class<?> cls)  {
        this.navigateTo(cls, null);
    }

    protected void navigateTo(Class<?> cls, Bundle b) {
        // The host activity supplies the Context. Extras are added only when b is non-null.
        Intent intent = new Intent(this.getActivity(), cls);
        if(b != null) {
            intent.putExtras(b);
        }

        this.startActivity(intent);
    }

    public void showToast(String msg) {
        ToastUtil.showMessage(this.getActivity(), msg);
    }

    protected void initData() {

    }

    /**
     * Unlike BaseActivity, the caller supplies the text, and a repeat call only replaces the
     * message on the existing dialog. The fourth create argument is false here, where BaseActivity
     * passes true.
     */
    public void showLoading(String msg) {
        if(this.progressDialog == null) {
            this.progressDialog = LoadingDialog.create(this.getActivity(), msg, false, false, null);
        } else {
            this.progressDialog.setMessage(msg);
        }
        this.progressDialog.show();
    }

    protected void initListener() {

    }

    /**
     * Does nothing when no dialog exists or it is not showing.
     */
    public void hideLoading() {
        if(this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Dismissed before super.onDestroy so the dialog does not outlive the fragment.
        hideLoading();
        super.onDestroy();
    }
}
