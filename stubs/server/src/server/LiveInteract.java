// Stand-in for the live service (stubs/server): the interactive room's mic queue. Signed calls
// (checked as in Live), made as the live user of the login token: a user applies to speak (once;
// not while speaking; not while the room's hands-up is closed) and may cancel; the host agrees
// (the user leaves the queue and speaks) or rejects (the user leaves the queue) only for a user in
// the queue, and takes a speaking user down (nospeak); the host invites a user not speaking, who
// agrees (speaks) or rejects; a user speaks only when granted; a speaking user leaves the mic. Kept
// in memory per room. The room's hands-up (0/1), main screen, devices, the device it is opened with
// (1 camera, 2 screen) and document permission are kept on its webinar (the watch info reads the
// hands-up and main screen).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import static server.Call.fail;
import static server.Call.ok;

final class LiveInteract {
    private final Live live;
    /** Each room's users waiting for the mic, in order of their applies. */
    private final Map<String, Set<String>> queues = new HashMap<>();
    /** Each room's users on the mic. */
    private final Map<String, Set<String>> speakers = new HashMap<>();
    /** Each room's users invited to the mic. */
    private final Map<String, Set<String>> invited = new HashMap<>();
    private final Store store;

    LiveInteract(StubServer server, Live live) {
        this.live = live;
        this.store = server.store;
        server.route("POST", "live/interacts/inav-user/apply", StubServer.Auth.NONE, c -> live.signed(c, this::apply));
        server.route("POST", "live/interacts/inav-user/cancel-apply", StubServer.Auth.NONE, c -> live.signed(c, this::cancelApply));
        server.route("POST", "live/interacts/inav/agree-apply", StubServer.Auth.NONE, c -> live.signed(c, this::agreeApply));
        server.route("POST", "live/interacts/inav/reject-apply", StubServer.Auth.NONE, c -> live.signed(c, this::rejectApply));
        server.route("POST", "live/interacts/inav/nospeak", StubServer.Auth.NONE, c -> live.signed(c, this::noSpeak));
        server.route("POST", "live/interacts/inav/invite", StubServer.Auth.NONE, c -> live.signed(c, this::invite));
        server.route("POST", "live/interacts/inav-user/agree-invite", StubServer.Auth.NONE, c -> live.signed(c, this::agreeInvite));
        server.route("POST", "live/interacts/inav-user/reject-invite", StubServer.Auth.NONE, c -> live.signed(c, this::rejectInvite));
        server.route("POST", "live/interacts/inav-user/speak", StubServer.Auth.NONE, c -> live.signed(c, this::speak));
        server.route("POST", "live/interacts/inav-user/nospeak", StubServer.Auth.NONE, c -> live.signed(c, this::leave));
        server.route("POST", "live/interacts/inav/set-handsup", StubServer.Auth.NONE, c -> live.signed(c, this::handsUp));
        server.route("POST", "live/interacts/room/set-main-screen", StubServer.Auth.NONE,
                c -> live.signed(c, m -> setting(m, "main_screen", m.str("receive_account_id"))));
        server.route("POST", "live/interacts/room/set-device", StubServer.Auth.NONE,
                c -> live.signed(c, d -> d.str("status").matches("[12]") ? setting(d, "device", d.str("status")) : fail("参数错误")));
        server.route("POST", "live/interacts/room/set-device-status", StubServer.Auth.NONE,
                c -> live.signed(c, this::deviceStatus));
        server.route("POST", "live/interacts/room/set-doc-permission", StubServer.Auth.NONE,
                c -> live.signed(c, p -> setting(p, "doc_permission", p.str("receive_account_id"))));
    }

    private Object apply(Call c) {
        String user = live.caller(c);
        if (user == null) {
            return fail("请先登录");
        }
        String room = c.str("room_id");
        if (set(speakers, room).contains(user)) {
            return fail("已在麦上");
        }
        JsonObject webinar = webinar(room);
        if (webinar != null && "0".equals(Store.str(webinar, "handsup"))) {
            return fail("主持人未开启举手");
        }
        if (!set(queues, room).add(user)) {
            return fail("已申请上麦");
        }
        return ok(new JsonObject());
    }

