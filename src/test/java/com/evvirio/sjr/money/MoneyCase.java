package com.evvirio.sjr.money;

import android.widget.TextView;

import com.evvirio.sjr.AppCase;
import com.evvirio.sjr.MainActivity;
import com.evvirio.sjr.MineFragment;
import com.evvirio.sjr.R;
import com.evvirio.sjr.session.SessionManager;

/** The money area's ways to its screens: the 我的 tab of zhangsan with his card, or without one. */
abstract class MoneyCase extends AppCase {

    /** Logs zhangsan in, opens the main screen's 我的 tab and waits until it knows the user's card. */
    protected MainActivity mineTab() {
        login("zhangsan", "abc12345");
        MainActivity main = tab(R.id.lv_user);
        TextView cards = (TextView) fragment(main, MineFragment.class).getView().findViewById(R.id.bank_card);
        waitUntil(() -> cards.getText().length() > 0 && SessionManager.getInstance().getUser().getBindBankCardWay() != null);
        return main;
    }

    /** Taps a row of the 我的 tab. */
    protected static void tapMine(MainActivity main, int id) {
        fragment(main, MineFragment.class).getView().findViewById(id).performClick();
    }

    /** zhangsan without his seeded card (a verified user who has not bound one yet). */
    protected void noCard() {
        stub.db.list("cards").remove(stub.db.find("cards", "username", "zhangsan"));
    }
}
