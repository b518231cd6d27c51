package com.torvaro.comment.define;

/**
 * File locations of the app. CommentInit.init sets them from the app's own files folders when the
 * app starts; until then they are empty.
 */
public class Constants {

    /**
     * The app's external files folder (its internal one when there is no external storage); the
     * download folders lie under it.
     */
    public static String ROOT_FILEPATH = "";
    /**
     * Video title clip and watermark image fetched for the player.
     */
    public static String AD_FILEPATH = "";
    /**
     * Signature image, qm.png.
     */
    public static String QM_FILEPATH = "";
    /**
     * ID card photos; ends with a separator, the file name is appended directly.
     */
    public static String EDU_FILEPATH = "";
    /**
     * Player key file copied from the assets, in the internal files folder.
     */
    public static String ALI_ASSETS_FILEPATH = "";
    /**
     * WeChat app id and the user name of the WeChat mini program that takes live-class
     * subscriptions: settings of the app's WeChat accounts, placeholders here.
     */
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static final String WX_MINI_PROGRAM_ID = "YOUR_MINI_PROGRAM_ID";
    /**
     * App key and secret of the live library (PelvadorSDK.init): settings of the app's account
     * with the live service, the placeholders that the backend replacement knows.
     */
    public static final String PELVADOR_APP_KEY = "YOUR_PELVADOR_APP_KEY";
    public static final String PELVADOR_SECRET_KEY = "YOUR_PELVADOR_SECRET_KEY";
}
