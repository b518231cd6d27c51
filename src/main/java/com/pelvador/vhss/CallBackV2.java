package com.pelvador.vhss;

/**
 * A CallBack whose error may carry the data that the service sent with it (null when none).
 */
public interface CallBackV2<T> extends CallBack<T> {
    void onError(int errorCode, String errorMsg, T result);
}
