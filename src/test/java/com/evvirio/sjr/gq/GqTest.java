/*
 * Exercises the equity trading screens: the market list with sorting and a search screen that
 * remembers keywords, the equity detail, the buy, sell and revoke pages of DealInvestActivity, the
 * 我的股权 rows and the StockActivity screens. Trading tests log in as zhangsan and then check both
 * the toasts and what stub.db stored, the latest order through mine and the available funds
 * through funds. Bound views on the trading pages have no ids, so slot reads them from the
 * fragment's binding by field name, and order fills and submits a buy or sell form through slot.
 */
package com.evvirio.sjr.gq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.evvirio.sjr.AppCase;
import com.evvirio.sjr.R;
import com.evvirio.sjr.account.LoginActivity;
import com.evvirio.sjr.bean.stock.StockDeal;
import com.evvirio.sjr.bean.stock.StockTransfer;
import com.evvirio.sjr.person.GQMyActivity;
import com.evvirio.sjr.person.product.GQFreezeActivity;
import com.evvirio.sjr.person.product.GQHistoryDelegateActivity;
import com.evvirio.sjr.person.product.GQProductActivity;
import com.evvirio.sjr.person.product.GQTodayDelegateActivity;
import com.evvirio.sjr.person.product.GQTransferRecordActivity;
import com.evvirio.sjr.person.product.StockTransferHistoryFragment;
import com.evvirio.sjr.person.product.StockTransferTodayFragment;
import com.evvirio.sjr.product.StockActivity;
import com.evvirio.sjr.product.StockInvestActivity;
import com.evvirio.sjr.product.StockTransferActivity;
import com.evvirio.sjr.product.invest.StockInvestFragment;
import com.evvirio.sjr.product.invest.StockTransferFragment;
import com.evvirio.sjr.product.stock.BuyFragment;
import com.evvirio.sjr.product.stock.DealDetailActivity;
import com.evvirio.sjr.product.stock.DealInvestActivity;
import com.evvirio.sjr.product.stock.RevokeFragment;
import com.evvirio.sjr.product.stock.SellFragment;
import com.evvirio.sjr.product.stock.DealSearchActivity;
import com.evvirio.sjr.product.stock.ProductDealActivity;
import com.evvirio.sjr.view.WebViewActivity;

import com.google.gson.JsonObject;

import org.junit.Test;

import java.lang.reflect.Field;

/** The equity market, detail, buy, sell, revoke, 我的股权 and the old StockActivity screens. */
public class GqTest extends AppCase {

    @Test
    public void sortByLatestPriceAndSearchKeptInHistory() {
        ProductDealActivity market = start(ProductDealActivity.class);
        ListView lv = (ListView) market.findViewById(R.id.lv);
        // Waits for all four equities before reading any row.
        waitUntil(() -> rows(lv) == 4);
        // 800001's high and low
        assertTrue(texts(row(lv, 0)).contains("12.80\n11.90\n"));
        tap(market, "最新价↑");
        // One tap on 最新价↑ puts 800004 first and 800003 last; a second tap reverses the order so
        // 800003 leads.
        waitUntil(() -> code(lv, 0).equals("800004"));
        assertEquals("800003", code(lv, 3));
        tap(market, "最新价↑");
        waitUntil(() -> code(lv, 0).equals("800003"));

        search(market, "华科");
        waitUntil(() -> rows(lv) == 1);
        assertEquals("华科股份", ((StockDeal) lv.getAdapter().getItem(0)).getGQMC());
        // An empty keyword brings all four rows back.
        search(market, "");
        waitUntil(() -> rows(lv) == 4);
        // The history holds only 华科: the empty search is not added, so the flow layout has a
        // single chip.
        DealSearchActivity again = open(market);
        assertEquals(1, again.binding.flowLayout.getChildCount());
        assertEquals("华科", ((TextView) again.binding.flowLayout.getChildAt(0)).getText().toString());
        // Tapping the chip hands its keyword back to the market as a search result, which filters
        // to one row again.
        again.binding.flowLayout.getChildAt(0).performClick();
        receiveResult(market, again);
        waitUntil(() -> rows(lv) == 1);
    }

