/*
 * Walks 帮助中心 from the 更多 tab through its menu levels and checks where each row leads. A top menu
 * opens its list of sub-menus. A sub-menu opens either a web page for its article id or a further
 * list of articles, and an article opens its own web page. Each list loads asynchronously, so the
 * tests wait for a row count before reading or tapping rows.
 */
package com.evvirio.sjr.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.ListView;

import com.evvirio.sjr.AppCase;
import com.evvirio.sjr.MainActivity;
import com.evvirio.sjr.R;
import com.evvirio.sjr.more.NewsWebViewActivity;
import com.evvirio.sjr.more.help.ChildDetailActivity;
import com.evvirio.sjr.more.help.HelpCenterActivity;
import com.evvirio.sjr.more.help.HelpChildActivity;
import com.evvirio.sjr.more.help.HelpWebViewActivity;

import org.junit.Test;

/** 更多 → 帮助中心 → a menu's sub-menus → a web page or an article list → an article. */
public class HelpTest extends AppCase {

    /**
     * Opens 帮助中心 from the 更多 tab and returns once both top menus have loaded.
     */
    private HelpCenterActivity helpCentre() {
        MainActivity main = tab(R.id.lv_more);
        click(main, R.id.help);
        HelpCenterActivity help = next(main, HelpCenterActivity.class);
        waitRows((ListView) help.findViewById(R.id.lv_help), 2);
        return help;
    }

    @Test
    public void subMenusOpenTheirPageOrTheirArticles() {
        HelpCenterActivity help = helpCentre();
        ListView menus = (ListView) help.findViewById(R.id.lv_help);
        // rowTexts joins every row's text, each followed by a newline, in list order.
        assertEquals("新手指引\n联系我们\n", rowTexts(menus));
        tapRow(menus, 0);
        HelpChildActivity child = next(help, HelpChildActivity.class);
        assertEquals("新手指引", text(child, R.id.title_old));
        ListView subs = (ListView) child.findViewById(R.id.lv_help);
        assertEquals("如何注册\n常见问题\n", rowTexts(subs));

        // 如何注册 opens its page in a web view with id 711 in the URL rather than an article list.
        tapRow(subs, 0);
        HelpWebViewActivity web = next(child, HelpWebViewActivity.class);
        assertEquals("如何注册", text(web, R.id.title_old));
        assertTrue(shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl().endsWith("/info/app_list_detail?id=711"));

        // 常见问题 leads to an article list instead, whose rows open in NewsWebViewActivity.
        tapRow(subs, 1);
        ChildDetailActivity detail = next(child, ChildDetailActivity.class);
        assertEquals("常见问题", text(detail, R.id.title_old));
        ListView articles = (ListView) detail.findViewById(R.id.lv_help);
        waitRows(articles, 1);
        assertTrue(rowTexts(articles).contains("忘记密码怎么办"));
        tapRow(articles, 0);
        NewsWebViewActivity page = next(detail, NewsWebViewActivity.class);
        assertEquals("忘记密码怎么办", text(page, R.id.title_notice));
        // The article's page loads by its own id, 507.
        assertTrue(shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl().endsWith("?id=507"));
    }

    @Test
    public void aMenuWithoutChildrenSaysSoAndOpensAnEmptyList() {
        HelpCenterActivity help = helpCentre();
        // The second menu, 联系我们, has no children: the tap toasts and still opens the child screen.
        tapRow((ListView) help.findViewById(R.id.lv_help), 1);
        waitForToast("暂无更多数据");
        HelpChildActivity child = next(help, HelpChildActivity.class);
        assertEquals("联系我们", text(child, R.id.title_old));
        // The child screen's list adapter holds no rows.
        assertEquals(0, ((ListView) child.findViewById(R.id.lv_help)).getAdapter().getCount());
    }
}
