/*
 * Adapts the service's CallBack to the app's RequestDataCallbackV2, so a network result reaches
 * app code with the same type T.
 */
package com.pelvador.business.support;

import com.pelvador.business.data.RequestDataCallbackV2;
import com.pelvador.vhss.CallBack;

/**
 * Hands a request's result to the app's RequestDataCallbackV2 (which may be null).
 */
public class WrapperCallback<T> implements CallBack<T> {
    /**
     * With a null callback, both results are dropped instead of throwing.
     */
    private final RequestDataCallbackV2<T> callback;

    public WrapperCallback(RequestDataCallbackV2<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(T result) {
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        if (callback != null) {
            callback.onError(errorCode, errorMsg);
        }
    }
}
