package com.torvaro.comment.db;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One chapter of a downloaded course in down_chapter_zj, keyed by chapterId.
 */
@Entity(tableName = "down_chapter_zj")
public class DlChapterEntity {

    /**
     * Column that ties a download row to its chapter, as the chapter queries name it.
     */
    public static final String BOOK_ID = "down_info_zj.chapterId";

    private String bkId;
    @PrimaryKey
    @NonNull
    private String chapterId;
    private String chapterName;
    private int sort;

    public DlChapterEntity(String bkId, @NonNull String chapterId, String chapterName, int sort) {
        this.bkId = bkId;
        this.chapterId = chapterId;
        this.chapterName = chapterName;
        this.sort = sort;
    }

    public String getBkId() {
        return bkId;
    }

    @NonNull
    public String getChapterId() {
        return chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public int getSort() {
        return sort;
    }
}
