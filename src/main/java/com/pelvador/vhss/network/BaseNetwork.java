/*
 * Builds the signed parameters and the common HTTP requests used by the request classes that
 * extend it. Callers first pass their parameters through getSignParam or getJsonSignParam. These
 * stamp a signed_at time, add shared fields on some platforms, sort the keys and hash the joined
 * key/value text into sign and sign_special. The result then goes to getBaseRequest,
 * getBaseRequestGET or getJsonBaseRequest, which add the common headers and resolve the address
 * through createVssUrl. Signing reads global settings from CoreApiConstant and TokenManger on
 * every call, so those must be set before any request is built.
 */
package com.pelvador.vhss.network;

import android.net.Uri;
import android.text.TextUtils;

import com.pelvador.httpclient.core.IVHRequest;
import com.pelvador.vhss.TokenManger;
import com.pelvador.vhss.api.CoreApiConstant;
import com.pelvador.vhss.api.CoreNetApi;
import com.pelvador.vhss.netutils.EncryptionUtil;
import com.pelvador.vhss.netutils.Md5Encode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直播互动相关接口
 */
public class BaseNetwork {
    /**
     * Key that counts toward sign but is left out of sign_special, and is removed from the
     * parameters once both signatures are computed.
     */
    private static final String PKG_KEY = "package_name";
    /**
     * Treated like PKG_KEY: it goes into sign only and is stripped before the request is sent.
     */
    private static final String SIGNATURE_KEY = "signature";

    /**
     * Stamps the current time and, on platform "5", merges the CoreNetApi fields and sign_type
     * before signing, so the signature covers them. The given map is changed in place and
     * returned, and a null map is replaced by a new empty one.
     */
    static Map<String, String> getSignParam(Map<String, String> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        long code = System.currentTimeMillis();
        // Integer division drops the milliseconds, so 1999 ms becomes "1".
        params.put("signed_at", String.valueOf(code / 1000));
        if (TextUtils.equals(CoreApiConstant.API_PLATFORM, "5")) {
            params.putAll(CoreNetApi.getNet().getHashMap());
            params.put("sign_type", TokenManger.getSignType());
        }
        return getParam(params);
    }

    /**
     * Keys are sorted ascending and each key is joined directly to its value, so {b:"2", a:"1"}
     * gives "a1b2". str covers every key, and strSpecial covers all keys except package_name and
     * signature. The map itself receives sign and sign_special, loses the two excluded keys and,
     * on platform "1", gains the CoreNetApi fields only after hashing, so those fields are in
     * neither signature.
     */
    private static Map<String, String> getParam(Map<String, String> params) {
        String[] keys = params.keySet().toArray(new String[0]);
        Arrays.sort(keys);
        String str = "";
        String strSpecial = "";
        for (String key : keys) {
            // String concatenation writes a null value as the text "null", so such a key still
            // takes part in both hashes.
            str += (key + params.get(key));
            if (!TextUtils.equals(PKG_KEY, key) && !TextUtils.equals(SIGNATURE_KEY, key))
                strSpecial += (key + params.get(key));

        }

        //获取签名类型
        if (!TextUtils.isEmpty(CoreApiConstant.SECRET_KEY)) {
            //签名类型为秘钥 RSA 类型不添加 SECRET_KEY
            if (!TextUtils.equals(TokenManger.getSignType(), "1")) {
                // With a non-empty secret and a sign type other than "1", the secret is placed on
                // both sides: secret K around "a1b2" gives "Ka1b2K".
                str = String.format("%s%s%s", CoreApiConstant.SECRET_KEY, str, CoreApiConstant.SECRET_KEY);
                strSpecial = String.format("%s%s%s", CoreApiConstant.SECRET_KEY, strSpecial, CoreApiConstant.SECRET_KEY);
            }
        }
        String sign;
        String signSpe;
        // Sign types "1" to "3" choose their own algorithm only when API_PLATFORM is "5". Every
        // other combination, including any other platform, falls through to plain MD5 of the
        // strings.
        if (TextUtils.equals(TokenManger.getSignType(), "1") && TextUtils.equals(CoreApiConstant.API_PLATFORM, "5")) {
            //MD5 结合RSA
            sign = EncryptionUtil.encrypt(Md5Encode.getMD5(str));
            signSpe = EncryptionUtil.encrypt(Md5Encode.getMD5(strSpecial));
        } else if (TextUtils.equals(TokenManger.getSignType(), "2") && TextUtils.equals(CoreApiConstant.API_PLATFORM, "5")) {
            //SHA256
            sign = EncryptionUtil.SHA256Signature(str);
            signSpe = EncryptionUtil.SHA256Signature(strSpecial);
        } else if (TextUtils.equals(TokenManger.getSignType(), "3") && TextUtils.equals(CoreApiConstant.API_PLATFORM, "5")) {
            try {
                //sm3（只有hash 无秘钥）
                sign = EncryptionUtil.sm3Signature(str);
                signSpe = EncryptionUtil.sm3Signature(strSpecial);
            } catch (Exception e) {
                // A checked failure from the SM3 routine is rethrown unchecked, so the caller gets
                // a RuntimeException and no request is built.
                throw new RuntimeException(e);
            }
        } else {
            sign = Md5Encode.getMD5(str);
            signSpe = Md5Encode.getMD5(strSpecial);
        }

        params.put("sign", sign);
        params.put("sign_special", signSpe);
        // These keys are removed only after hashing, so they affect sign but are never sent.
        if (params.containsKey(PKG_KEY)) {
            params.remove(PKG_KEY);
        }
        if (params.containsKey(SIGNATURE_KEY)) {
            params.remove(SIGNATURE_KEY);
        }
        if (TextUtils.equals(CoreApiConstant.API_PLATFORM, "1")) {
            params.putAll(CoreNetApi.getNet().getHashMap());
        }
        return params;
    }

