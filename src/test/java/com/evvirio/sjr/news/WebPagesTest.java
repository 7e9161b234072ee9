/*
 * Opens each kind of web page the app shows and checks that the served content names its record.
 * The pages are the registration agreement, a product's info menu, a stock's K-line and company
 * profile, three project pages and a help article. Each screen is driven to open its web activity,
 * and opened fetches the URL that activity received.
 */
package com.evvirio.sjr.news;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.evvirio.sjr.AppCase;
import com.evvirio.sjr.MainActivity;
import com.evvirio.sjr.R;
import com.evvirio.sjr.account.RegisterActivity;
import com.evvirio.sjr.bean.stock.DealInfo;
import com.evvirio.sjr.more.help.HelpCenterActivity;
import com.evvirio.sjr.more.help.HelpChildActivity;
import com.evvirio.sjr.more.help.HelpWebViewActivity;
import com.evvirio.sjr.product.GRTDetailActivity;
import com.evvirio.sjr.product.GSLCDetailActivity;
import com.evvirio.sjr.product.stock.DealDetailActivity;
import com.evvirio.sjr.view.WebViewActivity;
import com.google.gson.Gson;

import org.junit.Test;

import java.io.IOException;
import java.net.URI;

/** Each web page the app opens, the agreements included, names the record it is about. */
public class WebPagesTest extends AppCase {

    /** The page that the web screen the activity opened loads (its URL escaped, as a WebView sends it). */
    private static String opened(Activity from, Class<? extends Activity> web) throws IOException {
        // toASCIIString percent-escapes any non-ASCII characters in the URL extra, such as Chinese
        // text in a query, before page fetches it.
        return page(URI.create(next(from, web).getIntent().getStringExtra("URL")).toASCIIString(), null);
    }

    @Test
    public void eachPageFamilyNamesItsRecord() throws IOException {
        login("zhangsan", "abc12345");
        RegisterActivity register = start(RegisterActivity.class);
        click(register, R.id.rhxy);
        assertTrue(opened(register, WebViewActivity.class).contains("用户注册协议"));

        // The product detail takes its product code, category and status from these extras.
        GSLCDetailActivity gslc = start(GSLCDetailActivity.class, new Intent().putExtra("gqdm", "G10001").putExtra("gqlb", "98").putExtra("qszt", "true"));
        ListView menu = (ListView) gslc.findViewById(R.id.cpzx_list);
        // The menu must have its three rows before row 0, the product info entry, can be tapped.
        waitRows(menu, 3);
        tapRow(menu, 0);
        String info = opened(gslc, WebViewActivity.class);
        assertTrue(info.contains("产品说明") && info.contains("稳盈一号"));

        DealDetailActivity gq = start(DealDetailActivity.class, new Intent().putExtra("gqdm", "800001").putExtra("cpmc", "华科股份"));
        // Gson accepts this single-quoted JSON, and onClick on the built DealInfo acts like a tap
        // on that menu entry; the binding root stands in as the clicked view.
        new Gson().fromJson("{ID:'kline',Name:'K线'}", DealInfo.class).onClick(gq.binding.getRoot());
        assertTrue(opened(gq, WebViewActivity.class).contains("最高：12.80"));
        new Gson().fromJson("{ID:'11',GQLB:'1',Name:'公司简介'}", DealInfo.class).onClick(gq.binding.getRoot());
        assertTrue(opened(gq, WebViewActivity.class).contains("华科新材料股份有限公司"));

        GRTDetailActivity grt = start(GRTDetailActivity.class, new Intent().putExtra("cpdm", "P20001"));
        // Waiting for the loaded detail makes sure the three page buttons below have their data
        // before they are clicked.
        waitUntil(() -> shows(grt, "支持人数"));
        click(grt, R.id.xmjj);
        assertTrue(opened(grt, WebViewActivity.class).contains("仓储搬运机器人整体方案"));
        click(grt, R.id.tjld);
        assertTrue(opened(grt, WebViewActivity.class).contains("团队成熟，订单稳定"));
        click(grt, R.id.rzjh);
        assertTrue(opened(grt, WebViewActivity.class).contains("融资金额：3000000"));

        MainActivity main = tab(R.id.lv_more);
        click(main, R.id.help);
        HelpCenterActivity help = next(main, HelpCenterActivity.class);
        ListView menus = (ListView) help.findViewById(R.id.lv_help);
        waitRows(menus, 2);
        tapRow(menus, 0);
        HelpChildActivity child = next(help, HelpChildActivity.class);
        // The first help item under the first menu is the registration help article.
        tapRow((ListView) child.findViewById(R.id.lv_help), 0);
        assertTrue(opened(child, HelpWebViewActivity.class).contains("在登录页点注册"));
    }
}
