package com.pelvador.business.data.source;

import com.pelvador.business.data.WatchAuthInfo;
import com.pelvador.business.data.WebinarInfo;

/**
 * The live library's webinars: the callbacks of loading one and of its watch restriction.
 */
public interface WebinarInfoDataSource {

    interface LoadWebinarInfoCallback {
        /** originCallBackStr: the answer as received; webinarInfo: what the library made of it. */
        void onWebinarInfoLoaded(String originCallBackStr, WebinarInfo webinarInfo);

        void onError(int errorCode, String errorMsg);
    }

    interface WatchAuthQueryCallback {
        void onSucceed(WatchAuthInfo.QueryInfo info);

        void onError(int errorCode, String errorMsg);
    }

    interface WatchAuthCallback {
        void onSucceed(WatchAuthInfo info);

        /** info: the restriction the viewer failed, null when the service named none. */
        void onFailed(int errorCode, String errorMsg, WatchAuthInfo info);
    }
}
