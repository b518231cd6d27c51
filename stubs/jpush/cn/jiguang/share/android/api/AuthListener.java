// Plain stand-in for JShare (cn.jiguang.share), a share and sign-in service that cannot be reached
// here: the answer to authorize, removeAuthorize and getUserInfo (action codes in Platform).
package cn.jiguang.share.android.api;

import cn.jiguang.share.android.model.BaseResponseInfo;

public interface AuthListener {

    void onComplete(Platform platform, int action, BaseResponseInfo data);

    void onError(Platform platform, int action, int errorCode, Throwable error);

    void onCancel(Platform platform, int action);
}
