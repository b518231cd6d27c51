/*
 * Shows weekly practice statistics for the project id stored under MMKV key "classify_id". Request
 * 150 returns a single TkCountBean: fillView writes its summary texts, and dealData turns its four
 * day lists into bar heights. Two seven-column grids show counts (rv1) and ratios (rv2). Each grid
 * has this-week and last-week toggles that call buttonSwitch to swap the adapter's list, while
 * check1 and check2 remember which week is shown. go_wrong_tv opens GatherActivity with 1.
 */
package com.briravo.zjjy.questionbank;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.imageview.ShapeableImageView;
import com.briravo.zjjy.R;
import com.briravo.zjjy.base.basemvp.BaseActivity;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.questionbank.adapter.CountQbAdapter;
import com.briravo.zjjy.questionbank.bean.TkCountBean;
import com.briravo.zjjy.questionbank.model.QBModel;
import com.torvaro.comment.db.DBManager;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.GlideEngine;
import com.torvaro.comment.utils.LogUtils;
import com.torvaro.comment.utils.MMKVUtils;
import com.torvaro.comment.utils.StatusBarUtils;
import com.torvaro.comment.widget.TextViewZj;

import java.util.List;

/**
 * Description:题库每周做题统计
 */
public class CountQBWeekActivity extends BaseActivity<NetPresenter, QBModel> {

