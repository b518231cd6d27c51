// Stand-in for the RTC client's media stream (com.pelvador.vhallrtc.client.Stream): a small
// replacement written from its callers' calls; no camera, screen or microphone is opened and no
// stats are taken. Dual-stream switches answer 200 at once.
package com.pelvador.vhallrtc.client;

import android.content.Context;
import android.media.projection.MediaProjection;

import com.pelvador.rtc.beautify.CaptureBufferCallbackImpl;

import org.json.JSONObject;
import org.vhwebrtc.EglBase;

public class Stream {

    public enum PelvadorStreamType {
        PelvadorStreamTypeAudioAndVideo(2),
        PelvadorStreamTypeScreen(3);

        private final int value;

        PelvadorStreamType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public Stream() {
    }

    public Stream(Context context, EglBase eglBase, Object peerConnectionFactory, JSONObject options, String tag) {
    }

    public Stream(int type, MediaProjection mediaProjection, Context context, EglBase eglBase, Object peerConnectionFactory, JSONObject options, String tag) {
    }

    public void switchCamera() {
    }

    public void stopStats() {
    }

    public void dispose() {
    }

    public void setCaptureBufferCallback(CaptureBufferCallbackImpl callback) {
    }

    public void setEnableCaptureCallback(boolean enable) {
    }

    public void switchDualStream(int type, FinishCallback finish) {
        if (finish != null) {
            finish.onFinish(200, "");
        }
    }

    public void switchAutoFocusMode(boolean isSwitchAuto, IFocusModeChangeListener listener) {
    }
}
