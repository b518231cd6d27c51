/*
 * Shows a course's chapter list, its teacher names and a download button, and starts offline
 * caching of the course videos. The host passes course data in through setData or updateData.
 * setData fills the list adapter and shows the teacher row, and it shows the download button
 * unless the type argument is 2. Tapping download checks storage permission and network state, may
 * first ask before using mobile data, saves the course to the local database and opens the
 * download pop-up. Clicks in the pop-up start downloads through the shared download manager, whose
 * listener refreshes the pop-up when items start or finish. List taps, teacher taps and jumps to
 * the download page go to the host's ClickEventListener.
 */
package com.briravo.zjjy.course;

import android.Manifest;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.source.VidAuth;
import com.briravo.zjjy.R;
import com.briravo.zjjy.aliyun.dlvideo.ADownloadManager;
import com.briravo.zjjy.aliyun.download.AliyunDownloadInfoListener;
import com.briravo.zjjy.aliyun.download.NetWatchdog;
import com.briravo.zjjy.base.basemvp.BaseFragment;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.base.utils.CommonUtils;
import com.briravo.zjjy.course.adapter.CourseMenuAdapter;
import com.briravo.zjjy.course.bean.ChildrenDTO1;
import com.briravo.zjjy.course.bean.OpenChapterBean;
import com.briravo.zjjy.course.bean.OpenDetailsBean;
import com.briravo.zjjy.course.model.CourseModel;
import com.briravo.zjjy.course.view.DlCoursePop;
import com.briravo.zjjy.my.DlVideoDetailsActivity;
import com.briravo.zjjy.view.DialogUtils;
import com.torvaro.comment.db.AliyunDownloadMediaInfo;
import com.torvaro.comment.db.DBManager;
import com.torvaro.comment.db.DlBkinfoEntity;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.LogUtils;
import com.torvaro.comment.utils.PermissionUtils;
import com.torvaro.comment.widget.TextViewZj;

import java.util.ArrayList;
import java.util.List;

public class CourseMenuFragment extends BaseFragment<NetPresenter, CourseModel> {

