/*
 * Shows whether the account is linked to a third-party login and starts linking when the row is
 * tapped. initView requests API 73; onResponse tints the icon, sets the status text and records
 * the result in isBind. Tapping the unbound row clears any earlier authorization and calls
 * authorize with mAuthListener. On success the listener saves the openid and token, sends them to
 * API 74 and requests the profile. A 74 success then re-queries 73, so the display changes only
 * from server data.
 */
package com.briravo.zjjy.my;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jiguang.share.android.api.AuthListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.model.AccessTokenInfo;
import cn.jiguang.share.android.model.BaseResponseInfo;
import cn.jiguang.share.android.model.UserInfo;

import com.briravo.zjjy.R;
import com.briravo.zjjy.base.basemvp.BaseActivity;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.base.utils.JPUtils;
import com.briravo.zjjy.home.bean.MainBean;
import com.briravo.zjjy.my.bean.BindWXCheckBean;
import com.briravo.zjjy.my.model.MyModel;
import com.torvaro.comment.utils.LogUtils;
import com.torvaro.comment.utils.MMKVUtils;
import com.torvaro.comment.utils.StatusBarUtils;

/**
 * 第三方登录
 */

public class Bind3Activity extends BaseActivity<NetPresenter, MyModel> {
    /**
     * Filled by Bind3Activity_ViewBinding; valid only between binding and unbind.
     */
    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.title_view)
    ConstraintLayout titleView;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.rl)
    RelativeLayout rl;


    /**
     * Set from the profile name that action 8 of mAuthListener returns.
     */
    private String wechatName = "";
    /**
     * Starts false, so a tap before the 73 response arrives starts authorization.
     */
    private boolean isBind = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind3;
    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected MyModel initModel() {
        return new MyModel();
    }

    @Override
    protected void initView() {
        // Pads the title bar so it clears the status bar.
        StatusBarUtils.setPaddingSmart(this, titleView);

        ttTitleTv.setText("第三方登录");

        // Bind-status query; the result comes back in onResponse under case 73.
        mPresenter.getData(73);

    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        // whichApi is the number passed to mPresenter.getData, and t[0] holds the parsed response,
        // whose bean type depends on that number.
        switch (whichApi) {
            case 73: {               // 查询微信绑定状态
                BindWXCheckBean bean = (BindWXCheckBean) t[0];
                String code = bean.getCode();
                // Any code other than "200" leaves both isBind and the display as they were.
                if (code.equals("200")) {
                    // 判断是否已绑定。
                    boolean bound = bean.getData().getIsBind();

                    isBind = bound;

                    if (bound) {
                        // Bound uses tint c_48_90 and "已绑定"; unbound uses c_a9_c9 and "未绑定微信账号".
                        iv.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.c_48_90)));
                        tv.setText("已绑定");

                    } else {
                        iv.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.c_a9_c9)));
                        tv.setText("未绑定微信账号");
                    }
                }

                break;
            }
            case 74: {               // 绑定微信
                MainBean bean = (MainBean) t[0];
                String code = bean.getCode();
                if (code.equals("200")) {
                    // Re-queries 73 instead of setting isBind directly, so the icon, text and flag
                    // come from the server's view of the binding.
                    mPresenter.getData(73);
                    showLongToast("绑定成功");
                } else {
                    // The failure toast shows the server's msg text as it is.
                    String msg = bean.getMsg();
                    showLongToast(msg);
                }
                break;
            }
            default:

                break;
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {

    }

    @OnClick({R.id.tt_back_iv, R.id.iv, R.id.rl})
    public void onClick(View view) {
        // Ids come from the @OnClick list; the generated binding routes each listed view here.
        switch (view.getId()) {
            case R.id.tt_back_iv:{
                finish();
                break;
            }
            case R.id.rl:{
                // isBind mirrors the last successful 73 response, and a bound account only gets a
                // toast.
                if(isBind){
                    showLongToast("已绑定的第三方账号无法解绑");
                }else{
                    // Clears any stored authorization first, then starts a new one; results arrive
                    // asynchronously in mAuthListener.
                    JPUtils.getInstance().removeAuthorize(null);
                    JPUtils.getInstance().authorize(mAuthListener);
                }
                break;
            }
        }
    }


    // action: 1 = 授权, 7 = 删除授权, 8 = 获取个人信息
    AuthListener mAuthListener = new AuthListener() {
        // Also receives action 8, because the same listener is passed to JpGetUserInfo after a
        // successful authorization.
        @Override
        public void onComplete(Platform platform, int action, BaseResponseInfo data) {
            String toastMsg = null;
            switch (action) {
                case 1:
                    // Only an AccessTokenInfo payload is acted on; any other type leaves toastMsg
                    // null and is only logged.
                    if (data instanceof AccessTokenInfo) {    //授权信息
                        AccessTokenInfo accessTokenInfo = (AccessTokenInfo) data;
                        String token = accessTokenInfo.getToken();//token
                        long expiration = accessTokenInfo.getExpiresIn();//token有效时间
                        String refeshToken = accessTokenInfo.getRefeshToken();//refeshToken
                        String openid = accessTokenInfo.getOpenid();//用户openid
                        String originData = data.getOriginData();//授权原始数据
                        toastMsg = "授权成功:" + data.toString();
                        // Saved in MMKV under "wechat_openId" and "wechat_token" before the bind
                        // request, so they persist whatever API 74 returns.
                        MMKVUtils.getInstance().put("wechat_openId", openid);
                        MMKVUtils.getInstance().put("wechat_token", token);

                        // Binds the openid and token through API 74, answered in onResponse case
                        // 74; the profile request below runs alongside it, so wechatName may be
                        // set before or after that response.
                        mPresenter.getData(74, openid, token, 0);
                        JPUtils.getInstance().JpGetUserInfo(mAuthListener);

                    }
                    break;
                case 7:
                    toastMsg = "删除授权成功";
                    break;
                case 8:
                    if (data instanceof UserInfo) {
                        UserInfo userInfo = (UserInfo) data;
                        String openId = userInfo.getOpenid();//openId
                        String username = userInfo.getName();//昵称
                        String imageUrl = userInfo.getImageUrl();//头像文件url地址
                        int gender = userInfo.getGender();//性别
                        String originData = data.getOriginData();//原始数据
                        toastMsg = "获取个人信息成功:" + data.toString();
                        wechatName = username;
                    }
                    break;
                default:
                    break;
            }
            // toastMsg is only logged, never shown; it logs "jp---null" for actions without a
            // case.
            LogUtils.getInstance().d("jp---" + toastMsg);
        }

        @Override
        public void onError(Platform platform, int action, int errorCode, Throwable error) {
            String toastMsg = null;

            switch (action) {
                case 1:
                    toastMsg = "授权失败";
                    break;
                case 7:
                    toastMsg = "删除授权失败";
                    break;
                case 8:
                    toastMsg = "获取个人信息失败";
                    break;
            }
            LogUtils.getInstance().d("jp---" + toastMsg);
        }

        @Override
        public void onCancel(Platform platform, int action) {
            String toastMsg = null;
            switch (action) {
                case 1:
                    toastMsg = "取消授权";
                    break;
                case 8:
                    toastMsg = "取消获取个人信息";
                    break;
            }
            LogUtils.getInstance().d("jp---" + toastMsg);

        }
    };
}
