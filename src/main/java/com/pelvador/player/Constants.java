/*
 * The values a player passes to VHPlayerListener.onStateChanged.
 */
package com.pelvador.player;

/**
 * The players' states.
 */
public class Constants {

    public enum State {
        IDLE,
        BUFFER,
        START,
        STOP,
        END
    }
}
