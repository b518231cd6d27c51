/*
 * Shows one course's downloaded videos chapter by chapter and lets the user play, delete or add
 * more downloads. Chapters for the course id come from the database in initData. Each onResume
 * rebuilds allInfoList from those chapters' completed records, refreshes the storage text and
 * switches the empty state. Edit mode, toggled by the right title button, shows checkboxes and a
 * bottom bar; delDataList holds the checked items until a confirmed delete removes them. Adding
 * more goes through a permission request and a network check, fetches course details with request
 * 48, and shows DlCoursePop, whose callbacks start downloads.
 */
package com.briravo.zjjy.my;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.briravo.zjjy.R;
import com.briravo.zjjy.aliyun.dlvideo.ADownloadManager;
import com.briravo.zjjy.aliyun.download.NetWatchdog;
import com.briravo.zjjy.base.basemvp.BaseActivity;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.course.WatchCourseActivity;
import com.briravo.zjjy.course.bean.OpenDetailsBean;
import com.briravo.zjjy.course.view.DlCoursePop;
import com.briravo.zjjy.my.adapter.DlVideoCompleteDetailsOneAdapter;
import com.briravo.zjjy.my.model.MyModel;
import com.briravo.zjjy.view.DialogUtils;
import com.torvaro.comment.db.AliyunDownloadMediaInfo;
import com.torvaro.comment.db.DBManager;
import com.torvaro.comment.db.DlChapterEntity;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.FileOperationUtils;
import com.torvaro.comment.utils.LogUtils;
import com.torvaro.comment.utils.PermissionUtils;
import com.torvaro.comment.utils.StatusBarUtils;
import com.torvaro.comment.utils.TextStyleUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 已下载完成界面
 */
