// Stand-in server: GQ equity trading (股权交易): the market, detail, orders and revokes, and 我的股权 lists.
// No matching engine: orders stay as delegations (申报) until revoked; trades come from the seed.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Registers the equity-trading handlers on the StubServer, answering from the Db lists gqEquities,
 * gqOrders, gqHoldings, gqTrades and gqFreezes. equity() returns a copy with change, rate and ±10%
 * price limits derived from ZSP, so stored rows keep only raw prices. submit checks the price
 * against those limits, then either freezes price × quantity of the funds through move (buying 100
 * at 9.50 freezes 950.00) or lowers the holding's FID_KMCSL, and stores the order with FID_SBJG
 * "2". withdraw sets "8" and gives the same amount or shares back. Only "2" counts as open for the
 * detail's five price levels, offers, listings and revokes.
 */
final class GqRoutes {
    private GqRoutes() {
    }

    /** Order types (wtlb) and their names; the first three are buys. */
    private static final List<String> BUYS = Arrays.asList("1", "55", "59");
    private static final List<String> TYPES = Arrays.asList("1", "55", "59", "2", "56", "60");
    private static final String[] TYPE_NAMES = {"买入", "意向买入", "确定买入", "卖出", "意向卖出", "确定卖出"};
    /** Clearing fee rate of the old buy screen (equityTradeSxf). */
    private static final double FEE_RATE = 0.003;

