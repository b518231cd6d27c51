/*
 * Runs InteractiveInternalApi requests against the stub server after a live login. result turns
 * each callback-based call into "ok" or "error", and watch loads webinar 501's watch info as "ok"
 * or the error code. micQueue walks one ordered sequence of mic-queue steps, so each expected
 * answer depends on the steps before it. The other test removes the user from the room, checks
 * that watching fails, then takes the user back and checks that watching works again.
 */
package com.pelvador.business.impl;

import com.briravo.zjjy.AppTestSupport;
import android.app.Application;

import com.pelvador.business.PelvadorSDK;
import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.data.WebinarInfo;
import com.pelvador.business.data.source.WebinarInfoDataSource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import server.StubServer;

import static com.briravo.zjjy.AppTestSupport.await;
import static org.junit.Assert.assertEquals;

/**
 * The interactive room's mic queue through the live library's requests: only a user who applied
 * can be let on the mic, and only a user on the mic can be taken down.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InteractiveInternalApiTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = AppTestSupport.startServer();
    }

    @After
    public void stopServer() {
        PelvadorSDK.logout();
        AppTestSupport.stopServer(server);
    }

    @Test
    public void micQueue() throws Exception {
        // The id returned by liveLogin is the target of every agree, reject, down and kick call.
        String me = AppTestSupport.liveLogin();
        InteractiveInternalApi api = new InteractiveInternalApi();

        // Agreeing before any application is refused.
        assertEquals("error", result(cb -> api.agreeApply("r1", me, cb)));
        assertEquals("ok", result(cb -> api.apply("r1", cb)));
        // A second apply while one is pending is refused.
        assertEquals("error", result(cb -> api.apply("r1", cb)));
        // Applications are per room, so r2 has none to agree to.
        assertEquals("error", result(cb -> api.agreeApply("r2", me, cb)));
        assertEquals("ok", result(cb -> api.agreeApply("r1", me, cb)));
        // Once on the mic, applying again is refused.
        assertEquals("error", result(cb -> api.apply("r1", cb)));
        assertEquals("ok", result(cb -> api.downMic("r1", me, cb)));
        // The first down succeeds, so a second down finds the user no longer on the mic.
        assertEquals("error", result(cb -> api.downMic("r1", me, cb)));

        assertEquals("ok", result(cb -> api.apply("r1", cb)));
        assertEquals("ok", result(cb -> api.cancelApply("r1", cb)));
        // After cancelApply, there is no pending application left to reject.
        assertEquals("error", result(cb -> api.rejectApply("r1", me, cb)));
    }

    /** Removing a user from webinar 501's room keeps it out until it is taken back. */
    @Test
    public void removedUserCannotWatchUntilTakenBack() throws Exception {
        String me = AppTestSupport.liveLogin();
        InteractiveInternalApi api = new InteractiveInternalApi();

        // The service refuses the value "2". The watch checks that follow show "1" removing the
        // user and "0" taking them back.
        assertEquals("error", result(cb -> api.setKickOut("room-501", "room-501", me, "2", cb)));
        assertEquals("ok", result(cb -> api.setKickOut("room-501", "room-501", me, "1", cb)));
        // While removed, initWatch fails with exactly this error code.
        assertEquals("512514", watch());
        assertEquals("ok", result(cb -> api.setKickOut("room-501", "room-501", me, "0", cb)));
        assertEquals("ok", watch());
    }

    /** "ok" when webinar 501's watch info loads, else the error code. */
    private static String watch() throws InterruptedException {
        List<String> answer = new ArrayList<>();
        PelvadorSDK.initWatch("501", "", "张三", "", 1, new WebinarInfoDataSource.LoadWebinarInfoCallback() {
            @Override
            public void onWebinarInfoLoaded(String json, WebinarInfo webinarInfo) {
                answer.add("ok");
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                answer.add(String.valueOf(errorCode));
            }
        });
        await(() -> !answer.isEmpty());
        return answer.get(0);
    }

    /**
     * Lets each API call be written as a lambda that receives the callback built in result.
     */
    private interface Request {
        void send(RequestCallback callback);
    }

    /**
     * Only the first answer counts, and every error code collapses to "error".
     */
    private static String result(Request request) throws InterruptedException {
        List<String> answer = new ArrayList<>();
        request.send(new RequestCallback() {
            @Override
            public void onSuccess() {
                answer.add("ok");
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                answer.add("error");
            }
        });
        await(() -> !answer.isEmpty());
        return answer.get(0);
    }
}
