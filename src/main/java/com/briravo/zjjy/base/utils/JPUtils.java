/*
 * Wraps the JShare SDK for WeChat. A lazily created singleton passes authorize, removeAuthorize,
 * isAuthorize and user-info requests straight through, with the platform fixed to Wechat.Name.
 * shareUrl instead sends a web-page share to whatever platform name the caller gives. The
 * listeners that callers pass get the SDK's results directly; only shareUrl supplies its own
 * listener.
 */
package com.briravo.zjjy.base.utils;

import android.app.Activity;
import android.widget.Toast;

import cn.jiguang.share.android.api.AuthListener;
import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.wechat.Wechat;

import java.util.HashMap;

/**
 * WeChat sign-in and web-page sharing through JShare.
 */
public class JPUtils {
    /**
     * volatile so that the double-checked locking in getInstance never hands out a reference
     * before the constructor has finished.
     */
    private static volatile JPUtils instance;

    private JPUtils() {
    }

    public static JPUtils getInstance() {
        if (instance == null) {
            synchronized (JPUtils.class) {
                if (instance == null) {
                    instance = new JPUtils();
                }
            }
        }
        return instance;
    }

    public boolean isAuthorize() {
        return JShareInterface.isAuthorize(Wechat.Name);
    }

    public void authorize(AuthListener listener) {
        JShareInterface.authorize(Wechat.Name, listener);
    }

    public void removeAuthorize(AuthListener listener) {
        JShareInterface.removeAuthorize(Wechat.Name, listener);
    }

    public void JpGetUserInfo(AuthListener listener) {
        JShareInterface.getUserInfo(Wechat.Name, listener);
    }

    /**
     * Shares a web page to the platform named by nameType; the outcome is shown as a toast.
     */
    public void shareUrl(Activity activity, String nameType, String title, String text, String url) {
        ShareParams params = new ShareParams();
        params.setShareType(Platform.SHARE_WEBPAGE);
        params.setTitle(title);
        params.setText(text);
        params.setUrl(url);
        // Each of the three callbacks shows a fixed short toast on the given activity. The error
        // code and Throwable given to onError are neither logged nor returned, so a caller can't
        // tell why a share failed.
        JShareInterface.share(nameType, params, new PlatActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> data) {
                Toast.makeText(activity, "分享成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Platform platform, int action, int errorCode, Throwable error) {
                Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(Platform platform, int action) {
                Toast.makeText(activity, "分享取消", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
