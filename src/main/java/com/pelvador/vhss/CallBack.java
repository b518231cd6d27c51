package com.pelvador.vhss;

/**
 * Result of a request to the live service: the parsed data, or the service's (or the
 * connection's) error code and message.
 */
public interface CallBack<T> {
    void onSuccess(T result);

    void onError(int errorCode, String errorMsg);
}
