// Stand-in server: the security centre and profile of the logged-in user.
package stub.backend;

import com.google.gson.JsonObject;

final class SafeRoutes {
    private SafeRoutes() {
    }

    static void register(StubServer s) {
        s.route("/service/wdzh/aqzx/appIndex", SafeRoutes::appIndex);
    }

    private static Reply appIndex(Req r) {
        JsonObject u = r.login();
        JsonObject card = MoneyRoutes.card(r.db, u);
        JsonObject o = new JsonObject();
        o.addProperty("isSetCert", !u.get("khxm").getAsString().isEmpty());
        o.addProperty("isSetDealpwd", !u.get("jymm").getAsString().isEmpty());
        o.addProperty("isBingingCard", card != null && card.get("FID_ZHZT").getAsString().equals("4"));
        o.addProperty("isSetPwdAnswer", false);
        o.addProperty("isFXCP", !u.get("FXDJ_DJMC").getAsString().isEmpty());
        o.addProperty("isValidateEmail", !u.get("email").getAsString().isEmpty());
        o.addProperty("isValidateMobilePhone", !u.get("mobilePhone").getAsString().isEmpty());
        o.addProperty("FXDJ_DJMC", u.get("FXDJ_DJMC").getAsString());
        o.addProperty("email", u.get("email").getAsString());
        o.addProperty("yhzh", card == null ? "" : card.get("FID_YHZH").getAsString());
        o.addProperty("name", u.get("khxm").getAsString());
        o.addProperty("mobilePhone", u.get("mobilePhone").getAsString());
        return Reply.ok(o);
    }
}
