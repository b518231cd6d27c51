// Plain stand-in for JShare (cn.jiguang.share), a share and sign-in service that cannot be reached
// here: what a completed authorization would carry. The stand-in never produces one.
package cn.jiguang.share.android.model;

public class AccessTokenInfo extends BaseResponseInfo {

    private String token;
    private long expiresIn;
    private String refeshToken;
    private String openid;

    public String getToken() {
        return token;
    }

    public long getExpiresIn() {
        return expiresIn;
    }

    public String getRefeshToken() {
        return refeshToken;
    }

    public String getOpenid() {
        return openid;
    }
}
