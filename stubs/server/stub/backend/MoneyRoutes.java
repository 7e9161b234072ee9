// Stand-in server: the user's account figures and bank card (Mine tab, bank cards, recharge/withdraw).
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class MoneyRoutes {
    private MoneyRoutes() {
    }

    static void register(StubServer s) {
        s.route("/app/wdzh/wdzc/index", r -> Reply.ok(funds(r.db, r.login())));
        s.route("/app/zjgl/index/zhdygx", r -> {
            JsonObject card = card(r.db, r.login());
            JsonObject o = new JsonObject();
            o.addProperty("bindBankCardWay", card == null ? "0" : card.get("bindBankCardWay").getAsString());
            return Reply.ok(o);
        });
        s.route("/service/wdzh/wdyhk/msyh/isKh", r -> {
            JsonObject card = card(r.db, r.login());
            JsonObject o = new JsonObject();
            o.addProperty("isKh", card != null && card.get("bindBankCardWay").getAsString().equals("2"));
            return Reply.ok(o);
        });
        s.route("/service/wdzh/wdyhk/msyh/app_wdyhk", r -> cardList(r, "2"));
        s.route("/app/wdzh/wdyhk/index", r -> cardList(r, null));
    }

    /** The user's account figures; a user without any gets zeros. */
    static JsonObject funds(Db db, JsonObject user) {
        JsonObject f = db.find("funds", "username", user.get("username").getAsString());
        if (f == null) {
            f = new JsonObject();
            f.addProperty("username", user.get("username").getAsString());
            for (String k : new String[]{"zzc", "kyzj", "kqzj", "zhye", "djje", "zsz", "jrZsz", "hgbZsz", "gqZsz", "jrljzsy", "jrljdsy", "zrdzsy", "zrljsy"}) {
                f.addProperty(k, "0.00");
            }
            db.list("funds").add(f);
        }
        return f;
    }

    /** The user's bank card, or null. */
    static JsonObject card(Db db, JsonObject user) {
        return db.find("cards", "username", user.get("username").getAsString());
    }

    /** The user's card as a one-row list (of the given binding way only, when one is named), or an empty list. */
    private static Reply cardList(Req r, String way) {
        JsonObject card = card(r.db, r.login());
        JsonArray out = new JsonArray();
        if (card != null && (way == null || way.equals(card.get("bindBankCardWay").getAsString()))) {
            out.add(card);
        }
        return Reply.ok(out);
    }
}
