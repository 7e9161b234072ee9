package com.evvirio.sjr.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.evvirio.sjr.MainActivity;
import com.evvirio.sjr.R;
import com.evvirio.sjr.more.NewsWebViewActivity;
import com.evvirio.sjr.more.NoticeListActivity;
import com.evvirio.sjr.more.news.NewsNoticeActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

/** Job 66: the news tab, a menu's article list (pull to refresh), an article page; NewsNoticeActivity's notice tab. */
public class NewsTest extends NewsCase {

    @Test
    public void newsTabMenuOpensItsArticlesAndAnArticleItsPage() {
        MainActivity main = tab(R.id.lv_news);
        ViewPager pager = (ViewPager) main.findViewById(R.id.vp_main);
        ListView menus = (ListView) pager.getChildAt(2).findViewById(R.id.mListView);
        waitRows(menus, 2);
        assertEquals("行业新闻\n平台动态\n", rows(menus));
        tap(menus, 0);
        NoticeListActivity list = next(main, NoticeListActivity.class);
        assertEquals("行业新闻", ((TextView) list.findViewById(R.id.title_old)).getText().toString());
        ListView articles = (ListView) list.findViewById(R.id.lv_notice);
        waitRows(articles, 2);
        String shown = rows(articles);
        assertTrue(shown, shown.indexOf("区域股权交易新规解读") < shown.indexOf("股权市场月度回顾"));
        // an article published since shows first after a pull to refresh
        JsonObject a = new JsonObject();
        a.addProperty("ID", "509");
        a.addProperty("MENU", "21");
        a.addProperty("TITLE", "股权登记新规发布");
        a.addProperty("PUBTIME", "2026-12-15 09:00");
        stub.db.list("articles").add(a);
        pull(articles);
        waitRows(articles, 3);
        assertTrue(rows(articles).startsWith("2026-12-15 09:00\n股权登记新规发布\n"));
        tap(articles, 1);
        NewsWebViewActivity page = next(list, NewsWebViewActivity.class);
        assertEquals("区域股权交易新规解读", ((TextView) page.findViewById(R.id.title_notice)).getText().toString());
        assertEquals("2026-12-08 10:30", ((TextView) page.findViewById(R.id.time_notice)).getText().toString());
        assertTrue(shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl().endsWith("/info/app_detail?id=502"));
    }

    @Test
    public void noticeTabListsPlatformThenProductNotices() {
        NewsNoticeActivity a = start(NewsNoticeActivity.class);
        ViewPager pager = (ViewPager) a.findViewById(R.id.vPager);
        pager.setCurrentItem(1);
        ListView news = (ListView) pager.getChildAt(0).findViewById(R.id.lv_notice);
        ListView notices = (ListView) pager.getChildAt(1).findViewById(R.id.lv_notice);
        waitRows(notices, 2);
        assertEquals("2026-12-12 08:00\n关于春节假期交易安排的公告\n2026-12-05 16:00\n稳盈二号产品成立公告\n", rows(notices));
        waitRows(news, 1);
        assertTrue(rows(news).contains("平台新闻：年度投资者大会"));
    }
}
