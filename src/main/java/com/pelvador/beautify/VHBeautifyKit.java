/*
 * Process-wide entry point for beautify features that forwards each call to one IVHBeautifyService
 * chosen at runtime. init reads the app manifest meta-data to instantiate the implementation
 * class. Then, only if the config set through setEnableConfig has "enable" true, it registers that
 * class on a single background thread. Until a class is loaded, calls go to a cached
 * EmptyVHBeautifyService, and filter setters use a throwaway empty service while the config is
 * off. Enable and orientation state are kept here as well, so they can be reported and replayed
 * onto a newly loaded implementation.
 */
package com.pelvador.beautify;

import android.app.Application;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.pelvador.beautify.util.VHStackUtil;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class VHBeautifyKit {

    private static final String TAG = "VHBeautifyKit";

    private static final String BEAUTIFY_IMPL = "beautify_impl";

    private final String BEAUTY_CONFIG_OFF = "beauty config is off";

    private static VHBeautifyKit mInstance;

    private IVHBeautifyService mSingleBeautifyService;

    private Application mApplication;
    private JSONObject mEnableConfig;
    /**
     * Single worker thread, so service init runs off the caller's thread and successive
     * registrations never overlap.
     */
    private ExecutorService mExecutorService = Executors.newSingleThreadExecutor();
    private volatile boolean mBeautifyEnable = false;
    private volatile boolean mFaceDetectionEnable = false;
    /**
     * Kept so filterBeautifyImpl can push the last requested orientation onto an implementation
     * loaded later.
     */
    private int mWindowOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

    private IVHFaceDetectionListener mFaceDetectionListener = null;

    private VHBeautifyKit() {
    }

    public static VHBeautifyKit getInstance() {
        if (mInstance == null) {
            synchronized (VHBeautifyKit.class) {
                if (mInstance == null) {
                    mInstance = new VHBeautifyKit();
                }
            }
        }
        return mInstance;
    }

    /**
     * setEnableConfig must come first. Without it the config check fails and listener.onError(302,
     * ...) is called, so listener must not be null. The implementation class is still loaded from
     * meta-data before that check.
     */
    public void init(final Application application, IVHBeautifyInitListener listener) {
        this.mApplication = application;
        filterBeautifyImpl();
        if (!isVHConfigEnable()) {
            listener.onError(302, BEAUTY_CONFIG_OFF);
            return;
        }
        mExecutorService.execute(() -> doRegister(listener));
    }

    public void setEnableConfig(JSONObject config) {
        // Any config is refused with IllegalAccessError unless VHStackUtil.configLegal() returns
        // true.
        if (VHStackUtil.configLegal()) {
            mEnableConfig = config;
        } else {
            throw new IllegalAccessError("do not call this method!");
        }
    }


    // check is use PelvaDor Beautify
    public boolean isPelvaDorBeautify() {
        return mSingleBeautifyService == null || mSingleBeautifyService instanceof EmptyVHBeautifyService;
    }

    private IVHBeautifyService beautifyService() {
        return beautifyService(false);
    }

    private IVHBeautifyService beautifyService(boolean checkAuth) {
        // With checkAuth set and the config off, a new empty service is returned each time and is
        // not cached, so a real implementation held in mSingleBeautifyService is bypassed but
        // kept.
        if (checkAuth && !isVHConfigEnable()) {
            return new EmptyVHBeautifyService();
        }

        // Caching the empty service here makes isPelvaDorBeautify keep returning true until
        // filterBeautifyImpl replaces it.
        if (mSingleBeautifyService == null) {
            mSingleBeautifyService = new EmptyVHBeautifyService();
            return mSingleBeautifyService;
        }

        return mSingleBeautifyService;
    }

    /**
     * 设置人脸检测回调
     *
     * @param listener {@link IVHFaceDetectionListener}
     */
    public void setFaceDetectionListener(IVHFaceDetectionListener listener) {
        mFaceDetectionListener = listener;
    }

    /**
     * @return {@link IVHFaceDetectionListener}
     */
    public IVHFaceDetectionListener getFaceDetectionListener() {
        return mFaceDetectionListener;
    }

    public void setFaceDetectionEnable(boolean enable) {
        mFaceDetectionEnable = enable;
    }

    /**
     * 美颜开关
     */
    public boolean setBeautifyEnable(boolean enable) {
        // The flag is stored even when the config is off; the return value reports only whether
        // the config allowed forwarding.
        mBeautifyEnable = enable;
        if (isVHConfigEnable()) {
            if (mSingleBeautifyService != null) {
                mSingleBeautifyService.onBeautifyEnable(enable);
            }
            return true;
        }
        Log.e(TAG, BEAUTY_CONFIG_OFF);
        return false;
    }

    /**
     * 设置当前的Activity的朝向
     *
     * @param orientation 0为横屏，其他值按竖屏处理
     */
    public void setActivityOrientation(int orientation) {
        // Only SCREEN_ORIENTATION_LANDSCAPE (0) survives. Anything else, such as REVERSE_LANDSCAPE
        // (8), is stored and forwarded as PORTRAIT (1).
        orientation = orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ?
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        mWindowOrientation = orientation;
        if (mSingleBeautifyService != null) {
            mSingleBeautifyService.setActivityOrientation(orientation);
        }
    }

    public boolean isBeautifyAuthEnable() {
        return isVHConfigEnable();
    }

    public boolean isBeautifyEnable() {
        return isVHConfigEnable() && mBeautifyEnable;
    }

    public boolean isFaceDetectionEnable() {
        return mFaceDetectionEnable;
    }

    /**
     * 返回美颜处理后的纹理Id
     */
    public int renderWithTexture(int nFrameWidth, int nFrameHeight, int nTexId) {
        return beautifyService().renderWithTexture(nFrameWidth, nFrameHeight, nTexId);
    }

    public void setRenderOfRTC(boolean isRtcFilter) {
        beautifyService().setRenderOfRTC(isRtcFilter);
    }

    public String sdkModel() {
        return beautifyService().sdkModel();
    }

    // 美颜处理过程中，如果界面不可见，或后台退到前台的场景
    public void try2Restore() {
        beautifyService().try2Restore();
    }

    // 切换摄像头
    public void onCameraSwitch(int iCameraFacing) {
        beautifyService().onCameraSwitch(iCameraFacing);
    }

    // 加载人脸检测模型
    public void loadFaceProcessor() {
        beautifyService().loadFaceProcessor();
    }

    // 判断设备等级
    public void judgeDeviceLevel(WeakReference<Context> weakReference) {
        beautifyService().judgeDeviceLevel(weakReference);
    }

    public void setFilterIntensity(double mFilterIntensity) {
        // Filter changes use the checked path, so they reach only an empty service while the
        // config is off; reads such as getParamIntensity do not.
        beautifyService(true).setFilterIntensity(mFilterIntensity);
    }

    public void setFilter(String filterName, double mFilterIntensity) {
        beautifyService(true).setFilter(filterName, mFilterIntensity);
    }

    public void updateParamIntensity(String key, double value) {
        beautifyService(true).updateParamIntensity(key, value);
    }

    public double getParamIntensity(String key) {
        return beautifyService().getParamIntensity(key);
    }

    /**
     * 释放美颜资源
     */
    public void release() {
        beautifyService().release();
    }

    private void doRegister(IVHBeautifyInitListener listener) {
        beautifyService().init(mApplication.getApplicationContext(), listener);
    }

    private boolean isVHConfigEnable() {
        // optBoolean yields false when the key is missing or not a boolean, so a config without
        // "enable" disables everything.
        return mEnableConfig != null && mEnableConfig.optBoolean("enable");
    }

    private void filterBeautifyImpl() {
        try {
            PackageInfo packageInfo = mApplication.getPackageManager().getPackageInfo(
                    mApplication.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = packageInfo.applicationInfo.metaData;
            // A null meta-data bundle throws here and is swallowed below, leaving the service
            // unchanged. The first key whose value is "beautify_impl" names the class, which is
            // built reflectively through its no-arg constructor.
            for (String key : metaData.keySet()) {
                if (TextUtils.equals(metaData.getString(key), BEAUTIFY_IMPL)) {
                    Class<?> clazz = Class.forName(key);
                    mSingleBeautifyService = (IVHBeautifyService) clazz.newInstance();
                    reConfigWindowOrientation();
                    break;
                }
            }
        } catch (Exception e) {
            // A missing class, a failed construction or a class not implementing
            // IVHBeautifyService is only printed, and any earlier service stays in place.
            e.printStackTrace();
        }
    }

    /**
     * 加载美颜实现后，将已设置的窗口朝向同步给新的实现
     */
    private void reConfigWindowOrientation() {
        setActivityOrientation(mWindowOrientation);
    }
}
