// Stand-in for the live service (stubs/server): watching a webinar of the data's "live" section
// ("webinars"). Signed calls (checked as in Live): the watch info (the viewer joins as the live
// user of the login token, else as a visitor by email; a removed viewer gets 512514; the join gets
// a room token), the room's tools, role names, base info, records, the chat history and custom messages. Unsigned,
// as the library's own services call them: the room's message connection (connect/poll and
// connect/send, with the room token; a chat message sent goes to every viewer's poll and into the
// history; a banned viewer cannot send), the live streaming info (lss/watch-info) and the dispatch
// (lss/api/dispatch_play: the webinar's streams by protocol and resolution; a live webinar's
// streams are addresses on this host that nothing reads, a record's are the description of its
// media, vod/VID.json).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static server.Call.fail;
import static server.Call.ok;
import static server.Store.num;
import static server.Store.str;
import static server.Store.strings;

final class LiveWatch {
    private static final String[] LIVE_PROTOCOLS = {"rtmp_url", "hls_url", "timeshift"};

    private final Store store;
    private final Live live;
    /** Room tokens of the joins: webinar_id, room_id, join_id, nickname, avatar, role_name. */
    final Map<String, JsonObject> joins = new HashMap<>();
    /** Each room's messages; a message's number is its index. */
    private final Map<String, List<JsonObject>> rooms = new HashMap<>();

    LiveWatch(StubServer server, Live live) {
        this.store = server.store;
        this.live = live;
        server.route("POST", "live/webinars/watch/get-info", StubServer.Auth.NONE, c -> live.signed(c, this::watchInfo));
        server.route("POST", "live/webinars/role-name/get", StubServer.Auth.NONE, c -> live.signed(c, this::roleName));
        server.route("POST", "live/webinars/webinar/get-base-info", StubServer.Auth.NONE, c -> live.signed(c, this::baseInfo));
        server.route("POST", "live/webinars/record/get-list", StubServer.Auth.NONE, c -> live.signed(c, this::records));
        server.route("POST", "live/interacts/chat/get-list", StubServer.Auth.NONE, c -> live.signed(c, this::chatList));
        server.route("POST", "live/interacts/chat/send-custom-message", StubServer.Auth.NONE, c -> live.signed(c, this::customMessage));
        server.route("POST", "live/interacts/room/get-tools-status", StubServer.Auth.NONE, c -> live.signed(c,
                t -> webinar("room_id", t.str("room_id")) == null ? fail("房间不存在") : ok(tools(webinar("room_id", t.str("room_id"))))));
        server.route("POST", "live/connect/poll", StubServer.Auth.NONE, this::poll);
        server.route("POST", "live/connect/send", StubServer.Auth.NONE, this::send);
        server.route("GET", "live/lss/watch-info", StubServer.Auth.NONE, this::lssInfo);
        server.route("GET", "live/lss/api/dispatch_play", StubServer.Auth.NONE, this::dispatch);
    }

    private Object watchInfo(Call c) {
        JsonObject webinar = webinar("id", c.str("webinar_id"));
        if (webinar == null) {
            return fail("活动不存在");
        }
        JsonObject join = new JsonObject();
        JsonObject user = live.callerUser(c);
        if (user != null) {
            join.addProperty("join_id", str(user, "id"));
            join.addProperty("third_party_user_id", str(user, "third_user_id"));
            join.addProperty("nickname", str(user, "nick_name"));
            join.addProperty("avatar", str(user, "head"));
        } else if (!c.str("email").isEmpty()) {
            join.addProperty("join_id", "visitor-" + c.str("email"));
            join.addProperty("third_party_user_id", "");
            join.addProperty("nickname", c.str("nickname").isEmpty() ? c.str("email") : c.str("nickname"));
            join.addProperty("avatar", "");
        } else {
            return fail("请先登录");
        }
        join.addProperty("role_name", "2");
        return enter(webinar, join, c.str("record_id"));
    }

    /**
     * The webinar's info for one who joins it (join_id, nickname, avatar, role_name): a room token
     * for the message connection, the room's tools; a removed viewer gets 512514.
     */
    Object enter(JsonObject webinar, JsonObject join, String recordId) {
        if (strings(webinar, "kicked").contains(str(join, "join_id"))) {
            return new Call.Reply("512514", "您已被移出直播间", null);
        }
        join.addProperty("is_gag", strings(webinar, "banned").contains(str(join, "join_id")) ? 1 : 0);
        String token = UUID.randomUUID().toString().replace("-", "");
        JsonObject grant = join.deepCopy();
        grant.addProperty("webinar_id", str(webinar, "id"));
        grant.addProperty("room_id", str(webinar, "room_id"));
        joins.put(token, grant);

        JsonObject data = new JsonObject();
        JsonObject w = Store.without(webinar, "host", "resolutions", "records", "chats", "banned", "kicked", "all_banned", "role_names", "room_id",
                "main_screen", "handsup", "devices", "doc_permission", "documents", "papers", "guest_password");
        w.add("userinfo", webinar.get("host"));
        data.add("webinar", w);
        JsonObject interact = new JsonObject();
        interact.addProperty("room_id", str(webinar, "room_id"));
        interact.addProperty("paas_access_token", token);
        data.add("interact", interact);
        data.add("join_info", join);
        data.addProperty("live_type", num(webinar, "type", 0) == 1 ? 1 : 0);
        data.add("roomToolsStatusData", tools(webinar));
        JsonObject record = record(webinar, recordId);
        if (record != null) {
            JsonObject r = new JsonObject();
            r.addProperty("record_id", str(record, "id"));
            data.add("record", r);
        }
        return ok(data);
    }

