/*
 * Declares an activity that supplies a NetPresenter and MyModel to BaseActivity and names its
 * layout, but sets up no views and ignores every network response and error.
 */
package com.briravo.zjjy.my;

import com.briravo.zjjy.R;
import com.briravo.zjjy.base.basemvp.BaseActivity;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.my.model.MyModel;

public class SelectProjectActivity extends BaseActivity<NetPresenter, MyModel> {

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
        return R.layout.activity_select_project;
    }

    @Override
    protected void initView() {

    }

    @Override
    public void onResponse(int whichApi, Object[] t) {

    }

    @Override
    public void onError(int whichApi, String errorMsg) {

    }
}
