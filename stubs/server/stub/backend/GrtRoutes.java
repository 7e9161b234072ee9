// Stand-in server: GRT projects (股融通), the home tab's project rows and the GRT list and search, the detail,
// lead / follow / reservation / message submits and 我的股融通 (investments, cancels, lead applications, reservations).
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Registers the project (GRT) handlers on the StubServer: lists, the detail and counts read
 * grtProjects and related seed lists, while the submits append records that carry the logged-in
 * user's username to grtFocus, grtLeadApps, grtInvests, grtOrders, grtMessages or grtLeaders. The
 * project list sorts descending by whatever numeric field px names. The user's lists show the
 * newest first by reversing insertion order. Cancelling only changes a follow record's ZT from 0
 * to 3 and stamps the time; it moves no funds.
 */
final class GrtRoutes {
    private GrtRoutes() {
    }

    static void register(StubServer s) {
        s.route("/service/sjrapp/website/getXmlrData", GrtRoutes::list);
        s.route("/service/app/website/getXmlrData", GrtRoutes::list);
        s.route("/service/app/website/getHylb", r -> Reply.ok(r.db.list("grtHylb")));
        s.route("/service/app/website/getXmzt", r -> Reply.ok(r.db.list("grtXmzt")));
        s.route("/service/sjrapp/xmdetail/appDetail", GrtRoutes::detail);
        s.route("/service/sjrapp/focus/addPrj", GrtRoutes::addPrj);
        s.route("/service/app/xmdetail/wylt", GrtRoutes::wylt);
        s.route("/service/sjrapp/xmdetail/wygt", GrtRoutes::wygt);
        s.route("/service/sjrapp/xmdetail/yyrg", GrtRoutes::yyrg);
        s.route("/service/sjrapp/message/sendMsg", GrtRoutes::sendMsg);
        s.route("/service/sjrapp/wdgrt/getWdtzData", GrtRoutes::invests);
        s.route("/service/sjrapp/wdgrt/entrust", GrtRoutes::entrust);
        s.route("/service/sjrapp/wdgrt/getCdjlData", GrtRoutes::cancels);
        s.route("/service/sjrapp/wdgrt/getLtsqjl", GrtRoutes::leads);
        s.route("/service/sjrapp/wdgrt/getYyrgData", r -> Reply.ok(r.mine("grtOrders")));
        s.route("/service/sjrapp/wdgrt/sqrtr", GrtRoutes::sqrtr);
    }

