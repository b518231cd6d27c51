package com.pelvador.vhss.data;

/**
 * The "data" of a lottery's winner list; no caller reads its fields yet.
 */
public class LotteryWinnerListData {
}
