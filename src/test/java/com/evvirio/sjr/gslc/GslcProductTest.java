/*
 * Exercises the GSLC product screens against the stub: sorting and filtering the product list, the
 * detail screen's figures and amount buttons, investing through the risk notice and payment,
 * buying a transfer listing, posting and paging comments, and the return calculator with the info
 * topics. The helpers names(), pick() and detail() read the list's names, tick a filter cell and
 * open a product's detail. Tests that spend money check the stub's database afterwards (funds,
 * product quantities, holdings, orders). Their expected figures rest on the starting data the
 * assertions show, such as zhangsan's available balance of 50000.00.
 */
package com.evvirio.sjr.gslc;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.widget.GridView;
import android.widget.ListView;

import com.evvirio.sjr.AppCase;
import com.evvirio.sjr.R;
import com.evvirio.sjr.account.LoginActivity;
import com.evvirio.sjr.bean.CpzxInfo;
import com.evvirio.sjr.bean.gsonbean.Comment;
import com.evvirio.sjr.bean.gsonbean.Filter;
import com.evvirio.sjr.bean.gsonbean.News;
import com.evvirio.sjr.bean.gsonbean.ProductInvest;
import com.evvirio.sjr.bean.gsonbean.ProductInvestNew;
import com.evvirio.sjr.product.CommentActivity;
import com.evvirio.sjr.product.GSLCDetailActivity;
import com.evvirio.sjr.product.GSLCFilterActivity;
import com.evvirio.sjr.product.GSLCInvestActivity;
import com.evvirio.sjr.product.GSLCPaymentActivity;
import com.evvirio.sjr.product.InfoActivity;
import com.evvirio.sjr.product.InvestSuccActivity;
import com.evvirio.sjr.product.ProductComputeActivity;
import com.evvirio.sjr.product.ProductInvestActivity;
import com.evvirio.sjr.product.ProductTransferActivity;
import com.evvirio.sjr.product.ProductTransferPayActivity;
import com.evvirio.sjr.product.invest.ProductTransferFragment;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The GSLC list, detail and investment, the hidden transfer page's screens, comments, calculator. */
public class GslcProductTest extends AppCase {

    /**
     * Collects each listed product's full name in list order, so a sort or filter can be checked
     * with one list equality.
     */
    private static List<String> names(ListView lv) {
        List<String> out = new ArrayList<>();
        for (ProductInvestNew p : rows(lv, ProductInvestNew.class)) {
            out.add(p.getGQQC());
        }
        return out;
    }

    /** Ticks the filter option with the label, as its grid cell's tap does. */
    private static void pick(GSLCFilterActivity f, String label) {
        // Every GridView under the filter screen's window is searched, because the options are
        // spread over several grids; the first cell whose Filter name matches is the one used.
        for (GridView g : views(f.getWindow().getDecorView(), GridView.class)) {
            for (int i = 0; i < g.getAdapter().getCount(); i++) {
                if (((Filter) g.getAdapter().getItem(i)).getName().equals(label)) {
                    // getView with a null convertView builds a fresh cell for item i, and the
                    // click goes to that cell's tv_name; only one option is ticked per call.
                    g.getAdapter().getView(i, null, g).findViewById(R.id.tv_name).performClick();
                    return;
                }
            }
        }
        // No grid holds the label, so the test fails at once rather than carrying on with no
        // filter set.
        throw new AssertionError("no filter " + label);
    }

    /** The detail screen of a product as the list opens it, once its figures have come. */
    private GSLCDetailActivity detail(String gqdm) {
        GSLCDetailActivity d = start(GSLCDetailActivity.class, new Intent().putExtra("gqdm", gqdm).putExtra("gqlb", "98").putExtra("qszt", "true"));
        // The product name filling in is the sign that the detail has loaded; callers read the
        // other figures right after this.
        waitUntil(() -> text(d, R.id.tv_cpmc).length() > 0);
        return d;
    }

    @Test
    public void sortingByRateFlipsAndAFilterKeepsOnlyMatchingProducts() {
        GSLCInvestActivity a = start(GSLCInvestActivity.class);
        ListView lv = (ListView) a.findViewById(R.id.xlv);
        // The first list is in the stub's order; the first tap on the rate header sorts ascending,
        // putting 安享三号 first, and the second tap reverses that.
        waitUntil(() -> names(lv).equals(asList("稳盈一号", "稳盈二号", "安享三号", "长盈四号")));
        click(a, R.id.tv_yqsyl);
        waitUntil(() -> names(lv).equals(asList("安享三号", "稳盈一号", "稳盈二号", "长盈四号")));
        click(a, R.id.tv_yqsyl);
        waitUntil(() -> names(lv).equals(asList("长盈四号", "稳盈二号", "稳盈一号", "安享三号")));

        click(a, R.id.tv_sx);
        GSLCFilterActivity f = next(a, GSLCFilterActivity.class);
        pick(f, "7%-8.5%");
        click(f, R.id.btn_finish);
        receiveResult(a, f);
        // The 7%-8.5% option keeps the two products in that band, and the descending rate order
        // still holds after the filter result arrives.
        waitUntil(() -> names(lv).equals(asList("长盈四号", "稳盈二号")));

        // a row tapped while logged out opens the login screen
        tapRow(lv, 0);
        next(a, LoginActivity.class);
    }

