/*
 * Defines the Room-backed SQLite store for six tables (login_zj, users_info_zj, down_bk_zj,
 * down_chapter_zj, down_info_zj, watch_bk_zj) and hands out one DAO implementation for each. When
 * the store is first opened, createOpenHelper builds a RoomOpenHelper whose delegate creates,
 * drops and validates exactly these tables. The delegate's onOpen stores the live database in
 * mDatabase and starts invalidation tracking, which createInvalidationTracker sets up for the same
 * six table names. The DAO getters build each implementation lazily and only once, and every DAO
 * is bound to this instance. clearAllTables empties all six tables in one transaction and then
 * compacts the file.
 */
package com.torvaro.comment.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MyDatabase_Impl extends MyDatabase {
  // Each DAO field is volatile so that a thread taking the unlocked fast path in its getter sees a
  // fully constructed instance published by another thread. Each field stays null until its getter
  // is first called.
  private volatile LoginDao _loginDao;

  private volatile UserInfoDao _userInfoDao;

  private volatile DownloadDao _downloadDao;

  private volatile DlBkinfoDao _dlBkinfoDao;

  private volatile DlChapterDao _dlChapterDao;

  private volatile WatchHistoryDao _watchHistoryDao;

  // Called by the Room base class to obtain the helper it later uses for getWritableDatabase; the
  // callback built here carries the schema logic for version 6.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 6 is the schema version. When the file on disk is older, RoomOpenHelper runs the
    // configured migrations, or drops and recreates the tables if destructive fallback is
    // configured, and then calls onValidateSchema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      // Runs when the database file is new, and again after a destructive migration has called
      // dropAllTables. The IF NOT EXISTS clauses make it harmless on tables that already exist.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // tid is an INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns it when a row is inserted
        // with tid null, and assigned values are never reused after deletes.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `login_zj` (`tid` INTEGER PRIMARY KEY AUTOINCREMENT, `id` TEXT, `userId` TEXT, `tokenExpire` TEXT, `token` TEXT, `refreshToken` TEXT, `corpId` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `users_info_zj` (`tid` INTEGER PRIMARY KEY AUTOINCREMENT, `id` TEXT, `userType` TEXT, `createId` TEXT, `creator` TEXT, `corpId` TEXT, `unitName` TEXT, `nickName` TEXT, `realName` TEXT, `phone` TEXT, `gender` TEXT, `nationality` TEXT, `hometown` TEXT, `address` TEXT, `belonging` TEXT, `province` TEXT, `city` TEXT, `political` TEXT, `identity` TEXT, `birth` TEXT, `qq` TEXT, `wx` TEXT, `email` TEXT, `icon` TEXT, `token` TEXT, `noticeSwitch` INTEGER NOT NULL, `tokenExpire` TEXT, `refreshToken` TEXT)");
        // The key here is the text column bkId, which must be non-null; an insert with an existing
        // bkId hits the key constraint, and the conflict strategy a DAO uses then decides whether
        // that row is replaced, ignored or rejected.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `down_bk_zj` (`bkId` TEXT NOT NULL, `bkCover` TEXT, `account` TEXT, `bkName` TEXT, `bkDlSize` TEXT, `bkDlNum` TEXT, `bkDlComNum` TEXT, `endTime` TEXT, `hasSaveSize` TEXT, `hasComSize` TEXT, `dlState` INTEGER, `savePress` INTEGER NOT NULL, PRIMARY KEY(`bkId`))");
        // Rows are keyed by chapterId alone, so one chapterId maps to at most one row whatever its
        // bkId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `down_chapter_zj` (`bkId` TEXT, `chapterId` TEXT NOT NULL, `chapterName` TEXT, `sort` INTEGER NOT NULL, PRIMARY KEY(`chapterId`))");
        // tid is NOT NULL here but is not the key; mediaId is the primary key, so uniqueness and
        // replacement follow mediaId. For example, two rows with tid 0 and different mediaId
        // values can coexist.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `down_info_zj` (`tid` INTEGER NOT NULL, `account` TEXT, `chapterId` TEXT, `mediaId` TEXT NOT NULL, `mVid` TEXT, `mQuality` TEXT, `mProgress` INTEGER NOT NULL, `mSavePath` TEXT, `mTitle` TEXT, `mCoverUrl` TEXT, `mDuration` INTEGER NOT NULL, `mStatus` TEXT, `mSize` INTEGER NOT NULL, `mFormat` TEXT, `mDownloadIndex` INTEGER NOT NULL, `isEncripted` INTEGER NOT NULL, `mTrackInfo` TEXT, `errorCode` TEXT, `errorMsg` TEXT, `mFileHandleProgress` INTEGER NOT NULL, `mQualityIndex` INTEGER NOT NULL, `mTvId` TEXT, `isSelected` INTEGER NOT NULL, `number` INTEGER NOT NULL, `watchNumber` INTEGER NOT NULL, `mTvName` TEXT, `mTvCoverUrl` TEXT, `mWatched` INTEGER NOT NULL, `vidAuth` TEXT, `vidType` INTEGER NOT NULL, `courseSeriesId` TEXT, `backSize` INTEGER NOT NULL, `sort` INTEGER NOT NULL, `stopNetState` INTEGER NOT NULL, PRIMARY KEY(`mediaId`))");
        // Keyed by sectionId, with every other column nullable text, including progress and
        // leanDuration.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `watch_bk_zj` (`sectionId` TEXT NOT NULL, `bkId` TEXT, `chapterId` TEXT, `recordTime` TEXT, `progress` TEXT, `isPray` TEXT, `leanDuration` TEXT, PRIMARY KEY(`sectionId`))");
        // Room's bookkeeping table holds the identity string of the schema that created the file;
        // RoomOpenHelper reads it back on open and compares it with the identity strings passed at
        // the end of this constructor.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps exactly one row, so recreating the tables
        // overwrites the stored identity string instead of adding a second row. This literal must
        // equal the first identity string passed to RoomOpenHelper.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a0c281237820146f9d81d8bc351d77ee')");
      }

      // Drops only the six entity tables and leaves room_master_table, which createAllTables then
      // overwrites. Registered callbacks are told afterward so they can react to the lost data.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `login_zj`");
        _db.execSQL("DROP TABLE IF EXISTS `users_info_zj`");
        _db.execSQL("DROP TABLE IF EXISTS `down_bk_zj`");
        _db.execSQL("DROP TABLE IF EXISTS `down_chapter_zj`");
        _db.execSQL("DROP TABLE IF EXISTS `down_info_zj`");
        _db.execSQL("DROP TABLE IF EXISTS `watch_bk_zj`");
        // mCallbacks comes from the base class and may be null when no callbacks were registered,
        // hence the guard; this pattern repeats in onCreate and onOpen.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after the tables are first created and only forwards the event to registered
      // callbacks, in registration order.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any create or migrate step.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be assigned before the tracker starts and before callbacks run, because
        // base-class methods such as beginTransaction and query work through this reference.
        mDatabase = _db;
        // Installs the tracking that lets InvalidationTracker notice writes to the six tables
        // listed in createInvalidationTracker.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration step; removes FTS sync triggers so that migrations do not fire
      // them while tables change.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares the live schema, read with TableInfo.read, against the schema expected for each
      // table in turn, and returns a failing result that names the first table that differs, with
      // both descriptions, so Room can reject the open.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map capacity is the column count, 7 here and 28, 12, 4, 34 and 7 for the later
        // tables. A column added to a table must also be added to its CREATE statement above, or
        // validation fails.
        final HashMap<String, TableInfo.Column> _columnsLoginZj = new HashMap<String, TableInfo.Column>(7);
        // The arguments are name, declared type, not-null flag, primary-key position, default
        // value and origin. For tid, false and 1 mean nullable and the first and only key column,
        // which matches the INTEGER PRIMARY KEY AUTOINCREMENT declaration.
        _columnsLoginZj.put("tid", new TableInfo.Column("tid", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginZj.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginZj.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginZj.put("tokenExpire", new TableInfo.Column("tokenExpire", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginZj.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginZj.put("refreshToken", new TableInfo.Column("refreshToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginZj.put("corpId", new TableInfo.Column("corpId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected for any of the six tables. An index added to the
        // database without being listed here would make the equality check fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysLoginZj = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLoginZj = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLoginZj = new TableInfo("login_zj", _columnsLoginZj, _foreignKeysLoginZj, _indicesLoginZj);
        // Reads columns, foreign keys and indices of the table as it exists in the opened file.
        final TableInfo _existingLoginZj = TableInfo.read(_db, "login_zj");
        // equals compares the whole TableInfo, so a difference in type, nullability, key position,
        // foreign keys or indices fails the check.
        if (! _infoLoginZj.equals(_existingLoginZj)) {
          return new RoomOpenHelper.ValidationResult(false, "login_zj(com.torvaro.comment.db.LoginEntity).\n"
                  + " Expected:\n" + _infoLoginZj + "\n"
                  + " Found:\n" + _existingLoginZj);
        }
        // users_info_zj repeats the nullable AUTOINCREMENT tid key of login_zj and adds 27 more
        // columns.
        final HashMap<String, TableInfo.Column> _columnsUsersInfoZj = new HashMap<String, TableInfo.Column>(28);
        _columnsUsersInfoZj.put("tid", new TableInfo.Column("tid", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsersInfoZj.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsersInfoZj.put("userType", new TableInfo.Column("userType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsersInfoZj.put("createId", new TableInfo.Column("createId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsersInfoZj.put("creator", new TableInfo.Column("creator", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsersInfoZj.put("corpId", new TableInfo.Column("corpId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsersInfoZj.put("unitName", new TableInfo.Column("unitName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsersInfoZj.put("nickName", new TableInfo.Column("nickName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsersInfoZj.put("realName", new TableInfo.Column("realName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsersInfoZj.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsersInfoZj.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsersInfoZj.put("nationality", new TableInfo.Column("nationality", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsersInfoZj.put("hometown", new TableInfo.Column("hometown", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsersInfoZj.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsersInfoZj.put("belonging", new TableInfo.Column("belonging", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsersInfoZj.put("province", new TableInfo.Column("province", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsersInfoZj.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsersInfoZj.put("political", new TableInfo.Column("political", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsersInfoZj.put("identity", new TableInfo.Column("identity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsersInfoZj.put("birth", new TableInfo.Column("birth", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsersInfoZj.put("qq", new TableInfo.Column("qq", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsersInfoZj.put("wx", new TableInfo.Column("wx", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsersInfoZj.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsersInfoZj.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsersInfoZj.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // noticeSwitch is the only not-null column in this table, matching INTEGER NOT NULL in its
        // CREATE statement.
        _columnsUsersInfoZj.put("noticeSwitch", new TableInfo.Column("noticeSwitch", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsersInfoZj.put("tokenExpire", new TableInfo.Column("tokenExpire", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsersInfoZj.put("refreshToken", new TableInfo.Column("refreshToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUsersInfoZj = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUsersInfoZj = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUsersInfoZj = new TableInfo("users_info_zj", _columnsUsersInfoZj, _foreignKeysUsersInfoZj, _indicesUsersInfoZj);
        final TableInfo _existingUsersInfoZj = TableInfo.read(_db, "users_info_zj");
        if (! _infoUsersInfoZj.equals(_existingUsersInfoZj)) {
          return new RoomOpenHelper.ValidationResult(false, "users_info_zj(com.torvaro.comment.db.UserInfoEntity).\n"
                  + " Expected:\n" + _infoUsersInfoZj + "\n"
                  + " Found:\n" + _existingUsersInfoZj);
        }
        // Only bkId and savePress are not-null here; bkId is key position 1.
        final HashMap<String, TableInfo.Column> _columnsDownBkZj = new HashMap<String, TableInfo.Column>(12);
        _columnsDownBkZj.put("bkId", new TableInfo.Column("bkId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownBkZj.put("bkCover", new TableInfo.Column("bkCover", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownBkZj.put("account", new TableInfo.Column("account", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownBkZj.put("bkName", new TableInfo.Column("bkName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownBkZj.put("bkDlSize", new TableInfo.Column("bkDlSize", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownBkZj.put("bkDlNum", new TableInfo.Column("bkDlNum", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownBkZj.put("bkDlComNum", new TableInfo.Column("bkDlComNum", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownBkZj.put("endTime", new TableInfo.Column("endTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownBkZj.put("hasSaveSize", new TableInfo.Column("hasSaveSize", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownBkZj.put("hasComSize", new TableInfo.Column("hasComSize", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownBkZj.put("dlState", new TableInfo.Column("dlState", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownBkZj.put("savePress", new TableInfo.Column("savePress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownBkZj = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDownBkZj = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDownBkZj = new TableInfo("down_bk_zj", _columnsDownBkZj, _foreignKeysDownBkZj, _indicesDownBkZj);
        final TableInfo _existingDownBkZj = TableInfo.read(_db, "down_bk_zj");
        if (! _infoDownBkZj.equals(_existingDownBkZj)) {
          return new RoomOpenHelper.ValidationResult(false, "down_bk_zj(com.torvaro.comment.db.DlBkinfoEntity).\n"
                  + " Expected:\n" + _infoDownBkZj + "\n"
                  + " Found:\n" + _existingDownBkZj);
        }
        final HashMap<String, TableInfo.Column> _columnsDownChapterZj = new HashMap<String, TableInfo.Column>(4);
        _columnsDownChapterZj.put("bkId", new TableInfo.Column("bkId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // chapterId carries not-null true and key position 1, matching its NOT NULL text primary
        // key.
        _columnsDownChapterZj.put("chapterId", new TableInfo.Column("chapterId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownChapterZj.put("chapterName", new TableInfo.Column("chapterName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownChapterZj.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownChapterZj = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDownChapterZj = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDownChapterZj = new TableInfo("down_chapter_zj", _columnsDownChapterZj, _foreignKeysDownChapterZj, _indicesDownChapterZj);
        final TableInfo _existingDownChapterZj = TableInfo.read(_db, "down_chapter_zj");
        if (! _infoDownChapterZj.equals(_existingDownChapterZj)) {
          return new RoomOpenHelper.ValidationResult(false, "down_chapter_zj(com.torvaro.comment.db.DlChapterEntity).\n"
                  + " Expected:\n" + _infoDownChapterZj + "\n"
                  + " Found:\n" + _existingDownChapterZj);
        }
        // down_info_zj is the widest table at 34 columns, every one of them listed below.
        final HashMap<String, TableInfo.Column> _columnsDownInfoZj = new HashMap<String, TableInfo.Column>(34);
        // tid is expected as not-null with key position 0 (not part of the key), while mediaId
        // below takes position 1. Changing which column is the key requires updating both this map
        // and the CREATE statement.
        _columnsDownInfoZj.put("tid", new TableInfo.Column("tid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownInfoZj.put("account", new TableInfo.Column("account", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownInfoZj.put("chapterId", new TableInfo.Column("chapterId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownInfoZj.put("mediaId", new TableInfo.Column("mediaId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownInfoZj.put("mVid", new TableInfo.Column("mVid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownInfoZj.put("mQuality", new TableInfo.Column("mQuality", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownInfoZj.put("mProgress", new TableInfo.Column("mProgress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownInfoZj.put("mSavePath", new TableInfo.Column("mSavePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownInfoZj.put("mTitle", new TableInfo.Column("mTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownInfoZj.put("mCoverUrl", new TableInfo.Column("mCoverUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownInfoZj.put("mDuration", new TableInfo.Column("mDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownInfoZj.put("mStatus", new TableInfo.Column("mStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownInfoZj.put("mSize", new TableInfo.Column("mSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownInfoZj.put("mFormat", new TableInfo.Column("mFormat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownInfoZj.put("mDownloadIndex", new TableInfo.Column("mDownloadIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownInfoZj.put("isEncripted", new TableInfo.Column("isEncripted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownInfoZj.put("mTrackInfo", new TableInfo.Column("mTrackInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownInfoZj.put("errorCode", new TableInfo.Column("errorCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownInfoZj.put("errorMsg", new TableInfo.Column("errorMsg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownInfoZj.put("mFileHandleProgress", new TableInfo.Column("mFileHandleProgress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownInfoZj.put("mQualityIndex", new TableInfo.Column("mQualityIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownInfoZj.put("mTvId", new TableInfo.Column("mTvId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownInfoZj.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownInfoZj.put("number", new TableInfo.Column("number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownInfoZj.put("watchNumber", new TableInfo.Column("watchNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownInfoZj.put("mTvName", new TableInfo.Column("mTvName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownInfoZj.put("mTvCoverUrl", new TableInfo.Column("mTvCoverUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownInfoZj.put("mWatched", new TableInfo.Column("mWatched", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownInfoZj.put("vidAuth", new TableInfo.Column("vidAuth", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownInfoZj.put("vidType", new TableInfo.Column("vidType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownInfoZj.put("courseSeriesId", new TableInfo.Column("courseSeriesId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownInfoZj.put("backSize", new TableInfo.Column("backSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownInfoZj.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownInfoZj.put("stopNetState", new TableInfo.Column("stopNetState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownInfoZj = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDownInfoZj = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDownInfoZj = new TableInfo("down_info_zj", _columnsDownInfoZj, _foreignKeysDownInfoZj, _indicesDownInfoZj);
        final TableInfo _existingDownInfoZj = TableInfo.read(_db, "down_info_zj");
        if (! _infoDownInfoZj.equals(_existingDownInfoZj)) {
          return new RoomOpenHelper.ValidationResult(false, "down_info_zj(com.torvaro.comment.db.AliyunDownloadMediaInfo).\n"
                  + " Expected:\n" + _infoDownInfoZj + "\n"
                  + " Found:\n" + _existingDownInfoZj);
        }
        final HashMap<String, TableInfo.Column> _columnsWatchBkZj = new HashMap<String, TableInfo.Column>(7);
        _columnsWatchBkZj.put("sectionId", new TableInfo.Column("sectionId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchBkZj.put("bkId", new TableInfo.Column("bkId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchBkZj.put("chapterId", new TableInfo.Column("chapterId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchBkZj.put("recordTime", new TableInfo.Column("recordTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchBkZj.put("progress", new TableInfo.Column("progress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchBkZj.put("isPray", new TableInfo.Column("isPray", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchBkZj.put("leanDuration", new TableInfo.Column("leanDuration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWatchBkZj = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWatchBkZj = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWatchBkZj = new TableInfo("watch_bk_zj", _columnsWatchBkZj, _foreignKeysWatchBkZj, _indicesWatchBkZj);
        final TableInfo _existingWatchBkZj = TableInfo.read(_db, "watch_bk_zj");
        if (! _infoWatchBkZj.equals(_existingWatchBkZj)) {
          return new RoomOpenHelper.ValidationResult(false, "watch_bk_zj(com.torvaro.comment.db.WatchHistoryEntity).\n"
                  + " Expected:\n" + _infoWatchBkZj + "\n"
                  + " Found:\n" + _existingWatchBkZj);
        }
        // Reached only when all six tables matched; a null message goes with a successful result.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a0c281237820146f9d81d8bc351d77ee", "b87eb16341bcb3f3553ba2c76e75f57c");
    // configuration.name selects the database file, and a null name gives an in-memory database
    // under SupportSQLiteOpenHelper. The callback built above is attached here, so it receives the
    // create, upgrade and open events.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory carried in the configuration decides which SQLite helper implementation is used.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the tables whose changes observers can watch, with no shadow tables and no views; the
  // names must match the table names in the CREATE statements.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "login_zj","users_info_zj","down_bk_zj","down_chapter_zj","down_info_zj","watch_bk_zj");
  }

  // Deletes every row from all six tables while keeping the schema and the room_master_table row.
  @Override
  public void clearAllTables() {
    // Fails fast when called on the main thread, because the deletes, checkpoint and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // If any DELETE throws, setTransactionSuccessful is skipped and endTransaction rolls back
      // every delete, so the tables are emptied all together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `login_zj`");
      _db.execSQL("DELETE FROM `users_info_zj`");
      _db.execSQL("DELETE FROM `down_bk_zj`");
      _db.execSQL("DELETE FROM `down_chapter_zj`");
      _db.execSQL("DELETE FROM `down_info_zj`");
      _db.execSQL("DELETE FROM `watch_bk_zj`");
      super.setTransactionSuccessful();
    } finally {
      // The steps in finally run even after a failed delete. The checkpoint and VACUUM then run
      // against whatever state the rollback left.
      super.endTransaction();
      // A FULL checkpoint copies write-ahead-log content into the main database file, so the
      // VACUUM that follows compacts the current data. The cursor is closed at once because no
      // result is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction. When this method was called within an outer
      // transaction, endTransaction does not end it, so compaction is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation reports it needs, so Room
  // can check them against the converters supplied in the configuration.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(LoginDao.class, LoginDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserInfoDao.class, UserInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DownloadDao.class, DownloadDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DlBkinfoDao.class, DlBkinfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DlChapterDao.class, DlChapterDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WatchHistoryDao.class, WatchHistoryDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Double-checked lazy creation: the first test avoids locking once the DAO exists, and the
  // second test under the lock stops two racing threads from each building one. The same pattern
  // is used by the five getters that follow, and all six share the lock on this instance.
  @Override
  public LoginDao loginDao() {
    if (_loginDao != null) {
      return _loginDao;
    } else {
      // Locks on this database instance, so creation of any DAO briefly blocks creation of the
      // others.
      synchronized(this) {
        if(_loginDao == null) {
          _loginDao = new LoginDao_Impl(this);
        }
        return _loginDao;
      }
    }
  }

  // Returns the single UserInfoDao_Impl for this database, created on first use.
  @Override
  public UserInfoDao userInfoDao() {
    if (_userInfoDao != null) {
      return _userInfoDao;
    } else {
      synchronized(this) {
        if(_userInfoDao == null) {
          _userInfoDao = new UserInfoDao_Impl(this);
        }
        return _userInfoDao;
      }
    }
  }

  // Returns the single DownloadDao_Impl for this database, created on first use.
  @Override
  public DownloadDao downloadDao() {
    if (_downloadDao != null) {
      return _downloadDao;
    } else {
      synchronized(this) {
        if(_downloadDao == null) {
          _downloadDao = new DownloadDao_Impl(this);
        }
        return _downloadDao;
      }
    }
  }

  // Returns the single DlBkinfoDao_Impl for this database, created on first use.
  @Override
  public DlBkinfoDao dlBkinfoDao() {
    if (_dlBkinfoDao != null) {
      return _dlBkinfoDao;
    } else {
      synchronized(this) {
        if(_dlBkinfoDao == null) {
          _dlBkinfoDao = new DlBkinfoDao_Impl(this);
        }
        return _dlBkinfoDao;
      }
    }
  }

  // Returns the single DlChapterDao_Impl for this database, created on first use.
  @Override
  public DlChapterDao dlChapterDao() {
    if (_dlChapterDao != null) {
      return _dlChapterDao;
    } else {
      synchronized(this) {
        if(_dlChapterDao == null) {
          _dlChapterDao = new DlChapterDao_Impl(this);
        }
        return _dlChapterDao;
      }
    }
  }

  // Returns the single WatchHistoryDao_Impl for this database, created on first use.
  @Override
  public WatchHistoryDao watchHistoryDao() {
    if (_watchHistoryDao != null) {
      return _watchHistoryDao;
    } else {
      synchronized(this) {
        if(_watchHistoryDao == null) {
          _watchHistoryDao = new WatchHistoryDao_Impl(this);
        }
        return _watchHistoryDao;
      }
    }
  }
}
