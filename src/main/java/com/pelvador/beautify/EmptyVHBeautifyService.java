/*
 * Implements every IVHBeautifyService method as a no-op that only logs the call at debug level and
 * hands back neutral results: the input texture id, null, or 0. VHBeautifyKit falls back to it
 * when no implementation class is loaded or when the enable config is off, so frames pass through
 * untouched.
 */
package com.pelvador.beautify;

import android.content.Context;
import android.util.Log;

import java.lang.ref.WeakReference;

class EmptyVHBeautifyService implements IVHBeautifyService {

    private static final String TAG = "EmptyVHBeautifyService";

    public EmptyVHBeautifyService() {
        // Logged at error level on every construction. VHBeautifyKit builds a fresh instance on
        // each checked call while the config is off, so this line can repeat.
        Log.e(TAG, ">>>using empty beautify-service, please check if this is what you need!!!");
    }


    @Override
    public void init(Context context, IVHBeautifyInitListener listener) {
        // The listener is never invoked, so a caller waiting for an init result hears nothing.
        fallbackLog("init without config");
    }

    @Override
    public int renderWithTexture(int nFrameWidth, int nFrameHeight, int nTexId) {
        fallbackLog("renderWithTexture");
        // Returns the caller's own texture id, so the frame is drawn unprocessed.
        return nTexId;
    }

    @Override
    public void setRenderOfRTC(boolean isRTC) {
        fallbackLog("setRenderOfRTC");
    }

    @Override
    public String sdkModel() {
        fallbackLog("sdkModel");
        return null;
    }

    @Override
    public void onCameraSwitch(int iCameraFacing) {
        fallbackLog("onCameraSwitch");
    }

    @Override
    public void try2Restore() {
        fallbackLog("try2Restore");

    }

    @Override
    public void loadFaceProcessor() {
        fallbackLog("loadFaceProcessor");

    }

    @Override
    public void judgeDeviceLevel(WeakReference<Context> activityWeakReference) {
        fallbackLog("judgeDeviceLevel");
    }

    @Override
    public void setFilterIntensity(double intensity) {
        fallbackLog("setFilterIntensity");
    }

    @Override
    public void setFilter(String key, double intensity) {
        fallbackLog("setFilter");
    }

    @Override
    public void updateParamIntensity(String key, double intensity) {
        fallbackLog("updateParamIntensity");
    }

    @Override
    public double getParamIntensity(String key) {
        fallbackLog("getParamIntensity");
        return 0;
    }

    @Override
    public void onBeautifyEnable(boolean enable) {
        fallbackLog("onBeautifyEnable");
    }

    @Override
    public void setActivityOrientation(int orientation) {
        fallbackLog("setActivityOrientation");
    }

    @Override
    public void release() {
        fallbackLog("release");
    }


    private void fallbackLog(String methodName) {
        Log.d(TAG, ">>>calling EmptyVHBeautifyService#" + methodName);
    }
}
