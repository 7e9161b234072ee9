package com.evvirio.sjr.gslc;

import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evvirio.sjr.AppCase;

import java.util.ArrayList;
import java.util.List;

/** What the GSLC job tests share: finding views by their text, a list's rows, and the date picker. */
abstract class GslcCase extends AppCase {

    /** The views of a class under the root, in layout order. */
    static <T extends View> List<T> views(View root, Class<T> cls) {
        List<T> out = new ArrayList<>();
        if (cls.isInstance(root)) {
            out.add(cls.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(views(((ViewGroup) root).getChildAt(i), cls));
            }
        }
        return out;
    }

    /** Taps the first view under the root that shows the text (a button without an id). */
    static void clickText(View root, String text) {
        for (TextView v : views(root, TextView.class)) {
            if (v.getText().toString().equals(text)) {
                v.performClick();
                return;
            }
        }
        fail("no view shows " + text);
    }

    static void clickText(Activity a, String text) {
        clickText(a.getWindow().getDecorView(), text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The rows of a list, without the pull header and the load-more footer. */
    static List<Object> rows(ListView lv) {
        List<Object> out = new ArrayList<>();
        ListAdapter a = lv.getAdapter();
        if (a instanceof HeaderViewListAdapter) {
            a = ((HeaderViewListAdapter) a).getWrappedAdapter();
        }
        for (int i = 0; a != null && i < a.getCount(); i++) {
            out.add(a.getItem(i));
        }
        return out;
    }

    /** Taps a row of a list as a user does. */
    static void tapRow(ListView lv, int row) {
        lv.performItemClick(null, row + lv.getHeaderViewsCount(), row);
    }

    /** Opens the date picker with a tap on the view and picks the day (month from 1). */
    static void pickDate(FragmentActivity a, View field, int year, int month, int day) {
        field.performClick();
        settleLooper();
        Dialog d = ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("SUBLIME_PICKER")).getDialog();
        views(d.getWindow().getDecorView(), DatePicker.class).get(0).updateDate(year, month - 1, day);
        ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settleLooper();
    }

    static void settleLooper() {
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }
}
