// Stand-in for the live library's native fast-live (RTC) player (com.pelvador.player.stream): a
// small replacement written from the library's calls, playing like the LivePlayer stand-in: it
// decodes nothing and pulls no stream.
package com.pelvador.player.stream;

import android.content.Context;

public class RtcLivePlayer extends LivePlayer {

    public RtcLivePlayer(Context context) {
    }

    public void startPlay(String startUrl, String stopUrl, String webRtcUrl, String inavId, String userId) {
        startPlay(webRtcUrl + inavId);
    }

    public void changeStreamResolution(int type) {
    }

    public void setConnectTimeout(int timeout) {
    }

    public void setReconnectTimes(int times) {
    }
}
