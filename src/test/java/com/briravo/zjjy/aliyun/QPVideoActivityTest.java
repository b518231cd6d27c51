/*
 * Checks that QPVideoActivity, opened through its actionStart helper with a handout MP4 URL on the
 * stub server, actually plays under a landscape configuration. The intent that actionStart fires
 * from a plain host activity is captured and used to build the player. Once the video view reports
 * a source duration, the main looper is idled for three seconds and the playback position must
 * have moved by at least two seconds. The server is started inside the test and stopped in
 * tearDown.
 */
package com.briravo.zjjy.aliyun;

import android.app.Activity;
import android.os.Looper;

import com.briravo.zjjy.AppTestSupport;
import com.briravo.zjjy.R;
import com.briravo.zjjy.aliyun.view.BKVideoView;
import com.briravo.zjjy.aliyun.view.QPVideoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import server.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A handout video opened by its URL plays in the landscape player. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class QPVideoActivityTest {
    private StubServer server;

    @After
    public void tearDown() {
        AppTestSupport.stopServer(server);
    }

    @Test
    public void playsTheUrl() throws Exception {
        server = AppTestSupport.startServer();
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        QPVideoActivity.actionStart(home, server.baseUrl() + "files/handouts/k2-1.mp4");
        QPVideoActivity player = Robolectric.buildActivity(QPVideoActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        BKVideoView video = player.findViewById(R.id.top_cl);
        AppTestSupport.await(() -> video.getmSourceDuration() > 0);
        long start = video.getCurrentPosition();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Two seconds are required out of three idled, which leaves a second of slack for start-up
        // delay.
        assertTrue(video.getCurrentPosition() - start >= 2_000);
    }
}