    /** The room's tools (RoomToolsStatusData): all banned, chat, main screen, hands-up. */
    private static JsonObject tools(JsonObject webinar) {
        JsonObject tools = new JsonObject();
        tools.addProperty("all_banned", num(webinar, "all_banned", 0));
        tools.addProperty("chat_status", 1);
        tools.addProperty("main_screen", webinar.has("main_screen") ? str(webinar, "main_screen") : str(webinar.getAsJsonObject("host"), "user_id"));
        tools.addProperty("is_handsup", num(webinar, "handsup", 0));
        return tools;
    }

    private Object roleName(Call c) {
        JsonObject webinar = webinar("id", c.str("webinar_id"));
        if (webinar == null) {
            return fail("活动不存在");
        }
        JsonObject names = new JsonObject();
        names.addProperty("host_name", "主持人");
        names.addProperty("guest_name", "嘉宾");
        names.addProperty("assistant_name", "助理");
        if (webinar.has("role_names")) {
            webinar.getAsJsonObject("role_names").entrySet().forEach(e -> names.add(e.getKey(), e.getValue()));
        }
        return ok(names);
    }

    private Object baseInfo(Call c) {
        JsonObject webinar = webinar("id", c.str("webinar_id"));
        if (webinar == null) {
            return fail("活动不存在");
        }
        JsonObject data = new JsonObject();
        data.addProperty("webinar_type", str(webinar, "mode"));
        data.addProperty("webinar_state", str(webinar, "type"));
        data.addProperty("webinar_show_type", 0);
        return ok(data);
    }

    private Object records(Call c) {
        JsonObject webinar = webinar("id", c.str("webinar_id"));
        if (webinar == null) {
            return fail("活动不存在");
        }
        List<JsonObject> records = new ArrayList<>();
        for (JsonElement e : array(webinar, "records")) {
            JsonObject r = Store.without(e.getAsJsonObject(), "vid");
            r.addProperty("webinar_id", str(webinar, "id"));
            records.add(r);
        }
        return ok(page(records, c));
    }

    /** The room's chat messages, newest first, from pos. */
    private Object chatList(Call c) {
        JsonObject webinar = webinar("room_id", c.str("room_id"));
        if (webinar == null) {
            return fail("房间不存在");
        }
        List<JsonObject> chats = new ArrayList<>();
        for (JsonElement e : array(webinar, "chats")) {
            chats.add(0, e.getAsJsonObject());
        }
        return ok(page(chats, c));
    }

    /** A custom message of a logged-in live user, to the room's viewers (not kept in the history). */
    private Object customMessage(Call c) {
        JsonObject webinar = webinar("room_id", c.str("room_id"));
        JsonObject user = live.callerUser(c);
        if (user == null) {
            return fail("请先登录");
        }
        if (webinar == null) {
            return fail("房间不存在");
        }
        JsonObject msg = message(str(user, "id"), str(user, "nick_name"), str(user, "head"), "2", "custom", c.str("body"), null);
        publish(str(webinar, "room_id"), "service_custom", msg);
        return ok(null);
    }

    private Object poll(Call c) {
        JsonObject join = joins.get(c.str("token"));
        if (join == null || !str(join, "room_id").equals(c.str("channel_id"))) {
            return fail("token 无效");
        }
        List<JsonObject> room = room(c.str("channel_id"));
        int after = c.str("after").isEmpty() ? room.size() - 1 : num(c.params, "after", room.size() - 1);
        JsonArray messages = new JsonArray();
        for (int i = Math.max(0, after + 1); i < room.size(); i++) {
            messages.add(room.get(i));
        }
        JsonObject data = new JsonObject();
        data.addProperty("last", room.size() - 1);
        data.add("messages", messages);
        return ok(data);
    }

    /** A chat message of the token's viewer: into the history and to the room. */
    private Object send(Call c) {
        JsonObject join = joins.get(c.str("token"));
        if (join == null || !str(join, "room_id").equals(c.str("channel_id"))) {
            return fail("token 无效");
        }
        JsonObject webinar = webinar("id", str(join, "webinar_id"));
        if (num(webinar, "all_banned", 0) == 1 || strings(webinar, "banned").contains(str(join, "join_id"))) {
            return fail("您已被禁言");
        }
        JsonObject body = parse(c.str("body"));
        if (body == null || str(body, "text_content").trim().isEmpty()) {
            return fail("发送的消息不能为空");
        }
        JsonObject msg = message(str(join, "join_id"), str(join, "nickname"), str(join, "avatar"), str(join, "role_name"),
                str(body, "type"), str(body, "text_content"), parse(c.str("context")));
        array(webinar, "chats").add(msg);
        publish(str(webinar, "room_id"), "service_im", msg);
        return ok(null);
    }

