/*
 * Drives Push with no server: the SDK's static context is set by hand, and one list records
 * listener states, listener errors and the start callback's results. Two starts and a stop run in
 * sequence, and the single ordered list shows which path reported each outcome.
 */
package com.pelvador.business;

import android.app.Application;

import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.data.WebinarInfo;
import com.pelvador.player.Constants;
import com.pelvador.player.VHPlayerListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * Pushing a webinar's stream without a dispatch host: start publishes at once, a second start
 * while pushing is refused through the listener (20101), stop ends the push.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BroadcastFlashTest {

    @Test
    public void startIsRefusedWhilePushing() {
        // The test sets the static context directly instead of going through an init call.
        PelvadorSDK.mContext = RuntimeEnvironment.getApplication();
        // Both the listener and the request callback write into this one list, so the final
        // assertion checks their relative order too.
        List<String> events = new ArrayList<>();
        Push push = new Push.Builder().callback(new VHPlayerListener() {
            @Override
            public void onStateChanged(Constants.State newState) {
                events.add(newState.name());
            }

            @Override
            public void onEvent(int event, String msg) {
            }

            @Override
            public void onError(int what, int extra, String msg) {
                events.add("error " + what);
            }
        }).build();
        WebinarInfo info = new WebinarInfo();
        info.webinar_id = "501";
        info.dispatch_host = "";
        info.media_srv = "rtmp://media/app";
        info.streamtoken = "t";
        push.setWebinarInfo(info);
        // The same callback serves both starts. The refused second start is reported through the
        // listener's onError, so "failed" never shows up in the expected list.
        RequestCallback started = new RequestCallback() {
            @Override
            public void onSuccess() {
                events.add("started");
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                events.add("failed");
            }
        };

        push.start(started);
        push.start(started);
        push.stop();

        // START comes before "started", so the state change is reported ahead of the success
        // callback. The refusal shows only as the listener error, and stop adds STOP.
        assertEquals("[START, started, error 20101, STOP]", events.toString());
    }
}
