// Stand-in server: the security centre, profile, real-name check, passwords, phone and e-mail changes,
// the readiness steps, the investment permissions and the risk questionnaire page of the logged-in user.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class SafeRoutes {
    private SafeRoutes() {
    }

    static void register(StubServer s) {
        s.route("/service/wdzh/aqzx/appIndex", SafeRoutes::appIndex);
        s.route("/service/wdzh/wdzh/rzSteps", SafeRoutes::rzSteps);
        s.route("/app/wdzh/account/updateUserInfo", SafeRoutes::userInfo);
        s.route("/app/wdzh/wszl/completeInfo", r -> set(r.login(), "email", r.p("email").trim()));
        s.route("/app/smrz/sendVcode", SafeRoutes::sendVcode);
        s.route("/app/smrz/realNameAuthentication", SafeRoutes::realName);
        s.route("/app/smrz/loadProvinceData", r -> Reply.ok(r.db.list("provinces")));
        s.route("/app/smrz/loadCityData", SafeRoutes::cities);
        s.route("/app/wdzh/account/modifyLoginPwdSubmit", r -> modifyPwd(r, "password", "-104:用户名或密码错误"));
        s.route("/app/wdzh/account/modifyTranPwdSubmit", r -> modifyPwd(r, "jymm", "原交易密码错误"));
        s.route("/app/wdzh/account/sendVcode", SafeRoutes::sendVcode);
        s.route("/app/wdzh/account/resetJyPWD", SafeRoutes::resetJymm);
        s.route("/app/wdzh/wszl/modifyPhone/sendVcode", r -> sendCode(r.p("mobilePhone").trim(), r));
        s.route("/app/wdzh/wszl/modifyPhone", SafeRoutes::modifyPhone);
        s.route("/service/wdzh/wdqx/appQueryTzqx", r -> Reply.ok(tzqx(r.db, r.login())));
        s.route("/service/wdzh/wdqx/applyTzqx", SafeRoutes::applyTzqx);
        s.route("/page/fxcp/fxcp_wap", SafeRoutes::fxcpPage);
        s.route("/page/fxcp/fxcp_submit", SafeRoutes::fxcpSubmit);
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) ? o.get(k).getAsString() : "";
    }

    private static Reply set(JsonObject u, String field, String value) {
        u.addProperty(field, value);
        return Reply.ok("");
    }

    /** Steps done (0..4): real name, bound card, risk test, all three permissions. */
    private static Reply rzSteps(Req r) {
        JsonObject u = r.login();
        JsonObject q = tzqx(r.db, u);
        boolean[] done = {!str(u, "khxm").isEmpty(), MoneyRoutes.bound(r.db, u),
                !str(u, "FXDJ_DJMC").isEmpty(),
                q.get("hgbTzqx").getAsInt() == 1 && q.get("grtTzqx").getAsInt() == 1 && q.get("jrzcTzqx").getAsInt() == 1};
        int step = 0;
        while (step < 4 && done[step]) {
            step++;
        }
        JsonObject o = new JsonObject();
        o.addProperty("step", step);
        return Reply.ok(o);
    }

    /** The user's profile under the upper-case keys every caller of updateUserInfo reads. */
    private static Reply userInfo(Req r) {
        JsonObject u = r.login();
        JsonObject o = new JsonObject();
        String[][] keys = {{"USERNAME", "username"}, {"KHH", "khh"}, {"KHXM", "khxm"}, {"YYB", "yyb"}, {"KHQZ", "khqz"},
                {"FXDJ_ZDF", "FXDJ_ZDF"}, {"FXDJ_ID", "FXDJ_ID"}, {"FXDJ_DJMC", "FXDJ_DJMC"}, {"MOBILEPHONE", "mobilePhone"},
                {"EMAIL", "email"}, {"FID_JGBZ", "FID_JGBZ"}, {"FID_ZJBH", "FID_ZJBH"}, {"FID_KHH", "khh"}};
        for (String[] k : keys) {
            o.addProperty(k[0], str(u, k[1]));
        }
        JsonObject funds = r.db.find("funds", "username", str(u, "username"));
        o.addProperty("FID_ZJZH", funds == null ? "" : str(funds, "FID_ZJZH"));
        return Reply.ok(o);
    }

    /** Issues a code for the phone (a test reads it with db.codeFor) and answers the masked number. */
    private static Reply sendCode(String phone, Req r) {
        if (!phone.matches("1\\d{10}")) {
            return Reply.fail("请先设置手机号码");
        }
        r.db.issueCode(phone);
        return Reply.ok(Reply.showPhone(phone));
    }

    /** A code for the logged-in user's own phone; the money and product areas send theirs here too. */
    static Reply sendVcode(Req r) {
        return sendCode(r.login().get("mobilePhone").getAsString(), r);
    }

    /** Stores the real name, ID number, a new client number and the trade password being set, once the code matches. */
    private static Reply realName(Req r) {
        JsonObject u = r.login();
        if (!str(u, "khxm").isEmpty()) {
            return Reply.fail("您已完成实名认证");
        }
        if (r.db.find("provinces", "XZQYDM", r.p("province")) == null) {
            return Reply.fail("请选择居住省份");
        }
        if (!r.db.checkCode(str(u, "mobilePhone"), r.p("phoneCaptcha").trim())) {
            return Reply.fail("验证码错误");
        }
        u.addProperty("khxm", r.p("name").trim());
        u.addProperty("FID_ZJBH", r.p("idCard").trim());
        // verification opens the client account (a seeded user may hold one), and the funds account under its number
        u.addProperty("khh", str(u, "khh").isEmpty() ? String.valueOf(100000 + r.db.nextId()) : str(u, "khh"));
        MoneyRoutes.funds(r.db, u).addProperty("FID_ZJZH", "2" + u.get("khh").getAsString());
        return set(u, "jymm", AccountRoutes.plain(r.p("password")));
    }

    private static Reply cities(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject c : r.db.rows("cities")) {
            if (str(c, "SJXZQYDM").equals(r.p("provinceId"))) {
                out.add(c);
            }
        }
        return Reply.ok(out);
    }

    /** Changes the login password or the trade password (field) after checking the old one. */
    private static Reply modifyPwd(Req r, String field, String wrongOld) {
        JsonObject u = r.login();
        if (!str(u, field).equals(AccountRoutes.plain(r.p("oldPwd")))) {
            return Reply.fail(wrongOld);
        }
        String pwd = AccountRoutes.plain(r.p("newPwd1"));
        if (pwd.isEmpty() || !pwd.equals(AccountRoutes.plain(r.p("newPwd2")))) {
            return Reply.fail("两次密码输入不一致");
        }
        return set(u, field, pwd);
    }

    private static Reply resetJymm(Req r) {
        JsonObject u = r.login();
        if (!r.db.checkCode(str(u, "mobilePhone"), r.p("yzm").trim())) {
            return Reply.fail("验证码错误");
        }
        String pwd = AccountRoutes.plain(r.p("password"));
        if (pwd.isEmpty() || !pwd.equals(AccountRoutes.plain(r.p("password2")))) {
            return Reply.fail("两次密码输入不一致");
        }
        return set(u, "jymm", pwd);
    }

    /** The new phone needs the trade password and the code sent to that new phone. */
    private static Reply modifyPhone(Req r) {
        JsonObject u = r.login();
        String phone = r.p("NewMobilePhone").trim();
        if (!r.tradePasswordRight(u)) {
            return Reply.fail("交易密码错误");
        }
        if (!r.db.checkCode(phone, r.p("yzm").trim())) {
            return Reply.fail("验证码错误");
        }
        return set(u, "mobilePhone", phone);
    }

    /** The user's permission row; a user without one has none passed. */
    private static JsonObject tzqx(Db db, JsonObject u) {
        JsonObject q = db.find("tzqx", "username", str(u, "username"));
        if (q == null) {
            q = new JsonObject();
            q.addProperty("username", str(u, "username"));
            for (String k : new String[]{"hgbTzqx", "grtTzqx", "jrzcTzqx"}) {
                q.addProperty(k, 0);
            }
            db.list("tzqx").add(q);
        }
        return q;
    }

    /** type 0 JRZC, 1 HGB, 2 GRT: the permission passes at once. */
    private static Reply applyTzqx(Req r) {
        String[] keys = {"jrzcTzqx", "hgbTzqx", "grtTzqx"};
        int type = r.pInt("type", -1);
        if (type < 0 || type > 2) {
            return Reply.fail("权限类型错误");
        }
        tzqx(r.db, r.login()).addProperty(keys[type], 1);
        return Reply.ok("");
    }

    /** The questionnaire the risk WebView shows: one radio group per question, answers scored 1, 2, 3... */
    private static Reply fxcpPage(Req r) {
        if (r.user() == null) {
            return Reply.timeoutPage();
        }
        StringBuilder b = new StringBuilder("<html><head><meta charset=\"UTF-8\"><title>风险测评</title></head><body>"
                + "<form method=\"post\" action=\"/page/fxcp/fxcp_submit\">");
        for (JsonObject q : r.db.rows("fxcpQuestions")) {
            b.append("<p>").append(str(q, "text")).append("</p>");
            int score = 1;
            for (JsonElement a : q.getAsJsonArray("answers")) {
                b.append("<label><input type=\"radio\" name=\"").append(str(q, "name")).append("\" value=\"")
                        .append(score++).append("\">").append(a.getAsString()).append("</label><br>");
            }
        }
        return Reply.html(b.append("<input type=\"submit\" value=\"提交\"></form></body></html>").toString());
    }

    /** Sums the answers' scores, stores the level they reach on the user and shows it. */
    private static Reply fxcpSubmit(Req r) {
        JsonObject u = r.user();
        if (u == null) {
            return Reply.timeoutPage();
        }
        int score = 0;
        for (JsonObject q : r.db.rows("fxcpQuestions")) {
            int a = r.pInt(str(q, "name"), 0);
            if (a < 1 || a > q.getAsJsonArray("answers").size()) {
                return Reply.html("<html><body><p>请回答全部问题</p></body></html>");
            }
            score += a;
        }
        JsonObject level = null;
        for (JsonObject d : r.db.rows("fxdj")) {
            if (score >= d.get("minScore").getAsInt()) {
                level = d;
            }
        }
        u.addProperty("FXDJ_ID", str(level, "FXDJ_ID"));
        u.addProperty("FXDJ_DJMC", str(level, "FXDJ_DJMC"));
        u.addProperty("FXDJ_ZDF", String.valueOf(score));
        return Reply.html("<html><body><p>您的风险等级：" + str(level, "FXDJ_DJMC") + "</p></body></html>");
    }

    private static Reply appIndex(Req r) {
        JsonObject u = r.login();
        JsonObject card = MoneyRoutes.card(r.db, u);
        JsonObject o = new JsonObject();
        o.addProperty("isSetCert", !u.get("khxm").getAsString().isEmpty());
        o.addProperty("isSetDealpwd", !u.get("jymm").getAsString().isEmpty());
        o.addProperty("isBingingCard", MoneyRoutes.bound(r.db, u));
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
