package com.evvirio.sjr.util;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 加载中Dialog
 */
public class LoadingDialog extends ProgressDialog {
    public LoadingDialog(Context context) {
        super(context);
    }

    public static LoadingDialog create(Context context, CharSequence message,
                                       boolean cancelable, boolean indeterminate,
                                       Object cancelListener) {
        // Each call builds a new dialog and returns it to the caller; nothing keeps it.
        LoadingDialog lp = new LoadingDialog(context);
        lp.setMessage(message);
        lp.setCancelable(cancelable);

        return lp;
    }

}
