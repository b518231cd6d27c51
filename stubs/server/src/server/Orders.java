// Stand-in for the app's backend (stubs/server): buying a class. Books of the chosen specs, the
// buyer's details from the last order, the duplicate-order check, saving an order priced from the
// stored class: the chosen specs' prices, less the coupons chosen (a rate coupon first, then amount
// coupons, each only at or above its threshold, two unless neither combines or both are rates); a
// free order is done at once. Pay answers the WeChat pay parameters for the SDK (a prepay id kept
// on the order); the order stays unpaid until the pay service's notice (coursera/order/pay/notify
// {prepayid}), which nothing in the app sends: a test posts it to stand for a paid order. A done
// order makes the user's enrolment ("students"), and a registration-info record when the class
// asks for one. Agreements: the class's agreement file, whether an order is still to be signed,
// signing.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

import static server.Call.fail;
import static server.Call.ok;
import static server.Catalog.decimal;
import static server.Catalog.money;
import static server.Catalog.obj;
import static server.Store.str;
import static server.Store.strings;

final class Orders {
    private final Store store;
    private final Catalog catalog;

    Orders(StubServer server) {
        this.store = server.store;
        this.catalog = new Catalog(server);
        server.route("POST", "coursera/common/classes/book/list", StubServer.Auth.OPTIONAL, this::books);
        server.route("POST", "coursera/user/find/clue", StubServer.Auth.REQUIRED, this::buyer);
        server.route("POST", "coursera/order/check/order", StubServer.Auth.REQUIRED, this::check);
        server.route("POST", "coursera/order/save/order", StubServer.Auth.REQUIRED, this::save);
        server.route("POST", "coursera/order/pay/order", StubServer.Auth.REQUIRED, this::pay);
        server.route("POST", "coursera/order/pay/notify", StubServer.Auth.NONE, this::paid);
        server.route("POST", "coursera/order/createAgreement", StubServer.Auth.REQUIRED, this::agreement);
        server.route("POST", "coursera/order/isSignAgreement", StubServer.Auth.REQUIRED, this::toSign);
        server.route("POST", "coursera/order/signAgreement", StubServer.Auth.REQUIRED, this::sign);
        server.route("POST", "coursera/order/getSignOrderId", StubServer.Auth.REQUIRED, this::orderToSign);
    }

    /** priceId: the chosen spec ids joined by ","; the books that come with them. */
    private Object books(Call c) {
        JsonObject cls = store.byId("classes", c.str("id"));
        if (cls == null) {
            return fail("班级不存在");
        }
        JsonArray out = new JsonArray();
        for (String id : c.str("priceId").split(",")) {
            Catalog.items(Catalog.spec(cls, id), "books").forEach(out::add);
        }
        return ok(out);
    }

    private List<JsonObject> ordersOf(JsonObject user) {
        return store.filter("orders", obj("userId", str(user, "id")), "userId");
    }

    private JsonObject orderOf(Call c) {
        return ordersOf(c.user).stream().filter(o -> c.str("orderId").equals(str(o, "id"))).findFirst().orElse(null);
    }

    /** The name, ID number and address of the user's last order; else the user's real name. */
    private Object buyer(Call c) {
        JsonObject last = ordersOf(c.user).stream().max(Comparator.comparing(o -> str(o, "createTime"))).orElse(null);
        if (last == null) {
            return ok(obj("name", str(c.user, "realName"), "certNo", "", "address", ""));
        }
        return ok(obj("name", str(last, "name"), "certNo", str(last, "certNo"), "address", str(last, "address")));
    }

    /** An order of this class by the user that is not void: its id and money; else an empty object. */
    private Object check(Call c) {
        JsonObject held = ordersOf(c.user).stream()
                .filter(o -> str(o, "classesId").equals(c.str("classesId")) && !"1".equals(str(o, "state")))
                .findFirst().orElse(null);
        return held == null ? ok(new JsonObject())
                : ok("您名下已存在该课程", obj("id", str(held, "id"), "orderMoney", str(held, "orderMoney")));
    }

