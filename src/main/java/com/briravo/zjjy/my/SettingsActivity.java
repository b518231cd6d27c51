/*
 * Runs the settings screen: it shows the app version and cache size, opens other screens, and
 * drives two server calls through the presenter. Request 7 logs out and request 20 checks for
 * updates, and their results return in onResponse or onError. Several entries need a login check
 * first, and clearing the cache or logging out each go through a confirmation dialog. A local
 * logout wipes stored login and user data, closes MainActivity and opens the login screen.
 * onResume recomputes whether the logout button shows, and onPause dismisses any dialog this
 * screen opened.
 */
package com.briravo.zjjy.my;

import android.app.Dialog;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.briravo.zjjy.MainActivity;
import com.briravo.zjjy.MyApplication;
import com.briravo.zjjy.R;
import com.briravo.zjjy.base.basemvp.BaseActivity;
import com.briravo.zjjy.base.config.HostConfig;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.base.utils.CommonUtils;
import com.briravo.zjjy.base.utils.IconJumpUtils;
import com.briravo.zjjy.home.LoginActivity;
import com.briravo.zjjy.home.bean.MainBean;
import com.briravo.zjjy.home.bean.UpdateBean;
import com.briravo.zjjy.my.model.MyModel;
import com.briravo.zjjy.view.DialogUtils;
import com.briravo.zjjy.view.VersionDialog;
import com.torvaro.comment.db.DBManager;
import com.torvaro.comment.utils.ActivityUtils;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.FileOperationUtils;
import com.torvaro.comment.utils.LogUtils;
import com.torvaro.comment.utils.MMKVUtils;
import com.torvaro.comment.utils.StatusBarUtils;
import com.torvaro.comment.utils.SysUtils;

