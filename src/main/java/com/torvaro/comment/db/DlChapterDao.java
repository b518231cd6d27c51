/*
 * Declares access to table down_chapter_zj: inserting and deleting chapter entities, and queries
 * that return download media-info rows. The rows can be filtered by book id, status or network
 * type, or ordered by the sort column. The column names in the queries come from constants on the
 * entity classes, so renaming those constants changes the SQL.
 */
package com.torvaro.comment.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

/**
 * Room supplies the implementation of this interface and checks each query against the declared
 * entities.
 */
@Dao
public interface DlChapterDao {
    /**
     * Accepts any number of chapters in one call; a chapter whose primary key is already stored
     * overwrites the old row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertChapter(DlChapterEntity... chapterInfoList);

    /**
     * Deletes the row whose primary key matches the passed chapter; its other fields play no part.
     */
    @Delete
    void deleteChapter(DlChapterEntity chapterInfo);
    //sql语句，最后的":bookId"表示参数，即下面的bookId参数
    @Query("SELECT *  from down_chapter_zj where " + DlChapterEntity.BOOK_ID + " = :bookId")
    List<AliyunDownloadMediaInfo> getDlInfoList(String bookId);

    //查询数据：根据bookId和状态查询
    @Query("select * from down_chapter_zj where " + DlChapterEntity.BOOK_ID + " = :bookId and " + AliyunDownloadMediaInfo.STATUS + " = :status")
    List<AliyunDownloadMediaInfo> getDlInfoList(String bookId, AliyunDownloadMediaInfo.Status status);

    //查询数据：根据网络类型和状态查询
    @Query("select * from down_chapter_zj where " + Download.NetWorkType + " = :NetWorkType and " + AliyunDownloadMediaInfo.STATUS + " = :status")
    List<AliyunDownloadMediaInfo> getDlInfoListByNetState(int NetWorkType,AliyunDownloadMediaInfo.Status status);

    //查询数据：根据bookId查询状态不等于status的
    @Query("select * from down_chapter_zj where " + DlChapterEntity.BOOK_ID + " = :bookId and " + AliyunDownloadMediaInfo.STATUS + " != :status")
    List<AliyunDownloadMediaInfo> getDlInfoListByNoState(String bookId, AliyunDownloadMediaInfo.Status status);

    //sql语句，最后的":bookId"表示参数，即下面的bookId参数
    @Query("SELECT *  from down_chapter_zj where " + DlChapterEntity.BOOK_ID + " = :bookId ORDER BY "+Download.Sort+" ASC")
    List<AliyunDownloadMediaInfo> getDlInfoListBySort(String bookId);

}
