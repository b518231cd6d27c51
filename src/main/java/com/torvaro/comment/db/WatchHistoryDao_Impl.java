/*
 * Carries out the WatchHistoryDao operations on watch_bk_zj with three statement helpers built
 * once in the constructor: an insert-or-replace adapter, a delete-by-sectionId adapter and a
 * shared delete-all statement. A write begins a transaction, runs its statement, marks success,
 * and ends the transaction in a finally block. If the statement throws, success is never marked
 * and the write rolls back. The read runs a plain query, copies each cursor row into a new
 * WatchHistoryEntity, then closes the cursor and releases the query in a finally block.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room data access for the watch_bk_zj table. Every write runs in its own transaction, and reads
 * map each row back into a WatchHistoryEntity.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WatchHistoryDao_Impl implements WatchHistoryDao {
  // The database every helper and query runs against, passed in by the caller.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<WatchHistoryEntity> __insertionAdapterOfWatchHistoryEntity;

  private final EntityDeletionOrUpdateAdapter<WatchHistoryEntity> __deletionAdapterOfWatchHistoryEntity;

  // Compiled once and lent out per call through acquire and release, instead of compiling the SQL
  // each time.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllHistory;

  public WatchHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWatchHistoryEntity = new EntityInsertionAdapter<WatchHistoryEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE keeps one row per section: saving a section again replaces its row, which
        // then reads back last.
        return "INSERT OR REPLACE INTO `watch_bk_zj` (`sectionId`,`bkId`,`chapterId`,`recordTime`,`progress`,`isPray`,`leanDuration`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WatchHistoryEntity value) {
        // Each value binds to the placeholder at its column's position, 1 for sectionId up to 7
        // for leanDuration. A null getter result binds SQL NULL, because bindString does not
        // accept null.
        if (value.getSectionId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSectionId());
        }
        if (value.getBkId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBkId());
        }
        if (value.getChapterId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChapterId());
        }
        if (value.getRecordTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRecordTime());
        }
        if (value.getProgress() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProgress());
        }
        if (value.getIsPray() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIsPray());
        }
        if (value.getLeanDuration() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLeanDuration());
        }
      }
    };
    // Deletes by primary key only; the other fields of the passed entity play no part.
    this.__deletionAdapterOfWatchHistoryEntity = new EntityDeletionOrUpdateAdapter<WatchHistoryEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `watch_bk_zj` WHERE `sectionId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WatchHistoryEntity value) {
        // A null id binds NULL, which equals nothing in SQL, so no row is deleted.
        if (value.getSectionId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSectionId());
        }
      }
    };
    this.__preparedStmtOfDeleteAllHistory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM watch_bk_zj";
        return _query;
      }
    };
  }

  @Override
  public void insertHistory(final WatchHistoryEntity... history) {
    // Room's check that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every entity in the varargs goes in within this one transaction; if one insert throws,
      // none of them stays.
      __insertionAdapterOfWatchHistoryEntity.insert(history);
      // Without this mark, endTransaction rolls the writes back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteHistory(final WatchHistoryEntity history) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfWatchHistoryEntity.handle(history);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllHistory() {
    __db.assertNotSuspendingTransaction();
    // Takes the shared statement; the release in finally returns it so the next call can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllHistory.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows is discarded; an empty table is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllHistory.release(_stmt);
    }
  }

  @Override
  public List<WatchHistoryEntity> getAllWatchHistory() {
    // No ORDER BY: rows come back in insertion order, so the section saved last is the last
    // element.
    final String _sql = "SELECT * FROM watch_bk_zj";
    // Zero arguments, since the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for no copy of the cursor, and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name once, before the loop; a missing column throws instead of
      // reading the wrong one.
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
      final int _cursorIndexOfBkId = CursorUtil.getColumnIndexOrThrow(_cursor, "bkId");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterId");
      final int _cursorIndexOfRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "recordTime");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfIsPray = CursorUtil.getColumnIndexOrThrow(_cursor, "isPray");
      final int _cursorIndexOfLeanDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "leanDuration");
      // Sized to the row count so the list does not grow while filling.
      final List<WatchHistoryEntity> _result = new ArrayList<WatchHistoryEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WatchHistoryEntity _item;
        // Built with the no-argument constructor and setters, so the three-argument constructor
        // plays no part in reads.
        _item = new WatchHistoryEntity();
        final String _tmpSectionId;
        // Each column gets the same check: SQL NULL becomes a null field, anything else is read
        // with getString.
        if (_cursor.isNull(_cursorIndexOfSectionId)) {
          _tmpSectionId = null;
        } else {
          _tmpSectionId = _cursor.getString(_cursorIndexOfSectionId);
        }
        _item.setSectionId(_tmpSectionId);
        final String _tmpBkId;
        if (_cursor.isNull(_cursorIndexOfBkId)) {
          _tmpBkId = null;
        } else {
          _tmpBkId = _cursor.getString(_cursorIndexOfBkId);
        }
        _item.setBkId(_tmpBkId);
        final String _tmpChapterId;
        if (_cursor.isNull(_cursorIndexOfChapterId)) {
          _tmpChapterId = null;
        } else {
          _tmpChapterId = _cursor.getString(_cursorIndexOfChapterId);
        }
        _item.setChapterId(_tmpChapterId);
        final String _tmpRecordTime;
        if (_cursor.isNull(_cursorIndexOfRecordTime)) {
          _tmpRecordTime = null;
        } else {
          _tmpRecordTime = _cursor.getString(_cursorIndexOfRecordTime);
        }
        _item.setRecordTime(_tmpRecordTime);
        final String _tmpProgress;
        if (_cursor.isNull(_cursorIndexOfProgress)) {
          _tmpProgress = null;
        } else {
          _tmpProgress = _cursor.getString(_cursorIndexOfProgress);
        }
        _item.setProgress(_tmpProgress);
        final String _tmpIsPray;
        if (_cursor.isNull(_cursorIndexOfIsPray)) {
          _tmpIsPray = null;
        } else {
          _tmpIsPray = _cursor.getString(_cursorIndexOfIsPray);
        }
        _item.setIsPray(_tmpIsPray);
        final String _tmpLeanDuration;
        if (_cursor.isNull(_cursorIndexOfLeanDuration)) {
          _tmpLeanDuration = null;
        } else {
          _tmpLeanDuration = _cursor.getString(_cursorIndexOfLeanDuration);
        }
        _item.setLeanDuration(_tmpLeanDuration);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on success and on exceptions alike, so the cursor and the pooled query are never left
      // open.
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every column maps to a String, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
