/*
 * Stores chapter rows in the down_chapter_zj table and reads download records back from the
 * down_info_zj table through a Room database handle. The constructor builds two reusable statement
 * adapters: one inserts or replaces a chapter by binding its four columns, and one deletes rows by
 * chapterId. The two write methods wrap each adapter call in a transaction. The five query methods
 * each bind their arguments to a pooled query, look up every column index by name once, and map
 * each cursor row into a new media-info object, turning stored text back into typed values through
 * statusFromString and three converter classes. Every query closes its cursor and releases its
 * pooled statement in a finally block, so both are returned even when mapping a row throws.
 */
package com.torvaro.comment.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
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
 * Implements DlChapterDao with blocking calls that run on the calling thread. Its only state is
 * the database handle and two adapters, all set once in the constructor and shared by every later
 * call. Each public method first calls assertNotSuspendingTransaction, which Room uses to reject
 * blocking work while a suspending transaction is open on the same database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DlChapterDao_Impl implements DlChapterDao {
  // Shared database handle behind every transaction and query here. Both adapters are built
  // against it too, so they write to the same database the queries read.
  private final RoomDatabase __db;

  // Adapter that owns the insert-or-replace statement for chapters. It is created once and reused
  // by insertChapter, so the SQL text and the bind order below are fixed for the life of this
  // object.
  private final EntityInsertionAdapter<DlChapterEntity> __insertionAdapterOfDlChapterEntity;

  // Adapter that owns the delete-by-chapterId statement. It is used only by deleteChapter.
  private final EntityDeletionOrUpdateAdapter<DlChapterEntity> __deletionAdapterOfDlChapterEntity;

  // The database must be stored before the adapters are built, because both anonymous adapters
  // take it as their constructor argument.
  public DlChapterDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The insert adapter supplies two things: the SQL text and a bind step that fills its four
    // placeholders from one chapter entity per row.
    this.__insertionAdapterOfDlChapterEntity = new EntityInsertionAdapter<DlChapterEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a new row that clashes with an existing row on a uniqueness constraint
        // replaces that row instead of failing, so inserting the same chapter twice leaves one
        // stored copy. The column list fixes placeholder order as bkId=1, chapterId=2,
        // chapterName=3, sort=4, and bind must use exactly these indexes.
        return "INSERT OR REPLACE INTO `down_chapter_zj` (`bkId`,`chapterId`,`chapterName`,`sort`) VALUES (?,?,?,?)";
      }

      // Fills the four placeholders for one entity. A null string field is stored as SQL NULL
      // through bindNull rather than passed to bindString, so missing values stay NULL in the
      // table.
      @Override
      public void bind(SupportSQLiteStatement stmt, DlChapterEntity value) {
        if (value.getBkId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBkId());
        }
        if (value.getChapterId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getChapterId());
        }
        if (value.getChapterName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChapterName());
        }
        // The sort value is bound at index 4 as a long, with no null branch unlike the three
        // string columns above it.
        stmt.bindLong(4, value.getSort());
      }
    };
    // The delete adapter binds only chapterId. Every other field of the entity passed to
    // deleteChapter is ignored when choosing which rows to remove.
    this.__deletionAdapterOfDlChapterEntity = new EntityDeletionOrUpdateAdapter<DlChapterEntity>(__db) {
      @Override
      public String createQuery() {
        // Every row whose chapterId equals the bound value is deleted, so several rows sharing one
        // chapterId would all go. If chapterId is null, the bound NULL makes `chapterId = NULL`
        // unknown in SQL for every row, and nothing is deleted.
        return "DELETE FROM `down_chapter_zj` WHERE `chapterId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DlChapterEntity value) {
        // The placeholder is index 1 because the WHERE clause holds the only parameter.
        if (value.getChapterId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getChapterId());
        }
      }
    };
  }

  // Inserts any number of chapters, including zero, in one transaction. An empty call opens and
  // commits a transaction that writes nothing. If binding or inserting any entity throws,
  // setTransactionSuccessful is skipped, endTransaction rolls the whole batch back, and the
  // exception reaches the caller, so a call keeps either every chapter or none of them.
  @Override
  public void insertChapter(final DlChapterEntity... chapter) {
    // This check runs before beginTransaction, so a call from the wrong context fails without ever
    // opening a transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter loops over the varargs array and runs its cached statement once per entity
      // inside the open transaction.
      __insertionAdapterOfDlChapterEntity.insert(chapter);
      // Marks the work for commit. It is reached only when every insert has returned normally.
      __db.setTransactionSuccessful();
    } finally {
      // Commits if the work was marked successful and rolls back otherwise. Being in finally, it
      // runs on the exception path as well.
      __db.endTransaction();
    }
  }

  // Deletes by the entity's chapterId inside its own transaction, using the same
  // commit-or-rollback pattern as insertChapter. The number of rows that handle affects is not
  // returned, so a caller cannot tell whether anything matched.
  @Override
  public void deleteChapter(final DlChapterEntity chapter) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds chapterId through the delete adapter and executes the statement once for this
      // single entity.
      __deletionAdapterOfDlChapterEntity.handle(chapter);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns every down_info_zj row whose chapterId matches the argument. With no ORDER BY, SQLite
  // promises no row order, so callers that need a stable order should use getDlInfoListBySort. A
  // null chapterId matches no row and gives an empty list.
  @Override
  public List<AliyunDownloadMediaInfo> getDlInfoList(final String chapterId) {
    // SELECT * lets the table decide the column positions, which is why each column index is
    // resolved by name below instead of assumed.
    final String _sql = "SELECT *  from down_info_zj where down_info_zj.chapterId = ? ";
    // Borrows a pooled query object sized for one bound argument. The release in the finally block
    // hands it back, and it must not be touched after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // SQLite argument indexes start at 1, so the single chapterId placeholder is index 1.
    int _argIndex = 1;
    // A null chapterId is bound as NULL instead of being passed to bindString, matching how the
    // adapters treat null strings.
    if (chapterId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chapterId);
    }
    // The check comes after binding but before any cursor is opened, so a rejected call leaves
    // nothing to close. The acquired statement is not yet inside the try, though.
    __db.assertNotSuspendingTransaction();
    // Runs the bound query with no cancellation signal. The returned cursor must be closed, and
    // the finally block below does that.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index is resolved once, before the loop, instead of once per row.
      // getColumnIndexOrThrow fails as soon as a named column is absent, so a table that lacks any
      // of these 34 columns causes an exception before any row is mapped.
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
      // Sizes the list from the cursor's row count, so a query with no matches returns an empty,
      // non-null list.
      final List<AliyunDownloadMediaInfo> _result = new ArrayList<AliyunDownloadMediaInfo>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext both advances and ends the loop
      // after the last row.
      while(_cursor.moveToNext()) {
        final AliyunDownloadMediaInfo _item;
        // Each text column is checked with isNull before it is read, so a SQL NULL becomes a Java
        // null instead of being handled by getString.
        final String _tmpAccount;
        if (_cursor.isNull(_cursorIndexOfAccount)) {
          _tmpAccount = null;
        } else {
          _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        }
        final String _tmpChapterId;
        if (_cursor.isNull(_cursorIndexOfChapterId)) {
          _tmpChapterId = null;
        } else {
          _tmpChapterId = _cursor.getString(_cursorIndexOfChapterId);
        }
        final String _tmpMediaId;
        if (_cursor.isNull(_cursorIndexOfMediaId)) {
          _tmpMediaId = null;
        } else {
          _tmpMediaId = _cursor.getString(_cursorIndexOfMediaId);
        }
        final String _tmpMVid;
        if (_cursor.isNull(_cursorIndexOfMVid)) {
          _tmpMVid = null;
        } else {
          _tmpMVid = _cursor.getString(_cursorIndexOfMVid);
        }
        final String _tmpMQuality;
        if (_cursor.isNull(_cursorIndexOfMQuality)) {
          _tmpMQuality = null;
        } else {
          _tmpMQuality = _cursor.getString(_cursorIndexOfMQuality);
        }
        final String _tmpMSavePath;
        if (_cursor.isNull(_cursorIndexOfMSavePath)) {
          _tmpMSavePath = null;
        } else {
          _tmpMSavePath = _cursor.getString(_cursorIndexOfMSavePath);
        }
        final String _tmpMTitle;
        if (_cursor.isNull(_cursorIndexOfMTitle)) {
          _tmpMTitle = null;
        } else {
          _tmpMTitle = _cursor.getString(_cursorIndexOfMTitle);
        }
        final String _tmpMCoverUrl;
        if (_cursor.isNull(_cursorIndexOfMCoverUrl)) {
          _tmpMCoverUrl = null;
        } else {
          _tmpMCoverUrl = _cursor.getString(_cursorIndexOfMCoverUrl);
        }
        final String _tmpMFormat;
        if (_cursor.isNull(_cursorIndexOfMFormat)) {
          _tmpMFormat = null;
        } else {
          _tmpMFormat = _cursor.getString(_cursorIndexOfMFormat);
        }
        // Raw stored text for mTrackInfo. It is turned into the typed track info by
        // TrackInfoConverter.revert further down, and null passes through to that call unchanged.
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfMTrackInfo)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfMTrackInfo);
        }
        // Raw errorCode text, later given to ErrorCodeConverter.revert instead of being set
        // directly.
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfErrorCode)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfErrorCode);
        }
        // errorMsg needs no conversion and is set as plain text.
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfErrorMsg)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfErrorMsg);
        }
        // mTvId is read as text and set through setTvId.
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfMTvId)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfMTvId);
        }
        final String _tmpMTvName;
        if (_cursor.isNull(_cursorIndexOfMTvName)) {
          _tmpMTvName = null;
        } else {
          _tmpMTvName = _cursor.getString(_cursorIndexOfMTvName);
        }
        final String _tmpMTvCoverUrl;
        if (_cursor.isNull(_cursorIndexOfMTvCoverUrl)) {
          _tmpMTvCoverUrl = null;
        } else {
          _tmpMTvCoverUrl = _cursor.getString(_cursorIndexOfMTvCoverUrl);
        }
        // Raw vidAuth text, later turned into its typed form by VidAuthConverter.revert.
        final String _tmpVidAuth;
        if (_cursor.isNull(_cursorIndexOfVidAuth)) {
          _tmpVidAuth = null;
        } else {
          _tmpVidAuth = _cursor.getString(_cursorIndexOfVidAuth);
        }
        final String _tmpCourseSeriesId;
        if (_cursor.isNull(_cursorIndexOfCourseSeriesId)) {
          _tmpCourseSeriesId = null;
        } else {
          _tmpCourseSeriesId = _cursor.getString(_cursorIndexOfCourseSeriesId);
        }
        // The object is created only after all nullable strings are read. It is then filled purely
        // by setters and one direct field write, so every property not listed below keeps whatever
        // default the class gives it.
        _item = new AliyunDownloadMediaInfo();
        _item.setAccount(_tmpAccount);
        _item.setChapterId(_tmpChapterId);
        _item.setMediaId(_tmpMediaId);
        _item.setVid(_tmpMVid);
        _item.setQuality(_tmpMQuality);
        // Integer and long columns such as mProgress, mDuration and mSize are read directly,
        // without the isNull check used for the text columns.
        _item.setProgress(_cursor.getInt(_cursorIndexOfMProgress));
        _item.setSavePath(_tmpMSavePath);
        _item.setTitle(_tmpMTitle);
        _item.setCoverUrl(_tmpMCoverUrl);
        _item.setDuration(_cursor.getLong(_cursorIndexOfMDuration));
        // mStatus is read as text and mapped by statusFromString. Stored text that names no known
        // status throws, which aborts the whole call, and the finally block still closes the
        // cursor.
        _item.setStatus(statusFromString(_cursor.getString(_cursorIndexOfMStatus)));
        _item.setSize(_cursor.getLong(_cursorIndexOfMSize));
        _item.setFormat(_tmpMFormat);
        _item.setDownloadIndex(_cursor.getInt(_cursorIndexOfMDownloadIndex));
        // isEncripted is stored and set as an int, not converted to a boolean like isSelected
        // below.
        _item.setIsEncripted(_cursor.getInt(_cursorIndexOfIsEncripted));
        // TrackInfoConverter.revert rebuilds the track info from the text column read earlier.
        _item.setTrackInfo(TrackInfoConverter.revert(_tmp));
        // The error code is rebuilt from text by ErrorCodeConverter rather than read as a number.
        _item.setErrorCode(ErrorCodeConverter.revert(_tmp_1));
        _item.setErrorMsg(_tmp_2);
        _item.setFileHandleProgress(_cursor.getInt(_cursorIndexOfMFileHandleProgress));
        _item.setQualityIndex(_cursor.getInt(_cursorIndexOfMQualityIndex));
        _item.setTvId(_tmp_3);
        // The stored int becomes a boolean by a non-zero test: 0 gives false, and 1 or any other
        // non-zero value gives true.
        _item.setSelected(_cursor.getInt(_cursorIndexOfIsSelected) != 0);
        _item.setNumber(_cursor.getInt(_cursorIndexOfNumber));
        _item.setWatchNumber(_cursor.getInt(_cursorIndexOfWatchNumber));
        _item.setTvName(_tmpMTvName);
        _item.setTvCoverUrl(_tmpMTvCoverUrl);
        _item.setWatched(_cursor.getInt(_cursorIndexOfMWatched));
        // VidAuthConverter.revert rebuilds the stored vidAuth text into the type setVidAuth
        // expects.
        _item.setVidAuth(VidAuthConverter.revert(_tmpVidAuth));
        _item.setVidType(_cursor.getInt(_cursorIndexOfVidType));
        _item.setCourseSeriesId(_tmpCourseSeriesId);
        _item.setBackSize(_cursor.getLong(_cursorIndexOfBackSize));
        _item.setSort(_cursor.getInt(_cursorIndexOfSort));
        _item.setStopNetState(_cursor.getInt(_cursorIndexOfStopNetState));
        // tid is written straight to the public field rather than through a setter, and it is set
        // last, after all other properties.
        _item.tid = _cursor.getInt(_cursorIndexOfTid);
        _result.add(_item);
      }
      // The list is returned from inside the try, so the finally block still closes the cursor and
      // releases the statement before the caller receives it.
      return _result;
    } finally {
      // The cursor is closed before the statement is released. Both run on normal return and on
      // any exception thrown while reading rows.
      _cursor.close();
      // Returns the query object to the pool. Once released, it may be handed to another query, so
      // no reference to it is kept.
      _statement.release();
    }
  }

  // Same chapterId filter and row mapping as getDlInfoList(String), but rows come back in
  // ascending sort order. Rows with equal sort values have no guaranteed order among themselves. A
  // null chapterId again matches nothing and gives an empty list.
  @Override
  public List<AliyunDownloadMediaInfo> getDlInfoListBySort(final String chapterId) {
    // The only difference from the unsorted query is ORDER BY sort ASC, so rows with sort 1, 3, 2
    // come back as 1, 2, 3.
    final String _sql = "SELECT *  from down_info_zj where down_info_zj.chapterId = ? ORDER BY sort ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (chapterId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chapterId);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor from this sorted query keeps the ORDER BY order, and the loop below appends rows
    // in that order.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column lookup is by name, exactly as in the unsorted query, so adding ORDER BY does not
      // change which index each field reads.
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
      // Capacity comes from the row count. The rows are appended in cursor order, which keeps the
      // sort order in the returned list.
      final List<AliyunDownloadMediaInfo> _result = new ArrayList<AliyunDownloadMediaInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AliyunDownloadMediaInfo _item;
        final String _tmpAccount;
        if (_cursor.isNull(_cursorIndexOfAccount)) {
          _tmpAccount = null;
        } else {
          _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        }
        final String _tmpChapterId;
        if (_cursor.isNull(_cursorIndexOfChapterId)) {
          _tmpChapterId = null;
        } else {
          _tmpChapterId = _cursor.getString(_cursorIndexOfChapterId);
        }
        final String _tmpMediaId;
        if (_cursor.isNull(_cursorIndexOfMediaId)) {
          _tmpMediaId = null;
        } else {
          _tmpMediaId = _cursor.getString(_cursorIndexOfMediaId);
        }
        final String _tmpMVid;
        if (_cursor.isNull(_cursorIndexOfMVid)) {
          _tmpMVid = null;
        } else {
          _tmpMVid = _cursor.getString(_cursorIndexOfMVid);
        }
        final String _tmpMQuality;
        if (_cursor.isNull(_cursorIndexOfMQuality)) {
          _tmpMQuality = null;
        } else {
          _tmpMQuality = _cursor.getString(_cursorIndexOfMQuality);
        }
        final String _tmpMSavePath;
        if (_cursor.isNull(_cursorIndexOfMSavePath)) {
          _tmpMSavePath = null;
        } else {
          _tmpMSavePath = _cursor.getString(_cursorIndexOfMSavePath);
        }
        final String _tmpMTitle;
        if (_cursor.isNull(_cursorIndexOfMTitle)) {
          _tmpMTitle = null;
        } else {
          _tmpMTitle = _cursor.getString(_cursorIndexOfMTitle);
        }
        final String _tmpMCoverUrl;
        if (_cursor.isNull(_cursorIndexOfMCoverUrl)) {
          _tmpMCoverUrl = null;
        } else {
          _tmpMCoverUrl = _cursor.getString(_cursorIndexOfMCoverUrl);
        }
        final String _tmpMFormat;
        if (_cursor.isNull(_cursorIndexOfMFormat)) {
          _tmpMFormat = null;
        } else {
          _tmpMFormat = _cursor.getString(_cursorIndexOfMFormat);
        }
        // Raw mTrackInfo text, given to TrackInfoConverter.revert once the object is built.
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfMTrackInfo)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfMTrackInfo);
        }
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfErrorCode)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfErrorCode);
        }
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfErrorMsg)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfErrorMsg);
        }
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfMTvId)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfMTvId);
        }
        final String _tmpMTvName;
        if (_cursor.isNull(_cursorIndexOfMTvName)) {
          _tmpMTvName = null;
        } else {
          _tmpMTvName = _cursor.getString(_cursorIndexOfMTvName);
        }
        final String _tmpMTvCoverUrl;
        if (_cursor.isNull(_cursorIndexOfMTvCoverUrl)) {
          _tmpMTvCoverUrl = null;
        } else {
          _tmpMTvCoverUrl = _cursor.getString(_cursorIndexOfMTvCoverUrl);
        }
        final String _tmpVidAuth;
        if (_cursor.isNull(_cursorIndexOfVidAuth)) {
          _tmpVidAuth = null;
        } else {
          _tmpVidAuth = _cursor.getString(_cursorIndexOfVidAuth);
        }
        final String _tmpCourseSeriesId;
        if (_cursor.isNull(_cursorIndexOfCourseSeriesId)) {
          _tmpCourseSeriesId = null;
        } else {
          _tmpCourseSeriesId = _cursor.getString(_cursorIndexOfCourseSeriesId);
        }
        _item = new AliyunDownloadMediaInfo();
        _item.setAccount(_tmpAccount);
        _item.setChapterId(_tmpChapterId);
        _item.setMediaId(_tmpMediaId);
        _item.setVid(_tmpMVid);
        _item.setQuality(_tmpMQuality);
        _item.setProgress(_cursor.getInt(_cursorIndexOfMProgress));
        _item.setSavePath(_tmpMSavePath);
        _item.setTitle(_tmpMTitle);
        _item.setCoverUrl(_tmpMCoverUrl);
        _item.setDuration(_cursor.getLong(_cursorIndexOfMDuration));
        // The same status mapping as in the unsorted query, so an unknown stored value throws here
        // too.
        _item.setStatus(statusFromString(_cursor.getString(_cursorIndexOfMStatus)));
        _item.setSize(_cursor.getLong(_cursorIndexOfMSize));
        _item.setFormat(_tmpMFormat);
        _item.setDownloadIndex(_cursor.getInt(_cursorIndexOfMDownloadIndex));
        _item.setIsEncripted(_cursor.getInt(_cursorIndexOfIsEncripted));
        _item.setTrackInfo(TrackInfoConverter.revert(_tmp));
        _item.setErrorCode(ErrorCodeConverter.revert(_tmp_1));
        _item.setErrorMsg(_tmp_2);
        _item.setFileHandleProgress(_cursor.getInt(_cursorIndexOfMFileHandleProgress));
        _item.setQualityIndex(_cursor.getInt(_cursorIndexOfMQualityIndex));
        _item.setTvId(_tmp_3);
        // isSelected becomes true for any non-zero stored value.
        _item.setSelected(_cursor.getInt(_cursorIndexOfIsSelected) != 0);
        _item.setNumber(_cursor.getInt(_cursorIndexOfNumber));
        _item.setWatchNumber(_cursor.getInt(_cursorIndexOfWatchNumber));
        _item.setTvName(_tmpMTvName);
        _item.setTvCoverUrl(_tmpMTvCoverUrl);
        _item.setWatched(_cursor.getInt(_cursorIndexOfMWatched));
        _item.setVidAuth(VidAuthConverter.revert(_tmpVidAuth));
        _item.setVidType(_cursor.getInt(_cursorIndexOfVidType));
        _item.setCourseSeriesId(_tmpCourseSeriesId);
        _item.setBackSize(_cursor.getLong(_cursorIndexOfBackSize));
        _item.setSort(_cursor.getInt(_cursorIndexOfSort));
        _item.setStopNetState(_cursor.getInt(_cursorIndexOfStopNetState));
        // tid is written straight to the field after all setters have run.
        _item.tid = _cursor.getInt(_cursorIndexOfTid);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cleanup order matches the other queries: close the cursor, then release the pooled
      // statement.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns rows whose stopNetState equals net and whose mStatus equals the text form of status.
  // For example, net 1 with status Stop binds 1 and "Stop" and matches only rows holding both
  // values. Unlike the chapter queries, it does not filter by chapter and does not sort.
  @Override
  public List<AliyunDownloadMediaInfo> getDlInfoListByNetState(final int net,
      final AliyunDownloadMediaInfo.Status status) {
    // Two placeholders: stopNetState at index 1 and mStatus at index 2. The order of the bind
    // calls below must follow this order.
    final String _sql = "SELECT *  from down_info_zj where down_info_zj.stopNetState = ? and down_info_zj.mStatus = ?";
    // The pooled query is sized for two arguments to fit the two placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // net is a primitive int, so it is always bound as a number and has no null branch.
    _statement.bindLong(_argIndex, net);
    _argIndex = 2;
    // A null status binds NULL, and `mStatus = NULL` is never true in SQL, so the call then
    // returns an empty list.
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      // statusToString writes the same text that statusFromString reads back, for example
      // Status.Wait becomes "Wait", so matching works against values stored in that form.
      _statement.bindString(_argIndex, statusToString(status));
    }
    __db.assertNotSuspendingTransaction();
    // The same pattern as the other queries: run the query, then map rows inside try so cleanup is
    // guaranteed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The column lookup is the same as in the chapter queries, because SELECT * returns the full
      // down_info_zj row whatever the WHERE clause.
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
      // An empty list is returned when no row has both the given net state and status.
      final List<AliyunDownloadMediaInfo> _result = new ArrayList<AliyunDownloadMediaInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AliyunDownloadMediaInfo _item;
        final String _tmpAccount;
        if (_cursor.isNull(_cursorIndexOfAccount)) {
          _tmpAccount = null;
        } else {
          _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        }
        final String _tmpChapterId;
        if (_cursor.isNull(_cursorIndexOfChapterId)) {
          _tmpChapterId = null;
        } else {
          _tmpChapterId = _cursor.getString(_cursorIndexOfChapterId);
        }
        final String _tmpMediaId;
        if (_cursor.isNull(_cursorIndexOfMediaId)) {
          _tmpMediaId = null;
        } else {
          _tmpMediaId = _cursor.getString(_cursorIndexOfMediaId);
        }
        final String _tmpMVid;
        if (_cursor.isNull(_cursorIndexOfMVid)) {
          _tmpMVid = null;
        } else {
          _tmpMVid = _cursor.getString(_cursorIndexOfMVid);
        }
        final String _tmpMQuality;
        if (_cursor.isNull(_cursorIndexOfMQuality)) {
          _tmpMQuality = null;
        } else {
          _tmpMQuality = _cursor.getString(_cursorIndexOfMQuality);
        }
        final String _tmpMSavePath;
        if (_cursor.isNull(_cursorIndexOfMSavePath)) {
          _tmpMSavePath = null;
        } else {
          _tmpMSavePath = _cursor.getString(_cursorIndexOfMSavePath);
        }
        final String _tmpMTitle;
        if (_cursor.isNull(_cursorIndexOfMTitle)) {
          _tmpMTitle = null;
        } else {
          _tmpMTitle = _cursor.getString(_cursorIndexOfMTitle);
        }
        final String _tmpMCoverUrl;
        if (_cursor.isNull(_cursorIndexOfMCoverUrl)) {
          _tmpMCoverUrl = null;
        } else {
          _tmpMCoverUrl = _cursor.getString(_cursorIndexOfMCoverUrl);
        }
        final String _tmpMFormat;
        if (_cursor.isNull(_cursorIndexOfMFormat)) {
          _tmpMFormat = null;
        } else {
          _tmpMFormat = _cursor.getString(_cursorIndexOfMFormat);
        }
        // Raw mTrackInfo text for later conversion.
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfMTrackInfo)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfMTrackInfo);
        }
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfErrorCode)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfErrorCode);
        }
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfErrorMsg)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfErrorMsg);
        }
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfMTvId)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfMTvId);
        }
        final String _tmpMTvName;
        if (_cursor.isNull(_cursorIndexOfMTvName)) {
          _tmpMTvName = null;
        } else {
          _tmpMTvName = _cursor.getString(_cursorIndexOfMTvName);
        }
        final String _tmpMTvCoverUrl;
        if (_cursor.isNull(_cursorIndexOfMTvCoverUrl)) {
          _tmpMTvCoverUrl = null;
        } else {
          _tmpMTvCoverUrl = _cursor.getString(_cursorIndexOfMTvCoverUrl);
        }
        final String _tmpVidAuth;
        if (_cursor.isNull(_cursorIndexOfVidAuth)) {
          _tmpVidAuth = null;
        } else {
          _tmpVidAuth = _cursor.getString(_cursorIndexOfVidAuth);
        }
        final String _tmpCourseSeriesId;
        if (_cursor.isNull(_cursorIndexOfCourseSeriesId)) {
          _tmpCourseSeriesId = null;
        } else {
          _tmpCourseSeriesId = _cursor.getString(_cursorIndexOfCourseSeriesId);
        }
        _item = new AliyunDownloadMediaInfo();
        _item.setAccount(_tmpAccount);
        _item.setChapterId(_tmpChapterId);
        _item.setMediaId(_tmpMediaId);
        _item.setVid(_tmpMVid);
        _item.setQuality(_tmpMQuality);
        _item.setProgress(_cursor.getInt(_cursorIndexOfMProgress));
        _item.setSavePath(_tmpMSavePath);
        _item.setTitle(_tmpMTitle);
        _item.setCoverUrl(_tmpMCoverUrl);
        _item.setDuration(_cursor.getLong(_cursorIndexOfMDuration));
        // Every row here was selected by status text, so statusFromString maps it back to the enum
        // that was asked for.
        _item.setStatus(statusFromString(_cursor.getString(_cursorIndexOfMStatus)));
        _item.setSize(_cursor.getLong(_cursorIndexOfMSize));
        _item.setFormat(_tmpMFormat);
        _item.setDownloadIndex(_cursor.getInt(_cursorIndexOfMDownloadIndex));
        _item.setIsEncripted(_cursor.getInt(_cursorIndexOfIsEncripted));
        // The track info, error code and vidAuth columns are rebuilt through their converters,
        // exactly as in the other queries.
        _item.setTrackInfo(TrackInfoConverter.revert(_tmp));
        _item.setErrorCode(ErrorCodeConverter.revert(_tmp_1));
        _item.setErrorMsg(_tmp_2);
        _item.setFileHandleProgress(_cursor.getInt(_cursorIndexOfMFileHandleProgress));
        _item.setQualityIndex(_cursor.getInt(_cursorIndexOfMQualityIndex));
        _item.setTvId(_tmp_3);
        _item.setSelected(_cursor.getInt(_cursorIndexOfIsSelected) != 0);
        _item.setNumber(_cursor.getInt(_cursorIndexOfNumber));
        _item.setWatchNumber(_cursor.getInt(_cursorIndexOfWatchNumber));
        _item.setTvName(_tmpMTvName);
        _item.setTvCoverUrl(_tmpMTvCoverUrl);
        _item.setWatched(_cursor.getInt(_cursorIndexOfMWatched));
        _item.setVidAuth(VidAuthConverter.revert(_tmpVidAuth));
        _item.setVidType(_cursor.getInt(_cursorIndexOfVidType));
        _item.setCourseSeriesId(_tmpCourseSeriesId);
        _item.setBackSize(_cursor.getLong(_cursorIndexOfBackSize));
        _item.setSort(_cursor.getInt(_cursorIndexOfSort));
        // stopNetState is read back as an int and, by the WHERE clause, equals the net argument
        // for every returned row.
        _item.setStopNetState(_cursor.getInt(_cursorIndexOfStopNetState));
        // tid is set directly after all the setters.
        _item.tid = _cursor.getInt(_cursorIndexOfTid);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and then the statement is released, so the two-argument pooled query
      // is returned on every path.
      _cursor.close();
      _statement.release();
    }
  }

  // Overload that narrows a chapter's rows to one status and returns them in ascending sort order.
  // For example, chapterId "c1" with status Complete returns only the completed rows of "c1",
  // lowest sort first. If either argument is null, its NULL binding matches nothing and the list
  // is empty.
  @Override
  public List<AliyunDownloadMediaInfo> getDlInfoList(final String chapterId,
      final AliyunDownloadMediaInfo.Status status) {
    // Both conditions must hold, and the ORDER BY applies after the filtering.
    final String _sql = "SELECT *  from down_info_zj where down_info_zj.chapterId = ? and down_info_zj.mStatus = ? ORDER BY sort ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // chapterId is bound at index 1 and has its own null branch, separate from the status branch
    // below.
    if (chapterId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chapterId);
    }
    // Moves to the second placeholder, which holds the status text.
    _argIndex = 2;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The enum is turned into its stored text form before binding, because mStatus is compared
      // as text.
      _statement.bindString(_argIndex, statusToString(status));
    }
    __db.assertNotSuspendingTransaction();
    // The query runs only after both arguments are bound. An unbound placeholder would be treated
    // as NULL and match nothing.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The same by-name index lookup, so this overload maps rows with the same field set as the
      // single-argument getDlInfoList.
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
      // Rows keep their ascending sort order as they are appended to the list.
      final List<AliyunDownloadMediaInfo> _result = new ArrayList<AliyunDownloadMediaInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AliyunDownloadMediaInfo _item;
        final String _tmpAccount;
        if (_cursor.isNull(_cursorIndexOfAccount)) {
          _tmpAccount = null;
        } else {
          _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        }
        final String _tmpChapterId;
        if (_cursor.isNull(_cursorIndexOfChapterId)) {
          _tmpChapterId = null;
        } else {
          _tmpChapterId = _cursor.getString(_cursorIndexOfChapterId);
        }
        final String _tmpMediaId;
        if (_cursor.isNull(_cursorIndexOfMediaId)) {
          _tmpMediaId = null;
        } else {
          _tmpMediaId = _cursor.getString(_cursorIndexOfMediaId);
        }
        final String _tmpMVid;
        if (_cursor.isNull(_cursorIndexOfMVid)) {
          _tmpMVid = null;
        } else {
          _tmpMVid = _cursor.getString(_cursorIndexOfMVid);
        }
        final String _tmpMQuality;
        if (_cursor.isNull(_cursorIndexOfMQuality)) {
          _tmpMQuality = null;
        } else {
          _tmpMQuality = _cursor.getString(_cursorIndexOfMQuality);
        }
        final String _tmpMSavePath;
        if (_cursor.isNull(_cursorIndexOfMSavePath)) {
          _tmpMSavePath = null;
        } else {
          _tmpMSavePath = _cursor.getString(_cursorIndexOfMSavePath);
        }
        final String _tmpMTitle;
        if (_cursor.isNull(_cursorIndexOfMTitle)) {
          _tmpMTitle = null;
        } else {
          _tmpMTitle = _cursor.getString(_cursorIndexOfMTitle);
        }
        final String _tmpMCoverUrl;
        if (_cursor.isNull(_cursorIndexOfMCoverUrl)) {
          _tmpMCoverUrl = null;
        } else {
          _tmpMCoverUrl = _cursor.getString(_cursorIndexOfMCoverUrl);
        }
        final String _tmpMFormat;
        if (_cursor.isNull(_cursorIndexOfMFormat)) {
          _tmpMFormat = null;
        } else {
          _tmpMFormat = _cursor.getString(_cursorIndexOfMFormat);
        }
        // Raw mTrackInfo text for TrackInfoConverter.
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfMTrackInfo)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfMTrackInfo);
        }
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfErrorCode)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfErrorCode);
        }
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfErrorMsg)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfErrorMsg);
        }
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfMTvId)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfMTvId);
        }
        final String _tmpMTvName;
        if (_cursor.isNull(_cursorIndexOfMTvName)) {
          _tmpMTvName = null;
        } else {
          _tmpMTvName = _cursor.getString(_cursorIndexOfMTvName);
        }
        final String _tmpMTvCoverUrl;
        if (_cursor.isNull(_cursorIndexOfMTvCoverUrl)) {
          _tmpMTvCoverUrl = null;
        } else {
          _tmpMTvCoverUrl = _cursor.getString(_cursorIndexOfMTvCoverUrl);
        }
        final String _tmpVidAuth;
        if (_cursor.isNull(_cursorIndexOfVidAuth)) {
          _tmpVidAuth = null;
        } else {
          _tmpVidAuth = _cursor.getString(_cursorIndexOfVidAuth);
        }
        final String _tmpCourseSeriesId;
        if (_cursor.isNull(_cursorIndexOfCourseSeriesId)) {
          _tmpCourseSeriesId = null;
        } else {
          _tmpCourseSeriesId = _cursor.getString(_cursorIndexOfCourseSeriesId);
        }
        _item = new AliyunDownloadMediaInfo();
        _item.setAccount(_tmpAccount);
        _item.setChapterId(_tmpChapterId);
        _item.setMediaId(_tmpMediaId);
        _item.setVid(_tmpMVid);
        _item.setQuality(_tmpMQuality);
        _item.setProgress(_cursor.getInt(_cursorIndexOfMProgress));
        _item.setSavePath(_tmpMSavePath);
        _item.setTitle(_tmpMTitle);
        _item.setCoverUrl(_tmpMCoverUrl);
        _item.setDuration(_cursor.getLong(_cursorIndexOfMDuration));
        // Each returned row carries exactly the status that was passed in, since the WHERE clause
        // filtered on its text form.
        _item.setStatus(statusFromString(_cursor.getString(_cursorIndexOfMStatus)));
        _item.setSize(_cursor.getLong(_cursorIndexOfMSize));
        _item.setFormat(_tmpMFormat);
        _item.setDownloadIndex(_cursor.getInt(_cursorIndexOfMDownloadIndex));
        _item.setIsEncripted(_cursor.getInt(_cursorIndexOfIsEncripted));
        _item.setTrackInfo(TrackInfoConverter.revert(_tmp));
        // The error code is rebuilt from its stored text form.
        _item.setErrorCode(ErrorCodeConverter.revert(_tmp_1));
        _item.setErrorMsg(_tmp_2);
        _item.setFileHandleProgress(_cursor.getInt(_cursorIndexOfMFileHandleProgress));
        _item.setQualityIndex(_cursor.getInt(_cursorIndexOfMQualityIndex));
        _item.setTvId(_tmp_3);
        _item.setSelected(_cursor.getInt(_cursorIndexOfIsSelected) != 0);
        _item.setNumber(_cursor.getInt(_cursorIndexOfNumber));
        // watchNumber is read as an int, without a null check.
        _item.setWatchNumber(_cursor.getInt(_cursorIndexOfWatchNumber));
        _item.setTvName(_tmpMTvName);
        _item.setTvCoverUrl(_tmpMTvCoverUrl);
        _item.setWatched(_cursor.getInt(_cursorIndexOfMWatched));
        _item.setVidAuth(VidAuthConverter.revert(_tmpVidAuth));
        _item.setVidType(_cursor.getInt(_cursorIndexOfVidType));
        _item.setCourseSeriesId(_tmpCourseSeriesId);
        _item.setBackSize(_cursor.getLong(_cursorIndexOfBackSize));
        _item.setSort(_cursor.getInt(_cursorIndexOfSort));
        _item.setStopNetState(_cursor.getInt(_cursorIndexOfStopNetState));
        // tid is assigned to the field after all the setters.
        _item.tid = _cursor.getInt(_cursorIndexOfTid);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup runs even if a converter or statusFromString throws partway through the rows.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a chapter's rows whose status is anything other than the given one, in ascending sort
  // order. For example, chapterId "c1" with status Complete returns the rows of "c1" that are not
  // complete. Rows whose mStatus is NULL are also left out, because `NULL != 'Complete'` is
  // unknown in SQL rather than true. A null status binds NULL, which makes the inequality unknown
  // for every row and gives an empty list.
  @Override
  public List<AliyunDownloadMediaInfo> getDlInfoListByNoState(final String chapterId,
      final AliyunDownloadMediaInfo.Status status) {
    // The mStatus != ? condition is the only difference from the chapter-and-status overload
    // above.
    final String _sql = "SELECT *  from down_info_zj where down_info_zj.chapterId = ? and down_info_zj.mStatus != ? ORDER BY sort ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // chapterId is bound first, at index 1, following the placeholder order in the SQL.
    int _argIndex = 1;
    if (chapterId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chapterId);
    }
    // The excluded status goes into the second placeholder.
    _argIndex = 2;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The same enum-to-text mapping as in the other filters, so the comparison uses the stored
      // spelling, such as "Stop".
      _statement.bindString(_argIndex, statusToString(status));
    }
    __db.assertNotSuspendingTransaction();
    // As in every query here, the cursor is opened only after binding and is closed in the finally
    // block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name before the loop, as in the other queries.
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
      // The list may hold rows in several different statuses, all except the one that was
      // excluded.
      final List<AliyunDownloadMediaInfo> _result = new ArrayList<AliyunDownloadMediaInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AliyunDownloadMediaInfo _item;
        final String _tmpAccount;
        if (_cursor.isNull(_cursorIndexOfAccount)) {
          _tmpAccount = null;
        } else {
          _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        }
        final String _tmpChapterId;
        if (_cursor.isNull(_cursorIndexOfChapterId)) {
          _tmpChapterId = null;
        } else {
          _tmpChapterId = _cursor.getString(_cursorIndexOfChapterId);
        }
        final String _tmpMediaId;
        if (_cursor.isNull(_cursorIndexOfMediaId)) {
          _tmpMediaId = null;
        } else {
          _tmpMediaId = _cursor.getString(_cursorIndexOfMediaId);
        }
        final String _tmpMVid;
        if (_cursor.isNull(_cursorIndexOfMVid)) {
          _tmpMVid = null;
        } else {
          _tmpMVid = _cursor.getString(_cursorIndexOfMVid);
        }
        final String _tmpMQuality;
        if (_cursor.isNull(_cursorIndexOfMQuality)) {
          _tmpMQuality = null;
        } else {
          _tmpMQuality = _cursor.getString(_cursorIndexOfMQuality);
        }
        final String _tmpMSavePath;
        if (_cursor.isNull(_cursorIndexOfMSavePath)) {
          _tmpMSavePath = null;
        } else {
          _tmpMSavePath = _cursor.getString(_cursorIndexOfMSavePath);
        }
        final String _tmpMTitle;
        if (_cursor.isNull(_cursorIndexOfMTitle)) {
          _tmpMTitle = null;
        } else {
          _tmpMTitle = _cursor.getString(_cursorIndexOfMTitle);
        }
        final String _tmpMCoverUrl;
        if (_cursor.isNull(_cursorIndexOfMCoverUrl)) {
          _tmpMCoverUrl = null;
        } else {
          _tmpMCoverUrl = _cursor.getString(_cursorIndexOfMCoverUrl);
        }
        final String _tmpMFormat;
        if (_cursor.isNull(_cursorIndexOfMFormat)) {
          _tmpMFormat = null;
        } else {
          _tmpMFormat = _cursor.getString(_cursorIndexOfMFormat);
        }
        // Raw mTrackInfo text for later conversion.
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfMTrackInfo)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfMTrackInfo);
        }
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfErrorCode)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfErrorCode);
        }
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfErrorMsg)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfErrorMsg);
        }
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfMTvId)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfMTvId);
        }
        final String _tmpMTvName;
        if (_cursor.isNull(_cursorIndexOfMTvName)) {
          _tmpMTvName = null;
        } else {
          _tmpMTvName = _cursor.getString(_cursorIndexOfMTvName);
        }
        final String _tmpMTvCoverUrl;
        if (_cursor.isNull(_cursorIndexOfMTvCoverUrl)) {
          _tmpMTvCoverUrl = null;
        } else {
          _tmpMTvCoverUrl = _cursor.getString(_cursorIndexOfMTvCoverUrl);
        }
        final String _tmpVidAuth;
        if (_cursor.isNull(_cursorIndexOfVidAuth)) {
          _tmpVidAuth = null;
        } else {
          _tmpVidAuth = _cursor.getString(_cursorIndexOfVidAuth);
        }
        final String _tmpCourseSeriesId;
        if (_cursor.isNull(_cursorIndexOfCourseSeriesId)) {
          _tmpCourseSeriesId = null;
        } else {
          _tmpCourseSeriesId = _cursor.getString(_cursorIndexOfCourseSeriesId);
        }
        _item = new AliyunDownloadMediaInfo();
        _item.setAccount(_tmpAccount);
        _item.setChapterId(_tmpChapterId);
        _item.setMediaId(_tmpMediaId);
        _item.setVid(_tmpMVid);
        _item.setQuality(_tmpMQuality);
        _item.setProgress(_cursor.getInt(_cursorIndexOfMProgress));
        _item.setSavePath(_tmpMSavePath);
        _item.setTitle(_tmpMTitle);
        _item.setCoverUrl(_tmpMCoverUrl);
        _item.setDuration(_cursor.getLong(_cursorIndexOfMDuration));
        // Returned rows can carry any status except the excluded one, and each is mapped back
        // through statusFromString.
        _item.setStatus(statusFromString(_cursor.getString(_cursorIndexOfMStatus)));
        _item.setSize(_cursor.getLong(_cursorIndexOfMSize));
        _item.setFormat(_tmpMFormat);
        _item.setDownloadIndex(_cursor.getInt(_cursorIndexOfMDownloadIndex));
        _item.setIsEncripted(_cursor.getInt(_cursorIndexOfIsEncripted));
        _item.setTrackInfo(TrackInfoConverter.revert(_tmp));
        _item.setErrorCode(ErrorCodeConverter.revert(_tmp_1));
        _item.setErrorMsg(_tmp_2);
        _item.setFileHandleProgress(_cursor.getInt(_cursorIndexOfMFileHandleProgress));
        _item.setQualityIndex(_cursor.getInt(_cursorIndexOfMQualityIndex));
        _item.setTvId(_tmp_3);
        // isSelected is true for any non-zero stored value.
        _item.setSelected(_cursor.getInt(_cursorIndexOfIsSelected) != 0);
        _item.setNumber(_cursor.getInt(_cursorIndexOfNumber));
        _item.setWatchNumber(_cursor.getInt(_cursorIndexOfWatchNumber));
        _item.setTvName(_tmpMTvName);
        _item.setTvCoverUrl(_tmpMTvCoverUrl);
        _item.setWatched(_cursor.getInt(_cursorIndexOfMWatched));
        _item.setVidAuth(VidAuthConverter.revert(_tmpVidAuth));
        _item.setVidType(_cursor.getInt(_cursorIndexOfVidType));
        _item.setCourseSeriesId(_tmpCourseSeriesId);
        _item.setBackSize(_cursor.getLong(_cursorIndexOfBackSize));
        _item.setSort(_cursor.getInt(_cursorIndexOfSort));
        _item.setStopNetState(_cursor.getInt(_cursorIndexOfStopNetState));
        // tid is assigned to the field last.
        _item.tid = _cursor.getInt(_cursorIndexOfTid);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Close, then release, the same cleanup order as in every other query.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list, so this DAO reports no converter classes. The three converters used
  // above are called as static methods instead.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps stored status text back to the enum by exact, case-sensitive name. For example, "Stop"
  // gives Status.Stop, while "stop" or "STOP" falls through to the exception. A null value gives a
  // null status.
  private AliyunDownloadMediaInfo.Status statusFromString(final String _value) {
    if (_value == null) {
      return null;
    } else {
      // A string switch compares with equals, so the stored text must match one of these names
      // character for character, with no trimming.
      switch(_value) {
        case "Idle": {
          return AliyunDownloadMediaInfo.Status.Idle;
        }
        case "Prepare": {
          return AliyunDownloadMediaInfo.Status.Prepare;
        }
        case "Wait": {
          return AliyunDownloadMediaInfo.Status.Wait;
        }
        case "Start": {
          return AliyunDownloadMediaInfo.Status.Start;
        }
        case "Stop": {
          return AliyunDownloadMediaInfo.Status.Stop;
        }
        case "Complete": {
          return AliyunDownloadMediaInfo.Status.Complete;
        }
        case "Error": {
          return AliyunDownloadMediaInfo.Status.Error;
        }
        case "Delete": {
          return AliyunDownloadMediaInfo.Status.Delete;
        }
        case "File": {
          return AliyunDownloadMediaInfo.Status.File;
        }
        default: {
          // Any text outside the known names throws IllegalArgumentException. Inside a query this
          // aborts the whole list rather than skipping the bad row.
          throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
        }
      }
    }
  }

  // Inverse of statusFromString, mapping each enum constant to its exact name, so a value written
  // in this form reads back as the same constant. For example, Status.Complete becomes "Complete".
  // A null status gives null, which the query methods bind as NULL.
  private String statusToString(final AliyunDownloadMediaInfo.Status _value) {
    if (_value == null) {
      return null;
    } else {
      // Switching on the enum covers every constant this code knows. A new constant added without
      // a case here would reach the default branch.
      switch (_value) {
        case Idle: {
          return "Idle";
        }
        case Prepare: {
          return "Prepare";
        }
        case Wait: {
          return "Wait";
        }
        case Start: {
          return "Start";
        }
        case Stop: {
          return "Stop";
        }
        case Complete: {
          return "Complete";
        }
        case Error: {
          return "Error";
        }
        case Delete: {
          return "Delete";
        }
        case File: {
          return "File";
        }
        default: {
          // This branch throws IllegalArgumentException for a constant that has no case above, so
          // such a value is never bound as text.
          throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
        }
      }
    }
  }
}
