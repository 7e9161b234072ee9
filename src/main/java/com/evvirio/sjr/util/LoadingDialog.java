package com.evvirio.sjr.util;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 加载中Dialog
 */
public class LoadingDialog extends ProgressDialog {
    private static LoadingDialog lp;

    public LoadingDialog(Context context) {
        super(context);
    }

    public static LoadingDialog create(Context context, CharSequence message,
                                       boolean cancelable, boolean indeterminate,
                                       Object cancelListener) {
        // Each call builds a new dialog and returns it to the caller.
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);

        return dialog;
    }

}
