/*
 * Reads the user's data through a shared pair of sources; the app key comes from
 * UserInfoLocalDataSource, which returns PelvadorSDK.APP_KEY.
 */
package com.pelvador.business.data.source;

import android.content.Context;

import com.pelvador.business.data.source.local.UserInfoLocalDataSource;
import com.pelvador.business.data.source.remote.UserInfoRemoteDataSource;

/**
 * The user's data, from the device or the live service.
 */
public class UserInfoRepository {
    private static UserInfoRepository INSTANCE;
    private final UserInfoRemoteDataSource remote;
    private final UserInfoLocalDataSource local;

    private UserInfoRepository(UserInfoRemoteDataSource remote, UserInfoLocalDataSource local) {
        this.remote = remote;
        this.local = local;
    }

    /**
     * The sources passed to the first call are kept for good; later arguments are ignored.
     */
    public static synchronized UserInfoRepository getInstance(UserInfoRemoteDataSource remote, UserInfoLocalDataSource local) {
        if (INSTANCE == null) {
            INSTANCE = new UserInfoRepository(remote, local);
        }
        return INSTANCE;
    }

    /**
     * The key is read from a static field at the time of the call, so it is whatever the library
     * holds then.
     */
    public String getAppkey(Context context) {
        return local.getAppkey(context);
    }
}