    private Object save(Call c) {
        JsonObject cls = store.byId("classes", c.str("classesId"));
        if (cls == null) {
            return fail("班级不存在");
        }
        List<JsonObject> chosen = Catalog.items(c.params, "ids");
        if (chosen.isEmpty()) {
            return fail("请选择科目");
        }
        if (c.str("name").isEmpty() || c.str("certNo").isEmpty()) {
            return fail("请填写学员姓名和身份证号");
        }
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal market = BigDecimal.ZERO;
        boolean books = false;
        for (JsonObject item : chosen) {
            JsonObject spec = Catalog.spec(cls, str(item, "id"));
            if (spec == null) {
                return fail("所选科目不存在");
            }
            total = total.add(decimal(str(spec, "price")));
            market = market.add(decimal(str(spec, "marketPrice").isEmpty() ? str(spec, "price") : str(spec, "marketPrice")));
            books |= !Catalog.items(spec, "books").isEmpty();
        }
        if (books && c.str("addressId").isEmpty()) {
            return fail("请选择收货地址");
        }
        List<JsonObject> coupons = new ArrayList<>();
        for (String key : new String[]{"couponId", "activityId"}) {
            if (!c.str(key).isEmpty()) {
                JsonObject coupon = catalog.coupons(c.user, str(cls, "id")).stream()
                        .filter(k -> c.str(key).equals(str(k, "id"))).findFirst().orElse(null);
                if (coupon == null) {
                    return fail("优惠券不可用");
                }
                coupons.add(coupon);
            }
        }
        if (coupons.size() == 2 && (coupons.stream().allMatch(k -> "0".equals(str(k, "useCombined")))
                || coupons.stream().allMatch(Orders::isRate))) {
            return fail("所选优惠不能叠加使用");
        }
        coupons.sort(Comparator.comparing(k -> isRate(k) ? 0 : 1));
        BigDecimal pay = total;
        for (JsonObject k : coupons) {
            if (pay.compareTo(decimal(str(k, "threshold"))) < 0) {
                return fail("未满足优惠券使用条件");
            }
            pay = isRate(k) ? pay.multiply(decimal(str(k, "money"))).setScale(2, RoundingMode.HALF_UP) : pay.subtract(decimal(str(k, "money")));
        }
        pay = pay.max(BigDecimal.ZERO);
        JsonObject order = obj("userId", str(c.user, "id"), "classesId", str(cls, "id"),
                "phone", c.str("phone").isEmpty() ? str(c.user, "phone") : c.str("phone"), "ids", c.params.get("ids"),
                "oldMoney", money(market), "orderMoney", money(pay), "discountedPrice", money(total.subtract(pay)),
                "payMoney", money(BigDecimal.ZERO), "orderStatus", "1", "state", "0", "createTime", Catalog.now(),
                "orderDetailList", Catalog.array(List.of(obj("productId", str(cls, "id"), "productName", str(cls, "name"),
                        "icon", str(cls, "coverPicture"), "endTime", str(cls, "endTime")))));
        for (String field : new String[]{"name", "certNo", "workPost", "workUnit", "eduLevel", "address", "addressId",
                "isSend", "couponId", "activityId", "sign"}) {
            order.addProperty(field, c.str(field));
        }
        store.save("orders", order);
        if (pay.signum() == 0) {
            complete(order);
        }
        return ok(obj("id", str(order, "id"), "orderMoney", str(order, "orderMoney"), "createTime", str(order, "createTime")));
    }

    private static boolean isRate(JsonObject coupon) {
        return "2".equals(str(coupon, "discountType"));
    }

    /** Done: paid in full, coupons used, the enrolment (and registration-info record) made. */
    private void complete(JsonObject order) {
        order.addProperty("orderStatus", "3");
        order.addProperty("payMoney", str(order, "orderMoney"));
        order.addProperty("payTime", Catalog.now());
        String userId = str(order, "userId");
        for (String key : new String[]{"couponId", "activityId"}) {
            JsonObject coupon = store.byId("coupons", str(order, key));
            if (coupon != null) {
                List<String> used = strings(coupon, "usedBy");
                used.add(userId);
                Store.putStrings(coupon, "usedBy", used);
            }
        }
        JsonObject cls = store.byId("classes", str(order, "classesId"));
        Set<String> subjects = new LinkedHashSet<>();
        for (JsonObject item : Catalog.items(order, "ids")) {
            String indexes = str(Catalog.spec(cls, str(item, "id")), "indexes");
            subjects.addAll(Arrays.asList(indexes.split(",")));
        }
        subjects.remove("");
        JsonObject student = obj("userId", userId, "classesId", str(cls, "id"), "orderId", str(order, "id"),
                "beginDate", LocalDate.now(Catalog.ZONE).toString(), "endDate", str(cls, "endTime"),
                "state", "1", "stopLearnType", "0", "selectedSubject", "");
        Store.putStrings(student, "subjectIds", new ArrayList<>(subjects));
        store.save("students", student);
        if (cls.has("eduRegister") && cls.get("eduRegister").getAsBoolean()) {
            store.save("eduRecords", obj("orderId", str(order, "id"), "userId", userId, "registerYear", str(cls, "eduRegisterYear"),
                    "identityName", str(order, "name"), "identityNum", str(order, "certNo"), "identityPhone", str(order, "phone")));
        }
        System.out.println("[server] order " + str(order, "id") + " done: " + str(order, "orderMoney"));
    }

