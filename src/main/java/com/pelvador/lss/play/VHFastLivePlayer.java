/*
 * Wraps an RTC live-stream player. `start` checks the room, stream and token, then asks the
 * watch-info API for the room's settings. A successful reply is parsed into the pull-stream start
 * and stop URLs and a WebRTC URL, which are handed to the inner player. Results from network
 * threads are posted to a main-thread handler before they reach the listener, so `initPlayer` has
 * to run before `start`, `setListener` or the Builder's other steps. The instance joins the SDK
 * service when playback starts and leaves it on release. Room messages of type `live_start` and
 * `live_over` become listener events.
 */
package com.pelvador.lss.play;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.SurfaceView;

import com.pelvador.framework.PelvadorSDK;
import com.pelvador.framework.connect.IVHService;
import com.pelvador.framework.connect.PelvadorConnectService;
import com.pelvador.logmanager.L;
import com.pelvador.logmanager.LogInfo;
import com.pelvador.logmanager.LogReporter;
import com.pelvador.lss.VHLssApi;
import com.pelvador.message.ConnectServer;
import com.pelvador.player.Constants;
import com.pelvador.player.VHPlayer;
import com.pelvador.player.VHPlayerListener;
import com.pelvador.player.stream.RtcLivePlayer;
import com.pelvador.player.stream.play.IVHAudioPlayer;
import com.pelvador.player.stream.play.IVHVideoPlayer;
import com.pelvador.player.stream.play.impl.VHVideoPlayerView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * RTC快直播标准播放器，提供在线直播的播放等功能，基本用法如下：
 * </p>
 * <p>
 * mPlayer = new VHFastLivePlayer();
 * </p>
 * <p>
 * //设置伸缩模式
 * </p>
 * <p>
 * mPlayer.setDrawMode(mode);
 * </p>
 * <p>
 * //设置回调接口
 * </p>
 * <p>
 * mPlayer.setListener(listener);
 * </p>
 * <p>
 * //开始播放
 * </p>
 * <p>
 * mPlayer.start(roomId, inavId, accessToken);
 * </p>
 */

public class VHFastLivePlayer implements VHPlayer, IVHService {

    private static final String TAG = "VHFastLivePlayer";

    /**
     * Inner RTC player that does the pulling and rendering. It is created only in `initPlayer` and
     * set to null by `release`, so the pass-through methods that use it without a null check need
     * `initPlayer` first and must not follow `release`.
     */
    private RtcLivePlayer mPlayer;

    private VHPlayerListener mListener;

    /**
     * Guards `disPatchURL` so only one watch-info request is in flight. It is set before the
     * request and cleared in both the failure path and the response path.
     */
    private boolean mLoading = false;//正在获取拉流的地址

    /**
     * Built in `getData` from a successful reply; `resumeAble` reports whether it has been filled.
     */
    private String mDispatchURL;//直播的调度地址

    private String mRoomId;

    private String mUserId;

    private String mAccessToken;//验证播放者的令牌

    private String mInavId;//流Id

    private String waterMarkUrl = "";
    private float waterMarkAlpha = 1.0f;
    /**
     * Position code from the caller or the server. Only values above zero replace it, and the
     * private `setWaterMark` maps 1 to 4 onto view gravities.
     */
    private int waterMarkGravity = Gravity.NO_GRAVITY; // 0 不生效 1-LEFT_TOP
    private boolean enable_projection_screen = true;

    /**
     * Text of the full reply JSON after its `data` member has been replaced by the
     * `default_server` object.
     */
    private String mDefaultURLS;

    private Context mContext;
    private IVHVideoPlayer videoPlayer;
    /**
     * Base URL taken from `rtc_schedule_server`; the start and stop paths are appended to it. It
     * stays null until `getData` succeeds, and the private `start` is only reached after that.
     */
    private String mRtcScheduleServer = null;
    private final String STREAMPATH_START = "/vrtc/v1/startPullStream";
    private final String STREAMPATH_STOP = "/vrtc/v1/stopPullStream";
    private final String HOST_WEBRTC = "webrtc://vrtc.liveplay.pelvador.com/";

