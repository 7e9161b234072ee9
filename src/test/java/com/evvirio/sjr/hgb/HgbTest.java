/*
 * Drives the 回购宝 screens, from the product list reached from the 产品 or 首页 tab to the holdings,
 * records, earnings, offers and payables under 我的回购宝, and checks bound beans, toasts and the
 * stub's data. openList() opens the list through a main tab's fragment and waits for its four
 * products; openMine() logs in and opens one entry of 我的回购宝 by its row id; rows() reads a list's
 * beans by view id. Tests that change data (investing, quoting and cancelling an offer) reopen
 * screens or read stub.db to see the change.
 */
package com.evvirio.sjr.hgb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.widget.ListView;

import com.evvirio.sjr.AppCase;
import com.evvirio.sjr.IndexFragment;
import com.evvirio.sjr.InvestFragment;
import com.evvirio.sjr.MainActivity;
import com.evvirio.sjr.R;
import com.evvirio.sjr.account.LoginActivity;
import com.evvirio.sjr.bean.MyInvestTrans;
import com.evvirio.sjr.bean.Myproceed;
import com.evvirio.sjr.bean.gsonbean.HGBOffer;
import com.evvirio.sjr.bean.gsonbean.HGBPay;
import com.evvirio.sjr.bean.gsonbean.MyHgb;
import com.evvirio.sjr.bean.gsonbean.ProductInvest;
import com.evvirio.sjr.person.HGBMyActivity;
import com.evvirio.sjr.person.product.HGBMyHGBActivity;
import com.evvirio.sjr.person.product.HGBMyInvestActivity;
import com.evvirio.sjr.person.product.HGBOfferActivity;
import com.evvirio.sjr.person.product.HGBOfferConfirmActivity;
import com.evvirio.sjr.person.product.HGBOfferDetailActivity;
import com.evvirio.sjr.person.product.HGBPayActivity;
import com.evvirio.sjr.person.product.HGBProceedsActivity;
import com.evvirio.sjr.product.HGBDetailActivity;
import com.evvirio.sjr.product.HGBInvestActivity;
import com.evvirio.sjr.product.HGBPaymentActivity;
import com.evvirio.sjr.product.InvestSuccActivity;
import com.evvirio.sjr.product.ProductInfoActivity;
import com.evvirio.sjr.view.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** HGB (回购宝) products: browse, invest; 我的回购宝: holdings, records, earnings, offers, payables. */
public class HgbTest extends AppCase {

    /** 产品 tab → 回购宝, as the user opens the list. */
    private HGBInvestActivity openList() {
        // The 产品 tab is the lv_product tab, whose page is InvestFragment.
        return openList(R.id.lv_product, InvestFragment.class);
    }

    /** The tab's 回购宝 row, as the user opens the list. */
    private HGBInvestActivity openList(int tab, Class<? extends Fragment> page) {
        MainActivity main = tab(tab);
        // The 回购宝 row is looked up inside the tab's fragment view, so the same helper serves both
        // the home page and the product page.
        fragment(main, page).getView().findViewById(R.id.rl_hgb).performClick();
        HGBInvestActivity list = next(main, HGBInvestActivity.class);
        // Four names mean the product list has loaded; every caller expects these four products.
        waitUntil(() -> names(list).size() == 4);
        return list;
    }

    private static List<String> names(HGBInvestActivity list) {
        List<String> out = new ArrayList<>();
        rows(list, R.id.xlv, ProductInvest.class).forEach(p -> out.add(p.getCpmc()));
        return out;
    }

    /** Logged in as zhangsan: 我的 tab → 我的回购宝 → the row with the id. */
    private <T extends Activity> T openMine(int row, Class<T> cls) {
        login("zhangsan", "abc12345");
        MainActivity main = tab(R.id.lv_user);
        click(main, R.id.rl_wdhgb);
        HGBMyActivity my = next(main, HGBMyActivity.class);
        // The row id picks which 我的回购宝 entry opens, and the caller gives the screen class it
        // expects.
        click(my, row);
        return next(my, cls);
    }

    /** The rows of the screen's list of the type. */
    private static <T> List<T> rows(Activity a, int id, Class<T> type) {
        return rows((ListView) a.findViewById(id), type);
    }