    /**
     * JSON version of getSignParam: the same timestamp and platform "5" merge, written into the
     * JSONObject itself, so a null params throws NullPointerException.
     */
    static JSONObject getJsonSignParam(JSONObject params) throws JSONException {
        long code = System.currentTimeMillis();
        params.put("signed_at", String.valueOf(code / 1000));
        if (TextUtils.equals(CoreApiConstant.API_PLATFORM, "5")) {
           for(Map.Entry entry: CoreNetApi.getNet().getHashMap().entrySet()){
               params.put(entry.getKey().toString(),entry.getValue());
           }
            params.put("sign_type", TokenManger.getSignType());
        }
        return getJsonParam(params);
    }

    /**
     * Signs a JSONObject the same way getParam signs a map. optString turns numbers and booleans
     * into their text. A nested JSONObject or JSONArray adds only its key with an empty value, so
     * {a:1, b:{x:2}} joins to "a1b".
     */
    private static JSONObject getJsonParam(JSONObject params) throws JSONException {
        Iterator<String> keyIterator = params.keys();
        ArrayList<String> keyArrays = new ArrayList<>();
        while (keyIterator.hasNext()) {
            keyArrays.add(keyIterator.next());
        }
        Collections.sort(keyArrays);
        String str = "";
        String strSpecial = "";
        String strV = "";
        for (String key : keyArrays) {
            if (params.get(key) instanceof JSONObject || params.get(key) instanceof JSONArray) {
                strV = "";
            } else {
                strV = params.optString(key);
            }
            str += (key + strV);
            if (!TextUtils.equals(PKG_KEY, key) && !TextUtils.equals(SIGNATURE_KEY, key))
                strSpecial += (key + strV);

        }

        //获取签名类型
        if (!TextUtils.isEmpty(CoreApiConstant.SECRET_KEY)) {
            //签名类型为秘钥 RSA 类型不添加 SECRET_KEY
            if (!TextUtils.equals(TokenManger.getSignType(), "1")) {
                str = String.format("%s%s%s", CoreApiConstant.SECRET_KEY, str, CoreApiConstant.SECRET_KEY);
                strSpecial = String.format("%s%s%s", CoreApiConstant.SECRET_KEY, strSpecial, CoreApiConstant.SECRET_KEY);
            }
        }
        String sign;
        String signSpe;
        if (TextUtils.equals(TokenManger.getSignType(), "1") && TextUtils.equals(CoreApiConstant.API_PLATFORM, "5")) {
            //MD5 结合RSA
            sign = EncryptionUtil.encrypt(Md5Encode.getMD5(str));
            signSpe = EncryptionUtil.encrypt(Md5Encode.getMD5(strSpecial));
        } else if (TextUtils.equals(TokenManger.getSignType(), "2") && TextUtils.equals(CoreApiConstant.API_PLATFORM, "5")) {
            //SHA256
            sign = EncryptionUtil.SHA256Signature(str);
            signSpe = EncryptionUtil.SHA256Signature(strSpecial);
        } else if (TextUtils.equals(TokenManger.getSignType(), "3") && TextUtils.equals(CoreApiConstant.API_PLATFORM, "5")) {
            try {
                //sm3（只有hash 无秘钥）
                sign = EncryptionUtil.sm3Signature(str);
                signSpe = EncryptionUtil.sm3Signature(strSpecial);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        } else {
            sign = Md5Encode.getMD5(str);
            signSpe = Md5Encode.getMD5(strSpecial);
        }

        params.put("sign", sign);
        params.put("sign_special", signSpe);
        // opt returns null for an absent key, so removal only touches keys that are present, and
        // only after both hashes are taken.
        if (params.opt(PKG_KEY)  != null) {
            params.remove(PKG_KEY);
        }
        if (params.opt(SIGNATURE_KEY)  != null) {
            params.remove(SIGNATURE_KEY);
        }
        if (TextUtils.equals(CoreApiConstant.API_PLATFORM, "1")) {
            // On platform "1" these fields are added after signing, so neither sign nor
            // sign_special covers them.
            for(Map.Entry entry: CoreNetApi.getNet().getHashMap().entrySet()){
                params.put(entry.getKey().toString(),entry.getValue());
            }
        }
        return params;
    }

    /**
     * 拼接完整的请求串
     *
     * @param apiName 接口名
     * @return 完整的请求串
     */
    public static String createVssUrl(String apiName) {
        // Any name that contains "http" anywhere is returned unchanged as a full address.
        // Otherwise host, area and name are joined with no separator added, and a null name throws
        // NullPointerException.
        if (apiName.contains("http")) {
            return apiName;
        }
        return String.format("%s%s%s", CoreApiConstant.API_HOST, CoreApiConstant.API_AREA, apiName);
    }

    /**
     * 构建带公共请求头的表单请求
     *
     * @param params 请求参数
     * @param url    接口名或完整地址
     * @return 实体类请求
     */
    static IVHRequest getBaseRequest(Map<String, String> params, String url) {
        // The tokens and gray id are read from TokenManger at build time, so each request carries
        // the values current at that moment. A fresh random request-id is made for every call.
        String token = TokenManger.getToken();
        String interaction = TokenManger.getInteractToken();
        String requestId = UUID.randomUUID().toString();
        String grayId = TokenManger.getGrayId();
        // A null or empty gray id is sent as an empty header value rather than left out.
        if (TextUtils.isEmpty(grayId)) {
            grayId = "";
        }
        String zoneId = "";
        // If reading the default time zone fails, zoneId stays empty and the zone header below is
        // omitted.
        try {
            TimeZone tz = Calendar.getInstance().getTimeZone();
            zoneId = tz.getID();
        } catch (Exception e) {
            e.printStackTrace();
        }
        IVHRequest.Builder builder = new IVHRequest.Builder();
        // This method does not sign anything, so the form parameters must already be signed by
        // getSignParam.
        builder.setUrl(createVssUrl(url))
                .addHeader("platform", CoreApiConstant.API_PLATFORM)
                .addHeader("interact-token", interaction)
                .addHeader("request-id", requestId)
                .addHeader("gray-id", grayId)
                .addFormParas(params);

        builder.addHeader("token", token);

        if (!TextUtils.isEmpty(zoneId)) {
            builder.addHeader("zone", zoneId);
        }

        return builder.addFormParas(params).build();
    }

    /**
     * 构建带公共请求头的 GET 请求，参数按键排序拼接到地址后
     *
     * @param params 请求参数
     * @param url    接口名或完整地址
     * @return 实体类请求
     */
    static IVHRequest getBaseRequestGET(Map<String, String> params, String url) {
        // Same headers as getBaseRequest, but the parameters go into the query string instead of a
        // form body; a null params throws NullPointerException at keySet.
        String token = TokenManger.getToken();
        String interaction = TokenManger.getInteractToken();
        String requestId = UUID.randomUUID().toString();
        String grayId = TokenManger.getGrayId();
        if (TextUtils.isEmpty(grayId)) {
            grayId = "";
        }
        String zoneId = "";
        try {
            TimeZone tz = Calendar.getInstance().getTimeZone();
            zoneId = tz.getID();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Pairs are appended with URL-encoded values, in ascending key order, each followed by
        // "&": {b:"2", a:"1"} gives "?a=1&b=2&". An empty map leaves a bare "?".
        String queryStr = "";
        String[] keys = params.keySet().toArray(new String[0]);
        Arrays.sort(keys);
        for (String key : keys) {
            queryStr += (key + "=" + Uri.encode(params.get(key)) + "&");
        }
        IVHRequest.Builder builder = new IVHRequest.Builder();
        builder.setUrl(createVssUrl(url) + "?" + queryStr)
                .addHeader("platform", CoreApiConstant.API_PLATFORM)
                .addHeader("interact-token", interaction)
                .addHeader("request-id", requestId)
                .addHeader("gray-id", grayId);

        builder.addHeader("token", token);

        if (!TextUtils.isEmpty(zoneId)) {
            builder.addHeader("zone", zoneId);
        }

        return builder.build();
    }

    /**
     * 构建带公共请求头的 JSON 请求
     *
     * @param params 请求参数
     * @param url    接口名或完整地址
     * @return 实体类请求
     */
    static IVHRequest getJsonBaseRequest(JSONObject params, String url) {
        // Same headers as getBaseRequest with a JSON body. params is not signed here, so a signed
        // body must come from getJsonSignParam first.
        String token = TokenManger.getToken();
        String interaction = TokenManger.getInteractToken();
        String requestId = UUID.randomUUID().toString();
        String grayId = TokenManger.getGrayId();
        if (TextUtils.isEmpty(grayId)) {
            grayId = "";
        }
        String zoneId = "";
        try {
            TimeZone tz = Calendar.getInstance().getTimeZone();
            zoneId = tz.getID();
        } catch (Exception e) {
            e.printStackTrace();
        }
        IVHRequest.Builder builder = new IVHRequest.Builder();
        builder.setUrl(createVssUrl(url))
                .addHeader("platform", CoreApiConstant.API_PLATFORM)
                .addHeader("interact-token", interaction)
                .addHeader("request-id", requestId)
                .addHeader("gray-id", grayId)
                .setJson(params);
        builder.addHeader("token", token);

        if (!TextUtils.isEmpty(zoneId)) {
            builder.addHeader("zone", zoneId);
        }

        return builder.setJson(params).build();
    }
}
