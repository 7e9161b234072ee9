// Stand-in server: one request, its merged query and form fields and the session its JSESSIONID names.
package stub.backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Req {
    public final String path;
    public final Map<String, String> params = new HashMap<>();
    /** The session id the request sent, or null. */
    public final String sid;
    /** The session the id names, or null for an unknown or missing one. */
    public final JsonObject session;
    /** The id of a session this request's answer creates, or null. */
    String created;
    public final Db db;

    /** Thrown by {@link #login()} when no user is logged in; the server answers a timed-out login. */
    static final class LoginTimeout extends RuntimeException {
    }

    Req(HttpExchange ex, Db db) throws IOException {
        this.db = db;
        path = ex.getRequestURI().getPath();
        parse(ex.getRequestURI().getRawQuery());
        parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String id = null;
        List<String> cookies = ex.getRequestHeaders().get("Cookie");
        if (cookies != null) {
            for (String line : cookies) {
                for (String c : line.split(";")) {
                    String[] kv = c.trim().split("=", 2);
                    if (kv.length == 2 && kv[0].equals("JSESSIONID") && !kv[1].equals("null")) {
                        id = kv[1];
                    }
                }
            }
        }
        sid = id;
        session = id == null ? null : db.sessions.get(id);
    }

    private void parse(String s) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            String[] kv = pair.split("=", 2);
            params.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** A field's value, "" when it was not sent. */
    public String p(String name) {
        String v = params.get(name);
        return v == null ? "" : v;
    }

    /** A field's number, 0 when it is not one. */
    public double pNum(String name) {
        try {
            return Double.parseDouble(p(name).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public int pInt(String name, int dflt) {
        try {
            return Integer.parseInt(p(name).trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    /** Opens a new session for the user, whose cookie the answer sets; its id. */
    String newSession(String username) {
        created = db.newSessionFor(username);
        return created;
    }

    /** The logged-in user of this session, or null. */
    public JsonObject user() {
        if (session == null || !session.has("user")) {
            return null;
        }
        return db.user(session.get("user").getAsString());
    }

    /** The logged-in user; without one the request is answered as a timed-out login. */
    public JsonObject login() {
        JsonObject u = user();
        if (u == null) {
            throw new LoginTimeout();
        }
        return u;
    }

    /** The logged-in user's rows of a list; without a login the request is answered as a timed-out login. */
    public List<JsonObject> mine(String list) {
        String name = login().get("username").getAsString();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : db.rows(list)) {
            if (name.equals(o.get("username").getAsString())) {
                out.add(o);
            }
        }
        return out;
    }

    /** Whether the row's field is the one the request sent as param; an empty or unsent param lets every row pass. */
    public boolean match(JsonObject o, String param, String field) {
        return p(param).isEmpty() || p(param).equals(o.has(field) ? o.get(field).getAsString() : "");
    }

    /** Whether a date (yyyy-MM-dd or yyyyMMdd, a time may follow) lies from ksrq to jsrq; an empty bound lets it pass. */
    public boolean inRange(String date) {
        String d = date.replace("-", "");
        d = d.length() > 8 ? d.substring(0, 8) : d;
        String from = p("ksrq").replace("-", "");
        String to = p("jsrq").replace("-", "");
        return (from.isEmpty() || d.compareTo(from) >= 0) && (to.isEmpty() || d.compareTo(to) <= 0);
    }

    /** Whether the trade password sent (Base64 in jymm) is the user's. */
    public boolean tradePasswordRight(JsonObject u) {
        return AccountRoutes.plain(p("jymm")).equals(u.get("jymm").getAsString());
    }
}
