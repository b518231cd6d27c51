package com.pelvador.vhss.data;

/**
 * The "data" of the winner's own info in a room; no caller reads its fields yet.
 */
public class LotteryWinningUserInfoData {
}
