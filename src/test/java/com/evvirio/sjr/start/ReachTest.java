package com.evvirio.sjr.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evvirio.sjr.AppCase;
import com.evvirio.sjr.MainActivity;
import com.evvirio.sjr.MineFragment;
import com.evvirio.sjr.R;
import com.evvirio.sjr.account.LoginActivity;
import com.evvirio.sjr.account.RegisterActivity;
import com.evvirio.sjr.launch.lock.LockCreateActivity;
import com.evvirio.sjr.product.stock.DealDetailActivity;
import com.evvirio.sjr.product.stock.DealInvestActivity;
import com.evvirio.sjr.product.stock.ProductDealActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * On the default window a finger reaches every control of 注册, 我的 and a trade form, and a 股权交易 row.
 * The gesture-set screen opens with its whole drawing pad in the window.
 */
public class ReachTest extends AppCase {

    @Test
    public void everyControlScrollsIntoTheWindowAndAMarketRowOpensItsDetail() {
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.lv_user);
        LoginActivity login = next(main, LoginActivity.class);
        clickText(login, "注册");
        assertEquals("", unreachable(next(login, RegisterActivity.class)));
        // logs in on the screen 我的 opened: login() could take the main screen's late permission request for its next screen
        type(login, R.id.et_username, "zhangsan");
        type(login, R.id.et_userpwd, "abc12345");
        click(login, R.id.btn_login);
        LockCreateActivity gesture = next(login, LockCreateActivity.class);
        settle();
        View pad = gesture.findViewById(R.id.lock);
        Rect shown = new Rect();
        assertTrue(pad.getGlobalVisibleRect(shown) && shown.width() == pad.getWidth() && shown.height() == pad.getHeight());
        // the cells 0-1-2-5 of the pad, where the window shows them
        float x = shown.left, y = shown.top, w = shown.width() / 6f, h = shown.height() / 6f;
        finger(gesture, x + w, y + h, x + 3 * w, y + h, x + 5 * w, y + h, x + 5 * w, y + 3 * h, x + 5 * w, y + 3 * h);
        assertEquals("请再次绘制解锁图案", text(gesture, R.id.tv_hint));
        MainActivity mine = tab(R.id.lv_user);
        TextView cards = (TextView) fragment(mine, MineFragment.class).getView().findViewById(R.id.bank_card);
        waitUntil(() -> cards.getText().length() > 0);
        assertEquals("", unreachable(mine));

        click(main, R.id.rl_gqjy);
        ProductDealActivity market = next(main, ProductDealActivity.class);
        ListView lv = (ListView) market.findViewById(R.id.lv);
        waitUntil(() -> rows(lv) == 4 && lv.getChildCount() > 0);
        View row = lv.getChildAt(0);
        int[] at = new int[2];
        row.getLocationInWindow(at);
        assertTrue(row.getHeight() > 0);
        x = at[0] + row.getWidth() / 2f;
        y = at[1] + row.getHeight() / 2f;
        finger(market, x, y, x, y);
        DealDetailActivity d = next(market, DealDetailActivity.class);
        waitUntil(() -> shows(d, "800001"));
        clickText(d, "买入");
        DealInvestActivity trade = next(d, DealInvestActivity.class);
        settle();
        assertEquals("", unreachable(trade));
    }

    /** A finger put down at the first point of the window, moved through the others and lifted at the last. */
    private static void finger(Activity a, float... xy) {
        long t = SystemClock.uptimeMillis();
        View root = a.getWindow().getDecorView();
        for (int i = 0; i < xy.length; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xy.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 25, action, xy[i], xy[i + 1], 0));
        }
        ShadowLooper.idleMainLooper();
    }

    /** The shown controls that, scrolled to, still lie (wholly, with a size) outside the window. */
    private static String unreachable(Activity a) {
        // a page's slide ends as the window is drawn
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        a.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        StringBuilder out = new StringBuilder();
        for (View v : views(a.getWindow().getDecorView(), View.class)) {
            if (v.isShown() && onPage(v) && (v.isClickable() || v instanceof Button || v instanceof CheckBox || v instanceof EditText)) {
                v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
                ShadowLooper.idleMainLooper();
                Rect r = new Rect();
                if (v.getWidth() == 0 || v.getHeight() == 0 || !v.getGlobalVisibleRect(r)
                        || r.width() != v.getWidth() || r.height() != v.getHeight()) {
                    out.append(v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : v.toString()).append('\n');
                }
            }
        }
        return out.toString();
    }

    /** Whether v lies on the page its ViewPagers show (the other pages sit beside the window). */
    private static boolean onPage(View v) {
        for (View c = v; c.getParent() instanceof View; c = (View) c.getParent()) {
            ViewPager p = c.getParent() instanceof ViewPager ? (ViewPager) c.getParent() : null;
            if (p != null && c.getLeft() != p.getCurrentItem() * p.getWidth()) {
                return false;
            }
        }
        return true;
    }
}
