// Plain stand-in for JShare (cn.jiguang.share), a share and sign-in service that cannot be reached
// here: nothing is ever authorized, and authorize, removeAuthorize, getUserInfo and share answer on
// the main thread through the listener's onError that the service is not available.
package cn.jiguang.share.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class JShareInterface {

    public static final int ERROR_NOT_AVAILABLE = 40001;

    private JShareInterface() {
    }

    public static void init(Context context) {
    }

    public static boolean isAuthorize(String platName) {
        return false;
    }

    public static void authorize(String platName, AuthListener listener) {
        answer(platName, Platform.ACTION_AUTHORIZING, listener);
    }

    public static void removeAuthorize(String platName, AuthListener listener) {
        answer(platName, Platform.ACTION_REMOVE_AUTHORIZING, listener);
    }

    public static void getUserInfo(String platName, AuthListener listener) {
        answer(platName, Platform.ACTION_USER_INFO, listener);
    }

    public static void share(String platName, ShareParams params, PlatActionListener listener) {
        if (listener != null) {
            Platform platform = new Platform(platName);
            new Handler(Looper.getMainLooper()).post(() -> listener.onError(platform, Platform.ACTION_SHARE,
                    ERROR_NOT_AVAILABLE, new UnsupportedOperationException("sharing is not available")));
        }
    }

    private static void answer(String platName, int action, AuthListener listener) {
        if (listener != null) {
            Platform platform = new Platform(platName);
            new Handler(Looper.getMainLooper()).post(() -> listener.onError(platform, action,
                    ERROR_NOT_AVAILABLE, new UnsupportedOperationException("sign-in is not available")));
        }
    }
}
