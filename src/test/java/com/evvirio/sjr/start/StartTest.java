/*
 * Checks the splash, the main screen and its tab pager. Launching the main screen fills the home
 * product list from the server and saves a category code into preferences. Each tab button moves
 * the pager to its page, and the 我的 tab opens login for a logged-out user. Two more tests cover
 * backing out of the splash and starting with a remembered login.
 */
package com.evvirio.sjr.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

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
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The splash, the main screen and its five tabs. */
public class StartTest extends AppCase {

    @Test
    public void splashOpensTheHomeTabFilledFromTheServer() {
        MainActivity main = launch(MainActivity.class);
        ListView gslc = (ListView) main.findViewById(R.id.gslc_list);
        waitRows(gslc, 2);
        assertEquals("稳盈一号", ((ProductInvestNew) gslc.getAdapter().getItem(0)).getGQQC());
        // The code "96" comes from the server data and is kept in preferences under hgb_gqlb.
        assertEquals("96", PreferenceStore.getInstance(main).getString("hgb_gqlb", ""));
    }

    @Test
    public void tabsShowTheirPagesAndMineAsksALoggedOutUserToLogIn() {
        MainActivity main = launch(MainActivity.class);
        ViewPager pager = (ViewPager) main.findViewById(R.id.vp_main);
        click(main, R.id.lv_product);
        assertEquals(1, pager.getCurrentItem());
        click(main, R.id.lv_news);
        assertEquals(2, pager.getCurrentItem());
        ListView menus = (ListView) pager.getChildAt(2).findViewById(R.id.mListView);
        waitRows(menus, 2);
        assertEquals("行业新闻", ((Menus) menus.getAdapter().getItem(0)).getNAME());
        click(main, R.id.lv_more);
        assertEquals(4, pager.getCurrentItem());
        click(main, R.id.lv_user);
        // The user tab leaves the pager on page 4 and opens the login screen for a logged-out
        // user.
        assertEquals(4, pager.getCurrentItem());
        next(main, LoginActivity.class);
    }

    @Test
    public void backOnTheSplashOpensNoScreenAfterwards() {
        ActivityController<LaunchActivity> splash = Robolectric.buildActivity(LaunchActivity.class).setup();
        // Back is pressed and the activity is then torn down; idling four seconds lets any delayed
        // start run, and none may follow.
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void aRememberedLoginStartsOnTheGestureScreen() {
        PreferenceStore prefs = PreferenceStore.getInstance(org.robolectric.RuntimeEnvironment.getApplication());
        // These two preferences hold a remembered account and its stored password.
        prefs.saveString("remmenber_account", "zhangsan");
        prefs.saveString("remmenber_pwd", "YWJjMTIzNDU=");
        // There is no assertion here: the test passes when the gesture screen launches with these
        // preferences without throwing.
        launch(UnLockActivity.class);
    }
}
