package com.pelvador.business_interactive;

/**
 * What the interactive room reports to its caller; no call of it is made yet.
 */
public interface RoomCallback {
}
