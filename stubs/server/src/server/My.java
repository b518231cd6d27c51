// Stand-in for the app's backend (stubs/server): the "my" tab. Profile save (read back by user
// info), addresses per user with one default ("isDefault" "0"), phone change with a code sent to
// the new phone, WeChat binding, the campuses to switch to, about text, class check-in by scan ("checkIns"), scan login of
// another device ("qrLogins"), orders of the user by status with details, pay lines and shipments
// ("shipments" with their traces), invoices applied and listed per paid order ("invoices"),
// receipts ("receipts"), the user's coupons by status and date, feedback threads ("feedback":
// question, replies "答", follow-ups "追"), messages and notices ("messages", read flags) and the
// notice share page, help articles ("help"), the staff of the user's classes ("staff"), the user's
// live reservations (a live's "subscribers") and the message switch.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static server.Call.fail;
import static server.Call.ok;
import static server.Catalog.decimal;
import static server.Catalog.money;
import static server.Catalog.obj;
import static server.Store.str;
import static server.Store.strings;

final class My {
    /** Profile fields that 16 may change; the phone changes only with a code (12). */
    private static final String[] PROFILE = {"realName", "nickName", "province", "city", "birth", "icon", "gender"};
    private static final Comparator<JsonObject> NEWEST = Comparator.comparing((JsonObject o) -> str(o, "createTime")).reversed();

    private final StubServer server;
    private final Store store;
    private final Catalog catalog;
    /** The code each phone last used for a phone change, so a code serves once. */
    private final Map<String, String> usedCodes = new HashMap<>();

    My(StubServer server) {
        this.server = server;
        this.store = server.store;
        this.catalog = new Catalog(server);
        StubServer.Auth user = StubServer.Auth.REQUIRED;
        server.route("POST", "coursera/user/info/save", user, this::saveProfile);
        server.route("GET", "coursera/user/change/phone", user, this::changePhone);
        server.route("GET", "coursera/user/find/wx", user, c -> ok(obj("isBind", !str(c.user, "wxOpenId").isEmpty())));
        server.route("POST", "coursera/user/find/wx", user, this::bindWechat);
        server.route("GET", "coursera/user/save/qrCode", user, this::scanLogin);
        server.route("POST", "coursera/classesSign/submit", user, this::checkIn);
        server.route("GET", "coursera/aboutus/info", StubServer.Auth.NONE, c -> ok(store.object("about")));
        server.route("GET", "coursera/user/find/sass", user, c -> ok(Catalog.array(strings(c.user, "campusIds").stream()
                .map(id -> store.byId("campuses", id)).filter(java.util.Objects::nonNull).collect(Collectors.toList()))));
        server.route("POST", "coursera/address/list", user, c -> ok(Catalog.array(addresses(c.user).stream()
                .sorted(Comparator.comparing(a -> str(a, "isDefault"))).map(a -> Store.without(a, "userId"))
                .collect(Collectors.toList()))));
        server.route("POST", "coursera/address/save", user, this::saveAddress);
        server.route("GET", "coursera/address/delete/{id}", user, this::deleteAddress);
        server.route("POST", "coursera/order/find/page", user, this::orders);
        server.route("GET", "coursera/order/{id}", user, this::order);
        server.route("POST", "coursera/order/logistics/info", user, this::logistics);
        server.route("POST", "coursera/invoice/list", user, this::invoices);
        server.route("POST", "coursera/invoice/save", user, this::applyInvoice);
        server.route("POST", "coursera/receipt/list", user, this::receipts);
        server.route("POST", "coursera/coupon/my/list", user, this::coupons);
        server.route("POST", "coursera/feedback/typeList", StubServer.Auth.OPTIONAL,
                c -> ok(store.object("dicts")));
        server.route("POST", "coursera/feedback/save", user, this::feedback);
        server.route("POST", "coursera/feedback/list", user, c -> ok(Catalog.paged(
                threads(c.user).stream().map(f -> threadItem(f, c.base)).collect(Collectors.toList()), c.params)));
        server.route("POST", "coursera/feedback/get", user, this::thread);
        server.route("POST", "coursera/feedback/repty", user, this::followUp);
        server.route("POST", "coursera/notifiMessage/list", user, c -> ok(Catalog.paged(
                messages(c.user, "message", "").stream().map(m -> Store.without(m, "userId", "kind", "notifyType", "text", "webUrl"))
                        .collect(Collectors.toList()), c.params)));
        server.route("GET", "coursera/notifiMessage/read", user, c -> read(c, "message"));
        server.route("GET", "coursera/notifiMessage/dell", user, this::deleteMessages);
        server.route("POST", "coursera/notifiNotice/list", user, c -> ok(Catalog.paged(
                messages(c.user, "notice", c.str("notifyType")).stream().map(m -> noticeItem(m, c.base))
                        .collect(Collectors.toList()), c.params)));
        server.route("GET", "coursera/notifiNotice/read", user, c -> read(c, "notice"));
        server.route("GET", "share/notice/{id}", StubServer.Auth.NONE, this::noticePage);
        server.route("POST", "coursera/notifiMessage/set/state/{userId},{state}", user, this::messageSwitch);
        server.route("GET", "coursera/helper/common/list", StubServer.Auth.OPTIONAL, this::helpCentre);
        server.route("GET", "coursera/helper/common/find", StubServer.Auth.OPTIONAL, this::helpArticle);
        server.route("POST", "coursera/teacher/list", user, this::staff);
        server.route("POST", "coursera/notifiMessage/subscribe", user, this::reservations);
    }

