/*
 * An account-settings menu. ButterKnife binds the title bar and five rows, initView titles the
 * screen and shows the campus row only when AppUtils reports isjms for this context, and onClick
 * routes each click. Four rows open another screen directly, while the campus row asks the
 * presenter for request 119; onResponse then opens ChoosejmsActivity with the returned list, or
 * toasts that no campus is available.
 */
package com.briravo.zjjy.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.briravo.zjjy.R;
import com.briravo.zjjy.base.basemvp.BaseActivity;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.home.ChoosejmsActivity;
import com.briravo.zjjy.home.bean.SassFindBean;
import com.briravo.zjjy.my.model.MyModel;
import com.torvaro.comment.utils.ActivityUtils;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.StatusBarUtils;

/**
 * 账号安全: rows to change the password, the phone, the WeChat binding, to cancel the account,
 * and, for a campus user, to switch campus (request 119 lists the campuses).
 */
public class AccountSettingActivity extends BaseActivity<NetPresenter, MyModel> {
    /**
     * The bound fields are package-private because ButterKnife's generated binder assigns them
     * directly, and making them private would stop the binding.
     */
    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.title_view)
    ConstraintLayout titleView;
    @BindView(R.id.change_psw_rl)
    RelativeLayout changePswRl;
    @BindView(R.id.phone_rl)
    RelativeLayout phoneRl;
    @BindView(R.id.party3_rl)
    RelativeLayout party3Rl;
    @BindView(R.id.cancel_account_rl)
    RelativeLayout cancelAccountRl;
    @BindView(R.id.jms_rl)
    RelativeLayout jmsRl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_setting;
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
        StatusBarUtils.setPaddingSmart(this, titleView);
        ttTitleTv.setText("账号安全");
        // GONE, unlike INVISIBLE, lets the rows below close the gap, and a hidden row can't be
        // clicked, so request 119 starts only when isjms returned true during setup.
        jmsRl.setVisibility(AppUtils.getInstance().isjms(this) ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.tt_back_iv, R.id.change_psw_rl, R.id.phone_rl, R.id.party3_rl, R.id.cancel_account_rl, R.id.jms_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tt_back_iv:
                finish();
                break;
            case R.id.change_psw_rl:
                //修改密码
                ActivityUtils.jumpToActivity(this, ChangePswActivity.class, null);
                break;
            case R.id.phone_rl:
                //手机号
                ActivityUtils.jumpToActivity(this, SettingsPhoneActivity.class, null);
                break;
            case R.id.party3_rl:
                //第三方账号绑定
                ActivityUtils.jumpToActivity(this, Bind3Activity.class, null);
                break;
            case R.id.cancel_account_rl:
                //账号注销
                ActivityUtils.jumpToActivity(this, CancelAccountActivity.class, null);
                break;
            case R.id.jms_rl:
                //切换校区
                mPresenter.getData(119);
                break;
        }
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        if (whichApi == 119) {
            SassFindBean bean = (SassFindBean) t[0];
            // All three checks matter: code "200", a non-null list and at least one entry; a 200
            // reply with an empty list still shows the no-campus toast.
            if ("200".equals(bean.getCode()) && bean.getData() != null && bean.getData().size() > 0) {
                ChoosejmsActivity.actionStart(this, 2, bean.getData());
            } else {
                showLongToast("暂无可切换的校区");
            }
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
        showLongToast(errorMsg);
    }
}
