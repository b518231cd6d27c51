/*
 * Shows one question and its answers. initData reads the question, course and student ids from the
 * intent and requests reply 53 for the question. onResponse then fills the answer list and,
 * through dealView, the title, asker, time and a three-column image grid. Tapping an image in the
 * question or in an answer opens the full-size viewer at that position. For a question the user
 * asked, a follow-up entry appears; it opens FeedbackActivity with the ids and the question type
 * saved from the reply.
 */
package com.briravo.zjjy.course;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.briravo.zjjy.R;
import com.briravo.zjjy.base.basemvp.BaseActivity;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.course.adapter.CourseQaDetailsAdapter;
import com.briravo.zjjy.course.adapter.QaImageAdapter;
import com.briravo.zjjy.course.bean.QaDetailsBean;
import com.briravo.zjjy.course.model.CourseModel;
import com.briravo.zjjy.my.FeedbackActivity;
import com.briravo.zjjy.view.ShowBigImageActivity;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class QaDetailsActivity extends BaseActivity<NetPresenter, CourseModel> {


    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.top_cl)
    ConstraintLayout titleView;
    @BindView(R.id.follow_q_ll)
    RelativeLayout followQLl;
    @BindView(R.id.q_tv)
    TextView qTv;
    @BindView(R.id.q_rv)
    RecyclerView qRv;
    @BindView(R.id.q_name_tv)
    TextView qNameTv;
    @BindView(R.id.q_time_tv)
    TextView qTimeTv;
    @BindView(R.id.rv)
    RecyclerView rv;

    private CourseQaDetailsAdapter adapter;
    private QaImageAdapter qaImageAdapter;
    /**
     * Filled from the intent in initData and passed on to FeedbackActivity for a follow-up.
     */
    private String re_qId;
    private String re_kId;
    /**
     * getStringExtra replaces this empty default with null when the two-argument actionStart was
     * used, so FeedbackActivity can then receive a null studentId.
     */
    private String re_studentId = "";
    /**
     * Holds the question type from reply 53 and stays empty until that reply succeeds.
     */
    private String type = "";

    public static void actionStart(Context context, String qId, String kId) {
        Intent intent = new Intent(context, QaDetailsActivity.class);
        intent.putExtra("kId", kId);
        intent.putExtra("qId", qId);
        context.startActivity(intent);
    }

    /**
     * Same as the two-id version, but also passes a student id for the follow-up screen.
     */
    public static void actionStart(Context context, String qId, String kId, String studentId) {
        Intent intent = new Intent(context, QaDetailsActivity.class);
        intent.putExtra("kId", kId);
        intent.putExtra("qId", qId);
        intent.putExtra("studentId", studentId);
        context.startActivity(intent);
    }


    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected CourseModel initModel() {
        return new CourseModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qa_details;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this, titleView);
        ttTitleTv.setText("问题详情");
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            re_kId = getIntent().getStringExtra("kId");
            re_qId = getIntent().getStringExtra("qId");
            re_studentId = getIntent().getStringExtra("studentId");
        }
        mPresenter.getData(53, re_qId);
        // Question pictures are laid out three per row; answers go in a single vertical list.
        qRv.setLayoutManager(new GridLayoutManager(this, 3));
        qaImageAdapter = new QaImageAdapter(this);
        qRv.setAdapter(qaImageAdapter);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CourseQaDetailsAdapter(this);
        rv.setAdapter(adapter);
    }

    /**
     * Uses the answer adapter created in initData, so initData must already have run.
     */
    @Override
    protected void initListener() {
        //查看回答中的图片
        adapter.setOnImgClickListener((position, imgList) -> {
            ShowBigImageActivity.actionStart(this, new ArrayList<>(imgList), position);
        });
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi) {
            case 53: {
                QaDetailsBean bean = (QaDetailsBean) t[0];
                if (bean.getCode().equals("200")) {
                    // The type is kept for the follow-up intent built in onClick.
                    type = bean.getData().getType();
                    adapter.setNewInstance(bean.getData().getAnswerList());
                    dealView(bean.getData());
                }
                break;
            }
        }
    }

    private void dealView(QaDetailsBean.DataDTO data) {
        // Only a value of 1 reveals the follow-up row; any other value leaves the row at its
        // layout visibility.
        if (data.getMyQuestion() == 1) {
            followQLl.setVisibility(View.VISIBLE);
        }
        qTv.setText(data.getTitle());
        qNameTv.setText("提问者：" + data.getNickname());
        qTimeTv.setText(data.getCreateTime());
        // The picture field is split into a list of image strings. The grid is filled only when
        // that list is non-empty, so a question without pictures keeps an empty grid and gets no
        // click listener.
        List<String> list = AppUtils.getInstance().splitToList1(data.getPicture());
        if (list != null && list.size() > 0) {
            qaImageAdapter.setNewInstance(list);
            //查看提问中的图片
            qaImageAdapter.setOnItemClickListener((adapter, view1, position) -> {
                ShowBigImageActivity.actionStart(this, new ArrayList<>(list), position);
            });
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {

    }


    @OnClick(R.id.tt_back_iv)
    public void onClick() {
        finish();
    }

    @OnClick({R.id.tt_back_iv, R.id.follow_q_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tt_back_iv:
                finish();
                break;
            // Opens the feedback screen with type 3, the question, course and student ids, and the
            // saved question type.
            case R.id.follow_q_ll:
                Intent intent = new Intent(this, FeedbackActivity.class);
                intent.putExtra("type", 3);
                intent.putExtra("id", re_qId);
                intent.putExtra("kid", re_kId);
                intent.putExtra("studentId", re_studentId);
                intent.putExtra("typeStr", type);
                intent.putExtra("typeStr", type);
                startActivity(intent);
                break;
        }
    }
}