    /**
     * WeChat pay (payType 1) for the order's own amount: the parameters PayReq takes, signed
     * (MD5 of the sorted pairs and the merchant key, as WeChat signs them). The order stays unpaid.
     */
    private Object pay(Call c) throws Exception {
        JsonObject order = orderOf(c);
        if (order == null) {
            return fail("订单不存在");
        }
        if ("3".equals(str(order, "orderStatus")) || "4".equals(str(order, "orderStatus"))) {
            return fail("订单已支付");
        }
        if ("1".equals(str(order, "state"))) {
            return fail("订单已失效");
        }
        if (c.str("money").isEmpty() || decimal(c.str("money")).compareTo(decimal(str(order, "orderMoney"))) != 0) {
            return fail("支付金额与订单金额不符");
        }
        if (!"1".equals(c.str("payType"))) {
            return fail("暂不支持该支付方式");
        }
        JsonObject pay = store.object("pay");
        String prepayId = "wx" + UUID.randomUUID().toString().replace("-", "");
        order.addProperty("prepayId", prepayId);
        TreeMap<String, String> req = new TreeMap<>();
        req.put("appid", str(pay, "appid"));
        req.put("partnerid", str(pay, "partnerid"));
        req.put("prepayid", prepayId);
        req.put("package", "Sign=WXPay");
        req.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        req.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder text = new StringBuilder();
        req.forEach((k, v) -> text.append(k).append('=').append(v).append('&'));
        text.append("key=").append(str(pay, "key"));
        StringBuilder sign = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8))) {
            sign.append(String.format("%02X", b));
        }
        JsonObject data = new JsonObject();
        req.forEach(data::addProperty);
        data.addProperty("sign", sign.toString());
        return ok(data);
    }

    /** The pay service's notice that the prepay was paid. */
    private Object paid(Call c) {
        JsonObject order = store.find("orders", "prepayId", c.str("prepayid"));
        if (order == null) {
            return fail("支付单不存在");
        }
        if (!"3".equals(str(order, "orderStatus"))) {
            complete(order);
        }
        return ok("支付成功", null);
    }

    /** The agreement file of the class (of the user's order, when one is named). */
    private Object agreement(Call c) {
        if (!c.str("orderId").isEmpty() && orderOf(c) == null) {
            return fail("订单不存在");
        }
        JsonObject cls = store.byId("classes", c.str("classId"));
        if (cls == null || str(cls, "protocolFileUrl").isEmpty()) {
            return fail("该课程暂无协议");
        }
        return ok(Catalog.text(str(cls, "protocolFileUrl")));
    }

    /** An order is to be signed when its class has an agreement and the order has no signature. */
    private boolean needsSign(JsonObject order) {
        return !str(store.byId("classes", str(order, "classesId")), "protocolFileUrl").isEmpty() && str(order, "sign").isEmpty();
    }

    /** data true: the order's agreement is still to be signed. */
    private Object toSign(Call c) {
        JsonObject order = orderOf(c);
        return order == null ? fail("订单不存在") : ok(new JsonPrimitive(needsSign(order)));
    }

    private Object sign(Call c) {
        JsonObject order = orderOf(c);
        if (order == null) {
            return fail("订单不存在");
        }
        if (c.str("sign").isEmpty()) {
            return fail("签名不能为空");
        }
        order.addProperty("sign", c.str("sign"));
        order.addProperty("signTime", Catalog.now());
        return ok("签署成功", null);
    }

    /** The id of a done order of the user whose agreement is still to be signed; no data if none. */
    private Object orderToSign(Call c) {
        return ordersOf(c.user).stream()
                .filter(o -> ("3".equals(str(o, "orderStatus")) || "4".equals(str(o, "orderStatus"))) && !"1".equals(str(o, "state")))
                .filter(this::needsSign).findFirst()
                .<Object>map(o -> ok(Catalog.text(str(o, "id")))).orElse(ok(null));
    }
}
