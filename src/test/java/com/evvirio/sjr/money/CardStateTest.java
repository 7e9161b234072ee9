package com.evvirio.sjr.money;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.evvirio.sjr.MainActivity;
import com.evvirio.sjr.R;
import com.evvirio.sjr.person.MyBankActivity;
import com.evvirio.sjr.person.escrow.EscrowBankActivity;
import com.evvirio.sjr.person.safe.BindBankActivity;
import com.evvirio.sjr.person.unionpay.BankRemoveActivity;

import org.junit.Test;

import stub.backend.MoneyRoutes;

/** Jobs 17, 18, 10, 19: a bound card offers 解绑; a fresh bind stays 预绑定 until the bank confirms it. */
public class CardStateTest extends MoneyCase {

    /** 我的 → 银行卡, once the card has loaded. */
    private MyBankActivity myBank() {
        MainActivity main = mineTab();
        settle(); // the tab reads a pre-bound card's state after it shows
        tapMine(main, R.id.rl_bank);
        MyBankActivity bank = next(main, MyBankActivity.class);
        waitUntil(() -> text(bank, R.id.jyzxdm).length() > 0);
        return bank;
    }

    @Test
    public void aBoundCardOffersUnbindAndAFreshOneIsPreBoundUntilConfirmed() {
        MyBankActivity bank = myBank();
        assertEquals(View.VISIBLE, bank.findViewById(R.id.outbank).getVisibility());
        click(bank, R.id.outbank);
        next(bank, BankRemoveActivity.class);

        noCard();
        MainActivity main = mineTab();
        tapMine(main, R.id.rl_bank);
        BindBankActivity bind = next(main, BindBankActivity.class);
        ListView banks = (ListView) bind.findViewById(R.id.lv_bank);
        waitRows(banks, 2);
        tapRow(banks, 0);
        EscrowBankActivity form = next(bind, EscrowBankActivity.class);
        waitUntil(() -> text(form, R.id.tv_username).equals("张三"));
        type(form, R.id.et_bank_jymm, "123456");
        typeCode(form, R.id.btn_code, R.id.et_code);
        click(form, R.id.btn_bind);
        waitForToast("绑卡申请成功");
        assertEquals(View.GONE, myBank().findViewById(R.id.outbank).getVisibility());
        MoneyRoutes.markPaid(stub.db, mine("transfers").get("sqh").getAsString());
        assertEquals(View.VISIBLE, myBank().findViewById(R.id.outbank).getVisibility());
    }
}
