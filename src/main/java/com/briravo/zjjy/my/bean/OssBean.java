package com.briravo.zjjy.my.bean;

public class OssBean {

    private String code;
    private DataDTO data;

    public String getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    /**
     * The upload credentials, handed whole to OssUtils.init; no screen reads a field of its own.
     */
    public static class DataDTO {
    }
}
