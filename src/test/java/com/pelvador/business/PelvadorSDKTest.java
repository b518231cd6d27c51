/*
 * Tests the live library's init and third-party login against the stub server, started before and
 * stopped after each test. The test first inits with a wrong secret and expects a refusal with no
 * login. It then re-inits with the accepted secret, checks the login state and user id, logs out,
 * and logs in again with the same third id. Matching user ids show the account is reused, not
 * created twice. The login helper turns the asynchronous callback into a returned pair by pumping
 * the main looper until an answer arrives.
 */
package com.pelvador.business;

import android.app.Application;
import android.os.Looper;

import com.briravo.zjjy.AppTestSupport;
import com.pelvador.business.data.UserInfo;
import com.pelvador.business.data.source.UserInfoDataSource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The live library's init and third-party login against the backend replacement's live service.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PelvadorSDKTest {
    /**
     * The same key goes to both init calls; only the secret changes between them.
     */
    private static final String APP_KEY = "YOUR_PELVADOR_APP_KEY";

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = AppTestSupport.startServer();
    }

    @After
    public void stopServer() {
        AppTestSupport.stopServer(server);
    }

    @Test
    public void signedLoginRegistersTheThirdPartyUserOnceAndLogsOut() throws Exception {
        PelvadorSDK.init(RuntimeEnvironment.getApplication(), APP_KEY, "not-the-secret");
        Object[] refused = login("u9");
        assertNull(refused[0]);
        // The refusal reason is compared as the literal text the service returns.
        assertEquals("签名错误", refused[1]);
        assertFalse(PelvadorSDK.isLogin());

        // Re-initialising with the secret the stub service accepts replaces the earlier settings
        // before the second login.
        PelvadorSDK.init(RuntimeEnvironment.getApplication(), APP_KEY, "YOUR_PELVADOR_SECRET_KEY");
        UserInfo first = (UserInfo) login("u9")[0];
        assertNotNull(first);
        assertTrue(PelvadorSDK.isLogin());
        assertEquals(first.user_id, PelvadorSDK.getUserId());
        assertEquals("赵六", first.nick_name);
        assertEquals("u9", first.account);

        PelvadorSDK.logout();
        assertFalse(PelvadorSDK.isLogin());
        // After logout, getUserId gives an empty string rather than null.
        assertEquals("", PelvadorSDK.getUserId());

        UserInfo again = (UserInfo) login("u9")[0];
        // The second login with the same third id gets the same user_id, so the first login's
        // registration is not repeated.
        assertEquals(first.user_id, again.user_id);
        PelvadorSDK.logout();
    }

    /** {userInfo, null} on success, {null, reason} on error, once the callback has come. */
    private static Object[] login(String thirdId) throws InterruptedException {
        // One-element arrays let the anonymous callback write results, because it may only capture
        // effectively final locals.
        final Object[] result = new Object[2];
        final boolean[] done = new boolean[1];
        PelvadorSDK.loginByThirdId(thirdId, "赵六", "", new UserInfoDataSource.UserInfoCallback() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                result[0] = userInfo;
                done[0] = true;
            }

            @Override
            public void onError(int errorCode, String reason) {
                result[1] = reason;
                done[0] = true;
            }
        });
        // Up to 500 rounds of 10 ms, about five seconds. Each round runs the main looper's pending
        // tasks, where the callback is delivered, then sleeps so background work can progress.
        for (int i = 0; i < 500 && !done[0]; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Fails with a message if neither callback ran within the rounds.
        assertTrue("no answer from the live service", done[0]);
        return result;
    }
}
