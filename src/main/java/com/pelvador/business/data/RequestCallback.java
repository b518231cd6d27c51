package com.pelvador.business.data;

/**
 * Result of a live-library call that answers nothing but success or failure.
 */
public interface RequestCallback {
    void onSuccess();

    void onError(int errorCode, String errorMsg);
}
