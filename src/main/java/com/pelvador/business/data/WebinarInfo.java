package com.pelvador.business.data;

import com.pelvador.vhss.data.MenuListInfoData;
import com.pelvador.vhss.data.RoleNameData;
import com.pelvador.vhss.data.WebinarBaseInfoData;
import com.pelvador.vhss.data.WebinarInfoData;

/**
 * A webinar as the live library hands it to the app: filled by WebinarInfoRemote from the watch
 * (or live, or base) info, and given to WatchLive to play it and join its room.
 */
public class WebinarInfo {
    public String webinar_id;
    /** The room's message channel. */
    public String vss_room_id;
    public String join_id;
    public String user_id;
    public String role_name;
    public String nick_name;
    public String subject;
    public String introduction;
    public String img_url;
    public String start_time;
    /** As WebinarInfoData.getStatusStr: "live", "forecast", "end", "vod", "playback". */
    public String status;
    public String webinar_type;
    public int webinar_show_type;
    public int live_type;
    public int layout;
    public String is_interact;
    public int is_new_version;
    public String versionType;
    public int inav_num;
    public int no_delay_webinar;
    public int is_director;
    public int live_rehearsal;
    public int cheat_num;
    public int cast_screen;
    public String permission;
    public String hostName;
    public String hostAvatar;
    public String hostId;
    /** Who is on the main screen; the host until the room's tools say otherwise. */
    public String mainId;
    public String hands_up;
    public String seatName;
    public int director_stream;
    public String broadcastToken;
    public int pv;
    public int pvVirtual;
    public int pvShow;
    public int online;
    public int onlineVirtual;
    public int onlineShow;
    public String switch_id;
    /** Chat is closed to the viewer: by a ban of the viewer (chatOwnForbid) or of all (chatAllForbid). */
    public boolean chatforbid;
    public boolean chatOwnForbid;
    public boolean chatAllForbid;
    public int use_doc;
    public int question_status;
    public String question_name;
    public int private_chat_status;
    public int chat_status;
    public int qa_status;
    public int is_adi_watch_doc;
    public int is_open_switch;
    public int inter_active_type;
    /** 1: the room keeps its speaker layout, so document events do not change it. */
    public int speakerAndShowLayout;
    public MenuListInfoData.MenuItem file_download_menu;
    public int is_file_download;
    public Watermark watermark;
    public String report_extra;
    public String record_id;
    public String filters;
    public int like_num;
    public Notice notice;
    public RoleNameData roleNameData;
    public WebinarBaseInfoData webinarBaseInfoData;
    /** For a push: the dispatch service's host ("" to publish to media_srv directly). */
    /** For an interactive room: the token it is entered with. */
    public String enterToken;
    public String dispatch_host;
    public String media_srv;
    public String streamtoken;
    public String session_id;
    /** For a push: what the pusher reports along with the stream; null when none. */
    public DataReport data_report;

    private WebinarInfoData webinarInfoData;

    /** Keeps the info as sent; a broadcaster's also gives where to push. */
    public void setWebinarInfoData(WebinarInfoData data) {
        webinarInfoData = data;
        if (data != null && data.stream != null) {
            dispatch_host = data.stream.dispatch_host;
            media_srv = data.stream.media_srv;
            streamtoken = data.stream.streamtoken;
        }
    }

    /** The info as the service sent it; null for one made from the base info. */
    public WebinarInfoData getWebinarInfoData() {
        return webinarInfoData;
    }

    public static class Watermark {
        public float imgAlpha;
        public String imgUrl;
        public int imgPosition;
        public int docWatermarkType;
        public int docWatermarkOpen;
        public String docFontColor;
        public int docFontSize;
        public int docTransparency;
    }

    public static class DataReport {
        public String topic;
        public String guid;
        public String vfid;
        public String vid;
        public String vtype;
        public String host;
    }

    public static class Notice {
        public String content;
        public String publish_release_time;
        public int duration;
    }
}