    @Test
    public void theListSortsByExpectedReturnAndARowAsksALoggedOutUserToLogIn() {
        HGBInvestActivity list = openList();
        // The first list is in the stub's order; the first tap on 预期收益率 sorts ascending, the
        // second descending.
        assertEquals(List.of("回购宝28天A", "回购宝91天B", "回购宝14天C", "回购宝182天D"), names(list));
        click(list, R.id.tv_yqsyl);
        // Waiting on the first name alone is enough, because the whole order is asserted right
        // after.
        waitUntil(() -> names(list).get(0).equals("回购宝14天C"));
        assertEquals(List.of("回购宝14天C", "回购宝28天A", "回购宝91天B", "回购宝182天D"), names(list));
        click(list, R.id.tv_yqsyl);
        waitUntil(() -> names(list).get(0).equals("回购宝182天D"));
        assertEquals(List.of("回购宝182天D", "回购宝91天B", "回购宝28天A", "回购宝14天C"), names(list));

        // A row tapped while logged out leads to LoginActivity instead of the detail.
        tapRow((ListView) list.findViewById(R.id.xlv), 0);
        next(list, LoginActivity.class);

        // the rows' countdown stops with the screen
        ActivityController<HGBInvestActivity> screen = Robolectric.buildActivity(HGBInvestActivity.class).setup();
        waitUntil(() -> names(screen.get()).size() == 4);
        ProductInvest first = rows(screen.get(), R.id.xlv, ProductInvest.class).get(0);
        screen.pause().stop().destroy();
        String left = first.getDeltaTime();
        // The bean still comes from the destroyed screen; a positive time shows a countdown was
        // running, and two settle() rounds later it must not have changed.
        assertTrue(Long.parseLong(left) > 0);
        settle();
        settle();
        assertEquals(left, first.getDeltaTime());
    }

    @Test
    public void investFromTheDetailWithTheTradePassword() throws IOException {
        login("zhangsan", "abc12345");
        HGBInvestActivity list = openList();
        tapRow((ListView) list.findViewById(R.id.xlv), 0);
        HGBDetailActivity detail = next(list, HGBDetailActivity.class);
        waitUntil(() -> text(detail, R.id.tv_cpmc).equals("回购宝28天A"));
        // The detail shows zhangsan's 50000.00 available balance before investing.
        assertEquals("50000.00", text(detail, R.id.tv_zhkyye));
        clickText(detail, "产品说明");
        ProductInfoActivity info = next(detail, ProductInfoActivity.class);
        // The description is compared with surrounding whitespace trimmed.
        assertEquals("回购宝28天A：到期由融资企业按约定价格回购。", text(info, R.id.content).trim());
        type(detail, R.id.et_je, "3000");
        assertEquals("3011.10", text(detail, R.id.tv_yqbx));
        click(detail, R.id.btn_tz);

        HGBPaymentActivity pay = next(detail, HGBPaymentActivity.class);
        // The fee of 3.00 is 0.1% of 3000.
        waitUntil(() -> text(pay, R.id.sxf).equals("3.00"));
        typeCode(pay, R.id.btnyzm, R.id.yzm);
        click(pay, R.id.check);
        type(pay, R.id.jymm, "654321");
        click(pay, R.id.qr);
        // The wrong trade password is refused although the code and the agreement are already
        // given; the second try only changes the password.
        waitForToast("交易密码错误");

        type(pay, R.id.jymm, "123456");
        click(pay, R.id.qr);
        InvestSuccActivity done = next(pay, InvestSuccActivity.class);
        assertEquals("您的投资申请已成功，可在我的账户--我的回购宝--投资记录--申报记录中查看", text(done, R.id.msg));
        // Available funds drop by the 3000 invested, from 50000.00 to 47000.00, and the product's
        // remaining investable amount in the stub reads 397000.
        assertEquals("47000.00", funds().get("kyzj").getAsString());
        assertEquals("397000", stub.db.find("hgbProducts", "GQDM", "H96001").get("SYTZJE").getAsString());
        clickText(detail, "投资记录");
        String rgjl = page(next(detail, WebViewActivity.class).getIntent().getStringExtra("URL"), null);
        // The investment record page must list the product, the buyer's name masked to its first
        // letter and the 3000.00 subscription.
        assertTrue(rgjl.contains("回购宝28天A") && rgjl.contains("z***") && rgjl.contains("认购 3000.00"));

        HGBMyHGBActivity mine = start(HGBMyHGBActivity.class);
        // A fresh holdings screen now lists three: the user's two earlier holdings and the new
        // 3000.00 one last.
        waitUntil(() -> rows(mine, R.id.xlv, MyHgb.class).size() == 3);
        assertEquals("3000.00", rows(mine, R.id.xlv, MyHgb.class).get(2).getFID_TZJE());
    }

