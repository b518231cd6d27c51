package com.pelvador.beautify;

import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * A beautify implementation, named in the app's manifest meta-data (value "beautify_impl") and
 * driven by VHBeautifyKit; EmptyVHBeautifyService when there is none.
 */
public interface IVHBeautifyService {
    void init(Context context, IVHBeautifyInitListener listener);

    /** The id of the texture to draw: the processed frame of texture nTexId. */
    int renderWithTexture(int nFrameWidth, int nFrameHeight, int nTexId);

    void setRenderOfRTC(boolean isRTC);

    String sdkModel();

    void onCameraSwitch(int iCameraFacing);

    void try2Restore();

    void loadFaceProcessor();

    void judgeDeviceLevel(WeakReference<Context> activityWeakReference);

    void setFilterIntensity(double intensity);

    void setFilter(String key, double intensity);

    void updateParamIntensity(String key, double intensity);

    double getParamIntensity(String key);

    void onBeautifyEnable(boolean enable);

    void setActivityOrientation(int orientation);

    void release();
}
