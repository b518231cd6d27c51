/*
 * Drives a question-bank home screen with summary counters, a grid of entry items and fixed tiles
 * that each open a practice screen. The "type" argument picks the layout: 1 shows an enterprise
 * header and fills the grid from request 145, while any other value shows the project selector and
 * a fixed item list. On resume, on pull-to-refresh, and on return from project selection, the
 * fragment reads the stored "classify_id". If the user is logged in it then asks the presenter for
 * request 77. onResponse hands that data to dealView, which writes the counters and the progress
 * text onto both the tiles and the grid items.
 */
package com.briravo.zjjy.questionbank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.briravo.zjjy.R;
import com.briravo.zjjy.base.basemvp.BaseFragment;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.base.utils.IconJumpUtils;
import com.briravo.zjjy.home.ChooseProjectActivity;
import com.briravo.zjjy.questionbank.adapter.MyTkItemAdapter;
import com.briravo.zjjy.questionbank.bean.ExamHomeBean;
import com.briravo.zjjy.questionbank.bean.ExamTypeListBean;
import com.briravo.zjjy.questionbank.bean.TkHomeItemBean;
import com.briravo.zjjy.questionbank.model.QBModel;
import com.torvaro.comment.db.UserInfoEntity;
import com.torvaro.comment.utils.ActivityUtils;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.MMKVUtils;
import com.torvaro.comment.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * NetPresenter sends the requests and QBModel is the model; initPresenter and initModel create a
 * new instance of each.
 */
public class QuestionBankFragment extends BaseFragment<NetPresenter, QBModel> {

    @BindView(R.id.select_tv)
    TextView selectTv;
    @BindView(R.id.rl_one)
    RelativeLayout rlOne;
    @BindView(R.id.rl_two)
    RelativeLayout rlTwo;
    @BindView(R.id.rl_three)
    RelativeLayout rlThree;
    @BindView(R.id.rl_four)
    RelativeLayout rlFour;
    @BindView(R.id.rl_five)
    RelativeLayout rlFive;
    @BindView(R.id.rl_six)
    RelativeLayout rlSix;
    @BindView(R.id.rl_seven)
    RelativeLayout rlSeven;
    @BindView(R.id.rl_11)
    RelativeLayout rl11;
    @BindView(R.id.tv_1_1)
    TextView tv11;
    @BindView(R.id.tv_1_2)
    TextView tv12;
    @BindView(R.id.tv_1_3)
    TextView tv13;
    @BindView(R.id.tv_2_1)
    TextView tv21;
    @BindView(R.id.tv_2_2)
    TextView tv22;
    @BindView(R.id.tv_2_3)
    TextView tv23;
    @BindView(R.id.tv_1_2_state)
    TextView tv12State;
    @BindView(R.id.tv_rl_2)
    TextView tvRl2;
    @BindView(R.id.tv_rl_3)
    TextView tvRl3;
    @BindView(R.id.tv_rl_4)
    TextView tvRl4;
    /**
     * Project id sent with request 77. It is empty until initData reads "classify_id", and it is
     * re-read on resume and after project selection returns.
     */
    private String projectId = "";
    private String subjectId = "";
    /**
     * Created in onAttach because the activity result API must be registered before the fragment
     * is created. It is null until then, and onBindClick checks for that.
     */
    private ActivityResultLauncher<Intent> launcher;
    /**
     * Context kept from onAttach and used to build the ChooseProjectActivity intent.
     */
    private Context mContext;
    @BindView(R.id.item_rv)
    RecyclerView item_rv;
    private MyTkItemAdapter itemAdapter;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    //1 企业布局，其余为默认布局
    private int re_type = 0;
    @BindView(R.id.qy_rl)
    RelativeLayout qyRl;
    @BindView(R.id.qy_select_tv)
    TextView qySelectTv;
    /**
     * Grid items. dealView edits their descriptions in place, so this must stay the list last
     * passed to setNewInstance. In enterprise mode it stays empty until request 145 returns a
     * non-empty list.
     */
    private List<TkHomeItemBean> tkHomeItemBeanList = new ArrayList<>();
    @BindView(R.id.qy_name_tv)
    TextView qyNameTv;
    /**
     * Read only in enterprise mode, to show the company name and to decide whether the project
     * selector is usable.
     */
    private UserInfoEntity userInfoEntity;