    @Test
    public void detailShowsTheEquitysQuoteAndTradingAsksToLogIn() {
        ProductDealActivity market = start(ProductDealActivity.class);
        ListView lv = (ListView) market.findViewById(R.id.lv);
        waitUntil(() -> rows(lv) == 4);
        // The click goes to the row's content view.
        lv.getChildAt(0).findViewById(R.id.content).performClick();
        DealDetailActivity d = next(market, DealDetailActivity.class);
        waitUntil(() -> shows(d, "华科新材料股份有限公司"));
        // Each figure is also the assert message, so a missing one names itself.
        for (String t : new String[]{"800001", "12.50", "4.17%", "12.10", "30,000", "12.60", "1,000", "12.40", "800"}) {
            assertTrue(t, shows(d, t));
        }
        // No login happened in this test, so trading opens LoginActivity instead.
        tap(d, "买入");
        next(d, LoginActivity.class);
    }

    @Test
    public void myHoldingsDetailShowsItsInfoRowsAndItsKLine() {
        login("zhangsan", "abc12345");
        GQProductActivity holdings = myGq(R.id.gqzc, GQProductActivity.class);
        ListView lv = (ListView) holdings.findViewById(R.id.xlv);
        waitUntil(() -> rows(lv) == 2);
        tapRow(lv, 0);
        DealDetailActivity d = next(holdings, DealDetailActivity.class);
        waitUntil(() -> shows(d, "公司概况") && shows(d, "财务数据"));
        ((View) find(d.getWindow().getDecorView(), "K线图").getParent()).performClick();
        String url = next(d, WebViewActivity.class).getIntent().getStringExtra("URL");
        // The K-line page URL carries the equity's name and code as query parameters.
        assertTrue(url, url.contains("/page/s/echarts/kline?cpmc=华科股份&gqdm=800001&"));
    }

    @Test
    public void buyIsListedInTheRevokeTabAndRevokingRemovesIt() {
        login("zhangsan", "abc12345");
        DealInvestActivity invest = trade("800001", "买入");
        BuyFragment buy = fragment(invest, BuyFragment.class);
        // Waits both for the default price 12.00 and for tvLabel to be filled before the form is
        // used.
        waitUntil(() -> text(buy, "etUnit").equals("12.00") && !text(buy, "tvLabel").isEmpty());
        // A quantity of 0 is refused with its own toast.
        order(buy, "12.30", "0", "123456");
        waitForToast("委托数量不能少于等于0");
        order(buy, "12.30", "500", "123456");
        confirm("委托成功");
        // A confirmed order closes the trading screen.
        assertTrue(invest.isFinishing());
        JsonObject o = mine("gqOrders");
        assertEquals("1", o.get("FID_WTLB").getAsString());
        assertEquals("12.30", o.get("FID_WTJG").getAsString());
        assertEquals("500", o.get("FID_WTSL").getAsString());
        // Funds drop by the order's value: 500 × 12.30 = 6,150, and 50,000 − 6,150 = 43,850.00.
        assertEquals("43850.00", funds().get("kyzj").getAsString());

        // A second trade screen opened on 撤单 lists the open order, found by its price.
        RevokeFragment revoke = fragment(trade("800001", "撤单"), RevokeFragment.class);
        RecyclerView rv = slot(revoke, "recyclerView");
        waitUntil(() -> shows(rv, "12.30"));
        clickText(rv, "撤单");
        // Revoking asks for confirmation, then reports success, and the order leaves the list.
        confirm("您确定撤单吗?");
        confirm("撤单成功");
        waitUntil(() -> !shows(rv, "12.30"));
        // o is still the stored record, now with FID_SBJG 8, and the 6,150 comes back to give
        // 50,000.00.
        assertEquals("8", o.get("FID_SBJG").getAsString());
        assertEquals("50000.00", funds().get("kyzj").getAsString());
    }