    @BindView(R.id.teacher_name_tv)
    TextView teacherNameTv;
    @BindView(R.id.down_tv)
    TextViewZj downTv;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.teacher_rl)
    RelativeLayout teacherRl;

    /**
     * Course id read from the "id" argument; it goes into the database record saved before the
     * pop-up opens.
     */
    private String re_id = "";
    /**
     * Read from the "type" argument; the value 2 keeps the download button hidden.
     */
    private int re_type;
    private CourseMenuAdapter adapter;
    /**
     * Stays null until the host calls setData or updateData; while it is null, tapping download
     * only shows a toast.
     */
    private OpenDetailsBean.DataDTO re_data;
    private DlCoursePop dlCoursePop;
    private Dialog dialog;
    /**
     * Becomes true once the user accepts the mobile-data dialog, and stays true for this fragment
     * instance, so later taps on mobile data skip the question.
     */
    private boolean isCan4GDown;
    private ADownloadManager mAliyunDownloadManager;
    private AliyunDownloadMediaInfo dlItemInfo;
    private List<AliyunDownloadMediaInfo> mediaInfoList = new ArrayList<>();


    /**
     * The first parameter is stored under "id" and the second under "type"; initView reads them
     * back under those keys.
     */
    public static CourseMenuFragment newInstance(String type,int fType) {
        CourseMenuFragment fragment = new CourseMenuFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", type);
        bundle.putInt("type", fType);
        fragment.setArguments(bundle);
        return fragment;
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
        return R.layout.fragment_course_menu;
    }

    @Override
    protected void initView() {
        // The adapter is created here, so a setData call made before initView only stores re_data,
        // because setData skips the adapter while it is null.
        if (getArguments() != null) {
            re_id = getArguments().getString("id");
            re_type = getArguments().getInt("type");
        }
        LogUtils.getInstance().d("---re_type = "+re_type);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CourseMenuAdapter(getContext());
        rv.setAdapter(adapter);

        dlCoursePop = new DlCoursePop(getActivity());

        // The download manager is a shared instance; the pop-up listeners and the mobile-data flag
        // below all act on it.
        mAliyunDownloadManager = ADownloadManager.getInstance();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is registered again on each resume; initView must run first, because that
        // is where the manager is fetched.
        if (mAliyunDownloadManager != null) {
            initAliListener();
        }
    }

    private void initAliListener() {
        mAliyunDownloadManager.addDownloadInfoListener(new AliyunDownloadInfoListener() {
            @Override
            public void onPrepared(List<AliyunDownloadMediaInfo> infoList, VidAuth vidAuth) {
            }

            @Override
            public void onStart(AliyunDownloadMediaInfo outMediaInfo) {
                // The refresh waits 1500 ms, and the visibility check runs only after the wait, so
                // a pop-up closed in onPause during the delay is not refreshed.
                new Handler().postDelayed(() -> {
                    if (dlCoursePop != null && dlCoursePop.isShowing()) {
                        LogUtils.getInstance().d("onStart ---" + outMediaInfo.getTitle());
                        dlCoursePop.notifyPopData();
                    }
                }, 1500L);
            }

            @Override
            public void onStop(AliyunDownloadMediaInfo outMediaInfo) {

            }

            @Override
            public void onProgress(AliyunDownloadMediaInfo outMediaInfo, int percent) {
            }

            @Override
            public void onError(AliyunDownloadMediaInfo outMediaInfo, ErrorCode errorCode, String errorMsg, String requestId) {

            }

            @Override
            public void onCompletion(AliyunDownloadMediaInfo outMediaInfo) {
                // Completion refreshes at once, and only while the pop-up is on screen.
                if (dlCoursePop != null && dlCoursePop.isShowing()) {
                    LogUtils.getInstance().d("onCompletion ---" + outMediaInfo.getTitle());
                    dlCoursePop.notifyPopData();
                }
            }

            @Override
            public void onWait(AliyunDownloadMediaInfo outMediaInfo) {

            }

            @Override
            public void onFileProgress(AliyunDownloadMediaInfo outMediaInfo) {

            }

            @Override
            public void onAdd(AliyunDownloadMediaInfo outMediaInfo) {

            }

            @Override
            public void onDelete(AliyunDownloadMediaInfo outMediaInfo) {

            }

            @Override
            public void onDeleteAll() {

            }
        });
    }

    @Override
    protected void initListener() {
        // Taps on list items go through showSelect to the host's playItemClick.
        adapter.setTwoClickListener(this::showSelect);
        dlCoursePop.setOnPopClickListener(new DlCoursePop.OnPopClickListener() {
            @Override
            public void onPopItemClick(AliyunDownloadMediaInfo posInfo) {
                // A single item is remembered and handed straight to the manager, whatever its
                // status.
                dlItemInfo = posInfo;
                mAliyunDownloadManager.startItem(dlItemInfo,true);
            }

            @Override
            public void onPopAllClick(List<AliyunDownloadMediaInfo> infoList) {
                LogUtils.getInstance().d("onPopAllClick---" + infoList.size());
                // Each item that is not Complete is started only when it has no VidAuth or its
                // status is Idle; for example, in a list of one Complete item, one Idle item and
                // one non-Idle item that has an auth, only the Idle item is started.
                mediaInfoList = infoList;
                for (int i = 0; i < mediaInfoList.size(); i++) {
                    //如果状态不是下载完成
                    if (mediaInfoList.get(i).getStatus() != AliyunDownloadMediaInfo.Status.Complete) {
                        //如果vidAuth 或Status.Idle状态说明是新视频 再获取vidAuth
                        if (mediaInfoList.get(i).getVidAuth() == null || mediaInfoList.get(i).getStatus() == AliyunDownloadMediaInfo.Status.Idle) {
                            mAliyunDownloadManager.startAll(mediaInfoList.get(i));
                        }
                    }
                }
            }

            @Override
            public void onPopJumpClick() {
                // Opens the downloaded-video page for this course's title and id, then tells the
                // host so it can react to leaving.
                startActivity(DlVideoDetailsActivity.actionStart(getContext(),
                        re_data.getTitle(), re_data.getId()));
                if (clickEvent != null) {
                    clickEvent.jumpDownload();
                }
            }
        });
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
        if (whichApi == 49) {
            OpenChapterBean bean = ((OpenChapterBean) t[0]);
            bean.getCode().equals("200");
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
    }

    @OnClick({R.id.teacher_name_tv, R.id.down_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.teacher_name_tv:
                if (clickEvent != null) {
                    clickEvent.sideClick();
                }
                break;
            case R.id.down_tv:
                // After the permission callback there are three cases: no network shows a plain
                // notice, mobile data without earlier consent asks first, and otherwise the course
                // is recorded and the pop-up opens under the button.
                if (re_data != null) {
                    PermissionUtils.getInstance().getPermissions(getContext(), () -> {
                        if (!NetWatchdog.isConnected(getContext())) {
                            showNetTips(false);
                        } else if (!NetWatchdog.isWifi(getContext()) && !isCan4GDown) {
                            showNetTips(true);
                        } else {
                            // The course record (user id, course id, cover, title, and end time
                            // with null turned into an empty string) is written before the pop-up
                            // opens; okClick in showNetTips repeats these same steps.
                            DBManager.insertBkInfo(getContext(), new DlBkinfoEntity(DBManager.getUserId(getContext()),
                                    re_id, re_data.getCoverImage(), re_data.getTitle(),
                                    AppUtils.getInstance().nullToEmpty(re_data.getEndTime())));
                            dlCoursePop.show(downTv, re_data);
                        }
                    }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                } else {
                    showLongToast("暂无可缓存");
                }
                break;
        }
    }

    /**
     * With isCon true it asks about mobile data; with false it shows "no network", and OK does
     * nothing. The dialog is kept in a field so onPause can close it.
     */
    private void showNetTips(boolean isCon) {
        dialog = DialogUtils.showConfirmDialog(getActivity(), R.layout.dialog_confirm,
                isCon ? "你正在使用非WIFI网络，缓存视频会产生手机流量，是否继续？" : "当前无网络", "取消", "确定", new DialogUtils.ConfirmClick() {
                    @Override
                    public void okClick() {
                        if (isCon) {
                            // Sets the local flag and also tells the manager that mobile-data
                            // downloads are allowed, so the choice applies to the downloads that
                            // follow.
                            isCan4GDown = true;
                            mAliyunDownloadManager.setCan4G(true);
                            DBManager.insertBkInfo(getContext(), new DlBkinfoEntity(DBManager.getUserId(getContext()),
                                    re_id, re_data.getCoverImage(), re_data.getTitle(),
                                    AppUtils.getInstance().nullToEmpty(re_data.getEndTime())));
                            dlCoursePop.show(downTv, re_data);
                        }
                    }

                    @Override
                    public void cancel() {
                    }
                });
    }

    /**
     * Implemented by the host to handle item playback, the jump to the download page and taps on
     * the teacher name.
     */
    public interface ClickEventListener {
        void playItemClick(ChildrenDTO1 dataDTO);

        void jumpDownload();

        void sideClick();
    }

    private ClickEventListener clickEvent;

    public void setClickEvent(ClickEventListener clickEvent) {
        this.clickEvent = clickEvent;
    }

    /**
     * Any of these cases shows the empty view: null data, null children or an empty children list.
     * The view fields are null-checked because this can be called before they are bound.
     */
    public void setData(OpenDetailsBean.DataDTO dataDTO) {
        re_data = dataDTO;
        if (adapter != null) {
            if (dataDTO == null || dataDTO.getChildren() == null || re_data.getChildren().size() == 0) {
                adapter.setEmptyView(CommonUtils.getInstance().getEmptyViewH(getContext(), R.drawable.empty, "课程持续录制中~"));
            } else {
                adapter.setNewInstance(re_data.getChildren());
            }
        }
        // Returning on null data leaves the teacher name and the download button in their default
        // visibility.
        if (re_data == null) return;

        if (teacherNameTv != null) {
            teacherNameTv.setVisibility(View.VISIBLE);
        }
        if (downTv != null && re_type != 2) {
            downTv.setVisibility(View.VISIBLE);
        }

        // Each name is followed by the "、" separator and the last character is then cut off; for
        // example, the names A and B give "A、B、", and the label shows "A、B".
        if (dataDTO.getTeacherList() != null && dataDTO.getTeacherList().size() > 0) {
            if (teacherNameTv != null && teacherRl != null) {
                teacherRl.setVisibility(View.VISIBLE);
                StringBuffer buffer = new StringBuffer();
                for (OpenDetailsBean.DataDTO.TeacherDTO bean : dataDTO.getTeacherList()) {
                    buffer.append(bean.getName());
                    buffer.append("、");
                }
                String s = buffer.toString();
                teacherNameTv.setText("讲师：" + s.substring(0, s.length() - 1));
            }
        }
    }

    /**
     * Only re_data is replaced; the adapter keeps the list it already holds and redraws it.
     */
    public void updateData(OpenDetailsBean.DataDTO dataDTO) {
        if (dataDTO != null && adapter != null) {
            re_data = dataDTO;
            adapter.notifyDataSetChanged();
        }
    }

    private void showSelect(ChildrenDTO1 entity) {
        if (clickEvent != null) {
            clickEvent.playItemClick(entity);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the pop-up and any network dialog so neither stays on screen while the fragment
        // is paused.
        if (dlCoursePop != null && dlCoursePop.isShowing()) {
            dlCoursePop.dismiss();
        }
        DialogUtils.dismissDialog(dialog);
    }
}
