package com.pelvador.vhss.data;

/**
 * The "data" of a room's round of users shown in turn; no caller reads its fields yet.
 */
public class RoundUserListData {
}
