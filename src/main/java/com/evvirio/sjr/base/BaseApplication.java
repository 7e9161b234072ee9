package com.evvirio.sjr.base;

import android.app.Application;

import org.xutils.x;

/**
 * Sets up xUtils once for the whole app: every RequestParams and x.app() call needs it.
 */
public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        x.Ext.init(this);
    }
}
