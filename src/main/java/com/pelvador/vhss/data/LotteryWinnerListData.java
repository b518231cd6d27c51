/*
 * CoreNetCallback fills this from the winner list's "data" with Gson, which matches fields by
 * name, so each field name must equal its JSON key.
 */
package com.pelvador.vhss.data;

import java.util.List;

/**
 * The "data" of a lottery's winner list: the lottery, its winners and the prize.
 */
public class LotteryWinnerListData {
    public String lottery_id;
    /**
     * One entry per winner, naming the award that user received.
     */
    public List<ListBean> list;
    public AwardSnapshootBean award_snapshoot;

    public static class ListBean {
        public String lottery_user_id;
        public String lottery_user_nickname;
        public String lottery_user_avatar;
        public String lottery_award_id;
        public String lottery_award_name;
    }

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
