package com.pelvador.business.data.source.remote;

/**
 * The user's data at the live service; no call of it is made yet beyond the repository's.
 */
public class UserInfoRemoteDataSource {
    private static UserInfoRemoteDataSource INSTANCE;

    public static synchronized UserInfoRemoteDataSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new UserInfoRemoteDataSource();
        }
        return INSTANCE;
    }
}
