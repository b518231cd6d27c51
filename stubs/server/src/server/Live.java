// Stand-in for the live service (stubs/server): the calls of the live library (com.pelvador.vhss)
// under live/. Requests are signed form posts; each is checked as the library signs it
// (BaseNetwork: sign_special over the sorted fields, the app's secret around them, the hash of the
// request's sign type) with the app key and secret of the data's "live" section. Third-party
// login registers an unknown user and issues a token (header "token"); logout ends it. The version
// upgrade answers the newest library version of the data above the one sent.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static server.Call.fail;
import static server.Call.ok;
import static server.Store.str;

final class Live {
    /** Sign types this service hands out and checks: plain MD5 and SHA-256. */
    private static final Map<String, String> HASHES = Map.of("0", "MD5", "2", "SHA-256");

    private final Store store;
    final Sessions sessions;

    Live(StubServer server) {
        this.store = server.store;
        this.sessions = new Sessions(server.sessions.ttlMillis);
        server.route("POST", "live/commons/version/init-config", StubServer.Auth.NONE, c -> signed(c, this::initConfig));
        server.route("POST", "live/users/open-user/login", StubServer.Auth.NONE, c -> signed(c, this::loginByThirdId));
        server.route("POST", "live/users/user/logout", StubServer.Auth.NONE, c -> signed(c, this::logout));
        server.route("POST", "live/commons/version/upgrade", StubServer.Auth.NONE, c -> signed(c, this::upgrade));
    }

    /** The newest of the data's library versions ("versions") when it is above the one sent. */
    private Object upgrade(Call c) {
        JsonObject newest = null;
        for (JsonElement e : live().has("versions") ? live().getAsJsonArray("versions") : new JsonArray()) {
            if (newer(str(e.getAsJsonObject(), "ver"), newest == null ? c.str("ver") : str(newest, "ver"))) {
                newest = e.getAsJsonObject();
            }
        }
        JsonObject data = newest == null ? new JsonObject() : newest.deepCopy();
        data.addProperty("has_new", newest == null ? 0 : 1);
        return ok(data);
    }

    /** Whether dotted version a is above b ("6.20.0" above "6.19.2"; an empty b is below any). */
    private static boolean newer(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.isEmpty() ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return p > q;
            }
        }
        return false;
    }

    private Object initConfig(Call c) {
        JsonObject data = new JsonObject();
        data.addProperty("sign_type", str(live(), "signType"));
        return ok(data);
    }

    private Object loginByThirdId(Call c) {
        String thirdId = c.str("third_user_id");
        if (thirdId.isEmpty()) {
            return fail("third_user_id 不能为空");
        }
        JsonObject user = null;
        for (JsonElement e : users()) {
            if (thirdId.equals(str(e.getAsJsonObject(), "third_user_id"))) {
                user = e.getAsJsonObject();
            }
        }
        if (user == null) {
            user = new JsonObject();
            user.addProperty("id", store.newId("lu"));
            user.addProperty("third_user_id", thirdId);
            user.addProperty("nick_name", c.str("nick_name"));
            user.addProperty("head", c.str("head"));
            users().add(user);
            System.out.println("[server] live: registered third-party user " + thirdId + " as " + str(user, "id"));
        }
        return ok("登录成功", login(user, thirdId, sessions.issue(str(user, "id"), null).token));
    }

    /** The live user's info as the library reads it (VhssUserInfoData), with the token. */
    static JsonObject login(JsonObject user, String account, String token) {
        JsonObject data = new JsonObject();
        data.addProperty("user_id", str(user, "id"));
        data.addProperty("nick_name", str(user, "nick_name"));
        data.addProperty("avatar", str(user, "head"));
        data.addProperty("account", account);
        data.addProperty("token", token);
        return data;
    }

    private Object logout(Call c) {
        Sessions.Session s = c.token == null ? null : sessions.get(c.token);
        if (s != null) {
            sessions.end(s);
        }
        return ok("退出成功", null);
    }

    /** The live user of the login token; null when none or expired. */
    String caller(Call c) {
        Sessions.Session session = c.token == null ? null : sessions.get(c.token);
        return session == null || session.expired() ? null : session.userId;
    }

    /** The record of that user; null when none. */
    JsonObject callerUser(Call c) {
        String id = caller(c);
        return id == null ? null : LiveWatch.find(users(), "id", id);
    }

    /** The handler's answer when the request is signed by the app key's secret; else the refusal. */
    Object signed(Call c, StubServer.Handler handler) throws Exception {
        JsonObject live = live();
        if (!str(live, "appKey").equals(c.str("app_key"))) {
            return fail("app_key 无效");
        }
        String hash = HASHES.get(c.str("sign_type"));
        if (hash == null) {
            return fail("签名类型不支持");
        }
        List<String> keys = new ArrayList<>(c.params.keySet());
        keys.remove("sign");
        keys.remove("sign_special");
        Collections.sort(keys);
        StringBuilder text = new StringBuilder();
        for (String key : keys) {
            text.append(key).append(c.params.get(key).isJsonPrimitive() ? c.str(key) : ""); // a JSON body's nested values sign as ""
        }
        String secret = str(live, "secretKey");
        byte[] digest = MessageDigest.getInstance(hash).digest((secret + text + secret).getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString().equals(c.str("sign_special")) ? handler.handle(c) : fail("签名错误");
    }

    private JsonObject live() {
        return store.object("live");
    }

    JsonArray users() {
        if (!live().has("users")) {
            live().add("users", new JsonArray());
        }
        return live().getAsJsonArray("users");
    }
}
