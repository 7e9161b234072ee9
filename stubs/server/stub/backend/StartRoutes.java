// Stand-in server: what the app asks at start (product categories, version check).
package stub.backend;

final class StartRoutes {
    private StartRoutes() {
    }

    static void register(StubServer s) {
        s.route("/service/gqlb", r -> Reply.ok(r.db.data.getAsJsonObject("gqlb")));
        s.route("/service/app/checkVersion", r -> Reply.ok(r.db.data.getAsJsonObject("version")));
    }
}
