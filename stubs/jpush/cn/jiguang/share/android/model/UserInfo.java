// Plain stand-in for JShare (cn.jiguang.share), a share and sign-in service that cannot be reached
// here: the profile a user-info request would return. The stand-in never produces one.
package cn.jiguang.share.android.model;

public class UserInfo extends BaseResponseInfo {

    private String openid;
    private String name;
    private String imageUrl;
    private int gender;

    public String getOpenid() {
        return openid;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getGender() {
        return gender;
    }
}
