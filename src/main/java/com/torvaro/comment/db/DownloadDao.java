/*
 * Declares the operations on table probands for download media-info records: insert or replace,
 * update, single delete, delete all, two listing orders and a lookup by id. The SQL in each query
 * refers to columns id and the sort constant.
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
public interface DownloadDao {

    /**
     * Inserting a record whose key is already stored replaces the existing row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertDownload(AliyunDownloadMediaInfo aliyunDownloadMediaInfo);

    //更新数据
    @Update(onConflict = OnConflictStrategy.REPLACE)
    void updateDownload(AliyunDownloadMediaInfo info);

    //删除数据
    @Delete
    void deleteInfo(AliyunDownloadMediaInfo info);

    //删除数据：删除所有
    @Query("DELETE FROM probands")
    void deleteAll();

    //查询数据：查询列表,ORDER BY id DESC表示id倒序，即最新在前面
    @Query("SELECT * FROM probands ORDER BY id DESC")
    List<AliyunDownloadMediaInfo> getAllDownload();

    //查询数据：查询列表,按排序字段升序
    @Query("SELECT * FROM probands ORDER BY "+Download.Sort+" ASC")
    List<AliyunDownloadMediaInfo> getAllDownloadBySort();


    //查询数据：根据id查询
    @Query("SELECT * FROM probands where id = :id_")
    AliyunDownloadMediaInfo getDownloadInfo(String id_);
}
