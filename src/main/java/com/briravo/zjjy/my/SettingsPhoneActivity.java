/*
 * Shows the user's stored phone number in masked form under a title bar, and opens the
 * phone-binding screen when the confirm button is tapped. The number comes from local storage
 * through DBManager rather than from a request, and neither presenter callback does anything. View
 * fields and click routing are set up by SettingsPhoneActivity_ViewBinding, so onClick only
 * receives the back icon and the confirm button.
 */
package com.briravo.zjjy.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.briravo.zjjy.R;
import com.briravo.zjjy.base.basemvp.BaseActivity;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.my.model.MyModel;
import com.torvaro.comment.db.DBManager;
import com.torvaro.comment.utils.ActivityUtils;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.StatusBarUtils;

/**
 * @Description 设置_手机
 */
public class SettingsPhoneActivity extends BaseActivity<NetPresenter, MyModel> {

    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.title_view)
    ConstraintLayout titleView;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.sure_tv)
    TextView sureTv;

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
        ttTitleTv.setText("手机号");
        // The raw stored number goes through setHideTelNumber before display, so the full number
        // is never written into phoneTv here.
        phoneTv.setText(AppUtils.getInstance().setHideTelNumber(DBManager.getPhone(this)));
    }


    /**
     * Left empty because nothing on this screen sends a presenter request, so there is no API
     * result to handle.
     */
    @Override
    public void onResponse(int whichApi, Object[] t) {

    }

    @Override
    public void onError(int whichApi, String errorMsg) {

    }

    @OnClick({R.id.tt_back_iv, R.id.sure_tv})
    public void onClick(View view) {
        // Only the two ids registered in @OnClick reach this switch, so the default branch is a
        // no-op guard.
        switch (view.getId()) {
            case R.id.tt_back_iv:
                finish();
                break;
            case R.id.sure_tv:
                //绑定手机号
                ActivityUtils.jumpToActivity(this, BindPhoneActivity.class, null);
                break;
            default:
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_settings_phone;
    }
}
