/*
 * Lists exam papers for the category stored under MMKV key classify_id, filtered by a subject
 * picked in a right-side drawer. initData sends request 28 for the subject options and request 81
 * for page 1 of papers. The drawer grid and the list share subjectId and pageNum, so picking a
 * subject restarts at page 1, while load-more raises pageNum and appends. A tap on a paper's
 * buttons stores its id in resumeId, and each onResume then sends request 87 and merges the
 * returned figures into that row.
 */
package com.briravo.zjjy.questionbank;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.briravo.zjjy.R;
import com.briravo.zjjy.base.basemvp.BaseActivity;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.base.utils.IconJumpUtils;
import com.briravo.zjjy.course.bean.ScreenBean;
import com.briravo.zjjy.home.adapter.ScreenViewAdapter;
import com.briravo.zjjy.questionbank.adapter.StudyDayAdapter;
import com.briravo.zjjy.questionbank.bean.ExamListBean;
import com.briravo.zjjy.questionbank.bean.ExamPreviewBean;
import com.briravo.zjjy.questionbank.model.QBModel;
import com.torvaro.comment.utils.MMKVUtils;
import com.torvaro.comment.utils.StatusBarUtils;
import com.torvaro.comment.utils.SysUtils;

import java.util.List;

public class StudyDayActivity extends BaseActivity<NetPresenter, QBModel> {
    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_right_tv)
    TextView ttRightTv;
    @BindView(R.id.title_rl)
    RelativeLayout titleRl;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.dr_rv)
    RecyclerView drRv;
    @BindView(R.id.draw_layout)
    DrawerLayout drawLayout;

    /**
     * Read once in initData and sent with both the options request and every paper list request.
     */
    private String classifyId;
    private StudyDayAdapter studyDayAdapter;
    private ScreenViewAdapter screenAdapter;
    /**
     * Index of the highlighted drawer option. 0 matches the "全部" entry inserted first, whose empty
     * id equals the initial subjectId.
     */
    private int screenSelPos = 0;
    private String subjectId = "";
    /**
     * Null until request 28 succeeds. After that it holds the server options with "全部" at index 0,
     * so a grid position indexes it directly.
     */
    private List<ScreenBean.DataDTO> screenData = null;
    private int pageNum = 1, pageSize = 10;
    /**
     * Empty until a paper button tap passes the login check. From then on, every resume refreshes
     * that paper.
     */
    private String resumeId = "";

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
        return R.layout.activity_study_day;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this, titleRl);
        /*抽屉*/
        drawLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);//禁用手势
        drRv.setLayoutManager(new GridLayoutManager(this, 3));
        // 18dp on the left and 12dp on the right frame the three-column grid.
        drRv.setPadding(SysUtils.dp2px(this, 18), 0, SysUtils.dp2px(this, 12), 0);
        drRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int childPos = parent.getChildLayoutPosition(view);
                // Positions 0, 3, 6 and so on start a row and get no left offset. Every other cell
                // gets 8dp: for example, position 4 gives 4 % 3 = 1, so it gets 8dp.
                if (childPos % 3 == 0) {//每行第一个无间距
                    outRect.left = 0;
                } else {
                    outRect.left = SysUtils.dp2px(StudyDayActivity.this, 8);
                }
            }
        });
        screenAdapter = new ScreenViewAdapter(this);
        drRv.setAdapter(screenAdapter);

        rv.setLayoutManager(new LinearLayoutManager(this));
        studyDayAdapter = new StudyDayAdapter(this);
        rv.setAdapter(studyDayAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(resumeId)) {//刷新当前数据
            mPresenter.getData(87, resumeId);
        }
    }

    @Override
    protected void initData() {
        classifyId = MMKVUtils.getInstance().getString("classify_id");
        // The options request and the first list request go out together, and the list request
        // carries an empty subjectId until an option is chosen.
        mPresenter.getData(28, classifyId);
        getNetData();
    }

    @Override
    protected void initListener() {
        screenAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Tapping the current option again does nothing, not even closing the drawer.
                if (screenSelPos == position) {
                    return;
                }
                screenSelPos = position;
                screenAdapter.setSelect(position);
                // If the options have not arrived, only the highlight moves and no request is
                // sent. The drawer still closes below.
                if (screenData != null && screenData.size() > screenSelPos) {
                    subjectId = screenData.get(position).getId();
                    pageNum = 1;
                    getNetData();
                }
                closeDraw();
            }
        });
        studyDayAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before the request, so onResponse appends rather than
                // replaces.
                pageNum++;
                getNetData();
            }
        });
        /*item的子view点击*/
        studyDayAdapter.addChildClickViewIds(R.id.tv_one, R.id.tv_two, R.id.tv_three);
        studyDayAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // When the login helper returns true, the tap ends here and resumeId is left
                // unchanged.
                if (IconJumpUtils.getInstance().checkLoginAndJump(StudyDayActivity.this)) {
                    return;
                }
                ExamListBean.DataDTO.RowsDTO oneData = (ExamListBean.DataDTO.RowsDTO) adapter.getData().get(position);
                // Set before the branch, so even a tap that only shows the no-questions toast
                // makes the next onResume refresh this paper.
                resumeId = oneData.getId();
                switch (view.getId()) {
                    case R.id.tv_one:
                    case R.id.tv_two:
                        // A null or literal "0" questionNumber shows a toast. Any other string
                        // opens the paper in mode 0 with its paper id.
                        if (oneData.getQuestionNumber() == null || oneData.getQuestionNumber().equals("0")) {
                            showLongToast("暂无题目");
                        } else {
                            QuestionAnswerActivity.actionStart(StudyDayActivity.this, 0, oneData.getId(), 0);
                        }
                        break;
                    case R.id.tv_three://查看答题记录
                        // Mode 1 is given the answer record id, not the paper id.
                        QuestionAnswerActivity.actionStart(StudyDayActivity.this, 1, oneData.getAnswerPaperRecordId(), 0);
                        break;
                }
            }
        });
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi) {
            case 28://筛选
                ScreenBean baseBean = (ScreenBean) t[0];
                if (baseBean.getCode().equals("200")) {
                    screenData = baseBean.getData();
                    // The "全部" entry gets an empty id, so choosing it restores the same subjectId
                    // the screen started with.
                    ScreenBean.DataDTO dataDTO = new ScreenBean.DataDTO();
                    dataDTO.setName("全部");
                    dataDTO.setId("");
                    // Inserting at 0 shifts the server options to start at 1, which keeps drawer
                    // positions and list indices aligned.
                    screenData.add(0, dataDTO);
                    screenAdapter.setNewInstance(screenData);
                } else {
                    showLongToast(baseBean.getMsg());
                }
                break;
            case 81://试卷列表
                ExamListBean listBean = (ExamListBean) t[0];
                if ("200".equals(listBean.getCode())) {
                    if (pageNum == 1) {
                        // Page 1 replaces the rows, even with an empty list, and sets the layout
                        // shown when there are none.
                        studyDayAdapter.setNewInstance(listBean.getData().getRows());
                        studyDayAdapter.setEmptyView(R.layout.view_empty);
                    } else {
                        // An empty later page ends load-more. A non-empty one is appended and
                        // leaves more loading possible.
                        if (listBean.getData().getRows().size() == 0) {
                            studyDayAdapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            studyDayAdapter.getLoadMoreModule().loadMoreComplete();
                            studyDayAdapter.addData(listBean.getData().getRows());
                        }
                    }
                }
                break;
            case 87://试卷
                ExamPreviewBean couDetBean = (ExamPreviewBean) t[0];
                if ("200".equals(couDetBean.getCode())) {
                    List<ExamListBean.DataDTO.RowsDTO> rowsDTOS = studyDayAdapter.getData();
                    // A flat scan: the first row with a non-empty id equal to the response id is
                    // updated, and the loop stops there.
                    for (int i = 0; i < rowsDTOS.size(); i++) {
                        if (!TextUtils.isEmpty(rowsDTOS.get(i).getId())
                                && couDetBean.getData().getId().equals(rowsDTOS.get(i).getId())) {
                            rowsDTOS.get(i).setAnswerPaperRecordId(couDetBean.getData().getAnswerPaperRecordId());
                            rowsDTOS.get(i).setAnswerPersonNumber(couDetBean.getData().getAnswerPersonNumber());
                            rowsDTOS.get(i).setAnswerQuestionNumber(couDetBean.getData().getAnswerQuestionNumber());
                            rowsDTOS.get(i).setAnswerCorrectNumber(couDetBean.getData().getAnswerCorrectNumber());
                            rowsDTOS.get(i).setAnswerCorrectRatio(couDetBean.getData().getAnswerCorrectRatio());
                            rowsDTOS.get(i).setLastAnswerScore(couDetBean.getData().getLastAnswerScore());
                            // answerMode arrives as a string. A non-numeric value is logged and
                            // the row keeps its previous mode, while state and the other fields
                            // still update.
                            try {
                                rowsDTOS.get(i).setAnswerMode(Integer.parseInt(couDetBean.getData().getAnswerMode()));
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                            rowsDTOS.get(i).setState(couDetBean.getData().getState());
                            break;
                        }
                    }
                    // The same list is handed back and fully redrawn, because the matched row's
                    // index is not kept.
                    studyDayAdapter.setList(rowsDTOS);
                    studyDayAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void onError(int whichApi, String msg) {
        // Failures of requests 28 and 87 fall outside this check and change nothing on screen.
        if (studyDayAdapter != null && whichApi == 81) {
            if (pageNum == 1) {
                studyDayAdapter.setEmptyView(R.layout.view_empty);
            }
            // A failed paper list request ends load-more. A failed page 1 also shows the empty view.
            studyDayAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    /**
     * Request 81 takes classifyId, subjectId, pageNum and pageSize in that order.
     */
    private void getNetData() {
        mPresenter.getData(81
                , classifyId, subjectId
                , pageNum, pageSize);
    }

    private void closeDraw() {
        // Does nothing when the end drawer is already shut, so onPause and option taps can call it
        // at any time.
        if (drawLayout.isDrawerOpen(Gravity.END)) {//收起抽屉
            drawLayout.closeDrawer(Gravity.END);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closing on pause means the drawer is shut when the user returns, for example after
        // opening a paper.
        closeDraw();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer and finishes the screen only when the drawer is already
        // shut.
        if (drawLayout.isDrawerOpen(Gravity.END)) {//收起抽屉
            drawLayout.closeDrawer(Gravity.END);
        } else {
            super.onBackPressed();
        }
    }

    @OnClick({R.id.tt_back_iv, R.id.tt_right_tv})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.tt_back_iv:
                finish();
                break;
            case R.id.tt_right_tv:
                drawLayout.openDrawer(Gravity.END);//展开右侧的抽屉
                // Re-applies the stored index so the highlight matches screenSelPos each time the
                // drawer opens.
                screenAdapter.setSelect(screenSelPos);
                break;
        }
    }
}
