package com.pelvador.business_interactive;

import com.briravo.zjjy.AppTestSupport;
import android.app.Application;

import com.pelvador.business.PelvadorSDK;
import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.data.WebinarInfo;
import com.pelvador.business.impl.VssSimpleCallBack;
import com.pelvador.vhss.network.InteractNetworkRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import server.StubServer;

import static com.briravo.zjjy.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/**
 * An interactive room: entered with its token, the local stream published, then unpublished (the
 * service takes the user down from the mic, which it can only do for a user on the mic).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InterActiveFlashTest {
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
    public void entersPublishesAndLeavesTheMic() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.liveLogin();
        WebinarInfo info = new WebinarInfo();
        info.webinar_id = "501";
        info.join_id = PelvadorSDK.getUserId();
        info.enterToken = "room-token";
        info.data_report = new WebinarInfo.DataReport();
        InterActiveFlash rtc = new InterActiveFlash(app, new RoomCallback() {
        }, null);
        rtc.initWebinarInfo(info, null);

        rtc.enterRoom();
        rtc.publish();
        assertNotNull(rtc.getLocalStream());

        // not on the mic at the service: the unpublish is refused there
        assertEquals("error", unpublish(rtc));
        assertNull(rtc.getLocalStream());

        rtc.publish();
        // the user applies and is let on the mic (the room id is the webinar's, as unpublish sends it)
        List<String> applied = new ArrayList<>();
        InteractNetworkRequest.apply("501", new VssSimpleCallBack<>(callback(applied)));
        await(() -> !applied.isEmpty());
        assertEquals("ok", applied.get(0));
        List<String> agreed = new ArrayList<>();
        InteractNetworkRequest.agreeApply("501", info.join_id, new VssSimpleCallBack<>(callback(agreed)));
        await(() -> !agreed.isEmpty());
        assertEquals("ok", agreed.get(0));
        assertEquals("ok", unpublish(rtc));
        rtc.onDestroy();
    }

    private static String unpublish(InterActiveFlash rtc) throws InterruptedException {
        List<String> answer = new ArrayList<>();
        rtc.unpublish(callback(answer));
        await(() -> !answer.isEmpty());
        return answer.get(0);
    }

    private static RequestCallback callback(List<String> answer) {
        return new RequestCallback() {
            @Override
            public void onSuccess() {
                answer.add("ok");
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                answer.add("error");
            }
        };
    }
}
