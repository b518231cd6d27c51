package com.pelvador.vhss.data;

/**
 * The "data" of a webinar's card list; the single card query answers one CardInfo.
 */
public class CardsInfoData {
    public static class CardInfo {
    }
}
