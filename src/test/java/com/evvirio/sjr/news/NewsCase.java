package com.evvirio.sjr.news;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.evvirio.sjr.AppCase;
import com.evvirio.sjr.MainActivity;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Helpers of the news, help, about, referral and coming-soon tests: what a screen shows, and a tap on a row. */
abstract class NewsCase extends AppCase {

    /** The main screen with the given bottom-bar tab clicked. */
    static MainActivity tab(int id) {
        MainActivity main = start(MainActivity.class);
        click(main, id);
        return main;
    }

    /** Every text the views under v show, one per line. */
    static String texts(View v) {
        StringBuilder out = new StringBuilder();
        collect(v, out);
        return out.toString();
    }

    static String texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    private static void collect(View v, StringBuilder out) {
        if (v instanceof TextView) {
            out.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The texts of the list's own rows (not its header and footer). */
    static String rows(ListView lv) {
        StringBuilder out = new StringBuilder();
        for (int i = lv.getHeaderViewsCount(); i < lv.getAdapter().getCount() - lv.getFooterViewsCount(); i++) {
            out.append(texts(lv.getAdapter().getView(i, null, lv)));
        }
        return out.toString();
    }

    /** Waits until the list holds n rows of its own (not counting header and footer). */
    static void waitRows(ListView lv, int n) {
        waitUntil(() -> lv.getAdapter() != null && lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount() == n);
    }

    /** Taps the list's row i (counted after the header rows), as a finger does. */
    static void tap(ListView lv, int i) {
        int pos = i + lv.getHeaderViewsCount();
        lv.performItemClick(lv.getAdapter().getView(pos, null, lv), pos, pos);
    }

    /** Pulls the list down from its top and lets go, as a finger does to refresh it (the app reloads 500 ms later). */
    static void pull(ListView lv) {
        lv.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        lv.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 0, 600, 0));
        lv.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 0, 600, 0));
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
    }
}
