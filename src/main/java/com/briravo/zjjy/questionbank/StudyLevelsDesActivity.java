/*
 * Shows a level's description text under a titled header bar. The text arrives as the "des" extra
 * that actionStart puts on the intent, and initData reads it into desTv. The back icon closes the
 * screen. A presenter and model are created, but this class sends no request of its own, so both
 * response callbacks are left empty.
 */
package com.briravo.zjjy.questionbank;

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
import com.briravo.zjjy.questionbank.model.QBModel;
import com.torvaro.comment.utils.StatusBarUtils;

public class StudyLevelsDesActivity extends BaseActivity<NetPresenter, QBModel> {

    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.tt_right_tv)
    TextView ttRightTv;
    @BindView(R.id.title_view)
    ConstraintLayout titleView;
    @BindView(R.id.des_tv)
    TextView desTv;

    /**
     * Starts empty, but it becomes null when the intent carries no "des" extra, because
     * getStringExtra then returns null.
     */
    private String re_des = "";

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected QBModel initModel() {
        return new QBModel();
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {

    }

    @Override
    public void onError(int whichApi, String errorMsg) {

    }

    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this, titleView);
        ttTitleTv.setText("关卡介绍");
    }

    @Override
    protected void initData() {
        // The guard skips the extra lookup when there is no intent, and desTv then shows the
        // initial empty string.
        if (getIntent() != null) {
            re_des = getIntent().getStringExtra("des");
        }
        desTv.setText(re_des);
    }

    @OnClick({R.id.tt_back_iv})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.tt_back_iv:
                finish();

                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_study_levels_des;
    }

    /**
     * Builds an explicit intent and stores the text under "des", the same key initData reads back.
     * If either key string changes, both must change together.
     */
    public static void actionStart(Context context, String des) {
        Intent starter = new Intent(context, StudyLevelsDesActivity.class);
        starter.putExtra("des", des);
        context.startActivity(starter);
    }

}
