// Stand-in server: the user's account figures and bank card (Mine tab, bank cards, recharge/withdraw),
// the bind/unbind/open-account and transfer requests, and the fund and transfer records.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public final class MoneyRoutes {
    /** Transfer kinds (FID_YWLB) as the transfer records label them. */
    static final String CZ = "1", TX = "2", JB = "16", BK = "32768";
    /** FID_CLJG of a request that no test has marked done yet, and of a done one. */
    static final String PENDING = "0", DONE = "111";
    /** FID_ZHZT of a card bound, and of one pre-bound until the bank confirms (the app reads "4" as 预绑定). */
    static final String BOUND = "0", PREBOUND = "4";
    /** The fee the Minsheng withdraw page shows. */
    static final String SXF = "2.00";

    private MoneyRoutes() {
    }

    static void register(StubServer s) {
        s.route("/app/wdzh/wdzc/index", r -> Reply.ok(funds(r.db, r.login())));
        s.route("/app/zjgl/index/zhdygx", r -> {
            // a pre-bound card has no way yet ("0"): the 我的 tab then reads its state and shows it 预绑定
            JsonObject u = r.login();
            JsonObject o = new JsonObject();
            o.addProperty("bindBankCardWay", bound(r.db, u) ? card(r.db, u).get("bindBankCardWay").getAsString() : "0");
            return Reply.ok(o);
        });
        s.route("/service/wdzh/wdyhk/msyh/isKh", r -> {
            JsonObject u = r.login();
            JsonObject card = card(r.db, u);
            JsonObject o = new JsonObject();
            o.addProperty("isKh", card != null && card.get("bindBankCardWay").getAsString().equals("2") || opened(r));
            return Reply.ok(o);
        });
        s.route("/service/wdzh/wdyhk/msyh/app_wdyhk", r -> cardList(r, "2"));
        s.route("/app/wdzh/wdyhk/index", r -> cardList(r, null));
        s.route("/app/wdzh/wdyhk/getSupBankList", MoneyRoutes::banks);
        s.route("/app/wdzh/wdyhk/hftx/bindCard/provinceData", r -> Reply.ok(r.db.list("bankProvinces")));
        s.route("/app/wdzh/wdyhk/hftx/bindCard/cityData", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : r.db.rows("bankCities")) {
                if (c.get("FID_SJXZQYDM").getAsString().equals(r.p("province"))) {
                    out.add(c);
                }
            }
            return Reply.ok(out);
        });
        for (String p : new String[]{"/service/wdzh/wdyhk/bank/sendVcode", "/app/wdzh/wdyhk/hftx/unbindCard/sendVcode",
                "/app/zjgl/index/sendVcode", "/service/wdzh/wdyhk/msyh/sendVcode"}) {
            s.route(p, SafeRoutes::sendVcode);
        }
        s.route("/app/wdzh/wdyhk/sfcg/bindCard/bindBankCardSubmit", MoneyRoutes::escrowBind);
        s.route("/service/wdzh/wdyhk/zgyl/app_submitBindCard", MoneyRoutes::unionpayBind);
        s.route("/service/wdzh/wdyhk/msyh/app_submitKh", MoneyRoutes::openAccount);
        s.route("/service/wdzh/wdyhk/msyh/app_submitBinCard", MoneyRoutes::msyhBind);
        s.route("/service/wdzh/wdyhk/msyh/app_unBindCard", r -> {
            JsonObject u = r.login();
            if (card(r.db, u) == null) {
                return Reply.fail("未绑定银行卡");
            }
            return Reply.ok(gateway("unBindCard", unbind(r.db, u)));
        });
        s.route("/app/wdzh/wdyhk/unBindBankCardSubmit", MoneyRoutes::unbindSubmit);
        s.route("/app/wdzh/wdyhk/checkResult", MoneyRoutes::checkResult);
        s.route("/service/wdzh/wdyhk/msyh/gateway", r -> Reply.html("<html><body><h3>民生银行</h3><p>"
                + r.p("transCode") + " " + r.p("secuNo") + "</p></body></html>"));
        s.route("/app/zjgl/index/transAccount/applySaveAndOutMoneyIndex", MoneyRoutes::transIndex);
        s.route("/app/zjgl/index/transAccount/applySaveMoneySubmit", r -> transfer(r, CZ));
        s.route("/app/zjgl/index/transAccount/applyOutMoneySubmit", r -> transfer(r, TX));
        s.route("/service/wdzh/wdyhk/msyh/app_applyOutMoney", r -> {
            JsonObject u = r.login();
            JsonObject card = card(r.db, u);
            if (card == null) {
                return Reply.fail("请先绑定银行卡");
            }
            JsonObject o = new JsonObject();
            o.addProperty("YHDM", card.get("FID_YHDM").getAsString());
            o.addProperty("YHZH", card.get("FID_YHZH").getAsString());
            o.addProperty("KQZJ", funds(r.db, u).get("kqzj").getAsString());
            o.addProperty("sxf", SXF);
            return Reply.ok(o);
        });
        s.route("/service/wdzh/wdyhk/msyh/app_submitApplyOutMoney", r -> transfer(r, TX));
        s.route("/app/zjgl/index/myfunds/fundslist", r -> records(r, "fundflows", "FID_RQ", "FID_FSSJ"));
        s.route("/app/zjgl/index/transRecord/transRecordList", r -> records(r, "transfers", "FID_SQRQ", "FID_SQSJ"));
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
            f.addProperty("FID_ZJZH", "2" + user.get("khh").getAsString());
            db.list("funds").add(f);
        }
        return f;
    }

    /** Takes an amount from what the user may use and withdraw and from the balance alike (a negative one gives it back); 可取 stays at 0 or more. */
    static void spend(JsonObject f, double amount) {
        f.addProperty("kyzj", Db.money(Db.num(f, "kyzj") - amount));
        f.addProperty("kqzj", Db.money(Math.max(0, Db.num(f, "kqzj") - amount)));
        f.addProperty("zhye", Db.money(Db.num(f, "zhye") - amount));
    }

    /** Holds an amount out of 可用 and 可取 in 冻结 (a negative one frees it); the balance stays. */
    static void hold(JsonObject f, double amount) {
        spend(f, amount);
        for (String k : new String[]{"djje", "zhye"}) {
            f.addProperty(k, Db.money(Db.num(f, k) + amount));
        }
    }

    /** The user's bank card, or null. */
    static JsonObject card(Db db, JsonObject user) {
        return db.find("cards", "username", user.get("username").getAsString());
    }

    /** Whether the user has a card that the bank has confirmed. */
    static boolean bound(Db db, JsonObject user) {
        JsonObject card = card(db, user);
        return card != null && card.get("FID_ZHZT").getAsString().equals(BOUND);
    }

    /**
     * Test hook, in place of the bank's or payment service's confirmation: marks the request with this
     * number done. A bind then binds the card; a recharge or withdraw changes the balance and adds its fund record.
     */
    public static void markPaid(Db db, String sqh) {
        synchronized (db) {
            JsonObject t = db.find("transfers", "sqh", sqh);
            if (t == null) {
                t = db.find("khsq", "sqh", sqh);
            }
            if (t == null || t.get("FID_CLJG").getAsString().equals(DONE)) {
                return;
            }
            t.addProperty("FID_CLJG", DONE);
            String ywlb = t.has("FID_YWLB") ? t.get("FID_YWLB").getAsString() : "";
            t.addProperty("FID_JGSM", ywlb.equals(CZ) ? "充值成功" : ywlb.equals(TX) ? "提现成功"
                    : ywlb.equals(JB) ? "解绑成功" : ywlb.equals(BK) ? "绑卡成功" : "开户成功");
            JsonObject u = db.user(t.get("username").getAsString());
            if (ywlb.equals(BK) && card(db, u) != null) {
                card(db, u).addProperty("FID_ZHZT", BOUND);
            }
            if (ywlb.equals(CZ) || ywlb.equals(TX)) {
                JsonObject f = funds(db, u);
                double je = Db.num(t, "FID_FSJE") * (ywlb.equals(CZ) ? 1 : -1);
                // a withdrawal's amount has been held out of 可用 and 可取 (in 冻结) since its request
                for (String k : ywlb.equals(CZ) ? new String[]{"zzc", "kyzj", "kqzj", "zhye"} : new String[]{"zzc", "djje", "zhye"}) {
                    f.addProperty(k, Db.money(Db.num(f, k) + je));
                }
                t.addProperty("FID_BCZJYE", f.get("zhye").getAsString());
                JsonObject row = new JsonObject();
                row.addProperty("username", t.get("username").getAsString());
                stamp(row, "FID_RQ", "FID_FSSJ");
                row.addProperty("FID_SRJE", Db.money(Math.max(je, 0)));
                row.addProperty("FID_FCJE", Db.money(Math.max(-je, 0)));
                row.addProperty("FID_BCZJYE", f.get("zhye").getAsString());
                row.addProperty("FID_ZY", ywlb.equals(CZ) ? "银行转存" : "银行转取");
                db.list("fundflows").add(row);
            }
        }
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

    /** The supported banks of a binding way (and of an institution code, when one is sent). */
    private static Reply banks(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject b : r.db.rows("banks")) {
            if (b.get("bindBankCardWay").getAsString().equals(r.p("bindBankCardWay"))
                    && (r.p("jgdm").isEmpty() || r.p("jgdm").equals(b.get("FID_JGDM").getAsString()))) {
                out.add(b);
            }
        }
        return Reply.ok(out);
    }

    /** Checks the trade password (Base64 field jymm) and then the code; null when both are right. */
    private static Reply refused(Req r, JsonObject u) {
        if (u.get("jymm").getAsString().isEmpty() || !r.tradePasswordRight(u)) {
            return Reply.fail("交易密码有误");
        }
        if (!r.db.checkCode(u.get("mobilePhone").getAsString(), r.p("yzm").trim())) {
            return Reply.fail("验证码错误");
        }
        return null;
    }

    /** A new card of the user, pre-bound (FID_ZHZT 4), and its pending bind request; returns the request number. */
    private static String bind(Db db, JsonObject u, String way, String yhdm, String yhzh) {
        JsonObject b = db.find("banks", "FID_YHDM", yhdm);
        JsonObject c = new JsonObject();
        c.addProperty("username", u.get("username").getAsString());
        c.addProperty("FID_YHDM", yhdm);
        c.addProperty("FID_YHMC", b == null ? yhdm : b.get("FID_YHMC").getAsString());
        // the escrow and Minsheng binds send no number: the bank issues the account
        c.addProperty("FID_YHZH", yhzh.isEmpty() ? "6216" + u.get("khh").getAsString() + (100000 + db.nextId()) : yhzh);
        c.addProperty("FID_ZJZH", funds(db, u).get("FID_ZJZH").getAsString());
        c.addProperty("FID_ZHZT", PREBOUND);
        c.addProperty("FID_QSDM", b == null ? "" : b.get("FID_QSDM").getAsString());
        c.addProperty("FID_BZ", "RMB");
        c.addProperty("FID_ZFZH", way.equals("2") ? "6216" + u.get("khh").getAsString() + "0001" : "");
        c.addProperty("bindBankCardWay", way);
        c.addProperty("yhzhEncode", "YH" + db.nextId());
        db.list("cards").add(c);
        return request(db, u, BK, "0.00");
    }

    /** A pending request of the user in the transfer records; returns its number (FID_SQH). */
    private static String request(Db db, JsonObject u, String ywlb, String je) {
        JsonObject t = new JsonObject();
        t.addProperty("sqh", "SQ" + db.nextId());
        t.addProperty("username", u.get("username").getAsString());
        stamp(t, "FID_SQRQ", "FID_SQSJ");
        t.addProperty("FID_YWLB", ywlb);
        t.addProperty("FID_FSJE", je);
        t.addProperty("FID_BCZJYE", funds(db, u).get("zhye").getAsString());
        t.addProperty("FID_CLJG", PENDING);
        t.addProperty("FID_JGSM", "处理中");
        db.list("transfers").add(t);
        return t.get("sqh").getAsString();
    }

    private static Reply escrowBind(Req r) {
        JsonObject u = r.login();
        if (card(r.db, u) != null) {
            return Reply.fail("已绑定银行卡");
        }
        Reply no = refused(r, u);
        return no != null ? no : sqh(bind(r.db, u, "1", r.p("yhdm"), r.p("yhzh")));
    }

    private static Reply unionpayBind(Req r) {
        JsonObject u = r.login();
        if (card(r.db, u) != null) {
            return Reply.fail("已绑定银行卡");
        }
        if (r.p("yhzh").trim().isEmpty()) {
            return Reply.fail("请输入银行卡号");
        }
        if (!r.db.checkCode(u.get("mobilePhone").getAsString(), r.p("yzm").trim())) {
            return Reply.fail("验证码错误");
        }
        String sqh = bind(r.db, u, "2", r.p("yhdm"), r.p("yhzh").trim());
        card(r.db, u).addProperty("province", r.p("province"));
        card(r.db, u).addProperty("city", r.p("city"));
        return sqh(sqh);
    }

    /** The Minsheng account request: pending until a test marks it done; isKh answers true from then on. */
    private static Reply openAccount(Req r) {
        JsonObject u = r.login();
        JsonObject k = new JsonObject();
        k.addProperty("sqh", "KH" + r.db.nextId());
        k.addProperty("username", u.get("username").getAsString());
        for (String f : new String[]{"bisCode", "reprName", "reprIdCode", "actorName", "actorIdCode", "taxNo"}) {
            k.addProperty(f, r.p(f));
        }
        k.addProperty("FID_CLJG", PENDING);
        k.addProperty("FID_JGSM", "处理中");
        r.db.list("khsq").add(k);
        return Reply.ok(gateway("openAccount", k.get("sqh").getAsString()));
    }

    private static boolean opened(Req r) {
        for (JsonObject k : r.mine("khsq")) {
            if (k.get("FID_CLJG").getAsString().equals(DONE)) {
                return true;
            }
        }
        return false;
    }

    /** Binding through the Minsheng pages: the card is pre-bound at once, the bank page does the rest. */
    private static Reply msyhBind(Req r) {
        JsonObject u = r.login();
        if (!opened(r)) {
            return Reply.fail("请先开户");
        }
        if (card(r.db, u) != null) {
            return Reply.fail("已绑定银行卡");
        }
        return Reply.ok(gateway("bindCard", bind(r.db, u, "2", "MSYH", "")));
    }

    /** Removes the user's card and records the pending unbind request; returns its number. */
    private static String unbind(Db db, JsonObject u) {
        db.list("cards").remove(card(db, u));
        return request(db, u, JB, "0.00");
    }

    private static Reply unbindSubmit(Req r) {
        JsonObject u = r.login();
        JsonObject card = card(r.db, u);
        if (card == null || !card.get("yhzhEncode").getAsString().equals(r.p("bankCardNo"))) {
            return Reply.fail("银行卡信息有误");
        }
        Reply no = refused(r, u);
        return no != null ? no : sqh(unbind(r.db, u));
    }

    /** The state of one of the user's requests: pending ("0", 处理中) until a test calls markPaid. */
    private static Reply checkResult(Req r) {
        JsonObject u = r.login();
        JsonObject t = r.db.find("transfers", "sqh", r.p("sqh"));
        if (t == null) {
            t = r.db.find("khsq", "sqh", r.p("sqh"));
        }
        if (t == null || !t.get("username").equals(u.get("username"))) {
            return Reply.fail("无此申请");
        }
        JsonObject o = new JsonObject();
        o.addProperty("FID_CLJG", t.get("FID_CLJG").getAsString());
        o.addProperty("FID_JGSM", t.get("FID_JGSM").getAsString());
        JsonArray out = new JsonArray();
        out.add(o);
        return Reply.ok(out);
    }

    /** Card and balance for the escrow recharge and withdraw pages. */
    private static Reply transIndex(Req r) {
        JsonObject u = r.login();
        JsonObject card = card(r.db, u);
        if (card == null) {
            return Reply.fail("请先绑定银行卡");
        }
        JsonObject f = funds(r.db, u);
        JsonObject bank = new JsonObject();
        for (String k : new String[]{"FID_YHDM", "FID_YHZH", "FID_BZ", "FID_ZJZH"}) {
            bank.addProperty(k, card.get(k).getAsString());
        }
        bank.addProperty("FID_JGDM", card.has("FID_JGDM") ? card.get("FID_JGDM").getAsString() : "");
        JsonObject zj = new JsonObject();
        zj.addProperty("FID_KQZJ", f.get("kqzj").getAsString());
        zj.addProperty("FID_ZHYE", f.get("zhye").getAsString());
        JsonObject b = r.db.find("banks", "FID_YHDM", card.get("FID_YHDM").getAsString());
        JsonObject flag = new JsonObject();
        flag.addProperty("yhmmxyFlag1", b == null ? "0" : b.get("yhmmxyFlag").getAsString());
        JsonObject o = new JsonObject();
        o.add("bankInfoResult", bank);
        o.add("zjzhResultBean", zj);
        o.add("yhmmxyFlagResult", flag);
        return Reply.ok(o);
    }

    /**
     * A recharge or withdraw submit: checked against the card, the trade password, the code and (withdraw)
     * what remains of the withdrawable amount, then recorded as a pending transfer; a withdrawal holds its amount
     * in 冻结 until the confirmation. The Minsheng withdraw goes on to the bank page.
     */
    private static Reply transfer(Req r, String ywlb) {
        JsonObject u = r.login();
        if (card(r.db, u) == null) {
            return Reply.fail("请先绑定银行卡");
        }
        double je = r.pNum("zzje");
        if (je <= 0) {
            return Reply.fail("转账金额有误");
        }
        Reply no = refused(r, u);
        if (no != null) {
            return no;
        }
        if (ywlb.equals(TX) && je > Db.num(funds(r.db, u), "kqzj")) {
            return Reply.fail("可取资金不足");
        }
        String sqh = request(r.db, u, ywlb, Db.money(je));
        if (ywlb.equals(TX)) {
            hold(funds(r.db, u), je);
        }
        return r.path.contains("/msyh/") ? Reply.ok(gateway("outMoney", sqh)) : sqh(sqh);
    }

    /**
     * The user's rows of a record list between ksrq and jsrq (yyyy-MM-dd or yyyyMMdd), newest first, from
     * row rowindex on. A seed row may carry "daysAgo" in place of its date.
     */
    private static Reply records(Req r, String list, String rq, String sj) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : r.mine(list)) {
            JsonObject row = t.deepCopy();
            row.addProperty(rq, Db.date(t, rq, "yyyy-MM-dd"));
            if (r.inRange(row.get(rq).getAsString())) {
                rows.add(row);
            }
        }
        rows.sort((a, b) -> (b.get(rq).getAsString() + b.get(sj).getAsString()).compareTo(a.get(rq).getAsString() + a.get(sj).getAsString()));
        int count = Math.max(1, r.pInt("rowcount", 6));
        return Reply.ok(Db.page(rows, r.pInt("rowindex", 0) / count + 1, count));
    }

    /** The bank-page hand-off: the app opens actionURL?context=..&transCode=..&secuNo=.. in its WebView. */
    private static JsonObject gateway(String transCode, String sqh) {
        JsonObject o = new JsonObject();
        o.addProperty("actionURL", "https://www.exchange.example/service/wdzh/wdyhk/msyh/gateway");
        o.addProperty("context", "sjr");
        o.addProperty("transCode", transCode);
        o.addProperty("secuNo", sqh);
        return o;
    }

    private static Reply sqh(String sqh) {
        JsonObject o = new JsonObject();
        o.addProperty("FID_SQH", sqh);
        return Reply.ok(o);
    }

    /** Today's date and the time now, into a record's date and time fields. */
    private static void stamp(JsonObject row, String rq, String sj) {
        row.addProperty(rq, Db.now("yyyy-MM-dd"));
        row.addProperty(sj, Db.now("HH:mm:ss"));
    }
}
