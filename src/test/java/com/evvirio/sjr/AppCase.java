package com.evvirio.sjr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.evvirio.sjr.account.LoginActivity;
import com.evvirio.sjr.launch.LaunchActivity;
import com.evvirio.sjr.session.SessionManager;
import com.evvirio.sjr.util.AccountUtil;
import com.evvirio.sjr.util.PreferenceStore;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stub.backend.StubServer;

/** Base of the app's tests: the stand-in backend with its seed, a logged-out app, and ways to drive screens. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {
    protected StubServer stub;

    @Before
    public void startApp() throws Exception {
        stub = StubServer.start();
        // PreferenceStore keeps the first test's preferences in a static: start each test with fresh ones
        Field store = PreferenceStore.class.getDeclaredField("hps");
        store.setAccessible(true);
        store.set(null, null);
        // and with a fresh EventBus, so screens of earlier tests take no part in this one's events
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        AccountUtil.clearLoginInfo(RuntimeEnvironment.getApplication());
    }

    /** Runs the main looper until the condition holds; the app's requests answer on xUtils' threads. */
    protected static void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 800; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting");
    }

    /** Lets pending requests and posted work finish for a while (when nothing visible is awaited). */
    protected static void settle() {
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Runs the steps while the stand-in answers the path with 404, so the app's request fails; its own route is put back after. */
    @SuppressWarnings("unchecked")
    protected void whileFailing(String path, Runnable steps) throws ReflectiveOperationException {
        Field routes = StubServer.class.getDeclaredField("routes");
        routes.setAccessible(true);
        StubServer.Route own = ((Map<String, StubServer.Route>) routes.get(stub)).get(path);
        stub.route(path, r -> null);
        try {
            steps.run();
        } finally {
            stub.route(path, own);
        }
    }

    /** The text of the latest toast, from ToastUtil's own view or a plain one; "" when none. */
    protected static String lastToast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) {
            return "";
        }
        View v = t.getView();
        if (v != null && v.findViewById(R.id.toast_text) != null) {
            return ((TextView) v.findViewById(R.id.toast_text)).getText().toString();
        }
        String s = ShadowToast.getTextOfLatestToast();
        return s == null ? "" : s;
    }

    /** Waits until a toast with the text shows. */
    protected static void waitForToast(String text) {
        waitUntil(() -> lastToast().contains(text));
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return Robolectric.buildActivity(cls).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get();
    }

    /** Waits until the activity starts the given screen, and starts it with that intent. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> cls) {
        final Intent[] found = new Intent[1];
        waitUntil(() -> {
            Intent i;
            while ((i = shadowOf(from).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        assertNotNull(found[0]);
        return Robolectric.buildActivity(cls, found[0]).setup().get();
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    protected static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /** Starts the app at its splash, lets the splash's 4 s pass and opens the screen it leads to. */
    protected static <T extends Activity> T launch(Class<T> cls) {
        LaunchActivity splash = start(LaunchActivity.class);
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        return next(splash, cls);
    }

    /** Asserts that the intent opens the screen. */
    protected static void opened(Intent i, Class<?> cls) {
        assertEquals(cls.getName(), i.getComponent().getClassName());
    }

    /** Logs in through the login screen, as a user does; returns the screen that the login opened next. */
    protected Intent login(String username, String password) {
        LoginActivity a = start(LoginActivity.class);
        type(a, R.id.et_username, username);
        type(a, R.id.et_userpwd, password);
        a.findViewById(R.id.btn_login).performClick();
        final Intent[] found = new Intent[1];
        waitUntil(() -> (found[0] = shadowOf(a).getNextStartedActivity()) != null);
        return found[0];
    }

    /** zhangsan's balances on the stand-in. */
    protected JsonObject funds() {
        return stub.db.find("funds", "username", "zhangsan");
    }

    /** The stand-in's latest row of a list for zhangsan. */
    protected JsonObject mine(String key) {
        JsonObject last = null;
        for (JsonElement e : stub.db.list(key)) {
            if (e.getAsJsonObject().get("username").getAsString().equals("zhangsan")) {
                last = e.getAsJsonObject();
            }
        }
        return last;
    }

    /** Asks for a code with the button, waits for its toast and types the code sent to zhangsan's phone. */
    protected void typeCode(Activity a, int button, int field) {
        click(a, button);
        waitForToast("已向138****0001发送验证码！");
        type(a, field, stub.db.codeFor("13800000001"));
    }

    /** A page (a URL, or a path on the service host) as a WebView fetches it, or submits the form, with the session's cookie. */
    protected static String page(String url, String form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(new URL("https://www.service.example"), url).openConnection();
        c.setRequestProperty("Cookie", "JSESSIONID=" + SessionManager.getInstance().getUser().getSessionId());
        if (form != null) {
            c.setDoOutput(true);
            c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        }
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** The main screen with the given bottom-bar tab clicked. */
    protected static MainActivity tab(int id) {
        MainActivity main = start(MainActivity.class);
        click(main, id);
        return main;
    }

    /** The activity's fragment of the class (a tab or page of the screen). */
    protected static <T extends Fragment> T fragment(FragmentActivity a, Class<T> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName() + " shown");
    }

    /** Hands the result of a screen started for one back to the screen that started it. */
    protected static void receiveResult(Activity from, Activity done) {
        shadowOf(from).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
    }

    /** The text the view with the id shows. */
    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Every text the views under v show, one per line. */
    protected static String texts(View v) {
        StringBuilder out = new StringBuilder();
        if (v instanceof TextView) {
            out.append(((TextView) v).getText()).append('\n');
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            out.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out.toString();
    }

    /** The views of a class under the root, in layout order. */
    protected static <T extends View> List<T> views(View root, Class<T> cls) {
        List<T> out = new ArrayList<>();
        if (cls.isInstance(root)) {
            out.add(cls.cast(root));
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            out.addAll(views(((ViewGroup) root).getChildAt(i), cls));
        }
        return out;
    }

    /** The shown text view under the root whose text is the given one, or null. */
    protected static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View f = find(((ViewGroup) root).getChildAt(i), text);
            if (f != null) {
                return f;
            }
        }
        return null;
    }

    /** Whether a shown text view under the root has the text. */
    protected static boolean shows(View root, String text) {
        return find(root, text) != null;
    }

    protected static boolean shows(Activity a, String text) {
        return shows(a.getWindow().getDecorView(), text);
    }

    /** Taps the view under the root that shows the text (a button without an id, or with only an android:onClick). */
    protected static void clickText(View root, String text) {
        View v = find(root, text);
        assertNotNull("no view shows " + text, v);
        v.performClick();
    }

    protected static void clickText(Activity a, String text) {
        clickText(a.getWindow().getDecorView(), text);
    }

    /** The rows a list shows, without an XListView's header and footer. */
    protected static int rows(ListView lv) {
        return lv.getAdapter() == null ? 0 : lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
    }

    /** The items of the list's rows (header and footer left out). */
    protected static <T> List<T> rows(ListView lv, Class<T> cls) {
        List<T> out = new ArrayList<>();
        for (int i = 0; i < rows(lv); i++) {
            out.add(cls.cast(lv.getAdapter().getItem(i + lv.getHeaderViewsCount())));
        }
        return out;
    }

    /** The texts of the list's rows, one per line. */
    protected static String rowTexts(ListView lv) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < rows(lv); i++) {
            out.append(texts(row(lv, i)));
        }
        return out.toString();
    }

    /** Waits until the list holds n rows of its own. */
    protected static void waitRows(ListView lv, int n) {
        waitUntil(() -> rows(lv) == n);
    }

    /** The view of the list's row i (counted after the header), as its adapter makes it. */
    protected static View row(ListView lv, int i) {
        return lv.getAdapter().getView(i + lv.getHeaderViewsCount(), null, lv);
    }

    /** The text of a view in the list's row i. */
    protected static String cell(ListView lv, int i, int id) {
        return ((TextView) row(lv, i).findViewById(id)).getText().toString();
    }

    /** Taps the list's row i (counted after the header), as a finger does. */
    protected static void tapRow(ListView lv, int i) {
        int pos = i + lv.getHeaderViewsCount();
        lv.performItemClick(row(lv, i), pos, lv.getItemIdAtPosition(pos));
    }

    /** Taps an XListView's 加载更多 footer and lets its 500 ms delay pass. */
    protected static void loadMore(ListView lv) {
        clickText(lv.getAdapter().getView(lv.getAdapter().getCount() - 1, null, lv), "加载更多");
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
    }

    /** On a picker started for a result: waits for its count rows, taps the row and hands the pick back to the form. */
    protected static void pick(Activity form, Activity picker, int listId, int count, int row) {
        ListView list = (ListView) picker.findViewById(listId);
        waitRows(list, count);
        tapRow(list, row);
        assertTrue(picker.isFinishing());
        receiveResult(form, picker);
    }

    /** Taps a date field, sets the day (month from 1) in the view.DatePickerDialog it shows and presses OK. */
    protected static void pickDate(FragmentActivity a, View field, int year, int month, int day) {
        field.performClick();
        final DialogFragment[] f = new DialogFragment[1];
        waitUntil(() -> (f[0] = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("SUBLIME_PICKER")) != null
                && f[0].getDialog() != null && f[0].getDialog().isShowing());
        android.app.AlertDialog dialog = (android.app.AlertDialog) f[0].getDialog();
        views(dialog.getWindow().getDecorView(), DatePicker.class).get(0).updateDate(year, month - 1, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> a.getSupportFragmentManager().findFragmentByTag("SUBLIME_PICKER") == null);
    }

    protected static void pickDate(FragmentActivity a, int field, int year, int month, int day) {
        pickDate(a, a.findViewById(field), year, month, day);
    }

    /** Waits for an AlertDialog that shows the message and taps its button (DialogInterface.BUTTON_...). */
    protected static void pressDialogButton(String message, int button) {
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), message));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Waits for an AlertDialog that shows the message and taps its positive button. */
    protected static void confirm(String message) {
        pressDialogButton(message, DialogInterface.BUTTON_POSITIVE);
    }
}
