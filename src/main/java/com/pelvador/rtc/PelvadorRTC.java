/*
 * Wraps one Room and at most one local Stream behind the IPelvadorRTC calls, and shares one
 * EglBase and the room's peer connection factory between them. Construction builds the EglBase,
 * the Room and an AppRTCAudioManager. A caller then creates a camera or screen local stream,
 * enters the room with a token, publishes, and later unpublishes, leaves and releases. Creating a
 * local stream disposes the previous one first, and each new stream is wired through a capture
 * buffer callback to the beautify kit and the optional camera listener. Broadcast, layout, cloud
 * document and image calls build JSON payloads and forward them to the Room; the image calls
 * report their own failures through the FinishCallback.
 */
package com.pelvador.rtc;

import android.content.Context;
import android.media.projection.MediaProjection;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.pelvador.beautify.VHBeautifyKit;
import com.pelvador.rtc.beautify.CaptureBufferCallbackImpl;
import com.pelvador.vhallrtc.client.FinishCallback;
import com.pelvador.vhallrtc.client.IFocusModeChangeListener;
import com.pelvador.vhallrtc.client.Room;
import com.pelvador.vhallrtc.client.Stream;
import com.pelvador.vhallrtc.common.AppRTCAudioManager;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;
import org.vhwebrtc.EglBase;

/**
 * Every field except mLocalStream is assigned once, in init. mLocalStream is replaced by each
 * create call and is read by publish, unpublish, release and switchAutoFocusMode.
 */
public class PelvadorRTC implements IPelvadorRTC {
    private static final String TAG = "PelvadorRTC";
    protected Context mContext;
    protected Room mRoom;
    protected Stream mLocalStream;
    protected EglBase mRootEglBase;
    private AppRTCAudioManager audioManager;
    /**
     * Bound to the main looper, so the audio manager's start and stop run on the main thread
     * whatever thread calls enterRoom or leaveRoom.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Read inside the capture callbacks at the moment an event fires, so setting it after a stream
     * is created still takes effect. While it is null, events go only to the base callback class.
     */
    private IOnCameraListener mCameraListener = null;

    /***
     * 构造方法
     * @param context 上下文
     * @param isSoftEchoCanceller true:使用软件限制回音，false：使用系统防回音方案
     */
    public PelvadorRTC(Context context, boolean isSoftEchoCanceller) {
        // CPU overuse detection defaults to on in this constructor.
        init(context, isSoftEchoCanceller, true);
    }

    /***
     * 构造方法
     * @param context 上下文
     * @param isSoftEchoCanceller true:使用软件限制回音，false：使用系统防回音方案
     * @param isCpuOverUsedetection 是否开启cpu过载检测
     */
    public PelvadorRTC(Context context, boolean isSoftEchoCanceller, boolean isCpuOverUsedetection) {
        init(context, isSoftEchoCanceller, isCpuOverUsedetection);
    }

    /**
     * A null context throws before anything is created, so no EglBase or Room is built for a
     * failed construction.
     */
    private void init(Context context, boolean isSoftEchoCanceller, boolean isCpuOverUsedetection) {
        if (context == null){
            throw new IllegalArgumentException("context should not be null");
        }
        this.mContext = context;
        // This single EglBase is handed to the Room and to every local Stream, and it is released
        // only in release().
        this.mRootEglBase = EglBase.create();
        // The room's peer connection factory is used later to build every local stream, so the
        // room must exist before any create call.
        this.mRoom = new Room(this.mContext, null, isSoftEchoCanceller, this.mRootEglBase, false, isCpuOverUsedetection);
        audioManager = AppRTCAudioManager.create(context);
    }

    /**
     * 设置相关打点参数
     * @param dataReport 需要设置的打点参数
     */
    @Override
    public void setDataReport(JSONObject dataReport) {
        // Ignored when there is no room.
        if (mRoom != null) mRoom.setReportLogData(dataReport);
    }

    /**
     * 创建本地流，已有本地流时先释放
     *
     * @param jsonObject 本地流配置信息
     * @param tag        用户数据标记，查询频道人数时使用
     * @return 本地流
     */
    @Override
    public Stream createLocalStream(JSONObject jsonObject,String tag) {
        // Stats are stopped before dispose on the old stream. Unlike the screen path, this path
        // also releases the beautify kit, which withCaptureBufferCallback loads again right after.
        if (this.mLocalStream != null) {
            this.mLocalStream.stopStats();
            this.mLocalStream.dispose();
            this.mLocalStream = null;
            VHBeautifyKit.getInstance().release();
        }
        // The new stream shares the root EglBase and the room's factory, so it lives on the same
        // GL context as the room.
        this.mLocalStream = new Stream(mContext, mRootEglBase,mRoom.getPeerConnectionFactory(),jsonObject,tag);
        withCaptureBufferCallback(this.mLocalStream);
        return this.mLocalStream;
    }

