/*
 * Drives AliDownloadManager the way the download screens do, against a StubServer loaded from the
 * stub data set. Each test inserts a chapter and Idle lesson rows through DBManager, then hands
 * the manager one VidAuth per media. Progress is observed only by polling each row's status in the
 * database, through waitFor, because downloads and writes run on other threads. The first test
 * pauses, resumes and deletes lessons. The second checks that a media the server cannot describe
 * ends in Error without blocking the next lesson.
 */
package com.briravo.zjjy.aliyun.download;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.source.VidAuth;
import com.torvaro.comment.db.AliyunDownloadMediaInfo;
import com.torvaro.comment.db.DBManager;
import com.torvaro.comment.db.DlChapterEntity;
import com.torvaro.comment.define.CommentInit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Caching the lessons of a course as the download screens do it: lesson rows stored Idle, each
 * handed to AliDownloadManager with the play auth of its media, against the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AliDownloadManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Initialises the shared module with the Robolectric application before any DBManager call
        // in the tests.
        CommentInit.getInstance().init(context);
        // The data set's course has two lessons, media v1001 and v1002.
        server = StubServer.start(Paths.get("stubs/server/data.json"), 0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void cachesTwoLessonsPausesResumesAndDeletesOne() {
        // The chapter row gives the lessons a chapter c1, which getAllDlInfoByChapterStatus later
        // queries by.
        DBManager.insertChapter(context, new DlChapterEntity("bk1", "c1", "第一章", 1));
        for (String mediaId : new String[]{"v1001", "v1002"}) {
            AliyunDownloadMediaInfo row = new AliyunDownloadMediaInfo();
            row.setChapterId("c1");
            row.setMediaId(mediaId);
            // A per-media series id, such as s-v1001, lets the end of the test check that the
            // field survives the download's own row updates.
            row.setCourseSeriesId("s-" + mediaId);
            row.setStatus(AliyunDownloadMediaInfo.Status.Idle);
            DBManager.insertDL(context, row);
        }
        AliDownloadManager manager = AliDownloadManager.getInstance(context);
        List<AliyunDownloadMediaInfo> started = new ArrayList<>();
        // The listener runs on the manager's callbacks, so the pause happens from inside onStart
        // of the first lesson, and started keeps every started info in order.
        manager.addDownloadInfoListener(new Listener() {
            @Override
            public void onStart(AliyunDownloadMediaInfo info) {
                // The first lesson is paused as soon as it starts.
                if (started.isEmpty()) manager.pauseDownload(info);
                started.add(info);
            }
        });
        manager.setDownVidAuths(auth("v1001"), "v1001");
        // Stop is the status the paused row is expected to be stored with; the second lesson is
        // queued only after it is reached.
        waitFor(() -> status("v1001") == AliyunDownloadMediaInfo.Status.Stop);
        manager.setDownVidAuths(auth("v1002"), "v1002");
        waitFor(() -> status("v1002") == AliyunDownloadMediaInfo.Status.Complete);
        // v1002 finishing while v1001 is still Stop shows that the pause held and did not stall
        // the queue.
        assertEquals(AliyunDownloadMediaInfo.Status.Stop, status("v1001"));

        // started.get(0) is the info for v1001, the first lesson to start, so this resumes the
        // paused download.
        manager.startDownload(started.get(0));
        waitFor(() -> status("v1001") == AliyunDownloadMediaInfo.Status.Complete);
        List<AliyunDownloadMediaInfo> finished = DBManager.getAllDlInfoByChapterStatus(context, "c1", AliyunDownloadMediaInfo.Status.Complete);
        assertEquals(2, finished.size());
        for (AliyunDownloadMediaInfo info : finished) {
            assertEquals(100, info.getProgress());
            // The two media have different expected byte lengths, so a save path written to the
            // wrong row would fail here.
            assertEquals("v1001".equals(info.getMediaId()) ? 262144 : 131072, new File(info.getSavePath()).length());
            assertEquals("s-" + info.getMediaId(), info.getCourseSeriesId());
        }

        AliyunDownloadMediaInfo second = DBManager.getAllDlInfo(context, "v1002");
        manager.deleteFile(second);
        // The row disappearing from the database is the signal that the deletion has finished;
        // status() alone would return null.
        waitFor(() -> DBManager.getAllDlInfo(context, "v1002") == null);
        assertFalse(new File(second.getSavePath()).exists());
        // Deleting one lesson must leave the other lesson's file on disk.
        assertTrue(new File(DBManager.getAllDlInfo(context, "v1001").getSavePath()).exists());
    }

    @Test
    public void aLessonWhoseMediaCannotBePreparedDoesNotHoldUpTheNext() {
        DBManager.insertChapter(context, new DlChapterEntity("bk2", "c2", "第一章", 1));
        for (String mediaId : new String[]{"v1099", "v1003"}) {
            AliyunDownloadMediaInfo row = new AliyunDownloadMediaInfo();
            row.setChapterId("c2");
            row.setMediaId(mediaId);
            row.setStatus(AliyunDownloadMediaInfo.Status.Idle);
            DBManager.insertDL(context, row);
        }
        AliDownloadManager manager = AliDownloadManager.getInstance(context);
        manager.addDownloadInfoListener(new Listener());
        // The backend replacement describes no media v1099.
        manager.setDownVidAuths(auth("v1099"), "v1099");
        // Queued straight after the failing media, with no wait, so v1003 completing proves the
        // failure does not hold the queue.
        manager.setDownVidAuths(auth("v1003"), "v1003");
        waitFor(() -> status("v1003") == AliyunDownloadMediaInfo.Status.Complete);
        assertEquals(AliyunDownloadMediaInfo.Status.Error, status("v1099"));
    }

    /**
     * The play auth that request 57 hands out for a media: the URL of its description.
     */
    private VidAuth auth(String mediaId) {
        VidAuth auth = new VidAuth();
        auth.setVid(mediaId);
        // The play auth carries a URL instead of a token, and the media description is served from
        // that URL.
        auth.setPlayAuth(server.baseUrl() + "vod/" + mediaId + ".json");
        return auth;
    }

    private AliyunDownloadMediaInfo.Status status(String mediaId) {
        AliyunDownloadMediaInfo info = DBManager.getAllDlInfo(context, mediaId);
        // A missing row yields null instead of a status, so conditions comparing with == simply
        // stay false until the row appears.
        return info == null ? null : info.getStatus();
    }

    /**
     * Runs the main looper until the condition holds; the downloads and database writes go on in
     * their own threads meanwhile.
     */
    private void waitFor(BooleanSupplier condition) {
        // A 20-second deadline; each pass fails with "timed out" once it has passed.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Runs callbacks posted to the main looper, which Robolectric otherwise holds back,
            // then sleeps 20 ms so the worker threads can advance.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt is turned into a test failure.
                throw new AssertionError(e);
            }
        }
    }

    /** A listener that ignores every event; tests override the ones they watch. */
    public static class Listener implements AliyunDownloadInfoListener {
        @Override
        public void onPrepared(List<AliyunDownloadMediaInfo> infos, VidAuth vidAuth) {
        }

        @Override
        public void onAdd(AliyunDownloadMediaInfo info) {
        }

        @Override
        public void onStart(AliyunDownloadMediaInfo info) {
        }

        @Override
        public void onProgress(AliyunDownloadMediaInfo info, int percent) {
        }

        @Override
        public void onStop(AliyunDownloadMediaInfo info) {
        }

        @Override
        public void onCompletion(AliyunDownloadMediaInfo info) {
        }

        @Override
        public void onWait(AliyunDownloadMediaInfo info) {
        }

        @Override
        public void onError(AliyunDownloadMediaInfo info, ErrorCode code, String msg, String requestId) {
        }

        @Override
        public void onFileProgress(AliyunDownloadMediaInfo info) {
        }

        @Override
        public void onDelete(AliyunDownloadMediaInfo info) {
        }

        @Override
        public void onDeleteAll() {
        }
    }
}