    // ---- profile and account

    /** The fields sent (empty ones are left as they are); birth "yyyy-MM-dd" is kept as ms, as the app reads it. */
    private Object saveProfile(Call c) {
        for (String field : PROFILE) {
            String value = c.str(field);
            if (value.isEmpty()) {
                continue;
            }
            if (field.equals("birth") && !value.matches("\\d+")) {
                try {
                    value = String.valueOf(LocalDate.parse(value).atStartOfDay(Catalog.ZONE).toInstant().toEpochMilli());
                } catch (DateTimeParseException e) {
                    return fail("生日格式不正确");
                }
            }
            c.user.addProperty(field, value);
        }
        return ok("保存成功", null);
    }

    /** The code is the last one sent to the new phone (Account issues them), each used once. */
    private Object changePhone(Call c) {
        String phone = c.str("phone");
        String code = c.str("msg");
        if (!phone.matches("1\\d{10}")) {
            return fail("请输入正确的手机号");
        }
        JsonObject holder = store.find("users", "phone", phone);
        if (holder != null && holder != c.user) {
            return fail("该手机号已被绑定");
        }
        if (code.isEmpty() || !code.equals(server.lastCode(phone)) || code.equals(usedCodes.get(phone))) {
            return fail("验证码错误");
        }
        usedCodes.put(phone, code);
        c.user.addProperty("phone", phone);
        return ok("修改成功", null);
    }

    /** type 0 binds the WeChat account of the openId; a bound one cannot be changed. */
    private Object bindWechat(Call c) {
        String openId = c.str("oppenId");
        if (openId.isEmpty() || !"0".equals(c.str("type"))) {
            return fail("微信授权失败");
        }
        JsonObject holder = store.find("users", "wxOpenId", openId);
        if (holder != null && holder != c.user) {
            return fail("该微信已绑定其他账号");
        }
        if (!str(c.user, "wxOpenId").isEmpty() && !str(c.user, "wxOpenId").equals(openId)) {
            return fail("已绑定的第三方账号无法解绑");
        }
        c.user.addProperty("wxOpenId", openId);
        return ok("绑定成功", null);
    }

    /** The code (uuid) another device shows; confirmed once by the signed-in user. */
    private Object scanLogin(Call c) {
        String uuid = c.str("uuid");
        if (uuid.isEmpty() || store.byId("qrLogins", uuid) != null) {
            return fail("二维码已失效，请刷新后重试");
        }
        store.save("qrLogins", obj("id", uuid, "type", c.str("type"), "userId", str(c.user, "id"), "time", Catalog.now()));
        return ok("登录成功", null);
    }

