/*
 * Drives the 我的可转债 screens of a logged-in user through the UI and checks both what they show and
 * what the stub database holds afterwards. The helpers build on each other: mine() logs in and
 * opens the screen, holdings() opens the assets list from it, and transferHolding() takes the 稳盈二号
 * holding through the transfer form and payment. The application it leaves behind is then
 * inspected by aHoldingIsOfferedForTransfer and cancelled by todaysTransferApplicationIsCancelled.
 * Lists are checked through the beans bound to them, so assertions read the server's field values
 * rather than the rendered text.
 */
package com.evvirio.sjr.gslc;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.evvirio.sjr.AppCase;
import com.evvirio.sjr.R;
import com.evvirio.sjr.bean.DayApply;
import com.evvirio.sjr.bean.MyInvestTrans;
import com.evvirio.sjr.bean.Myproceed;
import com.evvirio.sjr.bean.gsonbean.FinancialAssets;
import com.evvirio.sjr.person.GSLCMyActivity;
import com.evvirio.sjr.person.invest.InvestRecordFragment2;
import com.evvirio.sjr.person.invest.InvestTransFragment;
import com.evvirio.sjr.person.invest.TransApplyFragment;
import com.evvirio.sjr.person.product.GSLCAssetsActivity;
import com.evvirio.sjr.person.product.GSLCDaysApplyActivity;
import com.evvirio.sjr.person.product.GSLCInvestMyActivity;
import com.evvirio.sjr.person.product.GSLCMyDetailActivity;
import com.evvirio.sjr.person.product.GSLCProceedsActivity;
import com.evvirio.sjr.person.product.ProductTransferActivity2;
import com.evvirio.sjr.person.product.TransferSuccActivity;
import com.evvirio.sjr.product.GSLCDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;

/** 我的可转债 — holdings, a holding's transfer, records, earnings, today's applications. */
public class GslcMineTest extends AppCase {

    /** Logs in and opens 我的可转债 as the Mine tab does. */
    private GSLCMyActivity mine() {
        login("zhangsan", "abc12345");
        settle(); // the login's account requests leave the session cookie for the hosts that send none
        return start(GSLCMyActivity.class);
    }

    /** 我的资产 with its holdings loaded. */
    private GSLCAssetsActivity holdings(GSLCMyActivity my) {
        click(my, R.id.gslc);
        GSLCAssetsActivity a = next(my, GSLCAssetsActivity.class);
        // The list must reach two rows before any caller taps it; the tests that use it expect
        // 稳盈二号 first and 安享三号 second.
        waitUntil(() -> rows((ListView) a.findViewById(R.id.xlv)) == 2);
        return a;
    }

    /** Applies to transfer 5000 of the 稳盈二号 holding at 5060; mistakes in the principal are refused on the way. */
    private void transferHolding(GSLCMyActivity my) {
        GSLCAssetsActivity a = holdings(my);
        // Row 0 is the 稳盈二号 holding, whose detail prefills the whole 20000 principal as the amount
        // to transfer.
        tapRow((ListView) a.findViewById(R.id.xlv), 0);
        GSLCMyDetailActivity d = next(a, GSLCMyDetailActivity.class);
        waitUntil(() -> text(d, R.id.cpmc).equals("稳盈二号(G10002)"));
        assertEquals("20000", text(d, R.id.et_zrbj));
        // Both fields are cleared so the form's checks show in turn: the empty principal is
        // reported before the empty price.
        type(d, R.id.et_zrjg, "");
        type(d, R.id.et_zrbj, "");
        click(d, R.id.tv_qrzr);
        waitForToast("转让本金不能为空");
        // the principal typed while the price is empty
        type(d, R.id.et_zrbj, "5050");
        click(d, R.id.tv_qrzr);
        waitForToast("转让价格不能为空");
        type(d, R.id.et_zrjg, "5060");
        click(d, R.id.tv_qrzr);
        // 5050 is refused as not a whole multiple of the step, while the 5000 typed next passes.
        waitForToast("转让本金必须是递增金额的整数倍");
        type(d, R.id.et_zrbj, "5000");
        // The total transfer price repeats the 5060 typed as the price, with a thousands separator
        // and two decimals.
        assertEquals("5,060.00", text(d, R.id.tv_zrjzj));
        click(d, R.id.tv_qrzr);
        ProductTransferActivity2 pay = next(d, ProductTransferActivity2.class);
        // The payment screen shows what would remain transferable: 20000 held minus the 5000
        // offered gives 15,000.00.
        assertEquals("15,000.00", text(pay, R.id.sykzrbj));
        // 50 units (5000 / fxj 100) at 101.20 (5060 / 50): the stand-in's 0.1% of 5060
        waitUntil(() -> text(pay, R.id.sxf).equals("5.06"));
        type(pay, R.id.jymm, "123456");
        // The agreement box has to be ticked before the confirm.
        click(pay, R.id.check);
        click(pay, R.id.qr);
        // Reaching the success screen is the only check here; the callers then read the stub's
        // records.
        next(pay, TransferSuccActivity.class);
    }

