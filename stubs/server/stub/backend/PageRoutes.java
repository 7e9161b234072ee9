// Stand-in server: the web pages the app opens in its WebViews: the agreements, a product's or project's
// pages, the equity K-line, the help pages, a project's disclosures and a product's subscriptions, each built
// from its parameters and the seed record or the orders they name.
package stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class PageRoutes {
    /** Where a product code is found: its list, code field and name field, then the figures its page shows. */
    private static final String[][] PRODUCTS = {
            {"gslcProducts", "GQDM", "GQQC", "PMLL:年化收益率", "TZQX:投资期限(天)", "QSCPXX:起投金额", "ZGB:融资金额"},
            {"hgbProducts", "GQDM", "CPMC", "SYL:年化收益率(%)", "QX:期限(天)", "QSCPXX:起投金额", "ZGB:融资金额"},
            {"gqEquities", "GQDM", "GQQC", "ZXJ:最新价", "ZSP:昨收", "ZGB:总股本"},
            {"grtProjects", "CPDM", "XMMC", "RZJEXX:融资金额", "YRZJE:已融资金额"}};

    private PageRoutes() {
    }

    static void register(StubServer s) {
        s.route("/page/website/agreement/index_app", PageRoutes::agreement);
        s.route("/page/website/productInfo/app_infoContent", PageRoutes::info);
        s.route("/page/s/productInfo/app_infoContent", PageRoutes::info);
        s.route("/page/s/echarts/kline", r -> {
            JsonObject e = r.db.find("gqEquities", "GQDM", r.p("gqdm"));
            return e == null ? page("K线", "产品不存在", null) : page(e.get("GQMC").getAsString() + " K线", e.get("GQQC").getAsString(), e,
                    "JKP:今开", "ZGJ:最高", "ZDJ:最低", "ZXJ:最新", "ZSP:昨收", "CJSL:成交量");
        });
        s.route("/page/website/info/app_list_detail", PageRoutes::help);
        s.route("/page/sjrapp/xmdetail/xmjj", r -> project(r, "项目简介", "YJHJS:项目简介", "SZHYMC:所属行业", "KHXM:发起人"));
        s.route("/page/sjrapp/xmdetail/tzld", r -> project(r, "投资亮点", "FWJGYJ:服务机构意见", "JGJC:领投机构"));
        s.route("/page/sjrapp/xmdetail/rzjh", r -> project(r, "融资计划", "RZJEXX:融资金额", "YRZJE:已融资金额", "RZBL:融资进度(%)", "SYTS:剩余天数"));
        s.route("/page/app/xmdetail/xxpl_appDetail", r -> {
            JsonObject x = r.db.find("grtXxpl", "ID", r.p("id"));
            JsonObject o = r.db.find("grtProjects", "CPDM", r.p("cpdm"));
            return x == null || o == null || !x.get("CPDM").equals(o.get("CPDM")) ? page("信息披露", "披露不存在", null)
                    : page(o.get("XMMC").getAsString(), x.get("TITLE").getAsString(), x, "PUBTIME:发布日期", "CONTENT:内容");
        });
        s.route("/jrzcjy/zxcx/getRgjl", PageRoutes::subscriptions);
    }

    /** A page: its title, a line under it, then "label：value" for each "FIELD:label" of the record. */
    private static Reply page(String title, String line, JsonObject o, String... fields) {
        StringBuilder b = new StringBuilder("<html><head><meta charset=\"UTF-8\"><title>").append(title)
                .append("</title></head><body><h3>").append(title).append("</h3><p>").append(line).append("</p>");
        for (String f : fields) {
            String[] kv = f.split(":");
            b.append("<p>").append(kv[1]).append("：").append(o.has(kv[0]) ? o.get(kv[0]).getAsString() : "").append("</p>");
        }
        return Reply.html(b.append("</body></html>").toString());
    }

    /** The agreement whose code begins the code sent; what follows names the product (RGXY + its code). */
    private static Reply agreement(Req r) {
        for (JsonObject a : r.db.rows("agreements")) {
            String code = a.get("code").getAsString();
            if (r.p("code").startsWith(code)) {
                String gqdm = r.p("code").substring(code.length());
                JsonObject p = gqdm.isEmpty() ? null : r.db.find("gslcProducts", "GQDM", gqdm);
                return page(a.get("name").getAsString(), (p == null ? "" : p.get("GQQC").getAsString() + "：") + a.get("text").getAsString(), null);
            }
        }
        return page("协议", "协议不存在", null);
    }

    /** A product's information page: the topic (menu id code) with the product's (cpdm) name and figures. */
    private static Reply info(Req r) {
        JsonObject m = r.db.find("gslcInfoMenus", "ID", r.p("code"));
        String title = m == null ? "产品信息" : m.get("Name").getAsString();
        for (String[] p : PRODUCTS) {
            JsonObject o = r.db.find(p[0], p[1], r.p("cpdm"));
            if (o != null) {
                return page(title, o.get(p[2]).getAsString(), o, Arrays.copyOfRange(p, 3, p.length));
            }
        }
        return page(title, "产品不存在", null);
    }

    private static Reply project(Req r, String title, String... fields) {
        JsonObject o = r.db.find("grtProjects", "CPDM", r.p("cpdm"));
        return o == null ? page(title, "项目不存在", null) : page(title, o.get("XMMC").getAsString(), o, fields);
    }

    /** A product's (gqdm) subscriptions, its HGB orders or GSLC 认购 orders, newest first, paged: who (masked), when, how much. */
    private static Reply subscriptions(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (String key : new String[]{"hgbOrders", "gslcOrders"}) {
            for (JsonObject o : r.db.rows(key)) {
                // an HGB order has no type: each is a subscription
                if (r.p("gqdm").equals(o.get("FID_GQDM").getAsString()) && (!o.has("FID_WTLB") || "15".equals(o.get("FID_WTLB").getAsString()))) {
                    rows.add(o);
                }
            }
        }
        rows.sort((a, b) -> (b.get("FID_WTRQ").getAsString() + b.get("FID_WTSJ").getAsString())
                .compareTo(a.get("FID_WTRQ").getAsString() + a.get("FID_WTSJ").getAsString()));
        String name = "产品不存在";
        for (String[] p : PRODUCTS) {
            JsonObject o = r.db.find(p[0], p[1], r.p("gqdm"));
            name = o == null ? name : o.get(p[2]).getAsString();
        }
        StringBuilder b = new StringBuilder(name);
        for (JsonElement e : Db.page(rows, r.pInt("pageIndex", 1), r.pInt("pageSize", 10))) {
            JsonObject o = e.getAsJsonObject();
            b.append("<br>").append(o.get("username").getAsString().charAt(0)).append("***　").append(o.get("FID_WTRQ").getAsString())
                    .append(' ').append(o.get("FID_WTSJ").getAsString()).append("　认购 ").append(o.get("FID_BJ").getAsString());
        }
        return page("投资记录", rows.isEmpty() ? b.append("<br>暂无认购记录").toString() : b.toString(), null);
    }

    /** A help menu's page (id): its name and the articles under it. */
    private static Reply help(Req r) {
        JsonObject m = r.db.find("menus", "ID", r.p("id"));
        if (m == null) {
            return page("帮助", "页面不存在", null);
        }
        StringBuilder b = new StringBuilder();
        for (JsonObject a : r.db.rows("articles")) {
            if (a.get("MENU").getAsString().equals(r.p("id"))) {
                b.append(a.get("TITLE").getAsString()).append("：").append(a.has("CONTENT") ? a.get("CONTENT").getAsString() : "");
            }
        }
        return page(m.get("NAME").getAsString(), b.toString(), null);
    }
}
