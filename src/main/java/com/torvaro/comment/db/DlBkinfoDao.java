/*
 * Room DAO for downloaded course records in download_bkInfo, which also reads their chapter rows
 * from download_chapter by course id. Inserts abort on conflict, and updates use the replace
 * strategy.
 */
package com.torvaro.comment.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface DlBkinfoDao {
    /**
     * ABORT makes an insert that breaks a constraint, such as an existing key, throw instead of
     * overwriting; changes to a stored record go through updateDownload.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertBkInfo(DlBkinfoEntity courseEntity);

    @Query("SELECT * FROM download_bkInfo")
    List<DlBkinfoEntity> getDlBkList();

    /**
     * Exact match on uid; DBManager passes the current user's id.
     */
    @Query("SELECT * FROM download_bkInfo where uid=:uid")
    List<DlBkinfoEntity> getDlBkListByAccount(String uid);

    @Query("SELECT * FROM download_chapter where bkId=:bkId")
    List<DlChapterEntity> getDlChapterList(String bkId);

    @Query("SELECT * FROM download_chapter where bkId=:bkId ORDER BY sort ASC")
    List<DlChapterEntity> getDlChapterListBySort(String bkId);

    @Delete
    void deleteBKInfo(DlBkinfoEntity bkinfoEntity);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void updateDownload(DlBkinfoEntity entity);



}
