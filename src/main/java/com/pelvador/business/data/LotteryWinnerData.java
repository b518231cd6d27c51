package com.pelvador.business.data;

import com.pelvador.business.MessageServer;

import java.util.List;

/**
 * A lottery's winners and the prize they won, as the library hands them to a caller.
 */
public class LotteryWinnerData {
    public List<MessageServer.Lottery> list;
    public AwardSnapshootBean award_snapshoot;

    public static class AwardSnapshootBean {
        public String id;
        public String app_id;
        public String award_name;
        public String award_desc;
        public String image_url;
        public String link_url;
        public int deleted;
    }
}
