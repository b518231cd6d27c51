package com.pelvador.vhss.data;

import java.util.List;

/**
 * A room's notices, newest first; part of the watch info and answered by the notice list query.
 */
public class NoticeListInfoData {
    public List<Notice> list;

    public static class Notice {
        public Content content;
        public String created_at;
        public int duration;
    }

    public static class Content {
        public String content;
    }
}
