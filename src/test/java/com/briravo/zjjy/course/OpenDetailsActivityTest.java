/*
 * Drives an open course from launch to the course history against the stub server. It logs in over
 * HTTP, stores the returned login record, starts the details screen through actionStart, plays
 * until the clock has moved, then leaves the screen and checks that the history names the course.
 * The server started in the test is stopped in tearDown, which JUnit runs even when the test
 * fails.
 */
package com.briravo.zjjy.course;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briravo.zjjy.AppTestSupport;
import com.briravo.zjjy.R;
import com.briravo.zjjy.aliyun.view.BKVideoView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.torvaro.comment.db.DBManager;
import com.torvaro.comment.db.LoginEntity;
import com.torvaro.comment.db.MyDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A logged-in learner plays an open course; leaving the screen reports the progress (62), and the
 * course history (60) then lists the course with the time watched.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenDetailsActivityTest {
    private StubServer server;

    @After
    public void tearDown() {
        AppTestSupport.stopServer(server);
    }

    @Test
    public void playedOpenCourseIsReportedAndListedInTheHistory() throws Exception {
        server = AppTestSupport.startServer();
        // Clears MyDatabase's private static instance field by reflection, so a database object
        // left from an earlier test in the same JVM is not reused when the login record is
        // written.
        Field field = MyDatabase.class.getDeclaredField("instance");
        field.setAccessible(true);
        field.set(null, null);
        JsonObject data = login("13800000003", "abc123");
        DBManager.insertLogin(RuntimeEnvironment.getApplication(), new Gson().fromJson(data, LoginEntity.class));

        // A bare Activity serves as the launcher: actionStart starts the details intent from it,
        // and its shadow hands that intent back so the real screen is built with the same extras.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        OpenDetailsActivity.actionStart(home, "k4", "一级建造师 备考指导公开课");
        ActivityController<OpenDetailsActivity> controller = Robolectric.buildActivity(OpenDetailsActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        OpenDetailsActivity details = controller.get();
        BKVideoView video = details.findViewById(R.id.top_cl);
        View cover = video.findViewById(R.id.cover_rl);
        // The click sits inside the condition, so each poll taps the cover again until it takes
        // effect and hides it.
        AppTestSupport.await(() -> cover.performClick() && cover.getVisibility() == View.GONE);
        AppTestSupport.await(() -> video.getmSourceDuration() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        // Pausing and stopping the screen is what sends the progress report; without this step the
        // history has nothing to list.
        controller.pause().stop();

        CourseHistoryActivity.actionStart(home, "");
        CourseHistoryActivity history = Robolectric.buildActivity(CourseHistoryActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView rv = history.findViewById(R.id.rv);
        AppTestSupport.await(() -> rv.getAdapter().getItemCount() > 0);
        // Measuring and laying out the list makes the layout manager create its rows; before this,
        // findViewByPosition(0) has no view to return.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        View row = rv.getLayoutManager().findViewByPosition(0);
        assertEquals("一级建造师 备考指导公开课", ((TextView) row.findViewById(R.id.name_tv)).getText().toString());
    }

    /**
     * Posts phone and password as a JSON body to the stub server's password login path and returns
     * only the data object of the reply; getInputStream throws when the server answers with an
     * error status.
     */
    private JsonObject login(String phone, String pwd) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + "coursera/common/user/login/pwd").openConnection();
        http.setRequestMethod("POST");
        http.setRequestProperty("Content-Type", "application/json");
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            out.write(("{\"phone\":\"" + phone + "\",\"pwd\":\"" + pwd + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = http.getInputStream()) {
            return new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class).getAsJsonObject("data");
        }
    }
}
