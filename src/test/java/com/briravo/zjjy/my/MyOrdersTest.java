package com.briravo.zjjy.my;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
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

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** "My" orders: paid and unpaid lists, an order's details and signing its contract. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MyOrdersTest {
    private static StubServer server;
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
        field.set(null, null);
        JsonObject data = post("coursera/common/user/login/pwd", "{\"phone\":\"13800000001\",\"pwd\":\"abc123\"}")
                .getAsJsonObject("data");
        DBManager.insertLogin(RuntimeEnvironment.getApplication(), new Gson().fromJson(data, LoginEntity.class));
        token = DBManager.getToken(RuntimeEnvironment.getApplication());
    }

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

    private static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 4000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int rows(RecyclerView rv) {
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    private static RecyclerView page(MyOrderActivity activity, int position) throws InterruptedException {
        ViewPager2 vp2 = activity.findViewById(R.id.vp2);
        vp2.setCurrentItem(position, false);
        View root = activity.getWindow().getDecorView();
        layout(root);
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag("f" + position);
        assertNotNull(f);
        RecyclerView rv = f.getView().findViewById(R.id.rv);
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
        assertEquals(1, rows(unpaid));

        // Row → details: the unpaid order o2 has an agreement still to sign.
        unpaid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        unpaid.layout(0, 0, 1080, 4000);
        unpaid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.details_tv).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals("o2", details.getStringExtra("orderId"));
        OrderDetailsActivity detailsActivity = Robolectric.buildActivity(OrderDetailsActivity.class, details).setup().get();
        View sign = detailsActivity.findViewById(R.id.bottom_three_tv);
        AppTestSupport.await(() -> sign.getVisibility() == View.VISIBLE); // 108
        sign.performClick();
        Field popField = OrderDetailsActivity.class.getDeclaredField("qianMingPop");
        popField.setAccessible(true);
        PopupWindow pop = (PopupWindow) popField.get(detailsActivity);
        View pad = pop.getContentView().findViewById(R.id.mPathView);
        layout(pop.getContentView());
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 200, 120, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 300, 150, 0));
        pop.getContentView().findViewById(R.id.finish_tv).performClick(); // save → 21 → upload → 109
        AppTestSupport.await(() -> {
            try {
                return !post("coursera/order/isSignAgreement", "{\"orderId\":\"o2\"}").get("data").getAsBoolean();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }
}
