package com.evvirio.sjr;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.evvirio.sjr.account.LoginActivity;
import com.evvirio.sjr.util.AccountUtil;
import com.evvirio.sjr.util.PreferenceStore;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import stub.backend.StubServer;

/** Base of the job tests: the stand-in backend with its seed, a logged-out app, and ways to drive screens. */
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
}
