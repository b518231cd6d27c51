/*
 * Builds an SDK-side copy of a lottery prize response, converting each entry with
 * LotteryPrizeListInfo.getLotteryPrizeListInfo.
 */
package com.pelvador.business.data;

import com.pelvador.vhss.data.LotteryPrizeData;
import com.pelvador.vhss.data.LotteryPrizeListData;

import java.util.ArrayList;
import java.util.List;

public class LotteryPrizeInfo {

    public List<LotteryPrizeListInfo> list;
    public int receive_award_way;

    public static LotteryPrizeInfo getLotteryPrizeInfo(LotteryPrizeData prize) {

        LotteryPrizeInfo lotteryPrize = new LotteryPrizeInfo();
        // A null prize throws NullPointerException here.
        lotteryPrize.receive_award_way = prize.receive_award_way;
        List<LotteryPrizeListInfo> linfos = new ArrayList<>();

        // A null or empty source list gives an empty list rather than null.
        if (null != prize.list && prize.list.size() > 0) {

            for (LotteryPrizeListData info : prize.list) {
                linfos.add(LotteryPrizeListInfo.getLotteryPrizeListInfo(info));
            }
        }
        lotteryPrize.list = linfos;

        return lotteryPrize;
    }
}
