// Stand-in server: HGB products (回购宝): the list, detail and investment, and 我的回购宝 (holdings, records,
// earnings, financing offers, payables).
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class HgbRoutes {
    /** The list's sort names → the product fields they sort by. */
    private static final Map<String, String> SORT = Map.of("pmll", "SYL", "tzqx", "QX", "qscpxx", "QSCPXX");
    private static final List<String> TERMS = List.of("7", "14", "28", "91", "182");

    private HgbRoutes() {
    }

    static void register(StubServer s) {
        s.route("/app/jrzcjy/cpzx/loadData", HgbRoutes::list);
        s.route("/service/website/hgb/appDetail", HgbRoutes::detail);
        s.route("/service/wdzh/wdzc/appMyHgbData", HgbRoutes::holdings);
        s.route("/service/hgb/appQybjPrivilege", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("privilege", company(r.db, r.login()) != null);
            return Reply.ok(o);
        });
        s.route("/service/hgb/wdbj", r -> Reply.ok(r.mine("hgbOffers")));
        s.route("/service/hgb/appWybj", HgbRoutes::offerForm);
        s.route("/service/hgb/appSumbitBj", HgbRoutes::submitOffer);
        s.route("/service/hgb/cancelOrder", HgbRoutes::cancelOffer);
        s.route("/service/hgb/appWdyf", r -> Reply.ok(Db.page(payables(r), r.pInt("pageIndex", 1), r.pInt("pageSize", 6))));
        s.route("/service/hgb/appDfhz", HgbRoutes::payTotals);
    }

    /** Whether a path GslcRoutes shares with HGB is asked about HGB: its gqlb is the hgb one, or its gqdm an HGB product. */
    static boolean isHgb(Req r) {
        return r.p("gqlb").equals(r.db.data.getAsJsonObject("gqlb").get("hgb").getAsString())
                || r.db.find("hgbProducts", "GQDM", r.p("gqdm")) != null;
    }

    /** The products of the gqlb, sorted by the field the sort name stands for, paged. */
    private static Reply list(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : r.db.rows("hgbProducts")) {
            if (r.match(p, "gqlb", "GQLB")) {
                rows.add(p);
            }
        }
        if (SORT.containsKey(r.p("sortName"))) {
            Db.sortNum(rows, SORT.get(r.p("sortName")), r.p("sortVal").equals("desc"));
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : Db.page(rows, r.pInt("pageIndex", 1), r.pInt("pageSize", 5))) {
            JsonObject p = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            String[][] keys = {{"gqdm", "GQDM"}, {"gqlb", "GQLB"}, {"cpmc", "CPMC"}, {"gzll", "SYL"}, {"CPTX", "CPTX"},
                    {"tzje", "QSCPXX"}, {"syktje", "SYTZJE"}, {"zgb", "ZGB"}, {"KHQC", "KHQC"}, {"jxfs", "FXMS"},
                    {"tzqx", "QX"}, {"dqrq", "FID_DQRQ"}, {"flag", "mjsjflag"}, {"jyzt", "JYZT"}, {"cz", "cz"}};
            for (String[] k : keys) {
                o.add(k[0], p.get(k[1]));
            }
            o.addProperty("tzjd", progress(p));
            o.addProperty("deltaTime", deltaTime(p));
            out.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("dataList", out);
        return Reply.ok(o);
    }

    /** The product with its progress and the user's balance and card state. */
    private static Reply detail(Req r) {
        JsonObject p = r.db.find("hgbProducts", "GQDM", r.p("gqdm"));
        if (p == null) {
            return Reply.fail("产品不存在");
        }
        JsonObject u = r.login();
        JsonObject o = p.deepCopy();
        o.addProperty("TZJD", progress(p));
        o.addProperty("deltaTime", deltaTime(p));
        o.addProperty("KYZJ", MoneyRoutes.funds(r.db, u).get("kyzj").getAsString());
        o.addProperty("isBingingCard", String.valueOf(MoneyRoutes.bound(r.db, u)));
        return Reply.ok(o);
    }

    /** The fee of an HGB subscription: the amount (wtsl) times the product's fee rate. */
    static Reply sxf(Req r) {
        JsonObject p = r.db.find("hgbProducts", "GQDM", r.p("gqdm"));
        if (p == null) {
            return Reply.fail("产品不存在");
        }
        r.login();
        JsonObject o = new JsonObject();
        o.addProperty("FID_QSFY", money(dec(r.p("wtsl")).multiply(dec(p.get("SXFL").getAsString()))));
        return Reply.ok(o);
    }

    /** Subscribes jyje to an HGB product: trade password, code, balance and remaining amount checked. */
    static Reply doTrade(Req r) {
        JsonObject p = r.db.find("hgbProducts", "GQDM", r.p("gqdm"));
        if (p == null) {
            return Reply.fail("产品不存在");
        }
        JsonObject u = r.login();
        if (!r.tradePasswordRight(u)) {
            return Reply.fail("交易密码错误");
        }
        if (!r.db.checkCode(u.get("mobilePhone").getAsString(), r.p("phoneCaptcha"))) {
            return Reply.fail("验证码错误");
        }
        BigDecimal je = dec(r.p("jyje"));
        JsonObject f = MoneyRoutes.funds(r.db, u);
        if (je.signum() <= 0) {
            return Reply.fail("请输入认购金额");
        }
        if (je.compareTo(dec(f.get("kyzj").getAsString())) > 0) {
            return Reply.fail("账户可用金额不足，请充值");
        }
        if (je.compareTo(dec(p.get("SYTZJE").getAsString())) > 0) {
            return Reply.fail("投资金额超出产品可投资金额");
        }
        MoneyRoutes.spend(f, je.doubleValue());
        p.addProperty("SYTZJE", dec(p.get("SYTZJE").getAsString()).subtract(je).stripTrailingZeros().toPlainString());
        JsonObject o = new JsonObject();
        o.addProperty("username", u.get("username").getAsString());
        o.addProperty("GQLB", p.get("GQLB").getAsString());
        o.addProperty("FID_GQDM", p.get("GQDM").getAsString());
        o.addProperty("FID_CPMC", p.get("CPMC").getAsString());
        o.addProperty("FID_WTRQ", Db.now("yyyyMMdd"));
        o.addProperty("FID_WTSJ", Db.now("HH:mm:ss"));
        o.addProperty("FID_BJ", money(je));
        r.db.list("hgbOrders").add(o);
        return Reply.ok("投资申请成功", "");
    }

    /** My HGB holdings: the user's orders summed by product, paged. */
    private static Reply holdings(Req r) {
        Map<String, BigDecimal> sums = new LinkedHashMap<>();
        for (JsonObject o : r.mine("hgbOrders")) {
            sums.merge(o.get("FID_GQDM").getAsString(), dec(o.get("FID_BJ").getAsString()), BigDecimal::add);
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<String, BigDecimal> e : sums.entrySet()) {
            JsonObject p = r.db.find("hgbProducts", "GQDM", e.getKey());
            JsonObject o = new JsonObject();
            o.addProperty("FID_GQDM", e.getKey());
            o.addProperty("FID_GQLB", p.get("GQLB").getAsString());
            o.addProperty("FID_CPMC", p.get("CPMC").getAsString());
            o.addProperty("FID_DQRQ", p.get("FID_DQRQ").getAsString());
            o.addProperty("FID_JXFS", p.get("FXMS").getAsString());
            o.addProperty("FID_TZJE", money(e.getValue()));
            o.addProperty("FID_GZLL", dec(p.get("SYL").getAsString()).movePointLeft(2).stripTrailingZeros().toPlainString());
            rows.add(o);
        }
        return Reply.ok(Db.page(rows, r.pInt("pageIndex", 1), r.pInt("pageSize", 6)));
    }

    /** The user's HGB orders of the gqlb placed from ksrq to jsrq, newest first, paged; an empty page is "[]" (无记录). */
    static Reply records(Req r) {
        List<JsonObject> rows = inRange(r, "hgbOrders", "FID_WTRQ");
        rows.sort((a, b) -> (b.get("FID_WTRQ").getAsString() + b.get("FID_WTSJ").getAsString())
                .compareTo(a.get("FID_WTRQ").getAsString() + a.get("FID_WTSJ").getAsString()));
        JsonArray page = Db.page(rows, r.pInt("pageIndex", 1), r.pInt("pageSize", 6));
        if (page.isEmpty()) {
            return Reply.ok(page);
        }
        JsonObject o = new JsonObject();
        o.add("dataList", page);
        return Reply.ok(o);
    }

    /** The user's HGB earnings of the gqlb credited from ksrq to jsrq, newest first. */
    static Reply proceeds(Req r) {
        List<JsonObject> rows = inRange(r, "hgbProceeds", "FID_RZRQ");
        rows.sort((a, b) -> b.get("FID_RZRQ").getAsString().compareTo(a.get("FID_RZRQ").getAsString()));
        return Reply.ok(rows);
    }

    /** The offer form: the user's company and what is left of its financing line. */
    private static Reply offerForm(Req r) {
        JsonObject c = company(r.db, r.login());
        if (c == null) {
            return Reply.fail("没有权限无法报价");
        }
        JsonObject o = c.deepCopy();
        o.addProperty("SYED", money(remainingLine(r, c)));
        return Reply.ok(o);
    }

    /** A new offer of the user's company: amount within the line, rate under 100, one of the terms. */
    private static Reply submitOffer(Req r) {
        JsonObject c = company(r.db, r.login());
        if (c == null) {
            return Reply.fail("没有权限无法报价");
        }
        BigDecimal rzje = dec(r.p("rzje"));
        BigDecimal syl = dec(r.p("syl"));
        if (rzje.signum() <= 0) {
            return Reply.fail("融资金额不能为空");
        }
        if (rzje.compareTo(remainingLine(r, c)) > 0) {
            return Reply.fail("融资金额不能大于剩余融资金额");
        }
        if (syl.signum() <= 0) {
            return Reply.fail("价格年化收益率金额不能为空");
        }
        if (syl.compareTo(BigDecimal.valueOf(100)) >= 0) {
            return Reply.fail("价格年化收益率不能大于100");
        }
        if (!TERMS.contains(r.p("qx"))) {
            return Reply.fail("请选择融资期限");
        }
        LocalDate today = LocalDate.now();
        JsonObject o = new JsonObject();
        o.addProperty("username", c.get("username").getAsString());
        o.addProperty("CPDM", "B" + r.db.nextId());
        o.addProperty("GQQC", c.get("KHXM").getAsString() + "回购" + r.p("qx") + "天");
        for (String k : new String[]{"KHQC", "KHXM", "KHH", "SFDB", "DBJGQC"}) {
            o.add(k, c.get(k));
        }
        o.addProperty("QSCPXX", "1000");
        o.addProperty("KSRQ", today.toString());
        o.addProperty("JZRQ", today.plusDays(Long.parseLong(r.p("qx"))).toString());
        o.addProperty("FXQX", r.p("qx"));
        o.addProperty("PMLL", syl.movePointLeft(2).toPlainString());
        o.addProperty("SYJE", rzje.toPlainString());
        o.addProperty("ZGB", rzje.toPlainString());
        o.addProperty("STATUS", "0");
        o.addProperty("ZT", "报价中");
        r.db.list("hgbOffers").add(o);
        return Reply.ok("报价成功", "");
    }

    /** Withdraws one of the user's offers that is still open (STATUS 0); it leaves the list. */
    private static Reply cancelOffer(Req r) {
        for (JsonObject o : r.mine("hgbOffers")) {
            if (o.get("CPDM").getAsString().equals(r.p("cpdm"))) {
                if (!o.get("STATUS").getAsString().equals("0")) {
                    return Reply.fail("该报价已成立，不能撤销");
                }
                r.db.list("hgbOffers").remove(o);
                return Reply.ok("撤销成功", "");
            }
        }
        return Reply.fail("报价不存在");
    }

    /** What the user's company owes on each offer that raised money: raised × (1 + rate × days / 365). */
    private static List<JsonObject> payables(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : r.mine("hgbOffers")) {
            BigDecimal raised = dec(o.get("ZGB").getAsString()).subtract(dec(o.get("SYJE").getAsString()));
            if (raised.signum() <= 0) {
                continue;
            }
            BigDecimal rate = dec(o.get("PMLL").getAsString());
            BigDecimal days = dec(o.get("FXQX").getAsString());
            JsonObject p = new JsonObject();
            p.addProperty("CPBM", o.get("GQQC").getAsString());
            p.addProperty("CLRQ", o.get("KSRQ").getAsString());
            p.addProperty("DQRQ", o.get("JZRQ").getAsString());
            p.addProperty("SJMJSL", raised.toPlainString());
            p.addProperty("PMLL", rate.movePointRight(2).stripTrailingZeros().toPlainString());
            p.addProperty("DFJE", money(raised.add(raised.multiply(rate).multiply(days).divide(BigDecimal.valueOf(365), 2, RoundingMode.HALF_UP))));
            p.addProperty("STATUS", o.get("STATUS").getAsString());
            rows.add(p);
        }
        return rows;
    }

    /** Total payable, and payable now (the offers that have matured, STATUS 2). */
    private static Reply payTotals(Req r) {
        BigDecimal all = BigDecimal.ZERO;
        BigDecimal due = BigDecimal.ZERO;
        for (JsonObject p : payables(r)) {
            all = all.add(dec(p.get("DFJE").getAsString()));
            if (p.get("STATUS").getAsString().equals("2")) {
                due = due.add(dec(p.get("DFJE").getAsString()));
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("DFJE", money(all));
        o.addProperty("DRDF", money(due));
        return Reply.ok(o);
    }

    private static JsonObject company(Db db, JsonObject u) {
        return db.find("hgbCompanies", "username", u.get("username").getAsString());
    }

    /** The user's company's financing line less what its offers ask for. */
    private static BigDecimal remainingLine(Req r, JsonObject c) {
        BigDecimal left = dec(c.get("EDU").getAsString());
        for (JsonObject o : r.mine("hgbOffers")) {
            left = left.subtract(dec(o.get("ZGB").getAsString()));
        }
        return left;
    }

    /** The user's rows of the request's gqlb whose date field lies from ksrq to jsrq (dates compared as digits). */
    private static List<JsonObject> inRange(Req r, String list, String field) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : r.mine(list)) {
            if (r.match(o, "gqlb", "GQLB") && r.inRange(o.get(field).getAsString())) {
                rows.add(o);
            }
        }
        return rows;
    }

    /** Subscribed share of the total, in percent. */
    private static String progress(JsonObject p) {
        BigDecimal zgb = dec(p.get("ZGB").getAsString());
        BigDecimal sold = zgb.subtract(dec(p.get("SYTZJE").getAsString()));
        return zgb.signum() == 0 ? "100" : sold.movePointRight(2).divide(zgb, 2, RoundingMode.DOWN).toPlainString();
    }

    /** Milliseconds left until the end of the subscription day MJJSRQ, at least 0. */
    private static String deltaTime(JsonObject p) {
        long end = LocalDate.parse(p.get("MJJSRQ").getAsString()).plusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        return String.valueOf(Math.max(0, end - System.currentTimeMillis()));
    }

    private static BigDecimal dec(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
