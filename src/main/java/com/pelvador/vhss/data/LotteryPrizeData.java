package com.pelvador.vhss.data;

import java.util.List;

/**
 * The "data" of a lottery's award settings: how the prize is received and the prize info items.
 */
public class LotteryPrizeData {
    public int receive_award_way;
    public List<LotteryPrizeListData> list;
}