    /** Projects by industry, status, institution flag and name (the search sends it encoded twice), by px, paged. */
    private static Reply list(Req r) {
        String name = URLDecoder.decode(r.p("xmmc"), StandardCharsets.UTF_8);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : r.db.rows("grtProjects")) {
            if (r.match(p, "hylb", "HYDM") && r.match(p, "xmzt", "XMZT") && r.match(p, "jgbz", "JGBZ")
                    && r.match(p, "cpdm", "CPDM") && p.get("XMMC").getAsString().contains(name)) {
                rows.add(p);
            }
        }
        if (!r.p("px").isEmpty()) {
            Db.sortNum(rows, r.p("px"), true);
        }
        return Reply.ok(Db.page(rows, r.pInt("pageNo", 1), r.pInt("pageSize", 5)));
    }

    /** The project with its sponsor / recommender box and the team and disclosure lists as nested envelopes. */
    private static Reply detail(Req r) {
        JsonObject p = r.db.find("grtProjects", "CPDM", r.p("cpdm"));
        if (p == null) {
            return Reply.fail("项目不存在");
        }
        JsonObject box = new JsonObject();
        box.addProperty("xmfqrCount", String.valueOf(count(r, "SQR_USERID", p.get("SQR_USERID").getAsString())));
        box.addProperty("jgjc", p.get("JGJC").getAsString());
        box.addProperty("xmtjrCount", String.valueOf(count(r, "TJR_HYDM", p.get("TJR_HYDM").getAsString())));
        box.addProperty("hydm", p.get("TJR_HYDM").getAsString());
        box.addProperty("logo", "");
        box.addProperty("logoUri", "");
        box.addProperty("isTX", "false");
        box.addProperty("txUri", "");
        JsonObject o = new JsonObject();
        o.add("xmdetailData", one(p));
        o.add("bottomRightList", one(box));
        o.add("gltd", Reply.envelope(true, "", of(r, "grtTeams", p), null));
        o.add("xxpl", Reply.envelope(true, "", of(r, "grtXxpl", p), null));
        return Reply.ok(o);
    }

    private static int count(Req r, String field, String value) {
        int n = 0;
        for (JsonObject q : r.db.rows("grtProjects")) {
            n += !value.isEmpty() && value.equals(q.get(field).getAsString()) ? 1 : 0;
        }
        return n;
    }

    private static JsonArray one(JsonObject o) {
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    private static JsonArray of(Req r, String key, JsonObject p) {
        JsonArray a = new JsonArray();
        for (JsonObject q : r.db.rows(key)) {
            if (q.get("CPDM").equals(p.get("CPDM"))) {
                a.add(q);
            }
        }
        return a;
    }

    /** 收藏: one mark per user and project. */
    private static Reply addPrj(Req r) {
        JsonObject u = r.login();
        JsonObject p = r.db.find("grtProjects", "CPDM", r.p("cpdm"));
        if (p == null) {
            return Reply.fail("项目不存在");
        }
        for (JsonObject f : r.mine("grtFocus")) {
            if (f.get("CPDM").getAsString().equals(r.p("cpdm"))) {
                return Reply.fail("您已收藏该项目");
            }
        }
        JsonObject f = row(u);
        f.addProperty("CPDM", r.p("cpdm"));
        r.db.list("grtFocus").add(f);
        return Reply.ok("收藏成功", "");
    }

    /** 我要领投: a lead application awaiting the project side (status 1). */
    private static Reply wylt(Req r) {
        JsonObject u = r.login();
        JsonObject p = r.db.find("grtProjects", "CPDM", r.p("cpdm"));
        if (p == null) {
            return Reply.fail("项目不存在");
        }
        JsonObject a = row(u);
        a.addProperty("ID", String.valueOf(r.db.nextId()));
        a.addProperty("KHH", u.get("khh").getAsString());
        a.addProperty("KHXM", u.get("khxm").getAsString());
        project(a, p);
        a.addProperty("XMF", p.get("SQR_USERID").getAsString());
        a.addProperty("XMFXM", p.get("KHXM").getAsString());
        a.addProperty("LTJE", r.p("ltje"));
        a.addProperty("BZZY", r.p("bzzy"));
        a.addProperty("NOTE", r.p("note"));
        a.addProperty("QTCL", "");
        a.addProperty("SQSJ", Db.now("yyyy-MM-dd HH:mm:ss"));
        a.addProperty("STATUS", "1");
        a.addProperty("STATUS_SM", "项目方确认中");
        r.db.list("grtLeadApps").add(a);
        return Reply.ok("领投申请已提交", "");
    }

    /** 我要跟投: an investment record, 已申报 (status 0), that the user may cancel. */
    private static Reply wygt(Req r) {
        JsonObject u = r.login();
        JsonObject p = r.db.find("grtProjects", "CPDM", r.p("cpdm"));
        if (p == null) {
            return Reply.fail("项目不存在");
        }
        JsonObject t = row(u);
        String id = String.valueOf(r.db.nextId());
        t.addProperty("ID", id);
        t.addProperty("WTH", id);
        project(t, p);
        t.addProperty("RGLX", "56");
        t.addProperty("RGLX_SM", "跟投");
        t.addProperty("RGJE", r.p("sqje"));
        t.addProperty("DJJE", r.p("sqje"));
        t.addProperty("RGRQ", Db.now("yyyy-MM-dd"));
        t.addProperty("RGSJ", Db.now("HH:mm:ss"));
        t.addProperty("ZCJKRQ", "");
        t.addProperty("ZT", "0");
        t.addProperty("ZT_SM", "已申报");
        t.addProperty("ZJZH", u.get("khh").getAsString());
        t.addProperty("KHH", u.get("khh").getAsString());
        t.addProperty("KHMC", u.get("khxm").getAsString());
        t.addProperty("NOTE", "");
        r.db.list("grtInvests").add(t);
        return Reply.ok("跟投申请已提交", "");
    }

    /** 预约认购: a reservation in the user's records. */
    private static Reply yyrg(Req r) {
        JsonObject u = r.login();
        JsonObject p = r.db.find("grtProjects", "CPDM", r.p("cpdm"));
        if (p == null) {
            return Reply.fail("项目不存在");
        }
        JsonObject o = row(u);
        project(o, p);
        o.addProperty("XMZTMC", p.get("XMZTMC").getAsString());
        o.addProperty("RGJE", r.p("rgje"));
        o.addProperty("XGYJ", r.p("xgyj"));
        o.addProperty("PHONE", u.get("mobilePhone").getAsString());
        o.addProperty("FBR", u.get("khh").getAsString());
        o.addProperty("FBRXM", u.get("khxm").getAsString());
        o.addProperty("FBSJ", Db.now("yyyy-MM-dd HH:mm:ss"));
        r.db.list("grtOrders").add(o);
        return Reply.ok("预约成功", "");
    }

    /** 私信 to the sponsor or recommender. */
    private static Reply sendMsg(Req r) {
        JsonObject m = row(r.login());
        m.addProperty("touser", r.p("touser"));
        m.addProperty("touserName", r.p("touserName"));
        m.addProperty("fsnr", r.p("fsnr"));
        m.addProperty("fssj", Db.now("yyyy-MM-dd HH:mm:ss"));
        r.db.list("grtMessages").add(m);
        return Reply.ok("发送成功", "");
    }

    /** 我的投资 by date (RGRQ), type (lx) and status, newest first, paged by pageIndex. */
    private static Reply invests(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : r.mine("grtInvests")) {
            if (r.inRange(t.get("RGRQ").getAsString()) && r.match(t, "lx", "RGLX") && r.match(t, "status", "ZT")) {
                rows.add(t);
            }
        }
        Collections.reverse(rows);
        return Reply.ok(Db.page(rows, r.pInt("pageIndex", 1), r.pInt("pageSize", 6)));
    }

    /** 撤单: only the user's own declared (0) follow records; it becomes 已撤单 (3) with its cancel time. */
    private static Reply entrust(Req r) {
        for (JsonObject t : r.mine("grtInvests")) {
            if (t.get("ID").getAsString().equals(r.p("id")) && t.get("WTH").getAsString().equals(r.p("wth"))) {
                if (!"0".equals(t.get("ZT").getAsString()) || "55".equals(t.get("RGLX").getAsString())) {
                    return Reply.fail("该委托不能撤单");
                }
                t.addProperty("ZT", "3");
                t.addProperty("ZT_SM", "已撤单");
                t.addProperty("CDRQ", Db.now("yyyy-MM-dd"));
                t.addProperty("CDSJ", Db.now("HH:mm:ss"));
                return Reply.ok("撤单成功", "");
            }
        }
        return Reply.fail("委托不存在");
    }

    /** 撤单记录: the user's cancelled records, newest first, paged by pageIndex. */
    private static Reply cancels(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : r.mine("grtInvests")) {
            if ("3".equals(t.get("ZT").getAsString())) {
                JsonObject c = new JsonObject();
                for (String k : new String[]{"XMMC", "CPDM", "WTH", "CDRQ", "CDSJ", "NOTE"}) {
                    c.add(k, t.get(k));
                }
                c.add("CDJE", t.get("RGJE"));
                rows.add(c);
            }
        }
        Collections.reverse(rows);
        return Reply.ok(Db.page(rows, r.pInt("pageIndex", 1), r.pInt("pageSize", 6)));
    }

    /** 领投申请记录 by date (SQSJ) and status, newest first, paged by pageIndex. */
    private static Reply leads(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : r.mine("grtLeadApps")) {
            if (r.inRange(a.get("SQSJ").getAsString()) && r.match(a, "status", "STATUS")) {
                rows.add(a);
            }
        }
        Collections.reverse(rows);
        return Reply.ok(Db.page(rows, r.pInt("pageIndex", 1), r.pInt("pageSize", 6)));
    }

    /** 申请领投人: the user's request to become a lead investor, with the track record typed. */
    private static Reply sqrtr(Req r) {
        JsonObject a = row(r.login());
        a.addProperty("XGYJ", r.p("xgyj"));
        a.addProperty("SQSJ", Db.now("yyyy-MM-dd HH:mm:ss"));
        r.db.list("grtLeaders").add(a);
        return Reply.ok("申请已提交，请等待审核", "");
    }

    private static JsonObject row(JsonObject u) {
        JsonObject o = new JsonObject();
        o.add("username", u.get("username"));
        return o;
    }

    private static void project(JsonObject o, JsonObject p) {
        o.add("CPDM", p.get("CPDM"));
        o.add("XMMC", p.get("XMMC"));
    }
}
