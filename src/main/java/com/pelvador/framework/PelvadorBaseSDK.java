package com.pelvador.framework;

import android.app.Application;

import com.pelvador.beautify.IVHBeautifyInitListener;
import com.pelvador.beautify.VHBeautifyKit;

/**
 * Starts the library's beautify kit for a room.
 */
public class PelvadorBaseSDK {
    private static final PelvadorBaseSDK INSTANCE = new PelvadorBaseSDK();

    public static PelvadorBaseSDK getInstance() {
        return INSTANCE;
    }

    /**
     * Inits the beautify kit over the app (the listener is told; without a beautify config, of
     * error 302). Throws IllegalStateException before the library is initialised.
     */
    public void initBeautify(String accessToken, IVHBeautifyInitListener listener) {
        if (!(com.pelvador.business.PelvadorSDK.mContext instanceof Application)) {
            throw new IllegalStateException("PelvadorSDK.init first");
        }
        VHBeautifyKit.getInstance().init((Application) com.pelvador.business.PelvadorSDK.mContext, listener);
    }
}
