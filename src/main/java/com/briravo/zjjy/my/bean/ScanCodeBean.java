/*
 * Holds a scanned code's type and content as two strings, with no setters.
 */
package com.briravo.zjjy.my.bean;

public class ScanCodeBean {

    private String type;
    private String content;

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }
}
