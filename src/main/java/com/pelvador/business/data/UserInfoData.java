package com.pelvador.business.data;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * The viewer as the room's message connection carries it: sent as the context of each message the
 * viewer sends (framework.PelvadorSDK.setUserInfo), so that the others see who wrote it.
 */
public class UserInfoData {
    public String third_party_user_id;
    public String nickname;
    public String avatar;
    public String role_name;
    public String device_type;
    public String device_status;
    public String is_banned;
    /** Single sign-on only: the id by which a later login of the same user ends this one. */
    public String kick_id;
    public String kick_mark;
    public String pv;
    public String third_account_id;
    public boolean audience;
    public String privacies;

    public UserInfoData(String third_party_user_id, String nickname, String avatar, String role_name, String device_type, String device_status, String is_banned, String pv, String third_account_id) {
        this(third_party_user_id, nickname, avatar, role_name, device_type, device_status, is_banned, null, null, pv, third_account_id);
    }

    public UserInfoData(String third_party_user_id, String nickname, String avatar, String role_name, String device_type, String device_status, String is_banned, String kick_id, String kick_mark, String pv, String third_account_id) {
        this.third_party_user_id = third_party_user_id;
        this.nickname = nickname;
        this.avatar = avatar;
        this.role_name = role_name;
        this.device_type = device_type;
        this.device_status = device_status;
        this.is_banned = is_banned;
        this.kick_id = kick_id;
        this.kick_mark = kick_mark;
        this.pv = pv;
        this.third_account_id = third_account_id;
    }

    public void setAudience(boolean audience) {
        this.audience = audience;
    }

    public void setPrivacies(String privacies) {
        this.privacies = privacies;
    }

    /** The fields that are set, except kick_id and kick_mark, as JSON. */
    public String toJsonString() {
        JsonObject json = new Gson().toJsonTree(this).getAsJsonObject();
        json.remove("kick_id");
        json.remove("kick_mark");
        return new Gson().toJson(json);
    }

    /** As toJsonString; with single sign-on it carries kick_id and kick_mark too. */
    public String onlineToString() {
        return new Gson().toJson(this);
    }
}
