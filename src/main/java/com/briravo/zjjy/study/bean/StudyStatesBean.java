/*
 * Holds a String code and one DataDTO with four read-only strings: learnHour7Day, learnHourTotal,
 * learnDurationTotal and toPurchase.
 */
package com.briravo.zjjy.study.bean;

public class StudyStatesBean {

    private String code;
    private DataDTO data;

    public String getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        /**
         * All four values are Strings, so any counting or formatting is left to the caller; each
         * is null if absent.
         */
        private String learnHour7Day;
        private String learnHourTotal;
        private String learnDurationTotal;
        private String toPurchase;

        public String getLearnHour7Day() {
            return learnHour7Day;
        }

        public String getLearnHourTotal() {
            return learnHourTotal;
        }

        public String getLearnDurationTotal() {
            return learnDurationTotal;
        }

        public String getToPurchase() {
            return toPurchase;
        }
    }
}
