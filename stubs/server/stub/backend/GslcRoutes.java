// Stand-in server: GSLC products (股市理财), the home tab's product rows and the GSLC list.
package stub.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class GslcRoutes {
    private GslcRoutes() {
    }

    static void register(StubServer s) {
        s.route("/service/jrzcjy/website/app_tzzq_list", GslcRoutes::list);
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
}