    @Test
    public void myHoldingsAreListed() {
        GSLCAssetsActivity a = holdings(mine());
        List<FinancialAssets> rows = rows((ListView) a.findViewById(R.id.xlv), FinancialAssets.class);
        assertEquals("稳盈二号", rows.get(0).getFID_CPMC());
        // The invested amount carries two decimals as the server sends it, unlike the 20000
        // prefilled in the transfer form.
        assertEquals("20000.00", rows.get(0).getFID_TZJE());
        assertEquals("安享三号", rows.get(1).getFID_CPMC());
    }

    @Test
    public void aHoldingIsOfferedForTransfer() {
        GSLCMyActivity my = mine();
        transferHolding(my);
        JsonObject o = mine("gslcOrders");
        // The order records the transfer: its quantity is the 5000 principal and its amount the
        // 5060 price.
        assertEquals("5000", o.get("FID_WTSL").getAsString());
        assertEquals("5060.00", o.get("FID_WTJE").getAsString());
        // The holding's sellable quantity drops from 20000 to 15000 as soon as the application is
        // made, matching the 15,000.00 on the payment screen.
        assertEquals("15000", stub.db.find("gslcHoldings", "FID_GQDM", "G10002").get("FID_KMCSL").getAsString());

        // the application is listed under the transfer-apply tab, and its row opens the product
        click(my, R.id.tzjl);
        GSLCInvestMyActivity a = next(my, GSLCInvestMyActivity.class);
        ((ViewPager) a.findViewById(R.id.vPager)).setCurrentItem(3);
        settle();
        ListView applies = (ListView) fragment(a, TransApplyFragment.class).getView().findViewById(R.id.transapply);
        waitUntil(() -> rows(applies) == 1);
        tapRow(applies, 0);
        // The row passes the holding's product code G10002 to the product detail as its gqdm
        // extra.
        assertEquals("G10002", next(a, GSLCDetailActivity.class).getIntent().getStringExtra("gqdm"));
    }

    @Test
    public void recordsOfEachTabInTheChosenDates() {
        GSLCMyActivity my = mine();
        click(my, R.id.tzjl);
        GSLCInvestMyActivity a = next(my, GSLCInvestMyActivity.class);
        // nothing in the last seven days
        waitForToast("无记录");
        View buys = fragment(a, InvestRecordFragment2.class).getView();
        // March 2025 holds two purchase records for this user, the first being 安享三号.
        pickDate(a, buys.findViewById(R.id.starttime), 2025, 3, 1);
        pickDate(a, buys.findViewById(R.id.endtime), 2025, 3, 31);
        buys.findViewById(R.id.btn_query).performClick();
        ListView buyList = (ListView) buys.findViewById(R.id.purrecord_xListView);
        waitUntil(() -> rows(buyList) == 2);
        assertEquals("安享三号", rows(buyList, MyInvestTrans.class).get(0).getFID_CPMC());

        ((ViewPager) a.findViewById(R.id.vPager)).setCurrentItem(2);
        settle();
        View transfers = fragment(a, InvestTransFragment.class).getView();
        pickDate(a, transfers.findViewById(R.id.starttime), 2025, 3, 1);
        transfers.findViewById(R.id.btn_query).performClick();
        ListView transferList = (ListView) transfers.findViewById(R.id.transrecord_xListView);
        waitUntil(() -> rows(transferList) == 1);
        assertEquals("稳盈一号", rows(transferList, MyInvestTrans.class).get(0).getFID_CPMC());
    }

