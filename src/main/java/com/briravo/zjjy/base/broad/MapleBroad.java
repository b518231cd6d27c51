package com.briravo.zjjy.base.broad;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.briravo.zjjy.home.LoginActivity;
import com.torvaro.comment.db.DBManager;

/**
 * Receives "login_again", sent by NetManagerUtil when the server answers 401: the login is
 * cleared and the login screen opens (type 1: backing out of it goes to the main screen).
 */
public class MapleBroad extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!"login_again".equals(intent.getAction())) {
            return;
        }
        DBManager.delLogin(context);
        DBManager.delUserInfo(context);
        String msg = intent.getStringExtra("msg");
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
        Intent login = new Intent(context, LoginActivity.class);
        login.putExtra("type", 1);
        login.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(login);
    }
}
