package com.briravo.zjjy.pelvador;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.briravo.zjjy.AppTestSupport;
import com.briravo.zjjy.MyApplication;
import com.briravo.zjjy.R;
import com.briravo.zjjy.base.net.NetManagerUtil;
import com.briravo.zjjy.course.bean.LiveBean;
import com.briravo.zjjy.my.MyAccountTest;
import com.pelvador.business.PelvadorSDK;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Replaying webinar 502 of the data set (its record v1001, 2:03) from a LiveBean as the course
 * history makes it: it plays, a drag of the seek bar moves it, and 2.0x from the speed popup plays
 * it twice as fast. The player stand-in's position follows Robolectric's clock.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PelvadorPlayBackActivityTest {
    private StubServer server;
    private ActivityController<PelvadorPlayBackActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        PelvadorSDK.init(RuntimeEnvironment.getApplication(), "YOUR_PELVADOR_APP_KEY", "YOUR_PELVADOR_SECRET_KEY");
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        AppTestSupport.stopServer(server);
    }

    @Test
    public void playsTheRecordSeeksAndPlaysFaster() throws Exception {
        LiveBean liveBean = new LiveBean();
        liveBean.setId("502");
        liveBean.setWebinarId("502");
        liveBean.setCurrKi("");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PelvadorPlayBackActivity.class);
        intent.putExtra("data", liveBean);
        controller = Robolectric.buildActivity(PelvadorPlayBackActivity.class, intent).setup();
        PelvadorPlayBackActivity activity = controller.get();

        AppTestSupport.await(() -> activity.coverRl.getVisibility() == View.GONE && "02:03".equals(activity.total.getText().toString()));
        assertEquals(R.drawable.alivc_playstate_pause, shadowOf(activity.playIv.getDrawable()).getCreatedFromResId());
        // The bean names no title, so the webinar's subject is shown.
        assertEquals("一级建造师 工程经济 直播回放", activity.nameTv.getText().toString());

        // The user drags the bar to 1:00, lets it play 10 s and pauses.
        SeekBar.OnSeekBarChangeListener bar = shadowOf(activity.progress).getOnSeekBarChangeListener();
        bar.onStartTrackingTouch(activity.progress);
        activity.progress.setProgress(60_000);
        bar.onProgressChanged(activity.progress, 60_000, true);
        bar.onStopTrackingTouch(activity.progress);
        assertEquals("01:00", activity.current.getText().toString());
        playFor(10);
        activity.playIv.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.alivc_playstate_play, shadowOf(activity.playIv.getDrawable()).getCreatedFromResId());
        assertEquals("01:10", activity.current.getText().toString());
        assertBetween(70_000, 70_999, activity.progress.getProgress());

        // 2.0x, the last speed of the popup: 10 s more play 20 s of the record.
        activity.speedTv.performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = pop.getContentView();
        content.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
        RecyclerView rv = content.findViewById(R.id.rv);
        rv.findViewHolderForAdapterPosition(5).itemView.performClick();
        assertEquals("2.0x", activity.speedTv.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        activity.playIv.performClick();
        playFor(10);
        activity.playIv.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("01:30", activity.current.getText().toString());
        assertBetween(90_000, 90_999, activity.progress.getProgress());
    }

    /** In reverse landscape the back icon turns the screen back to portrait, as the back key does. */
    @Test
    public void backIconInReverseLandscapeTurnsToPortrait() throws Exception {
        PelvadorPlayBackActivity activity = open("502", null);
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
        activity.findViewById(R.id.back_inn_iv).performClick();
        assertFalse(activity.isFinishing());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
    }

    /** A student plays replay l3 a second, leaves the screen 3 s, comes back and plays a second more: the time away is not studied. */
    @Test
    @Config(application = MyApplication.class)
    public void timeAwayIsNotRecordedAsStudy() throws Exception {
        MyAccountTest.login(server, "13800000001");
        long before = studied();

        // The study time is measured by the wall clock, so the user's seconds are real ones here.
        PelvadorPlayBackActivity activity = open("l3", "st1");
        playFor(1);
        Thread.sleep(1000);
        controller.pause().stop();
        AppTestSupport.await(() -> studied() > before);
        long first = studied();
        Thread.sleep(3000);
        controller.restart().resume();
        activity.playIv.performClick();
        playFor(1);
        Thread.sleep(1000);
        controller.pause().stop();
        AppTestSupport.await(() -> studied() > first);
        assertBetween(1000, 2999, (int) (studied() - first));
    }

    /** The replay of webinar 502 under the given live id, playing. */
    private PelvadorPlayBackActivity open(String id, String studentId) throws InterruptedException {
        LiveBean liveBean = new LiveBean();
        liveBean.setId(id);
        liveBean.setWebinarId("502");
        liveBean.setCurrKi("");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PelvadorPlayBackActivity.class);
        intent.putExtra("data", liveBean);
        intent.putExtra("reId", studentId);
        controller = Robolectric.buildActivity(PelvadorPlayBackActivity.class, intent).setup();
        PelvadorPlayBackActivity activity = controller.get();
        AppTestSupport.await(() -> activity.coverRl.getVisibility() == View.GONE && "02:03".equals(activity.total.getText().toString()));
        return activity;
    }

    /** The signed-in user's study time in all (ms), as the study tab reads it. */
    private static long studied() {
        return Long.parseLong(NetManagerUtil.getNetManager().getNetService()
                .getYGStates(RequestBody.create(MediaType.parse("application/json"), "{}")).blockingFirst().getData().getLearnDurationTotal());
    }

    /** Lets Robolectric's clock run the given seconds. */
    private static void playFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Robolectric's clock also moves a little while the test waits for the server. */
    private static void assertBetween(int min, int max, int actual) {
        assertTrue(min + " <= " + actual + " <= " + max, actual >= min && actual <= max);
    }
}