    /**
     * Main-looper handler. `sendEvent`, `sendError` and the watermark step post through it so
     * listener and view calls run on the UI thread even when triggered from OkHttp or worker
     * threads.
     */
    private Handler mDispatcher;

    @Override
    public void setVideoPlayer(IVHVideoPlayer videoPlayer) {
    }

    @Override
    public void setAudioPlayer(IVHAudioPlayer audioPlayer) {
    }

    private PelvadorConnectService.OnConnectStateChangedListener mOnConnectChangedListener;

    public void setOnConnectChangedListener(PelvadorConnectService.OnConnectStateChangedListener listener) {
        mOnConnectChangedListener = listener;
    }

    /**
     * Must be called before `start`, `setListener`, `setDisplay` and the other pass-through
     * methods. It also copies the current log info into the inner player; the private `start`
     * copies it again after `getData` may have refreshed it.
     */
    public void initPlayer(Context context) {
        mPlayer = new RtcLivePlayer(context);
        mPlayer.setLogParam(LogInfo.getInstance().toString());
        mDispatcher = new Handler(Looper.getMainLooper());
    }

    @Override
    public void setLogParam(String d) {

    }

    public VHFastLivePlayer() {

    }

    /**
     * Checks the ids and refuses to run if the inner player is already in the START state. It then
     * records the stream id and fetches room info asynchronously, so playback begins later in the
     * response callback. The empty `inavId` check comes first, so with both `inavId` and `roomId`
     * empty only the `inavId` message is logged.
     */
    public void start(String roomId, String inavId, String accessToken) {
        if (TextUtils.isEmpty(inavId)) {
            L.e(TAG, "inavId should not be null");
            return;
        }
        if (TextUtils.isEmpty(roomId) || TextUtils.isEmpty(accessToken)) {
            L.e(TAG, "roomId or accessToken should not be null");
            return;
        }
        if (mPlayer.getState() == Constants.State.START) {
            L.e(TAG, "player has already started");
            return;
        }
        mInavId = inavId;
        disPatchURL(roomId, accessToken);
    }

    /**
     * <p>
     * 获取当前的播放器状态State.START,State.STOP,State.INIT,<br>
     * State.PAUSE,State.ERROR
     * </p>
     *
     * @return 播放状态
     */
    @Override
    public Constants.State getState() {
        return mPlayer.getState();
    }

    @Override
    public long getDuration() {
        // Live streams have no length or position here: both getters return 0 and `seekto` does
        // nothing.
        return 0;
    }

    @Override
    public long getPosition() {
        return 0;
    }

    @Override
    public void seekto(long position) {

    }

    /**
     * 设置当前播放器输出目标
     *
     * @param surfaceView surfaceView
     */
    @Override
    public void setDisplay(final SurfaceView surfaceView) {
        mPlayer.setDisplay(surfaceView);
    }

    @Override
    public void startPlay(String url) {
        mPlayer.startPlay(url);
    }

    @Override
    public void prepare(String url) {

    }

    /**
     * <p>
     * 当前是否可以复用播放地址，即是否已获取到直播调度地址
     * </p>
     *
     * @return 是否可复用
     */
    public boolean resumeAble() {
        // False while `mDispatchURL` is null or empty, which holds until a reply with code 200 and
        // `stream_status` 1 is parsed.
        return !TextUtils.isEmpty(mDispatchURL);
    }

    @Override
    public void stop() {
        mPlayer.stop();
    }

    @Override
    public float setSpeed(float speed) {
        // The requested speed is ignored and 1.0 is returned.
        return 1.0f;
    }

    @Override
    public void pause() {
        mPlayer.pause();
    }

    @Override
    public void resume() {
        mPlayer.resume();
    }

