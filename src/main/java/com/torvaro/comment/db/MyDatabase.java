package com.torvaro.comment.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * The app's Room database of the six *_zj tables. One instance per process; callers query it on
 * the main thread as well, so main-thread queries are allowed.
 */
@Database(entities = {LoginEntity.class, UserInfoEntity.class, DlBkinfoEntity.class, DlChapterEntity.class,
        AliyunDownloadMediaInfo.class, WatchHistoryEntity.class}, version = 6, exportSchema = false)
public abstract class MyDatabase extends RoomDatabase {

    private static final String DB_NAME = "zjjy.db";
    private static volatile MyDatabase instance;

    public static MyDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (MyDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), MyDatabase.class, DB_NAME)
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }

    public abstract LoginDao loginDao();

    public abstract UserInfoDao userInfoDao();

    public abstract DownloadDao downloadDao();

    public abstract DlBkinfoDao dlBkinfoDao();

    public abstract DlChapterDao dlChapterDao();

    public abstract WatchHistoryDao watchHistoryDao();
}
