// Stand-in server: the platform's sign-in (login, gesture lock, register, password reset, phone set).
package stub.backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

final class AccountRoutes {
    private AccountRoutes() {
    }

    static void register(StubServer s) {
        s.route("/service/login/appLogin", AccountRoutes::appLogin);
    }

    /** The app sends passwords as standard Base64 of the typed text. */
    static String plain(String base64) {
        try {
            return new String(Base64.getDecoder().decode(base64.trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    private static Reply appLogin(Req r) {
        JsonObject u = r.db.user(r.p("username").trim());
        if (u == null) {
            return Reply.fail("-109:用户名或者密码不存在");
        }
        if (!u.get("password").getAsString().equals(plain(r.p("password")))) {
            return Reply.fail("-104:用户名或密码错误");
        }
        JsonObject o = loginObject(u, r.db.newSessionFor(u.get("username").getAsString()));
        o.addProperty("isSetGesturePwd", !u.get("gesturePwd").getAsString().isEmpty());
        return Reply.ok(o);
    }

    /** The user fields a login answers (gestureLogin answers the same without isSetGesturePwd). */
    static JsonObject loginObject(JsonObject u, String sid) {
        JsonObject o = new JsonObject();
        o.addProperty("sessionId", sid);
        for (String k : new String[]{"khh", "khxm", "yyb", "username", "khqz", "FXDJ_ZDF", "FXDJ_ID", "FXDJ_DJMC", "FID_JGBZ", "USERID"}) {
            o.addProperty(k, u.get(k).getAsString());
        }
        o.addProperty("FID_MOBILE", u.get("mobilePhone").getAsString());
        o.addProperty("isTX", u.get("isTX").getAsBoolean());
        return o;
    }
}
