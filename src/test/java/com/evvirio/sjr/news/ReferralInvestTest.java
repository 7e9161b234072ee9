package com.evvirio.sjr.news;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.evvirio.sjr.AppCase;
import com.evvirio.sjr.MainActivity;
import com.evvirio.sjr.R;
import com.evvirio.sjr.person.RecommendRecordActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

/** Job 69: a referred user who holds an order shows 是 under 是否投资; one who holds none, 否. */
public class ReferralInvestTest extends AppCase {

    @Test
    public void aRefereeWhoInvestedShowsYes() {
        login("zhangsan", "abc12345");
        // what a register with zhangsan as referee leaves: lisi holds nothing, wangwu the seed's equity orders
        JsonObject wangwu = stub.db.user("lisi").deepCopy();
        wangwu.addProperty("username", "wangwu");
        stub.db.list("users").add(wangwu);
        stub.db.user("lisi").addProperty("referee", "zhangsan");
        wangwu.addProperty("referee", "zhangsan");

        MainActivity main = tab(R.id.lv_user);
        click(main, R.id.rl_tjjl);
        ListView list = (ListView) next(main, RecommendRecordActivity.class).findViewById(R.id.lv_recommend);
        waitRows(list, 2);
        assertEquals("否", cell(list, 0, R.id.tv_sftz));
        assertEquals("是", cell(list, 1, R.id.tv_sftz));
    }
}
