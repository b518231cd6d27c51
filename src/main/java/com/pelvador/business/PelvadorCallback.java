package com.pelvador.business;

import com.pelvador.business.data.source.WebinarInfoDataSource;

/**
 * Hands the library's errors to the app's callbacks.
 */
public class PelvadorCallback {

    /** The error to the callback; nothing when there is none. */
    public static void ErrorCallback(WebinarInfoDataSource.LoadWebinarInfoCallback callback, int errorCode, String errorMsg) {
        if (callback != null) {
            callback.onError(errorCode, errorMsg);
        }
    }
}
