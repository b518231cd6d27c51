/*
 * Maps a stream resolution code to its Chinese quality label.
 */
package com.briravo.zjjy.pelvador;

public class PelvadorUtils {

    /**
     *@name 获取清晰度
     */

    public static String getDefinition(String se) {

        String definition="";

        // Input is trimmed and matched case-sensitively. Unknown codes give an empty string, and
        // null throws NullPointerException.
        if ("same".equals(se.trim())){
            definition="原画";
        }else if ("360p".equals(se.trim())){
            definition="标清";
        }else if ("480p".equals(se.trim())){
            definition="高清";
        }else if ("720p".equals(se.trim())){
            definition="超清";
        }

        return definition;
    }

}
