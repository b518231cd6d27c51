/*
 * Declares what a pusher must offer: setting its webinar, starting and stopping, feeding encoded
 * audio and video buffers, volume, and the webinar's chat and chat history. Subclasses work over
 * the protected fields declared here. Builder gathers the captures, config, flags and callbacks,
 * and its build always hands them to a new BroadcastFlash, so BroadcastFlash is the only Push this
 * builder makes.
 */
package com.pelvador.business;

import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.data.WebinarInfo;
import com.pelvador.player.VHPlayerListener;
import com.pelvador.push.AudioCapture;
import com.pelvador.push.PushConfig;
import com.pelvador.push.VideoCapture;

import org.json.JSONObject;

/**
 * A stream pushed to a webinar (with its chat unless stream-only). Built with Builder; set the
 * webinar before start.
 */
public abstract class Push {

    /**
     * isAvaliable is false while this is null, so implementations can use it to refuse work before
     * a webinar is set.
     */
    protected WebinarInfo webinarInfo;
    protected boolean streamOnly;
    protected VideoCapture videoCapture;
    protected AudioCapture mAudioCapture;
    protected VHPlayerListener listener;

    public abstract void setWebinarInfo(WebinarInfo webinarInfo);

    public abstract void start(RequestCallback callback);

    public abstract void stop();

    public abstract void destroy();

    public abstract void sendChat(String content, RequestCallback callback);

    public abstract void sendCustom(JSONObject content, RequestCallback callback);

    public abstract void connectChatServer();

    public abstract void disconnectChatServer();

    public abstract void acquireChatRecord(boolean allChatMsgs, ChatServer.ChatRecordCallback callback);

    public abstract void acquireChatRecord(int page, int limit, String msgId, String anchor_path, String is_role, ChatServer.ChatRecordCallback callback);

    /**
     * The AAC and H264 entry points each take an encoded buffer with its size. What the returned
     * int means is left to the implementation.
     */
    public abstract int PushAACDataTs(byte[] data, int size, int pts, long num);

    public abstract int PushH264DataTs(byte[] data, int size, int pts, long num);

    public abstract int setVolumeAmplificateSize(float num);

    /** True once a webinar is set. */
    protected boolean isAvaliable() {
        return webinarInfo != null;
    }

    public static class Builder {
        VideoCapture videoCapture;
        AudioCapture audioCapture;
        /**
         * Starts as a fresh PushConfig, so a builder never given config() still carries one.
         * config() replaces it whole.
         */
        PushConfig config = new PushConfig();
        /**
         * Both flags stay false unless their setters are called.
         */
        boolean streamOnly;
        boolean denoise;
        VHPlayerListener listener;
        ChatServer.Callback chatCallback;

        public Builder videoCapture(VideoCapture videoCapture) {
            this.videoCapture = videoCapture;
            return this;
        }

        public Builder audioCapture(AudioCapture audioCapture) {
            this.audioCapture = audioCapture;
            return this;
        }

        public Builder config(PushConfig config) {
            this.config = config;
            return this;
        }

        public Builder streamOnly(boolean streamOnly) {
            this.streamOnly = streamOnly;
            return this;
        }

        public Builder denoise(boolean denoise) {
            this.denoise = denoise;
            return this;
        }

        public Builder callback(VHPlayerListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder chatCallback(ChatServer.Callback chatCallback) {
            this.chatCallback = chatCallback;
            return this;
        }

        /**
         * Each call makes a new BroadcastFlash from this builder. build leaves the builder
         * unchanged, so it can be called again.
         */
        public Push build() {
            return new BroadcastFlash(this);
        }
    }
}
