/*
 * Runs once per process. It stores the instance for the static getters and initializes MMKV before
 * CommentInit and before reading the started_is_first key. It calls CommonUtils.appInit only when
 * that key equals not_first, and otherwise switches JCollectionAuth off. HostConfig is then
 * initialized with 3 on every start.
 */
package com.briravo.zjjy;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import cn.jiguang.api.utils.JCollectionAuth;

import com.briravo.zjjy.base.config.HostConfig;
import com.briravo.zjjy.base.utils.CommonUtils;
import com.torvaro.comment.define.CommentInit;
import com.torvaro.comment.utils.LogUtils;
import com.torvaro.comment.utils.MMKVUtils;

public class MyApplication extends Application {
    private static MyApplication application;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;

        //存储初始化
        MMKVUtils.getInstance().init(this);
        //app初始化
        CommentInit.getInstance().init(this);
        //是否是第一次启动
        String startTag = MMKVUtils.getInstance().getString("started_is_first");
        LogUtils.getInstance().d("startTag : " + startTag);
        if (!TextUtils.isEmpty(startTag) && startTag.equals("not_first")) {
            //非第一次进入App,需要立即初始化
            CommonUtils.getInstance().appInit();
        } else {
            JCollectionAuth.setAuth(this, false);
        }

        MMKVUtils.getInstance().getInt("host_state");
        LogUtils.getInstance().d("当前环境： 正式");
        HostConfig.getInstance().init(3);
    }

    /**
     * Returns null until onCreate has run.
     */
    public static MyApplication getApplication() {
        return application;
    }

    public static Context getAppContext() {
        return application.getApplicationContext();
    }
}
