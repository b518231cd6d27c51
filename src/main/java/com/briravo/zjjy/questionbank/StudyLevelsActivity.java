/*
 * Shows the stages of one challenge record, named by the "recordId" intent extra, as an expandable
 * list with video, material, exam and attachment actions, plus a right-hand drawer of subject
 * filters. initData sends request 28 for the filters and reads the record id. Every onResume then
 * sends request 147, whose reply sets the title, the all-passed banner and the stage list. The
 * open and openable flags live on the shared listData items: initAdapterData sets them for each
 * reply, and dealAdapterData toggles one stage per tap. The drawer is locked against swipes and
 * opens only from the title's right button, which starts hidden.
 */
package com.briravo.zjjy.questionbank;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.briravo.zjjy.R;
import com.briravo.zjjy.base.basemvp.BaseActivity;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.base.utils.IconJumpUtils;
import com.briravo.zjjy.course.bean.ScreenBean;
import com.briravo.zjjy.home.adapter.ScreenViewAdapter;
import com.briravo.zjjy.questionbank.adapter.StudyLevelsAdapter;
import com.briravo.zjjy.questionbank.bean.LevelsDetailsBean;
import com.briravo.zjjy.questionbank.model.QBModel;
import com.briravo.zjjy.view.ShowBigImageActivity;
import com.briravo.zjjy.view.ShowPdfActivity;
import com.torvaro.comment.utils.MMKVUtils;
import com.torvaro.comment.utils.StatusBarUtils;
import com.torvaro.comment.utils.SysUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StudyLevelsActivity extends BaseActivity<NetPresenter, QBModel> {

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
    @BindView(R.id.dr_rv)
    RecyclerView drRv;
    @BindView(R.id.draw_layout)
    DrawerLayout drawLayout;
    @BindView(R.id.all_pass_ll)
    LinearLayout allPassLl;

    private StudyLevelsAdapter levelsAdapter;
    private String classifyId;
    private ScreenViewAdapter screenAdapter;
    /**
     * Index of the chosen filter in screenData. 0 is the "全部" entry inserted at the front in case
     * 28.
     */
    private int screenSelPos = 0;
    private String subjectId = "";
    /**
     * Null until request 28 succeeds, so filter clicks before then change only the highlight.
     */
    private List<ScreenBean.DataDTO> screenData = null;
    private int pageNum = 1;
    private int pageSize = 10;
    private String resumeId = "";
    private LevelsDetailsBean detailsBean;
    private List<LevelsDetailsBean.DataDTO.ExamChallengeStageListDTO> listData;
    /**
     * Set from each 147 reply. When true, initAdapterData closes every stage.
     */
    private boolean isAllPass;

    /**
     * Becomes null when the launching intent lacks the extra, since getStringExtra returns null
     * for a missing key, and that stops onResume from sending request 147.
     */
    private String re_recordId = "";

    /**
     * Puts the record id under "recordId", the same key initData reads back.
     */
    public static void actionStart(Context context, String recordId) {
        Intent intent = new Intent(context, StudyLevelsActivity.class);
        intent.putExtra("recordId", recordId);
        context.startActivity(intent);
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
    protected int getLayoutId() {
        return R.layout.activity_study_levels;
    }

    @Override
    protected void initView() {

        StatusBarUtils.setPaddingSmart(this, titleView);

        // Styled as a text-above-icon filter button but left GONE here.
        ttRightTv.setVisibility(View.GONE);
        ttRightTv.setText("筛选");
        ttRightTv.setTextSize(8);
        ttRightTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_screen, 0, 0);

        // Swipes cannot open the drawer, while the openDrawer call in onBindClick still can.
        drawLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        drRv.setLayoutManager(new GridLayoutManager(this, 3));
        drRv.setPadding(SysUtils.dp2px(this, 18), 0, SysUtils.dp2px(this, 12), 0);
        drRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Three-column grid: positions 0, 3, 6 and so on start a row and get no left gap,
                // and the rest get 8 dp. Example: position 4 gives 4 % 3 = 1, so it is offset.
                if (parent.getChildLayoutPosition(view) % 3 == 0) {
                    //第一列左边距为0
                    outRect.left = 0;
                } else {
                    //不是第一列的左边距设置为8dp
                    outRect.left = SysUtils.dp2px(StudyLevelsActivity.this, 8);
                }


            }
        });
        screenAdapter = new ScreenViewAdapter(this);
        drRv.setAdapter(screenAdapter);


        rv.setLayoutManager(new LinearLayoutManager(this));
        levelsAdapter = new StudyLevelsAdapter(this);
        rv.setAdapter(levelsAdapter);

    }

    @Override
    protected void initData() {
        classifyId = MMKVUtils.getInstance().getString("classify_id");
        // Filter list request. Its reply gains a leading "全部" entry.
        mPresenter.getData(28, classifyId);
        if (getIntent() != null) {
            //记录id
            re_recordId = getIntent().getStringExtra("recordId");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and on every return from launched screens, so stage progress is
        // reloaded each time.
        if (re_recordId != null) {
            getNetData();
        }


    }

    @Override
    protected void initListener() {
        screenAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping the filter that is already chosen does nothing, not even closing the drawer.
            if (screenSelPos == position) {
                return;
            }
            screenSelPos = position;
            screenAdapter.setSelect(position);
            // The size check covers taps before request 28 has filled screenData.
            if (screenData != null && screenData.size() > screenSelPos) {
                subjectId = screenData.get(position).getId();
                pageNum = 1;
                getNetData();
            }
            closeDraw();

        });

        levelsAdapter.addChildClickViewIds(R.id.name_tv, R.id.tag_video_iv, R.id.zl_more, R.id.tag_exam_tv, R.id.top_jian_iv);
        levelsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (IconJumpUtils.getInstance().checkLoginAndJump(StudyLevelsActivity.this)) {
                return;
            }
            LevelsDetailsBean.DataDTO.ExamChallengeStageListDTO rowsDTO = (LevelsDetailsBean.DataDTO.ExamChallengeStageListDTO) adapter.getData().get(position);
            switch (view.getId()) {
                case R.id.name_tv:
                case R.id.top_jian_iv:
                    // The title and the arrow both toggle the tapped stage through
                    // dealAdapterData, and then every row is redrawn.
                    levelsAdapter.setList(dealAdapterData(rowsDTO.getId()));
                    levelsAdapter.notifyDataSetChanged();
                    break;
                case R.id.tag_video_iv:
                    //播放视频
                    QBVideoActivity.actionStart(StudyLevelsActivity.this, 1, rowsDTO.getMediaVid(), rowsDTO.getMediaProgressDuration(), rowsDTO.getRecordId());
                    break;
                case R.id.zl_more:
                    StudyLevelsZLActivity.actionStart(StudyLevelsActivity.this, rowsDTO.getId());
                    break;
                case R.id.tag_exam_tv:
                    //关卡考试
                    if ("-1".equals(rowsDTO.getAnswerPaperRecordState())) {
                        //未考试
                        TopicDetailsActivity.actionStart(StudyLevelsActivity.this, 1, rowsDTO.getTitle(), rowsDTO.getExamPaperId(), 0, rowsDTO.getRecordId());
                    } else if ("1".equals(rowsDTO.getAnswerPaperRecordState())) {
                        //再次挑战
                        QuestionAnswerActivity.actionStart(StudyLevelsActivity.this, 1, 1, rowsDTO.getAnswerPaperRecordId(), 1, rowsDTO.getRecordId());
                    } else {
                        TopicDetailsActivity.actionStart(StudyLevelsActivity.this, 1, rowsDTO.getTitle(), rowsDTO.getExamPaperId(), 0, rowsDTO.getRecordId());
                    }

                    break;
            }
        });

        levelsAdapter.setInnerClick(s -> {
            // Links are routed by a substring of the lowercased text: ".pdf" opens the PDF viewer,
            // and ".jp", ".png", ".webp" or ".bmp" open the image viewer with a one-item list.
            // Anything else is ignored.
            if (s.toLowerCase().contains(".pdf")) {
                ShowPdfActivity.actionStart(StudyLevelsActivity.this, "", s);
            } else if (s.toLowerCase().contains(".jp") || s.toLowerCase().contains(".png") || s.toLowerCase().contains(".webp") || s.toLowerCase().contains(".bmp")) {
                ShowBigImageActivity.actionStart(StudyLevelsActivity.this, new ArrayList<>(Collections.singleton(s)), 0, 1);
            }
        });

    }


    @OnClick({R.id.tt_back_iv, R.id.tt_right_tv})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.tt_back_iv:
                finish();
                break;
            case R.id.tt_right_tv:
                // Re-applies screenSelPos so the drawer highlight matches the current filter.
                drawLayout.openDrawer(Gravity.END);
                screenAdapter.setSelect(screenSelPos);
                break;
        }
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi) {
            case 28:
                ScreenBean screenBean = (ScreenBean) t[0];
                if (screenBean.getCode().equals("200")) {
                    screenData = screenBean.getData();
                    ScreenBean.DataDTO dataDTO = new ScreenBean.DataDTO();
                    dataDTO.setName("全部");
                    dataDTO.setId("");
                    // The "全部" entry has an empty id, so choosing index 0 sets subjectId back to
                    // "". The server's entries shift up by one.
                    screenData.add(0, dataDTO);
                    screenAdapter.setNewInstance(screenData);
                } else {
                    showLongToast(screenBean.getMsg());
                }
                break;
            case 147:
                detailsBean = ((LevelsDetailsBean) t[0]);
                if ("200".equals(detailsBean.getCode())) {
                    ttTitleTv.setText(detailsBean.getData().getTitle());
                    listData = detailsBean.getData().getExamChallengeStageList();
                    // Both counts are compared as strings, and a count of "0" never counts as all
                    // passed. Examples: "3"/"3" shows the banner, while "0"/"0" and "2"/"3" hide
                    // it.
                    isAllPass = detailsBean.getData().getPassedStageNumber().equals(detailsBean.getData().getStageNumber()) && !"0".equals(detailsBean.getData().getStageNumber());
                    allPassLl.setVisibility(isAllPass ? View.VISIBLE : View.GONE);
                    // The reply's stageId picks the stage that starts expanded.
                    levelsAdapter.setNewInstance(initAdapterData(detailsBean.getData().getStageId()));
                }
                // Set after every 147 reply, whatever its code.
                levelsAdapter.setEmptyView(R.layout.view_empty);
                break;
        }

    }

    @Override
    public void onError(int whichApi, String msg) {
        if (levelsAdapter != null) {
            levelsAdapter.setEmptyView(R.layout.view_empty);
        }
    }

    /**
     * Resets every stage's flags. The stage whose id equals rece opens, every other stage closes,
     * and a closed stage with passed "0" also loses canOpen. When isAllPass is true every stage
     * ends closed but keeps its canOpen. Example: A(passed "1"), B("0"), C("0") with rece = B
     * gives A closed and openable, B open and openable, C closed and locked. rece must be
     * non-null. Returns listData itself, or null before any reply.
     */
    private List<LevelsDetailsBean.DataDTO.ExamChallengeStageListDTO> initAdapterData(String rece) {
        if (listData == null) {
            return null;
        }
        for (int i = 0; i < listData.size(); i++) {
            listData.get(i).setCanOpen(true);
            if (rece.equals(listData.get(i).getId())) {
                listData.get(i).setOpen(true);
            } else {
                listData.get(i).setOpen(false);
                if ("0".equals(listData.get(i).getPassed())) {
                    listData.get(i).setCanOpen(false);
                }
            }
            if (isAllPass) {
                listData.get(i).setOpen(false);
            }
        }
        return listData;
    }

    /**
     * Flips the open flag of the stage whose id equals rece and marks every stage with passed "1"
     * as openable. It does not read canOpen and never locks a stage.
     */
    private List<LevelsDetailsBean.DataDTO.ExamChallengeStageListDTO> dealAdapterData(String rece) {
        if (listData == null) {
            return null;
        }
        for (int i = 0; i < listData.size(); i++) {
            if (rece.equals(listData.get(i).getId())) {
                listData.get(i).setOpen(!listData.get(i).isOpen());
            }
            if ("1".equals(listData.get(i).getPassed())) {
                listData.get(i).setCanOpen(true);
            }
        }
        return listData;
    }

    private void getNetData() {
        // Sends only re_recordId with request 147.
        mPresenter.getData(147, re_recordId);
    }

    private void closeDraw() {
        if (drawLayout.isDrawerOpen(Gravity.END)) {
            drawLayout.closeDrawer(Gravity.END);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closing on pause means a return from another screen shows the list rather than the
        // drawer.
        closeDraw();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer and leaves the activity only when the drawer is shut.
        if (drawLayout.isDrawerOpen(Gravity.END)) {
            drawLayout.closeDrawer(Gravity.END);
        } else {
            super.onBackPressed();
        }
    }
}
