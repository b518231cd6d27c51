package com.pelvador.player;

/**
 * A native player's events, passed to the dispatch switch.
 */
public interface VHPlayerInnerListener {
    void onEvent(int what, String param);
}
