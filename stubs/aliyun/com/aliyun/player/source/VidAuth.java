// Stand-in for the Aliyun player SDK (com.aliyun.player), written from the app's calls: a VOD
// source. Here the play auth that the backend replacement hands out is the URL of the media
// description (JSON) that the player and downloader stand-ins fetch.
package com.aliyun.player.source;

public class VidAuth {
    private String vid;
    private String playAuth;

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getPlayAuth() {
        return playAuth;
    }

    public void setPlayAuth(String playAuth) {
        this.playAuth = playAuth;
    }
}
