/*
 * Holds a submitted order under a string code: its id, orderMoney and createTime, all strings, so
 * the amount must be parsed before any arithmetic.
 */
package com.briravo.zjjy.course.bean;

public class SubmitOrderBean {

    private String code;
    private DataDTO data;

    public String getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private String id;
        private String orderMoney;
        private String createTime;

        public String getId() {
            return id;
        }

        public String getOrderMoney() {
            return orderMoney;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
