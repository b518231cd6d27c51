package com.pelvador.vhss.data;

/**
 * The "data" of the answer to a submitted exam paper; no caller reads its fields yet.
 */
public class WebinarinfoListData {
}
