// Stand-in for the live service (stubs/server): a webinar's room beyond watching. Signed calls
// (checked as in Live): a guest joins a webinar (its guest password when it has one; a known
// visitor_id is kept) and gets a live token, with which the broadcaster's info is loaded (as
// LiveWatch's watch info, role "4", plus where to push: the dispatch host on this server, the
// media server and a stream token); the logged-in live user removes (kicked) or bans a user of a
// room, or takes it back (status 1 / 0), which the room's users get as a room message; the online
// list (who joined the room; also the round of users shown in turn) and the bounded list (the banned and removed); the webinar's
// documents (by keyword, paged). Unsigned, as the library calls them: the publish dispatch
// (lss/api/dispatch_publish) and the log pings (logs/ping: a ping's k and its Base64 JSON token,
// or the data-hub form whose validkey is checked), kept in the data's "live" section ("pings").
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static server.Call.fail;
import static server.Call.ok;
import static server.Store.str;
import static server.Store.strings;

final class LiveRoom {
    private final Store store;
    private final Live live;
    private final LiveWatch watch;
    /** The guests' live tokens: webinar_id, visitor_id, nickname, avatar. */
    private final Map<String, JsonObject> guests = new HashMap<>();

    LiveRoom(StubServer server, Live live, LiveWatch watch) {
        this.store = server.store;
        this.live = live;
        this.watch = watch;
        server.route("POST", "live/webinars/guest/join", StubServer.Auth.NONE, c -> live.signed(c, this::guestJoin));
        server.route("POST", "live/webinars/live/get-info", StubServer.Auth.NONE, c -> live.signed(c, this::liveInfo));
        server.route("POST", "live/interacts/chat-user/set-kicked", StubServer.Auth.NONE, c -> live.signed(c, k -> mark(k, "kicked", "room_kickout", null)));
        server.route("POST", "live/interacts/chat-user/set-banned", StubServer.Auth.NONE, c -> live.signed(c, b -> mark(b, "banned", "disable", "permit")));
        server.route("POST", "live/interacts/chat-user/get-online-list", StubServer.Auth.NONE, c -> live.signed(c, this::online));
        server.route("POST", "live/interacts/round/get-users", StubServer.Auth.NONE, c -> live.signed(c, this::online));
        server.route("POST", "live/interacts/chat-user/get-bounded-list", StubServer.Auth.NONE, c -> live.signed(c, this::bounded));
        server.route("POST", "live/interacts/document/get-webinar-document-list", StubServer.Auth.NONE, c -> live.signed(c, this::documents));
        server.route("GET", "live/lss/api/dispatch_publish", StubServer.Auth.NONE, this::dispatchPublish);
        server.route("GET", "live/logs/ping", StubServer.Auth.NONE, this::ping);
    }

    private Object guestJoin(Call c) {
        JsonObject webinar = watch.webinar("id", c.str("webinar_id"));
        if (webinar == null) {
            return fail("活动不存在");
        }
        if (!str(webinar, "guest_password").isEmpty() && !str(webinar, "guest_password").equals(c.str("password"))) {
            return fail("口令错误");
        }
        String visitorId = c.str("visitor_id");
        boolean known = guests.values().stream().anyMatch(g -> str(g, "visitor_id").equals(c.str("visitor_id")));
        if (!known) {
            visitorId = store.newId("visitor");
        }
        JsonObject guest = new JsonObject();
        guest.addProperty("webinar_id", str(webinar, "id"));
        guest.addProperty("visitor_id", visitorId);
        guest.addProperty("nickname", c.str("nickname").isEmpty() ? "嘉宾" : c.str("nickname"));
        guest.addProperty("avatar", c.str("avatar"));
        String token = UUID.randomUUID().toString().replace("-", "");
        guests.put(token, guest);
        JsonObject data = new JsonObject();
        data.addProperty("visitor_id", visitorId);
        data.addProperty("live_token", token);
        return ok(data);
    }