public class SettingsActivity extends BaseActivity<NetPresenter, MyModel> {
    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.top_cl)
    ConstraintLayout titleView;
    @BindView(R.id.gr_msg_rl)
    RelativeLayout grMsgRl;
    @BindView(R.id.account_rl)
    RelativeLayout accountRl;
    @BindView(R.id.address_rl)
    RelativeLayout addressRl;
    @BindView(R.id.help_rl)
    RelativeLayout helpRl;
    @BindView(R.id.version_tv)
    TextView versionTv;
    @BindView(R.id.check_up_rl)
    RelativeLayout checkUpRl;
    @BindView(R.id.path_rl)
    RelativeLayout pathRl;
    @BindView(R.id.friends_rl)
    RelativeLayout friendsRl;
    @BindView(R.id.memory_tv)
    TextView memoryTv;
    @BindView(R.id.clear_iv)
    ImageView clearIv;
    @BindView(R.id.clear_rl)
    RelativeLayout clearRl;
    @BindView(R.id.about_rl)
    RelativeLayout aboutRl;
    @BindView(R.id.ys_rl)
    RelativeLayout ysRl;
    @BindView(R.id.yh_rl)
    RelativeLayout yhRl;
    @BindView(R.id.logout_btn)
    TextView logoutBtn;
    /**
     * Held so onPause can dismiss open dialogs; the logout confirmation is also stored in
     * clearDialog, replacing any cache dialog reference.
     */
    private Dialog exitDialog, clearDialog;
    private Dialog shareDialog;

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected MyModel initModel() {
        return new MyModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this, titleView);
        ttTitleTv.setText("设置");
    }

    @Override
    protected void initData() {
        dealCache();
        // Prefixes the version name with v, so a version name of 1.2.0 is shown as v1.2.0.
        versionTv.setText("v" + SysUtils.getVersionName(this));
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        // Request 7 is the logout call: only a 401 code keeps the user signed in and shows the
        // server message, while any other code, success included, clears local login state.
        if (whichApi == 7){
            MainBean mainBean = (MainBean) t[0];
            if (!mainBean.getCode().equals("401")){
                logout();
            }else{
                showLongToast(mainBean.getMsg());
            }
        }else if (whichApi == 20){
            // Request 20 is the version check; every path except a newer version with a non-empty
            // file name ends in the same no-update toast.
            UpdateBean updateBean = (UpdateBean) t[0];
            if (updateBean.getCode().equals("200")){
                LogUtils.getInstance().d("curr --- VersionCode: " + SysUtils.getVersionCode(this));
                try {
                    // The server's version number string is converted and compared with the
                    // installed version code: a server value of 12 against installed 11 goes on to
                    // the dialog, 11 or lower does not. A conversion failure or missing data falls
                    // into the catch.
                    if (AppUtils.getInstance().stToNum(updateBean.getData().getNum()) > SysUtils.getVersionCode(this)) {
                        if (TextUtils.isEmpty(updateBean.getData().getFileName())){
                            showLongToast("无更新");
                        }else {
                            // The response's state compared with 1 becomes the dialog's boolean
                            // flag; name, content and file name are passed through unchanged.
                            VersionDialog versionDialog = new VersionDialog(this,updateBean.getData().getState().equals("1"),updateBean.getData().getName(),updateBean.getData().getContent(),updateBean.getData().getFileName());
                            versionDialog.getDialog().show();
                        }
                    }else{
                        showLongToast("无更新");
                    }

                }catch (Exception e){
                    showLongToast("无更新");
                    LogUtils.getInstance().d(e.toString());
                }

            }else{
                showLongToast("无更新");
            }
        }

    }

    @Override
    public void onError(int whichApi, String errorMsg) {
        // A failed logout request still clears local login state, so only a 401 response keeps the
        // user signed in after confirming.
        if (whichApi == 7){
            logout();
        }
    }

    //处理缓存
    private void dealCache() {
        // Starts empty, so if reading the cache size throws, the label is set to this initial text
        // instead of a size.
        String cacheSize = "";
        try {
            cacheSize = FileOperationUtils.getTotalCacheSize(this);
        } catch (Exception e) {
            LogUtils.getInstance().d(e.toString());
        }
        // Guards against memoryTv being null, as it is once unbind has cleared the bindings; the
        // delayed refresh from clearCache can run after that.
        if (memoryTv != null) {
            memoryTv.setText(cacheSize);
        }
    }

    //清除缓存
    private void clearCache() {
        try {
            FileOperationUtils.clearAllCache(this);
            // The size is re-read one second later on a Handler tied to the calling thread's
            // looper; if clearing throws, no refresh is scheduled and the old size stays on
            // screen.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dealCache();
                }
            }, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.tt_back_iv,R.id.gr_msg_rl, R.id.account_rl, R.id.address_rl, R.id.help_rl, R.id.check_up_rl, R.id.path_rl, R.id.friends_rl, R.id.clear_rl, R.id.about_rl, R.id.ys_rl, R.id.yh_rl, R.id.logout_btn})
    public void onClick(View view) {
        // Every id in the OnClick list reaches this switch; ids not handled below do nothing.
        switch (view.getId()) {
            case R.id.tt_back_iv:
                finish();
                break;
            // This entry and the next two open their screen only when checkLoginAndJump returns
            // false; a true result skips the jump.
            case R.id.gr_msg_rl:
                //个人信息
                if (!IconJumpUtils.getInstance().checkLoginAndJump(this)) {
                    ActivityUtils.jumpToActivity(this, PersonalInfoActivity.class, null);
                }
                break;
            case R.id.account_rl:
                //账号安全
                if (!IconJumpUtils.getInstance().checkLoginAndJump(this)) {
                    ActivityUtils.jumpToActivity(this, AccountSettingActivity.class, null);
                }
                break;
            case R.id.address_rl:
                //地址管理
                if (!IconJumpUtils.getInstance().checkLoginAndJump(this)) {
                    ActivityUtils.jumpToActivity(this, MyAddressActivity.class, null);
                }
                break;
            case R.id.help_rl:
                //帮助中心
                ActivityUtils.jumpToActivity(this, HelpCenterActivity.class, null);
                break;
            // Sends request 20; the reply is handled in onResponse, which shows either the update
            // dialog or the no-update toast.
            case R.id.check_up_rl:
                //检查新版本
                mPresenter.getData(20);
                break;
            case R.id.path_rl:
                //下载路径
                ActivityUtils.jumpToActivity(this, DownloadPathActivity.class, null);
                break;
            case R.id.friends_rl:
                //分享给朋友
                shareDialog = DialogUtils.showShareDialog(this, R.layout.dialog_share, 1, mDialog ->  {
                    CommonUtils.getInstance().showShare(this, mDialog, "星光学苑APP", "星光学苑-遇见更美好的自己！星光学苑APP是为星光课堂会员提供在线学习的平台。", HostConfig.getInstance().getShareAppUrl());
                });
                break;
            case R.id.clear_rl:
                //清除缓存
                clearDialog = DialogUtils.showConfirmDialog(this, R.layout.dialog_confirm, "确定清除缓存数据", new DialogUtils.ConfirmClick() {
                    @Override
                    public void okClick() {
                        clearCache();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.about_rl:
                //关于我们
                ActivityUtils.jumpToActivity(this, AboutUsActivity.class, null);
                break;
            // The agreement type passed is 2 for the privacy policy and 1 for the user agreement.
            case R.id.ys_rl:
                //隐私政策
                CommonUtils.getInstance().showAgreement(this, "隐私政策", 2);
                break;
            case R.id.yh_rl:
                //用户协议
                CommonUtils.getInstance().showAgreement(this, "用户协议", 1);
                break;
            case R.id.logout_btn:
                //退出登录
                clearDialog = DialogUtils.showConfirmDialog(this, R.layout.dialog_confirm, "退出后无法继续学习，确定退出？", new DialogUtils.ConfirmClick() {
                    @Override
                    public void okClick() {
                        mPresenter.getData(7);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
        }
    }

    /**
     * Deletes stored login and user info and clears the classify_id key before finishing
     * MainActivity and starting the login screen with argument 1; this screen then closes itself.
     */
    private void logout(){
        //退出登录
        DBManager.delLogin(MyApplication.getAppContext());
        DBManager.delUserInfo(MyApplication.getAppContext());
        MMKVUtils.getInstance().clear("classify_id");
        ActivityUtils.getAppManager().finishActivity(MainActivity.class);
        LoginActivity.actionStart(this,1);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rechecked on every resume so the button appears or hides when login state changed while
        // this screen was in the background.
        logoutBtn.setVisibility(IconJumpUtils.getInstance().isLogin(this) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismisses every dialog this screen stored so none stays open over a paused activity.
        DialogUtils.dismissDialog(clearDialog);
        DialogUtils.dismissDialog(shareDialog);
        DialogUtils.dismissDialog(exitDialog);
    }
}
