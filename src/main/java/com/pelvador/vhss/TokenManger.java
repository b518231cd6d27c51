package com.pelvador.vhss;

/**
 * What BaseNetwork puts in every request: the login token, the room's interact token, the gray id
 * (the logged-in user's id) and the sign type that the service's init config chose ("0", plain
 * MD5, until it answers).
 */
public class TokenManger {
    private static String token = "";
    private static String interactToken = "";
    private static String grayId = "";
    private static String signType = "0";

    public static String getToken() {
        return token;
    }

    public static void setToken(String token) {
        TokenManger.token = token == null ? "" : token;
    }

    public static String getInteractToken() {
        return interactToken;
    }

    public static String getGrayId() {
        return grayId;
    }

    public static void setGrayId(String grayId) {
        TokenManger.grayId = grayId;
    }

    public static String getSignType() {
        return signType;
    }

    public static void setSignType(String signType) {
        TokenManger.signType = signType;
    }

    /**
     * The user logs out: the user's room identity (interact token, gray id) is dropped at once.
     * The login token stays for the logout request itself; PelvadorSDK.logout drops it once that
     * request is built.
     */
    public static void liveOutByUser() {
        interactToken = "";
        grayId = "";
    }
}