    /** The broadcaster's info of a guest's live token, with where to push its stream. */
    private Object liveInfo(Call c) {
        JsonObject guest = guests.get(c.str("live_token"));
        if (guest == null || !str(guest, "webinar_id").equals(c.str("webinar_id"))) {
            return fail("live_token 无效");
        }
        JsonObject join = new JsonObject();
        join.addProperty("join_id", str(guest, "visitor_id"));
        join.addProperty("third_party_user_id", "");
        join.addProperty("nickname", c.str("nickname").isEmpty() ? str(guest, "nickname") : c.str("nickname"));
        join.addProperty("avatar", str(guest, "avatar"));
        join.addProperty("role_name", "4");
        Object out = watch.enter(watch.webinar("id", str(guest, "webinar_id")), join, "");
        if (out instanceof Call.Reply && ((Call.Reply) out).data != null) {
            JsonObject stream = new JsonObject();
            stream.addProperty("dispatch_host", c.base + "live/lss");
            stream.addProperty("media_srv", "rtmp://" + host(c) + "/live");
            stream.addProperty("streamtoken", c.str("live_token"));
            ((Call.Reply) out).data.getAsJsonObject().add("stream", stream);
        }
        return out;
    }

    /**
     * Status "1" puts the receiver on the room's list (kicked or banned), "0" takes it off; the
     * room's users are told (on: onType, off: offType when there is one).
     */
    private Object mark(Call c, String list, String onType, String offType) {
        if (live.caller(c) == null) {
            return fail("请先登录");
        }
        JsonObject webinar = watch.webinar("room_id", c.str("room_id"));
        if (webinar == null) {
            return fail("房间不存在");
        }
        String target = c.str("receive_account_id");
        if (target.isEmpty() || !c.str("status").matches("[01]")) {
            return fail("参数错误");
        }
        List<String> ids = strings(webinar, list);
        ids.remove(target);
        if (c.str("status").equals("1")) {
            ids.add(target);
        }
        Store.putStrings(webinar, list, ids);
        String type = c.str("status").equals("1") ? onType : offType;
        if (type != null) {
            JsonObject message = new JsonObject();
            message.addProperty("type", type);
            message.addProperty("target_id", target);
            watch.publish(str(webinar, "room_id"), "service_room", message);
        }
        return ok(new JsonObject());
    }

    /** The users who joined the room (once each), with their ban and removal. */
    private Object online(Call c) {
        JsonObject webinar = watch.webinar("room_id", c.str("room_id"));
        if (webinar == null) {
            return fail("房间不存在");
        }
        Map<String, JsonObject> users = new LinkedHashMap<>();
        for (JsonObject join : watch.joins.values()) {
            if (str(join, "room_id").equals(str(webinar, "room_id"))) {
                users.put(str(join, "join_id"), user(webinar, str(join, "join_id"), join));
            }
        }
        return ok(LiveWatch.page(new ArrayList<>(users.values()), c));
    }

    /** The room's banned and removed users. */
    private Object bounded(Call c) {
        JsonObject webinar = watch.webinar("room_id", c.str("room_id"));
        if (webinar == null) {
            return fail("房间不存在");
        }
        Map<String, JsonObject> users = new LinkedHashMap<>();
        List<String> ids = new ArrayList<>(strings(webinar, "banned"));
        ids.addAll(strings(webinar, "kicked"));
        for (String id : ids) {
            JsonObject join = null;
            for (JsonObject j : watch.joins.values()) {
                if (str(j, "join_id").equals(id)) {
                    join = j;
                }
            }
            users.put(id, user(webinar, id, join));
        }
        return ok(LiveWatch.page(new ArrayList<>(users.values()), c));
    }

    private static JsonObject user(JsonObject webinar, String id, JsonObject join) {
        JsonObject u = new JsonObject();
        u.addProperty("account_id", id);
        u.addProperty("nick_name", join == null ? "" : str(join, "nickname"));
        u.addProperty("avatar", join == null ? "" : str(join, "avatar"));
        u.addProperty("role_name", join == null ? "2" : str(join, "role_name"));
        u.addProperty("is_banned", strings(webinar, "banned").contains(id) ? 1 : 0);
        u.addProperty("is_kicked", strings(webinar, "kicked").contains(id) ? 1 : 0);
        return u;
    }

