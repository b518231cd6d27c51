package com.pelvador.player;

/**
 * What a player tells the app, on the main thread: its state, its events (e.g. -261 the
 * resolutions, -260 the resolution playing) and its errors (what, extra, message).
 */
public interface VHPlayerListener {
    void onStateChanged(Constants.State newState);

    void onEvent(int event, String msg);

    void onError(int what, int extra, String msg);
}
