/*
 * Runs video caching end to end at SDK 35. Course k2's details come from a class-wide stub server
 * and go into a CourseMenuFragment, whose lesson pop starts downloads through the ADownloadManager
 * singleton while a listener pauses the first one. Results are read back from DBManager rows and
 * from the saved files. The second test writes a chapter and an idle lesson straight into the
 * database and deletes the lesson from DlVideoDetailsActivity. Screens are laid out by hand
 * through layout and lessons.
 */
package com.briravo.zjjy.my;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.briravo.zjjy.AppTestSupport;
import com.briravo.zjjy.R;
import com.briravo.zjjy.aliyun.dlvideo.ADownloadManager;
import com.briravo.zjjy.aliyun.download.AliDownloadManagerTest.Listener;
import com.briravo.zjjy.course.CourseMenuFragment;
import com.briravo.zjjy.course.bean.OpenDetailsBean;
import com.briravo.zjjy.course.view.DlCoursePop;
import com.google.gson.Gson;
import com.torvaro.comment.db.AliyunDownloadMediaInfo;
import com.torvaro.comment.db.DBManager;
import com.torvaro.comment.db.DlChapterEntity;
import com.torvaro.comment.db.DlBkinfoEntity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.time.Duration;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Caching the lessons of course k2 (one chapter, lessons v1004 and v1005) from its course menu
 * through ADownloadManager, and the download centre's lists of them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class DlVideoCenterTest {
    /**
     * Static and shared by both tests: started once before the class and stopped once after it.
     */
    private static StubServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void cachesTwoLessonsPausesResumesOneAndDeletesOne() throws Exception {
        // Granted up front so any check of this permission against the shadow application passes.
        shadowOf(app).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        // The course menu gets the answer of 48 from its screen.
        OpenDetailsBean course;
        // Fetched with a plain URL stream rather than the app's network layer, then parsed into
        // the same bean the screen would get.
        try (InputStream in = new URL(server.baseUrl() + "coursera/course/video/detail/k2?openPage=0").openStream()) {
            course = new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), OpenDetailsBean.class);
        }
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CourseMenuFragment menu = CourseMenuFragment.newInstance("k2", 1);
        // commitNow attaches the fragment and creates its view at once, so getView and setData
        // below have a view to work on.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, menu).commitNow();
        menu.setData(course.getData());

        // "缓存" on mobile data asks first, then opens the pop of the course's lessons.
        menu.getView().findViewById(R.id.down_tv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dia_ok_tv).performClick();
        // The pop is held in a private field, which the field helper reads.
        DlCoursePop pop = (DlCoursePop) field(menu, "dlCoursePop");
        assertTrue(pop.isShowing());

        // The first lesson to start is paused at once.
        ADownloadManager manager = ADownloadManager.getInstance();
        List<String> started = new ArrayList<>();
        // Listener comes from the download manager tests, and only onStart is overridden here. The
        // first media to start is paused inside the callback, and started keeps the start order.
        // That makes index 0 the paused lesson and index 1 the one left to finish.
        manager.addDownloadInfoListener(new Listener() {
            @Override
            public void onStart(AliyunDownloadMediaInfo info) {
                if (started.isEmpty()) manager.pauseDownload(info, false);
                started.add(info.getMediaId());
            }
        });
        pop.getContentView().findViewById(R.id.one_tv).performClick();
        // All three must hold: two starts seen, the second one Complete and the first one Stop.
        // status gives null until a row exists, which just keeps the poll going.
        AppTestSupport.await(() -> started.size() == 2 && status(started.get(1)) == AliyunDownloadMediaInfo.Status.Complete
                && status(started.get(0)) == AliyunDownloadMediaInfo.Status.Stop);
        String paused = started.get(0);
        DlVideoCenterActivity unfinished = Robolectric.buildActivity(DlVideoCenterActivity.class).setup().get();
        RecyclerView rv1 = unfinished.findViewById(R.id.rv1);
        layout(unfinished.getWindow().getDecorView());
        // The paused lesson's row must show exactly this text, including the trailing space.
        assertEquals("已暂停 ", ((TextView) rv1.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.progress_tv)).getText().toString());

        // The unfinished list: the paused lesson, resumed by a tap (the pop takes taps 1 s apart).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pop.getContentView().findViewById(R.id.two_tv).performClick();
        // The pop's second button starts a details screen from the host. Its intent is taken from
        // the shadow and used to build that activity.
        Intent details = shadowOf(host).getNextStartedActivity();
        DlVideoDetailsActivity detailsActivity = Robolectric.buildActivity(DlVideoDetailsActivity.class, details).setup().get();
        RecyclerView lessons = lessons(detailsActivity, 0);
        assertEquals(1, lessons.getAdapter().getItemCount());
        // Tapping the only lesson row resumes the paused download, which is awaited until its row
        // reads Complete.
        lessons.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppTestSupport.await(() -> status(paused) == AliyunDownloadMediaInfo.Status.Complete);
        for (String mediaId : new String[]{"v1004", "v1005"}) {
            AliyunDownloadMediaInfo info = DBManager.getAllDlInfo(app, mediaId);
            assertEquals(100, info.getProgress());
            assertTrue(new File(info.getSavePath()).exists());
        }

        // The finished list of the download centre holds the course with both lessons.
        DlVideoCenterActivity center = Robolectric.buildActivity(DlVideoCenterActivity.class).setup().get();
        DlBkinfoEntity finished = finishedCourse(center);
        assertEquals("k2", finished.getBkId());
        assertEquals("2", finished.getBkDlComNum());
        assertEquals(View.GONE, center.findViewById(R.id.ll1).getVisibility());

        // Its finished lessons: edit, tick the second, delete.
        RecyclerView rv2 = center.findViewById(R.id.rv2);
        rv2.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Tapping the finished course starts the complete-details screen, whose intent comes from
        // the centre's shadow.
        DlVideoCompleteDetailsActivity complete = Robolectric.buildActivity(DlVideoCompleteDetailsActivity.class,
                shadowOf(center).getNextStartedActivity()).setup().get();
        complete.findViewById(R.id.tt_right_tv).performClick();
        RecyclerView done = lessons(complete, 0);
        assertEquals(2, done.getAdapter().getItemCount());
        // The second item is captured before the delete so its media id and save path can still be
        // checked after its row is gone.
        AliyunDownloadMediaInfo removed = (AliyunDownloadMediaInfo) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) done.getAdapter()).getData().get(1);
        done.findViewHolderForAdapterPosition(1).itemView.performClick();
        complete.findViewById(R.id.del_tv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dia_ok_tv).performClick();
        // Runs the work that the dialog's confirm posted to the main looper, before the database
        // and files are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("v1005", removed.getMediaId());
        assertNull(DBManager.getAllDlInfo(app, "v1005"));
        assertFalse(new File(removed.getSavePath()).exists());
        assertTrue(new File(DBManager.getAllDlInfo(app, "v1004").getSavePath()).exists());
        // A further fresh centre shows that the stored count fell from 2 to 1.
        assertEquals("1", finishedCourse(Robolectric.buildActivity(DlVideoCenterActivity.class).setup().get()).getBkDlComNum());
    }

    @Test
    public void deletingTheLastUnfinishedLessonClosesItsDetails() throws Exception {
        // Sets up course k9 without the server: one chapter c9 holding one Idle lesson v1006,
        // which the details screen built from actionStart then lists.
        DBManager.insertChapter(app, new DlChapterEntity("k9", "c9", "第一章", 1));
        AliyunDownloadMediaInfo row = new AliyunDownloadMediaInfo();
        row.setChapterId("c9");
        row.setMediaId("v1006");
        row.setStatus(AliyunDownloadMediaInfo.Status.Idle);
        DBManager.insertDL(app, row);
        DlVideoDetailsActivity details = Robolectric.buildActivity(DlVideoDetailsActivity.class,
                DlVideoDetailsActivity.actionStart(app, "课程", "k9")).setup().get();

        // Edit, tick the only lesson, delete.
        details.findViewById(R.id.tt_right_tv).performClick();
        lessons(details, 0).findViewHolderForAdapterPosition(0).itemView.performClick();
        details.findViewById(R.id.del_tv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dia_ok_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(DBManager.getAllDlInfo(app, "v1006"));
        assertTrue(details.isFinishing());
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(details).getResultCode());
    }

    private AliyunDownloadMediaInfo.Status status(String mediaId) {
        AliyunDownloadMediaInfo info = DBManager.getAllDlInfo(app, mediaId);
        // Gives null when no row exists, so callers comparing with == get false instead of an
        // exception.
        return info == null ? null : info.getStatus();
    }

    private static Object field(Object target, String name) throws Exception {
        // getDeclaredField looks only at the object's own class and not at its superclasses, so
        // the field must be declared on the runtime class.
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    private static void layout(View root) {
        // A window 4000 pixels tall gives every row of these screens room to be bound; the idle
        // afterwards runs work posted during layout.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The lesson list inside the chapter row at position chapter of a details screen. */
    private static RecyclerView lessons(android.app.Activity activity, int chapter) {
        layout(activity.getWindow().getDecorView());
        RecyclerView rv = activity.findViewById(R.id.rv);
        RecyclerView inner = rv.findViewHolderForAdapterPosition(chapter).itemView.findViewById(R.id.rv);
        // Laid out twice. The first pass binds the chapter row so its inner list exists. The
        // second pass lays out that inner list so its lesson holders can be found.
        layout(activity.getWindow().getDecorView());
        return inner;
    }

    private static DlBkinfoEntity finishedCourse(DlVideoCenterActivity center) {
        RecyclerView rv2 = center.findViewById(R.id.rv2);
        layout(center.getWindow().getDecorView());
        // Fails unless the finished list holds exactly one course, then returns that course's
        // entity from the adapter data.
        assertEquals(1, rv2.getAdapter().getItemCount());
        return ((com.chad.library.adapter.base.BaseQuickAdapter<DlBkinfoEntity, ?>) rv2.getAdapter()).getData().get(0);
    }
}
