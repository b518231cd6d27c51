package com.pelvador.vhss.api;

/**
 * Where and how the live library's requests go (BaseNetwork.createVssUrl joins host, area and the
 * call's name). The host is a setting: the Java system property "pelvador.host", by default the
 * backend replacement on this machine; PelvadorSDK.init reads it again.
 */
public class CoreApiConstant {
    private static final String DEFAULT_HOST = "http://127.0.0.1:8090/live/";

    public static String API_HOST = readHost();
    public static String API_AREA = "";
    /** 5: the SDK platform, whose requests sign the shared net map and the sign type too. */
    public static String API_PLATFORM = "5";
    /** The app's secret for its app key, set by PelvadorSDK.init. */
    public static String SECRET_KEY = "";

    /** The "pelvador.host" setting, ending in "/". */
    public static String readHost() {
        String host = System.getProperty("pelvador.host", DEFAULT_HOST);
        return host.endsWith("/") ? host : host + "/";
    }
}
