/*
 * Plays bought lessons in the watch screen. One test resumes course k2, series ls4, from a
 * hand-built last-watched entry and lets the clock run past the lesson's end until the next lesson
 * loads. The other passes a local file path and checks that playback advances. tearDown pauses,
 * stops and destroys the screen if it was built, then stops the server.
 */
package com.briravo.zjjy.course;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;


import com.briravo.zjjy.AppTestSupport;
import com.briravo.zjjy.R;
import com.briravo.zjjy.aliyun.view.BKVideoView;
import com.briravo.zjjy.home.bean.PlayerLatestBean;
import com.briravo.zjjy.study.StudyFlowTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A bought course resumes its last lesson (48, 57) and moves on to the next lesson when it ends;
 * a downloaded lesson plays from its file.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchCourseActivityTest {
    private StubServer server;
    private ActivityController<WatchCourseActivity> controller;

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        AppTestSupport.stopServer(server);
    }

    @Test
    public void endOfALessonPlaysTheNext() throws Exception {
        server = AppTestSupport.startServer();
        StudyFlowTest.login();
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // Only the course and series ids are filled in before the entry is passed to actionStart.
        PlayerLatestBean.DataDTO latest = new PlayerLatestBean.DataDTO();
        latest.setCourseId("k2");
        latest.setCourseSeriesId("ls4");
        WatchCourseActivity.actionStart(home, latest, "st1");
        controller = Robolectric.buildActivity(WatchCourseActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        BKVideoView video = controller.get().findViewById(R.id.top_cl);
        TextView title = video.findViewById(R.id.top_title_tv);
        View cover = video.findViewById(R.id.cover_rl);
        AppTestSupport.await(() -> cover.performClick() && cover.getVisibility() == View.GONE);
        // The wait holds until the first lesson's title shows and the position has reached the 30
        // s resume point.
        AppTestSupport.await(() -> "1.1 资金时间价值（试听）".equals(title.getText().toString()) && video.getCurrentPosition() >= 30_000);

        // 88 s long, resumed at 30 s; the next lesson starts 5 s after the end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(65));
        // Worked through: from 30 s to the 88 s end is 58 s, plus the 5 s gap makes 63 s, so 65 s
        // of clock leaves 2 s to spare before the next title is awaited.
        AppTestSupport.await(() -> "1.2 等值计算".equals(title.getText().toString()));
        // 01:42 is the next lesson's length, 102 s, shown once that lesson has loaded.
        assertEquals("01:42", ((TextView) video.findViewById(R.id.total)).getText().toString());
    }

    @Test
    public void downloadedLessonPlaysFromItsFile() throws Exception {
        server = AppTestSupport.startServer();
        // Files.createTempFile makes an empty file; only its path is handed to
        // actionStartFromDown.
        File file = Files.createTempFile("lesson", ".mp4").toFile();
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        WatchCourseActivity.actionStartFromDown(home, file.getPath(), "ls4", "k2");
        controller = Robolectric.buildActivity(WatchCourseActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        BKVideoView video = controller.get().findViewById(R.id.top_cl);
        AppTestSupport.await(() -> video.getmSourceDuration() > 0);
        long start = video.getCurrentPosition();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Three seconds of clock must move the position by at least 2 s, leaving 1 s of slack for
        // start-up.
        assertTrue(video.getCurrentPosition() - start >= 2_000);
    }
}
