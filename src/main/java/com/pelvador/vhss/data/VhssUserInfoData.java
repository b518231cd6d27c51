package com.pelvador.vhss.data;

/**
 * The "data" of the live service's login answers: the user, with the token of the login.
 */
public class VhssUserInfoData {
    public String user_id;
    public String nick_name;
    public String avatar;
    public String account;
    public String token;
}
