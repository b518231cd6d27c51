package com.pelvador.vhss.data;

/**
 * The "data" of a webinar's warm-up info; no caller reads its fields yet.
 */
public class WarmInfoData {
}
