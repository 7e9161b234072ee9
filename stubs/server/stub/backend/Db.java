// Stand-in server: its state, the seed files of stubs/server/seed plus what earlier requests stored.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public final class Db {
    /** Every seed file's top-level keys, merged; routes keep their lists here and change them in place. */
    public JsonObject data;
    public final Map<String, JsonObject> sessions = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Random random = new Random();
    private int seq;

    synchronized void reset() throws IOException {
        data = new JsonObject();
        File[] files = new File("stubs/server/seed").listFiles((d, n) -> n.endsWith(".json"));
        for (File f : files) {
            JsonObject o = JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                data.add(e.getKey(), e.getValue());
            }
        }
        sessions.clear();
        codes.clear();
        seq = 1000;
    }

    public JsonArray list(String key) {
        if (!data.has(key)) {
            data.add(key, new JsonArray());
        }
        return data.getAsJsonArray(key);
    }

    /** The first object of the list whose field equals the value, or null. */
    public JsonObject find(String list, String field, String value) {
        for (JsonElement e : list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && o.get(field).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    public JsonObject user(String username) {
        return find("users", "username", username);
    }

    /** The objects of a list, as a copy that a route may filter and sort. */
    public java.util.List<JsonObject> rows(String key) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : list(key)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** One page (pageNo from 1) of the rows, as the app's lists ask for it. */
    public static JsonArray page(java.util.List<JsonObject> rows, int pageNo, int pageSize) {
        JsonArray out = new JsonArray();
        int from = Math.max(0, (pageNo - 1) * pageSize);
        for (int i = from; i < rows.size() && i < from + pageSize; i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    public static double num(JsonObject o, String field) {
        try {
            return o.has(field) ? Double.parseDouble(o.get(field).getAsString()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Two decimals, as the app shows amounts of money. */
    public static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    /** Today's date or the time now in the pattern (yyyyMMdd, yyyy-MM-dd, HH:mm:ss...). */
    public static String now(String pattern) {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern(pattern));
    }

    /** A row's date in the pattern: its own field, or the seed's "daysAgo" counted back from today. */
    public static String date(JsonObject o, String field, String pattern) {
        if (o.has(field)) {
            return o.get(field).getAsString();
        }
        return LocalDate.now().minusDays(o.get("daysAgo").getAsLong()).format(DateTimeFormatter.ofPattern(pattern));
    }

    /** Sorts by a numeric field, ascending or descending. */
    public static void sortNum(java.util.List<JsonObject> rows, String field, boolean desc) {
        rows.sort((a, b) -> desc ? Double.compare(num(b, field), num(a, field)) : Double.compare(num(a, field), num(b, field)));
    }

    /** A new session holding the given fields; returns its id. */
    public String newSession(JsonObject fields) {
        String sid = "S" + Long.toHexString(random.nextLong() & Long.MAX_VALUE);
        sessions.put(sid, fields);
        return sid;
    }

    public String newSessionFor(String username) {
        JsonObject s = new JsonObject();
        s.addProperty("user", username);
        return newSession(s);
    }

    /** A next number for records the stand-in creates (order numbers, ids). */
    public synchronized int nextId() {
        return ++seq;
    }

    /** Issues a six-digit verification code for the phone, replacing an earlier one. */
    public synchronized String issueCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        return code;
    }

    /** The code last issued for the phone (what a test reads in place of the SMS), or null. */
    public synchronized String codeFor(String phone) {
        return codes.get(phone);
    }

    public synchronized boolean checkCode(String phone, String code) {
        return code != null && !code.isEmpty() && code.equals(codes.get(phone));
    }
}
