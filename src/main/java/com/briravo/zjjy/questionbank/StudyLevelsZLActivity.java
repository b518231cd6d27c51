/*
 * Lists the study materials of one level, fetched as api 153 with the id that actionStart passes
 * in. Tapping an item's tag opens its URL in a PDF or image viewer. initData reads the id, creates
 * the adapter and sends the request. initListener registers the click handler on that adapter, so
 * initData must run before it. A 200 reply replaces the rows, and every reply or error also sets
 * the empty placeholder.
 */
package com.briravo.zjjy.questionbank;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.briravo.zjjy.R;
import com.briravo.zjjy.base.basemvp.BaseActivity;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.questionbank.adapter.StudyLevelsZLListAdapter;
import com.briravo.zjjy.questionbank.bean.StudyLevelsZlBean;
import com.briravo.zjjy.questionbank.model.QBModel;
import com.briravo.zjjy.view.ShowBigImageActivity;
import com.briravo.zjjy.view.ShowPdfActivity;
import com.torvaro.comment.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.Collections;

public class StudyLevelsZLActivity extends BaseActivity<NetPresenter, QBModel> {

    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.tt_right_tv)
    TextView ttRightTv;
    @BindView(R.id.title_view)
    ConstraintLayout titleView;
    @BindView(R.id.rv)
    RecyclerView rv;

    private StudyLevelsZLListAdapter levelsAdapter;
    private String re_Id = "";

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
        switch (whichApi) {
            // study materials of a level
            case 153:
                StudyLevelsZlBean levelsZlBean = (StudyLevelsZlBean) t[0];
                if ("200".equals(levelsZlBean.getCode())) {
                    // Only a 200 reply changes the rows. Any other code leaves the list as it was.
                    levelsAdapter.setNewInstance(levelsZlBean.getData());
                }
                // This runs whatever the code was, so a failed reply on an empty list shows the
                // placeholder rather than a blank screen.
                levelsAdapter.setEmptyView(R.layout.view_empty);
                break;
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
        if (levelsAdapter != null) {
            levelsAdapter.setEmptyView(R.layout.view_empty);
        }
    }

    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this, titleView);
        ttTitleTv.setText("资料学习");
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            // re_Id becomes null when the "id" extra is missing, and it is sent to getNetData as
            // it is.
            re_Id = getIntent().getStringExtra("id");
        }
        rv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is created here rather than in initView, so it exists before initListener
        // and before any reply reaches onResponse.
        levelsAdapter = new StudyLevelsZLListAdapter(this);
        rv.setAdapter(levelsAdapter);
        getNetData();
    }

    @Override
    protected void initListener() {
        levelsAdapter.addChildClickViewIds(R.id.tag_image_tv);
        levelsAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            StudyLevelsZlBean.DataDTO rowsDTO = (StudyLevelsZlBean.DataDTO) adapter.getData().get(i);
            String url = rowsDTO.getUrl();
            if (!TextUtils.isEmpty(url)) {
                // The viewer is chosen by substring on the lowercased URL, in order, so ".pdf"
                // wins. For example, "a.pdf?x.png" opens the PDF viewer. ".jp" matches both ".jpg"
                // and ".jpeg". Any other URL, or an empty one, does nothing.
                if (url.toLowerCase().contains(".pdf")) {
                    ShowPdfActivity.actionStart(this, "", url);
                } else if (url.toLowerCase().contains(".jp") || url.toLowerCase().contains(".png") || url.toLowerCase().contains(".webp") || url.toLowerCase().contains(".bmp")) {
                    // The single URL is wrapped in a one-element list because the image viewer
                    // takes a list.
                    ShowBigImageActivity.actionStart(this, new ArrayList<>(Collections.singleton(url)), 0, 1);
                }
            }
        });
    }

    @OnClick({R.id.tt_back_iv})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.tt_back_iv:
                finish();

                break;
        }
    }

    private void getNetData() {
        mPresenter.getData(153, re_Id);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_study_levels_zl;
    }

    /**
     * Puts the level id under "id", the key initData reads. If either key string changes, both
     * must change together.
     */
    public static void actionStart(Context context, String id) {
        Intent starter = new Intent(context, StudyLevelsZLActivity.class);
        starter.putExtra("id", id);
        context.startActivity(starter);
    }

}
