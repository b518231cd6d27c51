/*
 * Lets the user turn message notifications on or off with oneSw. When logged in, api 15 loads the
 * user info to set the switch from the server's notice flag, and each change is sent to api 75
 * with the user id while JPush is paused or resumed to match. When logged out, the switch only
 * reads the local "msgSettingCheck" value, and changes only write it. onError undoes a failed api
 * 75 change.
 */
package com.briravo.zjjy.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.briravo.zjjy.R;
import com.briravo.zjjy.base.basemvp.BaseActivity;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.base.utils.IconJumpUtils;
import com.briravo.zjjy.my.bean.UserInfoBean;
import com.briravo.zjjy.my.model.MyModel;
import com.torvaro.comment.db.DBManager;
import com.torvaro.comment.utils.MMKVUtils;
import com.torvaro.comment.utils.StatusBarUtils;

public class MsgSettingActivity extends BaseActivity<NetPresenter, MyModel> {
    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.title_view)
    ConstraintLayout titleView;
    @BindView(R.id.one_tv)
    TextView oneTv;
    @BindView(R.id.one_sw)
    SwitchCompat oneSw;
    @BindView(R.id.two_tv)
    TextView twoTv;
    @BindView(R.id.two_sw)
    SwitchCompat twoSw;
    /**
     * Stays empty until initView reads it from DBManager for a logged-in user; api 75 sends it.
     */
    private String userId = "";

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
        return R.layout.activity_msg_setting;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this, titleView);
        ttTitleTv.setText("消息设置");
        // When logged in, the switch takes its state from the server reply rather than the local
        // value. The local value sets it only when logged out.
        if (IconJumpUtils.getInstance().isLogin(this)) {
            mPresenter.getData(15);
            userId = DBManager.getUser(this).getId();
        } else {
            oneSw.setChecked(MMKVUtils.getInstance().getBoolean("msgSettingCheck"));
        }
    }

    @Override
    protected void initListener() {
        super.initListener();

        oneSw.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // isPressed screens out changes made by code, such as setChecked from the api 15 reply
            // or the rollback in onError, so those neither write the store nor call api 75 again.
            if (buttonView.isPressed()) {
                // The local value is saved on every user toggle, logged in or not.
                MMKVUtils.getInstance().put("msgSettingCheck", isChecked);
                if (IconJumpUtils.getInstance().isLogin(this)) {
                    if (isChecked) {
                        mPresenter.getData(75, userId, true);
                        JPushInterface.resumePush(getApplicationContext());
                    } else {
                        mPresenter.getData(75, userId, false);
                        JPushInterface.stopPush(getApplicationContext());
                    }
                }

            }
        });
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi) {
            case 15:
                UserInfoBean userInfo = (UserInfoBean) t[0];
                if (userInfo.getCode().equals("200")) {
                    oneSw.setChecked(userInfo.getData().isNoticeSwitch());
                }
                break;
            default:
                break;
        }
    }


    /**
     * A failed api 75 call puts the switch, the local value and push back to the previous state
     * and tells the user. Other failures are ignored.
     */
    @Override
    public void onError(int whichApi, String errorMsg) {
        if (whichApi == 75) {
            // This failure follows a user toggle, so the state before it is the inverse of the
            // switch now. The setChecked call below is not a press, so the change listener ignores
            // it.
            boolean previous = !oneSw.isChecked();
            oneSw.setChecked(previous);
            MMKVUtils.getInstance().put("msgSettingCheck", previous);
            if (previous) {
                JPushInterface.resumePush(getApplicationContext());
            } else {
                JPushInterface.stopPush(getApplicationContext());
            }
            Toast.makeText(this, "设置失败", Toast.LENGTH_SHORT).show();
        }
    }


    @OnClick(R.id.tt_back_iv)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tt_back_iv:
                finish();
                break;
            default:
                break;
        }
    }
}
