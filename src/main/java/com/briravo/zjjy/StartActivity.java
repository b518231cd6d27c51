/*
 * Launch screen that only routes the user. A first launch, where started_is_first is not
 * not_first, goes to GuideActivity. A later launch saves device info and sends a logged-out user
 * to MainActivity. A logged-in user waits for request 9: its reply stores the first selected
 * project's name and id, then opens MainActivity with the back stack cleared. An empty list, a
 * non-200 code or a failed request opens ChooseProjectActivity instead. The screen finishes after
 * each route.
 */
package com.briravo.zjjy;

import android.text.TextUtils;

import com.briravo.zjjy.base.basemvp.BaseActivity;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.base.utils.IconJumpUtils;
import com.briravo.zjjy.home.ChooseProjectActivity;
import com.briravo.zjjy.home.bean.SelectedProjectBean;
import com.briravo.zjjy.home.model.HomeModel;
import com.torvaro.comment.utils.ActivityUtils;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.LogUtils;
import com.torvaro.comment.utils.MMKVUtils;

public class StartActivity extends BaseActivity<NetPresenter, HomeModel> {

    private String startTag; //用于判断是否是第一次启动app

    public StartActivity() {
    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected HomeModel initModel() {
        return new HomeModel();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        super.initData();
        startTag = MMKVUtils.getInstance().getString("started_is_first");
        jumpToTargetActivity();
    }

    @Override
    public void onResponse(int whichApi, Object[] results) {
        switch (whichApi) {
            case 9:
                SelectedProjectBean chooseProjectBean = (SelectedProjectBean) results[0];
                if (chooseProjectBean.getCode().equals("200")) {
                    if (chooseProjectBean.getData() != null && chooseProjectBean.getData().size() > 0) {
                        MMKVUtils.getInstance().put("classify_name", chooseProjectBean.getData().get(0).getName());
                        MMKVUtils.getInstance().put("classify_id", chooseProjectBean.getData().get(0).getId());
                        ActivityUtils.jumpToActivityAndClear(this, MainActivity.class, null);
                    } else {
                        ChooseProjectActivity.actionStart(this, 1);
                    }
                } else {
                    ChooseProjectActivity.actionStart(this, 1);
                }
                // finish runs for any reply to request 9, so this screen never stays under the
                // next one.
                finish();
                break;

        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
        // Only request 9 is handled; its failure sends the user to project selection.
        if (whichApi == 9) {
            ChooseProjectActivity.actionStart(this, 1);
            finish();
        }
    }

    private void jumpToTargetActivity() {
        LogUtils.getInstance().d("startTag: " + startTag);
        if (!TextUtils.isEmpty(startTag) && startTag.equals("not_first")) {
            //非第一次进入App
            //保存设备相关信息
            AppUtils.getInstance().saveDeviceMsg(this);
            LogUtils.getInstance().d("startTag111: " + IconJumpUtils.getInstance().isLogin(StartActivity.this));
            if (IconJumpUtils.getInstance().isLogin(StartActivity.this)) {
                // The screen stays open until the reply or error for request 9 arrives.
                mPresenter.getData(9, 0);
            } else {
                ActivityUtils.jumpToActivity(StartActivity.this, MainActivity.class, null);
                finish();
            }
        } else {
            ActivityUtils.jumpToActivity(StartActivity.this, GuideActivity.class, null);
            finish();
        }
    }
}
