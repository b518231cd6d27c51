/*
 * Walks through buying a course against the shared stub server: confirming an order, choosing
 * coupons and paying. Before each test, login resets the MyDatabase singleton and stores a fresh
 * login through DBManager, so the app screens find a token. Screens are built with Robolectric
 * from the intents their predecessors start, and post() talks to the server directly to check
 * order state or to drive it. The coupon cases open ChooseCouponActivity on hand-built coupons and
 * read the canUse values it writes back into the list it shows.
 */
package com.briravo.zjjy.course;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briravo.zjjy.AppTestSupport;
import com.briravo.zjjy.R;
import com.briravo.zjjy.course.bean.CouponBackBean;
import com.briravo.zjjy.course.bean.SubmitNeedBean;
import com.briravo.zjjy.course.bean.SystemDetailBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.torvaro.comment.db.DBManager;
import com.torvaro.comment.db.LoginEntity;
import com.torvaro.comment.db.MyDatabase;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Buying a course: order confirmation, coupons, submit, free result and WeChat pay. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class BuyCourseTest {
    /**
     * One server serves every test in the class; it is started and stopped once.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void login() throws Exception {
        // Clears MyDatabase's static instance field, so that a database instance from an earlier
        // test is not reused.
        Field field = MyDatabase.class.getDeclaredField("instance");
        field.setAccessible(true);
        field.set(null, null);
        // Logs in over HTTP and stores the returned data as a LoginEntity, which
        // DBManager.getToken reads back later.
        JsonObject data = post("coursera/common/user/login/pwd", "{\"phone\":\"13800000002\",\"pwd\":\"abc123\"}", null)
                .getAsJsonObject("data");
        DBManager.insertLogin(RuntimeEnvironment.getApplication(), new Gson().fromJson(data, LoginEntity.class));
    }

    /**
     * Sends a GET when json is null and a POST of the JSON body otherwise, with the token in the
     * xtoken header when one is given. It parses the reply body into a JsonObject; getInputStream
     * throws on an HTTP error status, which fails the test.
     */
    static JsonObject post(String path, String json, String token) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        http.setRequestMethod(json == null ? "GET" : "POST");
        http.setRequestProperty("Content-Type", "application/json");
        if (token != null) {
            http.setRequestProperty("xtoken", token);
        }
        if (json != null) {
            http.setDoOutput(true);
            try (OutputStream out = http.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = http.getInputStream()) {
            return new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
        }
    }

    /**
     * Builds the extra that OrderConfirmActivity reads: a class with one spec, no subjects or
     * worth names, an empty agreement URL, and the same total and old price.
     */
    private static SubmitNeedBean bean(String classesId, String spec, String price) {
        SubmitNeedBean b = new SubmitNeedBean();
        b.setClassesId(classesId);
        b.setName("班级");
        b.setType("2");
        b.setSpecId(new ArrayList<>(Arrays.asList(spec)));
        b.setSubjectIds(new ArrayList<>());
        b.setWorthName(new ArrayList<>());
        b.setTotalPrice(price);
        b.setOldPrice(price);
        b.setXieyiUrl("");
        return b;
    }

    /** Fills the buyer form of the order page, submits, and returns the screen it starts. */
    private Intent submit(SubmitNeedBean bean) throws Exception {
        return submit(bean, true);
    }

    /**
     * The returned intent is the one the order screen starts after submit, so callers check which
     * screen comes next. Because it waits for a started activity, a submit that opens nothing
     * times out instead of returning.
     */
    private Intent submit(SubmitNeedBean bean, boolean agree) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, OrderConfirmActivity.class).putExtra("data", bean);
        OrderConfirmActivity activity = Robolectric.buildActivity(OrderConfirmActivity.class, intent).setup().get();
        EditText name = activity.findViewById(R.id.people_name_et);
        AppTestSupport.await(() -> name.getText().length() > 0); // 91: the buyer's details
        ((EditText) activity.findViewById(R.id.people_id_et)).setText("110105199005010026");
        ((TextView) activity.findViewById(R.id.xlcc_et)).setText("本科");
        ((CheckBox) activity.findViewById(R.id.agree_cb)).setChecked(agree);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the click guard
        activity.findViewById(R.id.submit_tv).performClick();
        AppTestSupport.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void freeCourseEndsOnResultAndPaidCourseStaysUnpaidUntilThePayNotice() throws Exception {
        // A price of "0" leads straight to PaymentResultActivity; a paid class goes to
        // PaymentActivity.
        Intent free = submit(bean("c2", "sp4", "0"));
        assertEquals(PaymentResultActivity.class.getName(), free.getComponent().getClassName());

        Intent paid = submit(bean("c3", "sp5", "680"));
        assertEquals(PaymentActivity.class.getName(), paid.getComponent().getClassName());
        PaymentActivity pay = Robolectric.buildActivity(PaymentActivity.class, paid).setup().get();
        // The price appears with the currency sign and two decimals, so 680 is shown as ￥680.00.
        assertEquals("￥680.00", ((TextView) pay.findViewById(R.id.real_price_tv)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pay.findViewById(R.id.submit_tv).performClick();
        AppTestSupport.await(() -> ShadowToast.getLatestToast() != null);
        // No WeChat app is installed under Robolectric, so pay only shows this toast and the order
        // stays unpaid.
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());

        String token = DBManager.getToken(pay);
        String orderId = ((TextView) pay.findViewById(R.id.order_code_tv)).getText().toString();
        // The order id is read from the pay screen and its status is fetched with the user's
        // token, before and after the pay notice.
        assertEquals("1", post("coursera/order/" + orderId, null, token).getAsJsonObject("data").get("orderStatus").getAsString());
        String prepay = post("coursera/order/pay/order", "{\"money\":\"680.00\",\"orderId\":\"" + orderId + "\",\"payType\":1}", token)
                .getAsJsonObject("data").get("prepayid").getAsString();
        // The notice is posted without a token, and the order status it leads to is checked next.
        post("coursera/order/pay/notify", "{\"prepayid\":\"" + prepay + "\"}", null);
        assertEquals("3", post("coursera/order/" + orderId, null, token).getAsJsonObject("data").get("orderStatus").getAsString());
    }

    /** A class without a purchase agreement hides the agreement box: the order goes through unticked. */
    @Test
    public void orderWithoutAgreementNeedsNoTick() throws Exception {
        // Earlier cases leave the click guards shut (ButterKnife's post, AppUtils' last click on their clock).
        Field guard = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        guard.setAccessible(true);
        // Reset by reflection: the static enabled flag is set back to true and lastClickTime to 0,
        // so the first click in this test is accepted.
        guard.set(null, true);
        Field last = com.torvaro.comment.utils.AppUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.set(null, 0L);
        // The agreement box is left unticked, and the order must still reach PaymentActivity.
        Intent paid = submit(bean("c1", "sp3", "880"), false);
        assertEquals(PaymentActivity.class.getName(), paid.getComponent().getClassName());
    }

    /** The server takes the pairs the coupon page offers: a combinable one with one that is not. */
    @Test
    public void rateCouponPairsWithANotCombinableAmountCoupon() throws Exception {
        // Logs in as a second user and saves an order with both a coupon and an activity directly
        // over HTTP, without any screen.
        String token = post("coursera/common/user/login/pwd", "{\"phone\":\"13800000001\",\"pwd\":\"abc123\"}", null)
                .getAsJsonObject("data").get("token").getAsString();
        JsonObject saved = post("coursera/order/save/order", "{\"classesId\":\"c1\",\"ids\":[{\"id\":\"sp3\"}],\"name\":\"张三\","
                + "\"certNo\":\"110105199005010026\",\"couponId\":\"cp3\",\"activityId\":\"cp2\"}", token);
        assertEquals("698.00", saved.getAsJsonObject("data").get("orderMoney").getAsString()); // 880 × 0.85 − 50
    }

    private static SystemDetailBean.DataDTO.ClassesActivityDTO coupon(String id, String type, String money, String threshold, String combined) {
        String json = "{\"id\":\"" + id + "\",\"discountType\":\"" + type + "\",\"money\":\"" + money
                + "\",\"threshold\":\"" + threshold + "\",\"useCombined\":\"" + combined + "\",\"canUse\":2}"; // as the order page marks them
        return new Gson().fromJson(json, SystemDetailBean.DataDTO.ClassesActivityDTO.class);
    }

    @Test
    public void couponRules() {
        // The order total is 200. rate and rate2 are rate coupons; mj needs 150 and big needs 190;
        // solo is the only one that cannot be combined.
        List<SystemDetailBean.DataDTO.ClassesActivityDTO> list = new ArrayList<>(Arrays.asList(
                coupon("rate", "2", "0.9", "0", "1"),
                coupon("mj", "1", "20", "150", "1"),
                coupon("rate2", "2", "0.8", "0", "1"),
                coupon("solo", "1", "10", "0", "0"),
                coupon("big", "1", "50", "190", "1")));
        Intent intent = ChooseCouponActivity.actionStart(RuntimeEnvironment.getApplication(), "200", "", "", list);
        ActivityController<ChooseCouponActivity> controller = Robolectric.buildActivity(ChooseCouponActivity.class, intent).setup();
        ChooseCouponActivity activity = controller.get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        // Measuring and laying out the list creates view holders, so
        // findViewHolderForAdapterPosition returns rows to click.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 4000);
        // These are the same bean objects the screen updates, so canUse reads the state the screen
        // has set.
        List<?> shown = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();

        tap(rv, 0); // 200 × 0.9 = 180: another rate and the 190 threshold are blocked
        assertEquals(1, canUse(shown, 2));
        assertEquals(1, canUse(shown, 4));
        assertEquals(2, canUse(shown, 1));
        tap(rv, 1); // then 20 off: 160
        activity.findViewById(R.id.bottom_tv).performClick();
        CouponBackBean back = shadowOf(activity).getResultIntent().getParcelableExtra("data");
        // 180 after the 0.9 rate minus 20 off gives 160 to pay, which is 40 off 200.
        assertEquals("160.00", back.getAllMoney());
        assertEquals("40.00", back.getSubMoney());
        assertEquals("rate", back.getZkId());
        assertEquals("mj", back.getMjId());
        assertEquals(1, canUse(shown, 3)); // two chosen: the rest are blocked
    }

    @Test
    public void chosenRateCouponStaysTickedBelowItsOwnThreshold() {
        List<SystemDetailBean.DataDTO.ClassesActivityDTO> list = new ArrayList<>(Arrays.asList(
                coupon("rate", "2", "0.9", "190", "1")));
        Intent intent = ChooseCouponActivity.actionStart(RuntimeEnvironment.getApplication(), "200", "", "", list);
        ChooseCouponActivity activity = Robolectric.buildActivity(ChooseCouponActivity.class, intent).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 4000);

        tap(rv, 0); // 200 meets the 190 threshold; 200 × 0.9 = 180 is what is paid
        // The chosen state is read from the row's cb view being selected, after the list is laid
        // out again.
        assertTrue(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cb).isSelected());
        activity.findViewById(R.id.bottom_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife's click guard open again for the next case
        CouponBackBean back = shadowOf(activity).getResultIntent().getParcelableExtra("data");
        assertEquals("180.00", back.getAllMoney());
        assertEquals("rate", back.getZkId());
    }

    private static int canUse(List<?> shown, int i) {
        return ((SystemDetailBean.DataDTO.ClassesActivityDTO) shown.get(i)).getCanUse();
    }

    /**
     * Fails if the row has not been laid out; after the click, measure and layout run again so the
     * rows are rebound to the updated data.
     */
    private static void tap(RecyclerView rv, int position) {
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        holder.itemView.performClick();
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 4000);
    }
}
