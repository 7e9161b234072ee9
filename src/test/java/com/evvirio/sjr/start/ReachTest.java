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

/** Issue 20: on the default window a finger reaches every control of 注册, 我的 and a trade form, and a 股权交易 row. */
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
        next(login, LockCreateActivity.class);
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
        touch(market, at[0] + row.getWidth() / 2f, at[1] + row.getHeight() / 2f);
        DealDetailActivity d = next(market, DealDetailActivity.class);
        waitUntil(() -> shows(d, "800001"));
        clickText(d, "买入");
        DealInvestActivity trade = next(d, DealInvestActivity.class);
        settle();
        assertEquals("", unreachable(trade));
    }

    /** A finger's tap at a point of the window. */
    private static void touch(Activity a, float x, float y) {
        long t = SystemClock.uptimeMillis();
        View root = a.getWindow().getDecorView();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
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
