package com.pelvador.vhss.data;

/**
 * The "data" of a lottery check; no caller reads its fields yet.
 */
public class LotteryCheckData {
}
