/*
 * Translates quality codes into display labels for the track list.
 */
package com.briravo.zjjy.aliyun.view;

public class PlayerUtils {


    /**
     * Matching is exact and case-sensitive, with the literal on the left so a null code is safe;
     * null or any unlisted code, such as "fd", returns an empty string, which BKVideoTrackAdapter
     * treats as a signal to hide the row.
     */
    public static String getDefinition(String quality) {
        if ("FD".equals(quality)) {
            return "流畅";
        } else if ("LD".equals(quality)) {
            return "标清";
        } else if ("SD".equals(quality)) {
            return "高清";
        } else if ("HD".equals(quality)) {
            return "超清";
        } else if ("2K".equals(quality)) {
            return "2k";
        } else if ("4K".equals(quality)) {
            return "4k";
        } else if ("OD".equals(quality)) {
            return "原画";
        }
        return "";
    }



}
