// Stand-in server: GRT projects (股融通), the home tab's project rows and the GRT list and search.
package stub.backend;

import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class GrtRoutes {
    private GrtRoutes() {
    }

    static void register(StubServer s) {
        s.route("/service/sjrapp/website/getXmlrData", GrtRoutes::list);
        s.route("/service/app/website/getXmlrData", GrtRoutes::list);
    }

    /** Projects by industry, status, institution flag and name (the search sends it encoded twice), by px, paged. */
    private static Reply list(Req r) {
        String name = URLDecoder.decode(r.p("xmmc"), StandardCharsets.UTF_8);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : r.db.rows("grtProjects")) {
            if (match(r, p, "hylb", "HYDM") && match(r, p, "xmzt", "XMZT") && match(r, p, "jgbz", "JGBZ")
                    && match(r, p, "cpdm", "CPDM") && p.get("XMMC").getAsString().contains(name)) {
                rows.add(p);
            }
        }
        if (!r.p("px").isEmpty()) {
            Db.sortNum(rows, r.p("px"), true);
        }
        return Reply.ok(Db.page(rows, r.pInt("pageNo", 1), r.pInt("pageSize", 5)));
    }

    private static boolean match(Req r, JsonObject p, String param, String field) {
        return r.p(param).isEmpty() || r.p(param).equals(p.has(field) ? p.get(field).getAsString() : "");
    }
}