    @Test
    public void tappingAnOfferOrABidFillsAConfirmedOrderOfIt() {
        login("zhangsan", "abc12345");
        DealInvestActivity invest = trade("800001", "买入");
        BuyFragment buy = fragment(invest, BuyFragment.class);
        // 王** also has an intent (意向) row, which takes no tap: look in the offer list
        View offers = slot(buy, "rvBuyList");
        // Waits for the seller's row in the offer list and for tvLabel to be filled.
        waitUntil(() -> shows(offers, "王**") && !text(buy, "tvLabel").isEmpty());
        ((View) find(offers, "王**").getParent()).performClick();
        // The tap turns the form into a confirmed buy of offer 5001, whose number lands in
        // etQuantity.
        waitUntil(() -> text(buy, "tvHint").equals("确定买入") && text(buy, "etQuantity").equals("5001"));
        // the sell page's bid fills a confirmed sell the same way; swiping between the pages reloads
        // their figures but leaves both filled orders as they are
        ViewPager pager = (ViewPager) invest.findViewById(R.id.vPager);
        SellFragment sell = fragment(invest, SellFragment.class);
        pager.setCurrentItem(1);
        View bids = slot(sell, "balanceList");
        waitUntil(() -> shows(bids, "王**"));
        ((View) find(bids, "王**").getParent()).performClick();
        // Tapping the bid fills the sell form the same way, with bid 5002.
        waitUntil(() -> text(sell, "totalText").equals("确定卖出") && text(sell, "countEdit").equals("5002"));
        pager.setCurrentItem(0);
        settle();
        pager.setCurrentItem(1);
        settle();
        // After the swipes the sell form still holds the bid's price and quantity, in amountEdit
        // and codeEdit as order maps them.
        assertEquals("12.40", text(sell, "amountEdit"));
        assertEquals("800", text(sell, "codeEdit"));
        pager.setCurrentItem(0);
        settle();
        // The buy form likewise keeps the offer's 12.60 and 1,000.
        assertEquals("12.60", text(buy, "etUnit"));
        assertEquals("1,000", text(buy, "etBuyPrice"));
        ((TextView) slot(buy, "etSellPrice")).setText("123456");
        // tvTitle is the buy form's submit, as in order.
        slot(buy, "tvTitle").performClick();
        confirm("委托成功");
        JsonObject o = mine("gqOrders");
        // The stored order is type 59 against offer 5001 at the offer's price, with the quantity
        // stored without the thousands separator.
        assertEquals("59", o.get("FID_WTLB").getAsString());
        assertEquals("5001", o.get("FID_YDH").getAsString());
        assertEquals("12.60", o.get("FID_WTJG").getAsString());
        assertEquals("1000", o.get("FID_WTSL").getAsString());
    }

    @Test
    public void sellingMoreThanTheSellableIsRefusedAndASellIsStored() {
        login("zhangsan", "abc12345");
        GQProductActivity holdings = myGq(R.id.gqzc, GQProductActivity.class);
        ListView lv = (ListView) holdings.findViewById(R.id.xlv);
        waitUntil(() -> rows(lv) == 2);
        click(holdings, R.id.mc);
        SellFragment sell = fragment(next(holdings, DealInvestActivity.class), SellFragment.class);
        // The sell form opened from holdings defaults to 12.00, and priceText shows 2,000, the
        // holding's FID_KMCSL before the sale (1,200 + 800).
        waitUntil(() -> text(sell, "amountEdit").equals("12.00") && text(sell, "priceText").equals("2,000"));
        // 2,500 exceeds the 2,000 sellable and is refused; next a wrong trade password is refused.
        order(sell, "12.50", "2500", "123456");
        waitForToast("委托数量不能大于可卖数量");
        order(sell, "12.50", "800", "654321");
        waitForToast("交易密码错误");
        order(sell, "12.50", "800", "123456");
        confirm("委托成功");
        assertEquals("2", mine("gqOrders").get("FID_WTLB").getAsString());
        // The sellable quantity drops by the 800 sold: 2,000 − 800 = 1,200.
        assertEquals("1200", stub.db.find("gqHoldings", "FID_GQDM", "800001").get("FID_KMCSL").getAsString());
    }

