/*
 * Holds a weekly comparison of answering figures as plain mutable state, with the same five-field
 * envelope wrapping a DataDTO. DataDTO carries a date range, this-week and last-week totals and
 * ratios, compare values with their directions, and four lists of per-date points. Every figure is
 * stored as a String, so any parsing or arithmetic stays with the caller. ListDTO is the point
 * type that all four lists share. It pairs a date with a num and also carries a viewheight that
 * only its setter fills in, so a caller must set heights after building the points.
 */
package com.briravo.zjjy.questionbank.bean;

import java.util.List;

public class TkCountBean {

    /**
     * code/respCode and msg/respMessage are independent strings, as in ExamHomeBean; no link is
     * kept between the two of a pair.
     */
    private String code;
    /**
     * Null until setData is called.
     */
    private DataDTO data;
    private String msg;
    private String respCode;
    private String respMessage;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getRespCode() {
        return respCode;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    public String getRespMessage() {
        return respMessage;
    }

    public void setRespMessage(String respMessage) {
        this.respMessage = respMessage;
    }

    /**
     * Static nested, so it is created without an outer instance; since it declares no constructor,
     * it has the implicit no-argument one.
     */
    public static class DataDTO {

        private String endDate;
        /**
         * Each week has an ACR list and an AQR list of ListDTO points; the getters return the
         * stored list itself, so adding to or clearing the returned list changes this bean.
         */
        private List<ListDTO> lastWeekACRdateList;
        private List<ListDTO> lastWeekAQRdateList;
        /**
         * Totals and ratios are text, not numbers; any arithmetic on them needs a parse step
         * first, and a value that was never set is null rather than "0".
         */
        private String lastWeekAnswerCorrectNumber;
        private String lastWeekAnswerCorrectRatio;
        private String lastWeekAnswerQuestionNumber;

        public List<ListDTO> getLastWeekAQRdateList() {
            return lastWeekAQRdateList;
        }

        public void setLastWeekAQRdateList(List<ListDTO> lastWeekAQRdateList) {
            this.lastWeekAQRdateList = lastWeekAQRdateList;
        }

        public List<ListDTO> getLastWeekACRdateList() {
            return lastWeekACRdateList;
        }

        public void setLastWeekACRdateList(List<ListDTO> lastWeekACRdateList) {
            this.lastWeekACRdateList = lastWeekACRdateList;
        }

        /**
         * startDate and endDate are plain strings: no format is enforced and their order relative
         * to each other is not checked.
         */
        private String startDate;
        private String thisWeekAnswerCorrectNumber;
        private String thisWeekAnswerCorrectRatio;
        private String thisWeekAnswerQuestionNumber;
        /**
         * Each compare value has a matching Direction string; they are separate fields, so setting
         * one leaves the other unchanged.
         */
        private String weekACRCompare;
        private String weekACRCompareDirection;
        private String weekAQRCompare;
        private String weekAQRCompareDirection;


        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getLastWeekAnswerCorrectNumber() {
            return lastWeekAnswerCorrectNumber;
        }

        public void setLastWeekAnswerCorrectNumber(String lastWeekAnswerCorrectNumber) {
            this.lastWeekAnswerCorrectNumber = lastWeekAnswerCorrectNumber;
        }

        public String getLastWeekAnswerCorrectRatio() {
            return lastWeekAnswerCorrectRatio;
        }

        public void setLastWeekAnswerCorrectRatio(String lastWeekAnswerCorrectRatio) {
            this.lastWeekAnswerCorrectRatio = lastWeekAnswerCorrectRatio;
        }

        public String getLastWeekAnswerQuestionNumber() {
            return lastWeekAnswerQuestionNumber;
        }

        public void setLastWeekAnswerQuestionNumber(String lastWeekAnswerQuestionNumber) {
            this.lastWeekAnswerQuestionNumber = lastWeekAnswerQuestionNumber;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getThisWeekAnswerCorrectNumber() {
            return thisWeekAnswerCorrectNumber;
        }

        public void setThisWeekAnswerCorrectNumber(String thisWeekAnswerCorrectNumber) {
            this.thisWeekAnswerCorrectNumber = thisWeekAnswerCorrectNumber;
        }

        public String getThisWeekAnswerCorrectRatio() {
            return thisWeekAnswerCorrectRatio;
        }

        public void setThisWeekAnswerCorrectRatio(String thisWeekAnswerCorrectRatio) {
            this.thisWeekAnswerCorrectRatio = thisWeekAnswerCorrectRatio;
        }

        public String getThisWeekAnswerQuestionNumber() {
            return thisWeekAnswerQuestionNumber;
        }

        public void setThisWeekAnswerQuestionNumber(String thisWeekAnswerQuestionNumber) {
            this.thisWeekAnswerQuestionNumber = thisWeekAnswerQuestionNumber;
        }

        public String getWeekACRCompare() {
            return weekACRCompare;
        }

        public void setWeekACRCompare(String weekACRCompare) {
            this.weekACRCompare = weekACRCompare;
        }

        public String getWeekACRCompareDirection() {
            return weekACRCompareDirection;
        }

        public void setWeekACRCompareDirection(String weekACRCompareDirection) {
            this.weekACRCompareDirection = weekACRCompareDirection;
        }

        public String getWeekAQRCompare() {
            return weekAQRCompare;
        }

        public void setWeekAQRCompare(String weekAQRCompare) {
            this.weekAQRCompare = weekAQRCompare;
        }

        public String getWeekAQRCompareDirection() {
            return weekAQRCompareDirection;
        }

        public void setWeekAQRCompareDirection(String weekAQRCompareDirection) {
            this.weekAQRCompareDirection = weekAQRCompareDirection;
        }

        /**
         * This week's lists are declared below the getters but behave the same as the last-week
         * lists: null until set and returned by reference.
         */
        private List<ListDTO> thisWeekACRdateList;
        private List<ListDTO> thisWeekAQRdateList;

        public List<ListDTO> getThisWeekACRdateList() {
            return thisWeekACRdateList;
        }

        public void setThisWeekACRdateList(List<ListDTO> thisWeekACRdateList) {
            this.thisWeekACRdateList = thisWeekACRdateList;
        }

        public List<ListDTO> getThisWeekAQRdateList() {
            return thisWeekAQRdateList;
        }

        public void setThisWeekAQRdateList(List<ListDTO> thisWeekAQRdateList) {
            this.thisWeekAQRdateList = thisWeekAQRdateList;
        }

        /**
         * Static nested point type shared by all four date lists.
         */
        public static class ListDTO {
            /**
             * A primitive double starts at 0.0 rather than null, and the constructor does not
             * touch it, so it stays 0.0 until setViewheight is called.
             */
            private double viewheight;
            private String date;
            /**
             * num is a String like the weekly totals, so a numeric value has to be parsed out of
             * it.
             */
            private String num;

            public double getViewheight() {
                return viewheight;
            }

            public void setViewheight(double viewheight) {
                this.viewheight = viewheight;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            /**
             * Declaring this constructor removes the implicit no-argument one, so every ListDTO
             * must be built with both a date and a num.
             */
            public ListDTO(String date, String num) {
                this.date = date;
                this.num = num;
            }
        }
    }
}