    @Override
    public void release() {
        // Leaves the SDK service joined in the private `start`. Clearing `mListener` makes any
        // still-queued `sendEvent` or `sendError` runnables find it null and drop their result.
        // After `mPlayer` is nulled, `isPlaying` returns false and `changeStreamResolution` does
        // nothing.
        PelvadorSDK.getInstance().leave(this);
        mListener = null;
        if (null != mPlayer) {
            mPlayer.setListener(null);
            mPlayer.stop();
            mPlayer.release();
        }
        mPlayer = null;
    }

    public void addExtraLogParam(String param) {
        LogInfo.getInstance().setExtraData(param);
    }


    @Override
    public boolean isPlaying() {
        if (null != mPlayer) {
            return mPlayer.isPlaying();
        } else {
            return false;
        }
    }

    @Override
    public void setListener(VHPlayerListener listener) {
        // Kept here for `sendEvent` and `sendError`, and also handed to the inner player for its
        // own playback events.
        mListener = listener;
        mPlayer.setListener(listener);
    }

    @Override
    public void setDrawMode(int mode) {
        mPlayer.setDrawMode(mode);
    }

    @Override
    public String getChannelId() {
        // Both this and `getAccessToken` return the values saved by `disPatchURL`; they are null
        // until `start` has passed its checks.
        return mRoomId;
    }

    @Override
    public String getAccessToken() {
        return mAccessToken;
    }


    @Override
    public void onConnectStateChanged(ConnectServer.State state, final int reason) {
        // Forwards state changes only when `setOnConnectChangedListener` has supplied a listener.
        if (null != mOnConnectChangedListener) {
            mOnConnectChangedListener.onStateChanged(state, reason);
        }
    }

    public void changeStreamResolution(int type) {
        if (null != mPlayer) {
            mPlayer.changeStreamResolution(type);
        }
    }


    /**
     * 得到数据
     *
     * @param message 消息，判断是否关闭直播
     */
    @Override
    public void onMessage(String message) {
        // Expects a JSON object whose `service_type` is `service_room`. Other service types, a
        // missing type, and `live_converted` produce no event, and malformed JSON is only printed.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        String serviceType = null;
        try {
            JSONObject jsonObject = new JSONObject(message);
            serviceType = jsonObject.optString("service_type");
            if (TextUtils.isEmpty(serviceType)) {
                return;
            }
            if (!serviceType.equals("service_room")) {
                return;
            }
            // The `data` member is read as a string and parsed a second time. For example, a data
            // string of `{"type":"live_over"}` yields event -273 carrying that object's text.
            String data = jsonObject.optString("data");
            JSONObject jsonObject1 = new JSONObject(data);
            String type = jsonObject1.optString("type");
            if (TextUtils.isEmpty(type)) {
                return;
            }
            if (type.equals("live_start")) {
                sendEvent(-272, jsonObject1.toString());
            } else if (type.equals("live_over")) {
                sendEvent(-273, jsonObject1.toString());
            } else if (type.equals("live_converted")) {
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * <p>
     * 获取直播调度地址
     * </p>
     */
    private void disPatchURL(final String roomId, final String accessToken) {
        // While a request is already running, a second `start` is dropped here without any
        // listener event.
        if (mLoading) {
            return;
        }
        mLoading = true;
        // Saved before the request so `trackInitEvent` can include the room id in failure reports
        // too.
        this.mRoomId = roomId;
        this.mAccessToken = accessToken;
        VHLssApi.getWatchLiveInfo(roomId, accessToken, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Clears the loading flag so `start` can be retried, logs error "-1" and sends
                // event -1 to the listener.
                mLoading = false;
                trackInitEvent("-1");
                sendEvent(-1, "error network,please try later！");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // `getData` reports its own errors, so only a true result (code 200 with
                    // `stream_status` 1) sends -256 and begins playback. `mPlayer` is checked
                    // because `release` may have run while the request was out.
                    String response_json = response.body().string();
                    if (getData(response_json, roomId, accessToken)) {
                        sendEvent(-256, "init success");
                        if (mPlayer != null) {
                            start();
                        }
                    }
                } finally {
                    // Cleared in `finally` so a throw while reading the body or inside the private
                    // `start` still leaves later `start` calls able to run.
                    mLoading = false;
                }
            }
        });
    }


