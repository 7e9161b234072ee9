// Stand-in server: the referral (推荐好友) page and the referral records, the users who registered with the
// logged-in user as their referee.
package stub.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class ReferralRoutes {
    private ReferralRoutes() {
    }

    static void register(StubServer s) {
        s.route("/page/recommend/appIndex", ReferralRoutes::page);
        s.route("/service/recommend/appRecordData", ReferralRoutes::records);
    }

    /** The users whose "referee" (stored by the register flow) is the given username. */
    private static List<JsonObject> referred(Db db, String username) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : db.rows("users")) {
            if (u.has("referee") && u.get("referee").getAsString().equals(username)) {
                out.add(u);
            }
        }
        return out;
    }

    /** Whether the user holds any order or holding of the products, in any area. */
    private static boolean invested(Db db, String username) {
        for (String list : new String[]{"gslcOrders", "gslcHoldings", "hgbOrders", "grtInvests", "grtOrders", "gqOrders", "gqHoldings"}) {
            if (db.find(list, "username", username) != null) {
                return true;
            }
        }
        return false;
    }

    /** The page RecommendActivity shows: the user's name to give as referee, and how many registered with it. */
    private static Reply page(Req r) {
        JsonObject u = r.user();
        if (u == null) {
            return Reply.timeoutPage();
        }
        String name = u.get("username").getAsString();
        return Reply.html("<html><body><h3>推荐好友</h3><p>注册时填写推荐人：" + name + "</p><p>已推荐 "
                + referred(r.db, name).size() + " 人</p></body></html>");
    }

    /** One page (pageIndex, pageSize) of the referred users: USERNAME, KHXM, SJ (phone), SFBK (has a card), SFTZ. */
    private static Reply records(Req r) {
        String name = r.login().get("username").getAsString();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject u : referred(r.db, name)) {
            String username = u.get("username").getAsString();
            JsonObject o = new JsonObject();
            o.addProperty("USERNAME", username);
            o.addProperty("KHXM", u.has("khxm") ? u.get("khxm").getAsString() : "");
            o.addProperty("SJ", u.has("mobilePhone") ? u.get("mobilePhone").getAsString() : "");
            o.addProperty("SFBK", r.db.find("cards", "username", username) != null ? "1" : "0");
            o.addProperty("SFTZ", invested(r.db, username) ? "1" : "0");
            rows.add(o);
        }
        return Reply.ok(Db.page(rows, r.pInt("pageIndex", 1), r.pInt("pageSize", 10)));
    }
}
