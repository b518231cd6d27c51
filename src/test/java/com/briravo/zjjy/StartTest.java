/*
 * Robolectric tests that launch StartActivity and MainActivity against a StubServer started fresh
 * in setUp. Each test sets MMKV flags and logs in first to choose which route a launch takes.
 * Server answers arrive on other threads, so results are polled with AppTestSupport.await, which
 * also runs the main looper. tearDown resets the database singleton so that no test sees another's
 * open database.
 */
package com.briravo.zjjy;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.briravo.zjjy.base.config.HostConfig;
import com.briravo.zjjy.home.LoginActivity;
import com.briravo.zjjy.home.LoginTest;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.torvaro.comment.db.DBManager;
import com.torvaro.comment.db.MyDatabase;
import com.torvaro.comment.define.Constants;
import com.torvaro.comment.utils.MMKVUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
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
        // The private static instance field is cleared through reflection after the open database
        // is closed, so the next getInstance builds a new one; the close has to come first, while
        // the instance is still reachable.
        Field field = MyDatabase.class.getDeclaredField("instance");
        field.setAccessible(true);
        MyDatabase.getInstance(context).close();
        field.set(null, null);
    }

    /** Starts the launcher screen and names the screen it opens. */
    private static String launch() {
        // Intents left over from earlier launches are dropped, so the peek sees only the one from
        // this launch.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // A one-element array lets the lambda hand back the intent it found.
        Intent[] next = new Intent[1];
        try {
            AppTestSupport.await(() -> (next[0] = shadowOf(start).peekNextStartedActivity()) != null);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // Returning the class name lets tests check screens that this class does not import.
        return next[0].getComponent().getClassName();
    }

    /** Logs in through the login screen (a new phone by code) until the screen is left. */
    private void logIn(String phone) throws Exception {
        LoginActivity login = LoginTest.login(phone, !phone.startsWith("139"), "abc123", server);
        // Login finishes asynchronously, so the test waits until the login screen is closing.
        AppTestSupport.await(login::isFinishing);
    }

    @Test
    public void firstLaunchShowsTheGuideAndAgreeingMakesTheNextLaunchReturning() {
        // An empty value counts as a first launch; agreeing in the guide stores "not_first".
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
        // Clearing the stored project forces the launch to fetch one; the stub returns p101 for
        // this user.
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
    public void loggedInLaunchWithoutAnAnswerOpensTheProjectChoice() throws Exception {
        MMKVUtils.getInstance().put("started_is_first", "not_first");
        logIn("13800000001");
        // Nothing listens on port 1, so the request fails, and the launch must fall back to the
        // project choice. The finally block points the host back at the stub.
        System.setProperty("zjjy.host", "http://127.0.0.1:1/");
        HostConfig.getInstance().init(3);
        try {
            assertEquals("com.briravo.zjjy.home.ChooseProjectActivity", launch());
        } finally {
            System.setProperty("zjjy.host", server.baseUrl());
            HostConfig.getInstance().init(3);
        }
    }

    @Test
    public void companyUserGetsThreeTabsOthersFour() throws Exception {
        BottomNavigationView bv = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.bottom_view);
        assertEquals(4, bv.getMenu().size());
        logIn("13800000003");
        BottomNavigationView company = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.bottom_view);
        // The company tab set appears only after the user info arrives, so the test waits for it.
        AppTestSupport.await(() -> company.getMenu().size() == 3);
        assertEquals(R.id.tab_tk, company.getMenu().getItem(0).getItemId());
    }

    @Test
    public void companyUsersStudyPageOpensTheQuestionBank() throws Exception {
        logIn("13800000003");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView bv = main.findViewById(R.id.bottom_view);
        AppTestSupport.await(() -> bv.getMenu().size() == 3);
        bv.setSelectedItemId(R.id.tab_study);
        AppTestSupport.await(() -> main.findViewById(R.id.states_tv3) != null);
        main.findViewById(R.id.states_tv3).performClick();
        AppTestSupport.await(() -> bv.getSelectedItemId() == R.id.tab_tk);
    }

    /** A company user's bar has three items, its my tab the third; reading the message clears the dot. */
    @Test
    public void unreadMessagesPutADotOnTheMyTabUntilRead() throws Exception {
        logIn("13800000003");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        BottomNavigationView bv = main.get().findViewById(R.id.bottom_view);
        AppTestSupport.await(() -> bv.getMenu().size() == 3);
        bv.setSelectedItemId(R.id.tab_my);
        ViewGroup my = bv.findViewById(R.id.tab_my);
        AppTestSupport.await(() -> my.findViewById(R.id.badge_view) != null && my.findViewById(R.id.badge_view).getVisibility() == View.VISIBLE);
        // The message is marked read directly on the stub with the user's token. The pause and
        // resume then make MainActivity fetch the unread state again.
        HttpURLConnection read = (HttpURLConnection) new URL(server.baseUrl() + "coursera/notifiMessage/read?id=msg9").openConnection();
        read.setRequestProperty("xtoken", DBManager.getToken(context));
        read.getInputStream().close();
        main.pause().resume();
        AppTestSupport.await(() -> my.findViewById(R.id.badge_view).getVisibility() == View.GONE);
    }

    @Test
    public void mainScreenDownloadsTheAdWatermark() throws Exception {
        File mark = new File(Constants.AD_FILEPATH, "mark.png");
        mark.delete();
        Robolectric.buildActivity(MainActivity.class).setup();
        AppTestSupport.await(mark::exists);
        // The downloaded file must match the stub's cover image byte for byte in length.
        assertEquals(Files.size(Paths.get("stubs/server/files/images/cover.png")), mark.length());
    }

    @Test
    public void mainScreenCopiesThePlayerServiceFile() throws Exception {
        File copy = new File(Constants.ALI_ASSETS_FILEPATH, "encryptedApp.dat");
        copy.delete();
        Robolectric.buildActivity(MainActivity.class).setup();
        AppTestSupport.await(copy::exists);
    }

    @Test
    public void jumpTwoSelectsTheStudyTab() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The selected tab is checked right away, so the jump extra must be handled synchronously
        // in newIntent.
        main.newIntent(new Intent(context, MainActivity.class).putExtra("jump", 2));
        BottomNavigationView bv = main.get().findViewById(R.id.bottom_view);
        assertEquals(R.id.tab_study, bv.getSelectedItemId());
    }

    @Test
    public void secondBackExits() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first back press only shows the toast; the second one finishes the activity.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
