// Stand-in server: the app's envelope {"success":..,"msg":"..","object":..,"code":..} or a plain page.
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

    private Reply(JsonObject json, String html) {
        this.json = json;
        this.html = html;
    }

    public static Reply ok(Object object) {
        return ok("", object);
    }

    public static Reply ok(String msg, Object object) {
        return envelope(true, msg, object, null);
    }

    public static Reply fail(String msg) {
        return envelope(false, msg, "", null);
    }

    public static Reply fail(String msg, String code) {
        return envelope(false, msg, "", code);
    }

    /** What the app shows for a session that timed out: ToastUtil reacts to 登录超时. */
    public static Reply timeout() {
        return fail("登录超时，请重新登录");
    }

    public static Reply html(String page) {
        return new Reply(null, page);
    }

    private static Reply envelope(boolean success, String msg, Object object, String code) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("msg", msg);
        o.add("object", object instanceof JsonElement ? (JsonElement) object
                : object instanceof String ? new JsonPrimitive((String) object) : GSON.toJsonTree(object));
        if (code != null) {
            o.addProperty("code", code);
        }
        return new Reply(o, null);
    }

    String contentType() {
        return html != null ? "text/html;charset=UTF-8" : "application/json;charset=UTF-8";
    }

    byte[] bytes() {
        return (html != null ? html : json.toString()).getBytes(StandardCharsets.UTF_8);
    }
}