    /** The webinar's documents whose name holds the keyword (all when none). */
    private Object documents(Call c) {
        JsonObject webinar = watch.webinar("id", c.str("webinar_id"));
        if (webinar == null || !str(webinar, "room_id").equals(c.str("room_id"))) {
            return fail("活动不存在");
        }
        List<JsonObject> docs = new ArrayList<>();
        for (JsonElement e : LiveWatch.array(webinar, "documents")) {
            if (str(e.getAsJsonObject(), "file_name").contains(c.str("keyword"))) {
                docs.add(e.getAsJsonObject());
            }
        }
        return ok(LiveWatch.page(docs, c));
    }

    /** Where a webinar's stream is published: this server's rtmp address and its arguments. */
    private Object dispatchPublish(Call c) {
        JsonObject webinar = watch.webinar("id", c.str("webinar_id"));
        if (webinar == null) {
            return fail("活动不存在");
        }
        JsonObject data = new JsonObject();
        JsonArray urls = new JsonArray();
        urls.add("rtmp://" + host(c) + "/live/publish");
        data.add("publish_domainname", urls);
        JsonObject args = new JsonObject();
        args.addProperty("accesstoken", c.str("accesstoken"));
        args.addProperty("token", UUID.randomUUID().toString().replace("-", "").substring(0, 16));
        args.addProperty("mixer", "");
        args.addProperty("vhost", host(c));
        data.add("publish_args", args);
        return ok(data);
    }

    /** A log ping (k and token) or a data-hub report (app_id, data, validkey), kept. */
    private Object ping(Call c) throws Exception {
        JsonObject ping = new JsonObject();
        if (!c.str("k").isEmpty()) {
            ping.addProperty("k", c.str("k"));
            ping.addProperty("id", c.str("id"));
            ping.addProperty("s", c.str("s"));
            ping.addProperty("bu", c.str("bu"));
            ping.add("data", decode(c.str("token")));
        } else if (!c.str("app_id").isEmpty()) {
            String key = "/up?app_id=" + c.str("app_id") + "&data=" + base64(c.str("data")) + "&send_type=img";
            String md5 = hex(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)));
            byte[] b = md5.getBytes(StandardCharsets.US_ASCII);
            if (!("" + (int) b[2] + (int) b[0] + (int) b[4]).equals(c.str("validkey"))) {
                return new Call.Raw(400, "text/plain", "validkey".getBytes(StandardCharsets.UTF_8));
            }
            ping.addProperty("app_id", c.str("app_id"));
            ping.add("data", decode(c.str("data")));
        } else {
            return new Call.Raw(400, "text/plain", "k".getBytes(StandardCharsets.UTF_8));
        }
        if (ping.get("data") == null) {
            return new Call.Raw(400, "text/plain", "token".getBytes(StandardCharsets.UTF_8));
        }
        LiveWatch.array(store.object("live"), "pings").add(ping);
        System.out.println("[server] live: log ping " + (ping.has("k") ? "k=" + str(ping, "k") : "app_id=" + str(ping, "app_id")));
        return new Call.Raw(200, "image/gif", new byte[0]);
    }

    /** The JSON of a Base64 token; null when it is not one. */
    private static JsonObject decode(String token) {
        try {
            JsonElement e = JsonParser.parseString(new String(Base64.getDecoder().decode(base64(token)), StandardCharsets.UTF_8));
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Base64 text as sent: a "+" of the query reads as a space. */
    private static String base64(String s) {
        return s.replace(' ', '+');
    }

    private static String hex(byte[] digest) {
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    private static String host(Call c) {
        return c.base.replaceFirst("^http://", "").replaceFirst("/$", "");
    }
}
