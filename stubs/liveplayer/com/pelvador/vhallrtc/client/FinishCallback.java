// Stand-in for the RTC client's completion callback (com.pelvador.vhallrtc.client.FinishCallback),
// written from PelvadorRTC's calls.
package com.pelvador.vhallrtc.client;

public interface FinishCallback {
    /** code 200 on success. */
    void onFinish(int code, String msg);
}
