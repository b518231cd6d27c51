/*
 * A reply with only code and msg, and no payload.
 */
package com.briravo.zjjy.home.bean;

public class PhoneCodeBean {

    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