    @Test
    public void earningsInTheChosenDates() {
        GSLCMyActivity my = mine();
        click(my, R.id.yhsy);
        GSLCProceedsActivity a = next(my, GSLCProceedsActivity.class);
        ListView lv = (ListView) a.findViewById(R.id.myproceed);
        settle();
        // The default date range shows no earnings.
        assertEquals(0, rows(lv));
        pickDate(a, R.id.starttime, 2025, 4, 1);
        pickDate(a, R.id.endtime, 2025, 4, 30);
        click(a, R.id.btn_query);
        waitUntil(() -> rows(lv) == 2);
        List<Myproceed> rows = rows(lv, Myproceed.class);
        // The April rows come back in date order, the 10th before the 14th.
        assertEquals(asList("2025-04-10", "2025-04-14"), asList(rows.get(0).getFID_RZRQ(), rows.get(1).getFID_RZRQ()));
        assertEquals("5023.84", rows.get(1).getFID_YSJE());
        // the list's 加载更多 footer finds no more pages
        loadMore(lv);
        waitForToast("没有更多");
    }

    @Test
    public void todaysTransferApplicationIsCancelled() throws ReflectiveOperationException {
        GSLCMyActivity my = mine();
        // transferHolding leaves one application made today, which the 当日申请 list shows as 已申报.
        transferHolding(my);
        click(my, R.id.drsq);
        GSLCDaysApplyActivity a = next(my, GSLCDaysApplyActivity.class);
        ListView lv = (ListView) a.findViewById(R.id.myproceed);
        waitUntil(() -> rows(lv) == 1);
        assertEquals("已申报", rows(lv, DayApply.class).get(0).getFID_JGSM());
        // A ListView counts its header views among its children, so the header count is the index
        // of the first application row.
        View cancel = lv.getChildAt(lv.getHeaderViewsCount()).findViewById(R.id.cz);
        // 取消 in the confirmation leaves the application as it is
        cancel.performClick();
        pressDialogButton("是否确认撤销？", DialogInterface.BUTTON_NEGATIVE);
        settle();
        assertEquals("2", mine("gslcOrders").get("FID_SBJG").getAsString());
        // a withdraw that fails (the server answers 404) says so
        whileFailing("/app/jrzcjy/entrust/entrustWithdraw", () -> {
            cancel.performClick();
            confirm("是否确认撤销？");
            waitForToast("请求失败,请检查网络是否可用");
        });
        // After the failed withdraw the order still has the status read before it.
        assertEquals("2", mine("gslcOrders").get("FID_SBJG").getAsString());
        cancel.performClick();
        confirm("是否确认撤销？");
        waitForToast("撤销成功");
        // A successful withdraw disables the row's 撤销 button.
        assertTrue(!cancel.isEnabled());
        // the button stays off when the list binds its rows again
        ((BaseAdapter) ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter()).notifyDataSetChanged();
        settle();
        assertTrue(!lv.getChildAt(lv.getHeaderViewsCount()).findViewById(R.id.cz).isEnabled());
        // The withdrawn order's status changes, and the holding's sellable quantity goes back from
        // 15000 to the full 20000.
        assertEquals("8", mine("gslcOrders").get("FID_SBJG").getAsString());
        assertEquals("20000", stub.db.find("gslcHoldings", "FID_GQDM", "G10002").get("FID_KMCSL").getAsString());

        ((android.support.design.widget.TabLayout) a.findViewById(R.id.tablayout)).getTabAt(3).select();
        waitUntil(() -> rows(lv) == 1 && rows(lv, DayApply.class).get(0).getFID_JGSM().equals("已撤单"));
    }
}
