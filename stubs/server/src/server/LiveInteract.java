// Stand-in for the live service (stubs/server): the interactive room's mic queue. Signed calls
// (checked as in Live), made as the live user of the login token: a user applies to speak (once;
// not while speaking) and may cancel; the host agrees (the user leaves the queue and speaks) or
// rejects (the user leaves the queue) only for a user in the queue, and takes a speaking user down
// (nospeak). Kept in memory per room.
package server;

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

    LiveInteract(StubServer server, Live live) {
        this.live = live;
        server.route("POST", "live/interacts/inav-user/apply", StubServer.Auth.NONE, c -> live.signed(c, this::apply));
        server.route("POST", "live/interacts/inav-user/cancel-apply", StubServer.Auth.NONE, c -> live.signed(c, this::cancelApply));
        server.route("POST", "live/interacts/inav/agree-apply", StubServer.Auth.NONE, c -> live.signed(c, this::agreeApply));
        server.route("POST", "live/interacts/inav/reject-apply", StubServer.Auth.NONE, c -> live.signed(c, this::rejectApply));
        server.route("POST", "live/interacts/inav/nospeak", StubServer.Auth.NONE, c -> live.signed(c, this::noSpeak));
    }

    private Object apply(Call c) {
        String user = caller(c);
        if (user == null) {
            return fail("请先登录");
        }
        String room = c.str("room_id");
        if (set(speakers, room).contains(user)) {
            return fail("已在麦上");
        }
        if (!set(queues, room).add(user)) {
            return fail("已申请上麦");
        }
        return ok(new JsonObject());
    }

    private Object cancelApply(Call c) {
        String user = caller(c);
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

    /** The live user of the login token; null when none or expired. */
    private String caller(Call c) {
        Sessions.Session session = c.token == null ? null : live.sessions.get(c.token);
        return session == null || session.expired() ? null : session.userId;
    }

    private static Set<String> set(Map<String, Set<String>> rooms, String room) {
        return rooms.computeIfAbsent(room, k -> new LinkedHashSet<>());
    }
}