    /**
     * Stores the layout mode in the arguments so it is still available when the fragment is
     * recreated; type 1 means enterprise, anything else means default.
     */
    public static QuestionBankFragment newInstance(int type) {
        QuestionBankFragment fragment = new QuestionBankFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // The callback ignores the result code and always re-reads "classify_id", so even a
        // cancelled selection reloads request 77 for whatever project is stored.
        launcher = this.registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    projectId = MMKVUtils.getInstance().getString("classify_id");
                    if (IconJumpUtils.getInstance().isLogin(getContext())) {
                        mPresenter.getData(77, projectId);
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        String projectID = MMKVUtils.getInstance().getString("classify_id");
        // Shows the stored project name in whichever selector initView made visible for this
        // layout mode.
        if (re_type == 1) qySelectTv.setText(MMKVUtils.getInstance().getString("classify_name"));
        else selectTv.setText(MMKVUtils.getInstance().getString("classify_name"));
        if (!projectId.equals(projectID)) {
            // After this step projectId always equals the stored id.
            projectId = projectID;
        }
        if (IconJumpUtils.getInstance().isLogin(getContext())) {
            mPresenter.getData(77, projectId);
        } else {
            // When logged out, dealView(null) resets the counters to zero instead of leaving
            // values from an earlier session.
            dealView(null);
        }
    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected QBModel initModel() {
        return new QBModel();
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            // re_type is set here, so any code that branches on it, such as onResume and the
            // branch below, relies on initView having run first.
            re_type = getArguments().getInt("type", 0);
        }
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        item_rv.setLayoutManager(layoutManager);
        itemAdapter = new MyTkItemAdapter(getContext());
        item_rv.setAdapter(itemAdapter);
        if (re_type == 1) {
            // Enterprise mode pads the header for the status bar, hides the default selector and
            // requests the item list with request 145, which takes no project id.
            StatusBarUtils.setPaddingSmart(getContext(), qyRl);
            selectTv.setVisibility(View.GONE);
            qyRl.setVisibility(View.VISIBLE);
            userInfoEntity = AppUtils.getInstance().getUserInfoEntityByKv();
            mPresenter.getData(145);
            if (userInfoEntity != null && userInfoEntity.getCompanyInfo() != null) {
                qyNameTv.setText(userInfoEntity.getCompanyInfo().getName());
            }
            // Disables the selector and removes its drawable when user or project info is missing
            // or fewer than two projects exist; with exactly one project there is nothing to
            // switch to.
            if (userInfoEntity == null || userInfoEntity.getProjectInfo() == null || userInfoEntity.getProjectInfo().size() < 2) {
                qySelectTv.setEnabled(false);
                qySelectTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        } else {
            StatusBarUtils.setPaddingSmart(getContext(), selectTv);
            selectTv.setVisibility(View.VISIBLE);
            qyRl.setVisibility(View.GONE);
            // Default mode builds a fixed item list from getItemInfo(false, null) and shows it at
            // once, without any request.
            tkHomeItemBeanList = new TkHomeItemBean().getItemInfo(false, null);
            itemAdapter.setNewInstance(tkHomeItemBeanList);
        }

    }

    @Override
    protected void initData() {
        // Initial project id; onResume reads it again, so this value matters mainly before the
        // first resume.
        projectId = MMKVUtils.getInstance().getString("classify_id");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_question_bank;
    }

    @Override
    protected void initListener() {
        // The spinner is stopped right away instead of waiting for the response. When the user is
        // logged out, a pull only stops the spinner.
        refresh.setOnRefreshListener(() -> {
            if (IconJumpUtils.getInstance().isLogin(getContext())) {
                mPresenter.getData(77, projectId);
            }
            refresh.setRefreshing(false);
        });

        // Maps each grid item type to a GatherActivity code; type 2 opens StudyDayActivity
        // instead. Only type 11 checks login first, opening only when checkLoginAndJump returns
        // false. Types not listed do nothing.
        itemAdapter.setOnItemClickListener((adapter, view, position) -> {
            TkHomeItemBean item = (TkHomeItemBean) adapter.getData().get(position);
            switch (item.getType()) {
                case 1:
                    GatherActivity.actionStart(getContext(), 4);
                    break;
                case 2:
                    ActivityUtils.jumpToActivity(getContext(), StudyDayActivity.class, null);
                    break;
                case 3:
                    GatherActivity.actionStart(getContext(), 6);
                    break;
                case 4:
                    GatherActivity.actionStart(getContext(), 7);
                    break;
                case 5:
                    GatherActivity.actionStart(getContext(), 9);
                    break;
                case 6:
                    GatherActivity.actionStart(getContext(), 10);
                    break;
                case 7:
                    GatherActivity.actionStart(getContext(), 8);

                    break;
                case 8:
                    GatherActivity.actionStart(getContext(), 11);
                    break;
                case 9:
                    GatherActivity.actionStart(getContext(), 13);
                    break;
                case 10:
                    GatherActivity.actionStart(getContext(), 15);
                    break;
                case 11:
                    if (!IconJumpUtils.getInstance().checkLoginAndJump(getContext())) {
                        GatherActivity.actionStart(getContext(), 16);
                    }
                    break;
            }
        });
    }

    @Override
    public void onError(int whichApi, String errorMsg) {

    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        if (whichApi == 77) {
            // Only code "200" with non-null data updates the view; any other reply leaves the
            // values already shown.
            ExamHomeBean examHomeBean = (ExamHomeBean) t[0];
            if (examHomeBean.getCode().equals("200") && examHomeBean.getData() != null) {
                dealView(examHomeBean.getData());
            }
        } else if (whichApi == 145) {
            ExamTypeListBean examTypeListBean = (ExamTypeListBean) t[0];
            if ("200".equals(examTypeListBean.getCode())) {
                // A missing or empty list keeps the current grid, so a failed request 145 does not
                // blank it.
                if (examTypeListBean.getData() != null && examTypeListBean.getData().size() > 0) {
                    tkHomeItemBeanList = new TkHomeItemBean().getItemInfo(true, examTypeListBean.getData());
                    itemAdapter.setNewInstance(tkHomeItemBeanList);
                }
            }

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops a running refresh spinner so it is not left showing when the fragment returns.
        if (refresh.isRefreshing()) refresh.setRefreshing(false);
    }

    /**
     * Handles the fixed tiles and the selectors. Both selectors launch ChooseProjectActivity with
     * type 0 through the launcher, so the result callback reloads the data. go_count_rl, tv_2_1,
     * tv_2_2 and tv_2_3 open their screens only when checkLoginAndJump returns false.
     */
    @OnClick({R.id.qy_select_tv, R.id.tv_2_3, R.id.rl_one, R.id.rl_two, R.id.rl_three,
            R.id.rl_four, R.id.rl_five, R.id.rl_six, R.id.rl_seven, R.id.tv_2_1, R.id.tv_2_2, R.id.select_tv, R.id.rl_ten, R.id.go_count_rl
            , R.id.rl_eight, R.id.rl_11})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.go_count_rl:
                //统计
                if (!IconJumpUtils.getInstance().checkLoginAndJump(getContext())) {
                    ActivityUtils.jumpToActivity(getContext(), CountQBWeekActivity.class, null);
                }
                break;
            case R.id.rl_ten:
                GatherActivity.actionStart(getContext(), 13);
                break;
            case R.id.rl_11:
                GatherActivity.actionStart(getContext(), 11);
                break;
            case R.id.select_tv:
            case R.id.qy_select_tv:
                // The launcher is null before onAttach, so a click that early is ignored.
                if (launcher == null) return;
                Intent intent = new Intent(mContext, ChooseProjectActivity.class);
                intent.putExtra("type", 0);
                launcher.launch(intent);
                break;
            case R.id.tv_2_3:
                if (!IconJumpUtils.getInstance().checkLoginAndJump(getContext())) {
                    GatherActivity.actionStart(getContext(), 3);
                }
                break;
            case R.id.rl_one:
                GatherActivity.actionStart(getContext(), 4);
                break;
            case R.id.rl_two:
                ActivityUtils.jumpToActivity(getContext(), StudyDayActivity.class, null);
                break;
            case R.id.rl_three:
                GatherActivity.actionStart(getContext(), 6);
                break;
            case R.id.rl_four:
                GatherActivity.actionStart(getContext(), 7);
                break;
            case R.id.rl_five:
                GatherActivity.actionStart(getContext(), 8);
                break;
            case R.id.rl_six:
                GatherActivity.actionStart(getContext(), 9);
                break;
            case R.id.rl_seven:
                GatherActivity.actionStart(getContext(), 10);
                break;
            case R.id.rl_eight:
                GatherActivity.actionStart(getContext(), 15);
                break;
            case R.id.tv_2_1:
                if (!IconJumpUtils.getInstance().checkLoginAndJump(getContext())) {
                    GatherActivity.actionStart(getContext(), 1);
                }
                break;
            case R.id.tv_2_2:
                if (!IconJumpUtils.getInstance().checkLoginAndJump(getContext())) {
                    GatherActivity.actionStart(getContext(), 2);
                }
                break;
        }
    }

    /**
     * A null argument resets the tiles to zero. Non-null data fills the counters and shows each
     * paper group as answered/total; for example, 3 answered of 10 gives "今日完成3/10".
     */
    private void dealView(ExamHomeBean.DataDTO examHomeBean) {
        if (examHomeBean != null) {
            tv11.setText(AppUtils.getInstance().nullToZero(String.valueOf(examHomeBean.getAnswerQuestionNumber())));
            tv12.setText(AppUtils.getInstance().nullToZero(String.valueOf(examHomeBean.getAnswerCorrectRatio())));
            tv13.setText(AppUtils.getInstance().nullToZero(String.valueOf(examHomeBean.getTodayAnswerQuestionNumber())));
            tv12State.setVisibility(View.VISIBLE);
            tv11.setText(AppUtils.getInstance().nullToZero(String.valueOf(examHomeBean.getAnswerQuestionNumber())));
            tv12.setText(AppUtils.getInstance().nullToZero(String.valueOf(examHomeBean.getAnswerCorrectRatio())));
            // A direction of -1 shows the down icon and 1 the up icon. Null or any other value
            // keeps whatever drawable was already set.
            if (examHomeBean.getAnswerCorrectRatioDirection() != null) {
                if (examHomeBean.getAnswerCorrectRatioDirection() == -1) {
                    tv12State.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_tk_home_down, 0);
                } else if (examHomeBean.getAnswerCorrectRatioDirection() == 1) {
                    tv12State.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_tk_home_up, 0);
                }
            }
            tvRl2.setText("今日完成" + examHomeBean.getAnsweredExamPaper3Number() + "/" + examHomeBean.getExamPaper3Number());
            tvRl3.setText("往年真题" + examHomeBean.getAnsweredExamPaper1Number() + "/" + examHomeBean.getExamPaper1Number());
            tvRl4.setText("实战演练" + examHomeBean.getAnsweredExamPaper2Number() + "/" + examHomeBean.getExamPaper2Number());
            // Rewrites the descriptions of grid items of types 2, 3 and 4 in the adapter's list,
            // then calls notifyDataSetChanged so the grid redraws the edited text.
            if (tkHomeItemBeanList != null) {
                for (int i = 0; i < tkHomeItemBeanList.size(); i++) {
                    switch (tkHomeItemBeanList.get(i).getType()) {
                        case 2:
                            tkHomeItemBeanList.get(i).setDes("今日完成" + examHomeBean.getAnsweredExamPaper3Number() + "/" + examHomeBean.getExamPaper3Number());
                            break;
                        case 3:
                            tkHomeItemBeanList.get(i).setDes("往年真题" + examHomeBean.getAnsweredExamPaper1Number() + "/" + examHomeBean.getExamPaper1Number());
                            break;
                        case 4:
                            tkHomeItemBeanList.get(i).setDes("实战演练" + examHomeBean.getAnsweredExamPaper2Number() + "/" + examHomeBean.getExamPaper2Number());
                            break;
                    }
                }
                itemAdapter.notifyDataSetChanged();
            }
        } else {
            // Only the counters and tiles are reset here; grid item descriptions keep their last
            // values.
            tv11.setText("0");
            tv12.setText("0");
            tv13.setText("0");
            tvRl2.setText("今日完成 0/0");
            tvRl3.setText("往年真题 0/0");
            tvRl4.setText("实战演练 0/0");
        }

    }


}
