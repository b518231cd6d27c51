/*
 * Checks DBManager's static accessors against a Room database under Robolectric, for four kinds of
 * rows: the login, the user info, download records with their chapters, and watch history. Every
 * test calls only DBManager and reads back what it wrote, so each assertion covers a full
 * write-and-read round trip. The tests rely on starting from an empty database, and closeDatabase
 * makes that hold. It closes the MyDatabase singleton and clears its static field after every
 * test, so the next getInstance builds a new database.
 */
package com.torvaro.comment.db;

import android.app.Application;
import android.content.Context;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.VidAuth;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * DBManager through MyDatabase and the Room *_Impl classes, on a fresh database per test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DBManagerTest {

    /**
     * The Robolectric application context, passed to every DBManager call.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void closeDatabase() throws Exception {
        // MyDatabase keeps one instance per process; each test gets its own files.
        Field field = MyDatabase.class.getDeclaredField("instance");
        // getDeclaredField with setAccessible lets the test write the field whatever its
        // visibility.
        field.setAccessible(true);
        // The open instance is closed before the field is cleared, so the next test does not start
        // while a connection is still held.
        MyDatabase.getInstance(context).close();
        // The field is static, so the receiver passed to set is null.
        field.set(null, null);
    }

    @Test
    public void loginRowIsStoredUpdatedAndDeleted() {
        // With no login row, isLogin is false and getToken gives an empty string rather than null.
        assertFalse(DBManager.isLogin(context));
        assertEquals("", DBManager.getToken(context));

        LoginEntity login = new LoginEntity();
        login.setToken("t1");
        login.setRefreshToken("r1");
        login.setCorpId("123456789");
        DBManager.insertLogin(context, login);
        assertTrue(DBManager.isLogin(context));

        // The row read back is changed and written again. The refresh token and corp id set at
        // insert must survive that update.
        LoginEntity stored = DBManager.getLogin(context);
        stored.setToken("t2");
        DBManager.updateLogin(context, stored);
        assertEquals("t2", DBManager.getToken(context));
        assertEquals("r1", DBManager.getRefreshToken(context));
        assertEquals("123456789", DBManager.getCorpId(context));

        DBManager.delLogin(context);
        assertFalse(DBManager.isLogin(context));
    }

    @Test
    public void userRowIsStoredAndUpdated() {
        UserInfoEntity user = new UserInfoEntity();
        user.setId("u1");
        user.setPhone("13800000000");
        user.setNickName("Ann");
        user.setNoticeSwitch(true);
        DBManager.insertUserInfo(context, user);

        UserInfoEntity stored = DBManager.getUser(context);
        assertTrue(stored.isNoticeSwitch());
        stored.setNickName("Bea");
        DBManager.updateUserInfo(context, stored);
        assertEquals("Bea", DBManager.getNickName(context));
        assertEquals("13800000000", DBManager.getPhone(context));
        assertEquals("u1", DBManager.getUserId(context));

        // After the delete, getUser gives null, and getUserId falls back to an empty string.
        DBManager.delUserInfo(context);
        assertNull(DBManager.getUser(context));
        assertEquals("", DBManager.getUserId(context));
    }

    @Test
    public void downloadRowsKeepTheirTrackAuthAndStatusAndAreFoundByChapter() {
        // Chapter c1 of book bk1, read back at the end of the test to show that deleting downloads
        // leaves chapters alone.
        DBManager.insertChapter(context, new DlChapterEntity("bk1", "c1", "Chapter 1", 1));
        TrackInfo track = new TrackInfo();
        track.setVodDefinition("HD");
        track.setIndex(1);
        VidAuth auth = new VidAuth();
        auth.setVid("m1");
        auth.setPlayAuth("http://127.0.0.1/vod/m1.json");
        // Chapter c1 gets m1 (sort 2, Idle) and m2 (sort 1, Stop). Chapter c2 gets m3 (sort 0,
        // Stop).
        DBManager.insertDL(context, info("m1", "c1", 2, AliyunDownloadMediaInfo.Status.Idle));
        AliyunDownloadMediaInfo first = info("m2", "c1", 1, AliyunDownloadMediaInfo.Status.Stop);
        first.setTrackInfo(track);
        first.setVidAuth(auth);
        first.setStopNetState(3);
        DBManager.insertDL(context, first);
        DBManager.insertDL(context, info("m3", "c2", 0, AliyunDownloadMediaInfo.Status.Stop));

        AliyunDownloadMediaInfo m2 = DBManager.getAllDlInfo(context, "m2");
        assertEquals("HD", m2.getTrackInfo().getVodDefinition());
        assertEquals(1, m2.getTrackInfo().getIndex());
        assertEquals("http://127.0.0.1/vod/m1.json", m2.getVidAuth().getPlayAuth());
        // Compares the whole record read back with the inserted one through
        // AliyunDownloadMediaInfo.equals. The track and auth fields are checked one by one above.
        assertEquals(first, m2);

        // The result is ascending by sort, so m2 (1) comes before m1 (2); m3 is left out because
        // it belongs to chapter c2.
        List<AliyunDownloadMediaInfo> bySort = DBManager.getAllDlInfoByChapterBySort(context, "c1");
        assertEquals("m2", bySort.get(0).getMediaId());
        assertEquals("m1", bySort.get(1).getMediaId());
        // Only m2 was given stop net state 3.
        assertEquals(1, DBManager.getAllDlInfoByNetState(context, 3).size());
        // Within c1, m2 has the excluded Stop status, which leaves only m1 (Idle).
        assertEquals(1, DBManager.getAllDlInfoByChapterNoStateBySort(context, "c1", AliyunDownloadMediaInfo.Status.Stop).size());

        m2.setStatus(AliyunDownloadMediaInfo.Status.Error);
        m2.setErrorCode(ErrorCode.ERROR_UNKNOWN_ERROR);
        m2.setErrorMsg("auth expired");
        DBManager.updateDl(context, m2);
        // After the update, m2 is the only Error row in c1, so get(0) is m2 with its new code and
        // message.
        AliyunDownloadMediaInfo failed = DBManager.getAllDlInfoByChapterStatus(context, "c1", AliyunDownloadMediaInfo.Status.Error).get(0);
        assertEquals(ErrorCode.ERROR_UNKNOWN_ERROR, failed.getErrorCode());
        assertEquals("auth expired", failed.getErrorMsg());

        // Inserting the same media id again replaces the row.
        DBManager.insertDL(context, info("m1", "c1", 5, AliyunDownloadMediaInfo.Status.Complete));
        // Three rows remain: the replaced m1, m2 and m3.
        assertEquals(3, DBManager.getAllDl(context).size());
        assertEquals(AliyunDownloadMediaInfo.Status.Complete, DBManager.getAllDlInfo(context, "m1").getStatus());

        // Passes the record read back for m2; only that media's row goes, as shown by the next
        // line.
        DBManager.delOneDl(context, failed);
        assertNull(DBManager.getAllDlInfo(context, "m2"));
        assertEquals("c1", DBManager.getAllChapterByBk(context, "bk1").get(0).getChapterId());
    }

    @Test
    public void watchHistoryKeepsOneRowPerSectionWithTheLatestLast() {
        DBManager.insertHistory(context, new WatchHistoryEntity("s1", "1000", "30"));
        DBManager.insertHistory(context, new WatchHistoryEntity("s2", "2000", "40"));
        // Section s1 is inserted a second time.
        DBManager.insertHistory(context, new WatchHistoryEntity("s1", "3000", "50"));

        List<WatchHistoryEntity> history = DBManager.getAllWatchHistory(context);
        // The second s1 insert replaced the first, so there are two rows, not three.
        assertEquals(2, history.size());
        // s1 was written last, so it sorts after s2 and carries the newer value, 50.
        assertEquals("s1", history.get(1).getSectionId());
        assertEquals("50", history.get(1).getLeanDuration());

        // history.get(0) is the s2 row.
        DBManager.delHistory(context, history.get(0));
        assertEquals(1, DBManager.getAllWatchHistory(context).size());
        DBManager.delAllHistory(context);
        assertTrue(DBManager.getAllWatchHistory(context).isEmpty());
    }

    /**
     * Sets only media id, chapter, sort and status; the other fields keep the defaults of
     * AliyunDownloadMediaInfo.
     */
    private static AliyunDownloadMediaInfo info(String mediaId, String chapterId, int sort, AliyunDownloadMediaInfo.Status status) {
        AliyunDownloadMediaInfo info = new AliyunDownloadMediaInfo();
        info.setMediaId(mediaId);
        info.setChapterId(chapterId);
        info.setSort(sort);
        info.setStatus(status);
        return info;
    }
}
