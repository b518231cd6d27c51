/*
 * Shows where the app keeps its cached files: the title bar is padded for the status bar, the text
 * shows Constants.ROOT_FILEPATH after a "current path" label, and the back icon closes the screen.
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
import com.torvaro.comment.define.Constants;
import com.torvaro.comment.utils.StatusBarUtils;

public class DownloadPathActivity extends BaseActivity<NetPresenter, MyModel> {
    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.title_view)
    ConstraintLayout titleView;
    @BindView(R.id.path)
    TextView path;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_download_path;
    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected MyModel initModel() {
        return new MyModel();
    }

    /**
     * No request is made in this class, so neither network callback has anything to handle.
     */
    @Override
    public void onResponse(int whichApi, Object[] t) {

    }

    @Override
    public void onError(int whichApi, String errorMsg) {

    }

    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(DownloadPathActivity.this, titleView);
        ttTitleTv.setText("缓存路径");
        // The path is read once when the view is set up, so the text shows the value
        // Constants.ROOT_FILEPATH holds at that moment.
        path.setText("当前路径：" + Constants.ROOT_FILEPATH);

    }

    @OnClick(R.id.tt_back_iv)
    public void onClick(View view) {
        // Only the back icon is bound to this handler, and its one case finishes the activity.
        switch (view.getId()) {
            case R.id.tt_back_iv:
                finish();
                break;

        }
    }
}
