package com.briravo.zjjy;

import android.os.Looper;

import com.briravo.zjjy.base.config.HostConfig;
import com.pelvador.business.data.UserInfo;
import com.pelvador.business.data.source.UserInfoDataSource;
import com.pelvador.business.PelvadorSDK;

import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test support: starts the backend replacement on a free port and points the app's host settings
 * at it; waits for answers that OkHttp delivers on its own threads.
 */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    public static StubServer startServer() throws Exception {
        StubServer server = StubServer.start(Paths.get("stubs/server/data.json"), 0);
        System.setProperty("zjjy.host", server.baseUrl());
        System.setProperty("zjjy.tkhost", server.baseUrl());
        System.setProperty("pelvador.host", server.baseUrl() + "live/");
        HostConfig.getInstance().init(3);
        return server;
    }

    /** Stops the server and clears the host settings that startServer set. */
    public static void stopServer(StubServer server) {
        server.stop();
        System.clearProperty("zjjy.host");
        System.clearProperty("zjjy.tkhost");
        System.clearProperty("pelvador.host");
    }

    /** Logs user u1 in to the live service through the live library; its live user id. */
    public static String liveLogin() throws InterruptedException {
        PelvadorSDK.init(RuntimeEnvironment.getApplication(), "YOUR_PELVADOR_APP_KEY", "YOUR_PELVADOR_SECRET_KEY");
        List<Object> login = new ArrayList<>();
        PelvadorSDK.loginByThirdId("u1", "张三", "", new UserInfoDataSource.UserInfoCallback() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                login.add(userInfo);
            }

            @Override
            public void onError(int errorCode, String reason) {
                login.add(reason);
            }
        });
        await(() -> !login.isEmpty());
        assertTrue(login.toString(), PelvadorSDK.isLogin());
        return PelvadorSDK.getUserId();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out waiting", condition.getAsBoolean());
    }
}
