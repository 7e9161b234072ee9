package com.evvirio.sjr.start;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.evvirio.sjr.AppCase;
import com.evvirio.sjr.MainActivity;
import com.evvirio.sjr.R;
import com.evvirio.sjr.account.LoginActivity;
import com.evvirio.sjr.bean.Menus;
import com.evvirio.sjr.bean.gsonbean.ProductInvestNew;
import com.evvirio.sjr.launch.LaunchActivity;
import com.evvirio.sjr.launch.lock.UnLockActivity;
import com.evvirio.sjr.util.PreferenceStore;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Job 1: the splash, the main screen and its five tabs. */
public class StartTest extends AppCase {

    private MainActivity launch() {
        LaunchActivity splash = start(LaunchActivity.class);
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        return next(splash, MainActivity.class);
    }

    @Test
    public void splashOpensTheHomeTabFilledFromTheServer() {
        MainActivity main = launch();
        ListView gslc = (ListView) main.findViewById(R.id.gslc_list);
        waitUntil(() -> gslc.getAdapter() != null && gslc.getAdapter().getCount() == 2);
        assertEquals("稳盈一号", ((ProductInvestNew) gslc.getAdapter().getItem(0)).getGQQC());
        assertEquals("96", PreferenceStore.getInstance(main).getString("hgb_gqlb", ""));
    }

    @Test
    public void tabsShowTheirPagesAndMineAsksALoggedOutUserToLogIn() {
        MainActivity main = launch();
        ViewPager pager = (ViewPager) main.findViewById(R.id.vp_main);
        click(main, R.id.lv_product);
        assertEquals(1, pager.getCurrentItem());
        click(main, R.id.lv_news);
        assertEquals(2, pager.getCurrentItem());
        ListView menus = (ListView) pager.getChildAt(2).findViewById(R.id.mListView);
        waitUntil(() -> menus.getAdapter() != null && menus.getAdapter().getCount() == 2);
        assertEquals("行业新闻", ((Menus) menus.getAdapter().getItem(0)).getNAME());
        click(main, R.id.lv_more);
        assertEquals(4, pager.getCurrentItem());
        click(main, R.id.lv_user);
        assertEquals(4, pager.getCurrentItem());
        next(main, LoginActivity.class);
    }

    @Test
    public void aRememberedLoginStartsOnTheGestureScreen() {
        PreferenceStore prefs = PreferenceStore.getInstance(org.robolectric.RuntimeEnvironment.getApplication());
        prefs.saveString("remmenber_account", "zhangsan");
        prefs.saveString("remmenber_pwd", "YWJjMTIzNDU=");
        LaunchActivity splash = start(LaunchActivity.class);
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        next(splash, UnLockActivity.class);
    }
}