    @Test
    public void theDetailShowsTheProductAndTheExpectedReturnFollowsTheAmount() {
        login("zhangsan", "abc12345");
        GSLCDetailActivity d = detail("G10001");
        assertEquals("稳盈一号", text(d, R.id.tv_cpmc));
        assertEquals("6.50", text(d, R.id.tv_syl));
        assertEquals("90天", text(d, R.id.tv_tzqx));
        // The amounts are in 万元: 100.00万元 raised in all and 70.00万元 still open, so 30.00% is the
        // share already taken.
        assertEquals("100.00万元", text(d, R.id.tv_rzje));
        assertEquals("70.00万元", text(d, R.id.tv_sykt));
        assertEquals("30.00%", text(d, R.id.tv_sy));
        // zhangsan's available balance starts at 50000.00, the figure the investment test lowers.
        assertEquals("50000.00", text(d, R.id.tv_zhkyye));
        assertEquals("2025-06-08", text(d, R.id.tv_dqrq));
        ListView menu = (ListView) d.findViewById(R.id.cpzx_list);
        waitUntil(() -> rows(menu) == 3);
        assertEquals("产品说明", rows(menu, CpzxInfo.class).get(0).getName());

        type(d, R.id.et_je, "10000");
        // 10,160.27 is the 10000 principal plus 10000 × 6.5% × 90 / 365 = 160.27, written with a
        // thousands separator.
        assertEquals("10,160.27", text(d, R.id.tv_yqbx));
        click(d, R.id.iv_plus);
        // + raises the amount by 100 and rewrites it with two decimals, so 10000 becomes 10100.00.
        assertEquals("10100.00", text(d, R.id.et_je));
        // − at the minimum amount is refused
        type(d, R.id.et_je, "1000");
        click(d, R.id.iv_minus);
        waitForToast("投资金额不能低于起投金额");
        // The refused − leaves the text exactly as typed, without reformatting it to two decimals.
        assertEquals("1000", text(d, R.id.et_je));
    }

    @Test
    public void investingPassesTheRiskNoticeAndThePaymentAndLowersTheBalance() {
        login("zhangsan", "abc12345");
        GSLCDetailActivity d = detail("G10001");
        type(d, R.id.et_je, "500");
        click(d, R.id.btn_tz);
        // 500 is below the product's minimum, so neither the risk notice nor the payment screen
        // opens.
        waitForToast("投资金额不能低于起投金额");

        type(d, R.id.et_je, "10000");
        click(d, R.id.btn_tz);
        settle();
        // The risk notice is a DialogFragment tagged ConfirmDialog; its 确定 leads on to the payment
        // screen.
        DialogFragment risk = (DialogFragment) d.getSupportFragmentManager().findFragmentByTag("ConfirmDialog");
        clickText(risk.getDialog().getWindow().getDecorView(), "确定");
        GSLCPaymentActivity pay = next(d, GSLCPaymentActivity.class);
        // The payment screen shows the amount as a double's default string, 10000.0.
        assertEquals("10000.0", text(pay, R.id.tzje));
        // The fee of 10.00 is 0.1% of 10000.
        waitUntil(() -> text(pay, R.id.sxf).equals("10.00"));
        typeCode(pay, R.id.btnyzm, R.id.yzm);
        type(pay, R.id.jymm, "123456");
        click(pay, R.id.qr);
        // The agreement box starts unticked, so the first confirm is refused; the code and
        // password stay filled for the second try.
        waitForToast("请认真阅读协议");
        click(pay, R.id.check);
        click(pay, R.id.qr);
        InvestSuccActivity ok = next(pay, InvestSuccActivity.class);
        assertTrue(text(ok, R.id.msg).contains("投资记录--申报记录"));

        // Available funds fall by exactly the 10000 invested, from 50000.00 to 40000.00.
        assertEquals("40000.00", funds().get("kyzj").getAsString());
        assertEquals("35000.00", funds().get("kqzj").getAsString());
        // The product's taken quantity goes from 300000 (100万 raised less 70万 open) to 310000.
        assertEquals(310000, stub.db.find("gslcProducts", "GQDM", "G10001").get("YWTSL").getAsDouble(), 0);
        assertEquals("10000.00", stub.db.find("gslcHoldings", "FID_GQDM", "G10001").get("FID_TZJE").getAsString());
        assertEquals("10000.00", mine("gslcOrders").get("FID_WTJE").getAsString());
    }

