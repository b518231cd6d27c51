/*
 * A reply whose data holds an existDefault flag, the list of SassInfosDTO choices and a
 * LoginEntity login block.
 */
package com.briravo.zjjy.home.bean;

import com.torvaro.comment.db.LoginEntity;

import java.util.List;

public class SassDeafultBean {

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
         * existDefault is a primitive boolean, so a reply without it reads false.
         */
        private boolean existDefault;
        private List<SassInfosDTO> sassInfos;
        private LoginEntity loginInfo;

        public boolean isExistDefault() {
            return existDefault;
        }

        public List<SassInfosDTO> getSassInfos() {
            return sassInfos;
        }

        public LoginEntity getLoginInfo() {
            return loginInfo;
        }
    }
}
