/*
 * Implements DlBkinfoDao over a Room database. Three statement adapters are built once in the
 * constructor: insert-or-replace, delete by bkId and update by bkId, all on table down_bk_zj. The
 * write methods wrap each adapter call in its own transaction. The read methods run a pooled query
 * and map columns by name into DlBkinfoEntity objects, or into DlChapterEntity objects for table
 * down_chapter_zj. Every method first asserts it is not inside a suspending transaction. Every
 * read closes its cursor and releases its statement in a finally block.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DlBkinfoDao_Impl implements DlBkinfoDao {
  // Database that every adapter and query in this class runs against; the adapters are tied to it
  // when the constructor builds them.
  private final RoomDatabase __db;

  // Prepares its INSERT once and reuses it, so repeated inserts only rebind values; a row whose
  // bkId already exists is overwritten as a whole.
  private final EntityInsertionAdapter<DlBkinfoEntity> __insertionAdapterOfDlBkinfoEntity;

  // Deletes by primary key alone; no other field of the passed entity affects which row goes.
  private final EntityDeletionOrUpdateAdapter<DlBkinfoEntity> __deletionAdapterOfDlBkinfoEntity;

  // Rewrites all twelve columns of the row matched by bkId, binding thirteen parameters per call.
  private final EntityDeletionOrUpdateAdapter<DlBkinfoEntity> __updateAdapterOfDlBkinfoEntity;

  // Builds all three adapters up front so the write methods only bind and execute; the same
  // database instance is shared by every statement here.
  public DlBkinfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDlBkinfoEntity = new EntityInsertionAdapter<DlBkinfoEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the parameter indexes used in bind below, 1 for bkId through
        // 12 for savePress; reordering one without the other stores values in the wrong columns.
        return "INSERT OR REPLACE INTO `down_bk_zj` (`bkId`,`bkCover`,`account`,`bkName`,`bkDlSize`,`bkDlNum`,`bkDlComNum`,`endTime`,`hasSaveSize`,`hasComSize`,`dlState`,`savePress`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DlBkinfoEntity value) {
        // Null fields are bound explicitly as SQL NULL instead of being passed to bindString; the
        // same pattern repeats for each nullable String column.
        if (value.getBkId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBkId());
        }
        if (value.getBkCover() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBkCover());
        }
        if (value.getAccount() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAccount());
        }
        if (value.getBkName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBkName());
        }
        if (value.getBkDlSize() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBkDlSize());
        }
        if (value.getBkDlNum() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBkDlNum());
        }
        if (value.getBkDlComNum() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBkDlComNum());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEndTime());
        }
        if (value.getHasSaveSize() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getHasSaveSize());
        }
        if (value.getHasComSize() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getHasComSize());
        }
        // dlState is a boxed Integer, so a null state is stored as NULL rather than 0; a set value
        // is widened to long by bindLong.
        if (value.getDlState() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getDlState());
        }
        // savePress is a primitive int and has no null check, so an entity that never had it set
        // writes 0.
        stmt.bindLong(12, value.getSavePress());
      }
    };
    this.__deletionAdapterOfDlBkinfoEntity = new EntityDeletionOrUpdateAdapter<DlBkinfoEntity>(__db) {
      @Override
      public String createQuery() {
        // Matches only on the primary key, so an entity holding just the right bkId is enough to
        // remove the row.
        return "DELETE FROM `down_bk_zj` WHERE `bkId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DlBkinfoEntity value) {
        // With a null bkId the WHERE clause becomes bkId = NULL, which is never true in SQL, so no
        // row is deleted.
        if (value.getBkId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBkId());
        }
      }
    };
    this.__updateAdapterOfDlBkinfoEntity = new EntityDeletionOrUpdateAdapter<DlBkinfoEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure abort this statement rather than replace another
        // row; bkId is both set and matched.
        return "UPDATE OR ABORT `down_bk_zj` SET `bkId` = ?,`bkCover` = ?,`account` = ?,`bkName` = ?,`bkDlSize` = ?,`bkDlNum` = ?,`bkDlComNum` = ?,`endTime` = ?,`hasSaveSize` = ?,`hasComSize` = ?,`dlState` = ?,`savePress` = ? WHERE `bkId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DlBkinfoEntity value) {
        if (value.getBkId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBkId());
        }
        if (value.getBkCover() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBkCover());
        }
        if (value.getAccount() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAccount());
        }
        if (value.getBkName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBkName());
        }
        if (value.getBkDlSize() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBkDlSize());
        }
        if (value.getBkDlNum() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBkDlNum());
        }
        if (value.getBkDlComNum() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBkDlComNum());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEndTime());
        }
        if (value.getHasSaveSize() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getHasSaveSize());
        }
        if (value.getHasComSize() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getHasComSize());
        }
        if (value.getDlState() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getDlState());
        }
        // Parameters 1 to 12 hold the new values and 13 the key, in the same order as the SET list
        // in createQuery.
        stmt.bindLong(12, value.getSavePress());
        // The key comes from the same entity as the new values, so this update cannot rename a
        // row: if bkId was changed in memory, the WHERE matches nothing and no row is touched.
        if (value.getBkId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getBkId());
        }
      }
    };
  }

  // setTransactionSuccessful is reached only if the insert did not throw, so a failed insert is
  // rolled back when endTransaction runs.
  @Override
  public void insertBkInfo(final DlBkinfoEntity dlBkinfoEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDlBkinfoEntity.insert(dlBkinfoEntity);
      __db.setTransactionSuccessful();
    } finally {
      // Runs even on an exception and closes the transaction; without the success mark it rolls
      // back.
      __db.endTransaction();
    }
  }

  // The affected-row count from handle is discarded, so deleting a bkId that is not stored is
  // silently a no-op.
  @Override
  public void deleteBKInfo(final DlBkinfoEntity info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity's bkId and executes the prepared DELETE.
      __deletionAdapterOfDlBkinfoEntity.handle(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Only updates an existing row; if no row has this bkId nothing is inserted and no error is
  // raised.
  @Override
  public void updateDownload(final DlBkinfoEntity info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDlBkinfoEntity.handle(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns every stored book row. There is no ORDER BY, so the order is whatever SQLite yields.
  // An empty table gives an empty list, not null.
  @Override
  public List<DlBkinfoEntity> getDlBkList() {
    final String _sql = "SELECT *  from down_bk_zj";
    // Takes a statement with zero bind arguments from the shared query pool; it must be returned
    // with release, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by name once before the loop. getColumnIndexOrThrow fails at once if
      // the table lacks a column, instead of misreading rows.
      final int _cursorIndexOfBkId = CursorUtil.getColumnIndexOrThrow(_cursor, "bkId");
      final int _cursorIndexOfBkCover = CursorUtil.getColumnIndexOrThrow(_cursor, "bkCover");
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfBkName = CursorUtil.getColumnIndexOrThrow(_cursor, "bkName");
      final int _cursorIndexOfBkDlSize = CursorUtil.getColumnIndexOrThrow(_cursor, "bkDlSize");
      final int _cursorIndexOfBkDlNum = CursorUtil.getColumnIndexOrThrow(_cursor, "bkDlNum");
      final int _cursorIndexOfBkDlComNum = CursorUtil.getColumnIndexOrThrow(_cursor, "bkDlComNum");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfHasSaveSize = CursorUtil.getColumnIndexOrThrow(_cursor, "hasSaveSize");
      final int _cursorIndexOfHasComSize = CursorUtil.getColumnIndexOrThrow(_cursor, "hasComSize");
      final int _cursorIndexOfDlState = CursorUtil.getColumnIndexOrThrow(_cursor, "dlState");
      final int _cursorIndexOfSavePress = CursorUtil.getColumnIndexOrThrow(_cursor, "savePress");
      // Sized to the cursor's row count up front, so adding rows never grows the list.
      final List<DlBkinfoEntity> _result = new ArrayList<DlBkinfoEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DlBkinfoEntity _item;
        // Built with the no-argument constructor and filled through setters, one column at a time.
        _item = new DlBkinfoEntity();
        final String _tmpBkId;
        // isNull is checked first so a NULL column becomes a Java null; the same check guards
        // every nullable String field below.
        if (_cursor.isNull(_cursorIndexOfBkId)) {
          _tmpBkId = null;
        } else {
          _tmpBkId = _cursor.getString(_cursorIndexOfBkId);
        }
        _item.setBkId(_tmpBkId);
        final String _tmpBkCover;
        if (_cursor.isNull(_cursorIndexOfBkCover)) {
          _tmpBkCover = null;
        } else {
          _tmpBkCover = _cursor.getString(_cursorIndexOfBkCover);
        }
        _item.setBkCover(_tmpBkCover);
        final String _tmpAccount;
        if (_cursor.isNull(_cursorIndexOfAccount)) {
          _tmpAccount = null;
        } else {
          _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        }
        _item.setAccount(_tmpAccount);
        final String _tmpBkName;
        if (_cursor.isNull(_cursorIndexOfBkName)) {
          _tmpBkName = null;
        } else {
          _tmpBkName = _cursor.getString(_cursorIndexOfBkName);
        }
        _item.setBkName(_tmpBkName);
        final String _tmpBkDlSize;
        if (_cursor.isNull(_cursorIndexOfBkDlSize)) {
          _tmpBkDlSize = null;
        } else {
          _tmpBkDlSize = _cursor.getString(_cursorIndexOfBkDlSize);
        }
        _item.setBkDlSize(_tmpBkDlSize);
        final String _tmpBkDlNum;
        if (_cursor.isNull(_cursorIndexOfBkDlNum)) {
          _tmpBkDlNum = null;
        } else {
          _tmpBkDlNum = _cursor.getString(_cursorIndexOfBkDlNum);
        }
        _item.setBkDlNum(_tmpBkDlNum);
        final String _tmpBkDlComNum;
        if (_cursor.isNull(_cursorIndexOfBkDlComNum)) {
          _tmpBkDlComNum = null;
        } else {
          _tmpBkDlComNum = _cursor.getString(_cursorIndexOfBkDlComNum);
        }
        _item.setBkDlComNum(_tmpBkDlComNum);
        final String _tmpEndTime;
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _tmpEndTime = null;
        } else {
          _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
        }
        _item.setEndTime(_tmpEndTime);
        final String _tmpHasSaveSize;
        if (_cursor.isNull(_cursorIndexOfHasSaveSize)) {
          _tmpHasSaveSize = null;
        } else {
          _tmpHasSaveSize = _cursor.getString(_cursorIndexOfHasSaveSize);
        }
        _item.setHasSaveSize(_tmpHasSaveSize);
        final String _tmpHasComSize;
        if (_cursor.isNull(_cursorIndexOfHasComSize)) {
          _tmpHasComSize = null;
        } else {
          _tmpHasComSize = _cursor.getString(_cursorIndexOfHasComSize);
        }
        _item.setHasComSize(_tmpHasComSize);
        final Integer _tmpDlState;
        // The isNull check matters most here: getInt cannot return null, so without it a stored
        // NULL state would come back as a number.
        if (_cursor.isNull(_cursorIndexOfDlState)) {
          _tmpDlState = null;
        } else {
          _tmpDlState = _cursor.getInt(_cursorIndexOfDlState);
        }
        _item.setDlState(_tmpDlState);
        final int _tmpSavePress;
        // Read without a null check because the field is a primitive int and cannot hold null.
        _tmpSavePress = _cursor.getInt(_cursorIndexOfSavePress);
        _item.setSavePress(_tmpSavePress);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool, and both steps run even
      // if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DlBkinfoEntity> getDlBkListByAccount(final String myAccount) {
    // Returns rows with no owner as well as rows owned by the given account. For example, with
    // stored accounts null, "a" and "b", passing "a" returns the null and "a" rows.
    final String _sql = "SELECT *  from down_bk_zj where down_bk_zj.account is null or down_bk_zj.account = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null account is bound as NULL. Since account = NULL is never true, only rows whose account
    // is null are returned.
    if (myAccount == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, myAccount);
    }
    __db.assertNotSuspendingTransaction();
    // The argument is bound before the query runs, because acquire reserved exactly one parameter
    // slot for it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBkId = CursorUtil.getColumnIndexOrThrow(_cursor, "bkId");
      final int _cursorIndexOfBkCover = CursorUtil.getColumnIndexOrThrow(_cursor, "bkCover");
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfBkName = CursorUtil.getColumnIndexOrThrow(_cursor, "bkName");
      final int _cursorIndexOfBkDlSize = CursorUtil.getColumnIndexOrThrow(_cursor, "bkDlSize");
      final int _cursorIndexOfBkDlNum = CursorUtil.getColumnIndexOrThrow(_cursor, "bkDlNum");
      final int _cursorIndexOfBkDlComNum = CursorUtil.getColumnIndexOrThrow(_cursor, "bkDlComNum");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfHasSaveSize = CursorUtil.getColumnIndexOrThrow(_cursor, "hasSaveSize");
      final int _cursorIndexOfHasComSize = CursorUtil.getColumnIndexOrThrow(_cursor, "hasComSize");
      final int _cursorIndexOfDlState = CursorUtil.getColumnIndexOrThrow(_cursor, "dlState");
      final int _cursorIndexOfSavePress = CursorUtil.getColumnIndexOrThrow(_cursor, "savePress");
      final List<DlBkinfoEntity> _result = new ArrayList<DlBkinfoEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DlBkinfoEntity _item;
        _item = new DlBkinfoEntity();
        final String _tmpBkId;
        if (_cursor.isNull(_cursorIndexOfBkId)) {
          _tmpBkId = null;
        } else {
          _tmpBkId = _cursor.getString(_cursorIndexOfBkId);
        }
        _item.setBkId(_tmpBkId);
        final String _tmpBkCover;
        if (_cursor.isNull(_cursorIndexOfBkCover)) {
          _tmpBkCover = null;
        } else {
          _tmpBkCover = _cursor.getString(_cursorIndexOfBkCover);
        }
        _item.setBkCover(_tmpBkCover);
        final String _tmpAccount;
        if (_cursor.isNull(_cursorIndexOfAccount)) {
          _tmpAccount = null;
        } else {
          _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        }
        _item.setAccount(_tmpAccount);
        final String _tmpBkName;
        if (_cursor.isNull(_cursorIndexOfBkName)) {
          _tmpBkName = null;
        } else {
          _tmpBkName = _cursor.getString(_cursorIndexOfBkName);
        }
        _item.setBkName(_tmpBkName);
        final String _tmpBkDlSize;
        if (_cursor.isNull(_cursorIndexOfBkDlSize)) {
          _tmpBkDlSize = null;
        } else {
          _tmpBkDlSize = _cursor.getString(_cursorIndexOfBkDlSize);
        }
        _item.setBkDlSize(_tmpBkDlSize);
        final String _tmpBkDlNum;
        if (_cursor.isNull(_cursorIndexOfBkDlNum)) {
          _tmpBkDlNum = null;
        } else {
          _tmpBkDlNum = _cursor.getString(_cursorIndexOfBkDlNum);
        }
        _item.setBkDlNum(_tmpBkDlNum);
        final String _tmpBkDlComNum;
        if (_cursor.isNull(_cursorIndexOfBkDlComNum)) {
          _tmpBkDlComNum = null;
        } else {
          _tmpBkDlComNum = _cursor.getString(_cursorIndexOfBkDlComNum);
        }
        _item.setBkDlComNum(_tmpBkDlComNum);
        final String _tmpEndTime;
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _tmpEndTime = null;
        } else {
          _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
        }
        _item.setEndTime(_tmpEndTime);
        final String _tmpHasSaveSize;
        if (_cursor.isNull(_cursorIndexOfHasSaveSize)) {
          _tmpHasSaveSize = null;
        } else {
          _tmpHasSaveSize = _cursor.getString(_cursorIndexOfHasSaveSize);
        }
        _item.setHasSaveSize(_tmpHasSaveSize);
        final String _tmpHasComSize;
        if (_cursor.isNull(_cursorIndexOfHasComSize)) {
          _tmpHasComSize = null;
        } else {
          _tmpHasComSize = _cursor.getString(_cursorIndexOfHasComSize);
        }
        _item.setHasComSize(_tmpHasComSize);
        final Integer _tmpDlState;
        if (_cursor.isNull(_cursorIndexOfDlState)) {
          _tmpDlState = null;
        } else {
          _tmpDlState = _cursor.getInt(_cursorIndexOfDlState);
        }
        _item.setDlState(_tmpDlState);
        final int _tmpSavePress;
        _tmpSavePress = _cursor.getInt(_cursorIndexOfSavePress);
        _item.setSavePress(_tmpSavePress);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads the chapter table rather than the book table and returns every chapter whose bkId equals
  // the argument, in no set order. A null argument matches no row, because bkId = NULL is never
  // true.
  @Override
  public List<DlChapterEntity> getDlChapterList(final String myBkId) {
    final String _sql = "SELECT *  from down_chapter_zj where down_chapter_zj.bkId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (myBkId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, myBkId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBkId = CursorUtil.getColumnIndexOrThrow(_cursor, "bkId");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterId");
      final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterName");
      // sort is read with getInt and no null check, because the constructor below takes a
      // primitive int.
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final List<DlChapterEntity> _result = new ArrayList<DlChapterEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DlChapterEntity _item;
        final String _tmpBkId;
        if (_cursor.isNull(_cursorIndexOfBkId)) {
          _tmpBkId = null;
        } else {
          _tmpBkId = _cursor.getString(_cursorIndexOfBkId);
        }
        final String _tmpChapterId;
        if (_cursor.isNull(_cursorIndexOfChapterId)) {
          _tmpChapterId = null;
        } else {
          _tmpChapterId = _cursor.getString(_cursorIndexOfChapterId);
        }
        final String _tmpChapterName;
        if (_cursor.isNull(_cursorIndexOfChapterName)) {
          _tmpChapterName = null;
        } else {
          _tmpChapterName = _cursor.getString(_cursorIndexOfChapterName);
        }
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        // Chapter entities are built through their four-argument constructor instead of setters,
        // so the argument order bkId, chapterId, chapterName, sort must match that constructor.
        _item = new DlChapterEntity(_tmpBkId,_tmpChapterId,_tmpChapterName,_tmpSort);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same mapping as getDlChapterList, but SQLite returns the rows by ascending sort value; rows
  // with equal sort values have no fixed order among themselves.
  @Override
  public List<DlChapterEntity> getDlChapterListBySort(final String myBkId) {
    final String _sql = "SELECT *  from down_chapter_zj where down_chapter_zj.bkId = ? ORDER BY sort ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (myBkId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, myBkId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBkId = CursorUtil.getColumnIndexOrThrow(_cursor, "bkId");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterId");
      final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterName");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final List<DlChapterEntity> _result = new ArrayList<DlChapterEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DlChapterEntity _item;
        final String _tmpBkId;
        if (_cursor.isNull(_cursorIndexOfBkId)) {
          _tmpBkId = null;
        } else {
          _tmpBkId = _cursor.getString(_cursorIndexOfBkId);
        }
        final String _tmpChapterId;
        if (_cursor.isNull(_cursorIndexOfChapterId)) {
          _tmpChapterId = null;
        } else {
          _tmpChapterId = _cursor.getString(_cursorIndexOfChapterId);
        }
        final String _tmpChapterName;
        if (_cursor.isNull(_cursorIndexOfChapterName)) {
          _tmpChapterName = null;
        } else {
          _tmpChapterName = _cursor.getString(_cursorIndexOfChapterName);
        }
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        _item = new DlChapterEntity(_tmpBkId,_tmpChapterId,_tmpChapterName,_tmpSort);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every mapped column is a String, an Integer or an int, which
  // need no type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