    @Test
    public void myHoldingsTradesAndTodaysDelegationsWithACancel() {
        login("zhangsan", "abc12345");
        GQProductActivity holdings = myGq(R.id.gqzc, GQProductActivity.class);
        waitUntil(() -> rows((ListView) holdings.findViewById(R.id.xlv)) == 2 && shows(holdings, "3,000.00"));
        // 盈亏 / (持仓 × 保本价): 3,000 / (2,000 × 11.05) and −100 / (500 × 26.10)
        assertTrue(shows(holdings, "13.57%") && shows(holdings, "-0.77%"));

        GQTransferRecordActivity trades = myGq(R.id.cjjl, GQTransferRecordActivity.class);
        ListView todays = (ListView) fragment(trades, StockTransferTodayFragment.class).getView().findViewById(R.id.xlv);
        ListView recent = (ListView) fragment(trades, StockTransferHistoryFragment.class).getView().findViewById(R.id.xlv);
        // Today's trades and recent trades are separate fragments of one screen, each with its own
        // list.
        waitUntil(() -> rows(todays) == 1 && rows(recent) == 2);
        assertEquals("T70001", ((StockTransfer) recent.getAdapter().getItem(1)).getFID_CJBH());
        assertEquals("T69001", ((StockTransfer) recent.getAdapter().getItem(2)).getFID_CJBH());

        GQHistoryDelegateActivity history = myGq(R.id.lswt, GQHistoryDelegateActivity.class);
        waitUntil(() -> rows((ListView) history.findViewById(R.id.xlv)) == 1);
        GQFreezeActivity freeze = myGq(R.id.djmx, GQFreezeActivity.class);
        waitUntil(() -> shows(freeze, "摘要:质押冻结"));

        BuyFragment buy = fragment(trade("800002", "买入"), BuyFragment.class);
        waitUntil(() -> text(buy, "etUnit").equals("8.50") && !text(buy, "tvLabel").isEmpty());
        order(buy, "8.40", "100", "123456");
        confirm("委托成功");
        GQTodayDelegateActivity today = myGq(R.id.drwt, GQTodayDelegateActivity.class);
        ListView tl = (ListView) today.findViewById(R.id.xlv);
        // The new 800002 buy joins the existing delegation, making two rows.
        waitUntil(() -> rows(tl) == 2);
        // The cancel is tapped on the second row; afterwards tab 1 lists nothing and tab 3 lists
        // one order at 8.40.
        clickText(row(tl, 1), "撤销");
        waitForToast("撤单成功");
        TabLayout tabs = (TabLayout) today.findViewById(R.id.tabLayout);
        tabs.getTabAt(1).select();
        waitUntil(() -> rows(tl) == 0);
        tabs.getTabAt(3).select();
        waitUntil(() -> rows(tl) == 1 && shows(today, "8.40元"));
    }

    @Test
    public void theOldStockScreensListTheStandInsEquitiesAndSendOrders() {
        login("zhangsan", "abc12345");
        StockActivity stock = start(StockActivity.class);
        ListView listings = (ListView) fragment(stock, StockInvestFragment.class).getView().findViewById(R.id.xlv);
        // The listings tab holds two rows.
        waitUntil(() -> rows(listings) == 2);
        tapRow(listings, 0);
        StockInvestActivity buy = next(stock, StockInvestActivity.class);
        waitUntil(() -> shows(buy, "华科股份 800001"));
        // Zero is refused with a different toast from the newer buy form's.
        type(buy, R.id.et_wtsl, "0");
        click(buy, R.id.tv_qrbj);
        waitForToast("委托数量不能为0");
        type(buy, R.id.et_wtsl, "100");
        type(buy, R.id.et_jymm, "123456");
        click(buy, R.id.tv_qrbj);
        // Success is seen only by the screen finishing; no toast is awaited.
        waitUntil(buy::isFinishing);
        JsonObject o = mine("gqOrders");
        // The old screen submits a type-59 order against offer 5001, and funds fall by 1,260,
        // matching 100 × 12.60: 50,000 − 1,260 = 48,740.00.
        assertEquals("59", o.get("FID_WTLB").getAsString());
        assertEquals("5001", o.get("FID_YDH").getAsString());
        assertEquals("48740.00", funds().get("kyzj").getAsString());

        ListView mine = (ListView) fragment(stock, StockTransferFragment.class).getView().findViewById(R.id.xlv);
        waitUntil(() -> rows(mine) == 2);
        tapRow(mine, 0);
        StockTransferActivity sell = next(stock, StockTransferActivity.class);
        waitUntil(() -> shows(sell, "华科股份 800001"));
        type(sell, R.id.et_wtjg, "12.50");
        // After the price is typed, the sellable 2,000 must show before the quantity goes in.
        waitUntil(() -> shows(sell, "2,000"));
        type(sell, R.id.et_wtsl, "300");
        click(sell, R.id.tv_qrbj);
        waitUntil(sell::isFinishing);
        // 300 sold from 2,000 leaves 1,700.
        assertEquals("1700", stub.db.find("gqHoldings", "FID_GQDM", "800001").get("FID_KMCSL").getAsString());
    }

