package com.pelvador.business.data;

/**
 * Result of a live-library call that answers data of type T.
 */
public interface RequestDataCallbackV2<T> {
    void onSuccess(T result);

    void onError(int errorCode, String errorMsg);
}
