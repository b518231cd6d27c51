/*
 * Holds a response code and a UserInfoEntity payload, read through getters only.
 */
package com.briravo.zjjy.my.bean;

import com.torvaro.comment.db.UserInfoEntity;

public class UserInfoBean {

    private String code;
    private UserInfoEntity data;

    public String getCode() {
        return code;
    }

    public UserInfoEntity getData() {
        return data;
    }
}
