// Stand-in for the live service (stubs/server): the room's tools and the live user's own calls, kept
// as records in the data's "live" section (likes, questions, lotteries and their users and awards,
// prizes, signs, gifts, notices and subscriptions, cards, goods and their orders and coupons, menu
// files, chapters, director seats, surveys, timers, keywords, exam forms, configs, feedback).
// Signed calls (checked as in Live), answered by a few generic rules over the records matching the
// request's fields (a field the request leaves empty matches all; "a:b" matches the request's a to
// the record's b, "@b" the caller's id to b): a list (paged by pos/limit or curr_page/page_size),
// one record, a sum, and an add of the caller's record (once where the call's rule says so: a
// lottery joined, a sign signed). A room or webinar named that the data lacks is refused; adds and
// the caller's own records need the login token; codes are issued per phone or account (printed on
// the console), and a code that does not match is refused. Login by password or code (an unknown
// account registers), the user's info, a record of a live webinar, the watch check, the director's
// seats and goods' orders and coupons are the call-specific rules.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static server.Call.fail;
import static server.Call.ok;
import static server.Store.num;
import static server.Store.str;

final class LiveRecords {
    /** How an added record names its caller: id, nickname, avatar. */
    private static final String WHO = "join_id,nick_name,avatar";
    private static final String LOTTERY_WHO = "lottery_user_id,lottery_user_nickname,lottery_user_avatar";

    private final Store store;
    private final Live live;
    private final LiveWatch watch;
    private final StubServer server;
    /** Codes sent, by phone or account. */
    private final Map<String, String> codes = new HashMap<>();
    private final Random random = new Random();

