package com.pelvador.player;

/**
 * What LocalDispatch tells MPlayer: stop, or an event (-260 with the URL to play, -261 the
 * resolutions, 3 dispatch failed, else for the player).
 */
public interface DispatchListener {
    void onStop();

    void onEvent(int event, String param, String url);
}
