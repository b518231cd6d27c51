/*
 * Shows a title and an HTML string, both passed as intent extras by actionStart, on a text screen
 * with a back button. initView reads the extras, sets the title and has CommonUtils render the
 * HTML into the path TextView. No requests are made, so initData and both network callbacks are
 * empty.
 */
package com.briravo.zjjy.my;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.briravo.zjjy.R;
import com.briravo.zjjy.base.basemvp.BaseActivity;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.base.utils.CommonUtils;
import com.briravo.zjjy.my.model.MyModel;
import com.torvaro.comment.utils.StatusBarUtils;

public class MyRichTextActivity extends BaseActivity<NetPresenter, MyModel> {


    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.path)
    TextView path;
    @BindView(R.id.title_view)
    ConstraintLayout titleView;
    private String re_title;
    private String re_str;

    /**
     * Launch helper; title fills the title bar and str is the HTML body rendered into the path
     * view.
     */
    public static void actionStart(Context context, String title, String str) {
        Intent intent = new Intent(context, MyRichTextActivity.class);    // 得到要跳转到的Activity意图
        intent.putExtra("title", title);
        intent.putExtra("str", str);
        context.startActivity(intent);        // 通过Context 启动Activity activity 之间的跳转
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
        // If an extra is missing, its string stays null and is still passed to setText and the
        // HTML helper.
        if (getIntent() != null) {
            re_title = getIntent().getStringExtra("title");
            re_str = getIntent().getStringExtra("str");
        }

        ttTitleTv.setText(re_title);

        // The activity is passed as context, and the rendered HTML goes into path rather than the
        // title view.
        CommonUtils.getInstance().textViewShowHtml(this, re_str, path);

    }

    @Override
    protected void initData() {

    }

    /**
     * Only the back icon is bound, so the switch has a single case.
     */
    @OnClick(R.id.tt_back_iv)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tt_back_iv://返回
                finish();
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_tuifei_g_z;
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {

    }

    @Override
    public void onError(int whichApi, String errorMsg) {

    }
}
