/*
 * Stores and loads download records in the SQLite table down_info_zj through Room. Each
 * AliyunDownloadMediaInfo maps to one row of 34 columns: writes bind values by position and reads
 * look columns up by name. The constructor builds four reusable statement holders on the shared
 * RoomDatabase. Every write method runs one of them inside its own begin/commit/end transaction,
 * so a thrown exception leaves the table unchanged. Three read methods rebuild objects field by
 * field. The Status enum and three other fields go through string conversion in both directions,
 * and deletes and updates find their row by mediaId.
 */
package com.torvaro.comment.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torvaro.comment.db.converter.ErrorCodeConverter;
import com.torvaro.comment.db.converter.TrackInfoConverter;
import com.torvaro.comment.db.converter.VidAuthConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every method blocks the calling thread until its SQL has finished. No method keeps a cursor or
 * statement open after it returns.
 */
public final class DownloadDao_Impl implements DownloadDao {
    /**
     * Owns the connection and the transaction state. All four statement holders below are tied to
     * this database, so they run on the same connection rules as the queries.
     */
    private final RoomDatabase __db;

    /**
     * Writes a whole object as a row. If the row conflicts with an existing one on a unique
     * constraint, the old row is replaced instead of the insert failing.
     */
    private final EntityInsertionAdapter<AliyunDownloadMediaInfo> __insertionAdapterOfAliyunDownloadMediaInfo;

    /**
     * Reads only mediaId from the object it is given, so the other fields of that object have no
     * effect on which row is removed.
     */
    private final EntityDeletionOrUpdateAdapter<AliyunDownloadMediaInfo> __deletionAdapterOfAliyunDownloadMediaInfo;

    /**
     * Rewrites all 34 columns of the row whose mediaId equals the object's mediaId.
     */
    private final EntityDeletionOrUpdateAdapter<AliyunDownloadMediaInfo> __updateAdapterOfAliyunDownloadMediaInfo;

