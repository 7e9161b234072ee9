/*
 * Covers the GRT project screens: the list with sorting, a filter screen and search, the project
 * detail with team and disclosure pages, and the lead, follow, reservation and message forms, then
 * the matching records under 我的股融通. Forms are first submitted with a missing or bad field to check
 * the toast, then completed, after which mine reads the stored record from stub.db. Helpers open a
 * detail by its cpdm extra and wait for its support or reservation count, while open, follow,
 * reserve and filterInvests chain a click with the screen it opens.
 */
package com.evvirio.sjr.grt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.account.LoginActivity;
import com.evvirio.sjr.AppCase;
import com.evvirio.sjr.bean.gsonbean.GRTProduct;
import com.evvirio.sjr.person.GRTMyActivity;
import com.evvirio.sjr.person.product.GRTApplyLeadActivity;
import com.evvirio.sjr.person.product.GRTCancelRecordActivity;
import com.evvirio.sjr.person.product.GRTInvestRecordActivity;
import com.evvirio.sjr.person.product.GRTInvestRecordFilterActivity;
import com.evvirio.sjr.person.product.GRTLeadRecordActivity;
import com.evvirio.sjr.person.product.GRTLeadRecordFilterActivity;
import com.evvirio.sjr.person.product.GRTOrderRecordActivity;
import com.evvirio.sjr.product.GRTDetailActivity;
import com.evvirio.sjr.product.GRTFilterActivity;
import com.evvirio.sjr.product.GRTInvestActivity;
import com.evvirio.sjr.product.GRTInvestManageActivity;
import com.evvirio.sjr.product.GRTLeadInvestActivity;
import com.evvirio.sjr.product.GRTMessageActivity;
import com.evvirio.sjr.product.GRTOrderActivity;
import com.evvirio.sjr.product.GRTSearchActivity;
import com.evvirio.sjr.product.GRTTeamInfoActivity;
import com.evvirio.sjr.product.GRTToInvestActivity;
import com.evvirio.sjr.session.StoragePaths;
import com.evvirio.sjr.view.WebViewActivity;

import com.google.gson.JsonObject;

import org.junit.Test;

import java.io.IOException;

/** GRT projects (list, filter, search, detail, lead, follow, reserve, message) and 我的股融通. */
public class GrtTest extends AppCase {

    @Test
    public void filterAndSearchLeaveOnlyMatchingProjects() {
        // A static field keeps its value between tests in one run, so it is cleared to start the
        // list with no filter groups and all 3 projects.
        StoragePaths.selectedFilterGroups = null;
        GRTInvestActivity list = start(GRTInvestActivity.class);
        ListView lv = (ListView) list.findViewById(R.id.xlv);
        waitUntil(() -> rows(lv) == 3 && shows(list, "40%"));
        // Sorting by amount puts P20003 first.
        click(list, R.id.je);
        waitUntil(() -> "P20003".equals(rows(lv, GRTProduct.class).get(0).getCPDM()));
        click(list, R.id.filter);
        GRTFilterActivity filter = next(list, GRTFilterActivity.class);
        waitUntil(() -> shows(filter, "消费零售"));
        clickText(filter, "消费零售");
        click(filter, R.id.btn_finish);
        // receiveResult passes the filter screen's result to the list, leaving only the one 消费零售
        // project.
        receiveResult(list, filter);
        waitUntil(() -> rows(lv) == 1);
        assertEquals("社区生鲜连锁", rows(lv, GRTProduct.class).get(0).getXMMC());

        click(list, R.id.search);
        GRTSearchActivity search = next(list, GRTSearchActivity.class);
        // An empty search is refused before any result list shows.
        click(search, R.id.search);
        waitForToast("内容不能为空");
        ListView found = (ListView) search.findViewById(R.id.xlv);
        // 电池 matches only P20003, whose row then opens its detail.
        type(search, R.id.content, "电池");
        click(search, R.id.search);
        waitUntil(() -> rows(found) == 1);
        assertEquals("P20003", rows(found, GRTProduct.class).get(0).getCPDM());
        tapRow(found, 0);
        next(search, GRTDetailActivity.class);
    }

