/*
 * Public player that pairs one playback engine, chosen by the constructor type, with a
 * LocalDispatch that resolves the play address. The type selects LivePlayer for live streams, or
 * VodPlayer for replay and time-shift. startPlay and prepare go to the dispatcher. Its results
 * arrive through DispatchListener and are reposted to the main thread, where event -260 passes the
 * resolved URL to prepareOrPlay. Engine events flow the other way, through innerListener into the
 * dispatcher. Events and errors for the caller are posted to the main thread and dropped once
 * release clears outListener. A network watcher pauses playback on disconnect and resumes it when
 * the network returns.
 */
package com.pelvador.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;

import com.pelvador.net.NetBroadcastReceiver;
import com.pelvador.net.NetUtil;
import com.pelvador.player.stream.LivePlayer;
import com.pelvador.player.stream.play.IVHAudioPlayer;
import com.pelvador.player.stream.play.IVHVideoPlayer;
import com.pelvador.player.stream.play.impl.VHYUVRenderer;
import com.pelvador.player.vod.VodPlayer;
import com.pelvador.player.vod.VodPlayerView;

/**
 * 封装直播回放逻辑，对外使用
 * PLAYER_TYPE_LIVE  创建 直播播放器
 * PLAYER_TYPE_VOD   创建 普通回放器
 * PLAYER_TYPE_LIVE_TIMESHIFT  创建 直播回看器
 */
public class MPlayer implements VHPlayer {
    //直播流
    public static final int PLAYER_TYPE_LIVE = 0x01;
    //点播回放
    public static final int PLAYER_TYPE_VOD = 0x02;
    //直播回看
    public static final int PLAYER_TYPE_LIVE_TIMESHIFT = 0x03;
    private int playerType = PLAYER_TYPE_LIVE;
    public VHPlayer mPlayer;
    private VHPlayerListener outListener;
    public LocalDispatch mDispatcher;
    private DispatchListener dispatchListener;
    private VHPlayerInnerListener innerListener;
    private Context mContext;
    private NetUtil netUtil;
    /**
     * Set only when a disconnect paused active playback, so reconnecting resumes only what the
     * disconnect stopped.
     */
    private boolean reconnectNet = false;//是否需要重新连接

    public String currentUrl = "";

    /**
     * Main-looper handler. Dispatcher callbacks and every event or error sent to the caller run
     * through it, so engine calls and listener calls happen on the main thread.
     */
    private Handler dispatch = new Handler(Looper.getMainLooper());
    /**
     * Chooses between prepare and startPlay when the dispatch result arrives. startPlay sets it
     * false and prepare sets it true.
     */
    private boolean mVideoPrepare;

    /**
     * Appended to time-shift URLs by prepareOrPlay, only when greater than zero.
     */
    private long mDelay = 0;
    /**
     * Last dispatch URL passed to dispatchImpl, used to reset the VOD seek limit when the URL
     * changes.
     */
    private String curDispatchUrl = "";

