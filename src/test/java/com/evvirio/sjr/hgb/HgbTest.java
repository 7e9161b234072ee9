package com.evvirio.sjr.hgb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import com.evvirio.sjr.AppCase;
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

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

/** Jobs 43-49: HGB (回购宝) products: browse, invest; 我的回购宝: holdings, records, earnings, offers, payables. */
public class HgbTest extends AppCase {

    /** 产品 tab → 回购宝, as the user opens the list. */
    private HGBInvestActivity openList() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.lv_product);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof InvestFragment) {
                f.getView().findViewById(R.id.rl_hgb).performClick();
            }
        }
        HGBInvestActivity list = next(main, HGBInvestActivity.class);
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
        MainActivity main = start(MainActivity.class);
        click(main, R.id.lv_user);
        click(main, R.id.rl_wdhgb);
        HGBMyActivity my = next(main, HGBMyActivity.class);
        click(my, row);
        return next(my, cls);
    }

    /** The list's rows of the type (its header and footer left out). */
    private static <T> List<T> rows(Activity a, int id, Class<T> type) {
        ListView lv = (ListView) a.findViewById(id);
        List<T> out = new ArrayList<>();
        for (int i = 0; lv.getAdapter() != null && i < lv.getAdapter().getCount(); i++) {
            if (type.isInstance(lv.getAdapter().getItem(i))) {
                out.add(type.cast(lv.getAdapter().getItem(i)));
            }
        }
        return out;
    }

    /** Taps the date field and picks the day in the date dialog (month from 1). */
    private static void pickDate(Activity a, int field, int year, int month, int day) {
        click(a, field);
        settle();
        Dialog d = ShadowDialog.getLatestDialog();
        find(d.getWindow().getDecorView(), DatePicker.class).updateDate(year, month - 1, day);
        ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static <T extends View> T find(View v, Class<T> cls) {
        return cls.cast(find(v, cls::isInstance));
    }

    /** The first view of the tree that the test accepts, or null. */
    private static View find(View v, Predicate<View> test) {
        if (test.test(v)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View t = find(((ViewGroup) v).getChildAt(i), test);
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    private static void clickText(View root, String text) {
        find(root, v -> v instanceof TextView && ((TextView) v).getText().toString().equals(text)).performClick();
    }

    /** Scrolls the list to the row (header and footer counted) and returns its view, once a frame has laid it out. */
    private static View row(Activity a, int list, int position) {
        ListView lv = (ListView) a.findViewById(list);
        lv.setSelection(position);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return lv.getChildAt(position - lv.getFirstVisiblePosition());
    }

    /** Taps 确认 in the confirmation dialog that shows. */
    private static void confirm() {
        settle();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void job43_theListSortsByExpectedReturnAndARowAsksALoggedOutUserToLogIn() {
        HGBInvestActivity list = openList();
        assertEquals(List.of("回购宝28天A", "回购宝91天B", "回购宝14天C", "回购宝182天D"), names(list));
        click(list, R.id.tv_yqsyl);
        waitUntil(() -> names(list).get(0).equals("回购宝14天C"));
        assertEquals(List.of("回购宝14天C", "回购宝28天A", "回购宝91天B", "回购宝182天D"), names(list));
        click(list, R.id.tv_yqsyl);
        waitUntil(() -> names(list).get(0).equals("回购宝182天D"));
        assertEquals(List.of("回购宝182天D", "回购宝91天B", "回购宝28天A", "回购宝14天C"), names(list));

        ((ListView) list.findViewById(R.id.xlv)).performItemClick(null, 1, 1);
        next(list, LoginActivity.class);
    }

    @Test
    public void job44_investFromTheDetailWithTheTradePassword() {
        login("zhangsan", "abc12345");
        HGBInvestActivity list = openList();
        ((ListView) list.findViewById(R.id.xlv)).performItemClick(null, 1, 1);
        HGBDetailActivity detail = next(list, HGBDetailActivity.class);
        waitUntil(() -> text(detail, R.id.tv_cpmc).equals("回购宝28天A"));
        assertEquals("50000.00", text(detail, R.id.tv_zhkyye));
        clickText(detail.getWindow().getDecorView(), "产品说明");
        ProductInfoActivity info = next(detail, ProductInfoActivity.class);
        assertEquals("回购宝28天A：到期由融资企业按约定价格回购。", text(info, R.id.content).trim());
        type(detail, R.id.et_je, "3000");
        assertEquals("3011.10", text(detail, R.id.tv_yqbx));
        click(detail, R.id.btn_tz);

        HGBPaymentActivity pay = next(detail, HGBPaymentActivity.class);
        waitUntil(() -> text(pay, R.id.sxf).equals("3.00"));
        click(pay, R.id.btnyzm);
        waitForToast("已向138****0001发送验证码！");
        type(pay, R.id.yzm, stub.db.codeFor("13800000001"));
        click(pay, R.id.check);
        type(pay, R.id.jymm, "654321");
        click(pay, R.id.qr);
        waitForToast("交易密码错误");

        type(pay, R.id.jymm, "123456");
        click(pay, R.id.qr);
        InvestSuccActivity done = next(pay, InvestSuccActivity.class);
        assertEquals("您的投资申请已成功，可在我的账户--我的回购宝--投资记录--申报记录中查看", text(done, R.id.msg));
        assertEquals("47000.00", stub.db.find("funds", "username", "zhangsan").get("kyzj").getAsString());
        assertEquals("397000", stub.db.find("hgbProducts", "GQDM", "H96001").get("SYTZJE").getAsString());

        HGBMyHGBActivity mine = start(HGBMyHGBActivity.class);
        waitUntil(() -> rows(mine, R.id.xlv, MyHgb.class).size() == 3);
        assertEquals("3000.00", rows(mine, R.id.xlv, MyHgb.class).get(2).getFID_TZJE());
    }

    @Test
    public void job45_holdingsListTheUsersProductsAndARowOpensItsDetail() {
        HGBMyHGBActivity mine = openMine(R.id.wdhgb, HGBMyHGBActivity.class);
        waitUntil(() -> rows(mine, R.id.xlv, MyHgb.class).size() == 2);
        MyHgb first = rows(mine, R.id.xlv, MyHgb.class).get(0);
        assertEquals("回购宝182天D", first.getFID_CPMC());
        assertEquals("20000.00", first.getFID_TZJE());
        assertEquals("0.071", first.getFID_GZLL());
        ((ListView) mine.findViewById(R.id.xlv)).performItemClick(null, 2, 2);
        HGBDetailActivity detail = next(mine, HGBDetailActivity.class);
        waitUntil(() -> text(detail, R.id.tv_cpmc).equals("回购宝91天B"));
    }

    @Test
    public void job46_recordsOfADateRange() {
        HGBMyInvestActivity records = openMine(R.id.tzjl, HGBMyInvestActivity.class);
        waitForToast("无记录");
        pickDate(records, R.id.starttime, 2026, 8, 1);
        pickDate(records, R.id.endtime, 2026, 8, 31);
        assertEquals("20260801", text(records, R.id.starttime));
        click(records, R.id.btn_query);
        waitUntil(() -> rows(records, R.id.purrecord_xListView, MyInvestTrans.class).size() == 1);
        MyInvestTrans row = rows(records, R.id.purrecord_xListView, MyInvestTrans.class).get(0);
        assertEquals("回购宝182天D", row.getFID_CPMC());
        assertEquals("20000.00", row.getFID_WTJE());
        assertEquals("H96004", row.getFID_GQDM());
    }

    @Test
    public void job47_earningsOfADateRange() {
        HGBProceedsActivity earnings = openMine(R.id.yhsy, HGBProceedsActivity.class);
        settle();
        assertEquals(0, rows(earnings, R.id.myproceed, Myproceed.class).size());
        pickDate(earnings, R.id.starttime, 2026, 10, 1);
        pickDate(earnings, R.id.endtime, 2026, 11, 30);
        click(earnings, R.id.btn_query);
        waitUntil(() -> rows(earnings, R.id.myproceed, Myproceed.class).size() == 2);
        List<Myproceed> list = rows(earnings, R.id.myproceed, Myproceed.class);
        assertEquals("2026-11-30", list.get(0).getFID_RZRQ());
        assertEquals("354.00", list.get(0).getFID_LX());
        assertEquals("10034.52", list.get(1).getFID_YSJE());
        ListView lv = (ListView) earnings.findViewById(R.id.myproceed);
        row(earnings, R.id.myproceed, lv.getCount() - 2); // the last row; 加载更多 shows below it
        clickText(lv, "加载更多");
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        waitForToast("没有更多");
    }

    @Test
    public void job48_makeAnOfferThenCancelIt() {
        HGBOfferActivity offers = openMine(R.id.rzbj, HGBOfferActivity.class);
        waitUntil(() -> rows(offers, R.id.xlv, HGBOffer.class).size() == 2);
        settle();
        clickText(offers.getWindow().getDecorView(), "确定");
        HGBOfferDetailActivity form = next(offers, HGBOfferDetailActivity.class);
        waitUntil(() -> text(form, R.id.syrzed).equals("3,200,000.00"));
        assertEquals("华东精密", text(form, R.id.rzqyqc));
        type(form, R.id.rzje, "100000");
        click(form, R.id.bj);
        waitForToast("价格年化收益率金额不能为空");
        type(form, R.id.jgnhsyl, "6.5");
        clickText(form.getWindow().getDecorView(), "期限");
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertEquals("28天", text(form, R.id.time));
        click(form, R.id.bj);

        HGBOfferConfirmActivity confirm = next(form, HGBOfferConfirmActivity.class);
        assertEquals("100000", text(confirm, R.id.rzje));
        click(confirm, R.id.bj);
        confirm();
        waitForToast("报价成功");

        HGBOfferActivity again = start(HGBOfferActivity.class);
        waitUntil(() -> rows(again, R.id.xlv, HGBOffer.class).size() == 3);
        HGBOffer made = rows(again, R.id.xlv, HGBOffer.class).get(2);
        assertEquals("华东精密回购28天", made.getGQQC());
        assertEquals("0.065", made.getPMLL());
        assertEquals("28", made.getFXQX());
        row(again, R.id.xlv, 2).findViewById(R.id.cx).performClick();
        confirm();
        waitForToast("撤销成功");
        assertNull(stub.db.find("hgbOffers", "CPDM", made.getCPDM()));
        HGBOfferActivity after = start(HGBOfferActivity.class);
        waitUntil(() -> rows(after, R.id.xlv, HGBOffer.class).size() == 2);
    }

    @Test
    public void job49_payablesShowTheTotalsOfTheUsersOffers() {
        HGBPayActivity pay = openMine(R.id.wdyf, HGBPayActivity.class);
        waitUntil(() -> rows(pay, R.id.my_yf, HGBPay.class).size() == 2 && !text(pay, R.id.total_pay).isEmpty());
        assertEquals("1,633,158.91", text(pay, R.id.total_pay));
        assertEquals("1,013,712.33", text(pay, R.id.actual_pay));
        HGBPay first = rows(pay, R.id.my_yf, HGBPay.class).get(0);
        assertEquals("1000000", first.getSJMJSL());
        assertEquals("5.5", first.getPMLL());
    }
}
