/*
 * A generic reply with code and msg; data is an untyped Object that callers must cast.
 */
package com.briravo.zjjy.home.bean;

public class MainBean {

    private String code;
    private String msg;
    private Object data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
