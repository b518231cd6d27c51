// Stand-in for the RTC client's audio routing (com.pelvador.vhallrtc.common.AppRTCAudioManager),
// written from PelvadorRTC's calls; it keeps the default device and routes nothing.
package com.pelvador.vhallrtc.common;

import android.content.Context;

public class AppRTCAudioManager {

    public enum AudioDevice {
        SPEAKER_PHONE, EARPIECE
    }

    public interface AudioManagerEvents {
    }

    private AudioDevice defaultDevice = AudioDevice.SPEAKER_PHONE;

    public static AppRTCAudioManager create(Context context) {
        return new AppRTCAudioManager();
    }

    public void start(AudioManagerEvents events) {
    }

    public void stop() {
    }

    public void setDefaultAudioDevice(AudioDevice device) {
        defaultDevice = device;
    }
}
