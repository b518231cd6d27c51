/*
 * Room row type for login_zj holding one account's token pair, the token expiry and the corp id.
 * Room reads and writes each private field through its getter and setter pair.
 */
package com.torvaro.comment.db;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The signed-in account in login_zj, made from the login reply. tid is given by the database on
 * insert; update matches on it.
 */
@Entity(tableName = "login_zj")
public class LoginEntity {

    /**
     * Boxed Integer, so a new object carries null and the database picks the key on insert. A row
     * read back carries the real key.
     */
    @PrimaryKey(autoGenerate = true)
    public Integer tid;
    private String id;
    private String userId;
    /**
     * Kept as text, not a number, so any time arithmetic is left to the code that reads it.
     */
    private String tokenExpire;
    private String token;
    private String refreshToken;
    private String corpId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTokenExpire() {
        return tokenExpire;
    }

    public void setTokenExpire(String tokenExpire) {
        this.tokenExpire = tokenExpire;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getCorpId() {
        return corpId;
    }

    public void setCorpId(String corpId) {
        this.corpId = corpId;
    }
}
