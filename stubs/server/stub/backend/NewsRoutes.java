// Stand-in server: news, notices and help menus and their articles.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class NewsRoutes {
    private NewsRoutes() {
    }

    static void register(StubServer s) {
        s.route("/service/website/info/app_menu", NewsRoutes::menu);
        s.route("/service/website/info/app_list_li", NewsRoutes::articles);
        s.route("/page/website/info/app_detail", NewsRoutes::content);
    }

    /** The child menus of the menu id, each with its own children. */
    private static Reply menu(Req r) {
        JsonObject o = new JsonObject();
        o.add("app_menuList", children(r.db, r.p("id")));
        return Reply.ok(o);
    }

    private static JsonArray children(Db db, String parent) {
        JsonArray out = new JsonArray();
        for (JsonObject m : db.rows("menus")) {
            if (m.get("PARENT").getAsString().equals(parent)) {
                JsonObject c = m.deepCopy();
                c.add("childs", children(db, m.get("ID").getAsString()));
                out.add(c);
            }
        }
        return out;
    }

    /** An article's page, as the article screens' WebView loads it. */
    private static Reply content(Req r) {
        JsonObject a = r.db.find("articles", "ID", r.p("id"));
        if (a == null) {
            return Reply.html("<html><body><p>文章不存在</p></body></html>");
        }
        return Reply.html("<html><body><h3>" + a.get("TITLE").getAsString() + "</h3><p>" + a.get("PUBTIME").getAsString()
                + "</p><p>" + (a.has("CONTENT") ? a.get("CONTENT").getAsString() : "") + "</p></body></html>");
    }

    /** The articles of a menu, newest first, with both key sets the callers read; paged when asked. */
    private static Reply articles(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : r.db.rows("articles")) {
            if (a.get("MENU").getAsString().equals(r.p("id"))) {
                JsonObject o = a.deepCopy();
                o.addProperty("title", a.get("TITLE").getAsString());
                o.addProperty("content", a.get("ID").getAsString());
                o.addProperty("date", a.get("PUBTIME").getAsString());
                rows.add(o);
            }
        }
        rows.sort((x, y) -> y.get("PUBTIME").getAsString().compareTo(x.get("PUBTIME").getAsString()));
        JsonArray out = Db.page(rows, r.pInt("pageNo", 1), r.pInt("pageSize", Integer.MAX_VALUE));
        return Reply.ok(out);
    }
}
