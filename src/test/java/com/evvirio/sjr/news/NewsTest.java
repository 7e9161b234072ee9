/*
 * Drives the news and notice screens and checks what they list. The news tab's menu list opens an
 * article list, and a pull-to-refresh there picks up an article added to the server data. Tapping
 * an article opens a web page whose URL and HTML name that article's id and title. The notice
 * pager's two pages, and the news and notice activities started on their own, are checked for
 * their rows.
 */
package com.evvirio.sjr.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.ListView;

import com.evvirio.sjr.AppCase;
import com.evvirio.sjr.MainActivity;
import com.evvirio.sjr.R;
import com.evvirio.sjr.more.NewsWebViewActivity;
import com.evvirio.sjr.more.NoticeListActivity;
import com.evvirio.sjr.more.news.NewsActivity;
import com.evvirio.sjr.more.news.NewsNoticeActivity;
import com.evvirio.sjr.more.news.NoticeActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/** The news tab, a menu's article list (pull to refresh), an article page; NewsNoticeActivity's notice tab; the news and notice screens. */
public class NewsTest extends AppCase {

    /** Pulls the list down from its top and lets go, as a finger does to refresh it (the app reloads 500 ms later). */
    private static void pull(ListView lv) {
        lv.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // The down event sits at y 0 and the move at y 600, so the list sees a 600-pixel drag
        // downward from its top edge; the event times 0, 10 and 20 keep the three events in order.
        lv.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 0, 600, 0));
        lv.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 0, 600, 0));
        // Advancing the main looper by 500 ms runs the delayed reload, so the later waitRows can
        // see the new row.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
    }

    @Test
    public void newsTabMenuOpensItsArticlesAndAnArticleItsPage() throws IOException {
        MainActivity main = tab(R.id.lv_news);
        ViewPager pager = (ViewPager) main.findViewById(R.id.vp_main);
        // Page index 2 of the main pager is the news tab, which tab(R.id.lv_news) brings up.
        ListView menus = (ListView) pager.getChildAt(2).findViewById(R.id.mListView);
        waitRows(menus, 2);
        assertEquals("行业新闻\n平台动态\n", rowTexts(menus));
        tapRow(menus, 0);
        NoticeListActivity list = next(main, NoticeListActivity.class);
        assertEquals("行业新闻", text(list, R.id.title_old));
        ListView articles = (ListView) list.findViewById(R.id.lv_notice);
        waitRows(articles, 2);
        String shown = rowTexts(articles);
        // The message is the whole row text, so a failed order check prints what was shown.
        assertTrue(shown, shown.indexOf("区域股权交易新规解读") < shown.indexOf("股权市场月度回顾"));
        // an article published since shows first after a pull to refresh
        JsonObject a = new JsonObject();
        // Menu "21" is the one this article is filed under, so it joins the list just opened, and
        // its publish time puts it ahead of the two existing rows.
        a.addProperty("ID", "509");
        a.addProperty("MENU", "21");
        a.addProperty("TITLE", "股权登记新规发布");
        a.addProperty("PUBTIME", "2026-12-15 09:00");
        stub.db.list("articles").add(a);
        pull(articles);
        waitRows(articles, 3);
        // Each row renders as its time line followed by its title line, so the newest article's
        // two lines come first.
        assertTrue(rowTexts(articles).startsWith("2026-12-15 09:00\n股权登记新规发布\n"));
        // After the refresh, row 1 is the article that was first before the pull, whose id is 502.
        tapRow(articles, 1);
        NewsWebViewActivity page = next(list, NewsWebViewActivity.class);
        assertEquals("区域股权交易新规解读", text(page, R.id.title_notice));
        assertEquals("2026-12-08 10:30", text(page, R.id.time_notice));
        String url = shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(url.endsWith("/info/app_detail?id=502"));
        // page fetches the loaded URL, so the served HTML is checked as well as the URL.
        assertTrue(page(url, null).contains("<h3>区域股权交易新规解读</h3>"));
    }

    @Test
    public void noticeTabListsPlatformThenProductNotices() {
        NewsNoticeActivity a = start(NewsNoticeActivity.class);
        ViewPager pager = (ViewPager) a.findViewById(R.id.vPager);
        // Selecting page 1 brings the notice page forward, while page 0 keeps the news list.
        pager.setCurrentItem(1);
        ListView news = (ListView) pager.getChildAt(0).findViewById(R.id.lv_notice);
        ListView notices = (ListView) pager.getChildAt(1).findViewById(R.id.lv_notice);
        waitRows(notices, 2);
        // The exact text fixes the order: the platform notice comes before the product notice, and
        // each shows its time and then its title.
        assertEquals("2026-12-12 08:00\n关于春节假期交易安排的公告\n2026-12-05 16:00\n稳盈二号产品成立公告\n", rowTexts(notices));
        waitRows(news, 1);
        assertTrue(rowTexts(news).contains("平台新闻：年度投资者大会"));
    }

    @Test
    public void newsAndNoticeScreensStartedDirectlyListTheirRows() {
        ListView news = (ListView) start(NewsActivity.class).findViewById(R.id.lv_notice);
        waitRows(news, 1);
        assertTrue(rowTexts(news).contains("平台新闻：年度投资者大会"));
        ListView notices = (ListView) start(NoticeActivity.class).findViewById(R.id.lv_notice);
        waitRows(notices, 2);
        assertTrue(rowTexts(notices).contains("关于春节假期交易安排的公告"));
    }
}
