/*
 * Checks the asset summary and the fund and transfer record screens against the figures seeded in
 * the backend tables. Each record screen has a today list and, on its second tab, a history list.
 * That history list shows a default set of rows until a date range is queried. Helpers switch to
 * that tab and run a query through the date dialogs, and each check waits for the list's row count
 * before reading cells.
 */
package com.evvirio.sjr.money;

import static org.junit.Assert.assertEquals;

import android.databinding.DataBindingUtil;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;

import com.evvirio.sjr.MainActivity;
import com.evvirio.sjr.MineFragment;
import com.evvirio.sjr.R;
import com.evvirio.sjr.binding.MainFrgmUserBinding;
import com.evvirio.sjr.person.AssetsActivity;
import com.evvirio.sjr.person.FundChangeActivity;
import com.evvirio.sjr.person.TransferRecordActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;

/** The asset summary, and the fund and transfer records of today and of a picked range. */
public class RecordsTest extends MoneyCase {

    /** Opens the 历史 tab, picks a range in the date dialogs and presses 查询. */
    private static void query(FragmentActivity a, int[] from, int[] to) {
        // The dates are entered through the date dialogs on the start and end fields, not typed;
        // the query button then sends the range.
        pickDate(a, R.id.starttime, from[0], from[1], from[2]);
        pickDate(a, R.id.endtime, to[0], to[1], to[2]);
        click(a, R.id.btn_query);
    }

    private static void historyTab(FragmentActivity a) {
        ((TabLayout) a.findViewById(R.id.tablayout)).getTabAt(1).select();
        // Selecting the tab posts work to the main looper, and idling it lets the history page
        // appear before the test looks it up.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void assetsShowTheStandInsFigures() {
        MainActivity main = mineTab();
        MainFrgmUserBinding mine = DataBindingUtil.getBinding(fragment(main, MineFragment.class).getView());
        // The 我的 tab's header shows the total first, matching the total on the assets page.
        waitUntil(() -> mine.nickNameText.getText().toString().equals("158,000.00"));
        tapMine(main, R.id.rl_wdzc);
        AssetsActivity assets = next(main, AssetsActivity.class);
        waitUntil(() -> assets.findViewById(R.id.zzc) != null);
        assertEquals("158,000.00", text(assets, R.id.zzc));
        assertEquals("50,000.00", text(assets, R.id.kyzj));
        assertEquals("45,000.00", text(assets, R.id.kqzj));
        assertEquals("2,000.00", text(assets, R.id.djzj));
        assertEquals("52,000.00", text(assets, R.id.zhye));
        assertEquals("16,000.00", text(assets, R.id.gqsz));
        assertEquals("4,060.70", text(assets, R.id.zrsy));
    }

    @Test
    public void fundRecordsOfTodayAndOfAPickedRangePageBySix() {
        login("zhangsan", "abc12345");
        FundChangeActivity a = start(FundChangeActivity.class);
        ListView today = (ListView) a.findViewById(R.id.nowfundrecord);
        waitUntil(() -> rows(today) == 1);
        assertEquals("+3,000.00", cell(today, 0, R.id.zjbd));
        // A record from today is shown with today's date at midnight, so this check follows the
        // clock of the machine running the test.
        assertEquals(LocalDate.now() + " 00:00:00", cell(today, 0, R.id.fssj));
        historyTab(a);
        ListView history = (ListView) a.findViewById(R.id.hisfund_xListView);
        waitUntil(() -> rows(history) == 2);
        query(a, new int[]{2024, 3, 1}, new int[]{2024, 3, 31});
        // The picked start date is written back into its field as year, month and day without
        // separators.
        assertEquals("20240301", text(a, R.id.starttime));
        // March holds seven fund records, but the first load stops at six; the newest, 2024-03-28,
        // is on top.
        waitUntil(() -> rows(history) == 6);
        assertEquals("2024-03-28 10:00:00", cell(history, 0, R.id.fssj));
        loadMore(history);
        // One more load adds the seventh row, so the history pages by six and the last page here
        // holds one record.
        waitUntil(() -> rows(history) == 7);
        assertEquals("+20,000.00", cell(history, 6, R.id.zjbd));
        // a start after the end is sent as it is: nothing lies in that range
        query(a, new int[]{2024, 4, 30}, new int[]{2024, 4, 1});
        // With the start after the end the list empties rather than keeping the earlier results.
        waitUntil(() -> rows(history) == 0);
    }

    @Test
    public void transferRecordsOfTodayAndOfAPickedRange() {
        login("zhangsan", "abc12345");
        TransferRecordActivity a = start(TransferRecordActivity.class);
        ListView today = (ListView) a.findViewById(R.id.nowtranrecord);
        waitUntil(() -> rows(today) == 1);
        assertEquals("充值金额", cell(today, 0, R.id.ywlb));
        historyTab(a);
        ListView history = (ListView) a.findViewById(R.id.histran_xListView);
        waitUntil(() -> rows(history) == 2);
        query(a, new int[]{2024, 3, 1}, new int[]{2024, 3, 31});
        // March holds three transfer records: a withdrawal of 2,000 on top and the card binding of
        // 2024-03-04 last.
        waitUntil(() -> rows(history) == 3);
        assertEquals("提现金额", cell(history, 0, R.id.ywlb));
        assertEquals("-2,000.00", cell(history, 0, R.id.fsje));
        assertEquals("2024-03-04", cell(history, 2, R.id.sqsj));
        assertEquals("绑定银行卡", cell(history, 2, R.id.ywlb));
    }
}
