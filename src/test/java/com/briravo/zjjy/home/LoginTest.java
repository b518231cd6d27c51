/*
 * Exercises the login screens against the stub server: code login of a new phone through the
 * project choice, a refused password, a token refresh after expiry, a redirect to login from a
 * tab, a campus choice, a password reset, removal of a selected project and a phone bind. The
 * public static login helper fills in and submits the login screen. Each test gets its own server,
 * and tearDown closes the database and clears MyDatabase's static instance so the next test does
 * not reuse that object.
 */
package com.briravo.zjjy.home;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briravo.zjjy.AppTestSupport;
import com.briravo.zjjy.MainActivity;
import com.briravo.zjjy.R;
import com.torvaro.comment.db.DBManager;
import com.torvaro.comment.db.MyDatabase;
import com.torvaro.comment.utils.MMKVUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Login by code and by password, and the project choice after it. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * The application context, used for the DBManager checks and to reach the database in
     * tearDown.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        // The database is closed through getInstance before the field is cleared, so the object
        // used during this test is the one that gets closed.
        Field field = MyDatabase.class.getDeclaredField("instance");
        field.setAccessible(true);
        MyDatabase.getInstance(context).close();
        field.set(null, null);
    }

    /** Fills the login screen and confirms; returns the screen. */
    public static LoginActivity login(String phone, boolean password, String secret, StubServer server) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.one_et)).setText(phone);
        if (password) {
            login.findViewById(R.id.switch_type_tv).performClick();
            shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes the next click once the looper has run
        } else {
            // The code request goes to the stub server, whose lastCode stays null until it has
            // issued a code for this phone.
            login.findViewById(R.id.get_code_tv).performClick();
            AppTestSupport.await(() -> server.lastCode(phone) != null);
            secret = server.lastCode(phone);
        }
        ((EditText) login.findViewById(R.id.two_et)).setText(secret);
        ((CheckBox) login.findViewById(R.id.agree_cb)).setChecked(true);
        login.findViewById(R.id.confirm_btn).performClick();
        return login;
    }

    @Test
    public void codeLoginOfNewPhoneRegistersAndEndsWithAProjectChosen() throws Exception {
        LoginActivity login = login("13900000099", false, null, server);
        // Peeking leaves the intent queued, so the get on the next line still returns it.
        AppTestSupport.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertTrue(DBManager.isLogin(context));
        assertEquals(ChooseProjectActivity.class.getName(), next.getComponent().getClassName());

        ChooseProjectActivity choose = Robolectric.buildActivity(ChooseProjectActivity.class, next).setup().get();
        RecyclerView options = choose.findViewById(R.id.option_rv);
        AppTestSupport.await(() -> options.getChildCount() > 0);
        // The first option row holds a flow layout of project choices, and its first child is
        // tapped to pick one.
        ViewGroup flow = options.getChildAt(0).findViewById(R.id.one_ft);
        View firstChild = flow.getChildAt(0);
        firstChild.performClick();
        AppTestSupport.await(() -> shadowOf(choose).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(choose).getNextStartedActivity().getComponent().getClassName());
        // A non-empty classify_id shows that the pick was stored.
        assertFalse(MMKVUtils.getInstance().getString("classify_id").isEmpty());
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() throws Exception {
        login("13800000001", true, "wrong99", server);
        // The wait ends on the first toast; the assertions then check that it carries the server's
        // message and that no login was stored.
        AppTestSupport.await(() -> ShadowToast.getLatestToast() != null);
        assertFalse(DBManager.isLogin(context));
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void expiredTokenLeadsToARefresh() throws Exception {
        LoginActivity login = login("13800000001", true, "abc123", server);
        // Once isFinishing is true the login is done, and the stored token is read as the one
        // about to expire.
        AppTestSupport.await(login::isFinishing);
        String expired = DBManager.getToken(context);
        server.expireTokens();
        // MainActivity is built after the expiry so its requests go out with the expired token.
        Robolectric.buildActivity(MainActivity.class).setup();
        // The 402 answer is broadcast two seconds later on the main looper's clock.
        long end = System.currentTimeMillis() + 10_000;
        // Each round moves the looper clock by 200 ms and sleeps 20 ms of real time; the loop
        // stops when the token changes or after 10 s of wall time.
        while (DBManager.getToken(context).equals(expired) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
        assertFalse(DBManager.getToken(context).equals(expired));
        // A new token while isLogin stays true shows the session was renewed rather than ended.
        assertTrue(DBManager.isLogin(context));
    }

    /** Runs the main looper's clock ahead until the condition holds (NetManagerUtil answers 401/402 two seconds late). */
    private static void awaitOnClock(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // The limit is 10 s of real time, not looper clock; at 200 ms of clock per round, a
        // two-second delay is covered after about ten rounds once the request has returned.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
        // The condition is checked once more so that a timeout fails with a message instead of
        // passing silently.
        assertTrue("timed out waiting", condition.getAsBoolean());
    }

    @Test
    public void callNeedingALoginOpensTheLoginAgain() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Starts queued while MainActivity was set up are dropped, so the next intent seen is the
        // one caused by the tab tap.
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.tab_three).performClick();
        // This test performs no login, and the resulting answer is delayed on the looper clock,
        // hence awaitOnClock rather than AppTestSupport.await.
        awaitOnClock(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // getIntExtra falls back to 0 when the extra is missing, so reading 1 proves the type
        // extra was set.
        assertEquals(1, next.getIntExtra("type", 0));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void userWithTwoCampusesChoosesOne() throws Exception {
        LoginActivity login = login("13800000002", true, "abc123", server);
        AppTestSupport.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(ChoosejmsActivity.class.getName(), next.getComponent().getClassName());
        ChoosejmsActivity choose = Robolectric.buildActivity(ChoosejmsActivity.class, next).setup().get();
        RecyclerView campuses = choose.findViewById(R.id.rv);
        // Running the looper lets the campus list lay out its rows, so getChildAt(1), the second
        // campus, exists.
        shadowOf(Looper.getMainLooper()).idle();
        campuses.getChildAt(1).performClick();
        // Picking the second campus is expected to store corp id c102; the wait ends once
        // DBManager returns it.
        AppTestSupport.await(() -> "c102".equals(DBManager.getCorpId(context)));
        assertEquals("切换成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void forgottenPasswordIsReplacedByCode() throws Exception {
        ForgetPswActivity forget = Robolectric.buildActivity(ForgetPswActivity.class).setup().get();
        ((EditText) forget.findViewById(R.id.one_et)).setText("13800000001");
        forget.findViewById(R.id.get_code_tv).performClick();
        AppTestSupport.await(() -> server.lastCode("13800000001") != null);
        ((EditText) forget.findViewById(R.id.two_et)).setText(server.lastCode("13800000001"));
        ((EditText) forget.findViewById(R.id.three_et)).setText("new456");
        ((EditText) forget.findViewById(R.id.four_et)).setText("new456");
        // The new password goes into both fields; after the reset finishes the screen, a password
        // login with the new value proves it took effect.
        forget.findViewById(R.id.confirm_btn).performClick();
        AppTestSupport.await(forget::isFinishing);
        LoginActivity login = login("13800000001", true, "new456", server);
        AppTestSupport.await(login::isFinishing);
        assertTrue(DBManager.isLogin(context));
    }

    @Test
    public void selectedProjectIsListedAndRemoved() throws Exception {
        LoginActivity login = login("13800000001", true, "abc123", server);
        AppTestSupport.await(login::isFinishing);
        // The choice screen is built without an intent, and the wait expects exactly one selected
        // project for this account.
        ChooseProjectActivity choose = Robolectric.buildActivity(ChooseProjectActivity.class).setup().get();
        RecyclerView selected = choose.findViewById(R.id.selected_rv);
        AppTestSupport.await(() -> selected.getChildCount() == 1);
        choose.findViewById(R.id.edit_tv).performClick();
        // As in the helper, the looper runs before the next click so the edit tap is handled
        // first.
        shadowOf(Looper.getMainLooper()).idle();
        selected.getChildAt(0).findViewById(R.id.clear_v).performClick();
        TextView count = choose.findViewById(R.id.selected_num_tv);
        // Both the zero count text and an empty list are required, so a stale row or a stale label
        // keeps the wait going.
        AppTestSupport.await(() -> count.getText().toString().equals("已选考试（0）") && selected.getChildCount() == 0);
    }

    /** WeChat sign-in is a stand-in that never authorizes, so the bind screen is opened as the login screen opens it on "绑定手机". */
    @Test
    public void wechatUserBindsAPhoneByCode() throws Exception {
        // The screen receives a display name and an account id as extras.
        Intent bind = new Intent(context, ThirdPartyPhoneActivity.class).putExtra("name", "微信用户").putExtra("id", "wx-open-9");
        ThirdPartyPhoneActivity phone = Robolectric.buildActivity(ThirdPartyPhoneActivity.class, bind).setup().get();
        ((EditText) phone.findViewById(R.id.one_et)).setText("13800000001");
        phone.findViewById(R.id.get_code_tv).performClick();
        AppTestSupport.await(() -> server.lastCode("13800000001") != null);
        ((EditText) phone.findViewById(R.id.two_et)).setText(server.lastCode("13800000001"));
        // Confirming with the received code should finish the screen and leave a login stored.
        phone.findViewById(R.id.confirm_btn).performClick();
        AppTestSupport.await(phone::isFinishing);
        assertTrue(DBManager.isLogin(context));
    }
}