    /**
     * A class check-in: the code (type 2) carries the class id. State 1 passes (an enrolment in
     * force), 2 is abnormal (an enrolment stopped or ended), 3 fails (no enrolment in the class).
     */
    private Object checkIn(Call c) {
        JsonObject cls = store.byId("classes", c.str("content"));
        if (!"2".equals(c.str("type")) || cls == null) {
            return fail("无效的签到码");
        }
        JsonObject st = catalog.enrolments(c.user).stream()
                .filter(s -> str(cls, "id").equals(str(s, "classesId"))).findFirst().orElse(null);
        String state = st == null ? "3" : Catalog.active(st) ? "1" : "2";
        JsonObject order = st == null ? null : store.byId("orders", str(st, "orderId"));
        String now = Catalog.now();
        store.save("checkIns", obj("userId", str(c.user, "id"), "classesId", str(cls, "id"), "state", state, "time", now));
        return ok(obj("state", state, "remarks", "2".equals(state) ? "学籍已停课或已到期" : "",
                "membername", order == null ? str(c.user, "realName") : str(order, "name"),
                "membermobile", str(c.user, "phone"), "memberidcardno", str(order, "certNo"),
                "classesname", str(cls, "name"), "learnclassestime", now));
    }

    // ---- addresses

    private List<JsonObject> addresses(JsonObject user) {
        return store.filter("addresses", obj("userId", str(user, "id")), "userId");
    }

    /** Adds or edits one of the user's addresses; the default one ("0") is the only default. */
    private Object saveAddress(Call c) {
        if (c.str("name").isEmpty() || c.str("phone").isEmpty() || c.str("addressDetail").isEmpty()) {
            return fail("请填写完整的收货信息");
        }
        List<JsonObject> mine = addresses(c.user);
        String id = c.str("id");
        if (!id.isEmpty() && mine.stream().noneMatch(a -> id.equals(str(a, "id")))) {
            return fail("地址不存在");
        }
        boolean isDefault = "0".equals(c.str("isDefault")) || mine.isEmpty();
        JsonObject address = obj("userId", str(c.user, "id"), "isDefault", isDefault ? "0" : "1");
        for (String field : new String[]{"id", "name", "phone", "province", "city", "town", "addressDetail"}) {
            address.addProperty(field, c.str(field));
        }
        if (isDefault) {
            mine.forEach(a -> a.addProperty("isDefault", "1"));
        }
        store.save("addresses", address);
        return ok("保存成功", null);
    }

    /** Removes the address; when it was the default, the first one left becomes the default. */
    private Object deleteAddress(Call c) {
        JsonObject address = addresses(c.user).stream().filter(a -> c.str("id").equals(str(a, "id"))).findFirst().orElse(null);
        if (address == null) {
            return fail("地址不存在");
        }
        store.all("addresses").remove(address);
        List<JsonObject> left = addresses(c.user);
        if ("0".equals(str(address, "isDefault")) && !left.isEmpty()) {
            left.get(0).addProperty("isDefault", "0");
        }
        return ok("删除成功", null);
    }

    // ---- orders, shipments, invoices, receipts

    private static boolean done(JsonObject order) {
        return "3".equals(str(order, "orderStatus")) || "4".equals(str(order, "orderStatus"));
    }

    private List<JsonObject> orders(JsonObject user) {
        return store.filter("orders", obj("userId", str(user, "id")), "userId").stream().sorted(NEWEST).collect(Collectors.toList());
    }

    /** orderStatus 3 lists the done orders (3, 4), any other the ones still to pay (1, 2). */
    private Object orders(Call c) {
        boolean paid = "3".equals(c.str("orderStatus")) || "4".equals(c.str("orderStatus"));
        List<JsonObject> list = orders(c.user).stream().filter(o -> done(o) == paid).map(o -> {
            JsonObject item = obj("id", str(o, "id"), "phone", str(o, "phone"), "createTime", str(o, "createTime"),
                    "orderStatus", str(o, "orderStatus"), "state", str(o, "state"), "orderMoney", str(o, "orderMoney"),
                    "payMoney", str(o, "payMoney"),
                    "arrears", paid ? "" : money(decimal(str(o, "orderMoney")).subtract(decimal(str(o, "payMoney")))));
            item.add("sendOrderVOList", shipments(o));
            item.add("orderDetailList", details(o));
            return item;
        }).collect(Collectors.toList());
        return ok(Catalog.paged(list, c.params));
    }