    public MPlayer(Context mContext, int type) {
        playerType = type;
        this.mContext = mContext;
        mDispatcher = new LocalDispatch();
        // Engine play events go to the dispatcher, which passes them on to its switch engine.
        innerListener =  new VHPlayerInnerListener() {
            @Override
            public void onEvent(int what, String param) {
                mDispatcher.setPlayEvent(what, param);
            }
        };
        dispatchListener = new DispatchListener() {
            @Override
            public void onStop() {
                dispatch.post(new Runnable() {
                    @Override
                    public void run() {
                        mPlayer.stop();
                    }
                });
            }

            @Override
            public void onEvent(final int event, final String param, final String url) {
                dispatch.post(new Runnable() {
                    @Override
                    public void run() {
                        switch (event) {
                            case -260:// 分发得到播放地址
                                // The caller is told before playback begins. The URL is kept as
                                // currentUrl and then prepared or started.
                                sendEvent(event, param);
                                currentUrl = url;
                                prepareOrPlay(url);
                                break;
                            case -261:// 可播放分辨率列表
                                sendEvent(event, param);
                                break;
                            case 3:// 分发失败
                                // A dispatch failure becomes error -1 for the caller, and the
                                // engine is stopped.
                                sendError(-1, param);
                                mPlayer.stop();
                                break;
                            default:
                                // Any other event is handled only by a live engine; VOD engines
                                // ignore it.
                                if(mPlayer instanceof LivePlayer){
                                    ((LivePlayer)mPlayer).dealEvent(event,param);
                                }
                                break;
                        }
                    }
                });
            }
        };
        mDispatcher.setDispatchListener(dispatchListener);
        // Sets the stream type the dispatcher requests: rtmp_url for live, hls_domainname for VOD,
        // hls_url for time-shift. A later startPlay may change the time-shift type.
        switch (playerType) {
            case PLAYER_TYPE_LIVE: //live
                mPlayer = new LivePlayer.Builder().build();
                mDispatcher.mCurrentStreamType = "rtmp_url";
                ((LivePlayer) mPlayer).setInnerListener(innerListener);
                break;
            case PLAYER_TYPE_VOD: //vod
                mPlayer = VodPlayer.newInstance(mContext);
                mDispatcher.mCurrentStreamType = "hls_domainname";
                ((VodPlayer) mPlayer).setInnerListener(innerListener);
                ((VodPlayer) mPlayer).setHasDispatch(true);
                break;
            case PLAYER_TYPE_LIVE_TIMESHIFT:
                mPlayer = VodPlayer.newInstance(mContext);
                mDispatcher.mCurrentStreamType = "hls_url";
                ((VodPlayer) mPlayer).setInnerListener(innerListener);
                ((VodPlayer) mPlayer).setHasDispatch(true);
                break;
        }

        // Uses the constructor context. setVideoPlayer may try again, but registration happens
        // only while no watcher exists.
        registerNetBroadCastReceiver();
    }

    private void prepareOrPlay(String url){
        // For example, time-shift with delay 120 turns ".../a.m3u8?t=1" into
        // ".../a.m3u8?t=1&delay=120".
        if(playerType == PLAYER_TYPE_LIVE_TIMESHIFT && mDelay > 0){
            url += "&delay="+mDelay;//直播回看附加延迟参数
        }
        if(mVideoPrepare){
            mPlayer.prepare(url);
        }else{
            mPlayer.startPlay(url);
        }
    }

    /**
     * 通过分发调起播放
     *
     * @param dispatch_url 分发地址
     * @param default_url  备用播放地址
     * @param cdn_priority 调度优先级
     */
    public void startPlay(String dispatch_url, String default_url, String cdn_priority) {
        startPlay(dispatch_url,default_url,cdn_priority,0);
    }

    public void startPlay(String dispatch_url, String default_url){
        startPlay(dispatch_url,default_url,"");
    }

    public void startPlay(String dispatch_url, String default_url, long delay){
        startPlay(dispatch_url,default_url,"",delay);
    }

    public void startPlay(String dispatch_url, String default_url, String cdn_priority, long delay) {
        mVideoPrepare = false;
        if(playerType == PLAYER_TYPE_LIVE_TIMESHIFT){
            mDelay = delay;
            // A delay below 90 uses hls_url; 90 or more uses timeshift. For example, 30 gives
            // hls_url and 120 gives timeshift.
            mDispatcher.mCurrentStreamType = (delay < 90)?"hls_url":"timeshift";
        }
        dispatchImpl(dispatch_url,default_url,cdn_priority);
    }

    public void prepare(String dispatch_url, String default_url) {
        // While playing, prepare is ignored and mVideoPrepare stays unchanged.
        if(mPlayer.isPlaying()){
            return;
        }
        mVideoPrepare = true;
        dispatchImpl(dispatch_url,default_url,"");
    }

