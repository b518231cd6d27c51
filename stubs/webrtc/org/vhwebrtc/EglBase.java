// Plain stand-in for the WebRTC EGL context (org.vhwebrtc.EglBase), a renderer: no EGL context is
// made; create() and release() only let the RTC client set up and tear down.
package org.vhwebrtc;

public class EglBase {

    public static EglBase create() {
        return new EglBase();
    }

    public void release() {
    }
}
