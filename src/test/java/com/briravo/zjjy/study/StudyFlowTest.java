/*
 * Covers two jobs of the study tab against a stub server whose data set has the first order's
 * agreement removed. In the first case, the course button shows the signing dialog; backing out of
 * the signature screen starts no upload. A drawn and finished signature is uploaded, after which
 * the same button opens the course page and its recorded-course list. The second case reads the
 * total study time and its hour and minute breakdown. The static login is shared with other test
 * classes.
 */
package com.briravo.zjjy.study;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.briravo.zjjy.AppTestSupport;
import com.briravo.zjjy.R;
import com.briravo.zjjy.base.config.HostConfig;
import com.briravo.zjjy.course.QianMingActivity;
import com.briravo.zjjy.home.LoginActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvaro.comment.db.DBManager;
import com.torvaro.comment.define.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The study tab's jobs: signing a class's agreement, then entering the course; the study time. */
@RunWith(RobolectricTestRunner.class)
public class StudyFlowTest {

    /**
     * A new stub server is started for each case from a copy of the data set.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // The data set with the first order's agreement not yet signed.
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        // With "sign" removed, the first order counts as unsigned.
        data.getAsJsonArray("orders").get(0).getAsJsonObject().remove("sign");
        Path file = Files.createTempDirectory("study").resolve("data.json");
        Files.write(file, data.toString().getBytes(StandardCharsets.UTF_8));
        // The stub server is started on the temporary copy of the data set.
        server = StubServer.start(file, 0);
        // Both hosts point at the stub server before HostConfig is initialised, so every request
        // this case makes goes to it.
        System.setProperty("zjjy.host", server.baseUrl());
        System.setProperty("zjjy.tkhost", server.baseUrl());
        HostConfig.getInstance().init(3);
        login();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Password login through the login screen. */
    public static void login() throws InterruptedException {
        // The database outlives a case, so an earlier case's login is dropped first.
        DBManager.delLogin(RuntimeEnvironment.getApplication());
        // The screen starts on another login mode; the switch tap moves to the password fields.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.switch_type_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes the next click after a post
        ((EditText) login.findViewById(R.id.one_et)).setText("13800000001");
        ((EditText) login.findViewById(R.id.two_et)).setText("abc123");
        ((CheckBox) login.findViewById(R.id.agree_cb)).setChecked(true);
        // Login finishes asynchronously, so the helper waits until the database reports a login.
        login.findViewById(R.id.confirm_btn).performClick();
        AppTestSupport.await(() -> DBManager.isLogin(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void backsOutOfSigningThenSignsAndEntersTheCourse() throws Exception {
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        StudyFragment fragment = new StudyFragment();
        // commitNow attaches the fragment at once, so getView is non-null on the next line.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView rv = fragment.getView().findViewById(R.id.rv);
        // Waits for rows to bind, because the button is looked up inside the list.
        AppTestSupport.await(() -> rv.getAdapter().getItemCount() > 0 && rv.findViewById(R.id.go_course_tv) != null);

        // Unsigned: the signing dialog instead of the course.
        rv.findViewById(R.id.go_course_tv).performClick();
        AppTestSupport.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dia_ok_tv).performClick();
        ShadowActivity shadow = shadowOf(host.get());
        // Accepting the dialog starts the signature screen for a result.
        Intent sign = shadow.getNextStartedActivityForResult().intent;
        assertEquals(QianMingActivity.class.getName(), sign.getComponent().getClassName());

        // Backing out without signing starts no upload: the order stays unsigned, so the same tap
        // shows the dialog again. With no signature file an upload would fail with "请重新点击提交"
        // (checked once the real signature is uploaded).
        new File(Constants.QM_FILEPATH, "qm.png").delete();
        shadow.receiveResult(sign, Activity.RESULT_CANCELED, null);
        // Idling runs what the cancelled result posted, so the next tap is taken.
        shadowOf(Looper.getMainLooper()).idle();
        rv.findViewById(R.id.go_course_tv).performClick();
        // The dialog must be a new instance, which shows the order is still unsigned.
        AppTestSupport.await(() -> ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.dia_ok_tv).performClick();
        sign = shadow.getNextStartedActivityForResult().intent;

        // Draw a stroke and finish: the signature file is saved and the result goes back.
        ActivityController<QianMingActivity> qm = Robolectric.buildActivity(QianMingActivity.class, sign).setup();
        View pad = qm.get().findViewById(R.id.mPathView);
        // The pad has no parent layout pass here, so it is given a 400 by 300 size by hand before
        // touches are sent.
        pad.layout(0, 0, 400, 300);
        // Down, move and up make one stroke from (10, 10) to (100, 80), so there is something to
        // save.
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100, 80, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 100, 80, 0));
        qm.get().findViewById(R.id.finish_tv).performClick();
        assertTrue(qm.get().isFinishing());
        // The signature screen's own result code and intent are handed back to the host, as if it
        // had returned.
        shadow.receiveResult(sign, shadowOf(qm.get()).getResultCode(), shadowOf(qm.get()).getResultIntent());
        AppTestSupport.await(() -> "签名上传成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowToast.showedToast("请重新点击提交")); // the backing out started no upload

        // Clears the two signature-screen starts, so the next started activity read is the course
        // page.
        shadow.clearNextStartedActivities();

        // Signed: the same tap now opens the course.
        rv.findViewById(R.id.go_course_tv).performClick();
        AppTestSupport.await(() -> shadow.peekNextStartedActivity() != null);
        Intent enter = shadow.getNextStartedActivity();
        assertEquals(EnterCourseActivity.class.getName(), enter.getComponent().getClassName());

        EnterCourseActivity course = Robolectric.buildActivity(EnterCourseActivity.class, enter).setup().get();
        ViewPager2 pages = course.findViewById(R.id.vp2);
        // The course page has two tabs; the second holds the recorded courses.
        AppTestSupport.await(() -> pages.getAdapter() != null && pages.getAdapter().getItemCount() == 2);
        pages.setCurrentItem(1, false);
        // Waits until a recorded-course fragment has a view and its list has at least one row.
        AppTestSupport.await(() -> course.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof RecordCourseFragment
                    && f.getView() != null && ((RecyclerView) f.getView().findViewById(R.id.rv)).getAdapter() != null
                    && ((RecyclerView) f.getView().findViewById(R.id.rv)).getAdapter().getItemCount() > 0));
    }

    @Test
    public void showsTheTotalStudyTimeInHoursAndMinutes() throws Exception {
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        StudyFragment fragment = new StudyFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        TextView total = fragment.getView().findViewById(R.id.tv_1_1);
        // The total shows hours to one decimal: 5,491,500 ms is 1.525 h, which reads "1.5".
        AppTestSupport.await(() -> "1.5".equals(total.getText().toString()));

        // The data set's study log holds 5,491,500 ms: 1 h 31 min.
        total.performClick();
        // Tapping the total opens a dialog with whole hours and minutes.
        AppTestSupport.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("1", ((TextView) dialog.findViewById(R.id.hour_tv)).getText().toString());
        assertEquals("31", ((TextView) dialog.findViewById(R.id.min_tv)).getText().toString());
    }
}
