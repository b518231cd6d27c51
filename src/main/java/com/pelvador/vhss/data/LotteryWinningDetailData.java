package com.pelvador.vhss.data;

/**
 * The "data" of the winning details of a lottery; no caller reads its fields yet.
 */
public class LotteryWinningDetailData {
}
