package com.briravo.zjjy.home;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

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

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Login by code and by password, and the project choice after it. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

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

    /** Fills the login screen and confirms; returns the screen. */
    public static LoginActivity login(String phone, boolean password, String secret, StubServer server) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.one_et)).setText(phone);
        if (password) {
            login.findViewById(R.id.switch_type_tv).performClick();
            shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes the next click once the looper has run
        } else {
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
        AppTestSupport.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertTrue(DBManager.isLogin(context));
        assertEquals(ChooseProjectActivity.class.getName(), next.getComponent().getClassName());

        ChooseProjectActivity choose = Robolectric.buildActivity(ChooseProjectActivity.class, next).setup().get();
        RecyclerView options = choose.findViewById(R.id.option_rv);
        AppTestSupport.await(() -> options.getChildCount() > 0);
        ViewGroup flow = options.getChildAt(0).findViewById(R.id.one_ft);
        View firstChild = flow.getChildAt(0);
        firstChild.performClick();
        AppTestSupport.await(() -> shadowOf(choose).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(choose).getNextStartedActivity().getComponent().getClassName());
        assertFalse(MMKVUtils.getInstance().getString("classify_id").isEmpty());
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() throws Exception {
        login("13800000001", true, "wrong99", server);
        AppTestSupport.await(() -> ShadowToast.getLatestToast() != null);
        assertFalse(DBManager.isLogin(context));
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
    }
}
