package com.pelvador.business.core;

import android.os.Bundle;

/**
 * Told of the library's events by VHEventManager (e.g. 301: beautify ready).
 */
public interface IVHSDKListener {
    void onAction(int code, String tips, String args, Bundle extras);
}