    static void register(StubServer s) {
        StubServer.Route appDetail = r -> {
            JsonObject e = equity(r.db, r.p("gqdm"));
            return e == null ? Reply.fail("股权不存在") : Reply.ok(detail(r, e));
        };
        s.route("/service/gqjy/s/app_list", GqRoutes::market);
        s.route("/service/gqjy/s/app_detail", appDetail);
        s.route("/service/gqjy/trade/app_common", GqRoutes::business);
        s.route("/service/gqjy/trade/queryKmmsl", r -> maxQuantity(r, BUYS.contains(r.p("wtlb"))));
        // the old sell screen sends wtlb "1" here too; this path only ever asks for the sellable quantity
        s.route("/gqjy/trade/queryKmmsl", r -> maxQuantity(r, false));
        s.route("/service/gqjy/trade/app_queryConferEntrust", GqRoutes::offers);
        s.route("/service/gqjy/trade/app_yxmm", GqRoutes::offers);
        s.route("/service/gqjy/trade/app_tradeSubmit", r -> submit(r, true));
        s.route("/service/gqjy/appGqjy/gqmrInvestment", r -> submit(r, true));
        s.route("/gqjy/trade/equityTradeSubmit", r -> submit(r, false));
        s.route("/service/gqjy/trade/queryEntrust", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject o : r.mine("gqOrders")) {
                if (o.get("FID_GQDM").getAsString().equals(r.p("gqdm")) && open(o)) {
                    out.add(order(r.db, o));
                }
            }
            return Reply.ok(out);
        });
        s.route("/service/gqjy/trade/entrustWithdraw", GqRoutes::withdraw);
        s.route("/service/wdzh/gqzc/drwtcd/entrustWithdraw", GqRoutes::withdraw);
        s.route("/service/wdzh/wdzc/appMyGqzc", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject h : r.mine("gqHoldings")) {
                rows.add(holding(r.db, h));
            }
            return Reply.ok(Db.page(rows, r.pInt("pageNo", 1), r.pInt("pageSize", 10)));
        });
        s.route("/service/wdzh/gqzc/drwt/appLoadData", r -> delegations(r, true, r.p("sbjg")));
        s.route("/service/wdzh/gqzc/lswt/appLoadData", r -> delegations(r, false, ""));
        s.route("/service/wdzh/gqzc/cjjl/loadData", GqRoutes::trades);
        s.route("/service/wdzh/gqzc/djmx/loadData", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject f : r.mine("gqFreezes")) {
                JsonObject x = out(f);
                x.addProperty("FID_FSRQ", Db.date(f, "FID_FSRQ", "yyyyMMdd"));
                x.addProperty("FID_GQMC", equity(r.db, f.get("FID_GQDM").getAsString()).get("GQMC").getAsString());
                rows.add(x);
            }
            return Reply.ok(Db.page(rows, r.pInt("pageNo", 1), r.pInt("pageSize", 10)));
        });
        // the old StockActivity screens
        s.route("/service/gqjy/gpqy/zrData", GqRoutes::listings);
        s.route("/service/jrzcjy/zrzq/appEquityHangMarketDetail", GqRoutes::listing);
        s.route("/gqjy/trade/equityTradeSxf", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("FID_QSFY", Db.money(r.pNum("wtjg") * r.pNum("wtsl") * FEE_RATE));
            return Reply.ok(o);
        });
        s.route("/service/gqjy/appGqjy/gqmc", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject h : r.mine("gqHoldings")) {
                JsonObject x = holding(r.db, h);
                JsonObject e = equity(r.db, h.get("FID_GQDM").getAsString());
                x.addProperty("FID_ZDBJ", e.get("ZDBJ").getAsString());
                x.addProperty("FID_ZGBJ", e.get("ZGBJ").getAsString());
                x.addProperty("Total", x.get("FID_ZXSZ").getAsString());
                rows.add(x);
            }
            return Reply.ok(Db.page(rows, r.pInt("pageIndex", 1), r.pInt("pageSize", 10)));
        });
        s.route("/service/gqjy/gpqy/appDetail", appDetail);
    }

    /** An equity with its derived figures (change, rate, price limits of ±10% on the last close), or null. */
    static JsonObject equity(Db db, String gqdm) {
        JsonObject e = db.find("gqEquities", "GQDM", gqdm);
        if (e == null) {
            return null;
        }
        e = e.deepCopy();
        double zxj = Db.num(e, "ZXJ"), zsp = Db.num(e, "ZSP");
        e.addProperty("NETCHG", Db.money(zxj - zsp));
        e.addProperty("zdf", Db.money(zsp == 0 ? 0 : (zxj - zsp) / zsp * 100));
        e.addProperty("ZDBJ", Db.money(zsp * 0.9));
        e.addProperty("ZGBJ", Db.money(zsp * 1.1));
        return e;
    }

    /** The market list: type filter, name or code keyword, sorted by the column sent (sortVal 1 asc, 2 desc), paged. */
    private static Reply market(Req r) {
        String[][] cols = {{"zxj", "ZXJ"}, {"netchg", "NETCHG"}, {"jkp", "JKP"}};
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject e : r.db.rows("gqEquities")) {
            e = equity(r.db, e.get("GQDM").getAsString());
            String k = r.p("cpmc").trim();
            if (r.match(e, "gqlb", "GQLB")
                    && (e.get("GQMC").getAsString().contains(k) || e.get("GQQC").getAsString().contains(k) || e.get("GQDM").getAsString().contains(k))) {
                rows.add(e);
            }
        }
        for (String[] c : cols) {
            if (c[0].equals(r.p("sortName"))) {
                Db.sortNum(rows, c[1], r.p("sortVal").equals("2"));
            }
        }
        return Reply.ok(Db.page(rows, r.pInt("pageNo", 1), r.pInt("pageSize", 10)));
    }

    /** The detail (app_detail, the old sell screen's appDetail): FID_ fields, five levels of open orders each side, funds. */
    private static JsonObject detail(Req r, JsonObject e) {
        JsonObject d = new JsonObject();
        for (String k : e.keySet()) {
            d.add(k.equals("zdf") || k.equals("NETCHG") ? k : "FID_" + k, e.get(k));
        }
        d.addProperty("FID_JYJS", "100");
        List<JsonObject> buys = new ArrayList<>(), sells = new ArrayList<>();
        for (JsonObject o : r.db.rows("gqOrders")) {
            if (open(o) && o.get("FID_GQDM").getAsString().equals(e.get("GQDM").getAsString())) {
                String t = o.get("FID_WTLB").getAsString();
                if (t.equals("1")) {
                    buys.add(o);
                } else if (t.equals("2")) {
                    sells.add(o);
                }
            }
        }
        Db.sortNum(buys, "FID_WTJG", true);
        Db.sortNum(sells, "FID_WTJG", false);
        for (int i = 1; i <= 5; i++) {
            d.addProperty("FID_MRJG" + i, i <= buys.size() ? buys.get(i - 1).get("FID_WTJG").getAsString() : "0");
            d.addProperty("FID_MRSL" + i, i <= buys.size() ? buys.get(i - 1).get("FID_WTSL").getAsString() : "0");
            d.addProperty("FID_MCJG" + i, i <= sells.size() ? sells.get(i - 1).get("FID_WTJG").getAsString() : "0");
            d.addProperty("FID_MCSL" + i, i <= sells.size() ? sells.get(i - 1).get("FID_WTSL").getAsString() : "0");
        }
        JsonObject u = r.user();
        d.addProperty("FID_KYZJ", u == null ? "0.00" : MoneyRoutes.funds(r.db, u).get("kyzj").getAsString());
        return d;
    }

    /** The trade tab's figures (app_common): start price and quantity, price range and steps, available funds. */
    private static Reply business(Req r) {
        JsonObject u = r.login();
        JsonObject e = equity(r.db, r.p("gqdm"));
        if (e == null) {
            return Reply.fail("股权不存在");
        }
        JsonObject b = new JsonObject();
        for (String k : new String[]{"GQDM", "GQMC", "GQQC", "GQLB", "ZSP", "ZXJ", "ZDBJ", "ZGBJ", "ZGB", "JYZT"}) {
            b.add(k, e.get(k));
        }
        b.addProperty("JYJW", "0.01");
        b.addProperty("JYJS", "100");
        b.addProperty("WTXX", "100");
        b.addProperty("WTSX", "0"); // no fixed cap: the app asks queryKmmsl
        b.addProperty("KYJE", MoneyRoutes.funds(r.db, u).get("kyzj").getAsString());
        return Reply.ok(b);
    }

    /** How many can be bought with the available funds at the price sent, or sold of the holding. */
    private static Reply maxQuantity(Req r, boolean buy) {
        JsonObject u = r.login();
        long n = 0;
        if (buy) {
            double price = r.pNum("wtjg");
            n = price > 0 ? (long) Math.floor(Db.num(MoneyRoutes.funds(r.db, u), "kyzj") / price) : 0;
        } else {
            JsonObject h = holdingOf(r, r.p("gqdm"));
            n = h == null ? 0 : (long) Db.num(h, "FID_KMCSL");
        }
        JsonObject o = new JsonObject();
        o.addProperty("FID_WTSL", String.valueOf(n));
        return Reply.ok(o);
    }

    /** Open orders of the equity of one type (offers, intent orders), paged. */
    private static Reply offers(Req r) {
        r.login();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : r.db.rows("gqOrders")) {
            if (open(o) && o.get("FID_GQDM").getAsString().equals(r.p("gqdm")) && o.get("FID_WTLB").getAsString().equals(r.p("wtlb"))) {
                rows.add(order(r.db, o));
            }
        }
        return Reply.ok(Db.page(rows, r.pInt("pageNo", 1), r.pInt("pageSize", 10)));
    }

    /** An order: trade password (where the screen sends one), price range, funds for a buy, sellable quantity for a sell. */
    private static Reply submit(Req r, boolean password) {
        JsonObject u = r.login();
        if (password && !r.tradePasswordRight(u)) {
            return Reply.fail("交易密码错误");
        }
        JsonObject e = equity(r.db, r.p("gqdm"));
        String wtlb = r.p("wtlb");
        if (e == null || !TYPES.contains(wtlb)) {
            return Reply.fail("委托参数有误");
        }
        double price = r.pNum("wtjg");
        long qty = (long) r.pNum("wtsl");
        if (qty <= 0) {
            return Reply.fail("委托数量必须大于0");
        }
        if (price < Db.num(e, "ZDBJ") || price > Db.num(e, "ZGBJ")) {
            return Reply.fail("委托价格应该在" + e.get("ZDBJ").getAsString() + "和" + e.get("ZGBJ").getAsString() + "之间");
        }
        if (BUYS.contains(wtlb)) {
            JsonObject f = MoneyRoutes.funds(r.db, u);
            if (price * qty > Db.num(f, "kyzj")) {
                return Reply.fail("可用资金不足");
            }
            move(f, -price * qty);
        } else {
            JsonObject h = holdingOf(r, r.p("gqdm"));
            if (h == null || qty > Db.num(h, "FID_KMCSL")) {
                return Reply.fail("可卖数量不足");
            }
            h.addProperty("FID_KMCSL", String.valueOf((long) Db.num(h, "FID_KMCSL") - qty));
        }
        JsonObject o = new JsonObject();
        o.addProperty("username", u.get("username").getAsString());
        o.addProperty("FID_KHH", u.get("khh").getAsString());
        o.addProperty("FID_KHXM", u.get("khxm").getAsString());
        o.addProperty("FID_MOBILE", u.get("mobilePhone").getAsString());
        o.addProperty("FID_WTH", String.valueOf(r.db.nextId()));
        o.addProperty("FID_GQDM", r.p("gqdm"));
        o.addProperty("FID_WTLB", wtlb);
        o.addProperty("FID_WTJG", Db.money(price));
        o.addProperty("FID_WTSL", String.valueOf(qty));
        o.addProperty("FID_CJSL", "0");
        o.addProperty("FID_CDSL", "0");
        o.addProperty("FID_SBJG", "2");
        o.addProperty("FID_WTRQ", Db.now("yyyyMMdd"));
        o.addProperty("FID_WTSJ", Db.now("HH:mm:ss"));
        o.addProperty("FID_YDH", r.p("ydh"));
        r.db.list("gqOrders").add(o);
        JsonObject w = new JsonObject();
        w.addProperty("FID_WTH", o.get("FID_WTH").getAsString());
        return Reply.ok("委托成功", w);
    }

    /** Revokes one of the user's open orders and gives back its funds or shares. */
    private static Reply withdraw(Req r) {
        JsonObject u = r.login();
        JsonObject o = r.db.find("gqOrders", "FID_WTH", r.p("wth"));
        if (o == null || !o.get("username").equals(u.get("username")) || !open(o)) {
            return Reply.fail("该委托不能撤单");
        }
        o.addProperty("FID_SBJG", "8");
        o.addProperty("FID_CDSL", o.get("FID_WTSL").getAsString());
        double qty = Db.num(o, "FID_WTSL");
        if (BUYS.contains(o.get("FID_WTLB").getAsString())) {
            move(MoneyRoutes.funds(r.db, u), Db.num(o, "FID_WTJG") * qty);
        } else {
            JsonObject h = holdingOf(r, o.get("FID_GQDM").getAsString());
            h.addProperty("FID_KMCSL", String.valueOf((long) (Db.num(h, "FID_KMCSL") + qty)));
        }
        return Reply.ok("撤单成功", "");
    }

    /** The user's delegations of today or dated in [ksrq, jsrq], of one declaration result when sbjg is sent, as {dataList}. */
    private static Reply delegations(Req r, boolean today, String sbjg) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : r.mine("gqOrders")) {
            String d = Db.date(o, "FID_WTRQ", "yyyyMMdd");
            if ((today ? d.equals(Db.now("yyyyMMdd")) : r.inRange(d)) && (sbjg.isEmpty() || sbjg.equals(o.get("FID_SBJG").getAsString()))) {
                rows.add(order(r.db, o));
            }
        }
        JsonObject out = new JsonObject();
        out.add("dataList", Db.page(rows, r.pInt("pageNo", 1), r.pInt("pageSize", 10)));
        return Reply.ok(out);
    }

    /** The user's trades dated in [ksrq, jsrq], newest first. */
    private static Reply trades(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : r.mine("gqTrades")) {
            String d = Db.date(t, "FID_CJRQ", "yyyyMMdd");
            if (r.inRange(d)) {
                JsonObject x = out(t);
                JsonObject e = equity(r.db, t.get("FID_GQDM").getAsString());
                x.addProperty("FID_CJRQ", d);
                x.addProperty("FID_GQMC", e.get("GQMC").getAsString());
                x.addProperty("FID_GQLB", e.get("GQLB").getAsString());
                x.addProperty("FID_LBMC", typeName(t.get("FID_WTLB").getAsString()));
                x.addProperty("FID_CJJE", Db.money(Db.num(t, "FID_CJJG") * Db.num(t, "FID_CJSL")));
                rows.add(x);
            }
        }
        rows.sort((a, b) -> (b.get("FID_CJRQ").getAsString() + b.get("FID_CJSJ").getAsString())
                .compareTo(a.get("FID_CJRQ").getAsString() + a.get("FID_CJSJ").getAsString()));
        return Reply.ok(Db.page(rows, r.pInt("pageNo", 1), r.pInt("pageSize", 10)));
    }

    /** The old buy tab: every open sell order (挂牌) as a listing, as {dataList}. */
    private static Reply listings(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : r.db.rows("gqOrders")) {
            if (open(o) && o.get("FID_WTLB").getAsString().equals("2")) {
                JsonObject x = new JsonObject();
                for (String k : new String[]{"FID_GQDM", "FID_WTH", "FID_WTJG", "FID_WTSL"}) {
                    x.add(k, o.get(k));
                }
                JsonObject e = equity(r.db, o.get("FID_GQDM").getAsString());
                x.addProperty("FID_GQMC", e.get("GQMC").getAsString());
                x.addProperty("FID_ZXJ", e.get("ZXJ").getAsString());
                rows.add(x);
            }
        }
        JsonObject out = new JsonObject();
        out.add("dataList", Db.page(rows, r.pInt("pageNo", 1), r.pInt("pageSize", 10)));
        return Reply.ok(out);
    }

    /** One listing to buy on the old screen: the seller, price and quantity; the buy is a 确定买入 (59) against it. */
    private static Reply listing(Req r) {
        JsonObject u = r.login();
        JsonObject o = r.db.find("gqOrders", "FID_WTH", r.p("wth"));
        if (o == null || !open(o)) {
            return Reply.fail("该挂牌已失效");
        }
        JsonObject e = equity(r.db, o.get("FID_GQDM").getAsString());
        JsonObject d = new JsonObject();
        for (String k : new String[]{"GQDM", "GQLB", "GQLBMC", "GQMC", "ZDBJ", "ZGBJ", "ZXJ"}) {
            d.add("FID_" + k, e.get(k));
        }
        d.addProperty("FID_JYJS", "100");
        d.add("FID_KHH", o.get("FID_KHH"));
        d.add("FID_KHXM", o.get("FID_KHXM"));
        d.addProperty("FID_KYZJ", MoneyRoutes.funds(r.db, u).get("kyzj").getAsString());
        d.addProperty("FID_WTJG", o.get("FID_WTJG").getAsString());
        d.addProperty("WTLB", "59");
        d.addProperty("WTSL", o.get("FID_WTSL").getAsString());
        d.addProperty("ZRJG", Db.money(Db.num(o, "FID_WTJG") * Db.num(o, "FID_WTSL")));
        JsonArray out = new JsonArray();
        out.add(d);
        return Reply.ok(out);
    }

    /** A stored order as the lists show it: names, date, amount and whether it can still be revoked. */
    private static JsonObject order(Db db, JsonObject o) {
        JsonObject x = out(o);
        JsonObject e = equity(db, o.get("FID_GQDM").getAsString());
        String sbjg = o.get("FID_SBJG").getAsString();
        x.addProperty("FID_WTRQ", Db.date(o, "FID_WTRQ", "yyyyMMdd"));
        x.addProperty("FID_GQMC", e.get("GQMC").getAsString());
        x.addProperty("FID_CPMC", e.get("GQMC").getAsString());
        x.addProperty("FID_GQLB", e.get("GQLB").getAsString());
        x.addProperty("CPDM", e.get("GQDM").getAsString());
        x.addProperty("FID_LBMC", typeName(o.get("FID_WTLB").getAsString()));
        x.addProperty("FID_WTJE", Db.money(Db.num(o, "FID_WTJG") * Db.num(o, "FID_WTSL")));
        x.addProperty("FID_WTFS", "32");
        x.addProperty("FID_CDBZ", String.valueOf(sbjg.equals("2")));
        x.addProperty("FID_JGSM", sbjg.equals("2") ? "已申报" : sbjg.equals("6") ? "已成交" : "已撤单");
        x.addProperty("FID_DH", o.get("FID_MOBILE").getAsString());
        return x;
    }

    /** A holding with the equity's name, latest price, market value and floating profit on the cost price. */
    private static JsonObject holding(Db db, JsonObject h) {
        JsonObject x = out(h);
        JsonObject e = equity(db, h.get("FID_GQDM").getAsString());
        double zxj = Db.num(e, "ZXJ"), n = Db.num(h, "FID_JCCL");
        x.addProperty("FID_GQMC", e.get("GQMC").getAsString());
        x.addProperty("FID_GQLB", e.get("GQLB").getAsString());
        x.addProperty("FID_ZXJ", e.get("ZXJ").getAsString());
        x.addProperty("FID_ZXSZ", Db.money(zxj * n));
        x.addProperty("FID_TBFDYK", Db.money((zxj - Db.num(h, "FID_TBCBJ")) * n));
        return x;
    }

    private static JsonObject holdingOf(Req r, String gqdm) {
        for (JsonObject h : r.mine("gqHoldings")) {
            if (h.get("FID_GQDM").getAsString().equals(gqdm)) {
                return h;
            }
        }
        return null;
    }

    /** Moves an amount between the available (kyzj, kqzj) and frozen (djje) funds: negative freezes, positive frees. */
    private static void move(JsonObject f, double amount) {
        MoneyRoutes.hold(f, -amount);
    }

    private static boolean open(JsonObject o) {
        return o.get("FID_SBJG").getAsString().equals("2");
    }

    private static String typeName(String wtlb) {
        int i = TYPES.indexOf(wtlb);
        return i < 0 ? "" : TYPE_NAMES[i];
    }

    /** A copy for the reply, without the stand-in's own keys. */
    private static JsonObject out(JsonObject o) {
        JsonObject x = o.deepCopy();
        x.remove("username");
        x.remove("daysAgo");
        return x;
    }
}
