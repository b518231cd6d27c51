package com.pelvador.beautify;

/**
 * Result of initialising a beautify implementation.
 */
public interface IVHBeautifyInitListener {
    void onSuccess();

    void onError(int errorCode, String errorMsg);
}
