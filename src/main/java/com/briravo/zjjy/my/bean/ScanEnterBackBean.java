/*
 * Holds the reply to a scanned entry: a code, a message and one record of state, remarks, member
 * name, mobile, id card number, class name and class time. Unlike most responses here it also
 * carries msg. Every field is a string that stays null unless it is set reflectively.
 */
package com.briravo.zjjy.my.bean;

public class ScanEnterBackBean {

    private String code;
    private String msg;
    private DataDTO data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private String state;
        private String remarks;
        private String membername;
        private String membermobile;
        private String memberidcardno;
        private String classesname;
        /**
         * This is kept as text in whatever format the response uses.
         */
        private String learnclassestime;

        public String getState() {
            return state;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getMembername() {
            return membername;
        }

        public String getMembermobile() {
            return membermobile;
        }

        public String getMemberidcardno() {
            return memberidcardno;
        }

        public String getClassesname() {
            return classesname;
        }

        public String getLearnclassestime() {
            return learnclassestime;
        }
    }
}
