package com.pelvador.vhss.data;

/**
 * The "data" of a guest's join of a webinar: the visitor id to send with later joins and the live
 * token to enter with.
 */
public class GuestJoinInfoData {
    public String visitor_id;
    public String live_token;
}