    /** Opens a row of 我的股权. */
    private static <T extends Activity> T myGq(int row, Class<T> cls) {
        // Starts a fresh 我的股权 screen on each call rather than reusing one.
        GQMyActivity my = start(GQMyActivity.class);
        click(my, row);
        return next(my, cls);
    }

    /** Opens an equity's detail and taps one of its trade buttons (买入, 卖出, 撤单). */
    private static DealInvestActivity trade(String gqdm, String button) {
        // The equity code travels in the gqdm extra; waiting until it shows makes sure the detail
        // has loaded before the button is looked for.
        DealDetailActivity d = start(DealDetailActivity.class, new Intent().putExtra("gqdm", gqdm));
        waitUntil(() -> shows(d, gqdm));
        tap(d, button);
        return next(d, DealInvestActivity.class);
    }

    /**
     * Fills a buy or sell form (price, quantity, trade password) and taps its submit; the bindings' field names
     * don't say what their views hold (on the buy form etUnit is the price, etBuyPrice the quantity).
     */
    private static void order(Fragment f, String price, String quantity, String password) {
        // Any fragment other than BuyFragment is treated as the sell form.
        boolean buy = f instanceof BuyFragment;
        ((TextView) slot(f, buy ? "etUnit" : "amountEdit")).setText(price);
        ((TextView) slot(f, buy ? "etBuyPrice" : "codeEdit")).setText(quantity);
        ((TextView) slot(f, buy ? "etSellPrice" : "priceEdit")).setText(password);
        // tvTitle and summaryText serve as the submit controls of the two forms.
        slot(f, buy ? "tvTitle" : "summaryText").performClick();
    }

    /** A view of the fragment's binding, by its field (the bound views of these layouts have no ids). */
    @SuppressWarnings("unchecked")
    private static <T extends View> T slot(Fragment f, String field) {
        // The fragment's root view must be a binding root; the field is looked up on the generated
        // binding class itself, so only fields declared there are found.
        ViewDataBinding b = DataBindingUtil.getBinding(f.getView());
        try {
            Field x = b.getClass().getDeclaredField(field);
            // The generated fields need not be public, so access is forced.
            x.setAccessible(true);
            return (T) x.get(b);
        } catch (ReflectiveOperationException e) {
            // A missing field fails the test as an AssertionError instead of a checked exception.
            throw new AssertionError(e);
        }
    }

    private static String text(Fragment f, String field) {
        // Works only for fields holding a TextView or a subclass of it.
        return ((TextView) slot(f, field)).getText().toString();
    }

    private static DealSearchActivity open(ProductDealActivity market) {
        // The search entry has no id: it is the fourth child of the title bar that holds 股权交易.
        View title = find(market.getWindow().getDecorView(), "股权交易");
        ((ViewGroup) title.getParent()).getChildAt(3).performClick();
        return next(market, DealSearchActivity.class);
    }

    /** Searches a keyword on the search screen, which returns it to the market list. */
    private static void search(ProductDealActivity market, String keyword) {
        DealSearchActivity s = open(market);
        s.binding.searchEdit.setText(keyword);
        s.binding.searchButton.performClick();
        // A search finishes the search screen at once; receiveResult then hands its result to the
        // market.
        assertTrue(s.isFinishing());
        receiveResult(market, s);
    }

    /** Waits until a text shows, and taps it. */
    private static void tap(Activity a, String text) {
        // Waiting first matters because the text may only appear once data has loaded.
        waitUntil(() -> shows(a, text));
        clickText(a, text);
    }

    private static String code(ListView lv, int i) {
        // Reads the code from the adapter's item rather than from the row's views.
        return ((StockDeal) lv.getAdapter().getItem(i)).getGQDM();
    }
}
