/*
 * Plays a live room with a time delay by wrapping an MPlayer. start checks the room id and token,
 * then requests the room's watch info. getData reads that reply into a dispatch URL, a
 * default-server JSON, subtitle flags, watermark settings and a CDN priority. On success the
 * private start hands these and the delay to MPlayer. Listener events and errors are posted to a
 * main-looper Handler. The instance joins the SDK when it is built and leaves in release, and room
 * messages the SDK delivers become listener events or a stream refresh.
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
import com.pelvador.player.MPlayer;
import com.pelvador.player.VHPlayer;
import com.pelvador.player.VHPlayerListener;
import com.pelvador.player.stream.play.IVHAudioPlayer;
import com.pelvador.player.stream.play.IVHVideoPlayer;
import com.pelvador.player.vod.VodPlayerView;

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

public class VHTimeShiftPlayer implements VHPlayer, IVHService {
    private static final String TAG = "VHTimeShiftPlayer";

    /**
     * Set to null by release. isPlaying, getOriginalUrl, setDisplay and the private start check
     * for null first. Most other methods call it directly, so they need a player that has not been
     * released.
     */
    private MPlayer mPlayer;
    private VHPlayerListener mListener;
    private PelvadorConnectService.OnConnectStateChangedListener mOnConnectChangedListener;
    /**
     * True while a watch-info request is in flight. disPatchURL returns at once while it is set,
     * so a second start during a fetch is dropped. It is cleared on network failure, on a failed
     * body read, and at the end of onResponse.
     */
    private boolean mLoading = false;

    /**
     * Built by getData from dispatch_server plus query parameters. It stays empty until a reply
     * passes every check, which is what resumeAble tests.
     */
    private String mDispatchURL;//回源地址
    /**
     * The whole watch-info reply as a string, with its data member replaced by the default_server
     * object.
     */
    private String mDefaultURLS;//默认cdn的mps地址
    private Context mContext;
    /**
     * Bound to the main looper. Listener callbacks and watermark view updates are posted here, so
     * they run on the main thread whichever thread raised them.
     */
    private Handler mDispatcher;
    private String mRoomId;
    private String mAccessToken;
    private String waterMarkUrl = "";
    private float waterMarkAlpha = 1f;
    /**
     * 0 means no watermark position has been set, and the private start then skips the watermark.
     * Values 1 to 4 map to corners in setWaterMark().
     */
    private int waterMarkGravity = 0;
    private VodPlayerView vodPlayerView;
    private int delay;//延时回源 单位s
    private boolean enable_projection_screen = true;//是否启用投屏
    private String mCDNPriority = "";
    private int live_duration;// 直播全时时长(秒)
    private boolean is_default_live_subtitle = false;//默认是否开启字幕
    private boolean is_live_subtitle = false;//是否开启字幕
    /**
     * Read from the reply's live_subtitle, default 0. setRealtimeSubtitle only calls
     * setLiveSubtitle when this is 1.
     */
    private int live_subtitle = 0;//是否有字幕 等于1时候才有setLiveSubtitle接口
    /**
     * When non-empty, setRealtimeSubtitle switches subtitles through setLiveSubtitleMPS instead of
     * setLiveSubtitle. getData fills it only while mPlayer is non-null.
     */
    private String live_subtitle_mps = "";

    /**
     * Reached only through Builder. Joining the SDK as an IVHService here is what routes onMessage
     * and onConnectStateChanged to this object until release calls leave.
     */
    private VHTimeShiftPlayer(Context context) {
        mPlayer = new MPlayer(context, 3);
        mContext = context;
        mDispatcher = new Handler(Looper.getMainLooper());
        PelvadorSDK.getInstance().join(this);
    }

    public void setOnConnectChangedListener(PelvadorConnectService.OnConnectStateChangedListener onConnectChangedListener) {
        mOnConnectChangedListener = onConnectChangedListener;
    }

    public int getLive_duration() {
        return live_duration;
    }

    /**
     * 开始播放
     *
     * @param roomId      直播间ID
     * @param accessToken token 播放密码等
     */
    public void start(String roomId, String accessToken) {
        // Uses a default delay of 90 seconds.
        start(roomId, accessToken, 90);
    }

    /**
     * 开始播放
     *
     * @param roomId      直播间ID
     * @param accessToken token 播放密码等
     * @param delay       延时秒数
     */
    public void start(String roomId, String accessToken, int delay) {
        // With an empty id or token nothing is fetched and no listener event is sent; the problem
        // is only logged.
        if (TextUtils.isEmpty(roomId) || TextUtils.isEmpty(accessToken)) {
            L.e(TAG, "roomId or accessToken should not be null");
            return;
        }

        // Stored before the fetch because the private start reads it only after the reply arrives.
        this.delay = delay;
        disPatchURL(roomId, accessToken);
    }

    @Override
    public void prepare(String streamUrl) {
    }

    @Override
    public Constants.State getState() {
        return mPlayer.getState();
    }

    @Override
    public long getPosition() {
        return 0;
    }

    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public void seekto(long l) {

    }

    @Override
    public void setAudioPlayer(IVHAudioPlayer iivAudioPlayer) {
    }

    @Override
    public void setDisplay(SurfaceView surfaceView) {
    }

    /**
     * 将视频显示在指定的view中
     *
     * @param surfaceView 需要显示视频的view，类型为{@link VodPlayerView}
     */
    public void setDisplay(VodPlayerView surfaceView) {
        // A null view is ignored. Otherwise the view's context replaces the constructor's;
        // setWaterMark() later uses it to load the bitmap's resources.
        if (surfaceView == null) return;
        mContext = surfaceView.getContext();
        this.vodPlayerView = surfaceView;
        if (mPlayer != null) {
            mPlayer.setDisplay(vodPlayerView);
        }
    }

    @Override
    public void startPlay(String s) {
        mPlayer.startPlay(s);
    }

    public boolean resumeAble() {
        // True only after a reply has passed every check in getData, because only that path
        // assigns mDispatchURL.
        return !TextUtils.isEmpty(mDispatchURL);
    }

    public void setDPI(String dpi) {
        mPlayer.setDefinition(dpi);
    }

    public void setDefaultRealtimeSubtitle(boolean open_live_subtitle) {
        // Sets the current flag as well as the default, so a call made before start decides what
        // getData passes to MPlayer.
        is_default_live_subtitle = open_live_subtitle;
        is_live_subtitle = open_live_subtitle;
    }

    public void setRealtimeSubtitle(boolean open_live_subtitle) {
        is_live_subtitle = open_live_subtitle;
        // There are two paths. If the reply carried live_subtitle_mps, the switch goes through
        // setLiveSubtitleMPS, passing the dispatcher's value when turning on and "" when turning
        // off. Otherwise setLiveSubtitle gets 1 or 0, but only when the room reports live_subtitle
        // 1. When neither holds, nothing is sent.
        if (!TextUtils.isEmpty(live_subtitle_mps)){
            mPlayer.setLiveSubtitleMPS(is_live_subtitle && !TextUtils.isEmpty(live_subtitle_mps)?mPlayer.mDispatcher.live_subtitle_mps:"");
        }else{
            if (live_subtitle == 1){//有字幕才能设置
                mPlayer.setLiveSubtitle(is_live_subtitle && live_subtitle == 1?1:0);
            }
        }
    }

    @Override
    public void setLogParam(String s) {
    }

    public String getDpi() {
        return mPlayer.mDispatcher.mCurrentDPI;
    }

    /**
     * 再次拿流，为直播转回放时使用
     */
    public void pushMsgInfo() {
        mPlayer.pushMsgInfo();
    }

    @Override
    public void stop() {
        mPlayer.stop();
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
        // Leaving the SDK first stops further onMessage calls. Both listener references are then
        // cleared so no callback reaches the caller, the player is stopped and released, and the
        // reference is dropped.
        PelvadorSDK.getInstance().leave(this);

        mListener = null;
        mPlayer.setListener(null);
        mPlayer.stop();
        mPlayer.release();
        mPlayer = null;
    }

    @Override
    public float setSpeed(float f) {
        return 1.0f;
    }

    /**
     * 添加额外参数到日志中去
     */
    public void addExtraLogParam(String extraLogParams) {
        LogInfo.getInstance().setExtraData(extraLogParams);
    }

    /**
     * 是否正在播放
     */
    @Override
    public boolean isPlaying() {
        if (mPlayer != null) {
            return mPlayer.isPlaying();
        }
        return false;
    }

    @Override
    public void setVideoPlayer(IVHVideoPlayer iivVideoPlayer) {
    }


    @Override
    public void setListener(VHPlayerListener vhPlayerListener) {
        // Kept in two places. sendEvent and sendError read mListener, while MPlayer reports its
        // own playback events to its copy.
        mListener = vhPlayerListener;
        mPlayer.setListener(vhPlayerListener);
    }

    @Override
    public void setDrawMode(int i) {
        mPlayer.setDrawMode(i);
    }

    @Override
    public String getChannelId() {
        return mRoomId;
    }

    @Override
    public String getAccessToken() {
        return mAccessToken;
    }

    /**
     * @return 获取内存缓冲长度
     */
    public int getRealityBufferTime() {
        return mPlayer.getRealityBufferTime();
    }

    @Override
    public void onConnectStateChanged(ConnectServer.State state, int serType) {
        if (mOnConnectChangedListener != null) {
            mOnConnectChangedListener.onStateChanged(state, serType);
        }
    }

    /**
     * 业务消息
     */
    @Override
    public void onMessage(String msg) {
        // Only messages with service_type "service_room" are handled. optString returns the text
        // of data whether it holds a string or an object, and that text is parsed again. Example:
        // data {"type":"live_over"} leads to sendEvent(-273, "{\"type\":\"live_over\"}"). A
        // missing data gives "", which throws JSONException and is only printed.
        if (TextUtils.isEmpty(msg)) return;
        try {
            JSONObject jsonObject = new JSONObject(msg);
            String service_type = jsonObject.optString("service_type");
            if (TextUtils.isEmpty(service_type)) {
                return;
            }
            if (service_type.equals("service_room")) {
                // 房间消息
                String data = jsonObject.optString("data");
                JSONObject jsonObject2 = new JSONObject(data);
                String type = jsonObject2.optString("type");
                if (TextUtils.isEmpty(type)) {
                    return;
                }
                if (type.equals("live_start")) {
                    //消息直播开始 -272
                    sendEvent(-272, jsonObject2.toString());
                } else if (type.equals("live_over")) {
                    //消息直播 -273
                    sendEvent(-273, jsonObject2.toString());
                } else if (type.equals("live_converted")) {
                    // 回放
                    mPlayer.pushMsgInfo();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getOriginalUrl() {
        if (mPlayer != null) {
            return mPlayer.getOriginalUrl();
        }
        return null;
    }

    private void disPatchURL(final String roomid, final String accessToken) {
        // Ignores the call while an earlier request is still pending.
        if (mLoading) {
            return;
        }
        mLoading = true;

        // Saved before the request so trackInitEvent and getChannelId report this room even when
        // the request fails.
        mRoomId = roomid;
        mAccessToken = accessToken;

        VHLssApi.getWatchLiveInfo(roomid, accessToken, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure is reported through onEvent with code -1, not onError, and is
                // tracked as "-1".
                mLoading = false;
                trackInitEvent("-1");
                sendEvent(-1, "error network,please try later！");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json;
                try {
                    json = response.body().string();
                } catch (IOException e) {
                    // Clears the loading flag before rethrowing, so a later start can retry. No
                    // listener event is sent on this path.
                    mLoading = false;
                    throw e;
                }
                // True only for code 200, live_type 1 and stream_status 1, with no exception while
                // parsing.
                boolean result = getData(json, roomid, accessToken);

                if (result) {
                    sendEvent(-256, "init success");
                    if (mPlayer != null) {
                        // Reports the subtitle capability. Example: live_subtitle 1 and empty mps
                        // give {"live_subtitle":1,"live_subtitle_mps":""}. The null checks cover
                        // release being called while the request was pending.
                        sendEvent(-266, "{\"live_subtitle\":" + live_subtitle + ",\"live_subtitle_mps\":\"" + live_subtitle_mps + "\"}");
                    }
                    if (mPlayer != null) {
                        start();
                    }
                }
                // Cleared whatever the result, so a failed or stream-less reply still allows
                // another start.
                mLoading = false;
            }
        });

    }

    private void start() {
        if (mPlayer == null) {
            return;
        }
        mPlayer.setLogParam(LogInfo.getInstance().toString());
        // Passes the dispatch URL, the default-server JSON, the CDN priority and the delay from
        // start(roomId, accessToken, delay).
        mPlayer.startPlay(mDispatchURL, mDefaultURLS, mCDNPriority, delay);
        // The watermark is fetched only when a position is set and a VodPlayerView is attached at
        // play time.
        if (waterMarkGravity != 0) {
            if (vodPlayerView != null) {
                setWaterMark();
            }
        }
    }

    private boolean getData(String jsonObject, String roomid, String accessToken) {
        boolean result = false;
        try {
            JSONObject jsonObject1 = new JSONObject(jsonObject);
            String msg = jsonObject1.optString("msg");
            int code = jsonObject1.optInt("code");
            // A code other than 200 goes to onError with the server's msg and is tracked as
            // "code:msg".
            if (code == 200) {
                JSONObject info = jsonObject1.optJSONObject("data");
                // If data or default_server is missing, a later dereference throws. The catch at
                // the end turns that into "room info parse error", tracked as "-2".
                JSONObject msgInfo = info.optJSONObject("default_server");
                JSONObject log_info = info.optJSONObject("log_info");
                int live_type = info.optInt("live_type", 0);
                // Only live_type 1 is accepted. Any other value sends an error and returns before
                // the success tracking below.
                if (live_type != 1) {
                    sendError(-1, "not support time shift");
                    trackInitEvent(code + ":not support time shift");
                    return false;
                }
                // A missing stream_status counts as 1 (streaming). Any other value sends event
                // -275 and leaves result false.
                int stream_status = 1;
                if(info.has("stream_status")){
                    stream_status = info.optInt("stream_status");
                }
                if (stream_status != 1) {
                    sendEvent(-275, "There is no stream push !");
                } else {
                    LogInfo.getInstance().roomId = roomid;
                    if (log_info != null) {
                        LogInfo.getInstance().initBaseData(log_info);
                    }
                    live_subtitle = info.optInt("live_subtitle",0);
                    int delay_stream = info.optInt("live_delay",0);
                    if (mPlayer != null) {
                        // Uses is_live_subtitle as it stands when the reply arrives. Subtitle
                        // preferences set before start apply here; later changes go through
                        // setRealtimeSubtitle.
                        mPlayer.setLiveSubtitle(is_live_subtitle && live_subtitle == 1?1:0);
                        live_subtitle_mps = info.optString("live_subtitle_mps","");
                        mPlayer.setLiveSubtitleMPS(is_live_subtitle && !TextUtils.isEmpty(live_subtitle_mps)?live_subtitle_mps:"");
                    }
                    String dispatch_server = info.optString("dispatch_server");
                    String rand = msgInfo.optString("rand");
                    int app_type = info.optInt("app_type");
                    live_duration = info.optInt("live_duration");
                    // Example: dispatch_server S, room 123, rand R, app_type 2, live_subtitle 0
                    // and live_delay 5 give
                    // S/api/dispatch_play?webinar_id=123&rand=R&uid=id&bu=1&app_type=2&is_subtitle=0&is_delay_stream=5.
                    String disPatchUri = dispatch_server + "/api/dispatch_play?webinar_id=" + roomid + "&rand=" + rand + "&uid=id" + "&bu=1" + "&app_type=" + app_type + "&is_subtitle=" + live_subtitle+"&is_delay_stream="+delay_stream;
                    this.mDispatchURL = disPatchUri;
                    // Replaces data inside the parsed reply. The string then keeps the top-level
                    // code and msg but carries only default_server under data.
                    jsonObject1.put("data", msgInfo);
                    mDefaultURLS = jsonObject1.toString();

                    L.i(TAG, "mDefaultURLS:" + mDefaultURLS);
                    JSONObject waterInfo = info.optJSONObject("watermark");
                    // Server values overwrite what setWaterMark stored, except that an empty url
                    // or a position of 0 or less leaves the earlier value in place.
                    if (waterInfo != null) {
                        String url = waterInfo.optString("url");
                        if (!TextUtils.isEmpty(url)) {
                            waterMarkUrl = url;
                        }
                        int position = waterInfo.optInt("position");
                        if (position > 0) {
                            waterMarkGravity = position;
                        }
                    }
                    JSONObject projection_screen = info.optJSONObject("projection_screen");
                    if (projection_screen != null) {
                        // Defaults to true when the object or its enable member is absent.
                        enable_projection_screen = projection_screen.optBoolean("enable",true);
                    }
                    mCDNPriority = info.optString("cdn_priority","");
                    result = true;
                }

                // Recorded for every code-200 reply that gets past the live_type check, including
                // one with no stream.
                trackInitEvent();
            } else {
                sendError(-1, msg);
                trackInitEvent(code + ":" + msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
            sendError(-1, "room info parse error");
            trackInitEvent("-2");
        }

        return result;
    }


    /**
     * 是否启用投屏
     */
    public boolean getProjectionScreen() {
        return enable_projection_screen;
    }

    private void sendEvent(final int code, final String msg) {
        // mListener is read when the Runnable runs, not when it is posted. An event posted just
        // before release therefore reaches no one.
        mDispatcher.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onEvent(code, msg);
                }
            }
        });

    }

    private void sendError(final int code, final String msg) {
        mDispatcher.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onError(code, 0, msg);
                }
            }
        });
    }


    /**
     * 设置水印
     *
     * @param url     水印图片地址
     * @param gravity 1--左上  2-右上  3-右下  4-左下
     * @param alpha   透明度
     */
    public void setWaterMark(String url, int gravity, float alpha) {
        // Only stores values, which are applied in the private start. Call it before start. An
        // empty url or a gravity of 0 or less keeps the earlier value; alpha is always replaced.
        if (!TextUtils.isEmpty(url)) {
            waterMarkUrl = url;
        }

        if (gravity > 0) {
            waterMarkGravity = gravity;
        }

        waterMarkAlpha = alpha;
    }

    private void setWaterMark() {
        // Runs the image download on a new thread, since Android forbids network I/O on the main
        // thread. Connect and read each time out after 5000 ms.
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    URL url = new URL(waterMarkUrl);
                    if ("https".equalsIgnoreCase(url.getProtocol())) {
                        // HttpsURLConnection extends HttpURLConnection, so both branches fit the
                        // same variable.
                        connection = (HttpsURLConnection) url.openConnection();
                    } else {
                        connection = (HttpURLConnection) url.openConnection();
                    }
                    connection.setConnectTimeout(5000);
                    connection.setReadTimeout(5000);

                    InputStream inputStream = connection.getInputStream();
                    Bitmap bitmap;
                    try {
                        bitmap = BitmapFactory.decodeStream(inputStream);
                    } finally {
                        inputStream.close();
                    }
                    final Drawable drawable = new BitmapDrawable(mContext.getResources(), bitmap);

                    // The view calls are posted to the main thread. waterMarkGravity is read when
                    // the post runs, and a value outside 1 to 4 leaves the view's gravity
                    // unchanged.
                    mDispatcher.post(new Runnable() {
                        @Override
                        public void run() {
                            if (vodPlayerView != null) {
                                vodPlayerView.setWaterMark(drawable);
                                vodPlayerView.setWaterMarkAlpha(waterMarkAlpha);
                                switch (waterMarkGravity) {
                                    case 1://左上
                                        vodPlayerView.setWaterMarkGravity(Gravity.LEFT);
                                        break;
                                    case 2://右上
                                        vodPlayerView.setWaterMarkGravity(Gravity.RIGHT);
                                        break;
                                    case 3://右下
                                        vodPlayerView.setWaterMarkGravity(Gravity.RIGHT | Gravity.BOTTOM);
                                        break;
                                    case 4://左下
                                        vodPlayerView.setWaterMarkGravity(Gravity.LEFT | Gravity.BOTTOM);
                                        break;
                                }
                            }
                        }
                    });
                } catch (MalformedURLException e) {
                    // A bad URL or a failed download is only printed; the view keeps any watermark
                    // it already shows.
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // Runs on every path, including after the image has been read.
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }).start();
    }

    public void setmConnectTimeout(int mConnectTimeout) {
        mPlayer.setmConnectTimeout(mConnectTimeout);
    }

    public void setmReconnectTimes(int mReconnectTimes) {
        mPlayer.setmReconnectTimes(mReconnectTimes);
    }

    public void setmBufferSeconds(int bufferSeconds) {
        mPlayer.setmBufferSeconds(bufferSeconds);
    }

    private void setmDecodeMode(int mDecodeMode) {
        mPlayer.setmDecodeMode(mDecodeMode);
    }

    private void setmStreamType(int mStreamType) {
        mPlayer.setmStreamType(mStreamType);
    }

    public static class Builder {
        /**
         * Created in the Builder's constructor. The SDK join therefore happens when the Builder is
         * made, and build returns this same instance.
         */
        VHTimeShiftPlayer player;

        public Builder(Context context) {
            player = new VHTimeShiftPlayer(context);
        }

        public Builder audioPlayer(IVHAudioPlayer iivAudioPlayer) {
            player.setAudioPlayer(iivAudioPlayer);
            return this;
        }

        public Builder videoPlayer(VodPlayerView iivVideoPlayer) {
            player.setDisplay(iivVideoPlayer);
            return this;
        }

        public Builder listener(VHPlayerListener vhPlayerListener) {
            player.setListener(vhPlayerListener);
            return this;
        }

        public Builder bufferSeconds(int bufferSeconds) {
            // Values of 0 or less are skipped, so MPlayer keeps its own setting.
            if (bufferSeconds > 0) {
                player.setmBufferSeconds(bufferSeconds);
            }
            return this;
        }

        public Builder reconnectTimes(int reconnectTimes) {
            if (reconnectTimes > 0) {
                player.setmReconnectTimes(reconnectTimes);
            }
            return this;
        }

        public Builder connectTimeout(int connectTimeout) {
            if (connectTimeout > 0) {
                player.setmConnectTimeout(connectTimeout);
            }
            return this;
        }

        public VHTimeShiftPlayer build(Context context) {
            return player;
        }
    }

    /**
     * Reports a failed initialisation as event "2003" with the given error text and the room id.
     */
    private void trackInitEvent(String err) {
        JSONObject data = new JSONObject();
        try {
            data.put("roomId", mRoomId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        LogReporter.getInstance().setErr(err);
        LogReporter.getInstance().onCollection("2003", false,data);
    }

    /**
     * Reports a successful room lookup as event "2010" with the room id.
     */
    private void trackInitEvent() {
        JSONObject data = new JSONObject();
        try {
            data.put("roomId", mRoomId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        LogReporter.getInstance().onCollection("2010",data);
    }
}
