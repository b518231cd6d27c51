package com.torvaro.comment.db;

/**
 * Column names of down_info_zj that the download queries use.
 */
public class Download {
    public static final String Sort = "sort";
    public static final String NetWorkType = "down_info_zj.stopNetState";
}