    @Test
    public void homeRowOpensTheListAndAnAmountBelowTheMinimumIsRefused() {
        login("zhangsan", "abc12345");
        HGBInvestActivity list = openList(R.id.lv_home, IndexFragment.class);
        tapRow((ListView) list.findViewById(R.id.xlv), 1);
        HGBDetailActivity detail = next(list, HGBDetailActivity.class);
        waitUntil(() -> text(detail, R.id.tv_cpmc).equals("回购宝91天B"));
        // 起投 5,000 in steps of 1,000
        type(detail, R.id.et_je, "4000");
        click(detail, R.id.btn_tz);
        waitForToast("认购金额不能低于项目起购金额");
    }

    @Test
    public void holdingsListTheUsersProductsAndARowOpensItsDetail() {
        HGBMyHGBActivity mine = openMine(R.id.wdhgb, HGBMyHGBActivity.class);
        // zhangsan holds two products; the first, 回购宝182天D, has 20000.00 invested and its rate
        // stored as the fraction 0.071.
        waitUntil(() -> rows(mine, R.id.xlv, MyHgb.class).size() == 2);
        MyHgb first = rows(mine, R.id.xlv, MyHgb.class).get(0);
        assertEquals("回购宝182天D", first.getFID_CPMC());
        assertEquals("20000.00", first.getFID_TZJE());
        assertEquals("0.071", first.getFID_GZLL());
        // Tapping row 1 opens the detail of 回购宝91天B.
        tapRow((ListView) mine.findViewById(R.id.xlv), 1);
        HGBDetailActivity detail = next(mine, HGBDetailActivity.class);
        waitUntil(() -> text(detail, R.id.tv_cpmc).equals("回购宝91天B"));
    }

    @Test
    public void recordsOfADateRange() {
        HGBMyInvestActivity records = openMine(R.id.tzjl, HGBMyInvestActivity.class);
        // The default date range holds no records, so the screen opens with 无记录.
        waitForToast("无记录");
        pickDate(records, R.id.starttime, 2026, 8, 1);
        pickDate(records, R.id.endtime, 2026, 8, 31);
        // pickDate counts months from 1, and the field shows the date as yyyyMMdd.
        assertEquals("20260801", text(records, R.id.starttime));
        click(records, R.id.btn_query);
        // August 2026 holds one purchase, 20000.00 of 回购宝182天D.
        waitUntil(() -> rows(records, R.id.purrecord_xListView, MyInvestTrans.class).size() == 1);
        MyInvestTrans row = rows(records, R.id.purrecord_xListView, MyInvestTrans.class).get(0);
        assertEquals("回购宝182天D", row.getFID_CPMC());
        assertEquals("20000.00", row.getFID_WTJE());
        assertEquals("H96004", row.getFID_GQDM());
    }

    @Test
    public void earningsOfADateRange() {
        HGBProceedsActivity earnings = openMine(R.id.yhsy, HGBProceedsActivity.class);
        settle();
        // The default date range shows no earnings.
        assertEquals(0, rows(earnings, R.id.myproceed, Myproceed.class).size());
        pickDate(earnings, R.id.starttime, 2026, 10, 1);
        pickDate(earnings, R.id.endtime, 2026, 11, 30);
        click(earnings, R.id.btn_query);
        waitUntil(() -> rows(earnings, R.id.myproceed, Myproceed.class).size() == 2);
        List<Myproceed> list = rows(earnings, R.id.myproceed, Myproceed.class);
        // October to November 2026 holds two earnings rows; the first is dated 2026-11-30 with
        // 354.00 interest.
        assertEquals("2026-11-30", list.get(0).getFID_RZRQ());
        assertEquals("354.00", list.get(0).getFID_LX());
        assertEquals("10034.52", list.get(1).getFID_YSJE());
        loadMore((ListView) earnings.findViewById(R.id.myproceed));
        // Both rows fit on the first page, so pulling up reports 没有更多.
        waitForToast("没有更多");
    }