    /**
     * A statement with no parameters that empties the table. It is shared so that repeated calls
     * can reuse one compiled statement.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Only the SQL text and the binding logic are defined here. Each holder compiles its statement
     * when it is first acquired, so building this object does not touch the database.
     */
    public DownloadDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAliyunDownloadMediaInfo = new EntityInsertionAdapter<AliyunDownloadMediaInfo>(__db) {
            @Override
            public String createQuery() {
                // The column list fixes placeholder numbers 1 to 34 in the bind method below.
                // Adding, removing or reordering a column means changing the list and the bind
                // calls together, or values land in the wrong columns.
                return "INSERT OR REPLACE INTO `down_info_zj` (`tid`,`account`,`chapterId`,`mediaId`,`mVid`,`mQuality`,`mProgress`,`mSavePath`,`mTitle`,`mCoverUrl`,`mDuration`,`mStatus`,`mSize`,`mFormat`,`mDownloadIndex`,`isEncripted`,`mTrackInfo`,`errorCode`,`errorMsg`,`mFileHandleProgress`,`mQualityIndex`,`mTvId`,`isSelected`,`number`,`watchNumber`,`mTvName`,`mTvCoverUrl`,`mWatched`,`vidAuth`,`vidType`,`courseSeriesId`,`backSize`,`sort`,`stopNetState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt,
                    AliyunDownloadMediaInfo value) {
                // tid is read straight from the field rather than through a getter. It fills
                // placeholder 1 and is never null, because it is a primitive.
                stmt.bindLong(1, value.tid);
                // Nullable text values follow one pattern: NULL when the getter returns null, the
                // text otherwise. The split is there because the platform's bindString rejects a
                // null argument.
                if (value.getAccount() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getAccount());
                }
                if (value.getChapterId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getChapterId());
                }
                if (value.getMediaId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getMediaId());
                }
                if (value.getVid() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getVid());
                }
                if (value.getQuality() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getQuality());
                }
                // Primitive numbers are bound without a null check, and int values widen to long.
                // For example, a progress of 45 is stored as the integer 45.
                stmt.bindLong(7, value.getProgress());
                if (value.getSavePath() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getSavePath());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getTitle());
                }
                if (value.getCoverUrl() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getCoverUrl());
                }
                stmt.bindLong(11, value.getDuration());
                if (value.getStatus() == null) {
                    stmt.bindNull(12);
                } else {
                    // Status is stored as text equal to the constant's name; for example,
                    // Status.Start becomes "Start". The read path reverses this with
                    // __Status_stringToEnum, so the names in the two switches at the end of the
                    // class must stay identical.
                    stmt.bindString(12, __Status_enumToString(value.getStatus()));
                }
                stmt.bindLong(13, value.getSize());
                if (value.getFormat() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getFormat());
                }
                stmt.bindLong(15, value.getDownloadIndex());
                // isEncripted is numeric, not boolean, and is stored exactly as the getter returns
                // it.
                stmt.bindLong(16, value.getIsEncripted());
                final String _tmp;
                // The track info value is first turned into one string by TrackInfoConverter. A
                // null result from the converter is stored as NULL, and the column's text is
                // handed back to TrackInfoConverter.revert on reads.
                _tmp = TrackInfoConverter.converter(value.getTrackInfo());
                if (_tmp == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, _tmp);
                }
                final String _tmp_1;
                // The error code uses the same string round trip, through ErrorCodeConverter, as
                // the track info above.
                _tmp_1 = ErrorCodeConverter.converter(value.getErrorCode());
                if (_tmp_1 == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, _tmp_1);
                }
                if (value.getErrorMsg() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getErrorMsg());
                }
                stmt.bindLong(20, value.getFileHandleProgress());
                stmt.bindLong(21, value.getQualityIndex());
                if (value.getTvId() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getTvId());
                }
                final int _tmp_2;
                // SQLite has no boolean type, so true is stored as 1 and false as 0. Readers treat
                // any nonzero value as true.
                _tmp_2 = value.isSelected() ? 1 : 0;
                stmt.bindLong(23, _tmp_2);
                stmt.bindLong(24, value.getNumber());
                stmt.bindLong(25, value.getWatchNumber());
                if (value.getTvName() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getTvName());
                }
                if (value.getTvCoverUrl() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.getTvCoverUrl());
                }
                stmt.bindLong(28, value.getWatched());
                final String _tmp_3;
                // vidAuth is stored through VidAuthConverter in the same way. A null string from
                // the converter becomes NULL in column 29.
                _tmp_3 = VidAuthConverter.converter(value.getVidAuth());
                if (_tmp_3 == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, _tmp_3);
                }
                stmt.bindLong(30, value.getVidType());
                if (value.getCourseSeriesId() == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, value.getCourseSeriesId());
                }
                stmt.bindLong(32, value.getBackSize());
                stmt.bindLong(33, value.getSort());
                // stopNetState is placeholder 34, the last one. Binding an index past 34 would
                // throw, and a placeholder left unbound is treated as NULL, so the column list and
                // these calls must keep the same count.
                stmt.bindLong(34, value.getStopNetState());
            }
        };
        this.__deletionAdapterOfAliyunDownloadMediaInfo = new EntityDeletionOrUpdateAdapter<AliyunDownloadMediaInfo>(__db) {
            @Override
            public String createQuery() {
                // Only the mediaId column is compared. A null mediaId binds NULL, and in SQL "=
                // NULL" is never true, so such an object deletes nothing.
                return "DELETE FROM `down_info_zj` WHERE `mediaId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt,
                    AliyunDownloadMediaInfo value) {
                if (value.getMediaId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getMediaId());
                }
            }
        };
        this.__updateAdapterOfAliyunDownloadMediaInfo = new EntityDeletionOrUpdateAdapter<AliyunDownloadMediaInfo>(__db) {
            @Override
            public String createQuery() {
                // With UPDATE OR ABORT, a new value that breaks a constraint makes the statement
                // fail with an exception. updateDownload then ends its transaction without
                // committing. Placeholder 35 is the WHERE key, after the 34 SET values.
                return "UPDATE OR ABORT `down_info_zj` SET `tid` = ?,`account` = ?,`chapterId` = ?,`mediaId` = ?,`mVid` = ?,`mQuality` = ?,`mProgress` = ?,`mSavePath` = ?,`mTitle` = ?,`mCoverUrl` = ?,`mDuration` = ?,`mStatus` = ?,`mSize` = ?,`mFormat` = ?,`mDownloadIndex` = ?,`isEncripted` = ?,`mTrackInfo` = ?,`errorCode` = ?,`errorMsg` = ?,`mFileHandleProgress` = ?,`mQualityIndex` = ?,`mTvId` = ?,`isSelected` = ?,`number` = ?,`watchNumber` = ?,`mTvName` = ?,`mTvCoverUrl` = ?,`mWatched` = ?,`vidAuth` = ?,`vidType` = ?,`courseSeriesId` = ?,`backSize` = ?,`sort` = ?,`stopNetState` = ? WHERE `mediaId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt,
                    AliyunDownloadMediaInfo value) {
                // Placeholders 1 to 34 are bound exactly as in the insert adapter. A change to one
                // bind method has to be copied into the other, or inserts and updates will store
                // fields differently.
                stmt.bindLong(1, value.tid);
                if (value.getAccount() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getAccount());
                }
                if (value.getChapterId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getChapterId());
                }
                if (value.getMediaId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getMediaId());
                }
                if (value.getVid() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getVid());
                }
                if (value.getQuality() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getQuality());
                }
                stmt.bindLong(7, value.getProgress());
                if (value.getSavePath() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getSavePath());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getTitle());
                }
                if (value.getCoverUrl() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getCoverUrl());
                }
                stmt.bindLong(11, value.getDuration());
                if (value.getStatus() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, __Status_enumToString(value.getStatus()));
                }
                stmt.bindLong(13, value.getSize());
                if (value.getFormat() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getFormat());
                }
                stmt.bindLong(15, value.getDownloadIndex());
                stmt.bindLong(16, value.getIsEncripted());
                final String _tmp;
                _tmp = TrackInfoConverter.converter(value.getTrackInfo());
                if (_tmp == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, _tmp);
                }
                final String _tmp_1;
                _tmp_1 = ErrorCodeConverter.converter(value.getErrorCode());
                if (_tmp_1 == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, _tmp_1);
                }
                if (value.getErrorMsg() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getErrorMsg());
                }
                stmt.bindLong(20, value.getFileHandleProgress());
                stmt.bindLong(21, value.getQualityIndex());
                if (value.getTvId() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getTvId());
                }
                final int _tmp_2;
                _tmp_2 = value.isSelected() ? 1 : 0;
                stmt.bindLong(23, _tmp_2);
                stmt.bindLong(24, value.getNumber());
                stmt.bindLong(25, value.getWatchNumber());
                if (value.getTvName() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getTvName());
                }
                if (value.getTvCoverUrl() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.getTvCoverUrl());
                }
                stmt.bindLong(28, value.getWatched());
                final String _tmp_3;
                _tmp_3 = VidAuthConverter.converter(value.getVidAuth());
                if (_tmp_3 == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, _tmp_3);
                }
                stmt.bindLong(30, value.getVidType());
                if (value.getCourseSeriesId() == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, value.getCourseSeriesId());
                }
                stmt.bindLong(32, value.getBackSize());
                stmt.bindLong(33, value.getSort());
                stmt.bindLong(34, value.getStopNetState());
                // Placeholder 35 carries the same mediaId as placeholder 4, so the matched row
                // keeps its key. If no row has this mediaId, zero rows change and no error is
                // raised.
                if (value.getMediaId() == null) {
                    stmt.bindNull(35);
                } else {
                    stmt.bindString(35, value.getMediaId());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Without a WHERE clause every row is removed, but the table and its schema stay
                // in place.
                final String _query = "DELETE FROM down_info_zj";
                return _query;
            }
        };
    }

    /**
     * Runs the insert inside a transaction. If the insert throws, setTransactionSuccessful is
     * skipped, and endTransaction then rolls the change back.
     */
    @Override
    public void insertDownload(final AliyunDownloadMediaInfo aliyunDownloadMediaInfos) {
        // Throws if this thread is inside a coroutine-based Room transaction, where a blocking
        // call like this one is not allowed.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The adapter acquires its shared compiled statement, binds the object with the
            // 34-value bind method, executes the insert and releases the statement.
            __insertionAdapterOfAliyunDownloadMediaInfo.insert(aliyunDownloadMediaInfos);
            __db.setTransactionSuccessful();
        } finally {
            // Placed in finally so the transaction is always closed. It commits only when
            // setTransactionSuccessful was reached before it.
            __db.endTransaction();
        }
    }

    /**
     * Deletes the row whose mediaId matches the given object, using the same transaction pattern
     * as insertDownload. If nothing matches, the table is left as it was.
     */
    @Override
    public void deleteInfo(final AliyunDownloadMediaInfo info) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle binds the single mediaId placeholder from the deletion adapter and runs the
            // DELETE on the shared statement.
            __deletionAdapterOfAliyunDownloadMediaInfo.handle(info);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Overwrites the stored row that has the same mediaId. This method never creates a row, so a
     * record that was never inserted stays absent; insertDownload is the path that adds rows.
     */
    @Override
    public void updateDownload(final AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // A constraint failure under OR ABORT throws here, before setTransactionSuccessful, so
            // nothing is committed.
            __updateAdapterOfAliyunDownloadMediaInfo.handle(aliyunDownloadMediaInfo);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Empties the table in one transaction. It acquires the shared statement before the
     * transaction starts and gives it back only after the transaction has ended.
     */
    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // acquire hands out the shared compiled statement, or a fresh one if another caller is
        // holding it. Every acquire must be paired with the release below.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // Runs the unparameterised DELETE. A table holding 5 rows is empty after this line,
            // once the transaction commits.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Releasing in the same finally, after endTransaction, returns the statement for reuse
            // even when the delete throws.
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    /**
     * Returns every row in the order SQLite produces them, since the query has no ORDER BY. An
     * empty table gives an empty list, never null.
     */
    @Override
    public List<AliyunDownloadMediaInfo> getAllDownload() {
        final String _sql = "SELECT * FROM down_info_zj";
        // Takes a pooled query object with zero argument slots. The release in finally puts it
        // back into the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // Runs the query without copying the cursor and without a cancellation signal. The cursor
        // stays open until the finally block closes it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Each column index is looked up once, by name, before the loop. getColumnIndexOrThrow
            // throws when a name is missing, so a table without one of the 34 columns fails before
            // any row is read.
            final int _cursorIndexOfTid = CursorUtil.getColumnIndexOrThrow(_cursor, "tid");
            final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
            final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterId");
            final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaId");
            final int _cursorIndexOfMVid = CursorUtil.getColumnIndexOrThrow(_cursor, "mVid");
            final int _cursorIndexOfMQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "mQuality");
            final int _cursorIndexOfMProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "mProgress");
            final int _cursorIndexOfMSavePath = CursorUtil.getColumnIndexOrThrow(_cursor, "mSavePath");
            final int _cursorIndexOfMTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "mTitle");
            final int _cursorIndexOfMCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mCoverUrl");
            final int _cursorIndexOfMDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "mDuration");
            final int _cursorIndexOfMStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "mStatus");
            final int _cursorIndexOfMSize = CursorUtil.getColumnIndexOrThrow(_cursor, "mSize");
            final int _cursorIndexOfMFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "mFormat");
            final int _cursorIndexOfMDownloadIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "mDownloadIndex");
            final int _cursorIndexOfIsEncripted = CursorUtil.getColumnIndexOrThrow(_cursor, "isEncripted");
            final int _cursorIndexOfMTrackInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "mTrackInfo");
            final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode");
            final int _cursorIndexOfErrorMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMsg");
            final int _cursorIndexOfMFileHandleProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "mFileHandleProgress");
            final int _cursorIndexOfMQualityIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "mQualityIndex");
            final int _cursorIndexOfMTvId = CursorUtil.getColumnIndexOrThrow(_cursor, "mTvId");
            final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
            final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
            final int _cursorIndexOfWatchNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "watchNumber");
            final int _cursorIndexOfMTvName = CursorUtil.getColumnIndexOrThrow(_cursor, "mTvName");
            final int _cursorIndexOfMTvCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mTvCoverUrl");
            final int _cursorIndexOfMWatched = CursorUtil.getColumnIndexOrThrow(_cursor, "mWatched");
            final int _cursorIndexOfVidAuth = CursorUtil.getColumnIndexOrThrow(_cursor, "vidAuth");
            final int _cursorIndexOfVidType = CursorUtil.getColumnIndexOrThrow(_cursor, "vidType");
            final int _cursorIndexOfCourseSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseSeriesId");
            final int _cursorIndexOfBackSize = CursorUtil.getColumnIndexOrThrow(_cursor, "backSize");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            final int _cursorIndexOfStopNetState = CursorUtil.getColumnIndexOrThrow(_cursor, "stopNetState");
            // The list is sized to the cursor's row count up front, so adding items never has to
            // grow it.
            final List<AliyunDownloadMediaInfo> _result = new ArrayList<AliyunDownloadMediaInfo>(_cursor.getCount());
            // The cursor starts before the first row, and moveToNext returns false once the rows
            // run out. With zero rows the loop body never runs.
            while(_cursor.moveToNext()) {
                final AliyunDownloadMediaInfo _item;
                _item = new AliyunDownloadMediaInfo();
                // tid is a primitive field, and the platform cursor returns 0 for a NULL integer,
                // so a NULL tid reads back as 0.
                _item.tid = _cursor.getInt(_cursorIndexOfTid);
                final String _tmpAccount;
                // Each nullable text column is checked with isNull first, so a stored NULL comes
                // back as a Java null rather than going through a conversion.
                if (_cursor.isNull(_cursorIndexOfAccount)) {
                    _tmpAccount = null;
                } else {
                    _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
                }
                _item.setAccount(_tmpAccount);
                final String _tmpChapterId;
                if (_cursor.isNull(_cursorIndexOfChapterId)) {
                    _tmpChapterId = null;
                } else {
                    _tmpChapterId = _cursor.getString(_cursorIndexOfChapterId);
                }
                _item.setChapterId(_tmpChapterId);
                final String _tmpMediaId;
                if (_cursor.isNull(_cursorIndexOfMediaId)) {
                    _tmpMediaId = null;
                } else {
                    _tmpMediaId = _cursor.getString(_cursorIndexOfMediaId);
                }
                _item.setMediaId(_tmpMediaId);
                final String _tmpMVid;
                if (_cursor.isNull(_cursorIndexOfMVid)) {
                    _tmpMVid = null;
                } else {
                    _tmpMVid = _cursor.getString(_cursorIndexOfMVid);
                }
                _item.setVid(_tmpMVid);
                final String _tmpMQuality;
                if (_cursor.isNull(_cursorIndexOfMQuality)) {
                    _tmpMQuality = null;
                } else {
                    _tmpMQuality = _cursor.getString(_cursorIndexOfMQuality);
                }
                _item.setQuality(_tmpMQuality);
                // Numeric columns are read without an isNull check. A NULL progress, size or
                // duration therefore comes back as 0.
                _item.setProgress(_cursor.getInt(_cursorIndexOfMProgress));
                final String _tmpMSavePath;
                if (_cursor.isNull(_cursorIndexOfMSavePath)) {
                    _tmpMSavePath = null;
                } else {
                    _tmpMSavePath = _cursor.getString(_cursorIndexOfMSavePath);
                }
                _item.setSavePath(_tmpMSavePath);
                final String _tmpMTitle;
                if (_cursor.isNull(_cursorIndexOfMTitle)) {
                    _tmpMTitle = null;
                } else {
                    _tmpMTitle = _cursor.getString(_cursorIndexOfMTitle);
                }
                _item.setTitle(_tmpMTitle);
                final String _tmpMCoverUrl;
                if (_cursor.isNull(_cursorIndexOfMCoverUrl)) {
                    _tmpMCoverUrl = null;
                } else {
                    _tmpMCoverUrl = _cursor.getString(_cursorIndexOfMCoverUrl);
                }
                _item.setCoverUrl(_tmpMCoverUrl);
                _item.setDuration(_cursor.getLong(_cursorIndexOfMDuration));
                // mStatus skips the isNull check, because getString already returns null for NULL
                // and __Status_stringToEnum maps null to null. Any text outside the nine known
                // names throws here and aborts the whole list.
                _item.setStatus(__Status_stringToEnum(_cursor.getString(_cursorIndexOfMStatus)));
                _item.setSize(_cursor.getLong(_cursorIndexOfMSize));
                final String _tmpMFormat;
                if (_cursor.isNull(_cursorIndexOfMFormat)) {
                    _tmpMFormat = null;
                } else {
                    _tmpMFormat = _cursor.getString(_cursorIndexOfMFormat);
                }
                _item.setFormat(_tmpMFormat);
                _item.setDownloadIndex(_cursor.getInt(_cursorIndexOfMDownloadIndex));
                _item.setIsEncripted(_cursor.getInt(_cursorIndexOfIsEncripted));
                final String _tmpMTrackInfo;
                if (_cursor.isNull(_cursorIndexOfMTrackInfo)) {
                    _tmpMTrackInfo = null;
                } else {
                    _tmpMTrackInfo = _cursor.getString(_cursorIndexOfMTrackInfo);
                }
                // TrackInfoConverter.revert receives null when the column is NULL, and otherwise
                // the exact text that was stored.
                _item.setTrackInfo(TrackInfoConverter.revert(_tmpMTrackInfo));
                final String _tmpErrorCode;
                if (_cursor.isNull(_cursorIndexOfErrorCode)) {
                    _tmpErrorCode = null;
                } else {
                    _tmpErrorCode = _cursor.getString(_cursorIndexOfErrorCode);
                }
                // The stored error code text is turned back into the field's type by
                // ErrorCodeConverter.revert, the reverse of the bind step.
                _item.setErrorCode(ErrorCodeConverter.revert(_tmpErrorCode));
                final String _tmpErrorMsg;
                if (_cursor.isNull(_cursorIndexOfErrorMsg)) {
                    _tmpErrorMsg = null;
                } else {
                    _tmpErrorMsg = _cursor.getString(_cursorIndexOfErrorMsg);
                }
                _item.setErrorMsg(_tmpErrorMsg);
                _item.setFileHandleProgress(_cursor.getInt(_cursorIndexOfMFileHandleProgress));
                _item.setQualityIndex(_cursor.getInt(_cursorIndexOfMQualityIndex));
                final String _tmpMTvId;
                if (_cursor.isNull(_cursorIndexOfMTvId)) {
                    _tmpMTvId = null;
                } else {
                    _tmpMTvId = _cursor.getString(_cursorIndexOfMTvId);
                }
                _item.setTvId(_tmpMTvId);
                final boolean _tmpIsSelected;
                // Any nonzero value counts as true. For example, a stored 1 becomes true and a
                // stored 0 becomes false.
                _tmpIsSelected = _cursor.getInt(_cursorIndexOfIsSelected) != 0;
                _item.setSelected(_tmpIsSelected);
                _item.setNumber(_cursor.getInt(_cursorIndexOfNumber));
                _item.setWatchNumber(_cursor.getInt(_cursorIndexOfWatchNumber));
                final String _tmpMTvName;
                if (_cursor.isNull(_cursorIndexOfMTvName)) {
                    _tmpMTvName = null;
                } else {
                    _tmpMTvName = _cursor.getString(_cursorIndexOfMTvName);
                }
                _item.setTvName(_tmpMTvName);
                final String _tmpMTvCoverUrl;
                if (_cursor.isNull(_cursorIndexOfMTvCoverUrl)) {
                    _tmpMTvCoverUrl = null;
                } else {
                    _tmpMTvCoverUrl = _cursor.getString(_cursorIndexOfMTvCoverUrl);
                }
                _item.setTvCoverUrl(_tmpMTvCoverUrl);
                _item.setWatched(_cursor.getInt(_cursorIndexOfMWatched));
                final String _tmpVidAuth;
                if (_cursor.isNull(_cursorIndexOfVidAuth)) {
                    _tmpVidAuth = null;
                } else {
                    _tmpVidAuth = _cursor.getString(_cursorIndexOfVidAuth);
                }
                // vidAuth is rebuilt from its stored text by VidAuthConverter.revert. A NULL
                // column passes null to it.
                _item.setVidAuth(VidAuthConverter.revert(_tmpVidAuth));
                _item.setVidType(_cursor.getInt(_cursorIndexOfVidType));
                final String _tmpCourseSeriesId;
                if (_cursor.isNull(_cursorIndexOfCourseSeriesId)) {
                    _tmpCourseSeriesId = null;
                } else {
                    _tmpCourseSeriesId = _cursor.getString(_cursorIndexOfCourseSeriesId);
                }
                _item.setCourseSeriesId(_tmpCourseSeriesId);
                _item.setBackSize(_cursor.getLong(_cursorIndexOfBackSize));
                _item.setSort(_cursor.getInt(_cursorIndexOfSort));
                _item.setStopNetState(_cursor.getInt(_cursorIndexOfStopNetState));
                // Each row produces a new object, so changing one returned item never affects
                // another.
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing and releasing in finally frees the cursor and returns the pooled query even
            // when a column conversion throws partway through the rows.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Maps rows exactly as getAllDownload does; the only difference is ORDER BY sort ASC. For
     * example, rows with sort values 3, 1 and 2 come back in the order 1, 2, 3.
     */
    @Override
    public List<AliyunDownloadMediaInfo> getAllDownloadBySort() {
        // Rows with equal sort values have no defined order among themselves, because sort is the
        // only ordering key.
        final String _sql = "SELECT * FROM down_info_zj ORDER BY sort ASC";
        // The query has no arguments, so the pooled object is acquired with zero slots and needs
        // no binding.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are found by name, not by position, so the column order that SELECT *
            // returns does not affect the mapping.
            final int _cursorIndexOfTid = CursorUtil.getColumnIndexOrThrow(_cursor, "tid");
            final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
            final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterId");
            final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaId");
            final int _cursorIndexOfMVid = CursorUtil.getColumnIndexOrThrow(_cursor, "mVid");
            final int _cursorIndexOfMQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "mQuality");
            final int _cursorIndexOfMProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "mProgress");
            final int _cursorIndexOfMSavePath = CursorUtil.getColumnIndexOrThrow(_cursor, "mSavePath");
            final int _cursorIndexOfMTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "mTitle");
            final int _cursorIndexOfMCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mCoverUrl");
            final int _cursorIndexOfMDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "mDuration");
            final int _cursorIndexOfMStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "mStatus");
            final int _cursorIndexOfMSize = CursorUtil.getColumnIndexOrThrow(_cursor, "mSize");
            final int _cursorIndexOfMFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "mFormat");
            final int _cursorIndexOfMDownloadIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "mDownloadIndex");
            final int _cursorIndexOfIsEncripted = CursorUtil.getColumnIndexOrThrow(_cursor, "isEncripted");
            final int _cursorIndexOfMTrackInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "mTrackInfo");
            final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode");
            final int _cursorIndexOfErrorMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMsg");
            final int _cursorIndexOfMFileHandleProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "mFileHandleProgress");
            final int _cursorIndexOfMQualityIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "mQualityIndex");
            final int _cursorIndexOfMTvId = CursorUtil.getColumnIndexOrThrow(_cursor, "mTvId");
            final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
            final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
            final int _cursorIndexOfWatchNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "watchNumber");
            final int _cursorIndexOfMTvName = CursorUtil.getColumnIndexOrThrow(_cursor, "mTvName");
            final int _cursorIndexOfMTvCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mTvCoverUrl");
            final int _cursorIndexOfMWatched = CursorUtil.getColumnIndexOrThrow(_cursor, "mWatched");
            final int _cursorIndexOfVidAuth = CursorUtil.getColumnIndexOrThrow(_cursor, "vidAuth");
            final int _cursorIndexOfVidType = CursorUtil.getColumnIndexOrThrow(_cursor, "vidType");
            final int _cursorIndexOfCourseSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseSeriesId");
            final int _cursorIndexOfBackSize = CursorUtil.getColumnIndexOrThrow(_cursor, "backSize");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            final int _cursorIndexOfStopNetState = CursorUtil.getColumnIndexOrThrow(_cursor, "stopNetState");
            // Sized from getCount so the ordered list can be filled without resizing.
            final List<AliyunDownloadMediaInfo> _result = new ArrayList<AliyunDownloadMediaInfo>(_cursor.getCount());
            // Rows are added in cursor order, which keeps the ascending sort order in the returned
            // list.
            while(_cursor.moveToNext()) {
                final AliyunDownloadMediaInfo _item;
                _item = new AliyunDownloadMediaInfo();
                _item.tid = _cursor.getInt(_cursorIndexOfTid);
                final String _tmpAccount;
                if (_cursor.isNull(_cursorIndexOfAccount)) {
                    _tmpAccount = null;
                } else {
                    _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
                }
                _item.setAccount(_tmpAccount);
                final String _tmpChapterId;
                if (_cursor.isNull(_cursorIndexOfChapterId)) {
                    _tmpChapterId = null;
                } else {
                    _tmpChapterId = _cursor.getString(_cursorIndexOfChapterId);
                }
                _item.setChapterId(_tmpChapterId);
                final String _tmpMediaId;
                if (_cursor.isNull(_cursorIndexOfMediaId)) {
                    _tmpMediaId = null;
                } else {
                    _tmpMediaId = _cursor.getString(_cursorIndexOfMediaId);
                }
                _item.setMediaId(_tmpMediaId);
                final String _tmpMVid;
                if (_cursor.isNull(_cursorIndexOfMVid)) {
                    _tmpMVid = null;
                } else {
                    _tmpMVid = _cursor.getString(_cursorIndexOfMVid);
                }
                _item.setVid(_tmpMVid);
                final String _tmpMQuality;
                if (_cursor.isNull(_cursorIndexOfMQuality)) {
                    _tmpMQuality = null;
                } else {
                    _tmpMQuality = _cursor.getString(_cursorIndexOfMQuality);
                }
                _item.setQuality(_tmpMQuality);
                _item.setProgress(_cursor.getInt(_cursorIndexOfMProgress));
                final String _tmpMSavePath;
                if (_cursor.isNull(_cursorIndexOfMSavePath)) {
                    _tmpMSavePath = null;
                } else {
                    _tmpMSavePath = _cursor.getString(_cursorIndexOfMSavePath);
                }
                _item.setSavePath(_tmpMSavePath);
                final String _tmpMTitle;
                if (_cursor.isNull(_cursorIndexOfMTitle)) {
                    _tmpMTitle = null;
                } else {
                    _tmpMTitle = _cursor.getString(_cursorIndexOfMTitle);
                }
                _item.setTitle(_tmpMTitle);
                final String _tmpMCoverUrl;
                if (_cursor.isNull(_cursorIndexOfMCoverUrl)) {
                    _tmpMCoverUrl = null;
                } else {
                    _tmpMCoverUrl = _cursor.getString(_cursorIndexOfMCoverUrl);
                }
                _item.setCoverUrl(_tmpMCoverUrl);
                _item.setDuration(_cursor.getLong(_cursorIndexOfMDuration));
                // Status text is converted the same way as in getAllDownload. Unknown text throws,
                // and the finally block still runs.
                _item.setStatus(__Status_stringToEnum(_cursor.getString(_cursorIndexOfMStatus)));
                _item.setSize(_cursor.getLong(_cursorIndexOfMSize));
                final String _tmpMFormat;
                if (_cursor.isNull(_cursorIndexOfMFormat)) {
                    _tmpMFormat = null;
                } else {
                    _tmpMFormat = _cursor.getString(_cursorIndexOfMFormat);
                }
                _item.setFormat(_tmpMFormat);
                _item.setDownloadIndex(_cursor.getInt(_cursorIndexOfMDownloadIndex));
                _item.setIsEncripted(_cursor.getInt(_cursorIndexOfIsEncripted));
                final String _tmpMTrackInfo;
                if (_cursor.isNull(_cursorIndexOfMTrackInfo)) {
                    _tmpMTrackInfo = null;
                } else {
                    _tmpMTrackInfo = _cursor.getString(_cursorIndexOfMTrackInfo);
                }
                // Track info text goes back through TrackInfoConverter.revert, and null is passed
                // on when the column is NULL.
                _item.setTrackInfo(TrackInfoConverter.revert(_tmpMTrackInfo));
                final String _tmpErrorCode;
                if (_cursor.isNull(_cursorIndexOfErrorCode)) {
                    _tmpErrorCode = null;
                } else {
                    _tmpErrorCode = _cursor.getString(_cursorIndexOfErrorCode);
                }
                _item.setErrorCode(ErrorCodeConverter.revert(_tmpErrorCode));
                final String _tmpErrorMsg;
                if (_cursor.isNull(_cursorIndexOfErrorMsg)) {
                    _tmpErrorMsg = null;
                } else {
                    _tmpErrorMsg = _cursor.getString(_cursorIndexOfErrorMsg);
                }
                _item.setErrorMsg(_tmpErrorMsg);
                _item.setFileHandleProgress(_cursor.getInt(_cursorIndexOfMFileHandleProgress));
                _item.setQualityIndex(_cursor.getInt(_cursorIndexOfMQualityIndex));
                final String _tmpMTvId;
                if (_cursor.isNull(_cursorIndexOfMTvId)) {
                    _tmpMTvId = null;
                } else {
                    _tmpMTvId = _cursor.getString(_cursorIndexOfMTvId);
                }
                _item.setTvId(_tmpMTvId);
                final boolean _tmpIsSelected;
                // A stored 1 gives true and a stored 0 gives false.
                _tmpIsSelected = _cursor.getInt(_cursorIndexOfIsSelected) != 0;
                _item.setSelected(_tmpIsSelected);
                _item.setNumber(_cursor.getInt(_cursorIndexOfNumber));
                _item.setWatchNumber(_cursor.getInt(_cursorIndexOfWatchNumber));
                final String _tmpMTvName;
                if (_cursor.isNull(_cursorIndexOfMTvName)) {
                    _tmpMTvName = null;
                } else {
                    _tmpMTvName = _cursor.getString(_cursorIndexOfMTvName);
                }
                _item.setTvName(_tmpMTvName);
                final String _tmpMTvCoverUrl;
                if (_cursor.isNull(_cursorIndexOfMTvCoverUrl)) {
                    _tmpMTvCoverUrl = null;
                } else {
                    _tmpMTvCoverUrl = _cursor.getString(_cursorIndexOfMTvCoverUrl);
                }
                _item.setTvCoverUrl(_tmpMTvCoverUrl);
                _item.setWatched(_cursor.getInt(_cursorIndexOfMWatched));
                final String _tmpVidAuth;
                if (_cursor.isNull(_cursorIndexOfVidAuth)) {
                    _tmpVidAuth = null;
                } else {
                    _tmpVidAuth = _cursor.getString(_cursorIndexOfVidAuth);
                }
                _item.setVidAuth(VidAuthConverter.revert(_tmpVidAuth));
                _item.setVidType(_cursor.getInt(_cursorIndexOfVidType));
                final String _tmpCourseSeriesId;
                if (_cursor.isNull(_cursorIndexOfCourseSeriesId)) {
                    _tmpCourseSeriesId = null;
                } else {
                    _tmpCourseSeriesId = _cursor.getString(_cursorIndexOfCourseSeriesId);
                }
                _item.setCourseSeriesId(_tmpCourseSeriesId);
                _item.setBackSize(_cursor.getLong(_cursorIndexOfBackSize));
                _item.setSort(_cursor.getInt(_cursorIndexOfSort));
                _item.setStopNetState(_cursor.getInt(_cursorIndexOfStopNetState));
                // Each row becomes its own new object in the list.
                _result.add(_item);
            }
            return _result;
        } finally {
            // Both cleanups run on every exit path, including an exception thrown while converting
            // a row.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the first row whose mediaId equals the argument, or null when there is none.
     */
    @Override
    public AliyunDownloadMediaInfo getDownloadInfo(final String mediaId) {
        final String _sql = "SELECT * FROM down_info_zj WHERE mediaId= ?";
        // A pooled query with one argument slot. Slot 1 is bound below, before the query runs.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null argument binds NULL. Since "mediaId= NULL" is never true in SQL, a null mediaId
        // always returns null.
        if (mediaId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, mediaId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // The same name-based column lookup as the list queries. A missing column throws
            // before any row is read.
            final int _cursorIndexOfTid = CursorUtil.getColumnIndexOrThrow(_cursor, "tid");
            final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
            final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterId");
            final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaId");
            final int _cursorIndexOfMVid = CursorUtil.getColumnIndexOrThrow(_cursor, "mVid");
            final int _cursorIndexOfMQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "mQuality");
            final int _cursorIndexOfMProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "mProgress");
            final int _cursorIndexOfMSavePath = CursorUtil.getColumnIndexOrThrow(_cursor, "mSavePath");
            final int _cursorIndexOfMTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "mTitle");
            final int _cursorIndexOfMCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mCoverUrl");
            final int _cursorIndexOfMDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "mDuration");
            final int _cursorIndexOfMStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "mStatus");
            final int _cursorIndexOfMSize = CursorUtil.getColumnIndexOrThrow(_cursor, "mSize");
            final int _cursorIndexOfMFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "mFormat");
            final int _cursorIndexOfMDownloadIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "mDownloadIndex");
            final int _cursorIndexOfIsEncripted = CursorUtil.getColumnIndexOrThrow(_cursor, "isEncripted");
            final int _cursorIndexOfMTrackInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "mTrackInfo");
            final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode");
            final int _cursorIndexOfErrorMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMsg");
            final int _cursorIndexOfMFileHandleProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "mFileHandleProgress");
            final int _cursorIndexOfMQualityIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "mQualityIndex");
            final int _cursorIndexOfMTvId = CursorUtil.getColumnIndexOrThrow(_cursor, "mTvId");
            final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
            final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
            final int _cursorIndexOfWatchNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "watchNumber");
            final int _cursorIndexOfMTvName = CursorUtil.getColumnIndexOrThrow(_cursor, "mTvName");
            final int _cursorIndexOfMTvCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mTvCoverUrl");
            final int _cursorIndexOfMWatched = CursorUtil.getColumnIndexOrThrow(_cursor, "mWatched");
            final int _cursorIndexOfVidAuth = CursorUtil.getColumnIndexOrThrow(_cursor, "vidAuth");
            final int _cursorIndexOfVidType = CursorUtil.getColumnIndexOrThrow(_cursor, "vidType");
            final int _cursorIndexOfCourseSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseSeriesId");
            final int _cursorIndexOfBackSize = CursorUtil.getColumnIndexOrThrow(_cursor, "backSize");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            final int _cursorIndexOfStopNetState = CursorUtil.getColumnIndexOrThrow(_cursor, "stopNetState");
            final AliyunDownloadMediaInfo _result;
            // moveToFirst returns false on an empty result, which leads to null. If several rows
            // share the mediaId, only the first one the cursor gives is mapped and the rest are
            // ignored.
            if(_cursor.moveToFirst()) {
                final AliyunDownloadMediaInfo _item;
                _item = new AliyunDownloadMediaInfo();
                _item.tid = _cursor.getInt(_cursorIndexOfTid);
                final String _tmpAccount;
                if (_cursor.isNull(_cursorIndexOfAccount)) {
                    _tmpAccount = null;
                } else {
                    _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
                }
                _item.setAccount(_tmpAccount);
                final String _tmpChapterId;
                if (_cursor.isNull(_cursorIndexOfChapterId)) {
                    _tmpChapterId = null;
                } else {
                    _tmpChapterId = _cursor.getString(_cursorIndexOfChapterId);
                }
                _item.setChapterId(_tmpChapterId);
                final String _tmpMediaId;
                if (_cursor.isNull(_cursorIndexOfMediaId)) {
                    _tmpMediaId = null;
                } else {
                    _tmpMediaId = _cursor.getString(_cursorIndexOfMediaId);
                }
                _item.setMediaId(_tmpMediaId);
                final String _tmpMVid;
                if (_cursor.isNull(_cursorIndexOfMVid)) {
                    _tmpMVid = null;
                } else {
                    _tmpMVid = _cursor.getString(_cursorIndexOfMVid);
                }
                _item.setVid(_tmpMVid);
                final String _tmpMQuality;
                if (_cursor.isNull(_cursorIndexOfMQuality)) {
                    _tmpMQuality = null;
                } else {
                    _tmpMQuality = _cursor.getString(_cursorIndexOfMQuality);
                }
                _item.setQuality(_tmpMQuality);
                _item.setProgress(_cursor.getInt(_cursorIndexOfMProgress));
                final String _tmpMSavePath;
                if (_cursor.isNull(_cursorIndexOfMSavePath)) {
                    _tmpMSavePath = null;
                } else {
                    _tmpMSavePath = _cursor.getString(_cursorIndexOfMSavePath);
                }
                _item.setSavePath(_tmpMSavePath);
                final String _tmpMTitle;
                if (_cursor.isNull(_cursorIndexOfMTitle)) {
                    _tmpMTitle = null;
                } else {
                    _tmpMTitle = _cursor.getString(_cursorIndexOfMTitle);
                }
                _item.setTitle(_tmpMTitle);
                final String _tmpMCoverUrl;
                if (_cursor.isNull(_cursorIndexOfMCoverUrl)) {
                    _tmpMCoverUrl = null;
                } else {
                    _tmpMCoverUrl = _cursor.getString(_cursorIndexOfMCoverUrl);
                }
                _item.setCoverUrl(_tmpMCoverUrl);
                _item.setDuration(_cursor.getLong(_cursorIndexOfMDuration));
                // Status text goes back through __Status_stringToEnum, so an unknown name throws
                // from this method instead of returning a record.
                _item.setStatus(__Status_stringToEnum(_cursor.getString(_cursorIndexOfMStatus)));
                _item.setSize(_cursor.getLong(_cursorIndexOfMSize));
                final String _tmpMFormat;
                if (_cursor.isNull(_cursorIndexOfMFormat)) {
                    _tmpMFormat = null;
                } else {
                    _tmpMFormat = _cursor.getString(_cursorIndexOfMFormat);
                }
                _item.setFormat(_tmpMFormat);
                _item.setDownloadIndex(_cursor.getInt(_cursorIndexOfMDownloadIndex));
                _item.setIsEncripted(_cursor.getInt(_cursorIndexOfIsEncripted));
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfMTrackInfo)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfMTrackInfo);
                }
                // Same conversion as in the list queries. The temporary only holds the raw column
                // text, or null, for TrackInfoConverter.revert.
                _item.setTrackInfo(TrackInfoConverter.revert(_tmp));
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfErrorCode)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfErrorCode);
                }
                // The error code text, or null for a NULL column, is passed to
                // ErrorCodeConverter.revert.
                _item.setErrorCode(ErrorCodeConverter.revert(_tmp_1));
                final String _tmpErrorMsg;
                if (_cursor.isNull(_cursorIndexOfErrorMsg)) {
                    _tmpErrorMsg = null;
                } else {
                    _tmpErrorMsg = _cursor.getString(_cursorIndexOfErrorMsg);
                }
                _item.setErrorMsg(_tmpErrorMsg);
                _item.setFileHandleProgress(_cursor.getInt(_cursorIndexOfMFileHandleProgress));
                _item.setQualityIndex(_cursor.getInt(_cursorIndexOfMQualityIndex));
                final String _tmpMTvId;
                if (_cursor.isNull(_cursorIndexOfMTvId)) {
                    _tmpMTvId = null;
                } else {
                    _tmpMTvId = _cursor.getString(_cursorIndexOfMTvId);
                }
                _item.setTvId(_tmpMTvId);
                final boolean _tmpIsSelected;
                _tmpIsSelected = _cursor.getInt(_cursorIndexOfIsSelected) != 0;
                _item.setSelected(_tmpIsSelected);
                _item.setNumber(_cursor.getInt(_cursorIndexOfNumber));
                _item.setWatchNumber(_cursor.getInt(_cursorIndexOfWatchNumber));
                final String _tmpMTvName;
                if (_cursor.isNull(_cursorIndexOfMTvName)) {
                    _tmpMTvName = null;
                } else {
                    _tmpMTvName = _cursor.getString(_cursorIndexOfMTvName);
                }
                _item.setTvName(_tmpMTvName);
                final String _tmpMTvCoverUrl;
                if (_cursor.isNull(_cursorIndexOfMTvCoverUrl)) {
                    _tmpMTvCoverUrl = null;
                } else {
                    _tmpMTvCoverUrl = _cursor.getString(_cursorIndexOfMTvCoverUrl);
                }
                _item.setTvCoverUrl(_tmpMTvCoverUrl);
                _item.setWatched(_cursor.getInt(_cursorIndexOfMWatched));
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfVidAuth)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfVidAuth);
                }
                // The vidAuth text, or null, is passed to VidAuthConverter.revert to rebuild the
                // field.
                _item.setVidAuth(VidAuthConverter.revert(_tmp_2));
                _item.setVidType(_cursor.getInt(_cursorIndexOfVidType));
                final String _tmpCourseSeriesId;
                if (_cursor.isNull(_cursorIndexOfCourseSeriesId)) {
                    _tmpCourseSeriesId = null;
                } else {
                    _tmpCourseSeriesId = _cursor.getString(_cursorIndexOfCourseSeriesId);
                }
                _item.setCourseSeriesId(_tmpCourseSeriesId);
                _item.setBackSize(_cursor.getLong(_cursorIndexOfBackSize));
                _item.setSort(_cursor.getInt(_cursorIndexOfSort));
                _item.setStopNetState(_cursor.getInt(_cursorIndexOfStopNetState));
                // The fully mapped first row becomes the result. The cursor is closed in finally,
                // so the returned object does not depend on it.
                _result = _item;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Closes the cursor and returns the pooled query whether a row was found, no row was
            // found, or mapping threw.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns an empty list, meaning the database builder does not have to supply any converter
     * instances. The converters in this class are called as static methods.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Turns each of the nine listed constants into text equal to its name; for example,
     * Status.Complete becomes "Complete". A null status returns null, so the bind step stores
     * NULL.
     */
    private String __Status_enumToString(final AliyunDownloadMediaInfo.Status _value) {
        if (_value == null) {
            return null;
        } else {
            switch (_value) {
                case Idle:
                return "Idle";
                case Prepare:
                return "Prepare";
                case Wait:
                return "Wait";
                case Start:
                return "Start";
                case Stop:
                return "Stop";
                case Complete:
                return "Complete";
                case Error:
                return "Error";
                case Delete:
                return "Delete";
                case File:
                return "File";
                default:
                // A constant not listed above reaches this point. The exception stops the insert
                // or update before it executes, and the surrounding transaction is rolled back.
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
            }
        }
    }

    /**
     * The inverse of __Status_enumToString. It matches the exact, case-sensitive name, so "Start"
     * maps to Status.Start but "start" throws, and null maps to null.
     */
    private AliyunDownloadMediaInfo.Status __Status_stringToEnum(final String _value) {
        if (_value == null) {
            return null;
        } else {
            // A switch on a String compares the text for equality, so the order of the cases does
            // not matter. They only have to cover the same nine names as the other switch.
            switch (_value) {
                case "Complete":
                return AliyunDownloadMediaInfo.Status.Complete;
                case "File":
                return AliyunDownloadMediaInfo.Status.File;
                case "Idle":
                return AliyunDownloadMediaInfo.Status.Idle;
                case "Stop":
                return AliyunDownloadMediaInfo.Status.Stop;
                case "Wait":
                return AliyunDownloadMediaInfo.Status.Wait;
                case "Error":
                return AliyunDownloadMediaInfo.Status.Error;
                case "Start":
                return AliyunDownloadMediaInfo.Status.Start;
                case "Prepare":
                return AliyunDownloadMediaInfo.Status.Prepare;
                case "Delete":
                return AliyunDownloadMediaInfo.Status.Delete;
                default:
                // Thrown while a row is being read, this leaves the calling query method. Its
                // finally block still closes the cursor and releases the statement.
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
            }
        }
    }
}
