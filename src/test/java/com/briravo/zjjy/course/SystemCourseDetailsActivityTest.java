package com.briravo.zjjy.course;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.briravo.zjjy.AppTestSupport;
import com.briravo.zjjy.R;
import com.briravo.zjjy.aliyun.view.BKVideoView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A system course opened from a list loads its details (29) and chapters (31), takes the first
 * preview lesson and its play credential (57); a tap on the cover plays it and its position
 * follows the clock.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemCourseDetailsActivityTest {
    private StubServer server;
    private ActivityController<SystemCourseDetailsActivity> controller;

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        AppTestSupport.stopServer(server);
    }

    @Test
    public void playsThePreviewLesson() throws Exception {
        server = AppTestSupport.startServer();
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        SystemCourseDetailsActivity.actionStart(list, "c1", "2027一级建造师 全科精讲班");
        controller = Robolectric.buildActivity(SystemCourseDetailsActivity.class,
                shadowOf(list).getNextStartedActivity()).setup();
        BKVideoView video = controller.get().findViewById(R.id.top_cl);
        TextView total = video.findViewById(R.id.total);
        View cover = video.findViewById(R.id.cover_rl);
        // The cover does nothing until the credential of the preview lesson has arrived.
        AppTestSupport.await(() -> cover.performClick() && cover.getVisibility() == View.GONE);
        AppTestSupport.await(() -> total.getText().length() > 0 && video.getmSourceDuration() > 0);
        long start = video.getCurrentPosition();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        long played = video.getCurrentPosition() - start;
        assertTrue("played " + played, played >= 9_000 && played <= 11_000);
    }
}
