package com.pelvador.business.data;

/**
 * Result of a live-library call that answers data of a kind the call names.
 */
public interface RequestDataCallback {
    void onSuccess(Object result);

    void onError(int errorCode, String errorMsg);
}
