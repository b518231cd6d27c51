package com.briravo.zjjy.home.bean;

import java.util.List;

/**
 * The campuses the signed-in user may switch to (request 119).
 */
public class SassFindBean {

    private String code;
    private String msg;
    private List<SassInfosDTO> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<SassInfosDTO> getData() {
        return data;
    }
}