    /** An order of the user with its products, shipments and pay lines (one per payment made). */
    private Object order(Call c) {
        JsonObject o = orders(c.user).stream().filter(x -> c.str("id").equals(str(x, "id"))).findFirst().orElse(null);
        if (o == null) {
            return fail("订单不存在");
        }
        JsonObject data = obj("id", str(o, "id"), "createTime", str(o, "createTime"), "state", str(o, "state"),
                "orderStatus", str(o, "orderStatus"), "oldMoney", str(o, "oldMoney"), "orderMoney", str(o, "orderMoney"),
                "discountedPrice", str(o, "discountedPrice"), "payMoney", str(o, "payMoney"), "payTime", str(o, "payTime"));
        data.add("list", details(o));
        data.add("sendOrderVOList", shipments(o));
        JsonArray pays = new JsonArray();
        if (decimal(str(o, "payMoney")).signum() > 0) {
            pays.add(obj("money", str(o, "payMoney")));
        }
        data.add("payDetailList", pays);
        return ok(data);
    }

    /** The order's products, each with its class's agreement file ("url"). */
    private JsonArray details(JsonObject order) {
        JsonArray out = new JsonArray();
        for (JsonObject d : Catalog.items(order, "orderDetailList")) {
            JsonObject item = d.deepCopy();
            item.addProperty("url", str(store.byId("classes", str(d, "productId")), "protocolFileUrl"));
            out.add(item);
        }
        return out;
    }

    private JsonArray shipments(JsonObject order) {
        return Catalog.array(store.filter("shipments", obj("orderId", str(order, "id")), "orderId").stream()
                .map(s -> Store.without(s, "id", "orderId", "state", "traces")).collect(Collectors.toList()));
    }

    /** The traces of a shipment of the user's orders; success false when the number is unknown or has no traces yet. */
    private Object logistics(Call c) {
        List<String> mine = orders(c.user).stream().map(o -> str(o, "id")).collect(Collectors.toList());
        JsonObject s = store.filter("shipments", c.params, "companyNo", "logisticsNumber").stream()
                .filter(x -> mine.contains(str(x, "orderId")) && !c.str("logisticsNumber").isEmpty())
                .findFirst().orElse(null);
        if (s == null || !s.has("traces")) {
            return ok(obj("success", false, "state", "", "traces", new JsonArray()));
        }
        return ok(obj("success", true, "state", str(s, "state"), "traces", s.get("traces")));
    }

    private List<JsonObject> invoicesOf(JsonObject order) {
        return store.filter("invoices", obj("orderId", str(order, "id")), "orderId");
    }

    /** What is left to invoice: the money paid less the invoices applied for. */
    private BigDecimal openMoney(JsonObject order) {
        BigDecimal open = decimal(str(order, "payMoney"));
        for (JsonObject inv : invoicesOf(order)) {
            open = open.subtract(decimal(str(inv, "money")));
        }
        return open.max(BigDecimal.ZERO);
    }

    /** The user's paid orders with the money left to invoice and the invoices (a url once issued). */
    private Object invoices(Call c) {
        List<JsonObject> list = orders(c.user).stream().filter(o -> done(o) && !"1".equals(str(o, "state"))).map(o -> {
            List<JsonObject> invoices = invoicesOf(o);
            JsonObject item = obj("orderId", str(o, "id"), "createTime", str(o, "createTime"), "openmoney", money(openMoney(o)),
                    "invoiceType", str(o, "invoiceType"),
                    "applyInvoice", invoices.stream().anyMatch(i -> str(i, "url").isEmpty()) ? "1" : "0",
                    "memberName", str(o, "name"), "memberPhone", str(o, "phone"));
            item.add("invoiceVOList", Catalog.array(invoices.stream().map(i -> obj("payMoney", str(i, "money"),
                    "createTime", str(i, "createTime"), "url", fileUrls(str(i, "url"), c.base))).collect(Collectors.toList())));
            item.add("orderDetailList", products(o));
            return item;
        }).collect(Collectors.toList());
        return ok(Catalog.paged(list, c.params));
    }

