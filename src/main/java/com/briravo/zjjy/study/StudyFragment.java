/*
 * Drives the study tab: once the user is logged in, it loads the enrolled-class list,
 * unread-message count, study statistics and question-bank data through NetPresenter, and renders
 * each reply in onResponse by request code. Taps on a class store that class's ids in fields and
 * send request 108 with a jump code. The reply either opens the screen for that code or starts a
 * signing flow. In that flow the agreement text is fetched, the signing screen is launched, and
 * the saved signature is uploaded to OSS and reported back. Because every reply arrives later, all
 * follow-up requests read the item fields captured at tap time.
 */
package com.briravo.zjjy.study;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.briravo.zjjy.R;
import com.briravo.zjjy.base.basemvp.BaseFragment;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.base.utils.CommonUtils;
import com.briravo.zjjy.base.utils.IconJumpUtils;
import com.briravo.zjjy.base.utils.OssUtils;
import com.briravo.zjjy.course.CourseHistoryActivity;
import com.briravo.zjjy.course.CourseQaActivity;
import com.briravo.zjjy.course.QianMingActivity;
import com.briravo.zjjy.course.WatchCourseActivity;
import com.briravo.zjjy.course.bean.LiveBean;
import com.briravo.zjjy.course.bean.VideoStateBean;
import com.briravo.zjjy.home.SystemCourseActivity;
import com.briravo.zjjy.home.bean.MainBean;
import com.briravo.zjjy.home.bean.MsgNoReadBean;
import com.briravo.zjjy.home.bean.PlayerLatestBean;
import com.briravo.zjjy.my.MsgCenterActivity;
import com.briravo.zjjy.my.bean.OssBean;
import com.briravo.zjjy.questionbank.bean.ExamHomeBean;
import com.briravo.zjjy.study.adapter.StudyAdapter;
import com.briravo.zjjy.study.adapter.StudyDialogAdapter;
import com.briravo.zjjy.study.bean.StudyStatesBean;
import com.briravo.zjjy.study.bean.StudyYgListBean;
import com.briravo.zjjy.study.model.StudyModel;
import com.briravo.zjjy.pelvador.PelvadorPlayBackActivity;
import com.briravo.zjjy.view.DialogUtils;
import com.torvaro.comment.define.Constants;
import com.torvaro.comment.utils.ActivityUtils;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.FileOperationUtils;
import com.torvaro.comment.utils.LogUtils;
import com.torvaro.comment.utils.MMKVUtils;
import com.torvaro.comment.utils.StatusBarUtils;
import com.torvaro.comment.utils.SysUtils;
import com.torvaro.comment.widget.CenteredDrawableTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 学习页
 */
public class StudyFragment extends BaseFragment<NetPresenter, StudyModel> {

