/*
 * Robolectric tests of the "my" orders screens: paid and unpaid lists, an order's details and
 * contract signing, logistics traces, invoice requests and coupons by status. One StubServer
 * serves the whole class, so what one test changes on it stays for the tests after it. Before each
 * test the MyDatabase singleton is cleared and a real password login is posted. Its data is stored
 * through DBManager, and the token read back is sent by post as the xtoken header. Tests open
 * activities with Robolectric, use page and layout to get bound rows to click, and check server
 * state through post where the screen alone cannot show it.
 */
package com.briravo.zjjy.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.briravo.zjjy.AppTestSupport;
import com.briravo.zjjy.R;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** "My" orders: paid and unpaid lists, an order's details and signing its contract, logistics, invoices, coupons. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MyOrdersTest {
    private static StubServer server;
    /**
     * JUnit builds a new instance for each test, so this is null while login posts and that
     * request carries no xtoken.
     */
    private String token;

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
        Field field = MyDatabase.class.getDeclaredField("instance");
        field.setAccessible(true);
        // Clearing the static instance makes the next getInstance open a new database before this
        // test's login is stored.
        field.set(null, null);
        JsonObject data = post("coursera/common/user/login/pwd", "{\"phone\":\"13800000001\",\"pwd\":\"abc123\"}")
                .getAsJsonObject("data");
        // The login data is stored as the app would store it, and the token is then read back from
        // the database rather than from the JSON.
        DBManager.insertLogin(RuntimeEnvironment.getApplication(), new Gson().fromJson(data, LoginEntity.class));
        token = DBManager.getToken(RuntimeEnvironment.getApplication());
    }

    /**
     * Posts a UTF-8 JSON body and parses the reply as a JsonObject; HttpURLConnection's
     * getInputStream throws IOException on an error status, so a refused call fails the test.
     */
    private JsonObject post(String path, String json) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        http.setRequestMethod("POST");
        http.setRequestProperty("Content-Type", "application/json");
        if (token != null) {
            http.setRequestProperty("xtoken", token);
        }
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = http.getInputStream()) {
            return new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
        }
    }

    /**
     * The height of 4000 lets long screens lay out more rows; idling the main looper runs the work
     * posted during layout.
     */
    private static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 4000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int rows(RecyclerView rv) {
        // Casts without a null check, so callers must know the adapter is set; page checks that
        // first.
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    /**
     * Switches the ViewPager2 without animation and waits until the page's list has rows. The
     * page's fragment is found by the tag "f" + position.
     */
    private static RecyclerView page(FragmentActivity activity, int position) throws InterruptedException {
        ViewPager2 vp2 = activity.findViewById(R.id.vp2);
        vp2.setCurrentItem(position, false);
        View root = activity.getWindow().getDecorView();
        layout(root);
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag("f" + position);
        assertNotNull(f);
        RecyclerView rv = f.getView().findViewById(R.id.rv);
        // The decor view is laid out again on each poll, because rows that arrive after the first
        // pass would otherwise never be bound.
        AppTestSupport.await(() -> {
            layout(root);
            return rv.getAdapter() != null && rows(rv) > 0;
        });
        return rv;
    }

    @Test
    public void listsPaidAndUnpaidOrdersAndSignsAnOrdersContract() throws Exception {
        MyOrderActivity activity = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        RecyclerView paid = page(activity, 0);
        assertEquals(1, rows(paid));
        RecyclerView unpaid = page(activity, 1);
        // The paid and unpaid pages each hold one order.
        assertEquals(1, rows(unpaid));

        // Row → details: the unpaid order o2 has an agreement still to sign.
        unpaid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        // The unpaid list is laid out on its own so its first row has a view holder to click.
        unpaid.layout(0, 0, 1080, 4000);
        unpaid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.details_tv).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        // The unpaid page's single order is o2.
        assertEquals("o2", details.getStringExtra("orderId"));
        OrderDetailsActivity detailsActivity = Robolectric.buildActivity(OrderDetailsActivity.class, details).setup().get();
        View sign = detailsActivity.findViewById(R.id.bottom_three_tv);
        AppTestSupport.await(() -> sign.getVisibility() == View.VISIBLE); // 108
        sign.performClick();
        // The signing popup is held in a private field, so reflection is the way to reach its
        // content view.
        Field popField = OrderDetailsActivity.class.getDeclaredField("qianMingPop");
        popField.setAccessible(true);
        PopupWindow pop = (PopupWindow) popField.get(detailsActivity);
        View pad = pop.getContentView().findViewById(R.id.mPathView);
        // The popup's content must be measured and laid out so the signature pad has a size for
        // the touch events to land in.
        layout(pop.getContentView());
        long t = SystemClock.uptimeMillis();
        // One stroke: down at (20,20), a move to (200,120) after 50 ms, and up at (300,150) after
        // 100 ms, all sharing the same down time t.
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 200, 120, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 300, 150, 0));
        pop.getContentView().findViewById(R.id.finish_tv).performClick(); // save → 21 → upload → 109
        // Polls the server until o2 no longer reports an agreement to sign. The checked exception
        // from post is wrapped because the lambda cannot throw it.
        AppTestSupport.await(() -> {
            try {
                return !post("coursera/order/isSignAgreement", "{\"orderId\":\"o2\"}").get("data").getAsBoolean();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }

    @Test
    public void appliesForAnInvoiceAndSeesItListed() throws Exception {
        Intent list = new Intent(RuntimeEnvironment.getApplication(), MyInvoiceActivity.class).putExtra("type", 2);
        MyInvoiceActivity activity = Robolectric.buildActivity(MyInvoiceActivity.class, list).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        AppTestSupport.await(() -> rows(rv) == 1); // 24: the paid order o1, 980.00 still to invoice
        layout(activity.getWindow().getDecorView());
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ask_invoice_tv).performClick();
        // The list starts the apply screen for a result, so the intent is taken from the
        // started-for-result record.
        Intent apply = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("980.00", apply.getStringExtra("money"));

        ApplyInvoiceActivity form = Robolectric.buildActivity(ApplyInvoiceActivity.class, apply).setup().get();
        form.findViewById(R.id.rb2_2).performClick(); // a person's invoice: the name comes from the order
        assertEquals("张三", ((TextView) form.findViewById(R.id.ge_name_et)).getText().toString());
        ((TextView) form.findViewById(R.id.emall_et)).setText("zhangsan@example.com");
        form.findViewById(R.id.submit_tv).performClick(); // 25
        // The form finishes itself after a successful submit; then its result code is checked.
        AppTestSupport.await(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        // Hands the form's RESULT_OK back to the list, the way a returning activity would.
        shadowOf(activity).receiveResult(apply, Activity.RESULT_OK, null); // reloads 24
        // The row is re-laid out on each poll until the reloaded data shows the invoice tip.
        AppTestSupport.await(() -> {
            layout(activity.getWindow().getDecorView());
            View row = rv.findViewHolderForAdapterPosition(0).itemView;
            return row.findViewById(R.id.invoice_tips_tv).getVisibility() == View.VISIBLE;
        });
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.GONE, row.findViewById(R.id.ask_invoice_tv).getVisibility());
        row.findViewById(R.id.see_invoice_tv).performClick(); // two invoices now: the list screen
        Intent invoices = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReceiptListActivity.class.getName(), invoices.getComponent().getClassName());
        // The list screen gets both invoices of the order in the "list1" extra.
        assertEquals(2, invoices.getParcelableArrayListExtra("list1").size());
    }

    @Test
    public void listsCouponsByStatus() throws Exception {
        MyCouponActivity activity = Robolectric.buildActivity(MyCouponActivity.class).setup().get();
        String[] names = {"新学员券", "报名券", "双十一券"}; // unused, used, expired (38)
        // The three pager pages are visited in order, and the one row on each must name the coupon
        // expected there.
        for (int i = 0; i < names.length; i++) {
            RecyclerView rv = page(activity, i);
            assertEquals(1, rows(rv));
            String name = ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.name_tv)).getText().toString();
            // The actual name is the assertion message, so a failure shows what was found.
            assertTrue(name, name.contains(names[i]));
        }
    }

    @Test
    public void showsTheTracesOfEachParcelAndOffersTheNumberOfAnUntrackedOne() throws Exception {
        // Opens the paid order o1 directly, without going through the list.
        Intent details = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class).putExtra("orderId", "o1");
        OrderDetailsActivity order = Robolectric.buildActivity(OrderDetailsActivity.class, details).setup().get();
        View logistics = order.findViewById(R.id.bottom_one_tv);
        AppTestSupport.await(() -> logistics.getVisibility() == View.VISIBLE); // 34: two parcels
        logistics.performClick();
        LogisticsActivity parcels = Robolectric.buildActivity(LogisticsActivity.class, shadowOf(order).getNextStartedActivity()).setup().get();
        RecyclerView list = parcels.findViewById(R.id.rv);
        // Lays out the parcel list so both rows have view holders to click later.
        layout(parcels.getWindow().getDecorView());
        assertEquals(2, rows(list));

        // The first parcel has traces; the second, opened below, does not.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        LogisticsDetailsActivity tracked = Robolectric.buildActivity(LogisticsDetailsActivity.class,
                shadowOf(parcels).getNextStartedActivity()).setup().get();
        RecyclerView traces = tracked.findViewById(R.id.rv);
        AppTestSupport.await(() -> rows(traces) == 4); // 56
        layout(tracked.getWindow().getDecorView());
        // The first trace row shows the signed-for message.
        assertEquals("快件已签收，签收人：本人",
                ((TextView) traces.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.msg_tv)).getText().toString());

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        LogisticsDetailsActivity untracked = Robolectric.buildActivity(LogisticsDetailsActivity.class,
                shadowOf(parcels).getNextStartedActivity()).setup().get();
        View copy = untracked.findViewById(R.id.copy_tv);
        // A parcel without traces shows the copy button for its number instead.
        AppTestSupport.await(() -> copy.getVisibility() == View.VISIBLE);
        copy.performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife's click guard open again for the next test
        // The toast confirms the copy.
        assertEquals("已复制到剪切板！", ShadowToast.getTextOfLatestToast());
    }
}