    private void dispatchImpl(String dispatch_url, String default_url,String cdn_priority){
        // When the dispatch reference differs from the last one and the engine is VOD, the seek
        // limit resets to 0 before dispatch starts.
        if(curDispatchUrl != dispatch_url && mPlayer instanceof VodPlayer){
            ((VodPlayer) mPlayer).setMaxSeek(0);
            curDispatchUrl = dispatch_url;
        }
        mDispatcher.onStart(dispatch_url, default_url, cdn_priority);
    }

    /**
     * 必需在调用onStart()接口前设置
     *
     * @param type 可选择拉流的类型
     */
    public void setStreamType(String type) {
        mDispatcher.mCurrentStreamType = type;
    }

    /**
     * 设置清晰度分辨率
     *
     * @param resolution 清晰度
     */
    public void setDefinition(String resolution) {
        VHYUVRenderer.setSwitchThreadSkipFrames(2);
        // While playing, pause also stops the dispatcher, and a new dispatch starts with the
        // resolution. When idle, the resolution is only stored for the next start.
        if(mPlayer.isPlaying()){
            pause();
            mDispatcher.onStart(resolution);
        }else{
            mDispatcher.mCurrentDPI = resolution;
        }
    }

    /**
     * 设置实时双语字幕
     * @param subtitle 0非双语,1双语
     */
    public void setLiveSubtitle(int subtitle) {
        // An unchanged value returns without restarting. A change while playing restarts dispatch
        // so the new options reach the engine. When idle, the value is used at the next start.
        if(mDispatcher.live_subtitle == subtitle){
            return;
        }
        mDispatcher.live_subtitle = subtitle;
        if(mPlayer.isPlaying()) {
            pause();
            mDispatcher.onStart();
        }
    }
    /**
     * 设置实时双语字幕语言
     * @param live_subtitle_mps 字幕语言
     */
    public void setLiveSubtitleMPS(String live_subtitle_mps){
        // TextUtils.equals treats two nulls as equal, so null to null is also a no-op.
        if(TextUtils.equals(mDispatcher.live_subtitle_mps, live_subtitle_mps)){
            return;
        }
        mDispatcher.live_subtitle_mps = live_subtitle_mps;
        if(mPlayer.isPlaying()) {
            pause();
            mDispatcher.onStart();
        }
    }

    /**
     * @return 实时双语字幕支持状态
     */
    public boolean getLiveSubtitleSupport(){
        // True if bilingual subtitles are on or a subtitle language is set.
        return (mDispatcher.live_subtitle == 1 || !TextUtils.isEmpty(mDispatcher.live_subtitle_mps));
    }

    /**
     * 切换清晰度事件统计
     */
    public void pushMsgInfo() {
        mDispatcher.pushMsgInfo();
    }

    /**
     * 设置直播视频回调 ,调用在setListener之前
     *
     * @param play view
     */
    @Override
    public void setVideoPlayer(IVHVideoPlayer play) {
        // Live only. A View's context replaces the constructor's, but a watcher is registered only
        // if none exists yet.
        if (playerType == PLAYER_TYPE_LIVE) {
            mPlayer.setVideoPlayer(play);
            if(play instanceof View){
                mContext = ((View) play).getContext();
                registerNetBroadCastReceiver();
            }
        }
    }

    /**
     * 设置音频播放回调 ,调用在setListener之前
     *
     * @param play
     */
    @Override
    public void setAudioPlayer(IVHAudioPlayer play) {
        if (playerType == PLAYER_TYPE_LIVE) {
            mPlayer.setAudioPlayer(play);
        }
    }

    @Override
    public Constants.State getState() {
        return mPlayer.getState();
    }

    @Override
    public void setDisplay(SurfaceView view) {
        mPlayer.setDisplay(view);
    }

    public void setDisplay(VodPlayerView view) {
        if(mPlayer instanceof VodPlayer){
            ((VodPlayer) mPlayer).setDisplay(view);
        }
    }
    @Override
    public void startPlay(String url) {
        mPlayer.startPlay(url);
    }

