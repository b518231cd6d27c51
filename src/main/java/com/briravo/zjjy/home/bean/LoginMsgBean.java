/*
 * A login reply with a code, a msg and a data block holding a token, its expiry and a refresh
 * token.
 */
package com.briravo.zjjy.home.bean;

public class LoginMsgBean {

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

    /**
     * Read back into LoginEntity through Gson, so it carries the columns of that entity.
     */
    public static class DataDTO {

        /**
         * Gson reads fields directly, so id, userId and corpId still reach the converted entity
         * even though they have no getters.
         */
        private String id;
        private String userId;
        private String token;
        private String tokenExpire;
        private String refreshToken;
        private String corpId;

        public String getToken() {
            return token;
        }

        public String getTokenExpire() {
            return tokenExpire;
        }

        public String getRefreshToken() {
            return refreshToken;
        }
    }
}