    @Test
    public void makeAnOfferThenCancelIt() throws ReflectiveOperationException {
        HGBOfferActivity offers = openMine(R.id.rzbj, HGBOfferActivity.class);
        waitUntil(() -> rows(offers, R.id.xlv, HGBOffer.class).size() == 2);
        settle();
        // Once the two offers are listed, 确定 is found by its text and opens the quote form.
        clickText(offers, "确定");
        HGBOfferDetailActivity form = next(offers, HGBOfferDetailActivity.class);
        // The remaining financing amount, 3,200,000.00, is the sign that the form's data has
        // loaded.
        waitUntil(() -> text(form, R.id.syrzed).equals("3,200,000.00"));
        assertEquals("华东精密", text(form, R.id.rzqyqc));
        type(form, R.id.rzje, "100000");
        click(form, R.id.bj);
        // The missing rate is reported although the amount is filled.
        waitForToast("价格年化收益率金额不能为空");
        type(form, R.id.jgnhsyl, "6.5");
        clickText(form, "期限");
        // Item 2 of the term dialog is 28天.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertEquals("28天", text(form, R.id.time));
        click(form, R.id.bj);

        HGBOfferConfirmActivity confirm = next(form, HGBOfferConfirmActivity.class);
        // The confirm screen carries the amount as typed, without formatting.
        assertEquals("100000", text(confirm, R.id.rzje));
        click(confirm, R.id.bj);
        confirm("是否确认报价？");
        waitForToast("报价成功");

        HGBOfferActivity again = start(HGBOfferActivity.class);
        waitUntil(() -> rows(again, R.id.xlv, HGBOffer.class).size() == 3);
        HGBOffer made = rows(again, R.id.xlv, HGBOffer.class).get(2);
        // The new offer is listed third and named from the company, 回购 and the 28-day term; the
        // 6.5 typed as a percent is stored as 0.065.
        assertEquals("华东精密回购28天", made.getGQQC());
        assertEquals("0.065", made.getPMLL());
        assertEquals("28", made.getFXQX());
        ListView list = (ListView) again.findViewById(R.id.xlv);
        // a cancel the server does not answer says so
        whileFailing("/service/hgb/cancelOrder", () -> {
            row(list, 2).findViewById(R.id.cx).performClick();
            confirm("是否确认撤销？");
            waitForToast("请求失败,请检查网络是否可用");
        });
        // After the failed attempt the row's 撤销 still works.
        row(list, 2).findViewById(R.id.cx).performClick();
        confirm("是否确认撤销？");
        waitForToast("撤销成功");
        // A successful cancel removes the offer, looked up by its product code, from the stub's
        // hgbOffers.
        assertNull(stub.db.find("hgbOffers", "CPDM", made.getCPDM()));
        // a rebind of the row keeps the withdrawn offer's 撤销 off
        assertFalse(row(list, 2).findViewById(R.id.cx).isEnabled());
        HGBOfferActivity after = start(HGBOfferActivity.class);
        // A reopened offer list is back to the original two.
        waitUntil(() -> rows(after, R.id.xlv, HGBOffer.class).size() == 2);
    }

    @Test
    public void payablesShowTheTotalsOfTheUsersOffers() {
        HGBPayActivity pay = openMine(R.id.wdyf, HGBPayActivity.class);
        // The wait needs both the rows and the total before any figure is read.
        waitUntil(() -> rows(pay, R.id.my_yf, HGBPay.class).size() == 2 && !text(pay, R.id.total_pay).isEmpty());
        assertEquals("1,633,158.91", text(pay, R.id.total_pay));
        assertEquals("1,013,712.33", text(pay, R.id.actual_pay));
        HGBPay first = rows(pay, R.id.my_yf, HGBPay.class).get(0);
        // The row keeps the server's raw strings, quantity 1000000 and rate 5.5, where the offer
        // list holds rates as fractions such as 0.065.
        assertEquals("1000000", first.getSJMJSL());
        assertEquals("5.5", first.getPMLL());
        // a refresh after the session timed out keeps the rows
        stub.db.sessions.clear();
        // Every session is removed from the stub before onRefresh is called directly.
        pay.onRefresh();
        settle();
        // The two rows are still listed after the refresh.
        assertEquals(2, rows(pay, R.id.my_yf, HGBPay.class).size());
    }
}
