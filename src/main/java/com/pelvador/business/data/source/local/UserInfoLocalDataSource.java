package com.pelvador.business.data.source.local;

import android.content.Context;

import com.pelvador.business.PelvadorSDK;

/**
 * The user's data kept on the device: the app key the library was initialised with.
 */
public class UserInfoLocalDataSource {
    private static UserInfoLocalDataSource INSTANCE;

    public static synchronized UserInfoLocalDataSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new UserInfoLocalDataSource();
        }
        return INSTANCE;
    }

    public String getAppkey(Context context) {
        return PelvadorSDK.APP_KEY;
    }
}
