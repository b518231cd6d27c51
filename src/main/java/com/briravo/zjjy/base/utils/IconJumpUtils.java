package com.briravo.zjjy.base.utils;

import android.content.Context;

import com.briravo.zjjy.home.LoginActivity;
import com.torvaro.comment.db.DBManager;

/**
 * Login checks before a jump: logged in means a login row in the database.
 */
public class IconJumpUtils {
    private static volatile IconJumpUtils instance;

    private IconJumpUtils() {
    }

    public static IconJumpUtils getInstance() {
        if (instance == null) {
            synchronized (IconJumpUtils.class) {
                if (instance == null) {
                    instance = new IconJumpUtils();
                }
            }
        }
        return instance;
    }

    public boolean isLogin(Context context) {
        return DBManager.isLogin(context);
    }

    /**
     * Returns true when not logged in, after opening the login screen; the caller then stops.
     */
    public boolean checkLoginAndJump(Context context) {
        if (isLogin(context)) {
            return false;
        }
        jumpToLogin(context);
        return true;
    }

    public void jumpToLogin(Context context) {
        LoginActivity.actionStart(context, 0);
    }
}
