/*
 * Shows the refund rules page: initView sets the title, then initData fetches the rules text
 * through NetNormalUtils.getTuiFei and renders it as HTML into the path TextView. The request goes
 * through the static helper's own callback, not the presenter, which is why the activity's
 * onResponse and onError stay empty. If the fetch fails, nothing is shown and the text view keeps
 * its layout default.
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
import com.briravo.zjjy.base.net.NetNormalUtils;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.base.utils.CommonUtils;
import com.briravo.zjjy.my.model.MyModel;
import com.torvaro.comment.utils.StatusBarUtils;

/**
 * Description 退费规则
 */
public class TuiFeigzActivity extends BaseActivity<NetPresenter, MyModel> {
    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.title_view)
    ConstraintLayout titleView;
    @BindView(R.id.path)
    TextView path;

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

        ttTitleTv.setText("退费规则");
    }

    @Override
    protected void initData() {
        // The callback expects its first response value to be the rules as an HTML string, because
        // t[0] is cast to String.
        NetNormalUtils.getTuiFei(new NetNormalUtils.NetNormalBack() {
            @Override
            public void onResponse(Object... t) {
                // TuiFeigzActivity.this is passed as the context because inside the anonymous
                // callback plain this refers to the callback.
                CommonUtils.getInstance().textViewShowHtml(TuiFeigzActivity.this, (String) t[0], path);
            }

            // Errors are ignored, so a failed request leaves the rules area blank with no message.
            @Override
            public void onError(String errorMsg) {

            }
        });
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {

    }

    @Override
    public void onError(int whichApi, String errorMsg) {

    }

    @OnClick({R.id.tt_back_iv})
    public void onClick(View view) {
        // Only the back icon is registered, and it closes the screen.
        switch (view.getId()) {
            case R.id.tt_back_iv:
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tuifei_g_z;
    }
}
