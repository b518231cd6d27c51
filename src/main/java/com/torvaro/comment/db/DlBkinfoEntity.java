/*
 * Describes one row of table down_bk_zj, keyed by bkId, for the book-info DAO. That DAO binds each
 * field from the getters when writing and fills a fresh instance through the no-argument
 * constructor and setters when reading. Most counts and sizes are held as Strings. dlState is a
 * nullable Integer, and savePress is a plain int.
 */
package com.torvaro.comment.db;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The table name here must match the literal table name in every query string of the DAO
 * implementation.
 */
@Entity(tableName = "down_bk_zj")
public class DlBkinfoEntity {

    /**
     * Primary key: inserting another entity with the same bkId replaces the stored row, and both
     * delete and update find rows by this value.
     */
    @PrimaryKey
    @NonNull
    private String bkId;
    private String bkCover;
    private String account;
    private String bkName;
    private String bkDlSize;
    private String bkDlNum;
    private String bkDlComNum;//本书下载完成的文件数
    private String endTime;//结束下载时间
    private String hasSaveSize;
    private String hasComSize;//已经下载完成的文件大小
    /**
     * Kept boxed so a missing state is stored and read back as NULL rather than 0.
     */
    private Integer dlState;
    /**
     * Primitive, so it defaults to 0 and is always written as a number.
     */
    private int savePress;//保存的进度

    public String getBkDlComNum() {
        return bkDlComNum;
    }

    public void setBkDlComNum(String bkDlComNum) {
        this.bkDlComNum = bkDlComNum;
    }

    public String getHasComSize() {
        return hasComSize;
    }

    public void setHasComSize(String hasComSize) {
        this.hasComSize = hasComSize;
    }

    public Integer getDlState() {
        return dlState;
    }

    public void setDlState(Integer dlState) {
        this.dlState = dlState;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getBkDlSize() {
        return bkDlSize;
    }

    public void setBkDlSize(String bkDlSize) {
        this.bkDlSize = bkDlSize;
    }

    public String getBkDlNum() {
        return bkDlNum;
    }

    public void setBkDlNum(String bkDlNum) {
        this.bkDlNum = bkDlNum;
    }

    public String getBkId() {
        return bkId;
    }

    public void setBkId(String bkId) {
        this.bkId = bkId;
    }

    public String getBkCover() {
        return bkCover;
    }

    public void setBkCover(String bkCover) {
        this.bkCover = bkCover;
    }

    public String getBkName() {
        return bkName;
    }

    public void setBkName(String bkName) {
        this.bkName = bkName;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * Used when rows are read back: the DAO builds an empty instance, then calls a setter for each
     * column.
     */
    public DlBkinfoEntity() {
    }

    public String getHasSaveSize() {
        return hasSaveSize;
    }

    public void setHasSaveSize(String hasSaveSize) {
        this.hasSaveSize = hasSaveSize;
    }

    public int getSavePress() {
        return savePress;
    }

    public void setSavePress(int savePress) {
        this.savePress = savePress;
    }

    /**
     * Sets only five fields; the others stay null and savePress stays 0. Note that account comes
     * before bkId in the parameter list.
     */
    public DlBkinfoEntity(String account, String bkId, String bkCover, String bkName, String endTime) {
        this.account = account;
        this.bkId = bkId;
        this.bkCover = bkCover;
        this.bkName = bkName;
        this.endTime = endTime;
    }
}