    @Override
    public void prepare(String url) {
        mPlayer.prepare(url);
    }

    @Override
    public void stop() {
        // Stop behaves like pause: the dispatcher stops and the engine is paused, not stopped.
        pause();
    }

    @Override
    public void pause() {
        mDispatcher.stop();
        mPlayer.pause();
    }

    @Override
    public void resume() {
        // With no network (state -1), the caller gets error -3 and nothing resumes.
        if(NetUtil.getNetWorkState(mContext) == -1){
            sendError(-3,"网络连接断开");
            return;
        }
        // Live playback restarts dispatch with the stored address and options, and only while an
        // address is stored. Other types resume the engine directly.
        if(playerType == PLAYER_TYPE_LIVE){
            if(mDispatcher.resumeAble()){
                mDispatcher.onStart();
            }
        }else{
            mPlayer.resume();
        }
    }

    /**
     * @return 资源是否可以恢复
     */
    public boolean resumeAble(){
        return mDispatcher.resumeAble();
    }

    @Override
    public void release() {
        // After release, mPlayer keeps its reference, and pending posted callbacks are removed.
        mPlayer.release();
        outListener = null;
        // Releasing the dispatcher stops and deletes its switch engine, so later dispatch
        // callbacks cannot reach it.
        mDispatcher.release();
        dispatch.removeCallbacksAndMessages(null);
        if(netUtil != null){
            netUtil.release();
            netUtil = null;
        }
    }

    /**
     * 仅支持回放
     * @param time
     */
    @Override
    public void seekto(long time) {
        // Seeking works only for VOD; live and time-shift ignore it.
        if (playerType == PLAYER_TYPE_VOD) {
            mPlayer.seekto(time);
        }
    }

    @Override
    public void setLogParam(String param) {
        mPlayer.setLogParam(param);
    }

    /**
     * 回放时限制在0.25倍到2.0倍内
     * @param speed
     * @return
     */
    @Override
    public float setSpeed(float speed) {
        if (playerType == PLAYER_TYPE_VOD) {
            // For VOD, 3.0 becomes 2.0 and 0.1 becomes 0.25. Other types pass the speed through
            // unchanged, and the engine returns the speed it applied.
            if (speed < 0.25) {
                speed = 0.25f;
            } else if (speed > 2) {
                speed = 2.0f;
            }
        }
        return mPlayer.setSpeed(speed);
    }

    @Override
    public long getPosition() {
        // Live and time-shift always report position 0.
        if (playerType == PLAYER_TYPE_VOD) {
            return mPlayer.getPosition();
        }
        return 0;
    }

    /**
     * 获取回放缓冲位置
     * @return 缓冲位置
     */
    public long getBufferPosition(){
        if (playerType == PLAYER_TYPE_VOD) {
            // The cast holds because the VOD type always builds a VodPlayer.
            return ((VodPlayer) mPlayer).getBufferedPosition();
        }
        return 0;
    }

    @Override
    public long getDuration() {
        if (playerType == PLAYER_TYPE_VOD) {
            return mPlayer.getDuration();
        }
        return 0;
    }

    @Override
    public boolean isPlaying() {
        return mPlayer.isPlaying();
    }

    @Override
    public void setListener(VHPlayerListener playListener) {
        outListener = playListener;
        // Kept here for events posted by this class, and also given to the engine for its own
        // callbacks.
        mPlayer.setListener(playListener);
    }

    @Override
    public void setDrawMode(int mode){
        mPlayer.setDrawMode(mode);
    }
    @Override
    public void mute(){
        mPlayer.mute();
    }
    @Override
    public void unmute(){
        mPlayer.unmute();
    }

    /**
     * 仅支持回放
     * @param flag
     */
    public void setFreeSeekAble(boolean flag) {
        // The instanceof check makes this apply to both VOD and time-shift engines.
        if (mPlayer instanceof VodPlayer) {
            ((VodPlayer) mPlayer).setFreeSeekAble(flag);
        }
    }

