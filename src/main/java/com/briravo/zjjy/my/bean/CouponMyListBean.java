/*
 * Holds a coupon list response: a code string and a list of coupons, each with an id, name,
 * amount, threshold and validity window. No code here assigns any field, so each stays null unless
 * it is set by reflection when a response is parsed.
 */
package com.briravo.zjjy.my.bean;

import java.util.List;

public class CouponMyListBean {

    private String code;
    private List<DataDTO> data;

    public String getCode() {
        return code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {

        private String id;
        private String name;
        private String money;
        private String threshold;
        private String beginEffectTime;
        private String endEffectTime;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getMoney() {
            return money;
        }

        public String getThreshold() {
            return threshold;
        }

        public String getBeginEffectTime() {
            return beginEffectTime;
        }

        public String getEndEffectTime() {
            return endEffectTime;
        }
    }
}
