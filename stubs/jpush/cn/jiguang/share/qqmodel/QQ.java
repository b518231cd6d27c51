// Plain stand-in for JShare (cn.jiguang.share), a share and sign-in service that cannot be reached
// here: the name of the QQ platform.
package cn.jiguang.share.qqmodel;

public final class QQ {

    public static final String Name = "QQ";

    private QQ() {
    }
}