    /** How the room is watched: its live state, where to dispatch, and the streams by default. */
    private Object lssInfo(Call c) {
        JsonObject join = joins.get(c.str("access_token"));
        if (join == null || !str(join, "webinar_id").equals(c.str("room_id"))) {
            return fail("access_token 无效");
        }
        JsonObject webinar = webinar("id", c.str("room_id"));
        boolean living = num(webinar, "type", 0) == 1;
        JsonObject data = new JsonObject();
        data.addProperty("live_type", living ? 1 : 0);
        data.addProperty("stream_status", living ? 1 : 0);
        data.addProperty("dispatch_server", c.base + "live/lss");
        JsonObject defaults = streams(webinar, "", c.base);
        defaults.addProperty("rand", UUID.randomUUID().toString().substring(0, 8));
        data.add("default_server", defaults);
        data.add("log_info", new JsonObject());
        data.add("watermark", new JsonObject());
        data.addProperty("live_subtitle", 0);
        data.addProperty("cdn_priority", "");
        return ok(data);
    }

    private Object dispatch(Call c) {
        JsonObject webinar = webinar("id", c.str("webinar_id"));
        if (webinar == null) {
            return fail("活动不存在");
        }
        return ok(streams(webinar, c.str("record_id"), c.base));
    }

    /**
     * {PROTOCOL: {RESOLUTION: URL}}: the live protocols while the webinar is live, and
     * hls_domainname for its record (the one named, else the first) when it has one.
     */
    private JsonObject streams(JsonObject webinar, String recordId, String base) {
        JsonObject streams = new JsonObject();
        List<String> resolutions = strings(webinar, "resolutions");
        if (num(webinar, "type", 0) == 1) {
            String host = base.replaceFirst("^http://", "").replaceFirst("/$", "");
            for (String protocol : LIVE_PROTOCOLS) {
                JsonObject urls = new JsonObject();
                for (String resolution : resolutions) {
                    urls.addProperty(resolution, (protocol.equals("rtmp_url") ? "rtmp://" : "http://") + host + "/live/" + str(webinar, "id") + "/" + protocol + "?dpi=" + resolution);
                }
                streams.add(protocol, urls);
            }
        }
        JsonObject record = record(webinar, recordId);
        if (record != null) {
            JsonObject urls = new JsonObject();
            for (String resolution : resolutions) {
                urls.addProperty(resolution, base + "vod/" + str(record, "vid") + ".json?dpi=" + resolution);
            }
            streams.add("hls_domainname", urls);
        }
        return streams;
    }

    private JsonObject record(JsonObject webinar, String recordId) {
        JsonArray records = array(webinar, "records");
        JsonObject named = find(records, "id", recordId);
        return named != null ? named : records.size() > 0 ? records.get(0).getAsJsonObject() : null;
    }

    private static JsonObject message(String senderId, String nickname, String avatar, String roleName, String type, String text, JsonObject context) {
        JsonObject msg = new JsonObject();
        msg.addProperty("msg_id", UUID.randomUUID().toString().replace("-", ""));
        msg.addProperty("sender_id", senderId);
        msg.addProperty("nickname", nickname);
        msg.addProperty("avatar", avatar);
        msg.addProperty("role_name", roleName);
        msg.addProperty("date_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        JsonObject data = new JsonObject();
        data.addProperty("type", type);
        data.addProperty("text_content", text);
        msg.add("data", data);
        msg.add("context", context == null ? new JsonObject() : context);
        return msg;
    }

    void publish(String roomId, String serviceType, JsonObject data) {
        JsonObject message = new JsonObject();
        message.addProperty("service_type", serviceType);
        message.add("data", data);
        room(roomId).add(message);
    }

    private List<JsonObject> room(String roomId) {
        return rooms.computeIfAbsent(roomId, k -> new ArrayList<>());
    }

    /** {list, total}: the items from pos (0), limit of them (all when 0). */
    static JsonObject page(List<JsonObject> items, Call c) {
        int pos = Math.max(0, num(c.params, "pos", 0));
        int limit = num(c.params, "limit", 0);
        int to = limit > 0 ? Math.min(items.size(), pos + limit) : items.size();
        JsonArray list = new JsonArray();
        for (int i = pos; i < to; i++) {
            list.add(items.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("total", items.size());
        return data;
    }

    JsonObject webinar(String field, String value) {
        return find(array(store.object("live"), "webinars"), field, value);
    }

    static JsonObject find(JsonArray items, String field, String value) {
        for (JsonElement e : items) {
            if (!value.isEmpty() && value.equals(str(e.getAsJsonObject(), field))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonArray array(JsonObject o, String field) {
        if (!o.has(field) || !o.get(field).isJsonArray()) {
            o.add(field, new JsonArray());
        }
        return o.getAsJsonArray(field);
    }

    private static JsonObject parse(String json) {
        try {
            JsonElement e = JsonParser.parseString(json);
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
