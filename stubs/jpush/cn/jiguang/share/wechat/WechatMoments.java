// Plain stand-in for JShare (cn.jiguang.share), a share and sign-in service that cannot be reached
// here: the name of the WechatMoments platform.
package cn.jiguang.share.wechat;

public final class WechatMoments {

    public static final String Name = "WechatMoments";

    private WechatMoments() {
    }
}