    @Test
    public void detailShowsFiguresAndTeamAndFavouriteNeedsLogin() throws IOException {
        GRTDetailActivity loggedOut = detail("P20001");
        // Favouriting while logged out opens LoginActivity.
        click(loggedOut, R.id.sc);
        next(loggedOut, LoginActivity.class);

        login("zhangsan", "abc12345");
        GRTInvestActivity list = start(GRTInvestActivity.class);
        ListView lv = (ListView) list.findViewById(R.id.xlv);
        waitUntil(() -> rows(lv) == 3);
        tapRow(lv, 0);
        GRTDetailActivity d = next(list, GRTDetailActivity.class);
        waitUntil(() -> shows(d, "智能仓储机器人"));
        // The first project reads ￥1,200,000.00 with 60.0% left, lists 王五 and 华信资本, and offers
        // both the lead and follow buttons.
        assertTrue(shows(d, "￥1,200,000.00") && shows(d, "剩余60.0%") && shows(d, "王五") && shows(d, "华信资本"));
        assertTrue(shows(d, "2个") && shows(d, "我要领投") && shows(d, "我要跟投"));
        click(d, R.id.sc);
        waitForToast("收藏成功");
        // The favourite is stored for the user under the project's code.
        assertEquals("P20001", mine("grtFocus").get("CPDM").getAsString());
        click(d, R.id.tdxx);
        GRTTeamInfoActivity team = next(d, GRTTeamInfoActivity.class);
        assertTrue(shows(team, "王五") && shows(team, "钱八") && shows(team, "博士"));
        click(d, R.id.thgl);
        GRTInvestManageActivity manage = next(d, GRTInvestManageActivity.class);
        assertTrue(shows(manage, "临时公告"));
        tapRow((ListView) manage.findViewById(R.id.xlv), 0);
        // The text page returns for the WebView's URL must hold the notice's project, title, date
        // and body.
        String xxpl = page(next(manage, WebViewActivity.class).getIntent().getStringExtra("URL"), null);
        assertTrue(xxpl.contains("智能仓储机器人") && xxpl.contains("新增仓储订单公告") && xxpl.contains("2026-12-08") && xxpl.contains("新签两家电商仓储订单"));
    }

    @Test
    public void leadApplicationNeedsANumericAmountAndShowsInLeadRecords() {
        login("zhangsan", "abc12345");
        GRTLeadInvestActivity lead = open(detail("P20001"), R.id.left, GRTLeadInvestActivity.class);
        // A non-numeric amount such as 五万 gets the same toast as a missing one.
        type(lead, R.id.je, "五万");
        click(lead, R.id.submit);
        waitForToast("请输入领投金额");
        type(lead, R.id.je, "50000");
        click(lead, R.id.submit);
        // With a valid amount, the resources field is required next.
        waitForToast("请输入能提供的帮助和资源");
        type(lead, R.id.zy, "渠道资源");
        click(lead, R.id.submit);
        waitForToast("领投申请已提交");
        assertTrue(lead.isFinishing());
        assertEquals("渠道资源", mine("grtLeadApps").get("BZZY").getAsString());

        GRTLeadRecordActivity records = open(start(GRTMyActivity.class), R.id.ltsqjl, GRTLeadRecordActivity.class);
        // The new application shows among lead records as awaiting the sponsor, with its amount
        // formatted.
        waitUntil(() -> shows(records, "项目方确认中") && shows(records, "50,000.00"));
    }

    @Test
    public void followInvestmentNeedsANumericAmountAndShowsInMyInvestments() {
        login("zhangsan", "abc12345");
        GRTToInvestActivity to = open(detail("P20001"), R.id.right, GRTToInvestActivity.class);
        // An empty amount is refused before follow submits a valid one.
        type(to, R.id.je, "");
        click(to, R.id.submit);
        waitForToast("请输入跟投金额");
        follow(to, "20000");
        GRTInvestRecordActivity records = open(start(GRTMyActivity.class), R.id.wdtz, GRTInvestRecordActivity.class);
        waitUntil(() -> shows(records, "已申报") && shows(records, "20,000.00"));
    }

    @Test
    public void reservationNeedsAnAmountAndShowsInReservations() {
        login("zhangsan", "abc12345");
        GRTDetailActivity d = detail("P20002");
        // P20002 is a reservation project: its detail offers 预约认购 and shows 75.0% left.
        assertTrue(shows(d, "预约认购") && shows(d, "剩余75.0%"));
        GRTOrderActivity order = open(d, R.id.left, GRTOrderActivity.class);
        // Submitting with no amount is refused.
        click(order, R.id.submit);
        waitForToast("请输入意向认购金额");
        type(order, R.id.je, "30000");
        type(order, R.id.xgyj, "看好社区业态");
        click(order, R.id.submit);
        waitForToast("预约成功");
        assertTrue(order.isFinishing());
        assertEquals("看好社区业态", mine("grtOrders").get("XGYJ").getAsString());
    }

    @Test
    public void messageToTheSponsorNeedsText() {
        login("zhangsan", "abc12345");
        GRTMessageActivity msg = open(detail("P20001"), R.id.xmfq, GRTMessageActivity.class);
        assertTrue(shows(msg, "王五"));
        click(msg, R.id.submit);
        waitForToast("请输入内容");
        type(msg, R.id.content, "想了解订单情况");
        click(msg, R.id.submit);
        waitForToast("发送成功");
        JsonObject m = mine("grtMessages");
        // The message is stored with recipient 11 and the typed text.
        assertEquals("11", m.get("touser").getAsString());
        assertEquals("想了解订单情况", m.get("fsnr").getAsString());
    }