    /**
     * Called from the OkHttp response callback after `getData` has stored the schedule server and
     * `mUserId`. It passes the start and stop URLs, the WebRTC URL built from `mInavId`, the
     * stream id and the user id to the inner player. It then joins the SDK service with this
     * instance, which is what `release` later leaves.
     */
    private void start() {
        if (null == mPlayer) return;
        mPlayer.setLogParam(LogInfo.getInstance().toString());
        mPlayer.startPlay(
                getStreamStartUrl(),
                getStreamStopUrl(),
                getWebRtcUrl(),
                getInavId(),
                mUserId
        );
        PelvadorSDK.getInstance().join(this);
        // A watermark is fetched only when a position code above zero was set and the video view
        // has none yet.
        if (waterMarkGravity != Gravity.NO_GRAVITY) {
            if (null != videoPlayer && videoPlayer instanceof VHVideoPlayerView) {
                if (((VHVideoPlayerView) videoPlayer).getWaterMark() == null) {
                    setWaterMark();
                }
            }

        }
    }

    private String getStreamStartUrl() {
        // With a schedule server value S, this yields S followed by `/vrtc/v1/startPullStream`;
        // the stop URL is built the same way with the stop path.
        return mRtcScheduleServer + STREAMPATH_START;
    }

    private String getStreamStopUrl() {
        return mRtcScheduleServer + STREAMPATH_STOP;
    }

    private String getWebRtcUrl() {
        // Appends the stream id directly to the fixed WebRTC host, without encoding.
        return HOST_WEBRTC + mInavId;
    }

    private String getInavId() {
        return mInavId;
    }

