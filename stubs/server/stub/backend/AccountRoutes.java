// Stand-in server: the platform's sign-in (login, gesture lock, register, password reset, phone set).
package stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

final class AccountRoutes {
    private AccountRoutes() {
    }

    static void register(StubServer s) {
        s.route("/service/login/appLogin", AccountRoutes::appLogin);
        s.route("/service/login/setGesture", AccountRoutes::setGesture);
        s.route("/service/login/gestureLogin", AccountRoutes::gestureLogin);
        s.route("/app/register/validateUsername", r -> r.db.user(r.p("username").trim()) != null
                ? Reply.fail("该用户名已被注册") : Reply.ok(""));
        s.route("/app/register/validateMobilePhone", r -> phoneUser(r.db, r.p("mobilePhone")) != null
                ? Reply.fail("该手机号已被注册") : Reply.ok(""));
        s.route("/app/register/sendVcode", AccountRoutes::registerVcode);
        s.route("/app/register/doPersonal", AccountRoutes::doPersonal);
        s.route("/app/forgetpwd/validateMobilePhone", AccountRoutes::forgetValidate);
        s.route("/app/forgetpwd/sendVcode", AccountRoutes::forgetVcode);
        s.route("/app/forgetpwd/resetPwd", AccountRoutes::resetPwd);
        s.route("/service/setMobilePhone/sendVcode", AccountRoutes::phoneVcode);
        s.route("/service/setMobilePhone/submit", AccountRoutes::phoneSubmit);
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
        JsonObject o = loginObject(u, r.newSession(u.get("username").getAsString()));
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

    /** Stores the gesture digits (row+column per cell, at least 4 cells) of the logged-in user. */
    private static Reply setGesture(Req r) {
        JsonObject u = r.login();
        String g = r.p("gesturePwd");
        if (!g.matches("\\d{8,18}")) {
            return Reply.fail("手势密码格式错误");
        }
        u.addProperty("gesturePwd", g);
        return Reply.ok("手势密码设置成功", "");
    }

    /** Signs in again from the remembered username and password plus the gesture; a fresh session. */
    private static Reply gestureLogin(Req r) {
        JsonObject u = r.db.user(r.p("username").trim());
        if (u == null || !u.get("password").getAsString().equals(plain(r.p("password")))) {
            return Reply.fail("账号或密码错误", "ERROR_CHECK_LOGIN");
        }
        String g = u.get("gesturePwd").getAsString();
        if (g.isEmpty() || !g.equals(r.p("gesturePwd"))) {
            return Reply.fail("手势密码错误", "ERROR_GESTURE");
        }
        return Reply.ok(loginObject(u, r.newSession(u.get("username").getAsString())));
    }

    /** The user whose phone this is, or null. */
    static JsonObject phoneUser(Db db, String phone) {
        return phone.trim().isEmpty() ? null : db.find("users", "mobilePhone", phone.trim());
    }

    /** Issues a code for the phone and opens an anonymous register session that holds the phone. */
    private static Reply registerVcode(Req r) {
        String phone = r.p("mobilePhone").trim();
        r.db.issueCode(phone);
        JsonObject s = new JsonObject();
        s.addProperty("phone", phone);
        JsonObject o = Reply.showPhone(phone);
        o.addProperty("time", "120");
        o.addProperty("sessionId", r.db.newSession(s));
        return Reply.ok(o);
    }

    /** Stores the new user (no real name yet) and binds the register session to it. */
    private static Reply doPersonal(Req r) {
        String username = r.p("username").trim();
        String phone = r.p("mobilePhone").trim();
        if (r.session == null || !r.session.has("phone") || !r.session.get("phone").getAsString().equals(phone)
                || !r.db.checkCode(phone, r.p("phoneCaptcha").trim())) {
            return Reply.fail("errorVcode");
        }
        if (r.db.user(username) != null) {
            return Reply.fail("该用户名已被注册");
        }
        if (phoneUser(r.db, phone) != null) {
            return Reply.fail("该手机号已被注册");
        }
        // The referee may be typed as a username or a phone; the user keeps the referee's username.
        String referee = r.p("referee").trim();
        JsonObject ref = referee.isEmpty() ? null : r.db.user(referee) != null ? r.db.user(referee) : phoneUser(r.db, referee);
        if (!referee.isEmpty() && ref == null) {
            return Reply.fail("推荐人不存在");
        }
        JsonObject u = new JsonObject();
        u.addProperty("username", username);
        u.addProperty("password", plain(r.p("password")));
        u.addProperty("mobilePhone", phone);
        for (String k : new String[]{"khh", "khxm", "FXDJ_ZDF", "FXDJ_ID", "FXDJ_DJMC", "gesturePwd", "email", "jymm", "FID_ZJBH"}) {
            u.addProperty(k, "");
        }
        u.addProperty("yyb", "0001");
        u.addProperty("khqz", "A");
        u.addProperty("FID_JGBZ", "0");
        u.addProperty("USERID", String.valueOf(r.db.nextId()));
        u.addProperty("isTX", false);
        u.addProperty("referee", ref == null ? "" : ref.get("username").getAsString());
        r.db.list("users").add(u);
        r.session.addProperty("user", username);
        return Reply.ok("注册成功", "");
    }

    /** Checks that the phone is the user's and opens an anonymous session holding both. */
    private static Reply forgetValidate(Req r) {
        JsonObject u = r.db.user(r.p("username").trim());
        String phone = r.p("mobilePhone").trim();
        if (u == null || !u.get("mobilePhone").getAsString().equals(phone)) {
            return Reply.fail("用户名与手机号不匹配");
        }
        JsonObject s = new JsonObject();
        s.addProperty("username", u.get("username").getAsString());
        s.addProperty("phone", phone);
        JsonObject o = new JsonObject();
        o.addProperty("sessionId", r.db.newSession(s));
        return Reply.ok(o);
    }

    /** The phone the forgot-password session holds, or null. */
    private static String pendingPhone(Req r) {
        JsonElement p = r.session == null || !r.session.has("username") ? null : r.session.get("phone");
        return p == null ? null : p.getAsString();
    }

    private static Reply forgetVcode(Req r) {
        String phone = pendingPhone(r);
        if (phone == null || !phone.equals(r.p("mobilePhone").trim())) {
            return Reply.fail("请先验证用户名和手机号");
        }
        r.db.issueCode(phone);
        return Reply.ok(Reply.showPhone(phone));
    }

    private static Reply resetPwd(Req r) {
        String phone = pendingPhone(r);
        if (phone == null || !r.db.checkCode(phone, r.p("yzm").trim())) {
            return Reply.fail("验证码错误");
        }
        r.db.user(r.session.get("username").getAsString()).addProperty("password", plain(r.p("newPwd1")));
        return Reply.ok("密码修改成功", "");
    }

    /** Sends a code to the phone that the logged-in user (who has none yet) wants to set. */
    private static Reply phoneVcode(Req r) {
        JsonObject u = r.login();
        String phone = r.p("mobilePhone").trim();
        JsonObject other = phoneUser(r.db, phone);
        if (other != null && other != u) {
            return Reply.fail("该手机号已被使用");
        }
        r.db.issueCode(phone);
        return Reply.ok(Reply.showPhone(phone));
    }

    private static Reply phoneSubmit(Req r) {
        JsonObject u = r.login();
        String phone = r.p("mobilePhone").trim();
        if (!r.db.checkCode(phone, r.p("yzm").trim())) {
            return Reply.fail("验证码错误");
        }
        u.addProperty("mobilePhone", phone);
        return Reply.ok("设置手机号码成功", "");
    }
}
