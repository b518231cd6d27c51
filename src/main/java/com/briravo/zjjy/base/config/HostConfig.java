package com.briravo.zjjy.base.config;

/**
 * Hosts of the app's server. The addresses come from two settings, the Java system properties
 * "zjjy.host" (main host, also serves files and share pages) and "zjjy.tkhost" (question-bank
 * host, the main host when unset); both default to the backend replacement on this machine.
 * init(state) is given the environment; every environment reads the same settings.
 */
public class HostConfig {
    private static final String DEFAULT_HOST = "http://127.0.0.1:8090/";
    private static volatile HostConfig instance;
    private String host;
    private String tkHost;

    private HostConfig() {
    }

    public static HostConfig getInstance() {
        if (instance == null) {
            synchronized (HostConfig.class) {
                if (instance == null) {
                    HostConfig config = new HostConfig();
                    config.init(3);
                    instance = config;
                }
            }
        }
        return instance;
    }

    public void init(int state) {
        host = withSlash(System.getProperty("zjjy.host", DEFAULT_HOST));
        tkHost = withSlash(System.getProperty("zjjy.tkhost", host));
    }

    private static String withSlash(String url) {
        return url.endsWith("/") ? url : url + "/";
    }

    public String getHost() {
        return host;
    }

    public String getTkHost() {
        return tkHost;
    }

    public String getMainHost() {
        return host;
    }

    public String getShareUrl() {
        return host + "share/course/";
    }

    public String getShareClassUrl() {
        return host + "share/class/";
    }

    public String getShareNoticeUrl() {
        return host + "share/notice/";
    }

    public String getShareAppUrl() {
        return host + "share/app";
    }
}