    /**
     * An invoice application for a paid order of the user, up to the money left to invoice: type 1
     * (ordinary) to a person (header 1, memberName) or a company (header 2, companyName and
     * taxNumber); type 4 (special) to a company with its bank and registration details and a post address.
     */
    private Object applyInvoice(Call c) {
        JsonObject order = orders(c.user).stream().filter(o -> c.str("orderId").equals(str(o, "id"))).findFirst().orElse(null);
        if (order == null || !done(order) || "1".equals(str(order, "state"))) {
            return fail("订单不存在或未支付");
        }
        BigDecimal money;
        try {
            money = decimal(c.str("money"));
        } catch (NumberFormatException e) {
            return fail("开票金额不正确");
        }
        if (money.signum() <= 0 || money.compareTo(openMoney(order)) > 0) {
            return fail("开票金额超出可开票金额");
        }
        String type = c.str("type");
        String header = c.str("header");
        List<String> needed = new ArrayList<>();
        if ("1".equals(type) && "1".equals(header)) {
            needed.add("memberName");
        } else if ("1".equals(type) && "2".equals(header) || "4".equals(type) && "2".equals(header)) {
            needed.add("companyName");
            needed.add("taxNumber");
            if ("4".equals(type)) {
                needed.addAll(List.of("bankAccount", "bankAccounts", "registeredAddress", "phone", "postAddress", "postName", "postPhone"));
            }
        } else {
            return fail("发票类型不正确");
        }
        if (needed.stream().anyMatch(f -> c.str(f).isEmpty())) {
            return fail("请填写完整的开票信息");
        }
        JsonObject invoice = c.params.deepCopy();
        invoice.remove("id");
        invoice.addProperty("userId", str(c.user, "id"));
        invoice.addProperty("money", money(money));
        invoice.addProperty("createTime", Catalog.now());
        invoice.addProperty("url", "");
        store.save("invoices", invoice);
        return ok("提交成功", null);
    }

    /** The user's orders with money paid, each with its receipts (none yet while the payment is checked). */
    private Object receipts(Call c) {
        List<JsonObject> list = orders(c.user).stream().filter(o -> decimal(str(o, "payMoney")).signum() > 0).map(o -> {
            JsonObject item = obj("orderId", str(o, "id"), "createTime", str(o, "createTime"), "payMoney", str(o, "payMoney"));
            item.add("receiptVOList", Catalog.array(store.filter("receipts", obj("orderId", str(o, "id")), "orderId").stream()
                    .map(r -> obj("payMoney", str(r, "payMoney"), "createTime", str(r, "createTime"), "url", str(r, "url")))
                    .collect(Collectors.toList())));
            item.add("orderDetailList", products(o));
            return item;
        }).collect(Collectors.toList());
        return ok(Catalog.paged(list, c.params));
    }

    private static JsonArray products(JsonObject order) {
        return Catalog.array(Catalog.items(order, "orderDetailList").stream()
                .map(d -> obj("productName", str(d, "productName"), "icon", str(d, "icon"))).collect(Collectors.toList()));
    }

    /** "files/a.png,files/b.png" → the URLs of this server, joined the same way. */
    private static String fileUrls(String joined, String base) {
        List<String> out = new ArrayList<>();
        for (String part : joined.split(",")) {
            if (!part.trim().isEmpty()) {
                out.add(part.trim().startsWith("files/") ? base + part.trim() : part.trim());
            }
        }
        return String.join(",", out);
    }

    // ---- coupons

    /** The coupons given to the user: status 1 usable, 2 used, 3 expired (by their end date). */
    private Object coupons(Call c) {
        String userId = str(c.user, "id");
        LocalDateTime now = LocalDateTime.now(Catalog.ZONE);
        List<JsonObject> list = store.filter("coupons", obj("userId", userId), "userId").stream().filter(k -> {
            boolean used = strings(k, "usedBy").contains(userId);
            LocalDateTime end = Catalog.time(str(k, "endEffectTime"));
            boolean expired = !used && end != null && !end.isAfter(now);
            switch (c.str("status")) {
                case "2":
                    return used;
                case "3":
                    return expired;
                default:
                    return !used && !expired;
            }
        }).sorted(Comparator.comparing(k -> str(k, "endEffectTime")))
                .map(k -> obj("id", str(k, "id"), "name", str(k, "name"), "money", str(k, "money"), "threshold", str(k, "threshold"),
                        "beginEffectTime", str(k, "beginEffectTime"), "endEffectTime", str(k, "endEffectTime")))
                .collect(Collectors.toList());
        return ok(Catalog.array(list));
    }

