package com.evvirio.sjr.money;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.DialogFragment;

import com.evvirio.sjr.MainActivity;
import com.evvirio.sjr.R;
import com.evvirio.sjr.person.AssetsActivity;
import com.evvirio.sjr.product.GSLCDetailActivity;
import com.evvirio.sjr.product.GSLCPaymentActivity;
import com.evvirio.sjr.product.InvestSuccActivity;

import org.junit.Test;

/** 可取 (kqzj) never stands above 可用 (kyzj): an investment takes from both. */
public class BalanceTest extends MoneyCase {

    @Test
    public void anInvestmentLowersWhatMayBeWithdrawnWithWhatMayBeUsed() {
        login("zhangsan", "abc12345");
        GSLCDetailActivity d = start(GSLCDetailActivity.class, new Intent().putExtra("gqdm", "G10001").putExtra("gqlb", "98").putExtra("qszt", "true"));
        waitUntil(() -> text(d, R.id.tv_cpmc).length() > 0);
        type(d, R.id.et_je, "8000");
        click(d, R.id.btn_tz);
        settle();
        DialogFragment risk = (DialogFragment) d.getSupportFragmentManager().findFragmentByTag("ConfirmDialog");
        clickText(risk.getDialog().getWindow().getDecorView(), "确定");
        GSLCPaymentActivity pay = next(d, GSLCPaymentActivity.class);
        typeCode(pay, R.id.btnyzm, R.id.yzm);
        type(pay, R.id.jymm, "123456");
        click(pay, R.id.qr);
        next(pay, InvestSuccActivity.class);

        MainActivity main = tab(R.id.lv_user);
        waitUntil(() -> shows(main, "42,000.00"));
        tapMine(main, R.id.rl_wdzc);
        AssetsActivity assets = next(main, AssetsActivity.class);
        assertEquals("42,000.00", text(assets, R.id.kyzj));
        assertEquals("37,000.00", text(assets, R.id.kqzj));
    }
}
