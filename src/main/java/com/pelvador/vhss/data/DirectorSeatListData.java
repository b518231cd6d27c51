package com.pelvador.vhss.data;

/**
 * The "data" of the director's seat list; no caller reads its fields yet.
 */
public class DirectorSeatListData {
}
