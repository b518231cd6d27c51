// Stand-in for the webinar host's console (stubs/server): what the host does from outside this
// code, as unsigned routes under live/console/ (as coursera/order/pay/notify stands for the pay
// service's notice). Each changes the webinar of the data's "live" section named by webinar_id and
// publishes into its room what the room's viewers get: start, a webinar not live goes live (type
// 1; "live_start"); ban-all, chat closed (status 1) or opened (0) for everyone (all_banned;
// "disable_all" or "permit_all"); document, the document, whiteboard or H5 document shown (show 1)
// or hidden (0), or a step drawn on the document or the whiteboard (its event).
package server;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import static server.Call.fail;
import static server.Call.ok;
import static server.Store.num;
import static server.Store.str;

final class LiveConsole {
    private static final List<String> SWITCHES = List.of("doc", "board", "h5doc");
    /** The events of the steps drawn on the document and on the whiteboard. */
    private static final Map<String, List<Integer>> STEPS = Map.of("doc_step", List.of(6, 24, 25, 32), "board_step", List.of(20, 21, 22, 23));

    private interface Action {
        Object act(Call c, JsonObject webinar);
    }

    private final LiveWatch watch;

    LiveConsole(StubServer server, LiveWatch watch) {
        this.watch = watch;
        server.route("POST", "live/console/start", StubServer.Auth.NONE, on(this::start));
        server.route("POST", "live/console/ban-all", StubServer.Auth.NONE, on(this::banAll));
        server.route("POST", "live/console/document", StubServer.Auth.NONE, on(this::document));
    }

    private StubServer.Handler on(Action action) {
        return c -> {
            JsonObject webinar = watch.webinar("id", c.str("webinar_id"));
            return webinar == null ? fail("活动不存在") : action.act(c, webinar);
        };
    }

    private Object start(Call c, JsonObject webinar) {
        if (num(webinar, "type", 0) == 1) {
            return fail("直播已开始");
        }
        webinar.addProperty("type", 1);
        return publish(webinar, "service_room", message("live_start"));
    }

    private Object banAll(Call c, JsonObject webinar) {
        if (!c.str("status").matches("[01]")) {
            return fail("参数错误");
        }
        webinar.addProperty("all_banned", Integer.parseInt(c.str("status")));
        return publish(webinar, "service_room", message(c.str("status").equals("1") ? "disable_all" : "permit_all"));
    }

    private Object document(Call c, JsonObject webinar) {
        String type = c.str("type");
        JsonObject data = message(type);
        if (SWITCHES.contains(type) && c.str("show").matches("[01]")) {
            data.addProperty("show", Integer.parseInt(c.str("show")));
        } else if (STEPS.getOrDefault(type, List.of()).contains(num(c.params, "event", -1))) {
            data.addProperty("event", num(c.params, "event", -1));
        } else {
            return fail("参数错误");
        }
        return publish(webinar, "service_document", data);
    }

    private Object publish(JsonObject webinar, String serviceType, JsonObject data) {
        watch.publish(str(webinar, "room_id"), serviceType, data);
        return ok(new JsonObject());
    }

    private static JsonObject message(String type) {
        JsonObject data = new JsonObject();
        data.addProperty("type", type);
        return data;
    }
}
