package com.pelvador.business.data;

import org.json.JSONObject;

/**
 * A webinar's watch restriction: its type (the data of the watch auth check).
 */
public class WatchAuthInfo {
    public String type;

    public WatchAuthInfo(JSONObject data) {
        type = data.optString("type");
    }

    /** What queryWatchAuth answers: the type, and whether the viewer has already passed it. */
    public static class QueryInfo {
        public String type;
        public boolean auth_status;
    }
}
