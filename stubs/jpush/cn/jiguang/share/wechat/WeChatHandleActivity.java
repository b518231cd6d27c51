// Plain stand-in for JShare (cn.jiguang.share), a share and sign-in service that cannot be reached
// here: the base of the app's WeChat callback activity. It handles nothing itself.
package cn.jiguang.share.wechat;

import android.app.Activity;

public class WeChatHandleActivity extends Activity {
}