    @BindView(R.id.title_view)
    ConstraintLayout titleView;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.tag_title_tv)
    TextView tagTitleTv;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.login_btn)
    TextView loginBtn;
    @BindView(R.id.no_login_ll)
    RelativeLayout noLoginLl;
    @BindView(R.id.msg_iv)
    ImageView msg_iv;
    @BindView(R.id.top_report_ll)
    LinearLayout topReportLl;
    private StudyAdapter adapter;
    /**
     * Empty-state header with a link to course selection; it is attached only while the class list
     * is empty or failed to load.
     */
    private View headView;
    @BindView(R.id.tv_badge_num)
    TextView tv_badge_num;
    @BindView(R.id.tv_1_1)
    TextView tv11;
    @BindView(R.id.tv_1_2)
    TextView tv12;

    @BindView(R.id.tv_1_3)
    TextView tv13;
    /**
     * Class whose child view was tapped last; dealJump reads it for jump codes 2 and 4. Row taps
     * outside the child views do not update it.
     */
    private StudyYgListBean.DataDTO dto;
    private Dialog dialog;
    /**
     * Class context captured on each tap; the async replies to requests 108, 110, 109 and 122 read
     * these values instead of the tapped row, so a newer tap overwrites them.
     */
    private String projectId = "";
    private String itemName = "";
    private String itemStudentId = "";
    private String itemOrderId = "";
    private String itemClassId = "";
    private String itemLastCourseId = "";
    /**
     * Agreement text from reply 110; stays empty until that reply succeeds, and the signing dialog
     * shows a toast instead of opening it.
     */
    private String xieyiStr = "";
    private String itemLastSeriesId = "";
    private Dialog studyListDialog;
    @BindView(R.id.nsv)
    NestedScrollView nsv;
    @BindView(R.id.states_tv1)
    CenteredDrawableTextView statesTv1;
    @BindView(R.id.states_tv2)
    TextView statesTv2;
    @BindView(R.id.states_tv3)
    CenteredDrawableTextView statesTv3;

    /**
     * Latest study statistics from reply 151, or null before any success; used by the stats clicks
     * and by the total-study dialog.
     */
    private StudyStatesBean.DataDTO statesData;

    private UpdateListener updateListener;

    /**
     * The host registers here to receive the unread flag and the question-bank jump; every call
     * site checks for null, so no listener is required.
     */
    public void setUpdateListener(UpdateListener mUpdateListener) {
        this.updateListener = mUpdateListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_study;
    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected StudyModel initModel() {
        return new StudyModel();
    }

    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(getContext(), titleView);
        ttTitleTv.setText("学习");
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new StudyAdapter(getContext());
        rv.setAdapter(adapter);
        // Inflated once with no parent so addHeadView can attach and detach the same instance as
        // often as needed.
        headView = LayoutInflater.from(getContext()).inflate(R.layout.view_study_head, null);
        headView.findViewById(R.id.tuijian_tv).setVisibility(View.GONE);
        // Cached project id; getHomeNetData reads it again on every load so a changed classify_id
        // is picked up.
        projectId = MMKVUtils.getInstance().getString("classify_id");

    }

    @Override
    public void onResume() {
        super.onResume();
        // The login overlay and the data loads follow the same check, so a logged-out user gets no
        // requests.
        noLoginLl.setVisibility(IconJumpUtils.getInstance().isLogin(getContext()) ? View.GONE : View.VISIBLE);
        if (IconJumpUtils.getInstance().isLogin(getContext())) {
            mPresenter.getData(42);
            mPresenter.getData(105);
            mPresenter.getData(151);
            // Also requests 77 (question-bank stats), but only when a project id is stored.
            getHomeNetData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (refresh.isRefreshing()) {
            refresh.setRefreshing(false);
        }
        // Dialogs tied to the current screen are closed when the fragment leaves the foreground;
        // the study-list dialog is closed only when the view is destroyed.
        DialogUtils.dismissDialog(dialog);
        DialogUtils.dismissDialog(tipsDialog);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        DialogUtils.dismissDialog(studyListDialog);
    }

    @Override
    protected void initListener() {
        headView.findViewById(R.id.to_choose_tv).setOnClickListener(v -> ActivityUtils.jumpToActivity(getContext(), SystemCourseActivity.class, null));
        // Only these child ids reach the child-click listener below; gkl_ll shows a tip and sends
        // no request.
        adapter.addChildClickViewIds(R.id.dy_tv, R.id.jl_tv, R.id.go_course_tv, R.id.last_study_tv, R.id.keep_tv, R.id.last_study_tv,
                R.id.zl_tv, R.id.show_edu_tv, R.id.gkl_ll);
        adapter.setOnItemChildClickListener((adapter, view, i) -> {
            // Every child tap first copies the row's ids into fields, because the 108 reply and
            // later requests read them.
            dto = (StudyYgListBean.DataDTO) adapter.getData().get(i);
            itemName = dto.getName();
            itemStudentId = dto.getStudentId();
            itemOrderId = dto.getOrderId();
            itemClassId = dto.getId();
            itemLastCourseId = dto.getLastStudyCourseId();
            itemLastSeriesId=dto.getLastStudyCourseSeriesId();
            switch (view.getId()) {
                case R.id.dy_tv:
                    // Request 108 carries the order id and a jump code (2 = Q&A, 1 = course, 3 =
                    // live history, 4 = last course, 5 = materials, 6 = enrolment info), which the
                    // reply hands to dealJump.
                    mPresenter.getData(108, dto.getOrderId(), 2);
                    break;
                case R.id.go_course_tv:
                    mPresenter.getData(108, dto.getOrderId(), 1);
                    break;
                case R.id.jl_tv:
                    mPresenter.getData(108, dto.getOrderId(), 3);
                    break;
                case R.id.keep_tv:
                case R.id.last_study_tv:
                    // Without a last-studied course id, continuing falls back to code 1 and enters
                    // the course.
                    if (!TextUtils.isEmpty(itemLastCourseId)){
                        //有最近学习课程 去课程播放中心
                        mPresenter.getData(108, dto.getOrderId(), 4);
                    }else {
                        //无最近学习课程
                        mPresenter.getData(108, dto.getOrderId(), 1);
                    }

                    break;
                case R.id.zl_tv:
                    mPresenter.getData(108, dto.getOrderId(), 5);
                    break;
                case R.id.show_edu_tv:
                    mPresenter.getData(108, dto.getOrderId(), 6);
                    break;
                case R.id.gkl_ll:
                    showTipsDialog();
                    break;

            }
        });
        // A plain row tap always enters the course (code 1) and leaves dto and the last-course ids
        // unchanged.
        adapter.setOnItemClickListener((adapter1, view, i) -> {
            StudyYgListBean.DataDTO currDto = (StudyYgListBean.DataDTO) adapter1.getData().get(i);
            itemName = currDto.getName();
            itemStudentId = currDto.getStudentId();
            itemOrderId = currDto.getOrderId();
            itemClassId = currDto.getId();
            mPresenter.getData(108, currDto.getOrderId(), 1);

        });
        // A pull-to-refresh reloads the list, statistics and home data but not the unread count.
        // The spinner is cleared at once instead of waiting for replies.
        refresh.setOnRefreshListener(() -> {
            mPresenter.getData(42);
            mPresenter.getData(151);
            getHomeNetData();
            refresh.setRefreshing(false);
        });
        msg_iv.setOnClickListener(v -> {
            ActivityUtils.jumpToActivity(getContext(), MsgCenterActivity.class, null);
        });
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi) {
            case 42:
                StudyYgListBean ygListBean = (StudyYgListBean) t[0];
                // The list is replaced before the code check, so an empty or failed reply clears
                // rows; the header and report strip then follow the result.
                adapter.setNewInstance(ygListBean.getData());
                if (ygListBean.getCode().equals("200") && ygListBean.getData().size() > 0) {
                    adapter.removeHeaderView(headView);
                    topReportLl.setVisibility(View.VISIBLE);
                    tagTitleTv.setVisibility(View.VISIBLE);
                } else {
                    addHeadView();
                }
                break;
            case 108:
                MainBean mainBean = (MainBean) t[0];
                if (mainBean.getCode().equals("200")) {
                    // A data value of true diverts to signing: the agreement text (110) is fetched
                    // while the dialog opens. Any other value continues with the jump code sent in
                    // t[1].
                    if (mainBean.getData().equals(true)) {
                        mPresenter.getData(110, itemClassId, itemOrderId);
                        showQmDialog();
                    } else {
                        dealJump((Integer) t[1]);
                    }
                }
                break;
            case 105:
                MsgNoReadBean msgNoReadBean = (MsgNoReadBean) (t[0]);
                if (msgNoReadBean.getCode().equals("200")) {
                    // The badge shows only for a positive unread count; a null data field counts
                    // as none.
                    boolean isRed = msgNoReadBean.getData() != null && msgNoReadBean.getData().getNotRead() > 0;
                    if (updateListener != null) {
                        updateListener.upDateRedDot(isRed);
                    }
                    tv_badge_num.setVisibility(isRed ? View.VISIBLE : View.GONE);
                }
                break;
            case 77:
                ExamHomeBean examHomeBean = (ExamHomeBean) t[0];
                if (examHomeBean.getCode().equals("200") && examHomeBean.getData() != null) {
                    tv12.setText(String.valueOf(examHomeBean.getData().getAnswerCorrectRatio()));
                }
                break;
            case 21:
                OssBean ossBean = (OssBean) t[0];
                if (ossBean.getCode().equals("200")) {
                    // OSS is initialised with the fetched config before each upload, because this
                    // reply is requested only after a signature is saved.
                    OssUtils.getInstance().init(ossBean.getData());
                    OssUtils.getInstance().upload(new OssUtils.UploadResult() {
                        @Override
                        public void Success(String path) {
                            // The local signature file is deleted only after a successful upload.
                            // The stored path is then reported with request 109 for the captured
                            // order.
                            FileOperationUtils.deleteFile(getQmLocalPath());
                            mPresenter.getData(109, itemOrderId, path);
                        }

                        @Override
                        public void Fail() {
                            // On failure the local file is kept so the user can submit again.
                            showLongToast("请重新点击提交");
                        }
                    }, getQmLocalPath(), System.currentTimeMillis() + "/" + (int) (Math.random() * 1000000) + ".png");
                }
                break;

            case 110:
                MainBean xyBean = (MainBean) t[0];
                if (xyBean.getCode().equals("200")) {
                    xieyiStr = (String) xyBean.getData();
                }
                break;
            case 109:
                MainBean upData = (MainBean) t[0];
                if (upData.getCode().equals("200")) {
                    showLongToast("签名上传成功");
                } else {
                    showLongToast("签名上传失败");
                }
                break;
            case 122:
                VideoStateBean videoStateBean = (VideoStateBean) t[0];
                // Only valid equal to "1" resumes playback; a missing data or valid field counts
                // as outdated and sends the user to the course entry (code 1) instead.
                if (videoStateBean.getCode().equals("200") && (videoStateBean.getData() != null &&
                        videoStateBean.getData().getValid() != null && videoStateBean.getData().getValid().equals("1"))) {
                    // Playback needs only the course and series ids, so a minimal DTO is built
                    // from the ids captured at tap time.
                    PlayerLatestBean.DataDTO mdto = new PlayerLatestBean.DataDTO();
                    mdto.setCourseId(itemLastCourseId);
                    mdto.setCourseSeriesId(itemLastSeriesId);
                    WatchCourseActivity.actionStart(getContext(), mdto, itemStudentId);
                } else {
                    showLongToast("课程有更新，已为您切换到最新课程");
                    dealJump(1);
                }
                break;
            case 151:
                StudyStatesBean statesBean = (StudyStatesBean) t[0];
                if ("200".equals(statesBean.getCode())) {
                    statesData = statesBean.getData();
                    dealStates(statesData);
                } else {
                    dealStates(null);
                }
                break;
            case 152:
                StudyYgListBean ygListBean1 = (StudyYgListBean) t[0];
                // The dialog opens only for a non-empty list; showTotalStudyDialog may still skip
                // it after filtering.
                if (ygListBean1.getCode().equals("200") && !ygListBean1.getData().isEmpty()) {
                    showTotalStudyDialog(ygListBean1.getData());
                }
                break;
        }
    }

    /**
     * A null argument (failed request or error) resets the total and 7-day hours to "0" but leaves
     * the statesTv1 label as it was.
     */
    private void dealStates(StudyStatesBean.DataDTO data) {
        if (data == null) {
            tv13.setText("0");
            tv11.setText("0");
        } else {
            tv13.setText(data.getLearnHour7Day());
            tv11.setText(data.getLearnHourTotal());
            // The label matches the states_tv1 click: "1" means go choose a course, anything else
            // means scroll to the class list.
            statesTv1.setText("1".equals(data.getToPurchase())?"去选课":"去学习");
        }
    }

    private void getHomeNetData() {
        projectId = MMKVUtils.getInstance().getString("classify_id");
        if (!TextUtils.isEmpty(projectId)) {
            mPresenter.getData(77, projectId, "");
        }
        // Request 58 is always sent, even without a project id.
        mPresenter.getData(58);
    }

    private void dealJump(int type) {
        switch (type) {
            case 1://进入课程
                EnterCourseActivity.actionStart(getContext(), itemName, itemStudentId);
                break;
            case 2://查看答疑
                // Reads dto, so it relies on the child tap that sent code 2 having set it.
                CourseQaActivity.actionStart(getContext(), itemStudentId, dto.getProjectId(), dto.getProjectName());
                break;
            case 3://查看直播记录
                CourseHistoryActivity.actionStart(getContext(), itemStudentId);
                break;
            case 4://查看最近学习的课程是否是直播的 去直播回放页
                // A last course of type "0" opens replay directly from dto's ids. Any other or
                // missing type first checks with request 122 whether the course is still valid.
                if (dto != null && dto.getLastStudyCourseType() != null && dto.getLastStudyCourseType().equals("0")) {
                    LiveBean liveBean = new LiveBean();
                    liveBean.setId(dto.getLastStudyCourseId());
                    liveBean.setWebinarId(dto.getLastStudyCourseWebinarId());
                    liveBean.setCurrKi("");
                    PelvadorPlayBackActivity.actionStart(getContext(), liveBean, 2);
                } else {
                    //检查最近学习的课程是否仍然有效
                    mPresenter.getData(122, itemLastCourseId);
                }
                break;
            case 5://查看资料
                ElDataActivity.actionStart(getContext(), itemStudentId);
                break;
            case 6://查看已报班信息
                // Uses the order id captured at tap time, not dto.
                RegistInfoCheckActivity.actionStart(getContext(), itemOrderId);

                break;
        }

    }

    private Dialog tipsDialog;

    private void showTipsDialog() {
        // The handle is kept only so onPause can dismiss it.
        tipsDialog = DialogUtils.showTipsDialog(getActivity(), R.layout.dialog_tips_msg, getString(R.string.gkl_tips_msg));
    }

    /**
     * 显示签署协议的框
     */
    private void showQmDialog() {
        // okClick launches the signing screen through the launcher, whose result starts the upload
        // chain; cancel opens the agreement text fetched by request 110.
        dialog = DialogUtils.showConfirmDialog(getActivity(), R.layout.dialog_confirm_h_c,
                "您未签署协议\n为保障您的权益请先完成签名", "查看协议", "去签名",
                new DialogUtils.ConfirmClick() {
                    @Override
                    public void okClick() {
                        try {
                            // A failure to launch is only printed; the dialog stays and nothing is
                            // uploaded.
                            launcher.launch(QianMingActivity.actionStart(getContext(), 1));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void cancel() {
                        if (!TextUtils.isEmpty(xieyiStr)) {
                            CommonUtils.getInstance().jumpXieYi(getContext(),xieyiStr);
                        } else {
                            showLongToast("暂无协议！");
                        }
                    }
                });
    }

    /**
     * 显示所有学习记录
     *
     * @param data
     */
    private void showTotalStudyDialog(List<StudyYgListBean.DataDTO> data) {
        List<StudyYgListBean.DataDTO> listStudy = new ArrayList<>();
        for (StudyYgListBean.DataDTO ddt : data) {
            // Keeps only records where both learnDuration and totalDuration are non-empty and not
            // "0"; for example learn "0" with total "3600" is dropped.
            if (!(TextUtils.isEmpty(ddt.getLearnDuration()) || "0".equals(ddt.getLearnDuration()) || TextUtils.isEmpty(ddt.getTotalDuration()) || "0".equals(ddt.getTotalDuration()))) {
                listStudy.add(ddt);
            }
        }
        // If every record is filtered out, no dialog is shown at all.
        if (listStudy.isEmpty()) return;

        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_study_all_list, null);

        studyListDialog = new AlertDialog.Builder(getContext(), R.style.MyDialogStyle)
                .setView(view)//设置布局view
                .setCancelable(true)//设置按返回键可以取消
                .create();
        studyListDialog.show();
        Window window = studyListDialog.getWindow();
        // Window attributes are read after show() and applied at the end with setAttributes,
        // giving a centred, full-width, content-height dialog with no decor padding.
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        RecyclerView rv = view.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // A separate adapter, local to the dialog, so the page list is untouched.
        StudyDialogAdapter adapter = new StudyDialogAdapter(getContext());
        rv.setAdapter(adapter);
        adapter.setNewInstance(listStudy);
        LinearLayout top_ll = view.findViewById(R.id.top_ll);

        // INVISIBLE keeps the header's space, so the list does not shift when the total is
        // missing.
        if (statesData == null || TextUtils.isEmpty(statesData.getLearnDurationTotal())) {
            top_ll.setVisibility(View.INVISIBLE);
        } else {
            top_ll.setVisibility(View.VISIBLE);
            TextView tv_hour = view.findViewById(R.id.hour_tv);
            TextView tv_min = view.findViewById(R.id.min_tv);

            // The total is divided by 1000, then split into hours and leftover minutes: 7,530,000
            // gives 7530 s, hour 7530/3600 = 2, minute 7530/60 % 60 = 5. Hours are not capped at
            // 24.
            long time = AppUtils.getInstance().stToLong(statesData.getLearnDurationTotal()) / 1000;

            int minute = (int) (time / 60 % 60);
            int hour = (int) (time / 3600);
            tv_hour.setText(hour + "");
            tv_min.setText(minute + "");
        }
        window.setAttributes(lp);
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
        if (whichApi == 42) {
            // The empty-state header is added only when no rows are shown, so earlier rows stay
            // visible after a failed reload.
            if (adapter.getData().size() == 0) {
                addHeadView();
            }
        } else if (whichApi == 151) {
            dealStates(null);
        }
        // Every failed request shows its message, including background loads such as 58 and 105.
        showLongToast(errorMsg);
        LogUtils.getInstance().d(errorMsg);
    }


    private String getQmLocalPath() {
        // Fixed file name, so the upload reads and later deletes the same file each time.
        return Constants.QM_FILEPATH + "/qm.png";
    }

    private void addHeadView() {
        topReportLl.setVisibility(View.GONE);
        tagTitleTv.setVisibility(View.GONE);
        // The guard keeps repeated empty or failed loads from stacking a second header.
        if (!adapter.hasHeaderLayout()) {
            adapter.addHeaderView(headView);
        }
    }

    /**
     * The launcher is created in a field initializer, because AndroidX only allows
     * registerForActivityResult before the fragment reaches STARTED. Only a signature saved by
     * the signing screen (RESULT_OK) starts the OSS fetch and upload.
     */
    private ActivityResultLauncher<Intent> launcher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    //获取OSS配置以上传签名
                    if (result.getResultCode() == Activity.RESULT_OK)
                        mPresenter.getData(21);
                }
            }
    );

    @OnClick({R.id.login_btn, R.id.tv_1_1, R.id.states_tv1, R.id.states_tv2, R.id.states_tv3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_btn:
                IconJumpUtils.getInstance().jumpToLogin(getContext());
                break;
            case R.id.tv_1_1:
                // Fetching the full record list (152) is allowed only when the parsed total study
                // hours are above zero.
                if (statesData != null && AppUtils.getInstance().stToNumDou(statesData.getLearnHourTotal()) > 0) {
                    mPresenter.getData(152);
                }
                break;
            case R.id.states_tv1:
                if (statesData != null && "1".equals(statesData.getToPurchase())) {
                    ActivityUtils.jumpToActivity(getContext(), SystemCourseActivity.class, null);
                } else {
                    // Scrolls by the tag title's on-screen Y minus 44dp and the status-bar height.
                    // For example, Y 900px, 44dp = 132px at 3x density and a 72px status bar give
                    // a 696px scroll.
                    int[] xy = new int[2];
                    tagTitleTv.getLocationOnScreen(xy);
                    int distance = xy[1] - SysUtils.dp2px(getContext(), 44) - StatusBarUtils.getStatusBarHeight(getContext());
                    nsv.smoothScrollBy(0, distance);
                }
                break;
            case R.id.states_tv2:
                // An empty student id is passed, since this entry is not tied to one class.
                CourseHistoryActivity.actionStart(getContext(), "");
                break;
            case R.id.states_tv3:
                if (updateListener != null) {
                    // The question-bank jump is left to the host; with no listener the tap does
                    // nothing.
                    updateListener.jumpQB();
                }
                break;
        }
    }

    /**
     * Implemented by the host to mirror the unread state and switch to the question bank; both
     * calls come from this fragment only when a listener is set.
     */
    public interface UpdateListener {
        /**
         * 更新消息状态
         *
         * @param isRed
         */
        void upDateRedDot(boolean isRed);

        void jumpQB();
    }
}
