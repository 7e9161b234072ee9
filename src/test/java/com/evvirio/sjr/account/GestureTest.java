/*
 * Tests gesture-lock flows through the screens, using AppCase's helpers and StubServer's data. The
 * flows are creating a pattern after login, unlocking a remembered login, a password changed on
 * the server before the unlock, and the forgotten-gesture route back to login. Patterns are drawn
 * with synthetic touch events; server state is set and checked through stub.db.
 */
package com.evvirio.sjr.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.evvirio.sjr.AppCase;
import com.evvirio.sjr.MainActivity;
import com.evvirio.sjr.R;
import com.evvirio.sjr.launch.lock.LockCreateActivity;
import com.evvirio.sjr.launch.lock.LockPatternView;
import com.evvirio.sjr.launch.lock.UnLockActivity;
import com.evvirio.sjr.util.AccountUtil;

import org.junit.Test;

/** Create the gesture lock, unlock with it, forget it. */
public class GestureTest extends AppCase {

    /** Draws through the cells (row * 3 + column) with one finger, as LockPatternViewTest does. */
    private static void draw(Activity a, int id, int... cells) {
        // Cell c is column c % 3 and row c / 3, touched at the centre of its ninth of the view.
        // Cell 5 is column 2, row 1, at x = 5/6 of the width and y = 1/2 of the height. The loop
        // sends cells.length + 1 events: DOWN on the first cell, MOVE on each next cell, and UP on
        // the last cell again.
        LockPatternView v = (LockPatternView) a.findViewById(id);
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= cells.length; i++) {
            // The clamp makes the extra last pass reuse the final cell for the UP event.
            int c = cells[Math.min(i, cells.length - 1)];
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == cells.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // All events share one down time and come 10 ms apart.
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, action,
                    v.getWidth() * (2 * (c % 3) + 1) / 6f, v.getHeight() * (2 * (c / 3) + 1) / 6f, 0));
        }
    }

    private static String hint(Activity a) {
        return text(a, R.id.tv_hint);
    }

    /** zhangsan with the gesture 0-1-2-5 (digits 00010212) already stored on the stand-in. */
    private void withGesture() {
        // addProperty replaces any existing value; it is set before login, so the app sees a
        // stored gesture.
        stub.db.user("zhangsan").addProperty("gesturePwd", "00010212");
    }

    @Test
    public void drawingThePatternTwiceStoresItAndOpensHome() {
        LockCreateActivity a = next(start(LoginActivity.class), LockCreateActivity.class, "zhangsan");
        // Three cells are too few, so the hint asks for at least four.
        draw(a, R.id.lock, 0, 1, 2);
        assertEquals("至少连接4个点，请重试", hint(a));
        draw(a, R.id.lock, 0, 3, 6, 7);
        assertEquals("请再次绘制解锁图案", hint(a));
        // The last cell differs from the first drawing, so the app asks again.
        draw(a, R.id.lock, 0, 3, 6, 8);
        assertEquals("以上次绘制不一致，请重试", hint(a));
        draw(a, R.id.lock, 0, 3, 6, 7);
        next(a, MainActivity.class);
        waitForToast("手势密码设置成功");
        // The server's stored string is compared exactly.
        assertEquals("00102021", stub.db.user("zhangsan").get("gesturePwd").getAsString());
    }

    @Test
    public void aRememberedLoginUnlocksWithTheRightPatternOnly() {
        withGesture();
        // Logging in first leaves a remembered login, so the splash leads to the unlock screen.
        login("zhangsan", "abc12345");
        UnLockActivity u = launch(UnLockActivity.class);
        assertEquals("zhangsan , 欢迎回来", text(u, R.id.tv_name));
        draw(u, R.id.lock_un, 0, 1, 2, 4);
        // Waits rather than reading at once, since the hint may change only after asynchronous
        // work.
        waitUntil(() -> hint(u).startsWith("连接密码错误"));
        // One wrong pattern leaves four attempts.
        assertEquals("连接密码错误，您还有4次机会，请重试", hint(u));
        draw(u, R.id.lock_un, 0, 1, 2, 5);
        next(u, MainActivity.class);
        assertTrue(AccountUtil.hasBankCard(u));
    }

    @Test
    public void aPasswordChangedElsewhereSendsTheUnlockBackToLogin() {
        withGesture();
        UnLockActivity u = next(start(LoginActivity.class), UnLockActivity.class, "zhangsan");
        // Changed after login, so the unlock's check fails with the credentials the app holds.
        stub.db.user("zhangsan").addProperty("password", "other999");
        draw(u, R.id.lock_un, 0, 1, 2, 5);
        waitForToast("账号或密码错误，请重新登录");
        next(u, LoginActivity.class);
        assertFalse(AccountUtil.isRememberLogin(u));
    }

    @Test
    public void forgettingTheGestureLogsInAgainAndCreatesANewOne() {
        withGesture();
        UnLockActivity u = next(start(LoginActivity.class), UnLockActivity.class, "zhangsan");
        click(u, R.id.tv_login);
        // The negative button only closes the dialog; the screen stays, and the second tap
        // confirms.
        pressDialogButton("忘记手势密码，使用登录密码重新登录？", DialogInterface.BUTTON_NEGATIVE);
        assertFalse(u.isFinishing());
        click(u, R.id.tv_login);
        confirm("忘记手势密码，使用登录密码重新登录？");
        LoginActivity a = next(u, LoginActivity.class);
        assertFalse(AccountUtil.hasBankCard(a));
        // After the forgotten-gesture route, logging in again leads to pattern creation, not
        // unlocking.
        next(a, LockCreateActivity.class, "zhangsan");
    }

    /** Logs in on the login screen and opens the screen the login leads to. */
    private static <T extends Activity> T next(LoginActivity a, Class<T> cls, String username) {
        // Always types abc12345. This overload is chosen over AppCase.next by its LoginActivity
        // parameter and extra username.
        type(a, R.id.et_username, username);
        type(a, R.id.et_userpwd, "abc12345");
        click(a, R.id.btn_login);
        return next(a, cls);
    }
}
