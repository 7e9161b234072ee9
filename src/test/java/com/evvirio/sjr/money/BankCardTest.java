/*
 * Runs zhangsan's bank card flows end to end against the backend's in-memory tables. Each test
 * starts the screens, waits for the views to fill, taps through the forms and then checks both the
 * toasts and the rows the forms wrote. MoneyRoutes.markPaid stands for the bank's confirmation of
 * a request, keyed by its sqh, and the screens opened after it show the confirmed state. The three
 * bind tests first drop the seeded card with noCard, and the last two tests use that seeded card,
 * whose number ends in 5678.
 */
package com.evvirio.sjr.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.evvirio.sjr.MainActivity;
import com.evvirio.sjr.R;
import com.evvirio.sjr.bean.SelResult;
import com.evvirio.sjr.person.MyBankActivity;
import com.evvirio.sjr.person.MyPayBankActivity;
import com.evvirio.sjr.person.SafeCenterActivity;
import com.evvirio.sjr.person.escrow.EscrowBankActivity;
import com.evvirio.sjr.person.safe.BindBankActivity;
import com.evvirio.sjr.person.unionpay.BankActivity;
import com.evvirio.sjr.person.unionpay.BankCityActivity;
import com.evvirio.sjr.person.unionpay.BankListActivity;
import com.evvirio.sjr.person.unionpay.BankProvinceActivity;
import com.evvirio.sjr.person.unionpay.BankRemoveActivity;
import com.evvirio.sjr.person.unionpay.OpenAccountActivity;
import com.evvirio.sjr.session.SessionManager;
import com.evvirio.sjr.util.SelResultService;
import com.evvirio.sjr.view.WebViewActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stub.backend.MoneyRoutes;

/** Bind a card (escrow, Minsheng account, UnionPay form), see it, unbind it. */
public class BankCardTest extends MoneyCase {

    /**
     * Returns zhangsan's row in the cards table; after an unbind the test expects null here.
     */
    private JsonObject card() {
        return stub.db.find("cards", "username", "zhangsan");
    }

    @Test
    public void escrowFormBindsACardThatMyBankShows() {
        noCard();
        MainActivity main = mineTab();
        tapMine(main, R.id.rl_bank);
        BindBankActivity bind = next(main, BindBankActivity.class);
        ListView banks = (ListView) bind.findViewById(R.id.lv_bank);
        // The bind screen loads its bank list asynchronously, so the test waits for both rows
        // before tapping the first, which is 交通银行.
        waitUntil(() -> rows(banks) == 2);
        tapRow(banks, 0);
        EscrowBankActivity form = next(bind, EscrowBankActivity.class);
        assertEquals("交通银行", text(form, R.id.tv_bank));
        waitUntil(() -> text(form, R.id.tv_username).equals("张三"));
        click(form, R.id.btn_bind);
        // The checks come in a fixed order: first the trade password, then the agreement box; each
        // press of the bind button fails on the first missing one.
        waitForToast("请输入交易密码");
        type(form, R.id.et_bank_jymm, "123456");
        typeCode(form, R.id.btn_code, R.id.et_code);
        click(form, R.id.btn_bind);
        waitForToast("请认真阅读协议");
        click(form, R.id.check);
        click(form, R.id.btn_bind);
        waitForToast("绑卡申请成功，正在审核，请稍等...");
        assertTrue(form.isFinishing());
        // A successful bind writes the card with bank code JTYH and a transfers record of business
        // type 32768, before any bank confirmation.
        assertEquals("JTYH", card().get("FID_YHDM").getAsString());
        assertEquals("32768", mine("transfers").get("FID_YWLB").getAsString());
        MyBankActivity mine = start(MyBankActivity.class);
        waitUntil(() -> text(mine, R.id.bankmsg).equals("交通银行"));
        assertEquals("200001", text(mine, R.id.zjzh));
        // Until the bank confirms it, MyBank shows the pre-bound marker and hides the unbind
        // button, and 安全中心's bank row is disabled.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.yubangding).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.outbank).getVisibility());
        // The controller is kept so the same activity instance can be cycled back to the front
        // later.
        ActivityController<SafeCenterActivity> safe = Robolectric.buildActivity(SafeCenterActivity.class).setup();
        waitUntil(() -> text(safe.get(), R.id.tv_bank).equals("(预绑定状态)"));
        assertFalse(safe.get().findViewById(R.id.rl_bank).isEnabled());
        // the bank's confirmation binds it, under the number the bank gave it (the form sends none)
        MoneyRoutes.markPaid(stub.db, mine("transfers").get("sqh").getAsString());
        MyBankActivity bound = start(MyBankActivity.class);
        waitUntil(() -> text(bound, R.id.bankmsg).equals("交通银行"));
        assertEquals(View.VISIBLE, bound.findViewById(R.id.outbank).getVisibility());
        String yhzh = card().get("FID_YHZH").getAsString();
        // back on the same 安全中心, the bound card's row can be tapped to unbind it
        safe.pause().stop().restart().start().resume();
        // The row shows only the last four digits of the number from the confirmation; for a
        // number ending in 4321 it would read "**** **** **** 4321".
        waitUntil(() -> text(safe.get(), R.id.tv_bank).equals("**** **** **** " + yhzh.substring(yhzh.length() - 4)));
        assertEquals("解绑", text(safe.get(), R.id.tv_bank_state));
        assertTrue(safe.get().findViewById(R.id.rl_bank).isEnabled());
    }

