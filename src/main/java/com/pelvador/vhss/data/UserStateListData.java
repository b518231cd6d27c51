package com.pelvador.vhss.data;

/**
 * The "data" of the online or special user list of a room; no caller reads its fields yet.
 */
public class UserStateListData {
}