public class DlVideoCompleteDetailsActivity extends BaseActivity<NetPresenter, MyModel> {
    private static final int START_DOWNLOAD_POST = 0x002;
    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.tt_right_tv)
    TextView ttRightTv;
    @BindView(R.id.top_cl)
    ConstraintLayout titleView;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.memory_tv)
    TextView memoryTv;
    @BindView(R.id.check_all_tv)
    TextView checkAllTv;
    @BindView(R.id.del_tv)
    TextView delTv;
    @BindView(R.id.btm_rl)
    RelativeLayout btmRl;
    @BindView(R.id.add_more_rl)
    RelativeLayout addMoreRl;
    @BindView(R.id.empty_rl)
    RelativeLayout emptyRl;

    /**
     * These stay empty when there is no intent; getStringExtra returns null when an extra is
     * absent.
     */
    private String re_bkId = "", re_titleName = "";
    /**
     * Holds the completed items across every chapter of this course and is rebuilt on each resume.
     * Its size is what the select-all check compares against.
     */
    private List<AliyunDownloadMediaInfo> allInfoList = new ArrayList<>();//所有数据
    /**
     * Holds the items checked in edit mode. It is emptied when edit mode ends or select-all is
     * turned off.
     */
    private List<AliyunDownloadMediaInfo> delDataList = new ArrayList<>();//待删除数据集合
    private DlVideoCompleteDetailsOneAdapter adapter;
    private ADownloadManager aliDownloadManager;
    private List<DlChapterEntity> adapterDatas;//所有章节
    /**
     * Holds the last confirm dialog shown so onPause can dismiss it.
     */
    private Dialog dialog;
    private AliyunDownloadMediaInfo dlItemInfo;
    private List<AliyunDownloadMediaInfo> mediaInfoList = new ArrayList<>();
    /**
     * Becomes true only after the user accepts the mobile-data prompt and lasts for this activity
     * instance. Once it is set, later requests skip the prompt.
     */
    private boolean isCan4GDown;//是否能流量下载

    /**
     * Builds the intent for this screen; initData reads the "name" and "bkId" extras back, and the
     * caller starts the activity.
     */
    public static Intent actionStart(Context context, String name, String bkId) {
        Intent intent = new Intent(context, DlVideoCompleteDetailsActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("bkId", bkId);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_download_details_com_new;
    }

    /**
     * Runs on every return to the screen, so files removed elsewhere drop out of the list and the
     * storage text stays current. dealInitData needs adapterDatas, which initData sets.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getMemorySize();
        dealInitData();
        dealInitView();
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
        ttRightTv.setText("编辑");
        ttRightTv.setTextColor(ContextCompat.getColor(this, R.color.c_blue_f0));
        ttRightTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            re_bkId = getIntent().getStringExtra("bkId");
            re_titleName = getIntent().getStringExtra("name");
        }
        ttTitleTv.setText(re_titleName);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DlVideoCompleteDetailsOneAdapter(this);
        rv.setAdapter(adapter);
        aliDownloadManager = ADownloadManager.getInstance();
        // The adapter receives chapters, not videos; each chapter's completed items are looked up
        // separately in dealInitData.
        adapterDatas = DBManager.getAllChapterByBkBySort(this, re_bkId);
        adapter.setNewInstance(adapterDatas);
        dlCoursePop = new DlCoursePop(this);
    }

    @Override
    protected void initListener() {
        // Row taps lead to playback, and checkbox changes update the delete selection.
        adapter.setOnDownLoadItemClick(new DlVideoCompleteDetailsOneAdapter.OnDownLoadItemClick() {
            @Override
            public void downLoadItemClick(AliyunDownloadMediaInfo mediaInfo) {
                dealItemClick(mediaInfo);
            }

            @Override
            public void downLoadCbClick(boolean isCheck, AliyunDownloadMediaInfo mediaInfo) {
                dealDelData(isCheck, mediaInfo);
            }

        });
        dlCoursePop.setOnPopClickListener(new DlCoursePop.OnPopClickListener() {
            @Override
            public void onPopItemClick(AliyunDownloadMediaInfo mediaInfo) {
                dlItemInfo = mediaInfo;
                aliDownloadManager.startItem(dlItemInfo, true);
            }

            @Override
            public void onPopAllClick(List<AliyunDownloadMediaInfo> allInfos) {
                mediaInfoList = allInfos;
                // Starts only items that are not Complete and that either have no auth data or are
                // Idle. An Idle item starts, and so does a non-complete item with null auth. A
                // stopped item that already has auth is skipped.
                for (int i = 0; i < mediaInfoList.size(); i++) {
                    if (mediaInfoList.get(i).getStatus() != AliyunDownloadMediaInfo.Status.Complete
                            && (mediaInfoList.get(i).getVidAuth() == null || mediaInfoList.get(i).getStatus() == AliyunDownloadMediaInfo.Status.Idle)) {
                        LogUtils.getInstance().d("startall---" + mediaInfoList.get(i).getTitle());
                        aliDownloadManager.startAll(mediaInfoList.get(i));
                    }
                }
            }

            @Override
            public void onPopJumpClick() {
                // Opens the download details screen for the same course name and id.
                startActivity(DlVideoDetailsActivity.actionStart(DlVideoCompleteDetailsActivity.this, re_titleName, re_bkId));
            }
        });
    }

    private DlCoursePop dlCoursePop;

    @Override
    public void onResponse(int whichApi, Object... t) {
        switch (whichApi) {
            // Request 48 is the course details call that checkNetWork and showNetTips make with
            // the course id.
            case 48:
                OpenDetailsBean detailsBean = (OpenDetailsBean) t[0];
                if (detailsBean.getCode().equals("200")) {
                    OpenDetailsBean.DataDTO rData = detailsBean.getData();
                    // The pop opens only while the course end time is still valid; an expired
                    // course closes this screen and tells the user.
                    if (AppUtils.getInstance().isValidTime(rData.getEndTime())) {
                        dlCoursePop.show(titleView, rData);
                    } else {
                        DlVideoCompleteDetailsActivity.this.finish();
                        showLongToast("该课程已失效，暂不支持查看");
                    }
                } else {
                    showLongToast("暂无更多数据！");
                }
                break;
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
        switch (whichApi) {
            case 48:
                showLongToast("暂无更多数据！");
                break;
        }
    }

    /**
     * Items are appended chapter by chapter, so their order follows the sorted chapter list.
     */
    private void dealInitData() {
        allInfoList.clear();
        for (DlChapterEntity data : adapterDatas) {
            allInfoList.addAll(DBManager.getAllDlInfoByChapterStatus(DlVideoCompleteDetailsActivity.this, data.getChapterId(), AliyunDownloadMediaInfo.Status.Complete));
        }
    }

    /**
     * An empty list shows the empty layout and hides the edit button.
     */
    private void dealInitView() {
        if (allInfoList.size() == 0) {
            emptyRl.setVisibility(View.VISIBLE);
            ttRightTv.setVisibility(View.GONE);
        } else {
            emptyRl.setVisibility(View.GONE);
            ttRightTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Updates the selection for one checkbox and keeps the select-all label and delete count in
     * step. With three items, checking the third makes the sizes equal, so the label flips to
     * "取消全选". Unchecking any item flips it back to "全选". The contains checks keep one entry per
     * item, and the delete label then reads, for example, "删除（2）".
     */
    private void dealDelData(boolean isCheck, AliyunDownloadMediaInfo mediaInfo) {
        // Returns without changes when the views are no longer bound.
        if (delTv == null) {
            return;
        }
        if (isCheck) {
            if (!delDataList.contains(mediaInfo)) {
                delDataList.add(mediaInfo);
                if (delDataList.size() == allInfoList.size()) {
                    if (checkAllTv.getText().toString().equals("全选")) {
                        checkAllTv.setText("取消全选");
                    }
                }
            }
        } else {
            if (delDataList.contains(mediaInfo)) {
                delDataList.remove(mediaInfo);
                if (checkAllTv.getText().toString().equals("取消全选")) {
                    checkAllTv.setText("全选");
                }
            }
        }
        delTv.setText(delDataList.size() > 0 ? "删除（" + delDataList.size() + "）" : "删除");
    }

    /**
     * Shows the used space under the course download path and the free space, both colored. The
     * text is cleared first and the spannable appended, so the color spans are kept.
     */
    private void getMemorySize() {
        if (memoryTv == null) {
            return;
        }
        memoryTv.setText("");
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append("已使用").append(TextStyleUtils.changeTextColor(FileOperationUtils.getFileOrFilesSize(AppUtils.getInstance().getCoursePath()), "#2A3036"))
                .append("/可用空间").append(TextStyleUtils.changeTextColor(FileOperationUtils.availSize(this), "#2A3036"));
        memoryTv.append(ssb);
    }

    /**
     * Toggles edit mode based on the right button's current label. Both paths uncheck every box
     * and reset the delete label, and leaving edit mode also empties the selection. When it is
     * called after a delete made in edit mode, it ends edit mode.
     */
    private void rightOperation() {
        adapter.setCbIsCheck(false);
        if (ttRightTv.getText().toString().equals("编辑")) {
            ttRightTv.setText("取消");
            checkAllTv.setText("全选");
            btmRl.setVisibility(View.VISIBLE);
            adapter.showCheckBox(true);
        } else {
            ttRightTv.setText("编辑");
            btmRl.setVisibility(View.GONE);
            adapter.showCheckBox(false);
            delDataList.clear();
        }
        delTv.setText("删除");
    }

    /**
     * Rebuilds the selection from scratch: select-all copies every completed item, and the
     * opposite label leaves the selection empty.
     */
    private void checkAllOperation() {
        String checkText = checkAllTv.getText().toString();
        delDataList.clear();
        if (checkText.equals("全选")) {
            checkAllTv.setText("取消全选");
            adapter.setCbIsCheck(true);
            delDataList.addAll(allInfoList);
        } else {
            checkAllTv.setText("全选");
            adapter.setCbIsCheck(false);
        }
        delTv.setText(delDataList.size() > 0 ? "删除（" + delDataList.size() + "）" : "删除");
    }

    /**
     * Does nothing with an empty selection. Otherwise it deletes each selected item through the
     * download manager and drops it from allInfoList, then toggles edit mode and rechecks the
     * empty state.
     */
    private void delInfoOperation() {
        if (delDataList.size() == 0) return;
        for (AliyunDownloadMediaInfo deDl : delDataList) {
            aliDownloadManager.deleteFile(deDl);
            allInfoList.remove(deDl);
        }
        rightOperation();
        dealInitView();
    }


    @OnClick({R.id.tt_back_iv, R.id.tt_right_tv, R.id.check_all_tv, R.id.add_more_rl, R.id.del_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tt_back_iv:
                finish();
                break;
            case R.id.tt_right_tv:
                rightOperation();
                break;
            case R.id.check_all_tv:
                checkAllOperation();
                break;
            case R.id.del_tv:
                showDelDialog();
                break;
            case R.id.add_more_rl:
                // Adding more downloads is refused while edit mode is on.
                if (btmRl.getVisibility() == View.VISIBLE) {
                    showLongToast("当前是编辑状态");
                } else {
                    checkNetWork();
                }
                break;
        }
    }

    /**
     * Ignored while edit mode is on. A completed item whose saved file still exists is played once
     * the storage permission is granted. Any other case tells the user and deletes the item
     * through the download manager.
     */
    private void dealItemClick(AliyunDownloadMediaInfo info) {
        if (btmRl.getVisibility() == View.VISIBLE) {
            return;
        }
        if (info.getStatus() == AliyunDownloadMediaInfo.Status.Complete) {//已完成
            if (!TextUtils.isEmpty(info.getSavePath())) {
                File file = new File(info.getSavePath());
                if (file.exists()) {
                    PermissionUtils.getInstance().getPermissions(DlVideoCompleteDetailsActivity.this, () -> {
                        WatchCourseActivity.actionStartFromDown(DlVideoCompleteDetailsActivity.this, info.getSavePath(), info.getCourseSeriesId(), re_bkId);
                    }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                } else {
                    showLongToast("文件不存在，无法观看");
                    aliDownloadManager.deleteFile(info);
                }
            } else {
                showLongToast("文件不存在，无法观看");
                aliDownloadManager.deleteFile(info);
            }
        } else {
            showLongToast("文件不存在，无法观看");
            aliDownloadManager.deleteFile(info);
        }
    }

    private void showDelDialog() {
        int size = delDataList.size();
        // An empty selection gets a hint instead of a dialog.
        if (size == 0) {
            showLongToast("请选择需要删除的内容");
        } else {
            dialog = DialogUtils.showConfirmDialog(DlVideoCompleteDetailsActivity.this, R.layout.dialog_confirm, "确定删除" + size + "个任务？\n(此操作同时会删除已缓存本地文件)", new DialogUtils.ConfirmClick() {
                @Override
                public void okClick() {
                    delInfoOperation();
                }

                @Override
                public void cancel() {

                }
            });
        }
    }

    /**
     * 检查网络后请求下载数据
     */
    private void checkNetWork() {
        // The request runs inside the permission callback. On Wi-Fi, or after the user has agreed
        // to mobile data, the details are fetched at once; otherwise the user is asked first.
        PermissionUtils.getInstance().getPermissions(DlVideoCompleteDetailsActivity.this, () -> {
            if (!NetWatchdog.isConnected(this)) {//无网络
                showNetTips(false);
            } else {//有网络
                if (NetWatchdog.isWifi(DlVideoCompleteDetailsActivity.this) || isCan4GDown) {
                    mPresenter.getData(48, re_bkId, 0);
                } else {
                    showNetTips(true);
                }
            }
        }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    /**
     * 无网络或非wifi状态提示
     *
     * @param isCon 是否有网络（非wifi）
     */
    private void showNetTips(boolean isCon) {
        // When isCon is true the dialog asks about mobile data; when false it reports no network,
        // and its confirm button does nothing. Confirming the mobile-data prompt records consent
        // here and in the download manager, then fetches the details.
        dialog = DialogUtils.showConfirmDialog(DlVideoCompleteDetailsActivity.this, R.layout.dialog_confirm, isCon ? "你正在使用非WIFI网络，缓存视频会产生手机流量，是否继续？" : "当前无网络", "取消", "确定", new DialogUtils.ConfirmClick() {
            @Override
            public void okClick() {
                if (isCon) {
                    isCan4GDown = true;
                    aliDownloadManager.setCan4G(true);
                    PermissionUtils.getInstance().getPermissions(DlVideoCompleteDetailsActivity.this, () -> {
                        mPresenter.getData(48, re_bkId, 0);
                    }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                }
            }

            @Override
            public void cancel() {

            }
        });

    }

    /**
     * Dismisses the pop and any confirm dialog so neither stays open while the activity is paused.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (dlCoursePop != null && dlCoursePop.isShowing()) {
            dlCoursePop.dismiss();
        }
        DialogUtils.dismissDialog(dialog);
    }
}
