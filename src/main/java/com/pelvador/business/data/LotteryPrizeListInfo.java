package com.pelvador.business.data;

import com.pelvador.vhss.data.LotteryPrizeListData;

/**
 * One item of a lottery's prize info as the library hands it to a caller; no caller reads its
 * fields yet.
 */
public class LotteryPrizeListInfo {

    public static LotteryPrizeListInfo getLotteryPrizeListInfo(LotteryPrizeListData data) {
        return new LotteryPrizeListInfo();
    }
}