    private Object cancelApply(Call c) {
        String user = live.caller(c);
        if (user == null) {
            return fail("请先登录");
        }
        set(queues, c.str("room_id")).remove(user);
        return ok(new JsonObject());
    }

    private Object agreeApply(Call c) {
        String room = c.str("room_id");
        String user = c.str("receive_account_id");
        if (!set(queues, room).remove(user)) {
            return fail("该用户未申请上麦");
        }
        set(speakers, room).add(user);
        return ok(new JsonObject());
    }

    private Object rejectApply(Call c) {
        if (!set(queues, c.str("room_id")).remove(c.str("receive_account_id"))) {
            return fail("该用户未申请上麦");
        }
        return ok(new JsonObject());
    }

    private Object noSpeak(Call c) {
        if (!set(speakers, c.str("room_id")).remove(c.str("receive_account_id"))) {
            return fail("该用户不在麦上");
        }
        return ok(new JsonObject());
    }

    private Object invite(Call c) {
        String room = c.str("room_id");
        String user = c.str("receive_account_id");
        if (set(speakers, room).contains(user)) {
            return fail("该用户已在麦上");
        }
        set(invited, room).add(user);
        return ok(new JsonObject());
    }

    private Object agreeInvite(Call c) {
        String user = live.caller(c);
        if (user == null) {
            return fail("请先登录");
        }
        if (!set(invited, c.str("room_id")).remove(user)) {
            return fail("未被邀请上麦");
        }
        set(queues, c.str("room_id")).remove(user);
        set(speakers, c.str("room_id")).add(user);
        return ok(new JsonObject());
    }

    private Object rejectInvite(Call c) {
        String user = live.caller(c);
        if (user == null) {
            return fail("请先登录");
        }
        if (!set(invited, c.str("room_id")).remove(user)) {
            return fail("未被邀请上麦");
        }
        return ok(new JsonObject());
    }

    /** The caller takes the mic that was granted (agreed apply or invite). */
    private Object speak(Call c) {
        String user = live.caller(c);
        if (user == null) {
            return fail("请先登录");
        }
        return set(speakers, c.str("room_id")).contains(user) ? ok(new JsonObject()) : fail("未获准上麦");
    }

    /** The caller leaves the mic. */
    private Object leave(Call c) {
        String user = live.caller(c);
        if (user == null) {
            return fail("请先登录");
        }
        if (!set(speakers, c.str("room_id")).remove(user)) {
            return fail("不在麦上");
        }
        return ok(new JsonObject());
    }

    private Object handsUp(Call c) {
        if (!c.str("status").matches("[01]")) {
            return fail("参数错误");
        }
        return setting(c, "handsup", c.str("status"));
    }

    /** A user's device on (1) or off (0): devices {user: {device: status}}. */
    private Object deviceStatus(Call c) {
        JsonObject webinar = webinar(c.str("room_id"));
        if (webinar == null) {
            return fail("房间不存在");
        }
        if (c.str("receive_account_id").isEmpty() || c.str("device").isEmpty() || !c.str("status").matches("[01]")) {
            return fail("参数错误");
        }
        if (!webinar.has("devices")) {
            webinar.add("devices", new JsonObject());
        }
        JsonObject devices = webinar.getAsJsonObject("devices");
        if (!devices.has(c.str("receive_account_id"))) {
            devices.add(c.str("receive_account_id"), new JsonObject());
        }
        devices.getAsJsonObject(c.str("receive_account_id")).addProperty(c.str("device"), c.str("status"));
        return ok(new JsonObject());
    }

    /** A setting of the room, kept on its webinar. */
    private Object setting(Call c, String field, String value) {
        JsonObject webinar = webinar(c.str("room_id"));
        if (webinar == null) {
            return fail("房间不存在");
        }
        webinar.addProperty(field, value);
        return ok(new JsonObject());
    }

    private JsonObject webinar(String room) {
        for (JsonElement e : store.object("live").has("webinars") ? store.object("live").getAsJsonArray("webinars") : new JsonArray()) {
            if (room.equals(Store.str(e.getAsJsonObject(), "room_id"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static Set<String> set(Map<String, Set<String>> rooms, String room) {
        return rooms.computeIfAbsent(room, k -> new LinkedHashSet<>());
    }
}
