/*
 * Tests recharge and withdrawal forms against the backend tables, where each request stays pending
 * until MoneyRoutes.markPaid confirms it by its sqh. Each form is checked for its input rules and
 * wrong-password refusal first, then for the pending record it writes, then for the balances after
 * confirmation. The withdrawal test also runs the polling service that the form starts and checks
 * the notification it posts once the request is paid.
 */
package com.evvirio.sjr.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import com.evvirio.sjr.MainActivity;
import com.evvirio.sjr.R;
import com.evvirio.sjr.person.TransferRecordActivity;
import com.evvirio.sjr.person.escrow.EscRechargeActivity;
import com.evvirio.sjr.person.escrow.EscWithdrawActivity;
import com.evvirio.sjr.person.unionpay.PayWithdrawActivity;
import com.evvirio.sjr.util.SelFundService;
import com.evvirio.sjr.view.WebViewActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stub.backend.MoneyRoutes;

/** Recharge and withdraw, pending until the stand-in is told the bank paid. */
public class TransferTest extends MoneyCase {

    @Test
    public void rechargeIsPendingUntilPaidThenTheBalanceGrows() {
        MainActivity main = mineTab();
        tapMine(main, R.id.recharge);
        EscRechargeActivity form = next(main, EscRechargeActivity.class);
        // The form's 可用余额 field shows 45,000.00, the same figure the funds table holds as 可取, not
        // its 50,000 可用.
        waitUntil(() -> text(form, R.id.kyye).equals("45,000.00"));
        assertEquals("**** **** **** 5678", text(form, R.id.kahao));
        type(form, R.id.czje, "0");
        click(form, R.id.rech_confirm);
        waitForToast("充值金额不能为0");
        type(form, R.id.czje, "1000");
        type(form, R.id.jymm_rech, "654321");
        typeCode(form, R.id.rech_vcode, R.id.r_code);
        click(form, R.id.rech_confirm);
        // A wrong trade password is refused by the backend, and the form clears the password
        // field; the code is then taken afresh from the table for zhangsan's phone before the
        // retry.
        waitForToast("交易密码错误");
        assertEquals("", text(form, R.id.jymm_rech));
        type(form, R.id.jymm_rech, "123456");
        type(form, R.id.r_code, stub.db.codeFor("13800000001"));
        click(form, R.id.rech_confirm);
        waitForToast("充值申请成功");
        assertTrue(form.isFinishing());
        JsonObject t = mine("transfers");
        assertEquals("1000.00", t.get("FID_FSJE").getAsString());
        assertEquals("处理中", t.get("FID_JGSM").getAsString());
        // While the record is 处理中, 可用 stays at 50,000; only markPaid adds the 1,000, giving
        // 51,000.
        assertEquals("50000.00", funds().get("kyzj").getAsString());
        MoneyRoutes.markPaid(stub.db, t.get("sqh").getAsString());
        assertEquals("51000.00", funds().get("kyzj").getAsString());
        TransferRecordActivity records = start(TransferRecordActivity.class);
        ListView today = (ListView) records.findViewById(R.id.nowtranrecord);
        // Today's list now holds the seeded record plus the new one, which is on top.
        waitUntil(() -> rows(today) == 2);
        assertEquals("+1,000.00", cell(today, 0, R.id.fsje));
        assertEquals("充值成功", cell(today, 0, R.id.cljg));
        // The balance column reads 53,000.00, the 52,000.00 account balance of the seeded data
        // plus the 1,000 recharge.
        assertEquals("53,000.00 元", cell(today, 0, R.id.zjye));
    }

    @Test
    public void withdrawAboveTheWithdrawableIsRefusedAValidOneIsPolledUntilPaid() {
        MainActivity main = mineTab();
        tapMine(main, R.id.withdraw);
        EscWithdrawActivity form = next(main, EscWithdrawActivity.class);
        waitUntil(() -> text(form, R.id.kyye).equals("45,000.00"));
        // An amount of just "." counts as zero and gets the same refusal as 0.
        type(form, R.id.txje, ".");
        click(form, R.id.with_confirm);
        waitForToast("提现金额不能为0");
        type(form, R.id.txje, "2000");
        type(form, R.id.jymm_draw, "123456");
        typeCode(form, R.id.draw_vcode, R.id.v_code);
        click(form, R.id.with_confirm);
        waitForToast("提现申请成功，正在审核，请稍等...");
        Intent poll = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(SelFundService.class.getName(), poll.getComponent().getClassName());
        JsonObject t = mine("transfers");
        // A withdrawal is recorded as business type 2, and the form starts SelFundService with an
        // intent that the test reuses below.
        assertEquals("2", t.get("FID_YWLB").getAsString());
        // the pending 2,000 is held out of 可取: a second withdrawal a cent above the 43,000 left is refused
        EscWithdrawActivity again = start(EscWithdrawActivity.class);
        waitUntil(() -> text(again, R.id.kyye).equals("43,000.00"));
        type(again, R.id.txje, "43000.01");
        click(again, R.id.with_confirm);
        waitForToast("提现金额不能高于可取金额");
        // The service is built from the very intent the form started it with, so it polls the same
        // request.
        Robolectric.buildService(SelFundService.class, poll).create().startCommand(0, 1);
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        settle();
        // While the request is pending the poll posts no notification.
        assertEquals(0, shadowOf(nm).size());
        MoneyRoutes.markPaid(stub.db, t.get("sqh").getAsString());
        // After markPaid the poll posts exactly one notification reporting success.
        waitUntil(() -> shadowOf(nm).size() == 1);
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("提现审核结果", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("提现成功", n.extras.getString(Notification.EXTRA_TEXT));
        // Confirmation takes the 2,000 off both figures: 可取 from 45,000 to 43,000 and the account
        // balance from 52,000 to 50,000.
        assertEquals("43000.00", funds().get("kqzj").getAsString());
        assertEquals("50000.00", funds().get("zhye").getAsString());
    }

    @Test
    public void minshengWithdrawRecordsTheRequestAndOpensTheBankPage() {
        login("zhangsan", "abc12345");
        PayWithdrawActivity form = start(PayWithdrawActivity.class);
        waitUntil(() -> text(form, R.id.kyye).equals("45,000.00"));
        // This form shows a fee of 2.00 before any amount is typed.
        assertEquals("2.00", text(form, R.id.sxf));
        type(form, R.id.txje, "500");
        type(form, R.id.jymm_draw, "111111");
        typeCode(form, R.id.draw_vcode, R.id.v_code);
        click(form, R.id.with_confirm);
        waitForToast("交易密码错误");
        type(form, R.id.jymm_draw, "123456");
        type(form, R.id.v_code, stub.db.codeFor("13800000001"));
        click(form, R.id.with_confirm);
        WebViewActivity page = next(form, WebViewActivity.class);
        // Unlike the escrow form, a valid request here opens the bank's 取现 page instead of a
        // toast; the page's secuNo is the sqh of the new transfers record.
        assertEquals("取现", page.getIntent().getStringExtra("name"));
        JsonObject t = mine("transfers");
        assertTrue(page.getIntent().getStringExtra("URL").endsWith("transCode=outMoney&secuNo=" + t.get("sqh").getAsString()));
        assertEquals("500.00", t.get("FID_FSJE").getAsString());
        // The record is written with amount 500.00 and result code 0 before the bank page is used.
        assertEquals("0", t.get("FID_CLJG").getAsString());
    }
}
