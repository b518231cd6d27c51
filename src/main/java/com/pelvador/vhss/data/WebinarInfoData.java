package com.pelvador.vhss.data;

/**
 * The "data" of the watch info (and of the broadcaster's live info) of a webinar: the webinar, the
 * room and the viewer's join, with the room's tools, menus, notices, watermark and record.
 */
public class WebinarInfoData {
    public Webinar webinar;
    public Interact interact;
    public JoinInfo join_info;
    public PermissionKey permissionKey;
    public int cheat_num;
    public int cast_screen;
    public String permission;
    public int live_type;
    public Seat seatBean;
    public int director_stream;
    public int webinar_show_type;
    public Count pv;
    public Count online;
    public Sso ssoBean;
    public Switch switchBean;
    public RoomToolsStatusData roomToolsStatusData;
    public MenuListInfoData menuListInfoData;
    public Watermark watermarkInfoData;
    public ReportData report_data;
    public Record record;
    public String filters;
    public int like;
    public NoticeListInfoData noticeListInfoData;
    /** The broadcaster's live info only: where its stream is pushed. */
    public Stream stream;

    /** The state of a webinar type: 1 live, 2 forecast, 3 end, 4 vod, 5 playback; else "". */
    public static String getStatusStr(int type) {
        switch (type) {
            case 1:
                return "live";
            case 2:
                return "forecast";
            case 3:
                return "end";
            case 4:
                return "vod";
            case 5:
                return "playback";
            default:
                return "";
        }
    }

    public static class Webinar {
        public String id;
        public String subject;
        public String introduction;
        public String img_url;
        public String start_time;
        /** 1 live, 2 forecast, 3 end, 4 vod, 5 playback. */
        public int type;
        public String mode;
        public int inav_num;
        public int no_delay_webinar;
        public int is_director;
        /** -1: none given here (the top-level one applies). */
        public int webinar_show_type = -1;
        public UserInfo userinfo;
    }

    public static class UserInfo {
        public String user_id;
        public String nickname;
        public String avatar;
    }

    public static class Interact {
        /** The room's message channel. */
        public String room_id;
        /** The viewer's token for the room's streams and messages. */
        public String paas_access_token;
    }

    public static class JoinInfo {
        public String join_id;
        public String third_party_user_id;
        public String nickname;
        public String avatar;
        public String role_name;
        /** 1: the viewer may not chat. */
        public int is_gag;
        public String privacies;

        public String getJoin_id() {
            return join_id;
        }
    }

    public static class PermissionKey {
        public int live_rehearsal;
    }

    public static class Seat {
        public String name;
    }

    public static class Count {
        public int real;
        public int virtual;
        public int show;
    }

    public static class Sso {
        public int enabled;
        public String kick_id;
    }

    public static class Switch {
        public String switch_id;
    }

    public static class Watermark {
        public int watermark_open;
        public int img_alpha;
        public String img_url;
        public int img_position;
        public int doc_watermark_open;
        public int doc_watermark_type;
        public String doc_font_color;
        public int doc_font_size;
        public int doc_transparency;

        public boolean isDocWatermarkEnable() {
            return doc_watermark_open == 1;
        }
    }

    public static class ReportData {
        public String report_extra;
        public String vfid;
        public String vid;
        public String guid;
        public String biz_id;
    }

    public static class Record {
        public String record_id;
    }

    public static class Stream {
        public String dispatch_host;
        public String media_srv;
        public String streamtoken;
    }
}
