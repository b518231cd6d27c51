// Stand-in for the live library's camera capture callback (com.pelvador.rtc.beautify), written
// from PelvadorRTC's calls; the base methods do nothing and the stand-in stream never calls them.
package com.pelvador.rtc.beautify;

public class CaptureBufferCallbackImpl {

    public void onCameraError(String errorDes) {
    }

    public void onCameraFreezed(String errorDes) {
    }

    public void onFirstFrameAvailable() {
    }
}
