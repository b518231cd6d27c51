/*
 * Holds a string code and a data list typed as Object, so each item comes back untyped and needs a
 * cast before use.
 */
package com.briravo.zjjy.course.bean;

import java.util.List;

public class OrderBookBean {

    private String code;
    private List<Object> data;

    public String getCode() {
        return code;
    }

    public List<Object> getData() {
        return data;
    }
}
