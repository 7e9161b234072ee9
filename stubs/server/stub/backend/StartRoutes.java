// Stand-in server: what the app asks at start (product categories, version check) and the update file.
package stub.backend;

final class StartRoutes {
    private StartRoutes() {
    }

    static void register(StubServer s) {
        s.route("/service/gqlb", r -> Reply.ok(r.db.data.getAsJsonObject("gqlb")));
        s.route("/service/app/checkVersion", r -> Reply.ok(r.db.data.getAsJsonObject("version")));
        // the file the version's url names: a stand-in body that names the version it holds
        s.route("/apk/sjr.apk", r -> Reply.file("application/vnd.android.package-archive",
                "sjr " + r.db.data.getAsJsonObject("version").get("versionName").getAsString()));
    }
}
