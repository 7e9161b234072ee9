package com.evvirio.sjr.money;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import com.evvirio.sjr.AppCase;
import com.evvirio.sjr.MainActivity;
import com.evvirio.sjr.MineFragment;
import com.evvirio.sjr.R;
import com.evvirio.sjr.session.SessionManager;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

/** The money area's ways to drive its screens: the 我的 tab, pickers, date dialogs, lists and the stand-in's rows. */
abstract class MoneyCase extends AppCase {
    static final String PHONE = "13800000001";

    /** Logs zhangsan in, opens the main screen's 我的 tab and waits until it knows the user's card. */
    protected MainActivity mineTab() {
        login("zhangsan", "abc12345");
        MainActivity main = start(MainActivity.class);
        click(main, R.id.lv_user);
        TextView cards = (TextView) mine(main).getView().findViewById(R.id.bank_card);
        waitUntil(() -> cards.getText().length() > 0 && SessionManager.getInstance().getUser().getBindBankCardWay() != null);
        return main;
    }

    protected static MineFragment mine(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return (MineFragment) f;
            }
        }
        throw new AssertionError("no 我的 tab");
    }

    /** Taps a row of the 我的 tab. */
    protected static void tapMine(MainActivity main, int id) {
        mine(main).getView().findViewById(id).performClick();
    }

    /** zhangsan without his seeded card (a verified user who has not bound one yet). */
    protected void noCard() {
        stub.db.list("cards").remove(stub.db.find("cards", "username", "zhangsan"));
    }

    protected JsonObject lastTransfer() {
        List<JsonObject> rows = stub.db.rows("transfers");
        return rows.get(rows.size() - 1);
    }

    protected String code() {
        return stub.db.codeFor(PHONE);
    }

    /** Asks for a code with the button, waits for its toast and types the code into the field. */
    protected void typeCode(Activity a, int button, int field) {
        click(a, button);
        waitForToast("已向138****0001发送验证码！");
        type(a, field, code());
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The rows a list shows, without an XListView's header and footer. */
    protected static int rows(ListView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** The text of a view in a list's row (rows counted without an XListView's header). */
    protected static String cell(ListView list, int row, int id) {
        View v = list.getAdapter().getView(row + list.getHeaderViewsCount(), null, list);
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** A picker screen started for a result: opens it, taps the row and hands its result back. */
    protected static void pick(Activity from, Class<? extends Activity> cls, int listId, int row) {
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertNotNull(started);
        Activity picker = Robolectric.buildActivity(cls, started.intent).setup().get();
        ListView list = (ListView) picker.findViewById(listId);
        waitUntil(() -> rows(list) > row);
        list.performItemClick(null, row + list.getHeaderViewsCount(), row);
        shadowOf(from).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Taps a date field, sets the day in the DatePickerDialog it shows and presses OK. */
    protected static void pickDate(FragmentActivity a, int field, int year, int month, int day) {
        click(a, field);
        final DialogFragment[] f = new DialogFragment[1];
        waitUntil(() -> (f[0] = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("SUBLIME_PICKER")) != null
                && f[0].getDialog() != null && f[0].getDialog().isShowing());
        AlertDialog dialog = (AlertDialog) f[0].getDialog();
        find(dialog.getWindow().getDecorView(), DatePicker.class).updateDate(year, month - 1, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> a.getSupportFragmentManager().findFragmentByTag("SUBLIME_PICKER") == null);
    }

    /** The first view of a class, or the first TextView with a text, under a root. */
    protected static <T extends View> T find(View root, Class<T> cls) {
        return find(root, cls, null);
    }

    @SuppressWarnings("unchecked")
    protected static <T extends View> T find(View root, Class<T> cls, String label) {
        if (cls.isInstance(root) && (label == null || label.equals(((TextView) root).getText().toString()))) {
            return (T) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T v = find(((ViewGroup) root).getChildAt(i), cls, label);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }
}
