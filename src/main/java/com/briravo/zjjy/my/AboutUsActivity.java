/*
 * A screen that shows the installed version and a server-supplied HTML text. initView sets up the
 * title bar and the version line, initData asks the presenter for request 35, and onResponse
 * renders the reply's content into contentTv. A reply that is not code "200", or has no data,
 * shows its msg as a toast instead, and a network error shows errorMsg.
 */
package com.briravo.zjjy.my;

import android.widget.TextView;

import com.briravo.zjjy.R;
import com.briravo.zjjy.base.basemvp.BaseActivity;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.base.utils.CommonUtils;
import com.briravo.zjjy.my.bean.AboutBean;
import com.briravo.zjjy.my.model.MyModel;
import com.torvaro.comment.utils.StatusBarUtils;
import com.torvaro.comment.utils.SysUtils;

/**
 * 关于我们: the installed version and the about text of request 35.
 */
public class AboutUsActivity extends BaseActivity<NetPresenter, MyModel> {

    /**
     * Assigned in initView and written in onResponse, so it is null until initView runs.
     */
    private TextView contentTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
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
        StatusBarUtils.setPaddingSmart(this, findViewById(R.id.top_cl));
        ((TextView) findViewById(R.id.tt_title_tv)).setText("关于我们");
        findViewById(R.id.tt_back_iv).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.version_tv)).setText("版本号：V" + SysUtils.getVersionName(this));
        contentTv = findViewById(R.id.content_tv);
    }

    @Override
    protected void initData() {
        mPresenter.getData(35);
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        if (whichApi == 35) {
            // t[0] is cast to AboutBean without a check, so request 35 must deliver that type.
            AboutBean bean = (AboutBean) t[0];
            if ("200".equals(bean.getCode()) && bean.getData() != null) {
                CommonUtils.getInstance().textViewShowHtml(this, bean.getData().getContent(), contentTv);
            } else {
                showLongToast(bean.getMsg());
            }
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
        showLongToast(errorMsg);
    }
}