    LiveRecords(StubServer server, Live live, LiveWatch watch) {
        this.server = server;
        this.store = server.store;
        this.live = live;
        this.watch = watch;
        on("interacts/like/create-user-like", c -> add(c, "likes", "room_id,num", "", WHO, false));
        on("interacts/like/get-room-like", c -> total(c, "likes", "room_id", "num"));
        on("interacts/like/get-all-like", c -> total(c, "likes", "room_id", "num"));
        on("interacts/qa/submit-one-question", c -> add(c, "questions", "room_id,content", "", WHO, false));
        on("interacts/qa/get-webinar-history-questions", c -> list(c, "questions", "room_id"));
        on("interacts/keyword/get-current-user-all-keyword", c -> list(c, "keywords", "room_id"));
        on("interacts/feedback/user-create-feedback", c -> add(c, "feedbacks", "content", "type,source", WHO, false));
        on("interacts/sign/user-sign", in("signs", "room_id,sign_id", c -> add(c, "sign_users", "room_id,sign_id", "", WHO, true)));
        on("interacts/gift/get-webinar-using-gift-list", c -> list(c, "gifts", "room_id"));
        on("interacts/gift/send-gift", in("gifts", "room_id,gift_id:id", c -> add(c, "gift_records", "room_id,gift_id", "channel,service_code", WHO, false)));
        on("interacts/notice/get-list", c -> list(c, "notices", "room_id"));
        on("interacts/notice/notice-wechat-submit", c -> c.str("code").isEmpty() || c.str("code").equals(codes.get(c.str("phone")))
                ? add(c, "subscriptions", "webinar_id,phone", "", null, true) : fail("验证码错误"));
        on("interacts/push-screen-card/push-list", c -> list(c, "cards", "webinar_id"));
        on("interacts/push-screen-card/info", c -> one(c, "cards", "webinar_id,id", true));
        on("interacts/push-screen-card/click", in("cards", "webinar_id,card_id:id", c -> add(c, "card_clicks", "webinar_id,card_id", "switch_id", null, false)));
        on("interacts/timer/info", c -> one(c, "timers", "", true));
        on("vss/lottery/participation", in("lotteries", "room_id,lottery_id", c -> add(c, "lottery_users", "room_id,lottery_id", "", LOTTERY_WHO, true)));
        on("vss/lottery/award", in("lottery_users", "room_id,lottery_id,@lottery_user_id",
                c -> add(c, "lottery_awards", "room_id,lottery_id", "lottery_user_name,lottery_user_phone,lottery_user_remark", WHO, true)));
        on("vss/lottery/user-detail", c -> one(c, "lottery_awards", "room_id,lottery_id,@join_id", true));
        on("vss/lottery/user-info", c -> one(c, "lottery_awards", "room_id,@join_id", true));
        on("vss/lottery/users-get", this::lotteryUsers);
        on("vss/lottery/check", c -> one(c, "lottery_users", "@lottery_user_id", true));
        on("vss/lottery/check-list", c -> items(c, "lottery_users", "@lottery_user_id"));
        on("vss/lottery/get-receive-award-setting", c -> one(c, "lotteries", "webinar_id,lottery_id", true));
        on("vss/lottery/watch/get-draw-prize-info", c -> items(c, "prizes", "webinar_id"));
        on("vss/survey/get-webinar-history-survey", c -> items(c, "surveys", "webinar_id"));
        on("goods/webinar/get-online-goods", c -> items(c, "goods", "status"));
        on("goods/webinar/get-online-goods-info", c -> one(c, "goods", "goods_id", true));
        on("goods/webinar-setting/get-info", c -> one(c, "goods_settings", "webinar_id", false));
        on("goods/partner/get-list", c -> list(c, "partners", "webinar_id"));
        on("goods/order/create", in("goods", "goods_id", this::order));
        on("goods/order/my-order-info", c -> one(c, "goods_orders", "order_no:id,@join_id", true));
        on("goods/coupon-webinar/available-list", c -> coupons(c, true));
        on("goods/coupon-webinar/unavailable-list", c -> coupons(c, false));
        on("interacts/exam/user-form-check", c -> one(c, "exam_forms", "webinar_id,@join_id", false));
        on("interacts/exam/get-user-form-info", c -> one(c, "user_forms", "webinar_id,paper_id", false));
        on("interacts/exam/send-verify-code", c -> code(c, "phone"));
        on("interacts/exam/verify-code", c -> c.str("verify_code").equals(codes.get(c.str("phone"))) ? ok(new JsonObject()) : fail("验证码错误"));
        on("interacts/exam/save-user-form", c -> c.str("verify_code").isEmpty() || codes.containsValue(c.str("verify_code"))
                ? add(c, "exam_forms", "webinar_id,paper_id", "user_detail", WHO, false) : fail("验证码错误"));
        on("users/code/send", c -> code(c, "data"));
        on("users/user/login", this::login);
        on("users/user/get-info", c -> live.callerUser(c) == null ? fail("请先登录") : ok(Live.login(live.callerUser(c),
                str(live.callerUser(c), str(live.callerUser(c), "account").isEmpty() ? "third_user_id" : "account"), c.token)));
        on("commons/config/get-list", c -> one(c, "configs", "webinar_id,scene_id", false));
        on("webinars/warm/get-info", c -> one(c, "warms", "webinar_id", false));
        on("webinars/menu/get-files", c -> list(c, "menu_files", "webinar_id,menu_id"));
        on("webinars/menu/get-file-url", c -> value(c, "menu_files", "webinar_id,menu_id,file_id:id", "url"));
        on("webinars/record/get-chapters", c -> list(c, "chapters", "record_id"));
        on("webinars/record/create", this::createRecord);
        on("webinars/watch/check-auth", this::checkAuth);
        on("webinars/director/get-status", c -> value(c, "directors", "webinar_id", "status"));
        on("webinars/director/get-stream-status", c -> value(c, "directors", "webinar_id", "stream_status"));
        on("webinars/director/get-seat-list", c -> list(c, "seats", "webinar_id"));
        on("webinars/director/get-seat-info", in("seats", "webinar_id,seat_id", this::seatInfo));
        on("webinars/director/select-seat", in("seats", "webinar_id,seat_id", this::selectSeat));
    }

    /** A signed call whose room or webinar, when named, must be one of the data's (both ids are then known). */
    private void on(String path, StubServer.Handler rule) {
        server.route("POST", "live/" + path, StubServer.Auth.NONE, c -> live.signed(c, x -> {
            boolean byRoom = !x.str("room_id").isEmpty();
            if (byRoom || !x.str("webinar_id").isEmpty()) {
                JsonObject webinar = byRoom ? watch.webinar("room_id", x.str("room_id")) : watch.webinar("id", x.str("webinar_id"));
                if (webinar == null) {
                    return fail(byRoom ? "房间不存在" : "活动不存在");
                }
                x.params.addProperty("room_id", str(webinar, "room_id"));
                x.params.addProperty("webinar_id", str(webinar, "id"));
            }
            return rule.handle(x);
        }));
    }

    /** The rule, when the collection holds a record matching the request; else the refusal. */
    private StubServer.Handler in(String name, String match, StubServer.Handler rule) {
        return c -> {
            List<JsonObject> found = match(c, name, match);
            return found == null ? fail("请先登录") : found.isEmpty() ? fail("不存在或未参与") : rule.handle(c);
        };
    }

