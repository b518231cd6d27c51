package com.pelvador.business.data;

/**
 * The user logged in to the live service.
 */
public class UserInfo {
    public String user_id;
    public String nick_name;
    public String avatar;
    public String account;
}
