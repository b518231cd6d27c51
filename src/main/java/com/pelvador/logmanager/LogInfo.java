/*
 * Holds one shared set of common report parameters (session, user, device, app and business
 * identifiers) and turns them into a compact JSON string with short keys through toString. The
 * single instance comes from getInstance. initStaticData and initBaseData fill it from
 * configuration and from a server JSON, while setBiz, setSaasHasBiz, setJoinId and setExtraData
 * add optional parts that toString includes only when set. LogReporter reads its uid, session id
 * and host from this same instance, so values set here change later reports.
 */
package com.pelvador.logmanager;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上报/事件统计 公参类
 */
public class LogInfo {
    // 表明是SaaS
    public static final int UNIT_SAAS = 0;
    // 表明是PaaS
    public static final int UNIT_PAAS = 1;

    // 表明是app
    public static final int PLANTFORM_APP = 1;
    // 表明是sdk
    public static final int PLANTFORM_SDK = 5;

    public static final String DOC_K = "262001";

    private String session_id;//用户Session
    private String uid;//用户标识
    private String ip;
    private String third_party_user_id;
    private String account_id;//用户标识
    private String app_name;
    private String app_id;
    private String imei;
    private String host;

    /**
     * These public fields are written directly by callers and serialized as they are; vtype
     * defaults to 2.
     */
    public int vtype = 2;
    public String roomId;
    public String vfid;
    public String vid;
    public String guid;
    private String extra;

    private int unit = UNIT_PAAS;
    private int plantform = PLANTFORM_SDK;

    private String biz_role;//用户角色
    private String biz_id;
    private String biz_des01;
    private String biz_des02;
    /**
     * hasBiz is set by setBiz and never reset in this class; saasHasBiz follows whatever flag is
     * passed to setSaasHasBiz.
     */
    private boolean hasBiz = false;
    private boolean saasHasBiz = false;

    private static LogInfo mLogInfo;

    private LogInfo() {
    }

    /**
     * Lazy creation without synchronization. The constructor is private, so this is the only place
     * an instance is made, and initBaseData and initStaticData writing through mLogInfo change
     * this same object.
     */
    public static LogInfo getInstance() {
        if (mLogInfo == null) {
            mLogInfo = new LogInfo();
        }
        return mLogInfo;
    }

    public int getUnit() {
        return this.unit;
    }

    public int getPlantform() {
        return this.plantform;
    }

    /**
     * Shares the biz_id field with setBiz, so whichever setter runs last decides the biz_id that
     * toString writes.
     */
    public void setSaasHasBiz(boolean hasBiz, String biz_id) {
        this.saasHasBiz = hasBiz;
        this.biz_id = biz_id;
    }

    public String getSession_id() {
        return session_id;
    }

    public String getUid() {
        return uid;
    }

    public String getIp() {
        return ip;
    }

    public String getThird_party_user_id() {
        return third_party_user_id;
    }

    public String getAccount_id() {
        return account_id;
    }

    public String getApp_name() {
        return app_name;
    }

    public String getApp_id() {
        return app_id;
    }

    public String getImei() {
        return imei;
    }

    public String getHost() {
        return host;
    }

    public void setJoinId(String joinId) {
        this.uid = joinId;
    }


    /**
     * 上报业务角色信息与业务ID
     *
     * @param biz_role  业务角色
     * @param biz_id    业务服务ID
     * @param biz_des01 业务相关ID
     * @param biz_des02 业务扩展字段
     */
    public void setBiz(String biz_role, String biz_id, String biz_des01, String biz_des02) {
        this.biz_role = biz_role;
        this.biz_id = biz_id;
        this.biz_des01 = biz_des01;
        this.biz_des02 = biz_des02;
        hasBiz = true;

    }

    @Override
    public String toString() {
        // Returns an empty string if JSON building throws. JSONObject.put with a null value
        // removes the key, so unset fields are left out rather than written as null.
        String datas = "";
        try {
            JSONObject json = new JSONObject();
            json.put("s", session_id);
            json.put("bu", unit);
            json.put("aid", roomId);
            json.put("pf", plantform);//1:app,5:sdk
            json.put("uid", uid);
            json.put("vid", vid);
            json.put("vfid", vfid);
            json.put("app_id", app_id);
            json.put("ndi", imei);
            json.put("ip", ip);
            json.put("guid", guid);
            json.put("account_id", account_id);
            json.put("app_name", app_name);
            json.put("vtype", vtype);
            json.put("host", host);
            if (hasBiz) {
                json.put("biz_role", biz_role);
                json.put("biz_id", biz_id);
                json.put("biz_des01", biz_des01);
                json.put("biz_des02", biz_des02);
            }
            if (saasHasBiz) {
                json.put("biz_id", biz_id);
            }
            if (!TextUtils.isEmpty(extra)) {
                json.put("report_extra", extra);
            }
            datas = json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return datas;
    }

    public void initBaseData(JSONObject obj) {
        if (obj != null) {
            // optString yields "" for absent keys, so session_id, ip, third_party_user_id and
            // account_id are overwritten with "" when missing. uid keeps any value from setJoinId
            // unless the key is present.
            mLogInfo.session_id = obj.optString("session_id");
            if (obj.has("uid")) {
                mLogInfo.uid = obj.optString("uid");
            }
            mLogInfo.ip = obj.optString("ip");
            mLogInfo.third_party_user_id = obj.optString("third_party_user_id");
            mLogInfo.account_id = obj.optString("account_id");
        }
    }

    public void initStaticData(String appId, String imei, String host, int plantForm, int unit) {
        mLogInfo.unit = unit;
        mLogInfo.plantform = plantForm;
        mLogInfo.host = host;
        mLogInfo.imei = imei;
        mLogInfo.app_id = appId;
    }

    public void setExtraData(String extra) {
        this.extra = extra;

    }

}
