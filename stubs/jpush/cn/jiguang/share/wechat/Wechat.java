// Plain stand-in for JShare (cn.jiguang.share), a share and sign-in service that cannot be reached
// here: the name of the Wechat platform.
package cn.jiguang.share.wechat;

public final class Wechat {

    public static final String Name = "Wechat";

    private Wechat() {
    }
}