    @Test
    public void aTransferListingIsBoughtWithTheTradePasswordAndTheAgreement() {
        login("zhangsan", "abc12345");
        // the pager hides the 项目转让 page; its fragment is put on the list screen by hand
        GSLCInvestActivity a = start(GSLCInvestActivity.class);
        ProductTransferFragment page = new ProductTransferFragment();
        // commitNow adds the fragment synchronously, so getView() on the next line already returns
        // its layout.
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        ListView lv = (ListView) page.getView().findViewById(R.id.xlv);
        waitUntil(() -> rows(lv) == 2);
        // Row 1 is the 稳盈一号 listing.
        tapRow(lv, 1);
        ProductTransferActivity t = next(a, ProductTransferActivity.class);
        assertEquals("稳盈一号(G10001)", text(t, R.id.tv_cpmc));
        // On this screen the balance has a thousands separator, unlike the detail screen's
        // 50000.00.
        waitUntil(() -> text(t, R.id.tv_zhkyye).equals("50,000.00"));
        click(t, R.id.btn_tz);
        ProductTransferPayActivity pay = next(t, ProductTransferPayActivity.class);
        type(pay, R.id.jymm, "123456");
        click(pay, R.id.tz);
        waitForToast("请认真阅读协议");
        click(pay, R.id.check);
        click(pay, R.id.tz);
        next(pay, InvestSuccActivity.class);

        // Buying the listing lowers available funds from 50000.00 to 39920.00, and the listing
        // with entrust number 800001 is marked sold in the stub.
        assertEquals("39920.00", funds().get("kyzj").getAsString());
        assertTrue(stub.db.find("gslcTransfers", "FID_WTH", "800001").has("sold"));
    }

    @Test
    public void aPostedCommentShowsInTheList() {
        login("zhangsan", "abc12345");
        CommentActivity c = start(CommentActivity.class, new Intent().putExtra("gqdm", "G10001"));
        ListView lv = (ListView) c.findViewById(R.id.lv_comment);
        waitUntil(() -> rows(lv) == 2);
        click(c, R.id.btn_send);
        // An empty comment is refused.
        waitForToast("发送内容不能为空");

        type(c, R.id.et_content, "分红 何时到账?");
        click(c, R.id.btn_send);
        waitForToast("评论成功");
        waitUntil(() -> rows(lv) == 3);
        // The new comment comes first in the list under the logged-in username, and the input box
        // is cleared after success.
        assertEquals("分红 何时到账?", rows(lv, Comment.class).get(0).getPLNR());
        assertEquals("zhangsan", rows(lv, Comment.class).get(0).getUSERNAME());
        assertEquals("", text(c, R.id.et_content));
    }

    @Test
    public void pullingUpLoadsTheNextPageOfComments() {
        // Eleven copies of comment 702, with IDs 800 to 810, bring G10001's comments from 2 to 13.
        for (int i = 0; i < 11; i++) {
            JsonObject more = stub.db.find("gslcComments", "ID", "702").deepCopy();
            more.addProperty("ID", String.valueOf(800 + i));
            more.addProperty("PLNR", "评论" + i);
            stub.db.list("gslcComments").add(more);
        }
        CommentActivity c = start(CommentActivity.class, new Intent().putExtra("gqdm", "G10001"));
        ListView lv = (ListView) c.findViewById(R.id.lv_comment);
        // The first page shows 10 of the 13; pulling up loads the other 3, so 评论10, the last one
        // added, ends the list at index 12.
        waitRows(lv, 10);
        loadMore(lv);
        waitRows(lv, 13);
        assertEquals("评论10", rows(lv, Comment.class).get(12).getPLNR());
    }

    @Test
    public void theCalculatorComparesTheReturnAndTheInfoScreenListsTopics() {
        // Gson reads the unquoted keys and single-quoted values leniently; the fields repeat
        // G10001's figures of 6.5% over 90 days.
        ProductInvest p = new Gson().fromJson("{gqdm:'G10001',gqlb:'98',cpmc:'稳盈一号',gzll:'6.5',tzqx:'90',syktje:'700000',"
                + "zgb:'1000000',FID_GQLBMC:'股市理财',jxfs:'到期还本付息',flag:'0',jyzt:'1',cz:'0',tzjd:'30',deltaTime:'0'}", ProductInvest.class);
        ProductInvestActivity a = start(ProductInvestActivity.class, new Intent().putExtra("product", p));
        clickText(a, "计算");
        ProductComputeActivity c = next(a, ProductComputeActivity.class);
        clickText(c, "计算");
        // Computing with no amount is refused with a toast.
        waitForToast("请输入要计算的值");
        type(c, R.id.et_num, "10000");
        clickText(c, "计算");
        // 160.27 is 10000 × 6.5% × 90 / 365, the same interest the detail screen adds into its
        // expected return.
        assertEquals("160.27", text(c, R.id.tv_hxfc));
        assertEquals("98.63", text(c, R.id.tv_hbjj));
        assertEquals("73.97", text(c, R.id.tv_yhhq));

        InfoActivity info = start(InfoActivity.class, new Intent().putExtra("gqdm", "G10001").putExtra("gqlb", "98"));
        ListView lv = (ListView) info.findViewById(R.id.lv_news);
        waitUntil(() -> rows(lv) == 3);
        // The third topic in the info list is 最近认购记录.
        assertEquals("最近认购记录", rows(lv, News.class).get(2).getName());
    }
}
