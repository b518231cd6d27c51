package com.pelvador.vhss.data;

/**
 * The "data" of one item of a lottery's prize info; no caller reads its fields yet.
 */
public class LotteryPrizeListData {
}
