package com.pelvador.vhss.data;

/**
 * The "data" of a goods order; no caller reads its fields yet.
 */
public class OrderInfoData {
}
