package com.pelvador.vhss.data;

/**
 * The "data" of the gift list of a room; no caller reads its fields yet.
 */
public class GiftListData {
}
