/*
 * Declares the callback a user lookup answers through: a UserInfo, or an error code and reason.
 */
package com.pelvador.business.data.source;

import com.pelvador.business.data.UserInfo;

/**
 * The live library's user.
 */
public interface UserInfoDataSource {

    interface UserInfoCallback {
        void onSuccess(UserInfo userInfo);

        void onError(int errorCode, String reason);
    }
}
