// Stand-in server: GSLC products (股市理财): list, detail, invest, transfer listings, comments, and the user's
// holdings, transfers, records, earnings and today's applications (我的可转债).
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class GslcRoutes {
    private GslcRoutes() {
    }

    static void register(StubServer s) {
        s.route("/service/jrzcjy/website/app_tzzq_list", GslcRoutes::list);
        s.route("/service/jrzcjy/website/app_tzzq_detail", GslcRoutes::detail);
        s.route("/service/website/productInfo/app_info_menu", r -> {
            JsonObject o = new JsonObject();
            JsonArray zxfl = menus(r);
            // an equity's category has its K-line row beside the info rows
            if (r.db.find("gqEquities", "GQLB", r.p("gqlb")) != null) {
                JsonObject k = new JsonObject();
                k.addProperty("ID", "kline");
                k.addProperty("Name", "K线图");
                k.addProperty("GQLB", r.p("gqlb"));
                zxfl.add(k);
            }
            o.add("zxfl", zxfl);
            return Reply.ok(o);
        });
        s.route("/service/website/productInfo/app_menu", r -> Reply.ok(menus(r)));
        s.route("/service/jrzcjy/commitValidate/app_validateInverment", GslcRoutes::validate);
        // paths the HGB screens share: HgbRoutes answers for HGB products
        s.route("/app/jrzcjy/cpzx/getSxf", r -> HgbRoutes.isHgb(r) ? HgbRoutes.sxf(r) : fee(r));
        s.route("/service/jrzcjy/cpzx/sendVcode", SafeRoutes::sendVcode);
        s.route("/service/jrzcjy/cpzx/doTrade_app", r -> HgbRoutes.isHgb(r) ? HgbRoutes.doTrade(r) : invest(r));
        s.route("/service/jrzcjy/cpzx/cxKyzj", r -> {
            JsonObject o = new JsonObject();
            o.add("FID_KYZJ", MoneyRoutes.funds(r.db, r.login()).get("kyzj"));
            JsonArray a = new JsonArray();
            a.add(o);
            return Reply.ok(a);
        });
        s.route("/app/jrzcjy/cpzr/wytz/loadData", GslcRoutes::listings);
        s.route("/service/jrzcjy/cpzr/CpzrInvestment_app", GslcRoutes::buyListing);
        s.route("/service/website/plzq/plzqList", GslcRoutes::comments);
        s.route("/service/website/plzq/fqpl", GslcRoutes::postComment);
        s.route("/service/website/plzq/hfpl", GslcRoutes::reply);
        s.route("/app/wdzh/wdzc/myJrzcPaging", r -> Reply.ok(Db.page(r.mine("gslcHoldings"), r.pInt("pageIndex", 1), r.pInt("pageSize", 5))));
        s.route("/app/jrzcjy/cpzr/selling", GslcRoutes::selling);
        s.route("/app/jrzcjy/cpzr/wyzrdoTrade", GslcRoutes::transfer);
        s.route("/app/jrzcjy/wdtz/loadData", r -> HgbRoutes.isHgb(r) ? HgbRoutes.records(r) : records(r));
        s.route("/app/jrzcjy/wdsy/loadData", r -> HgbRoutes.isHgb(r) ? HgbRoutes.proceeds(r) : proceeds(r));
        s.route("/service/wdzh/drsq/data", GslcRoutes::todayApplies);
        s.route("/app/jrzcjy/entrust/entrustWithdraw", GslcRoutes::withdraw);
    }

    /** The list with the bounds the filter sends (rate as a fraction, days, yuan), sorted and paged. */
    private static Reply list(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : r.db.rows("gslcProducts")) {
            if (in(r, p, "PMLL", "gzlld", "gzllu") && in(r, p, "TZQX", "qxd", "qxu") && in(r, p, "QSCPXX", "qtjed", "qtjeu")) {
                rows.add(p);
            }
        }
        String[] fields = {"PMLL", "TZQX", "QSCPXX"};
        int sortType = r.pInt("sortType", 0);
        if (sortType >= 1 && sortType <= 6) {
            Db.sortNum(rows, fields[(sortType - 1) / 2], sortType % 2 == 0);
        }
        return Reply.ok(Db.page(rows, r.pInt("pageNo", 1), r.pInt("pageSize", 5)));
    }

    private static boolean in(Req r, JsonObject p, String field, String low, String high) {
        double v = Db.num(p, field);
        return (r.p(low).isEmpty() || v >= Double.parseDouble(r.p(low))) && (r.p(high).isEmpty() || v <= Double.parseDouble(r.p(high)));
    }

    /** The product with what is left to invest and, for a logged-in user, the available balance. */
    private static Reply detail(Req r) {
        JsonObject p = r.db.find("gslcProducts", "GQDM", r.p("gqdm"));
        if (p == null) {
            return Reply.fail("产品不存在");
        }
        JsonObject o = p.deepCopy();
        o.addProperty("SYMJSL", Db.num(p, "ZGB") - Db.num(p, "YWTSL"));
        o.addProperty("kyje", r.user() == null ? "0.00" : MoneyRoutes.funds(r.db, r.user()).get("kyzj").getAsString());
        return Reply.ok(o);
    }

    private static JsonArray menus(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject m : r.db.rows("gslcInfoMenus")) {
            if (m.get("GQLB").getAsString().equals(r.p("gqlb"))) {
                out.add(m);
            }
        }
        return out;
    }

    /** The check before the payment screen: a real name and a bank card are needed. */
    private static Reply validate(Req r) {
        JsonObject u = r.login();
        if (u.get("khxm").getAsString().isEmpty()) {
            return Reply.fail("请先完善资料");
        }
        if (MoneyRoutes.card(r.db, u) == null) {
            return Reply.fail("请先绑定银行卡");
        }
        return Reply.ok("");
    }

    /** The fee, one per mille of the amount (wtsl, times the price wtjg when one is sent). */
    private static Reply fee(Req r) {
        r.login();
        double amount = Double.parseDouble(r.p("wtsl")) * (r.p("wtjg").isEmpty() ? 1 : Double.parseDouble(r.p("wtjg")));
        JsonObject o = new JsonObject();
        o.addProperty("FID_QSFY", Db.money(amount * 0.001));
        return Reply.ok(o);
    }

    /** Subscribes jyje of product gqdm: the balance drops, the product's subscribed amount rises, and the
     *  application shows in the records and the holding in my assets. The exchange host's form has no code. */
    private static Reply invest(Req r) {
        JsonObject u = r.login();
        JsonObject p = r.db.find("gslcProducts", "GQDM", r.p("gqdm"));
        if (p == null) {
            return Reply.fail("产品不存在");
        }
        if (!r.tradePasswordRight(u)) {
            return Reply.fail("交易密码错误");
        }
        if (r.params.containsKey("phoneCaptcha") && !r.db.checkCode(u.get("mobilePhone").getAsString(), r.p("phoneCaptcha"))) {
            return Reply.fail("验证码错误");
        }
        double amount = Double.parseDouble(r.p("jyje"));
        JsonObject funds = MoneyRoutes.funds(r.db, u);
        if (amount > Db.num(funds, "kyzj")) {
            return Reply.fail("可用余额不足");
        }
        if (Db.num(p, "CPZT") != 1 || amount > Db.num(p, "ZGB") - Db.num(p, "YWTSL")) {
            return Reply.fail("超过剩余可投金额");
        }
        MoneyRoutes.spend(funds, amount);
        p.addProperty("YWTSL", Db.num(p, "YWTSL") + amount);
        order(r, u, p.get("GQDM").getAsString(), p.get("GQQC").getAsString(), "15", "认购", amount, amount, amount);
        JsonObject h = holding(r, p.get("GQDM").getAsString());
        if (h == null) {
            String dqrq = dashed(p.get("DQRQ").getAsString());
            String[] kv = {"username", u.get("username").getAsString(), "FID_GQDM", p.get("GQDM").getAsString(),
                    "FID_GQLB", p.get("GQLB").getAsString(), "FID_CPMC", p.get("GQQC").getAsString(), "FID_JXFS", p.get("FXMS").getAsString(),
                    "FID_GZLL", p.get("PMLL").getAsString(), "FID_SSRQ", Db.now("yyyy-MM-dd"), "FID_DQRQ", dqrq, "backtime", dqrq,
                    "FID_KMCSL", "0", "sell", "", "zxzrbj", p.get("QTJE").getAsString(), "jaje", p.get("JYJS").getAsString(),
                    "fxj", "100", "zxlx", "0", "ysbj", "0.00", "yslx", "0.00", "wslx", "0.00"};
            h = new JsonObject();
            for (int i = 0; i < kv.length; i += 2) {
                h.addProperty(kv[i], kv[i + 1]);
            }
            h.addProperty("flag", true);
            r.db.list("gslcHoldings").add(h);
        }
        h.addProperty("FID_TZJE", Db.money(Db.num(h, "FID_TZJE") + amount));
        h.addProperty("FID_GQSL", Db.money(Db.num(h, "FID_GQSL") + amount));
        h.addProperty("wsbj", Db.money(Db.num(h, "wsbj") + amount));
        return Reply.ok("投资申请成功", "");
    }

    /** Open transfer listings, khh set to the viewer's, filtered by the raw filter strings, sorted, paged. */
    private static Reply listings(Req r) {
        JsonObject u = r.user();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : r.db.rows("gslcTransfers")) {
            if (!t.has("sold") && r.match(t, "gqlb", "FID_GQLB")
                    && range(r.p("gzll"), Db.num(t, "FID_SYL") / 100) && range(r.p("qx"), Db.num(t, "FID_SYTS"))) {
                JsonObject o = t.deepCopy();
                o.addProperty("khh", u == null ? "" : u.get("khh").getAsString());
                rows.add(o);
            }
        }
        String sort = r.p("sortName").isEmpty() ? "FID_WTH" : r.p("sortName");
        Db.sortNum(rows, sort, !"ASC".equals(r.p("sortVal")));
        JsonObject o = new JsonObject();
        o.add("dataList", Db.page(rows, r.pInt("pageNo", 1), r.pInt("pageSize", 6)));
        return Reply.ok(o);
    }

    /** A filter value "a-b" (or "1-b", the filter's way of saying above b); "" lets everything pass. */
    private static boolean range(String f, double v) {
        if (f.isEmpty()) {
            return true;
        }
        String[] ab = f.split("-");
        if (ab.length == 1 || ab[0].equals("1")) {
            return v >= Double.parseDouble(ab[ab.length - 1]);
        }
        return v >= Double.parseDouble(ab[0]) && v <= Double.parseDouble(ab[1]);
    }

    /** Buys the listing ydh for wtje: the balance drops, the listing closes and the purchase is an application. */
    private static Reply buyListing(Req r) {
        JsonObject u = r.login();
        JsonObject t = r.db.find("gslcTransfers", "FID_WTH", r.p("ydh"));
        if (t == null || t.has("sold")) {
            return Reply.fail("该转让已结束");
        }
        if (t.get("FID_KHH").getAsString().equals(u.get("khh").getAsString())) {
            return Reply.fail("不能购买自己挂牌的产品");
        }
        if (!r.tradePasswordRight(u)) {
            return Reply.fail("交易密码错误");
        }
        double amount = Double.parseDouble(r.p("wtje"));
        JsonObject funds = MoneyRoutes.funds(r.db, u);
        if (amount > Db.num(funds, "kyzj")) {
            return Reply.fail("可用余额不足");
        }
        MoneyRoutes.spend(funds, amount);
        t.addProperty("sold", true);
        JsonObject o = order(r, u, t.get("FID_GQDM").getAsString(), t.get("FID_CPMC").getAsString(), "1", "买入", Db.num(t, "FID_CBJ"), Double.parseDouble(r.p("wtsl")), amount);
        o.addProperty("listing", t.get("FID_WTH").getAsString());
        return Reply.ok("购买申请已提交", "");
    }

    /** Comments on a company (qydm), newest first; "" past the last page. */
    private static Reply comments(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : r.db.rows("gslcComments")) {
            if (c.get("CPDM").getAsString().equals(r.p("qydm"))) {
                rows.add(c);
            }
        }
        JsonArray page = Db.page(rows, r.pInt("pageNo", 1), r.pInt("pageSize", 10));
        return page.size() == 0 ? Reply.ok("") : Reply.ok(page);
    }

    /** The comment text arrives URL-encoded twice; the author is the session's user, if the cookie names one. */
    private static JsonObject comment(Req r) {
        JsonObject u = r.user();
        JsonObject c = new JsonObject();
        c.addProperty("ID", String.valueOf(r.db.nextId()));
        c.addProperty("CPDM", r.p("qydm"));
        c.addProperty("USERID", u == null ? "" : u.get("USERID").getAsString());
        c.addProperty("USERNAME", u == null ? "游客" : u.get("username").getAsString());
        c.addProperty("PLSJ", Db.now("yyyy-MM-dd HH:mm:ss"));
        c.addProperty("PLNR", URLDecoder.decode(r.p("plnr"), StandardCharsets.UTF_8));
        c.add("hflist", new JsonArray());
        return c;
    }

    private static Reply postComment(Req r) {
        if (r.p("plnr").isEmpty()) {
            return Reply.fail("评论内容不能为空");
        }
        JsonArray all = r.db.list("gslcComments");
        JsonArray out = new JsonArray();
        out.add(comment(r));
        out.addAll(all);
        r.db.data.add("gslcComments", out);
        return Reply.ok("评论成功", "");
    }

    private static Reply reply(Req r) {
        JsonObject to = r.db.find("gslcComments", "ID", r.p("glplid"));
        if (to == null) {
            return Reply.fail("评论不存在");
        }
        to.getAsJsonArray("hflist").add(comment(r));
        return Reply.ok("回复成功", "");
    }

    private static JsonObject holding(Req r, String gqdm) {
        for (JsonObject h : r.mine("gslcHoldings")) {
            if (h.get("FID_GQDM").getAsString().equals(gqdm)) {
                return h;
            }
        }
        return null;
    }

    /** A holding as the transfer form reads it; the default price and its band (±5 %) as the form computes them. */
    private static Reply selling(Req r) {
        JsonObject h = holding(r, r.p("gqdm"));
        if (h == null) {
            return Reply.fail("未持有该产品");
        }
        JsonObject o = new JsonObject();
        for (String k : new String[]{"ysbj", "yslx", "wsbj", "wslx", "zxzrbj", "jaje", "fxj", "zxlx", "backtime"}) {
            o.add(k, h.get(k));
        }
        double kmcsl = Db.num(h, "FID_KMCSL");
        double price = kmcsl / Db.num(h, "fxj") * (Db.num(h, "fxj") + Db.num(h, "zxlx"));
        o.addProperty("gqdm", h.get("FID_GQDM").getAsString());
        o.addProperty("gqlb", h.get("FID_GQLB").getAsString());
        o.addProperty("xmmc", h.get("FID_CPMC").getAsString());
        o.addProperty("gzll", h.get("FID_GZLL").getAsString());
        o.addProperty("dqrq", h.get("FID_DQRQ").getAsString());
        o.addProperty("syfs", h.get("FID_JXFS").getAsString());
        o.addProperty("kmcsl", h.get("FID_KMCSL").getAsString());
        o.addProperty("jzj", Db.money(price));
        o.addProperty("jzj1", Db.money(price));
        o.addProperty("jgsx", Db.money(price * 1.05));
        o.addProperty("jgxx", Db.money(price * 0.95));
        o.addProperty("flag", "true");
        o.addProperty("jyr", "0");
        return Reply.ok(o);
    }

    /** A transfer application: principal wtsl of holding gqdm for the price wtje; that principal is held back. */
    private static Reply transfer(Req r) {
        JsonObject u = r.login();
        JsonObject h = holding(r, r.p("gqdm"));
        if (h == null) {
            return Reply.fail("未持有该产品");
        }
        if (!r.tradePasswordRight(u)) {
            return Reply.fail("交易密码错误");
        }
        double bj = Double.parseDouble(r.p("wtsl"));
        if (bj > Db.num(h, "FID_KMCSL")) {
            return Reply.fail("转让本金超过可转让本金");
        }
        h.addProperty("FID_KMCSL", plain(Db.num(h, "FID_KMCSL") - bj));
        order(r, u, h.get("FID_GQDM").getAsString(), h.get("FID_CPMC").getAsString(), "2", "转让", bj, bj, Double.parseDouble(r.p("wtje")));
        return Reply.ok("转让申请成功", "");
    }

    /** A new application of today, 已申报. */
    private static JsonObject order(Req r, JsonObject u, String gqdm, String name, String wtlb, String lbmc, double bj, double wtsl, double wtje) {
        JsonObject o = new JsonObject();
        o.addProperty("username", u.get("username").getAsString());
        o.addProperty("FID_WTH", String.valueOf(r.db.nextId()));
        o.addProperty("FID_GQDM", gqdm);
        JsonObject p = r.db.find("gslcProducts", "GQDM", gqdm);
        o.addProperty("FID_GQLB", p == null ? "" : p.get("GQLB").getAsString());
        o.addProperty("FID_CPMC", name);
        o.addProperty("FID_GQMC", name);
        o.addProperty("FID_WTRQ", Db.now("yyyyMMdd"));
        o.addProperty("FID_WTSJ", Db.now("HH:mm:ss"));
        o.addProperty("FID_BJ", Db.money(bj));
        o.addProperty("FID_WTLB", wtlb);
        o.addProperty("FID_LBMC", lbmc);
        o.addProperty("FID_SBJG", "2");
        o.addProperty("FID_JGSM", "已申报");
        o.addProperty("FID_WTSL", plain(wtsl));
        o.addProperty("FID_WTJG", String.format("%.4f", wtje / wtsl));
        o.addProperty("FID_WTJE", Db.money(wtje));
        o.addProperty("FID_CJSL", "0");
        o.addProperty("FID_WTFS", "7");
        r.db.list("gslcOrders").add(o);
        return o;
    }

    /** Records (odd type: dealt) or applications (even type) of the wtlb kinds between ksrq and jsrq, newest first. */
    private static Reply records(Req r) {
        List<String> kinds = Arrays.asList(r.p("wtlb").split(","));
        boolean dealt = r.pInt("type", 1) % 2 == 1;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : r.mine("gslcOrders")) {
            if (kinds.contains(o.get("FID_WTLB").getAsString()) && r.match(o, "gqlb", "FID_GQLB")
                    && r.inRange(o.get("FID_WTRQ").getAsString()) && (!dealt || o.get("FID_SBJG").getAsString().equals("6"))) {
                rows.add(0, o);
            }
        }
        JsonArray page = Db.page(rows, r.pInt("pageIndex", 1), r.pInt("pageSize", 6));
        if (page.size() == 0) {
            return Reply.ok("");
        }
        JsonObject o = new JsonObject();
        o.add("dataList", page);
        return Reply.ok(o);
    }

    /** Earnings received between ksrq and jsrq (of the product cpmc and the category gqlb, when named). */
    private static Reply proceeds(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject o : r.mine("gslcProceeds")) {
            if (r.inRange(o.get("FID_RZRQ").getAsString()) && r.match(o, "cpmc", "FID_CPMC") && r.match(o, "gqlb", "FID_GQLB")) {
                out.add(o);
            }
        }
        return Reply.ok(out);
    }

    /** Today's applications, of the result sbjg when one is asked for. */
    private static Reply todayApplies(Req r) {
        String today = Db.now("yyyyMMdd");
        JsonArray out = new JsonArray();
        for (JsonObject o : r.mine("gslcOrders")) {
            if (o.get("FID_WTRQ").getAsString().equals(today) && r.match(o, "sbjg", "FID_SBJG")) {
                out.add(o);
            }
        }
        return out.size() == 0 ? Reply.ok("") : Reply.ok(out);
    }

    /** Cancels an application still 已申报: a transfer gives its principal back, a purchase its money and listing. */
    private static Reply withdraw(Req r) {
        JsonObject o = null;
        for (JsonObject e : r.mine("gslcOrders")) {
            if (e.get("FID_WTH").getAsString().equals(r.p("wth"))) {
                o = e;
            }
        }
        if (o == null || !o.get("FID_SBJG").getAsString().equals("2") || o.get("FID_WTLB").getAsString().equals("15")) {
            return Reply.fail("该委托不能撤销");
        }
        o.addProperty("FID_SBJG", "8");
        o.addProperty("FID_JGSM", "已撤单");
        JsonObject u = r.login();
        if (o.get("FID_WTLB").getAsString().equals("2")) {
            JsonObject h = holding(r, o.get("FID_GQDM").getAsString());
            h.addProperty("FID_KMCSL", plain(Db.num(h, "FID_KMCSL") + Db.num(o, "FID_WTSL")));
        } else {
            JsonObject funds = MoneyRoutes.funds(r.db, u);
            MoneyRoutes.spend(funds, -Db.num(o, "FID_WTJE"));
            r.db.find("gslcTransfers", "FID_WTH", o.get("listing").getAsString()).remove("sold");
        }
        return Reply.ok("撤销成功", "");
    }

    /** A whole amount without decimals, others with two. */
    private static String plain(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : Db.money(v);
    }

    /** yyyyMMdd as yyyy-MM-dd. */
    private static String dashed(String d) {
        return d.substring(0, 4) + "-" + d.substring(4, 6) + "-" + d.substring(6);
    }
}
