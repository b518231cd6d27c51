/*
 * Stores and reads user records in the SQLite table users_info_zj through Room, as the
 * implementation of UserInfoDao. The constructor creates three reusable statements against the
 * shared RoomDatabase in db: an insert of all 28 columns, an update that matches rows on tid, and
 * a delete of every row. insertUsers, updateUser and deleteAll each run their statement inside a
 * transaction that commits only if the statement returns normally, so a failure leaves the table
 * as it was. getAllUsers runs a plain SELECT and rebuilds one UserInfoEntity per row, column by
 * column. Every method first asserts that the caller is not inside a suspending transaction.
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserInfoDao_Impl implements UserInfoDao {
  // The database that owns users_info_zj; every adapter below is created against it, and each
  // method uses it for its transaction or its query.
  private final RoomDatabase db;

  // Holds the INSERT statement so that it can be reused across calls; insertUsers hands it the
  // whole varargs array, and it binds and executes each entity in turn.
  private final EntityInsertionAdapter<UserInfoEntity> __insertionAdapterOfUserInfoEntity;

  // Holds the UPDATE statement whose WHERE clause is keyed on tid; updateUser passes it a single
  // entity.
  private final EntityDeletionOrUpdateAdapter<UserInfoEntity> __updateAdapterOfUserInfoEntity;

  // The DELETE statement for every row, borrowed with acquire and handed back with release in
  // deleteAll so it can be reused.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only the statement objects are created here; each one's SQL comes later, from its own
  // createQuery.
  public UserInfoDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfUserInfoEntity = new EntityInsertionAdapter<UserInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indices in bind below: tid is placeholder 1 and
        // refreshToken is 28. OR ABORT makes a constraint conflict, such as a duplicate key,
        // throw. That exception leaves insertUsers without marking its transaction successful.
        return "INSERT OR ABORT INTO `users_info_zj` (`tid`,`id`,`userType`,`createId`,`creator`,`corpId`,`unitName`,`nickName`,`realName`,`phone`,`gender`,`nationality`,`hometown`,`address`,`belonging`,`province`,`city`,`political`,`identity`,`birth`,`qq`,`wx`,`email`,`icon`,`token`,`noticeSwitch`,`tokenExpire`,`refreshToken`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfoEntity value) {
        // tid is a boxed Integer field read directly. null becomes SQL NULL, and any other value
        // is widened to long for bindLong.
        if (value.tid == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.tid);
        }
        // Each nullable String column follows the same pattern, binding NULL explicitly instead of
        // passing null to bindString, since Android's SQLite statements reject a null string
        // there. Moving a column means moving its index here, in the update binding and in the SQL
        // together.
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getUserType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserType());
        }
        if (value.getCreateId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCreateId());
        }
        if (value.getCreator() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCreator());
        }
        if (value.getCorpId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCorpId());
        }
        if (value.getUnitName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUnitName());
        }
        if (value.getNickName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getNickName());
        }
        if (value.getRealName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRealName());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPhone());
        }
        if (value.getGender() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getGender());
        }
        if (value.getNationality() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getNationality());
        }
        if (value.getHometown() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getHometown());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAddress());
        }
        if (value.getBelonging() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getBelonging());
        }
        if (value.getProvince() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getProvince());
        }
        if (value.getCity() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCity());
        }
        if (value.getPolitical() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPolitical());
        }
        if (value.getIdentity() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getIdentity());
        }
        if (value.getBirth() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getBirth());
        }
        if (value.getQq() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getQq());
        }
        if (value.getWx() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getWx());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getEmail());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getIcon());
        }
        if (value.getToken() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getToken());
        }
        // noticeSwitch is a primitive boolean and so is never null. It is stored as an integer
        // because SQLite has no boolean type: true binds 1 and false binds 0.
        final int _tmp;
        _tmp = value.isNoticeSwitch() ? 1 : 0;
        stmt.bindLong(26, _tmp);
        // Placeholders 27 and 28 come after the boolean, matching the order of the column list in
        // the SQL.
        if (value.getTokenExpire() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getTokenExpire());
        }
        if (value.getRefreshToken() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getRefreshToken());
        }
      }
    };
    this.__updateAdapterOfUserInfoEntity = new EntityDeletionOrUpdateAdapter<UserInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // The update rewrites every column, tid included, on the row whose tid equals placeholder
        // 29. If no row matches, nothing changes and no error is raised.
        return "UPDATE OR ABORT `users_info_zj` SET `tid` = ?,`id` = ?,`userType` = ?,`createId` = ?,`creator` = ?,`corpId` = ?,`unitName` = ?,`nickName` = ?,`realName` = ?,`phone` = ?,`gender` = ?,`nationality` = ?,`hometown` = ?,`address` = ?,`belonging` = ?,`province` = ?,`city` = ?,`political` = ?,`identity` = ?,`birth` = ?,`qq` = ?,`wx` = ?,`email` = ?,`icon` = ?,`token` = ?,`noticeSwitch` = ?,`tokenExpire` = ?,`refreshToken` = ? WHERE `tid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfoEntity value) {
        // Placeholders 1 to 28 are bound exactly as in the insert adapter, so both bind methods
        // must change together when a column is added.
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
        if (value.getUserType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserType());
        }
        if (value.getCreateId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCreateId());
        }
        if (value.getCreator() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCreator());
        }
        if (value.getCorpId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCorpId());
        }
        if (value.getUnitName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUnitName());
        }
        if (value.getNickName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getNickName());
        }
        if (value.getRealName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRealName());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPhone());
        }
        if (value.getGender() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getGender());
        }
        if (value.getNationality() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getNationality());
        }
        if (value.getHometown() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getHometown());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAddress());
        }
        if (value.getBelonging() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getBelonging());
        }
        if (value.getProvince() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getProvince());
        }
        if (value.getCity() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCity());
        }
        if (value.getPolitical() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPolitical());
        }
        if (value.getIdentity() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getIdentity());
        }
        if (value.getBirth() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getBirth());
        }
        if (value.getQq() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getQq());
        }
        if (value.getWx() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getWx());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getEmail());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getIcon());
        }
        if (value.getToken() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getToken());
        }
        // The boolean maps to 1 or 0, the same encoding the insert uses and getAllUsers decodes.
        final int _tmp;
        _tmp = value.isNoticeSwitch() ? 1 : 0;
        stmt.bindLong(26, _tmp);
        if (value.getTokenExpire() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getTokenExpire());
        }
        if (value.getRefreshToken() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getRefreshToken());
        }
        // Placeholder 29 is the WHERE key. A null tid binds NULL, and since tid = NULL is never
        // true in SQL, such an entity updates no row at all.
        if (value.tid == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, value.tid);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row of the table is removed. The unquoted table name
        // refers to the same table as the backquoted one above.
        final String _query = "DELETE FROM users_info_zj";
        return _query;
      }
    };
  }

  @Override
  public void insertUsers(final UserInfoEntity... user) {
    // Room throws here if the calling thread is inside a suspending transaction, where this
    // blocking call could deadlock.
    this.db.assertNotSuspendingTransaction();
    // One transaction covers the whole varargs array. If inserting, say, the third of five
    // entities throws, setTransactionSuccessful is skipped and the first two are rolled back as
    // well. An empty array commits an empty transaction.
    this.db.beginTransaction();
    try {
      this.__insertionAdapterOfUserInfoEntity.insert(user);
      this.db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful was reached; otherwise it rolls
      // back, and the exception still propagates to the caller.
      this.db.endTransaction();
    }
  }

  @Override
  public void updateUser(final UserInfoEntity user) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // handle returns the number of rows changed, but the count is dropped here, so callers
      // cannot tell whether any row matched the entity's tid.
      this.__updateAdapterOfUserInfoEntity.handle(user);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    this.db.assertNotSuspendingTransaction();
    // The statement is borrowed before the transaction begins and returned in the finally block
    // only after the transaction has ended, so it is handed back even when the delete throws.
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
    this.db.beginTransaction();
    try {
      // On an empty table this deletes zero rows and still commits. The affected-row count is not
      // returned.
      _stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
      this.__preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<UserInfoEntity> getAllUsers() {
    final String _sql = "SELECT * FROM users_info_zj";
    // Zero arguments, because the SQL has no placeholders. The pooled query object is released in
    // the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.db.assertNotSuspendingTransaction();
    // false asks DBUtil not to copy the cursor into memory, and null means no cancellation signal,
    // so the cursor reads rows lazily until it is closed.
    final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
    try {
      // Each column index is looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if a column is missing, so a schema that does not match fails before any row is read, and
      // the cursor is still closed by the finally block.
      final int _cursorIndexOfTid = CursorUtil.getColumnIndexOrThrow(_cursor, "tid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
      final int _cursorIndexOfCreateId = CursorUtil.getColumnIndexOrThrow(_cursor, "createId");
      final int _cursorIndexOfCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "creator");
      final int _cursorIndexOfCorpId = CursorUtil.getColumnIndexOrThrow(_cursor, "corpId");
      final int _cursorIndexOfUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "unitName");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
      final int _cursorIndexOfRealName = CursorUtil.getColumnIndexOrThrow(_cursor, "realName");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfNationality = CursorUtil.getColumnIndexOrThrow(_cursor, "nationality");
      final int _cursorIndexOfHometown = CursorUtil.getColumnIndexOrThrow(_cursor, "hometown");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfBelonging = CursorUtil.getColumnIndexOrThrow(_cursor, "belonging");
      final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfPolitical = CursorUtil.getColumnIndexOrThrow(_cursor, "political");
      final int _cursorIndexOfIdentity = CursorUtil.getColumnIndexOrThrow(_cursor, "identity");
      final int _cursorIndexOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "birth");
      final int _cursorIndexOfQq = CursorUtil.getColumnIndexOrThrow(_cursor, "qq");
      final int _cursorIndexOfWx = CursorUtil.getColumnIndexOrThrow(_cursor, "wx");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfNoticeSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "noticeSwitch");
      final int _cursorIndexOfTokenExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "tokenExpire");
      final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshToken");
      // The list is sized from the row count. An empty table yields an empty list, never null.
      final List<UserInfoEntity> _result = new ArrayList<UserInfoEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserInfoEntity _item;
        _item = new UserInfoEntity();
        // tid is checked for NULL first so that it can stay null on the entity. Otherwise it is
        // read with getInt, matching the Integer field bound with bindLong.
        if (_cursor.isNull(_cursorIndexOfTid)) {
          _item.tid = null;
        } else {
          _item.tid = _cursor.getInt(_cursorIndexOfTid);
        }
        // Each String column is read into a local, null when the column is NULL, and then passed
        // to its setter. This mirrors the explicit NULL binding on the write side.
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpUserType;
        if (_cursor.isNull(_cursorIndexOfUserType)) {
          _tmpUserType = null;
        } else {
          _tmpUserType = _cursor.getString(_cursorIndexOfUserType);
        }
        _item.setUserType(_tmpUserType);
        final String _tmpCreateId;
        if (_cursor.isNull(_cursorIndexOfCreateId)) {
          _tmpCreateId = null;
        } else {
          _tmpCreateId = _cursor.getString(_cursorIndexOfCreateId);
        }
        _item.setCreateId(_tmpCreateId);
        final String _tmpCreator;
        if (_cursor.isNull(_cursorIndexOfCreator)) {
          _tmpCreator = null;
        } else {
          _tmpCreator = _cursor.getString(_cursorIndexOfCreator);
        }
        _item.setCreator(_tmpCreator);
        final String _tmpCorpId;
        if (_cursor.isNull(_cursorIndexOfCorpId)) {
          _tmpCorpId = null;
        } else {
          _tmpCorpId = _cursor.getString(_cursorIndexOfCorpId);
        }
        _item.setCorpId(_tmpCorpId);
        final String _tmpUnitName;
        if (_cursor.isNull(_cursorIndexOfUnitName)) {
          _tmpUnitName = null;
        } else {
          _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
        }
        _item.setUnitName(_tmpUnitName);
        final String _tmpNickName;
        if (_cursor.isNull(_cursorIndexOfNickName)) {
          _tmpNickName = null;
        } else {
          _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
        }
        _item.setNickName(_tmpNickName);
        final String _tmpRealName;
        if (_cursor.isNull(_cursorIndexOfRealName)) {
          _tmpRealName = null;
        } else {
          _tmpRealName = _cursor.getString(_cursorIndexOfRealName);
        }
        _item.setRealName(_tmpRealName);
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        _item.setPhone(_tmpPhone);
        final String _tmpGender;
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getString(_cursorIndexOfGender);
        }
        _item.setGender(_tmpGender);
        final String _tmpNationality;
        if (_cursor.isNull(_cursorIndexOfNationality)) {
          _tmpNationality = null;
        } else {
          _tmpNationality = _cursor.getString(_cursorIndexOfNationality);
        }
        _item.setNationality(_tmpNationality);
        final String _tmpHometown;
        if (_cursor.isNull(_cursorIndexOfHometown)) {
          _tmpHometown = null;
        } else {
          _tmpHometown = _cursor.getString(_cursorIndexOfHometown);
        }
        _item.setHometown(_tmpHometown);
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _item.setAddress(_tmpAddress);
        final String _tmpBelonging;
        if (_cursor.isNull(_cursorIndexOfBelonging)) {
          _tmpBelonging = null;
        } else {
          _tmpBelonging = _cursor.getString(_cursorIndexOfBelonging);
        }
        _item.setBelonging(_tmpBelonging);
        final String _tmpProvince;
        if (_cursor.isNull(_cursorIndexOfProvince)) {
          _tmpProvince = null;
        } else {
          _tmpProvince = _cursor.getString(_cursorIndexOfProvince);
        }
        _item.setProvince(_tmpProvince);
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        _item.setCity(_tmpCity);
        final String _tmpPolitical;
        if (_cursor.isNull(_cursorIndexOfPolitical)) {
          _tmpPolitical = null;
        } else {
          _tmpPolitical = _cursor.getString(_cursorIndexOfPolitical);
        }
        _item.setPolitical(_tmpPolitical);
        final String _tmpIdentity;
        if (_cursor.isNull(_cursorIndexOfIdentity)) {
          _tmpIdentity = null;
        } else {
          _tmpIdentity = _cursor.getString(_cursorIndexOfIdentity);
        }
        _item.setIdentity(_tmpIdentity);
        final String _tmpBirth;
        if (_cursor.isNull(_cursorIndexOfBirth)) {
          _tmpBirth = null;
        } else {
          _tmpBirth = _cursor.getString(_cursorIndexOfBirth);
        }
        _item.setBirth(_tmpBirth);
        final String _tmpQq;
        if (_cursor.isNull(_cursorIndexOfQq)) {
          _tmpQq = null;
        } else {
          _tmpQq = _cursor.getString(_cursorIndexOfQq);
        }
        _item.setQq(_tmpQq);
        final String _tmpWx;
        if (_cursor.isNull(_cursorIndexOfWx)) {
          _tmpWx = null;
        } else {
          _tmpWx = _cursor.getString(_cursorIndexOfWx);
        }
        _item.setWx(_tmpWx);
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        _item.setEmail(_tmpEmail);
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        _item.setIcon(_tmpIcon);
        final String _tmpToken;
        if (_cursor.isNull(_cursorIndexOfToken)) {
          _tmpToken = null;
        } else {
          _tmpToken = _cursor.getString(_cursorIndexOfToken);
        }
        _item.setToken(_tmpToken);
        // noticeSwitch is read without a NULL check. Any nonzero integer becomes true, so a stored
        // 1 gives true and a stored 0 gives false.
        final boolean _tmpNoticeSwitch;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfNoticeSwitch);
        _tmpNoticeSwitch = _tmp != 0;
        _item.setNoticeSwitch(_tmpNoticeSwitch);
        final String _tmpTokenExpire;
        if (_cursor.isNull(_cursorIndexOfTokenExpire)) {
          _tmpTokenExpire = null;
        } else {
          _tmpTokenExpire = _cursor.getString(_cursorIndexOfTokenExpire);
        }
        _item.setTokenExpire(_tmpTokenExpire);
        final String _tmpRefreshToken;
        if (_cursor.isNull(_cursorIndexOfRefreshToken)) {
          _tmpRefreshToken = null;
        } else {
          _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
        }
        _item.setRefreshToken(_tmpRefreshToken);
        // Rows are added in the order the cursor returns them. The SELECT has no ORDER BY, so that
        // order is whatever SQLite chooses.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when a column lookup or a getter throws,
      // so neither is left open after an exception.
      _cursor.close();
      _statement.release();
    }
  }

  // The list is empty because every column maps straight to an integer or a text value, so no type
  // converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