    // ---- feedback

    private List<JsonObject> threads(JsonObject user) {
        return store.filter("feedback", obj("userId", str(user, "id")), "userId").stream().sorted(NEWEST).collect(Collectors.toList());
    }

    private JsonObject threadOf(Call c) {
        return threads(c.user).stream().filter(f -> c.str("id").equals(str(f, "id"))).findFirst().orElse(null);
    }

    /** The label of a feedback type value in the sys_feedback_type dictionary; null if none. */
    private String typeLabel(String value) {
        JsonElement dict = store.object("dicts").get("sys_feedback_type");
        for (JsonElement e : dict == null ? new JsonArray() : dict.getAsJsonArray()) {
            if (value.equals(str(e.getAsJsonObject(), "value"))) {
                return str(e.getAsJsonObject(), "label");
            }
        }
        return null;
    }

    /** A new thread: the question, its images (URLs joined by ",") and an optional type of the dictionary. */
    private Object feedback(Call c) {
        if (c.str("problemContent").trim().isEmpty()) {
            return fail("请输入问题内容");
        }
        if (!c.str("problemType").isEmpty() && typeLabel(c.str("problemType")) == null) {
            return fail("反馈类型不存在");
        }
        JsonObject thread = obj("userId", str(c.user, "id"), "problemType", c.str("problemType"),
                "problemContent", c.str("problemContent"), "images", c.str("images"), "createTime", Catalog.now(),
                "items", new JsonArray());
        store.save("feedback", thread);
        return ok("提交成功", null);
    }

    private JsonObject threadItem(JsonObject f, String base) {
        String label = typeLabel(str(f, "problemType"));
        boolean replied = Catalog.items(f, "items").stream().anyMatch(i -> "答".equals(str(i, "itemType")));
        return obj("questionId", str(f, "id"), "itemContent", str(f, "problemContent"), "itemImgs", fileUrls(str(f, "images"), base),
                "createTime", str(f, "createTime"), "quesType", label == null ? "" : label, "reptyType", replied ? "已回复" : "待回复");
    }

    /** The thread: the question ("问"), then the replies ("答") and follow-ups ("追") in order. */
    private Object thread(Call c) {
        JsonObject f = threadOf(c);
        if (f == null) {
            return fail("反馈不存在");
        }
        JsonArray items = new JsonArray();
        items.add(obj("itemType", "问", "itemContent", str(f, "problemContent"), "itemImgs", fileUrls(str(f, "images"), c.base),
                "createTime", str(f, "createTime")));
        for (JsonObject i : Catalog.items(f, "items")) {
            items.add(obj("itemType", str(i, "itemType"), "itemContent", str(i, "itemContent"),
                    "itemImgs", fileUrls(str(i, "itemImgs"), c.base), "createTime", str(i, "createTime")));
        }
        return ok(obj("data", items));
    }

    private Object followUp(Call c) {
        JsonObject f = threadOf(c);
        if (f == null) {
            return fail("反馈不存在");
        }
        if (c.str("problemContent").trim().isEmpty()) {
            return fail("请输入问题内容");
        }
        JsonArray items = f.has("items") && f.get("items").isJsonArray() ? f.getAsJsonArray("items") : new JsonArray();
        items.add(obj("itemType", "追", "itemContent", c.str("problemContent"), "itemImgs", c.str("images"), "createTime", Catalog.now()));
        f.add("items", items);
        return ok("提交成功", null);
    }

    // ---- messages and notices

    /** The user's messages or notices (of the notify type, when one is given), newest first. */
    private List<JsonObject> messages(JsonObject user, String kind, String notifyType) {
        return store.filter("messages", obj("userId", str(user, "id"), "kind", kind, "notifyType", notifyType),
                "userId", "kind", "notifyType").stream().sorted(NEWEST).collect(Collectors.toList());
    }