    private String projectId = "";
    /**
     * Never assigned in this class, so request 150 always goes out with an empty subject.
     */
    private String subjectId = "";
    @BindView(R.id.title_view)
    ConstraintLayout titleView;
    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.head_iv)
    ShapeableImageView headIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.top_time_tv)
    TextView topTimeTv;
    @BindView(R.id.this_week_1)
    TextView thisWeek1;
    @BindView(R.id.last_week_1)
    TextViewZj lastWeek1;
    @BindView(R.id.this_week_2)
    TextView thisWeek2;
    @BindView(R.id.last_week_2)
    TextViewZj lastWeek2;
    @BindView(R.id.rv1)
    RecyclerView rv1;
    @BindView(R.id.rv2)
    RecyclerView rv2;
    @BindView(R.id.go_wrong_tv)
    TextView goWrongTv;
    @BindView(R.id.go_wrong_tips_tv)
    TextView goWrongTipsTv;
    @BindView(R.id.tv_1_1)
    TextView tv11;
    @BindView(R.id.tv_1_2)
    TextView tv12;
    @BindView(R.id.tv_1_2_state)
    TextView tv12State;
    @BindView(R.id.tv_1_3)
    TextView tv13;
    @BindView(R.id.tv_2_1)
    TextView tv21;
    @BindView(R.id.tv_2_2)
    TextView tv22;
    @BindView(R.id.tv_2_2_state)
    TextView tv22State;
    @BindView(R.id.tv_2_3)
    TextView tv23;


    private CountQbAdapter adapter;
    private CountQbAdapter adapter1;
    /**
     * Kept so the week toggles can confirm data has arrived before switching lists.
     */
    private TkCountBean tkCountBean;
    /**
     * The four lists dealData prepares; the first two feed adapter (rv1) and the last two feed
     * adapter1 (rv2).
     */
    private List<TkCountBean.DataDTO.ListDTO> weekAQR;
    private List<TkCountBean.DataDTO.ListDTO> lastAQR;
    private List<TkCountBean.DataDTO.ListDTO> weekACR;
    private List<TkCountBean.DataDTO.ListDTO> lastACR;

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected QBModel initModel() {
        return new QBModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_count_week_qbactivity;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this, titleView);
        ttTitleTv.setText(MMKVUtils.getInstance().getString("classify_name"));
        GlideEngine.getInstance().loadImage(this, DBManager.getIcon(this), R.drawable.bg_zw_people, headIv);
        nameTv.setText("Hi，" + DBManager.getNickName(this));
        rv1.setLayoutManager(new GridLayoutManager(this, 7));
        rv2.setLayoutManager(new GridLayoutManager(this, 7));
        adapter = new CountQbAdapter(this, 1);
        adapter1 = new CountQbAdapter(this, 2);
        rv1.setAdapter(adapter);
        rv2.setAdapter(adapter1);
    }

    @Override
    protected void initData() {
        projectId = MMKVUtils.getInstance().getString("classify_id");
        // The single request whose reply fills the whole screen.
        mPresenter.getData(150, projectId, subjectId);
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi) {
            case 150:
                tkCountBean = (TkCountBean) t[0];
                // A non-200 code leaves the screen and the stored lists unchanged.
                if (tkCountBean.getCode().equals("200")) {
                    fillView(tkCountBean.getData());

                    dealData(tkCountBean.getData());
                }
                break;
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {

    }

    /**
     * 转换数据
     *
     * @param data
     */
    private void dealData(TkCountBean.DataDTO data) {
        weekAQR = data.getThisWeekAQRdateList();
        // Counts are scaled to this week's own maximum. For nums 3, 6 and 0, max is 6 and the
        // heights are 0.5, 1.0 and 0.0. An empty list or all zeros gives max 0, and every height
        // becomes 0 instead of a division by zero.
        int max = weekAQR.stream().mapToInt(dto -> AppUtils.getInstance().stToNum(dto.getNum())).max().orElse(0);
        for (int i = 0; i < weekAQR.size(); i++) {
            weekAQR.get(i).setViewheight(max == 0 ? 0 : AppUtils.getInstance().stToNum(weekAQR.get(i).getNum()) * 1d / max);
        }
        lastAQR = data.getLastWeekAQRdateList();
        // Last week is scaled to its own maximum, so the tallest bar of each week is 1.0 even when
        // the totals differ.
        int max1 = lastAQR.stream().mapToInt(dto -> AppUtils.getInstance().stToNum(dto.getNum())).max().orElse(0);
        for (int i = 0; i < lastAQR.size(); i++) {
            lastAQR.get(i).setViewheight(max1 == 0 ? 0 : AppUtils.getInstance().stToNum(lastAQR.get(i).getNum()) * 1d / max1);
        }
        weekACR = data.getThisWeekACRdateList();
        // Ratios are divided by a fixed 100 instead of a maximum, so "85" becomes 0.85 and bars
        // stay comparable across weeks.
        for (int i = 0; i < weekACR.size(); i++) {
            weekACR.get(i).setViewheight(AppUtils.getInstance().stToNum(weekACR.get(i).getNum()) * 1d / 100);
        }
        lastACR = data.getLastWeekACRdateList();
        for (int i = 0; i < lastACR.size(); i++) {
            lastACR.get(i).setViewheight(AppUtils.getInstance().stToNum(lastACR.get(i).getNum()) * 1d / 100);
        }
        // The charts start on this week, matching the initial check1 and check2 values of 1.
        adapter.setNewInstance(weekAQR);
        adapter1.setNewInstance(weekACR);
    }

    //动态填充view
    private void fillView(TkCountBean.DataDTO data) {
        topTimeTv.setText(data.getStartDate() + "-" + data.getEndDate());
        tv11.setText(String.valueOf(data.getLastWeekAnswerQuestionNumber()));
        tv12.setText(data.getWeekAQRCompare());
        tv13.setText(String.valueOf(data.getThisWeekAnswerQuestionNumber()));
        // The state view appears only when a direction is present. "-1" colours the text c_f_3b_3c
        // and adds a leading "-"; any other direction uses c_0a_b5_29.
        if (data.getWeekAQRCompareDirection() != null) {
            tv12State.setVisibility(View.VISIBLE);
            if (data.getWeekAQRCompareDirection() != null && data.getWeekAQRCompareDirection().equals("-1")) {
                tv12.setTextColor(getColor(R.color.c_f_3b_3c));
                tv12.setText("-" + data.getWeekAQRCompare());
            } else {
                tv12.setTextColor(getColor(R.color.c_0a_b5_29));
            }
        }
        tv21.setText(data.getLastWeekAnswerCorrectRatio() + "%");
        tv23.setText(data.getThisWeekAnswerCorrectRatio() + "%");
        tv22.setText(data.getWeekACRCompare() + "%");
        if (data.getWeekACRCompareDirection() != null) {
            tv22State.setVisibility(View.VISIBLE);
            // The direction is parsed as a number: -1 sets the down icon and 1 the up icon; any
            // other value leaves the view visible without changing its drawable.
            if (AppUtils.getInstance().stToNum(data.getWeekACRCompareDirection()) == -1) {
                tv22State.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_count_tk_down, 0);
            } else if (AppUtils.getInstance().stToNum(data.getWeekACRCompareDirection()) == 1) {
                tv22State.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_count_tk_up, 0);
            }

        }
        if (data.getThisWeekAnswerCorrectRatio() != null) {
            // The threshold is 70, so "65" shows the low-accuracy tip and "70" shows the
            // keep-it-up tip. A null ratio leaves the tip text untouched.
            goWrongTipsTv.setText(AppUtils.getInstance().stToNum(data.getThisWeekAnswerCorrectRatio()) < 70 ? "您目前正确率偏低，还需要多练习哦~" : "你的正确率不错，还要继续保持哦~");
        }
    }

    @OnClick({R.id.go_wrong_tv, R.id.this_week_1, R.id.last_week_1, R.id.this_week_2, R.id.last_week_2,R.id.tt_back_iv})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.go_wrong_tv:
                //跳转到收藏的错题
                GatherActivity.actionStart(CountQBWeekActivity.this, 1);
                break;
            case R.id.last_week_1:
                // Each toggle acts only when it changes the shown week and data has arrived;
                // check1 and check2 are set before switching, so repeated taps do nothing.
                if (check1 != 2 && tkCountBean != null && tkCountBean.getData() != null) {
                    check1 = 2;
                    buttonSwitch(2);
                }
                break;
            case R.id.this_week_1:
                if (check1 != 1 && tkCountBean != null && tkCountBean.getData() != null) {
                    check1 = 1;
                    buttonSwitch(1);
                }
                break;
            case R.id.last_week_2:
                if (check2 != 2 && tkCountBean != null && tkCountBean.getData() != null) {
                    check2 = 2;
                    buttonSwitch(4);
                }
                break;
            case R.id.this_week_2:
                if (check2 != 1 && tkCountBean != null && tkCountBean.getData() != null) {
                    check2 = 1;
                    buttonSwitch(3);
                }
                break;
            case R.id.tt_back_iv:
                finish();
                break;
        }
    }

    /**
     * 1 means this week and 2 means last week; check1 covers rv1 and check2 covers rv2.
     */
    private int check1 = 1;
    private int check2 = 1;


    private void buttonSwitch(int check) {
        if (tkCountBean == null || tkCountBean.getData() == null) return;
        LogUtils.getInstance().d("buttonSwitch----" + check);
        // Codes 1 and 2 switch rv1, and 3 and 4 switch rv2; odd codes show this week and even
        // codes last week.
        switch (check) {
            case 1:
                tvChangeView(thisWeek1, lastWeek1);
                adapter.setNewInstance(weekAQR);
                break;
            case 2:
                tvChangeView(lastWeek1, thisWeek1);
                adapter.setNewInstance(lastAQR);
                break;
            case 3:
                tvChangeView(thisWeek2, lastWeek2);
                adapter1.setNewInstance(weekACR);

                break;
            case 4:
                tvChangeView(lastWeek2, thisWeek2);
                adapter1.setNewInstance(lastACR);
                break;
        }
    }

    private void tvChangeView(TextView check, TextView unCheck) {
        // The first view gets c_33 text on bg_white_all; the second gets white text with its
        // background removed.
        check.setTextColor(getColor(R.color.c_33));
        check.setBackgroundResource(R.drawable.bg_white_all);
        unCheck.setTextColor(getColor(R.color.white));
        unCheck.setBackgroundResource(0);
    }
}