    /** The records of the collection that match the request; null when the match needs the caller and there is none. */
    private List<JsonObject> match(Call c, String name, String match) {
        JsonObject user = live.callerUser(c);
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : LiveWatch.array(live(), name)) {
            boolean matches = true;
            for (String f : fields(match)) {
                if (f.startsWith("@") && user == null) {
                    return null;
                }
                String wanted = f.startsWith("@") ? str(user, "id") : c.str(f.split(":")[0]);
                String field = f.startsWith("@") ? f.substring(1) : f.substring(f.indexOf(':') + 1);
                matches &= wanted.isEmpty() || wanted.equals(str(e.getAsJsonObject(), field));
            }
            if (matches) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** {list, total}: one page of the matching records. */
    private Object list(Call c, String name, String match) {
        List<JsonObject> found = match(c, name, match);
        if (found == null) {
            return fail("请先登录");
        }
        if (!c.str("curr_page").isEmpty()) {
            c.params.addProperty("pos", (num(c.params, "curr_page", 1) - 1) * num(c.params, "page_size", 0));
            c.params.addProperty("limit", c.str("page_size"));
        }
        return ok(LiveWatch.page(found, c));
    }

    /** The matching records as a list. */
    private Object items(Call c, String name, String match) {
        List<JsonObject> found = match(c, name, match);
        JsonArray out = new JsonArray();
        if (found != null) {
            found.forEach(out::add);
        }
        return found == null ? fail("请先登录") : ok(out);
    }

    /** The last matching record; when there is none, a refusal if it is required, else an empty one. */
    private Object one(Call c, String name, String match, boolean required) {
        List<JsonObject> found = match(c, name, match);
        if (found == null) {
            return fail("请先登录");
        }
        return !found.isEmpty() ? ok(found.get(found.size() - 1)) : required ? fail("不存在") : ok(new JsonObject());
    }

    /** One field of the last matching record. */
    private Object value(Call c, String name, String match, String field) {
        Object out = one(c, name, match, true);
        return ((Call.Reply) out).data == null ? out : ok(new JsonPrimitive(str(((Call.Reply) out).data.getAsJsonObject(), field)));
    }

    /** {total}: the sum of the field over the matching records. */
    private Object total(Call c, String name, String match, String field) {
        int total = 0;
        for (JsonObject r : match(c, name, match)) {
            total += num(r, field, 0);
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", total);
        return ok(data);
    }

    /**
     * Adds a record of the request's keys (each required) and values, and of the caller under the
     * names of who (null: no login needed); once: the caller's second record of the same keys is
     * refused.
     */
    private Object add(Call c, String name, String keys, String values, String who, boolean once) {
        JsonObject user = live.callerUser(c);
        if (who != null && user == null) {
            return fail("请先登录");
        }
        JsonObject record = new JsonObject();
        for (String key : fields(keys)) {
            if (c.str(key).trim().isEmpty()) {
                return fail("参数错误");
            }
            record.addProperty(key, c.str(key));
        }
        String[] names = who == null ? new String[0] : who.split(",");
        if (once && !match(c, name, keys + (who == null ? "" : ",@" + names[0])).isEmpty()) {
            return fail("已参与，不能重复");
        }
        for (String value : fields(values)) {
            record.addProperty(value, c.str(value));
        }
        if (user != null && who != null) {
            record.addProperty(names[0], str(user, "id"));
            record.addProperty(names[1], str(user, "nick_name"));
            record.addProperty(names[2], str(user, "head"));
        }
        record.addProperty("id", store.newId(name));
        record.addProperty("created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        LiveWatch.array(live(), name).add(record);
        return ok(record);
    }

    /** A code for the phone or account in the field (printed: SMS is a device). */
    private Object code(Call c, String field) {
        if (c.str(field).isEmpty()) {
            return fail("参数错误");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(c.str(field), code);
        System.out.println("[server] live: code to " + c.str(field) + ": " + code);
        return ok(new JsonObject());
    }

    /** Login by account and password, or by the code sent to the account (an unknown account registers). */
    private Object login(Call c) {
        JsonObject user = LiveWatch.find(live.users(), "account", c.str("account"));
        if (!c.str("dynamic_code").isEmpty()) {
            if (!c.str("dynamic_code").equals(codes.get(c.str("account")))) {
                return fail("验证码错误");
            }
            if (user == null) {
                user = new JsonObject();
                user.addProperty("id", store.newId("lu"));
                user.addProperty("account", c.str("account"));
                user.addProperty("nick_name", c.str("account"));
                live.users().add(user);
            }
        } else if (user == null || c.str("password").isEmpty() || !c.str("password").equals(str(user, "password"))) {
            return fail("账号或密码错误");
        }
        return ok("登录成功", Live.login(user, c.str("account"), live.sessions.issue(str(user, "id"), null).token));
    }

    /** The lottery with its users. */
    private Object lotteryUsers(Call c) {
        Object out = one(c, "lotteries", "room_id,lottery_id", true);
        if (((Call.Reply) out).data != null) {
            JsonArray users = new JsonArray();
            match(c, "lottery_users", "room_id,lottery_id").forEach(users::add);
            ((Call.Reply) out).data.getAsJsonObject().add("list", users);
        }
        return out;
    }

    /** An order of the goods, priced from its price and number; unpaid. */
    private Object order(Call c) {
        JsonObject goods = match(c, "goods", "goods_id").get(0);
        Object out = add(c, "goods_orders", "goods_id", "webinar_id,goods_num", WHO, false);
        if (((Call.Reply) out).data != null) {
            JsonObject order = ((Call.Reply) out).data.getAsJsonObject();
            order.addProperty("order_no", str(order, "id"));
            order.addProperty("amount", Double.parseDouble(str(goods, "price")) * Math.max(1, num(c.params, "goods_num", 1)));
            order.addProperty("pay_status", 0);
        }
        return out;
    }

    /** The webinar's coupons that the goods' price times its number reaches (available) or not. */
    private Object coupons(Call c, boolean available) {
        List<JsonObject> goods = match(c, "goods", "goods_id");
        if (c.str("goods_id").isEmpty() || goods.isEmpty()) {
            return fail("商品不存在");
        }
        double sum = Double.parseDouble(str(goods.get(0), "price")) * Math.max(1, num(c.params, "goods_num", 1));
        JsonArray out = new JsonArray();
        for (JsonObject coupon : match(c, "coupons", "webinar_id")) {
            if ((Double.parseDouble(str(coupon, "threshold")) <= sum) == available) {
                out.add(coupon);
            }
        }
        return ok(out);
    }

    /** A record of a live webinar, added to its records. */
    private Object createRecord(Call c) {
        JsonObject webinar = watch.webinar("id", c.str("webinar_id"));
        if (webinar == null || num(webinar, "type", 0) != 1) {
            return fail(webinar == null ? "活动不存在" : "直播未开始");
        }
        JsonObject record = new JsonObject();
        record.addProperty("id", store.newId("rec"));
        record.addProperty("name", str(webinar, "subject"));
        record.addProperty("created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        LiveWatch.array(webinar, "records").add(record);
        JsonObject data = new JsonObject();
        data.addProperty("record_id", str(record, "id"));
        return ok(data);
    }

    /** {type}: the webinar's watch condition ("watch_auths": type and value; none: "0", free), met by its value. */
    private Object checkAuth(Call c) {
        List<JsonObject> auth = match(c, "watch_auths", "webinar_id");
        if (c.str("webinar_id").isEmpty() || !auth.isEmpty() && !str(auth.get(0), "value").equals(c.str("verify_value"))) {
            return fail("观看条件不满足");
        }
        JsonObject data = new JsonObject();
        data.addProperty("type", auth.isEmpty() ? "0" : str(auth.get(0), "type"));
        return ok(data);
    }

    /** The webinar's info for the seat (as a guest), with the seat. */
    private Object seatInfo(Call c) {
        JsonObject seat = match(c, "seats", "webinar_id,seat_id").get(0);
        JsonObject join = new JsonObject();
        join.addProperty("join_id", str(seat, "seat_id"));
        join.addProperty("third_party_user_id", "");
        join.addProperty("nickname", str(seat, "name"));
        join.addProperty("avatar", "");
        join.addProperty("role_name", "4");
        Object out = watch.enter(watch.webinar("id", c.str("webinar_id")), join, "");
        if (out instanceof Call.Reply && ((Call.Reply) out).data != null) {
            ((Call.Reply) out).data.getAsJsonObject().add("seatBean", seat);
        }
        return out;
    }

    /** The seat is taken by the device; a seat another device holds is refused. */
    private Object selectSeat(Call c) {
        JsonObject seat = match(c, "seats", "webinar_id,seat_id").get(0);
        if (!str(seat, "device").isEmpty() && !str(seat, "device").equals(c.str("device"))) {
            return fail("席位已被占用");
        }
        seat.addProperty("device", c.str("device"));
        return ok(new JsonObject());
    }

    private JsonObject live() {
        return store.object("live");
    }

    private static String[] fields(String list) {
        return list.isEmpty() ? new String[0] : list.split(",");
    }
}