    /** A notice row; a webUrl of this server (share/...) is given as its full address. */
    private static JsonObject noticeItem(JsonObject m, String base) {
        String url = str(m, "webUrl");
        return obj("id", str(m, "id"), "title", str(m, "title"), "createTime", str(m, "createTime"),
                "webUrl", url.isEmpty() || url.startsWith("http") ? url : base + url,
                "isRead", m.has("isRead") && m.get("isRead").getAsBoolean());
    }

    private Object read(Call c, String kind) {
        JsonObject m = messages(c.user, kind, "").stream().filter(x -> c.str("id").equals(str(x, "id"))).findFirst().orElse(null);
        if (m == null) {
            return fail("消息不存在");
        }
        m.addProperty("isRead", true);
        return ok(null);
    }

    /** Deletes the user's messages (not the notices). */
    private Object deleteMessages(Call c) {
        messages(c.user, "message", "").forEach(m -> store.all("messages").remove(m));
        return ok("删除成功", null);
    }

    /** The page the notice screen shows (share/notice/ID): title, time and text. */
    private Object noticePage(Call c) {
        JsonObject m = store.byId("messages", c.str("id"));
        if (m == null || !"notice".equals(str(m, "kind"))) {
            return new Call.Raw(404, "text/plain", "no such notice".getBytes(StandardCharsets.UTF_8));
        }
        String html = "<!DOCTYPE html><html lang=\"zh-CN\"><head><meta charset=\"UTF-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><title>" + escape(str(m, "title"))
                + "</title></head><body><h3>" + escape(str(m, "title")) + "</h3><p>" + escape(str(m, "createTime")) + "</p>"
                + str(m, "text") + "</body></html>";
        return new Call.Raw(200, "text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** The user's own push switch (noticeSwitch of user info). */
    private Object messageSwitch(Call c) {
        if (!c.str("userId").equals(str(c.user, "id"))) {
            return fail("无权修改该用户的设置");
        }
        c.user.addProperty("noticeSwitch", Boolean.parseBoolean(c.str("state")));
        return ok(null);
    }

    // ---- help, staff, reservations

    private Object helpCentre(Call c) {
        JsonArray out = new JsonArray();
        for (JsonObject category : Catalog.items(store.root, "help")) {
            JsonObject item = obj("categoryName", str(category, "categoryName"));
            item.add("sysHelpArticleList", Catalog.array(Catalog.items(category, "articles").stream()
                    .map(a -> obj("id", str(a, "id"), "title", str(a, "title"))).collect(Collectors.toList())));
            out.add(item);
        }
        return ok(out);
    }

    private Object helpArticle(Call c) {
        for (JsonObject category : Catalog.items(store.root, "help")) {
            for (JsonObject a : Catalog.items(category, "articles")) {
                if (c.str("id").equals(str(a, "id"))) {
                    return ok(obj("title", str(a, "title"), "content", str(a, "content")));
                }
            }
        }
        return fail("文章不存在");
    }

    /** The staff of the classes the user is enrolled in, each once. */
    private Object staff(Call c) {
        List<String> classes = catalog.enrolments(c.user).stream().map(s -> str(s, "classesId")).collect(Collectors.toList());
        return ok(Catalog.array(Catalog.items(store.root, "staff").stream()
                .filter(s -> strings(s, "classesIds").stream().anyMatch(classes::contains))
                .map(s -> Store.without(s, "id", "classesIds")).collect(Collectors.toList())));
    }

    /**
     * The lives the user reserved: type 0 those still to come or on air (webinarState 1, 2), soonest
     * first; type 1 the ended ones (3, 4, 5), latest first. Paged.
     */
    private Object reservations(Call c) {
        boolean past = "1".equals(c.str("type"));
        Comparator<JsonObject> byStart = Comparator.comparing(l -> str(l, "startTime"));
        List<JsonObject> list = Catalog.items(store.root, "lives").stream()
                .filter(l -> strings(l, "subscribers").contains(str(c.user, "id")))
                .filter(l -> List.of("3", "4", "5").contains(str(l, "webinarState")) == past)
                .sorted(past ? byStart.reversed() : byStart)
                .map(l -> catalog.liveItem(l, c.user)).collect(Collectors.toList());
        return ok(Catalog.paged(list, c.params));
    }
}
