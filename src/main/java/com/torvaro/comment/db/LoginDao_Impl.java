/*
 * Implements LoginDao on one RoomDatabase. The constructor builds the insert, update and delete
 * statements once, and each write method wraps its statement in begin, mark-successful and end
 * calls, so a failure rolls the write back. Reading runs one SELECT and copies seven columns into
 * new LoginEntity objects: tid goes straight to its public field and the rest go through setters.
 * The column lists of the insert, the update and the read must stay in the same order as the bind
 * positions and cursor indexes used with them.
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
 * Room data access for the login_zj table. Every write runs in its own transaction, and reads map
 * each row back into a LoginEntity.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LoginDao_Impl implements LoginDao {
  // The database every method runs on; the two adapters and the shared delete statement are built
  // on it too.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LoginEntity> __insertionAdapterOfLoginEntity;

  private final EntityDeletionOrUpdateAdapter<LoginEntity> __updateAdapterOfLoginEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public LoginDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR ABORT makes a conflict, such as a tid already in use, fail the statement with an
    // exception. insertLogins then leaves its transaction unmarked, so none of the given logins
    // are kept.
    this.__insertionAdapterOfLoginEntity = new EntityInsertionAdapter<LoginEntity>(__db) {
      @Override
      public String createQuery() {
        // A null tid lets the database assign the next id.
        return "INSERT OR ABORT INTO `login_zj` (`tid`,`id`,`userId`,`tokenExpire`,`token`,`refreshToken`,`corpId`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LoginEntity value) {
        // tid is a nullable Integer. Each value binds NULL when null, because bindLong and
        // bindString need a value. Positions 1 to 7 follow the column list in createQuery.
        if (value.tid == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.tid);
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserId());
        }
        if (value.getTokenExpire() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTokenExpire());
        }
        if (value.getToken() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getToken());
        }
        if (value.getRefreshToken() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRefreshToken());
        }
        if (value.getCorpId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCorpId());
        }
      }
    };
    // The update finds the row by tid, so a LoginEntity read by getAllLogin can be changed and
    // written back. One whose tid matches no row changes nothing and raises no error.
    this.__updateAdapterOfLoginEntity = new EntityDeletionOrUpdateAdapter<LoginEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `login_zj` SET `tid` = ?,`id` = ?,`userId` = ?,`tokenExpire` = ?,`token` = ?,`refreshToken` = ?,`corpId` = ? WHERE `tid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LoginEntity value) {
        if (value.tid == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.tid);
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserId());
        }
        if (value.getTokenExpire() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTokenExpire());
        }
        if (value.getToken() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getToken());
        }
        if (value.getRefreshToken() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRefreshToken());
        }
        if (value.getCorpId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCorpId());
        }
        // The WHERE placeholder takes tid again; a null tid matches no row.
        if (value.tid == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.tid);
        }
      }
    };
    // One DELETE statement that is reused across calls: acquire hands it out and release gives it
    // back.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM login_zj";
        return _query;
      }
    };
  }

  @Override
  public void insertLogins(final LoginEntity... logins) {
    // Room's check that this blocking call is not made inside a suspending coroutine transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLoginEntity.insert(logins);
      // Reached only when every insert succeeded. If one throws, endTransaction in finally rolls
      // back all the rows of this call.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateLogin(final LoginEntity login) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, which is dropped here, so a caller cannot tell
      // a missed tid from a real update.
      __updateAdapterOfLoginEntity.handle(login);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after it ends, so the shared
    // statement is given back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<LoginEntity> getAllLogin() {
    final String _sql = "SELECT * FROM login_zj";
    // A pooled query with zero bind arguments, released in finally together with the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for no copy of the cursor, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index is looked up by name and throws if the column is missing, so a renamed column
      // fails here instead of reading the wrong data.
      final int _cursorIndexOfTid = CursorUtil.getColumnIndexOrThrow(_cursor, "tid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfTokenExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "tokenExpire");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshToken");
      final int _cursorIndexOfCorpId = CursorUtil.getColumnIndexOrThrow(_cursor, "corpId");
      // Sized from the cursor's row count. An empty table gives an empty list, never null.
      final List<LoginEntity> _result = new ArrayList<LoginEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LoginEntity _item;
        _item = new LoginEntity();
        // A NULL tid stays null rather than becoming the 0 that getInt would return.
        if (_cursor.isNull(_cursorIndexOfTid)) {
          _item.tid = null;
        } else {
          _item.tid = _cursor.getInt(_cursorIndexOfTid);
        }
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpTokenExpire;
        if (_cursor.isNull(_cursorIndexOfTokenExpire)) {
          _tmpTokenExpire = null;
        } else {
          _tmpTokenExpire = _cursor.getString(_cursorIndexOfTokenExpire);
        }
        _item.setTokenExpire(_tmpTokenExpire);
        final String _tmpToken;
        if (_cursor.isNull(_cursorIndexOfToken)) {
          _tmpToken = null;
        } else {
          _tmpToken = _cursor.getString(_cursorIndexOfToken);
        }
        _item.setToken(_tmpToken);
        final String _tmpRefreshToken;
        if (_cursor.isNull(_cursorIndexOfRefreshToken)) {
          _tmpRefreshToken = null;
        } else {
          _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
        }
        _item.setRefreshToken(_tmpRefreshToken);
        final String _tmpCorpId;
        if (_cursor.isNull(_cursorIndexOfCorpId)) {
          _tmpCorpId = null;
        } else {
          _tmpCorpId = _cursor.getString(_cursorIndexOfCorpId);
        }
        _item.setCorpId(_tmpCorpId);
        _result.add(_item);
      }
      // The SELECT has no ORDER BY, so callers should not rely on the order of the rows.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed: all seven columns are plain text or integer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