    @Test
    public void minshengAccountOpensThenTheCardBindsOnTheBankPage() {
        noCard();
        login("zhangsan", "abc12345");
        BindBankActivity bind = start(BindBankActivity.class);
        waitUntil(() -> bind.findViewById(R.id.unionpay).getVisibility() == View.VISIBLE);
        click(bind, R.id.unionpay);
        // Without an opened account, the UnionPay entry toasts and sends the user to the
        // account-opening form instead of binding.
        waitForToast("请先开户");
        OpenAccountActivity open = next(bind, OpenAccountActivity.class);
        waitUntil(() -> text(open, R.id.yhylsjh).equals("138****0001"));
        clickText(open, "开户");
        WebViewActivity page = next(open, WebViewActivity.class);
        // The opening request is the first row of khsq, and its sqh is the secuNo at the end of
        // the bank page's URL.
        String sqh = stub.db.rows("khsq").get(0).get("sqh").getAsString();
        assertEquals("开户", page.getIntent().getStringExtra("name"));
        assertTrue(page.getIntent().getStringExtra("URL").endsWith("transCode=openAccount&secuNo=" + sqh));
        MoneyRoutes.markPaid(stub.db, sqh);
        BindBankActivity again = start(BindBankActivity.class);
        // The new bind screen reloads the user, and the test waits until the session reports the
        // account as open before clicking again.
        waitUntil(() -> SessionManager.getInstance().getUser().isOpenAccount());
        click(again, R.id.unionpay);
        assertEquals("绑卡", next(again, WebViewActivity.class).getIntent().getStringExtra("name"));
        // The second click opens the bank's 绑卡 page and records the card with bindBankCardWay 2.
        assertEquals("2", card().get("bindBankCardWay").getAsString());
        MyPayBankActivity mine = start(MyPayBankActivity.class);
        waitUntil(() -> text(mine, R.id.bankmsg).equals("民生银行"));
    }

    @Test
    public void unionpayFormRecordsTheBindAndStartsTheResultPoll() {
        noCard();
        login("zhangsan", "abc12345");
        BankActivity form = start(BankActivity.class);
        waitUntil(() -> text(form, R.id.tv_username).equals("张三"));
        click(form, R.id.tv_city);
        // The city can't be picked before a province, so the first tap only toasts.
        waitForToast("请先选择省份");
        click(form, R.id.tv_bank);
        // Each picker is a separate list activity whose choice comes back to the form; the three
        // picks yield 深圳市, saved as city code 440300.
        pick(form, next(form, BankListActivity.class), R.id.lv_bank, 2, 1);
        click(form, R.id.tv_province);
        pick(form, next(form, BankProvinceActivity.class), R.id.lv_province, 3, 2);
        click(form, R.id.tv_city);
        pick(form, next(form, BankCityActivity.class), R.id.lv_city, 2, 1);
        assertEquals("深圳市", text(form, R.id.tv_city));
        type(form, R.id.et_bank_num, "6214830100001234");
        typeCode(form, R.id.btn_code, R.id.et_code);
        click(form, R.id.btn_bind);
        waitForToast("请认真阅读协议");
        click(form, R.id.check);
        click(form, R.id.btn_bind);
        waitForToast("绑卡申请成功，正在审核，请稍等...");
        // After a successful bind the form starts SelResultService, and the SelResult it carries
        // holds the sqh of the new transfers record, so the poll follows that request.
        Intent poll = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(SelResultService.class.getName(), poll.getComponent().getClassName());
        assertEquals(mine("transfers").get("sqh").getAsString(), ((SelResult) poll.getSerializableExtra("selResult")).getSqh());
        assertEquals("ZSYH", card().get("FID_YHDM").getAsString());
        assertEquals("440300", card().get("city").getAsString());
        MyPayBankActivity mine = start(MyPayBankActivity.class);
        // The typed number 6214830100001234 shows masked to its last four digits.
        waitUntil(() -> text(mine, R.id.bankmsg2).equals("**** **** **** 1234"));
    }

    @Test
    public void myBankShowsTheMaskedCardAndOffersUnbind() {
        MainActivity main = mineTab();
        tapMine(main, R.id.rl_bank);
        MyBankActivity mine = next(main, MyBankActivity.class);
        // The seeded card's number ends in 5678; the bank name and 交易中心 code come from the same
        // row.
        waitUntil(() -> text(mine, R.id.bankmsg2).equals("**** **** **** 5678"));
        assertEquals("招商银行", text(mine, R.id.bankmsg));
        assertEquals("ZS001", text(mine, R.id.jyzxdm));
        click(mine, R.id.outbank);
        next(mine, BankRemoveActivity.class);
    }

    @Test
    public void unbindTakesTheCardAwayAndMyBankThenHasNone() {
        login("zhangsan", "abc12345");
        MyBankActivity mine = start(MyBankActivity.class);
        // The test waits for any card text because the unbind button needs the loaded card.
        waitUntil(() -> text(mine, R.id.bankmsg2).length() > 0);
        click(mine, R.id.outbank);
        BankRemoveActivity remove = next(mine, BankRemoveActivity.class);
        waitUntil(() -> text(remove, R.id.kahao).equals("**** **** **** 5678"));
        click(remove, R.id.bank_next);
        waitForToast("请输入交易密码");
        type(remove, R.id.unbankmobile, "123456");
        typeCode(remove, R.id.unbank_vcode, R.id.unbankcode);
        click(remove, R.id.bank_next);
        // The unbind asks for confirmation in a 处理中 dialog; once it is accepted the screen
        // finishes.
        confirm("处理中");
        waitUntil(remove::isFinishing);
        // The card row is deleted and a transfers record of type 16 is written; a fresh MyBank
        // then finds no card and toasts.
        assertEquals(null, card());
        assertEquals("16", mine("transfers").get("FID_YWLB").getAsString());
        start(MyBankActivity.class);
        waitForToast("未绑定银行卡！");
    }
}
