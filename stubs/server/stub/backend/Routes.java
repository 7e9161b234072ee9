// Stand-in server: the route groups, one class per area of the app.
package stub.backend;

final class Routes {
    private Routes() {
    }

    static void registerAll(StubServer s) {
        StartRoutes.register(s);
        GslcRoutes.register(s);
        GrtRoutes.register(s);
        HgbRoutes.register(s);
        NewsRoutes.register(s);
        AccountRoutes.register(s);
        MoneyRoutes.register(s);
        SafeRoutes.register(s);
        ReferralRoutes.register(s);
        GqRoutes.register(s);
        PageRoutes.register(s);
    }
}
