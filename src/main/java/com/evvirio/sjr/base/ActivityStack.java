package com.evvirio.sjr.base;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Every BaseActivity registers here so that all of them can be finished at once. Nothing removes
 * an activity, so only weak references are kept.
 */
public class ActivityStack {
    private static ActivityStack instance;
    private final List<WeakReference<Activity>> activities = new ArrayList<>();

    private ActivityStack() {
    }

    public static synchronized ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    public synchronized void addActivity(Activity activity) {
        // Drop the entries of collected activities first.
        for (Iterator<WeakReference<Activity>> it = activities.iterator(); it.hasNext(); ) {
            if (it.next().get() == null) {
                it.remove();
            }
        }
        activities.add(new WeakReference<>(activity));
    }

    public synchronized void finishAll(Context context) {
        for (WeakReference<Activity> ref : activities) {
            Activity activity = ref.get();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }

    /**
     * finishAll, then ends the process.
     */
    public void exitApp(Context context) {
        finishAll(context);
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