    /**
     * 解析返回数据
     */
    private boolean getData(String data, String roomid, String accessToken) {
        // Returns true only for code 200 with `stream_status` 1, where a missing `stream_status`
        // counts as 1. Every other outcome is reported to the listener and the log, and returns
        // false.
        boolean isSuccess=false;
        try {
            JSONObject jsonObject = new JSONObject(data);
            String msg = jsonObject.optString("msg");
            int code = jsonObject.optInt("code");
            if (code == 200) {
                JSONObject jsonObjectData = jsonObject.optJSONObject("data");
                // `jsonObjectData` and `defaultURLS` are dereferenced without null checks. A reply
                // lacking `data`, or lacking `default_server` while the stream is live, throws
                // inside the try and is reported as "data parse error" with log code "-2".
                JSONObject defaultURLS = jsonObjectData.optJSONObject("default_server");
                JSONObject logInfo = jsonObjectData.optJSONObject("log_info");
                int steamStatus = 1;
                if (jsonObjectData.has("stream_status")) {
                    steamStatus = jsonObjectData.optInt("stream_status");
                }
                if (steamStatus == 1) {
                    // The room id and the server's `log_info` seed the shared `LogInfo` singleton,
                    // which the private `start` later copies into the inner player. `uid` from
                    // `log_info` becomes `mUserId`.
                    LogInfo.getInstance().roomId = roomid;
                    if (logInfo != null) {
                        LogInfo.getInstance().initBaseData(logInfo);
                        mUserId = logInfo.optString("uid");
                    }
                    int is_subtitle = jsonObjectData.optInt("live_subtitle", 0);
                    int is_delay_stream = jsonObjectData.optInt("live_delay", 0);
                    // For example, room 12, rand 7 and `app_type` 3, with subtitle and delay
                    // absent, gives the `dispatch_server` value followed by
                    // `/api/dispatch_play?webinar_id=12&rand=7&uid=id&bu=1&app_type=3&is_subtitle=0&is_delay_stream=0`.
                    String url = jsonObjectData.optString("dispatch_server") + "/api/dispatch_play?webinar_id=" + roomid
                            + "&rand="
                            + defaultURLS.optString("rand")
                            + "&uid=id" + "&bu=1&app_type=" + jsonObjectData.optInt("app_type")
                            + "&is_subtitle=" + is_subtitle + "&is_delay_stream=" + is_delay_stream;
                    mDispatchURL = url;
                    // Replaces `data` in the parsed reply object itself, so the saved text carries
                    // `default_server` in place of the full data object.
                    jsonObject.put("data", defaultURLS);
                    mDefaultURLS = jsonObject.toString();
                    L.i(TAG, "mDefaultURLS:" + mDefaultURLS);
                    JSONObject waterMark = jsonObjectData.optJSONObject("watermark");
                    if (waterMark != null) {
                        String urlImage = waterMark.optString("url");
                        if (!TextUtils.isEmpty(urlImage)) {
                            waterMarkUrl = urlImage;
                        }
                        int position = waterMark.optInt("position");
                        // A zero or missing position keeps any gravity set earlier by
                        // `setWaterMark`; an empty url likewise keeps the earlier url.
                        if (position > 0) {
                            waterMarkGravity = position;
                        }
                    }
                    JSONObject project_screen = jsonObjectData.optJSONObject("projection_screen");
                    if (null != project_screen) {
                        // Defaults to true when the `enable` key is absent; if `projection_screen`
                        // itself is absent, the earlier value stays.
                        enable_projection_screen = project_screen.optBoolean("enable", true);
                    }
                    mRtcScheduleServer=jsonObjectData.optString("rtc_schedule_server");
                    isSuccess=true;
                } else {
                    sendEvent(-275, "There is no stream push !");
                }
                // The success-flavoured 2003 report is sent both when the stream is live and when
                // there is no stream.
                trackInitEvent();
            } else {
                // Non-200 replies go to `onError` with the server's `msg` and are logged as code
                // and message joined by a colon, for example "403:denied".
                sendError(-1, msg);
                trackInitEvent(code + ":" + msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
            sendError(-1, "data parse error");
            trackInitEvent("-2");
        }
        return isSuccess;
    }



    public boolean getProjectionScreen() {
        return enable_projection_screen;
    }

    /**
     * 发送结果和状态通知
     *
     * @param status 通知发送，接口的成功与失败，建通性等
     * @param data   提示语或者返回的结果
     */
    private void sendEvent(final int status, final String data) {
        // The listener is read when the runnable runs on the main thread, not when the event is
        // queued, so a listener cleared by `release` in between drops the event.
        mDispatcher.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onEvent(status, data);
                }
            }
        });


    }

    private void sendError(final int error, final String data) {
        mDispatcher.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    // The second `onError` argument is always 0 here.
                    mListener.onError(error, 0, data);
                }
            }
        });

    }

    /**
     * Only stores the settings; they take effect in the private `start` through the private
     * `setWaterMark`. An empty url or a layout code of 0 or less keeps the current value, while
     * alpha is always replaced.
     */
    public void setWaterMark(final String water_mark_url, final int lay_out_param, final float water_mark_alpha) {
        if (!TextUtils.isEmpty(water_mark_url)) {
            waterMarkUrl = water_mark_url;
        }
        if (lay_out_param > Gravity.NO_GRAVITY) {
            waterMarkGravity = lay_out_param;
        }
        waterMarkAlpha = water_mark_alpha;
    }


    private void setWaterMark() {
        // Downloads on a new thread with 5 second connect and read timeouts and builds the
        // drawable there, posting only the view changes to the main thread. The stream and
        // connection are closed in `finally` whether or not decoding worked.
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                InputStream input = null;
                try {
                    URL url = new URL(waterMarkUrl);
                    if ("https".equalsIgnoreCase(url.getProtocol())) {
                        conn = (HttpsURLConnection) url.openConnection();
                    } else {
                        conn = (HttpURLConnection) url.openConnection();
                    }
                    conn.setConnectTimeout(5 * 1000);
                    conn.setReadTimeout(5 * 1000);
                    input = conn.getInputStream();
                    Bitmap bitmap = BitmapFactory.decodeStream(input);
                    //得到一个bitmap
                    final Bitmap watermark = bitmap;
                    final Drawable waterMarkDrawable = new BitmapDrawable(mContext.getResources(), watermark);
                    mDispatcher.post(new Runnable() {
                        @Override
                        public void run() {
                            if (null != videoPlayer) {
                                // Checked again on the main thread because the private `start`
                                // only checked before the download began.
                                if (((VHVideoPlayerView) videoPlayer).getWaterMark() != null) { //说明已经设置过水印了，跳过
                                    return;
                                }
                                ((VHVideoPlayerView) videoPlayer).setWaterMark(waterMarkDrawable);
                                ((VHVideoPlayerView) videoPlayer).setWaterMarkAlpha(waterMarkAlpha);
                                // Codes 1 to 4 map to left, right, bottom-right and bottom-left;
                                // any other code leaves the view's gravity unchanged.
                                switch (waterMarkGravity) {
                                    case 1:
                                        ((VHVideoPlayerView) videoPlayer).setWaterMarkGravity(Gravity.LEFT);
                                        break;
                                    case 2:
                                        ((VHVideoPlayerView) videoPlayer).setWaterMarkGravity(Gravity.RIGHT);
                                        break;
                                    case 3:
                                        ((VHVideoPlayerView) videoPlayer).setWaterMarkGravity(Gravity.BOTTOM | Gravity.RIGHT);
                                        break;
                                    case 4:
                                        ((VHVideoPlayerView) videoPlayer).setWaterMarkGravity(Gravity.BOTTOM | Gravity.LEFT);
                                        break;
                                }
                            }
                        }
                    });
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (input != null) {
                        try {
                            input.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        }).start();
    }

    /**
     * Each Builder owns one player created with it. `init` must be the first call, since
     * `listener`, `reconnectTimes`, `connectTimeout` and `setDisplay` all go through the inner
     * player it creates.
     */
    public static class Builder {
        VHFastLivePlayer player = new VHFastLivePlayer();

        public Builder init(Context context) {
            player.initPlayer(context);
            return this;
        }

        public Builder listener(VHPlayerListener listener) {
            player.setListener(listener);
            return this;
        }

        public Builder reconnectTimes(int times) {
            // Values of zero or less are ignored and leave the setting untouched; `connectTimeout`
            // applies the same rule.
            if (times > 0) {
                player.setmReconnectTimes(times);
            }
            return this;
        }

        public Builder connectTimeout(int timeout) {
            if (timeout > 0) {
                player.setmConnectTimeout(timeout);
            }
            return this;
        }

        public Builder setDisplay(SurfaceView surfaceView) {
            player.setDisplay(surfaceView);
            return this;
        }

        public VHFastLivePlayer build() {
            return player;
        }
    }

    /**
     * This and `setmReconnectTimes` forward straight to `mPlayer` and need `initPlayer` first.
     */
    public void setmConnectTimeout(int mConnectTimeout) {
        mPlayer.setConnectTimeout(mConnectTimeout);
    }

    public void setmReconnectTimes(int mReconnectTimes) {
        mPlayer.setReconnectTimes(mReconnectTimes);
    }

    /**
     * Failure variant: records `err` on the reporter, then sends report 2003 with the flag false
     * and the room id.
     */
    private void trackInitEvent(String err) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("roomId", mRoomId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogReporter.getInstance().setErr(err);
        LogReporter.getInstance().onCollection("2003", false, jsonObject);
    }

    /**
     * Success variant of the same 2003 report, sent without an error string.
     */
    private void trackInitEvent() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("roomId", mRoomId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogReporter.getInstance().onCollection("2003", jsonObject);
    }

}