    @Test
    public void myInvestmentsFilterByStatusAndACancelledOrderIsListed() {
        login("zhangsan", "abc12345");
        follow(open(detail("P20001"), R.id.right, GRTToInvestActivity.class), "20000");
        GRTMyActivity my = start(GRTMyActivity.class);
        GRTInvestRecordActivity records = open(my, R.id.wdtz, GRTInvestRecordActivity.class);
        ListView lv = (ListView) records.findViewById(R.id.xlv);
        // the seeded lead record of October is outside the default last seven days
        waitUntil(() -> rows(lv) == 1 && shows(records, "已申报"));
        clickText(lv, "撤单");
        confirm("是否确认撤单？");
        waitForToast("撤销成功");
        // Cancelling sets the stored investment's ZT to 3.
        assertEquals("3", mine("grtInvests").get("ZT").getAsString());

        // Filtering to 已申报 leaves nothing, and 已撤单 brings back the cancelled one.
        filterInvests(records, "已申报");
        waitUntil(() -> rows(lv) == 0);
        filterInvests(records, "已撤单");
        waitUntil(() -> rows(lv) == 1);

        // The cancelled follow also shows on the cdjl screen with its project and amount.
        GRTCancelRecordActivity cancels = open(my, R.id.cdjl, GRTCancelRecordActivity.class);
        waitUntil(() -> shows(cancels, "智能仓储机器人") && shows(cancels, "20,000.00"));
    }

    @Test
    public void leadApplicationsFilterByStatusAndApplyLeadSubmits() {
        login("zhangsan", "abc12345");
        GRTLeadInvestActivity lead = open(detail("P20001"), R.id.left, GRTLeadInvestActivity.class);
        type(lead, R.id.je, "50000");
        type(lead, R.id.zy, "渠道资源");
        click(lead, R.id.submit);
        waitForToast("领投申请已提交");
        GRTMyActivity my = start(GRTMyActivity.class);
        GRTLeadRecordActivity records = open(my, R.id.ltsqjl, GRTLeadRecordActivity.class);
        ListView lv = (ListView) records.findViewById(R.id.xlv);
        // Only the new application shows; filtering by 项目方拒绝 empties the list.
        waitUntil(() -> rows(lv) == 1);
        click(records, R.id.filter);
        GRTLeadRecordFilterActivity f = next(records, GRTLeadRecordFilterActivity.class);
        clickText(f, "项目方拒绝");
        click(f, R.id.btn_finish);
        receiveResult(records, f);
        waitUntil(() -> rows(lv) == 0);

        GRTApplyLeadActivity apply = open(my, R.id.sqrtr, GRTApplyLeadActivity.class);
        type(apply, R.id.xgyj, "主导过三个天使轮项目");
        click(apply, R.id.submit);
        // Submitting before ticking the agreement row is refused.
        waitForToast("请认真阅读协议");
        click(apply, R.id.rem_btn_layout);
        click(apply, R.id.submit);
        waitForToast("申请已提交");
        assertTrue(apply.isFinishing());
        assertEquals("主导过三个天使轮项目", mine("grtLeaders").get("XGYJ").getAsString());
    }

    @Test
    public void reservationsListOnlyTheUsersOwn() {
        login("lisi", "abc12345");
        // lisi reserves first, then zhangsan logs in and reserves, so the record list must hide
        // lisi's 10,000.
        reserve("P20002", "10000");
        login("zhangsan", "abc12345");
        reserve("P20002", "30000");
        GRTOrderRecordActivity records = open(start(GRTMyActivity.class), R.id.yyrgjl, GRTOrderRecordActivity.class);
        ListView lv = (ListView) records.findViewById(R.id.xlv);
        waitUntil(() -> rows(lv) == 1 && shows(records, "30,000.00") && shows(records, "预约中"));
    }

    // ---- helpers ----

    private GRTDetailActivity detail(String cpdm) {
        GRTDetailActivity d = start(GRTDetailActivity.class, new Intent().putExtra("cpdm", cpdm));
        // Either label means the detail has loaded: a project shows a support count or a
        // reservation count.
        waitUntil(() -> shows(d, "支持人数") || shows(d, "预约人数"));
        return d;
    }

    private static <T extends Activity> T open(Activity from, int id, Class<T> cls) {
        click(from, id);
        return next(from, cls);
    }

    private static void follow(GRTToInvestActivity to, String amount) {
        type(to, R.id.je, amount);
        click(to, R.id.submit);
        // Waits for the confirmation toast, so callers can read the stored follow right after.
        waitForToast("跟投申请已提交");
    }

    private void reserve(String cpdm, String amount) {
        GRTOrderActivity order = open(detail(cpdm), R.id.left, GRTOrderActivity.class);
        type(order, R.id.je, amount);
        click(order, R.id.submit);
        // Waits for the form to close rather than for its toast.
        waitUntil(order::isFinishing);
    }

    /**
     * Applies one status on the filter screen and returns the result to the records list.
     */
    private static void filterInvests(GRTInvestRecordActivity records, String status) {
        click(records, R.id.filter);
        GRTInvestRecordFilterActivity f = next(records, GRTInvestRecordFilterActivity.class);
        clickText(f, status);
        click(f, R.id.btn_finish);
        receiveResult(records, f);
    }
}