    /**
     * 仅支持回放
     * 自由seek 只对回放生效
     *
     * @return true able ,false 不可以
     */
    public boolean isFreeSeekAble() {
        if (mPlayer instanceof VodPlayer) {
            return ((VodPlayer) mPlayer).isFreeSeekAble();
        }
        return false;
    }

    public String getOriginalUrl(){
        return mDispatcher.getOriginalUrl();
    }

    /**************直播相关** */

    /**
     * 获取实时直播缓冲时间
     *
     * @return
     */
    public int getRealityBufferTime() {
        // Returns 0 for every non-live type.
        if (playerType == PLAYER_TYPE_LIVE) {
            return ((LivePlayer) mPlayer).getRealityBufferTime();
        }
        return 0;
    }

    /**
     * The second error argument is always 0; the code and message come from the caller.
     */
    private void sendError(final int code, final String param){
        dispatch.post(new Runnable() {
            @Override
            public void run() {
                if(outListener != null){
                    outListener.onError(code, 0, param);
                }
            }
        });
    }

    private void sendEvent(final int event, final String param) {
        dispatch.post(new Runnable() {
            @Override
            public void run() {
                if(outListener != null){
                    outListener.onEvent(event, param);
                }
            }
        });
    }

    private void changeState(final Constants.State state) {
        dispatch.post(new Runnable() {
            @Override
            public void run() {
                if(outListener != null){
                    outListener.onStateChanged(state);
                }
            }
        });
    }

    /**
     * 连接超时
     * @param seconds
     */
    public void setmConnectTimeout(int seconds) {
        // This and the following setters affect only the live engine; other types ignore them.
        if (playerType == PLAYER_TYPE_LIVE) {
            ((LivePlayer) mPlayer).setmConnectTimeout(seconds);
        }
    }
    /**
     * 缓冲时长
     * @param seconds
     */
    public void setmBufferSeconds(int seconds) {
        if (playerType == PLAYER_TYPE_LIVE) {
            ((LivePlayer) mPlayer).setmBufferSeconds(seconds);
        }
    }
    /**
     * 解码模式
     * @param mDecodeMode
     */
    public void setmDecodeMode(int mDecodeMode) {
        if (playerType == PLAYER_TYPE_LIVE) {
            ((LivePlayer) mPlayer).setmDecodeMode(mDecodeMode);
        }
    }
    /**
     * 视频回调格式
     * @param mStreamType
     */
    public void setmStreamType(int mStreamType) {
        if (playerType == PLAYER_TYPE_LIVE) {
            ((LivePlayer) mPlayer).setmStreamType(mStreamType);
        }
    }

    /**
     * @param mReconnectTimes 重连次数
     */
    public void setmReconnectTimes(int mReconnectTimes) {
        if (playerType == PLAYER_TYPE_LIVE) {
            ((LivePlayer) mPlayer).setmReconnectTimes(mReconnectTimes);
        }
    }

    private void registerNetBroadCastReceiver(){
        // One watcher per instance; release clears it.
        if (mContext != null && netUtil == null) {
            netUtil = new NetUtil(mContext, new NetBroadcastReceiver.NetChangeListener() {
                @Override
                public void onChangeListener(int status) {
                    // On disconnect (-1), playback pauses and is marked for reconnect only if it
                    // was playing. Error -3 is sent either way.
                    if(status == -1){
                        if(mPlayer != null && isPlaying()){
                            pause();
                            reconnectNet = true;
                        }
                        sendError(-3,"网络连接断开");
                    }else{
                        // Status 0 or 1 resumes only after a disconnect paused playback; any other
                        // status is ignored.
                        if((status == 0 || status == 1) && reconnectNet){
                            resume();
                            reconnectNet = false;
                        }
                    }
                }
            });
        }
    }
}