    /**
     *  创建摄像头采集的本地流，视频帧率15
     *
     * @param Solution  分辨率类型
     * @param userData   用户数据标记，查询频道人数时使用
     * @param layer    设置视频分辨率层数
     * @return 本地流
     */
    @Override
    public Stream createLocalStream(int Solution,String userData,int layer) {
        // For example, (2, "u1", 1) yields videoFps 15, the audio-and-video stream type,
        // frameResolutionType 2 and numSpatialLayers 1. These are then passed to the JSON overload
        // together with the user data.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("videoFps",15);
            jsonObject.put("streamType",Stream.PelvadorStreamType.PelvadorStreamTypeAudioAndVideo.getValue());
            jsonObject.put("frameResolutionType",Solution);
            jsonObject.put("numSpatialLayers",layer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return createLocalStream(jsonObject,userData);
    }

    /**
     * 创建屏幕分享的本地流，已有本地流时先释放
     *
     * @param mediaProjection 屏幕分享的视频来源
     * @param jsonObject      本地流配置信息
     * @param tag             用户数据标记，查询频道人数时使用
     * @return 本地流
     */

    @Override
    public Stream createScreenLocalStream(MediaProjection mediaProjection, JSONObject jsonObject, String tag) {
        // The previous stream is stopped and disposed here, but the beautify kit is not released
        // on this path before it is loaded again.
        if (this.mLocalStream != null) {
            this.mLocalStream.stopStats();
            this.mLocalStream.dispose();
            this.mLocalStream = null;
        }
        this.mLocalStream = new Stream(1,mediaProjection,mContext,mRootEglBase,mRoom.getPeerConnectionFactory(),jsonObject,tag);
        withCaptureBufferCallback(this.mLocalStream);
        return this.mLocalStream;
    }

    /**
     *  创建屏幕分享采集的本地流，默认1280x720，帧率15
     * @param mediaProjection 屏幕分享的视频来源
     * @param userData   用户数据标记，查询频道人数时使用
     * @param layers    设置视频分辨率层数
     * @return 本地流
     */

    @Override
    public Stream createScreenLocalStream(MediaProjection mediaProjection, String userData, int layers) {
        // A fixed screen preset of 1280x720 at 15 fps, with a bitrate range of 700 to 1024 kbps
        // that starts at 800. Only the layer count comes from the caller.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("videoFps",15);
            jsonObject.put("streamType",Stream.PelvadorStreamType.PelvadorStreamTypeScreen.getValue());
            jsonObject.put("videoWidth",1280);
            jsonObject.put("videoHeight",720);
            jsonObject.put("minBitrateKbps",700);
            jsonObject.put("currentBitrateKbps",800);
            jsonObject.put("maxBitrateKbps",1024);
            jsonObject.put("numSpatialLayers",layers);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return createScreenLocalStream(mediaProjection,jsonObject,userData);
    }

    // caputure callback
    private Stream withCaptureBufferCallback(Stream localStream) {
        // step1: 加载FaceEffect SDK
        VHBeautifyKit.getInstance().loadFaceProcessor();
        // step2: 判断设备人脸性能
        if (mContext != null) {
            // Wraps the context in a WeakReference, so the kit's reference alone does not keep the
            // context from being collected.
            VHBeautifyKit.getInstance().judgeDeviceLevel(new WeakReference<>(mContext));
        }

        // step3: 设置采集回调
        localStream.setCaptureBufferCallback(new CaptureBufferCallbackImpl() {

            // Each override calls super first, so the base beautify processing runs before the
            // listener is told.
            @Override
            public void onCameraError(String errorDes) {
                super.onCameraError(errorDes);
                if (mCameraListener != null) {
                    mCameraListener.onCameraError(errorDes);
                }
            }

            @Override
            public void onCameraFreezed(String errorDes) {
                // A freeze is forwarded as onCameraError too, so the listener can tell a freeze
                // from an error only by the message text.
                super.onCameraFreezed(errorDes);
                if (mCameraListener != null) {
                    mCameraListener.onCameraError(errorDes);
                }
            }

            @Override
            public void onFirstFrameAvailable() {
                super.onFirstFrameAvailable();
                // Fires once the first captured frame is available. This is the only source of
                // onFirstFrame.
                if (mCameraListener != null) {
                    mCameraListener.onFirstFrame();
                }
            }
        });
        // step4: 开启采集回调
        localStream.setEnableCaptureCallback(true);

        // return
        return localStream;
    }

    /**
     * 加入房间，加入房间的回调是 RoomDelelate
     *
     * @param token    加入房间凭证
     * @param tag    用户数据标记，查询频道人数时使用
     */
    @Override
    public void enterRoom(String token, String tag) {
        // An empty token or a missing room skips the connect step, but the audio manager is still
        // started below.
        if (!TextUtils.isEmpty(token) && this.mRoom != null) {
            this.mRoom.connectWithEncodedToken(token,tag);
        }
        // Posted rather than called directly, so the audio start runs on the main thread after the
        // work already queued there.
        handler.post(new Runnable() {
            @Override
            public void run() {
                audioManager.start(null);
            }
        });
    }

    /**
     * 设置默认扬声器
     *
     * @param default_device 默认扬声器
     */
    public void setDefaultAudioDevice(AppRTCAudioManager.AudioDevice default_device) {
        // Called directly, not posted, so it runs on the caller's thread.
        audioManager.setDefaultAudioDevice(default_device);
    }

    /**
     * 加入房间后开始订阅当前房间的远端流
     *
     * @param stream 远端流
     */
    @Override
    public void subscribeStream(Stream stream) {
        // A null stream or a missing room makes this a silent no-op.
        if (stream != null && this.mRoom != null){
            this.mRoom.subscribe(stream);
        }
    }

    /**
     * 加入房间后开始取消订阅当前房间的远端流
     *
     * @param stream 远端流
     */
    @Override
    public void unsubscribeStream(Stream stream) {
        // A null stream or a missing room makes this a silent no-op.
        if (stream != null && this.mRoom != null){
            this.mRoom.unsubscribe(stream);
        }
    }

    /**
     * 切换大小流
     * @param stream
     * @param type 参照 VHDualStreamType 描述
     * @param finish 切换结果回调
     */
    @Override
    public void switchDualStream(Stream stream, int type, final FinishCallback finish) {
        // Needs no room. With a null stream, finish is never called.
        if (stream != null){
            stream.switchDualStream(type,finish);
        }
    }

    /**
     * 推流方法，调用此方法推流到服务器。初始化本地音视频流后调用。
     */
    @Override
    public void publish() {
        // Does nothing until a local stream has been created, and gives no feedback when it is
        // skipped.
        if (mLocalStream != null && this.mRoom != null){
            this.mRoom.publish(mLocalStream);
        }
    }

    @Override
    public void unpublish() {
        // Only stats are stopped. The local stream itself is kept, so it can be published again
        // later.
        if (this.mLocalStream != null){
            this.mLocalStream.stopStats();
        }
        if (this.mRoom != null)
        this.mRoom.unpublish();
    }

    /**
     * 离开房间（内部会先停止推流）
     */
    @Override
    public void leaveRoom() {
        // Unpublish failures are caught so that the room still leaves and the audio manager is
        // still stopped.
        try {
            unpublish();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (this.mRoom != null)
        this.mRoom.leave();
        // Posted to the main looper, matching the start in enterRoom.
        handler.post(new Runnable() {
            @Override
            public void run() {
                audioManager.stop();
            }
        });
    }


    /**
     * 配置旁路直播
     * @param options 转推流配置
     * @param mode 模式
     * @param finish 回调
     */
    public void configRoomBroadCast(JSONObject options, String mode, final FinishCallback finish) {
        if (this.mRoom != null)
            this.mRoom.configRoomBroadCast(options,mode,finish);
    }

    /**
     * 异步设置转推流布局模式
     * @param modeType  布局模式，大于等于1000时按自适应布局模式设置（减去1000）
     * @param mainScreen 模式参数
     * @param finish 回调
     */
    public void setMixLayoutMode(int modeType, String mainScreen, final FinishCallback finish){
        if (this.mRoom != null){
            // Values of 1000 and above select the adaptive layout, and mainScreen is then ignored.
            // For example, 1002 calls the adaptive mode with 2, while 5 calls setMixLayoutMode(5,
            // mainScreen, finish).
            if (modeType >= 1000){
                this.mRoom.setMixAdpaptiveLayoutMode(modeType - 1000,finish);
            } else {
                this.mRoom.setMixLayoutMode(modeType,mainScreen,finish);
            }
        }
    }
    /**
     * 开启云盘文档推流
     * @param appId appId
     * @param channelId channelId
     * @param finish 回调
     */
    public void startDocCloudRender(String appId, String channelId, final FinishCallback finish) {
        // -1 means the delayStopTime key is left out of the payload.
        startDocCloudRender(appId, channelId, -1, finish);
    }
    /**
     * 开启云盘文档推流
     * @param appId appId
     * @param channelId channelId
     * @param delayStopTime 主播掉线多久后断开推流，小于0时不设置
     * @param finish 回调
     */
    public void startDocCloudRender(String appId, String channelId, long delayStopTime, final FinishCallback finish) {
        if (this.mRoom != null){
            JSONObject payload = new JSONObject();
            try {
                payload.put("appId", appId);
                payload.put("channelId", channelId);
                // 0 and any positive value are sent; every negative value is omitted.
                if (delayStopTime > -1) {
                    payload.put("delayStopTime", delayStopTime);
                }
                // This call sits inside the try, so if a put fails, no request is sent and finish
                // is never invoked.
                startDocCloudRender(payload,finish);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * 开启云盘文档推流
     * @param options 转推流配置
     * @param finish 回调
     */
    public void startDocCloudRender(JSONObject options, final FinishCallback finish) {
        if (this.mRoom != null)
            this.mRoom.startDocCloudRender(options,finish);
    }

    /***
     * 停止云盘文档推流
     */
    public void stopDocCloudRender(String appId, String channelId, FinishCallback finish) {
        // The mode defaults to "rtc".
        stopDocCloudRender(appId, channelId, "rtc", finish);
    }

    /***
     * 停止云盘文档推流
     */
    public void stopDocCloudRender(String appId, String channelId, String mode, FinishCallback finish) {
        if (this.mRoom != null){
            JSONObject payload = new JSONObject();
            try {
                payload.put("appId", appId);
                payload.put("channelId", channelId);
                // A null or empty mode leaves the key out, so the request carries only appId and
                // channelId.
                if (!TextUtils.isEmpty(mode)) {
                    payload.put("mode", mode);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // This call sits outside the try, so a failed put still sends whatever keys were
            // already added.
            stopDocCloudRender(payload,finish);
        }
    }

    /***
     * 停止云盘文档推流
     */
    public void stopDocCloudRender(JSONObject options, FinishCallback finish) {
        if (this.mRoom != null)
            this.mRoom.stopDocCloudRender(options,finish);
    }

    /**
     * 开始旁路直播
     * @param mode  模式
     * @param finish 回调
     */
    public void startRoomBroadCast(String mode,final FinishCallback finish){
        if (this.mRoom != null)
            this.mRoom.startRoomBroadCast(mode,finish);
    }

    /**
     * 停止旁路直播
     * @param mode 模式
     * @param finish 回调
     */
    public void stopRoomBroadCast(String mode,final FinishCallback finish){
        if (this.mRoom != null)
            this.mRoom.stopRoomBroadCast(mode,finish);
    }

    /***
     * 设置要重试的最大尝试连接次数，负数忽略
     * @param networkReconns
     */
    public  void setReconnectTimes(int networkReconns){
        // Zero is accepted and negative values are ignored.
        if (this.mRoom != null && networkReconns >= 0){
            this.mRoom.setReconnectTimes(networkReconns);
        }
    }

    /**
     * 释放相关资源
     */
    @Override
    public void release() {
        // Leaving the room unpublishes first. Then the stream and room are disposed before the
        // EglBase they were built on, and the beautify kit is released last.
        leaveRoom();
        if (this.mLocalStream != null) {
            this.mLocalStream.dispose();
        }
        if (this.mRoom != null) {
            this.mRoom.dispose();
        }
        if (this.mRootEglBase != null) {
            this.mRootEglBase.release();
        }
        VHBeautifyKit.getInstance().release();
    }

    /**
     * 设置房间回调监听
     */
    @Override
    public void setListener(Room.RoomDelegate listener){
        if (this.mRoom != null)
            this.mRoom.setRoomDeleagte(listener);
    }

    // 相机回调
    public void setCameraListener(IOnCameraListener cameraListener) {
        // Can be set at any time, and passing null stops the notifications. It is read when a
        // callback fires, not when a stream is created.
        this.mCameraListener = cameraListener;
    }

    /**
     * 设置房间旁路直播背景图
     * @param backgroundImg 图片url，仅支持https
     * @param cropType 裁剪方式
     * @param finish 回调
     */
    @Override
    public void setRoomBroadCastBackgroundImage(String backgroundImg, int cropType, FinishCallback finish){
        // The URL is checked before the room, so a non-https URL reports the URL error even when
        // there is no room. The payload sent has the shape
        // {"config":{"backgroundImage":url,"cropType":n}}.
        if (isUrlLeagal(backgroundImg)){
            if (this.mRoom != null){
                JSONObject options = new JSONObject();
                JSONObject jsonObject = new JSONObject();
                boolean isSuccess = true;
                String msg = "";
                try{
                    jsonObject.put("backgroundImage", backgroundImg);
                    jsonObject.put("cropType", cropType);
                    options.put("config", jsonObject);
                }catch (JSONException e){
                    isSuccess = false;
                    msg = e.getMessage();
                    e.printStackTrace();
                }
                if (isSuccess){
                    this.mRoom.setRoomBroadCastBackgroundImage(options,null,finish);
                } else {
                    // A JSON failure, an invalid URL and a missing room all report code 20031 and
                    // differ only in their message.
                    if (finish != null)
                        finish.onFinish(20031,msg);
                }
            } else {
                sendRoomNullError(finish);
            }
        } else {
            sendUrlIllegalError(finish);
        }
    }

    /**
     * 重置背景图
     *
     * @param finish 回调
     */
    @Override
    public void resetRoomBroadCastBackgroundImage(FinishCallback finish){
        if (this.mRoom != null){
            JSONObject options = new JSONObject();
            try{
                // Both reset calls send only mode "mix", with no image config.
                options.put("mode", "mix");
            }catch (JSONException e){
                e.printStackTrace();
            }
            this.mRoom.reSetRoomBroadCastBackgroundImage(options,null,finish);
        } else {
            sendRoomNullError(finish);
        }
    }

    /**
     * 设置房间占位图
     * @param placeHolderImg 图片url，仅支持https
     * @param finish 回调
     */
    @Override
    public void setRoomBroadCastPlaceholderImage(String placeHolderImg, FinishCallback finish){
        // The same checks as the background image apply: the URL first, then the room. The payload
        // is {"config":{"placeholderImage":url}}.
        if (isUrlLeagal(placeHolderImg)){
            if (this.mRoom != null){
                JSONObject options = new JSONObject();
                JSONObject jsonObject = new JSONObject();
                boolean isSuccess = true;
                String msg = "";
                try{
                    jsonObject.put("placeholderImage", placeHolderImg);
                    options.put("config", jsonObject);
                }catch (JSONException e){
                    isSuccess = false;
                    msg = e.getMessage();
                    e.printStackTrace();
                }
                if (isSuccess){
                    this.mRoom.setRoomBroadCastPlaceholderImage(options,null,finish);
                } else {
                    if (finish != null)
                        finish.onFinish(20031,msg);
                }
            } else {
                sendRoomNullError(finish);
            }
        } else {
            sendUrlIllegalError(finish);
        }
    }

    /**
     * 重置占位图
     * @param finish 回调
     */
    @Override
    public void resetRoomBroadCastPlaceholderImage(FinishCallback finish){
        if (this.mRoom != null){
            JSONObject options = new JSONObject();
            try{
                options.put("mode", "mix");
            }catch (JSONException e){
                e.printStackTrace();
            }
            // The second argument is passed as null, as in the other image calls.
            this.mRoom.reSetRoomBroadCastPlaceholderImage(options,null,finish);
        } else {
            sendRoomNullError(finish);
        }
    }

    /***
     * 开启或者关闭摄像头自动对焦
     * @param isSwitchAuto true : 开启自动对焦，false： 关闭自动对焦
     */
    @Override
    public void switchAutoFocusMode(boolean isSwitchAuto, IFocusModeChangeListener focusModeChangeListener) {
        // Without a local stream this is a no-op, and the focus listener is never called.
        if (this.mLocalStream != null){
            this.mLocalStream.switchAutoFocusMode(isSwitchAuto,focusModeChangeListener);
        }
    }

    private boolean isUrlLeagal(String url) {
        boolean isLegal = false;
        if (!TextUtils.isEmpty(url) && url.startsWith("https")) {
            isLegal = true;
        }
        return isLegal;
    }

    private void sendUrlIllegalError(FinishCallback finish) {
        if (finish != null) {
            finish.onFinish(20031, "bg url is invalid, only support https");
        }
    }

    private void sendRoomNullError(FinishCallback finish) {
        if (finish != null) {
            finish.onFinish(20031, "Room instance should not be null");
        }
    }

    /**
     * onFirstFrame comes from the first available frame, while onCameraError comes from both
     * camera errors and camera freezes.
     */
    public interface IOnCameraListener {
        /***
         * 摄像头首帧回调
         */
        void onFirstFrame();

        /***
         * 摄像头错误回调
         * @param errorCode
         */
        void onCameraError(String errorCode);
    }

}
