// Plain stand-in for JShare (cn.jiguang.share), a share and sign-in service that cannot be reached
// here: the base of the data an AuthListener would get. The stand-in never produces one.
package cn.jiguang.share.android.model;

public class BaseResponseInfo {

    private String originData;

    public String getOriginData() {
        return originData;
    }
}
