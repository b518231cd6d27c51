package com.pelvador.vhss.data;

/**
 * The "data" of the goods order settings of a webinar; no caller reads its fields yet.
 */
public class GoodsOrderSetting {
}
