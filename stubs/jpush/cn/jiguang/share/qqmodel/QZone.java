// Plain stand-in for JShare (cn.jiguang.share), a share and sign-in service that cannot be reached
// here: the name of the QZone platform.
package cn.jiguang.share.qqmodel;

public final class QZone {

    public static final String Name = "QZone";

    private QZone() {
    }
}
