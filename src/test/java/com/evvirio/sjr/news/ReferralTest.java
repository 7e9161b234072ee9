package com.evvirio.sjr.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.ListView;

import com.evvirio.sjr.AppCase;
import com.evvirio.sjr.MainActivity;
import com.evvirio.sjr.R;
import com.evvirio.sjr.person.RecommendActivity;
import com.evvirio.sjr.person.RecommendRecordActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

/** 我的 → 推荐名片 (the referral page) and 推荐记录 (the users who registered with me as referee, and whether each invested). */
public class ReferralTest extends AppCase {

    @Test
    public void aUserRegisteredWithMeAsRefereeShowsInMyRecords() {
        login("zhangsan", "abc12345");
        // what a register with a referee leaves in the stand-in: one user referred by zhangsan, one by lisi
        stub.db.list("users").add(user("wangwu8", "13900000003", "zhangsan"));
        stub.db.list("users").add(user("zhaoliu", "13900000004", "lisi"));
        // and one referred by zhangsan who holds an order
        stub.db.list("users").add(user("sunqi", "13900000005", "zhangsan"));
        JsonObject order = new JsonObject();
        order.addProperty("username", "sunqi");
        stub.db.list("gqOrders").add(order);

        MainActivity main = tab(R.id.lv_user);
        click(main, R.id.rl_tjmp);
        RecommendActivity card = next(main, RecommendActivity.class);
        assertEquals("推荐好友", text(card, R.id.title_old));
        assertTrue(shadowOf((WebView) card.findViewById(R.id.webview)).getLastLoadedUrl().endsWith("/page/recommend/appIndex"));

        click(main, R.id.rl_tjjl);
        RecommendRecordActivity records = next(main, RecommendRecordActivity.class);
        ListView list = (ListView) records.findViewById(R.id.lv_recommend);
        waitRows(list, 2);
        assertTrue(rowTexts(list).startsWith("否\n否\n13900000003\nwa**wu8\n"));
        assertEquals("是", cell(list, 1, R.id.tv_sftz));
    }

    private static JsonObject user(String username, String phone, String referee) {
        JsonObject u = new JsonObject();
        u.addProperty("username", username);
        u.addProperty("mobilePhone", phone);
        u.addProperty("referee", referee);
        return u;
    }
}
