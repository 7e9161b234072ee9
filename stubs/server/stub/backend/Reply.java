// Stand-in server: the app's envelope {"success":..,"msg":"..","object":..,"code":..}, a plain page or a file.
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;

public final class Reply {
    private static final Gson GSON = new Gson();
    private final JsonObject json;
    private final String html;
    /** The type of a file's content (held in html), or null for a page. */
    private String type;

    private Reply(JsonObject json, String html) {
        this.json = json;
        this.html = html;
    }

    public static Reply ok(Object object) {
        return ok("", object);
    }

    public static Reply ok(String msg, Object object) {
        return new Reply(envelope(true, msg, object, null), null);
    }

    public static Reply fail(String msg) {
        return new Reply(envelope(false, msg, "", null), null);
    }

    public static Reply fail(String msg, String code) {
        return new Reply(envelope(false, msg, "", code), null);
    }

    /** A file the app downloads, of the given type. */
    public static Reply file(String type, String content) {
        Reply r = new Reply(null, content);
        r.type = type;
        return r;
    }

    /** What the app shows for a session that timed out: ToastUtil reacts to 登录超时. */
    public static Reply timeout() {
        return fail("登录超时，请重新登录");
    }

    /** What a page shows for a session that timed out. */
    public static Reply timeoutPage() {
        return html("<html><body><p>登录超时，请重新登录</p></body></html>");
    }

    public static Reply html(String page) {
        return new Reply(null, page);
    }

    /** What a code send answers: the phone as the code-sent toasts show it, 138****0001. */
    public static JsonObject showPhone(String phone) {
        JsonObject o = new JsonObject();
        o.addProperty("showPhone", phone.length() < 11 ? phone : phone.substring(0, 3) + "****" + phone.substring(7));
        return o;
    }

    /** The envelope as JSON (some answers nest envelopes in their object). */
    static JsonObject envelope(boolean success, String msg, Object object, String code) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("msg", msg);
        o.add("object", object instanceof JsonElement ? (JsonElement) object
                : object instanceof String ? new JsonPrimitive((String) object) : GSON.toJsonTree(object));
        if (code != null) {
            o.addProperty("code", code);
        }
        return o;
    }

    String contentType() {
        return type != null ? type : html != null ? "text/html;charset=UTF-8" : "application/json;charset=UTF-8";
    }

    byte[] bytes() {
        return (html != null ? html : json.toString()).getBytes(StandardCharsets.UTF_8);
    }
}
