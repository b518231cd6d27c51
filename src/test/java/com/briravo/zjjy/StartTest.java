package com.briravo.zjjy;

import android.content.Context;
import android.content.Intent;

import com.briravo.zjjy.home.LoginActivity;
import com.briravo.zjjy.home.LoginTest;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.torvaro.comment.db.MyDatabase;
import com.torvaro.comment.utils.MMKVUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The three launch routes of StartActivity, the guide's agreement, and MainActivity's two tab sets. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        Field field = MyDatabase.class.getDeclaredField("instance");
        field.setAccessible(true);
        MyDatabase.getInstance(context).close();
        field.set(null, null);
    }

    /** Starts the launcher screen and names the screen it opens. */
    private static String launch() {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Intent[] next = new Intent[1];
        try {
            AppTestSupport.await(() -> (next[0] = shadowOf(start).peekNextStartedActivity()) != null);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        return next[0].getComponent().getClassName();
    }

    /** Logs in through the login screen (a new phone by code) until the screen is left. */
    private void logIn(String phone) throws Exception {
        LoginActivity login = LoginTest.login(phone, !phone.startsWith("139"), "abc123", server);
        AppTestSupport.await(login::isFinishing);
    }

    @Test
    public void firstLaunchShowsTheGuideAndAgreeingMakesTheNextLaunchReturning() {
        MMKVUtils.getInstance().put("started_is_first", "");
        assertEquals(GuideActivity.class.getName(), launch());
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        guide.findViewById(R.id.agree_tv).performClick();
        assertEquals("not_first", MMKVUtils.getInstance().getString("started_is_first"));
        assertEquals(MainActivity.class.getName(), launch());
    }

    @Test
    public void loggedInLaunchStoresTheChosenProjectOrAsksForOne() throws Exception {
        MMKVUtils.getInstance().put("started_is_first", "not_first");
        logIn("13800000001");
        MMKVUtils.getInstance().put("classify_id", "");
        assertEquals(MainActivity.class.getName(), launch());
        assertEquals("p101", MMKVUtils.getInstance().getString("classify_id"));
    }

    @Test
    public void loggedInLaunchWithoutProjectOpensTheProjectChoice() throws Exception {
        MMKVUtils.getInstance().put("started_is_first", "not_first");
        logIn("13900000098");
        assertEquals("com.briravo.zjjy.home.ChooseProjectActivity", launch());
    }

    @Test
    public void companyUserGetsThreeTabsOthersFour() throws Exception {
        BottomNavigationView bv = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.bottom_view);
        assertEquals(4, bv.getMenu().size());
        logIn("13800000003");
        BottomNavigationView company = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.bottom_view);
        AppTestSupport.await(() -> company.getMenu().size() == 3);
        assertEquals(R.id.tab_tk, company.getMenu().getItem(0).getItemId());
    }
}
