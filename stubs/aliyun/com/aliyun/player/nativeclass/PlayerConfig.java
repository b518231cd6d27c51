// Stand-in for the Aliyun player SDK (com.aliyun.player), written from the app's calls: player
// settings. The stand-in sends mReferrer as the Referer of its requests; the buffer settings are
// kept and have no effect, since nothing is decoded.
package com.aliyun.player.nativeclass;

public class PlayerConfig {
    public String mReferrer;
    public int mMaxDelayTime;
    public int mHighBufferDuration;
    public int mStartBufferDuration;
}
