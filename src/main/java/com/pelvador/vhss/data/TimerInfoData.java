package com.pelvador.vhss.data;

/**
 * The "data" of the room's timer; no caller reads its fields yet.
 */
public class TimerInfoData {
}
