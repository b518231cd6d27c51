/*
 * Holds just a string code, which has a getter but no setter.
 */
package com.briravo.zjjy.course.bean;

public class OpenChapterBean {

    private String code;

    public String getCode() {
        return code;
    }
}
