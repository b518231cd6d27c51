/*
 * Lists the downloaded and downloading videos for one course (identified by the bkId extra), and
 * drives their downloads through the shared AliDownloadManager. Chapters and their media items are
 * read from DBManager; dealCtrlDataList flattens them into mediaInfoList and derives mDlState,
 * which decides the bottom control button. Starting an item without a usable VidAuth takes a
 * detour: getPlayMsg queues request 57 on mHandler, onResponse builds a VidAuth, and dealDownLoad
 * checks the network before handing it to the manager. Manager callbacks reload the list from the
 * database and redraw it, so the database is the source of truth here rather than the in-memory
 * list.
 */
package com.briravo.zjjy.my;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.source.VidAuth;
import com.hjq.permissions.XXPermissions;
import com.briravo.zjjy.R;
import com.briravo.zjjy.aliyun.download.AliyunDownloadInfoListener;
import com.briravo.zjjy.aliyun.download.AliDownloadManager;
import com.briravo.zjjy.aliyun.download.NetWatchdog;
import com.briravo.zjjy.base.basemvp.BaseActivity;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.course.WatchCourseActivity;
import com.briravo.zjjy.course.bean.PlayerAuthBean;
import com.briravo.zjjy.my.adapter.DownloadDetailsOneAdapter;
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

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadDetailsActivity extends BaseActivity<NetPresenter, MyModel> {

    @BindView(R.id.top_cl)
    ConstraintLayout titleView;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_right_tv)
    TextView ttRightTv;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.all_cb)
    CheckBox allCb;
    @BindView(R.id.memory_tv)
    TextView memoryTv;
    @BindView(R.id.ctrl_btn)
    Button ctrlBtn;
    @BindView(R.id.bottom_rl)
    RelativeLayout bottomRl;
    @BindView(R.id.delete_btn)
    Button deleteBtn;

    /**
     * Course id from the launching intent; every DBManager query in this screen is filtered by it.
     */
    private String re_bkId = "";
    private String re_titleName = "";

    private DownloadDetailsOneAdapter adapter;
    private boolean mIsEditState;
    //1已完成，2缓存中，3未开始下载
    private int mDlState;

    /**
     * Flat list of every media item across the course's chapters, rebuilt from the database by
     * dealCtrlDataList; selection totals and bulk start or pause use it.
     */
    private List<AliyunDownloadMediaInfo> mediaInfoList = new ArrayList<>();
    /**
     * Items ticked for deletion in edit mode; it is cleared whenever edit mode is toggled.
     */
    private List<AliyunDownloadMediaInfo> delDataList = new ArrayList<>();
    private List<DlChapterEntity> dlChapterEntities;

    /**
     * The item whose auth request was sent with position -1000; onResponse reads it back for that
     * case.
     */
    private AliyunDownloadMediaInfo dlItemInfo;
    /**
     * Items with a queued play-auth request. The index of each is the position sent with it.
     */
    private final List<AliyunDownloadMediaInfo> authItems = new ArrayList<>();
    private AliDownloadManager mAliyunDownloadManager;
    private List<DlChapterEntity> adapterDatas;

    /**
     * Per-status counters, reset and recounted on each dealCtrlDataList call; they only feed
     * mDlState.
     */
    private int completeNum = 0;
    private int startNum = 0;
    private int stopNum = 0;
    /**
     * Once the user accepts the mobile-data dialog this stays true for the life of the activity,
     * so later non-WiFi starts skip the prompt.
     */
    private boolean isCan4GDown;//4g可下载
    private Dialog dialog;

    /**
     * Builds but does not start the intent; initData reads the "name" and "bkId" extras back.
     */
    public static Intent actionStart(Context context, String titleName, String re_bkId) {
        Intent intent = new Intent(context, DownloadDetailsActivity.class);
        intent.putExtra("name", titleName);
        intent.putExtra("bkId", re_bkId);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_download_details;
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
        // Pads the title bar by the status bar height so it does not sit under it.
        StatusBarUtils.setPaddingSmart(this, titleView);
        ttRightTv.setText("编辑");
        setMemorySizeText();
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            re_bkId = getIntent().getStringExtra("bkId");
            re_titleName = getIntent().getStringExtra("name");
        }
        ttTitleTv.setText(re_titleName);
        rv.setLayoutManager(new LinearLayoutManager(DownloadDetailsActivity.this));
        adapter = new DownloadDetailsOneAdapter(DownloadDetailsActivity.this);
        rv.setAdapter(adapter);
        // Fills mediaInfoList and sets the bottom button before the adapter gets its chapter data,
        // which is a separate list from the same query.
        dealCtrlDataList(true);

        mAliyunDownloadManager = AliDownloadManager.getInstance(getApplicationContext());
        adapterDatas = DBManager.getAllChapterByBk(this, re_bkId);
        adapter.setNewInstance(adapterDatas);
    }

    @Override
    protected void initListener() {
        adapter.setOnDownLoadItemClick(new DownloadDetailsOneAdapter.OnDownLoadItemClick() {
            @Override
            public void downLoadItemClick(AliyunDownloadMediaInfo info) {
                // Taps are ignored in edit mode, where the checkbox handles selection instead.
                if (mIsEditState) return;
                if (info.getStatus() == AliyunDownloadMediaInfo.Status.Complete) {
                    // A finished record with no path or a missing file cannot be played, so its
                    // record is deleted through the manager, which later fires onDelete and
                    // refreshes the list.
                    if (TextUtils.isEmpty(info.getSavePath())) {
                        showLongToast("文件不存在，无法观看");
                        mAliyunDownloadManager.deleteFile(info);
                        return;
                    }
                    if (!new File(info.getSavePath()).exists()) {
                        showLongToast("文件不存在，无法观看");
                        mAliyunDownloadManager.deleteFile(info);
                        return;
                    }

                    // Playback of the local file only opens once the storage permission callback
                    // runs.
                    PermissionUtils.getInstance().getPermissions(DownloadDetailsActivity.this, () ->
                            WatchCourseActivity.actionStartFromDown(DownloadDetailsActivity.this, info.getSavePath(), info.getCourseSeriesId(), re_bkId),
                            "android.permission.MANAGE_EXTERNAL_STORAGE");

                } else if (info.getStatus() == AliyunDownloadMediaInfo.Status.Prepare
                        || info.getStatus() == AliyunDownloadMediaInfo.Status.Stop
                        || info.getStatus() == AliyunDownloadMediaInfo.Status.Error
                        || info.getStatus() == AliyunDownloadMediaInfo.Status.Wait) {
                    //开始下载
                    PermissionUtils.getInstance().getPermissions(DownloadDetailsActivity.this, () -> {
                        // Without an auth the item first fetches one; its position from authIndex
                        // lets onResponse find it again.
                        if (info.getVidAuth() == null){
                            dlItemInfo = info;
                            getPlayMsg(info.getMediaId(), info.getChapterId(), authIndex(info));
                        }else {
                            toStartDownload(info);
                        }
                    }, "android.permission.MANAGE_EXTERNAL_STORAGE");

                } else if (info.getStatus() == AliyunDownloadMediaInfo.Status.Start) {
                    //停止下载
                    mAliyunDownloadManager.pauseDownload(info);
                } else if (info.getStatus() == AliyunDownloadMediaInfo.Status.Idle) {
                    // Idle items always fetch a fresh auth, even if one is stored, and skip the
                    // permission prompt because getPlayMsg checks the permission itself.
                    dlItemInfo = info;
                    getPlayMsg(info.getMediaId(), info.getChapterId(), authIndex(info));
                }
            }

            @Override
            public void downLoadCbClick(boolean isSelect, AliyunDownloadMediaInfo info) {
                // Adding is guarded by contains so repeated ticks do not inflate the count; when
                // the count reaches the total, e.g. 4 of 4, the select-all box is ticked.
                if (isSelect) {
                    if (!delDataList.contains(info)) {
                        delDataList.add(info);
                        if (delDataList.size() == mediaInfoList.size()) {
                            allCb.setChecked(true);
                        }
                    }
                } else {
                    if (delDataList.contains(info)) {
                        delDataList.remove(info);
                        // Unticking any item clears select-all; this setChecked call does not
                        // reset delDataList because the select-all listener only acts on presses.
                        allCb.setChecked(false);
                    }
                }
                // The label shows the count, e.g. three ticked items give the delete label with
                // (3), and falls back to plain text at zero.
                deleteBtn.setText(delDataList.size() > 0 ? "删除（" + delDataList.size() + "）" : "删除");
            }
        });
        // The isPressed test separates user taps from the programmatic setChecked calls above,
        // which would otherwise clear and refill delDataList.
        allCb.setOnCheckedChangeListener((cb, checked) -> {
            //处理cb的点击事件
            if (cb.isPressed()) {
                deleteBtn.setText((checked && mediaInfoList.size() > 0) ? "删除（" + mediaInfoList.size() + "）" : "删除");
                adapter.setCbIsCheck(checked);
                delDataList.clear();
                if (checked) delDataList.addAll(mediaInfoList);
            }
        });

        // The listener is registered with the application-wide manager, so callbacks can arrive
        // after views are gone; the adapter null checks guard the case where initData has not run.
        mAliyunDownloadManager.addDownloadInfoListener(new AliyunDownloadInfoListener() {
            @Override
            public void onPrepared(List<AliyunDownloadMediaInfo> infos, VidAuth vidAuth) {
                LogUtils.getInstance().d("AliyunDownloadInfoListener  onPrepared---");

            }

            @Override
            public void onStart(AliyunDownloadMediaInfo info) {
                LogUtils.getInstance().d("AliyunDownloadInfoListener  onStart---");
                if (adapter == null) return;
                adapterNotify();
            }

            @Override
            public void onProgress(AliyunDownloadMediaInfo info, int percent) {
                if (adapter == null) return;
                adapterNotify();
            }

            @Override
            public void onStop(AliyunDownloadMediaInfo info) {
                LogUtils.getInstance().d("AliyunDownloadInfoListener  onStop---");
                if (adapter == null) return;
                // A stop changes the status counts, so the list is rebuilt from the database
                // before redrawing so the bottom button can switch to the start label.
                dealCtrlDataList(true);
                adapterNotify();
            }

            @Override
            public void onCompletion(AliyunDownloadMediaInfo info) {
                LogUtils.getInstance().d("AliyunDownloadInfoListener  onCompletion---" + info.getTitle());
                if (adapter == null) return;
                dealCtrlDataList(true);
                setMemorySizeText();
                // RESULT_OK tells the caller that stored content changed.
                setResult(RESULT_OK);
                adapterNotify();
            }

            @Override
            public void onError(AliyunDownloadMediaInfo info, ErrorCode code, String msg, String requestId) {
                LogUtils.getInstance().d(code + "---" + msg);
                // Only an error whose message mentions expiry triggers a new auth request; it uses
                // the -1000 position so onResponse takes the item from dlItemInfo. Other errors
                // are only logged.
                if (msg.contains("expired")) {
                    dlItemInfo = info;
                    getPlayMsg(info.getMediaId(), info.getChapterId(), -1000);
                }
            }

            @Override
            public void onWait(AliyunDownloadMediaInfo outMediaInfo) {
            }

            @Override
            public void onAdd(AliyunDownloadMediaInfo info) {
                LogUtils.getInstance().d("AliyunDownloadInfoListener  onAdd---");
            }

            @Override
            public void onDelete(AliyunDownloadMediaInfo info) {
                // After a deletion the list is reloaded; if nothing is left the screen closes with
                // RESULT_OK, otherwise the free space text is refreshed and edit mode ends.
                if (adapter == null) return;
                dealCtrlDataList(true);
                adapterNotify();
                if (mediaInfoList.size() == 0) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    setMemorySizeText();
                    editToNormalState();
                    adapter.showCheckBox(false);
                }
            }

            @Override
            public void onDeleteAll() {
                if (adapter == null) return;
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFileProgress(AliyunDownloadMediaInfo info) {

            }
        });
    }

    @OnClick({R.id.tt_back_iv, R.id.tt_right_tv, R.id.delete_btn, R.id.ctrl_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tt_back_iv:
                finish();
                break;
            case R.id.tt_right_tv:
                // Either way the selection state is reset first, so entering or leaving edit mode
                // always starts with nothing ticked.
                allCb.setChecked(false);
                adapter.setCbIsCheck(false);
                delDataList.clear();
                deleteBtn.setText("删除");
                // The title text doubles as the edit state flag: the edit label enters edit mode,
                // any other text leaves it.
                if (ttRightTv.getText().equals("编辑")) {
                    ttRightTv.setText("取消");
                    mIsEditState = true;
                    allCb.setVisibility(View.VISIBLE);
                    bottomRl.setVisibility(View.VISIBLE);
                    ctrlBtn.setVisibility(View.GONE);
                    adapter.showCheckBox(true);
                    deleteBtn.setVisibility(View.VISIBLE);
                } else {
                    editToNormalState();
                }
                break;
            case R.id.ctrl_btn:
                // Taps within 2000 ms of the last one are dropped so bulk start or pause is not
                // fired twice.
                if (!AppUtils.isCanClick(2000)) return;
                // The button text set by dealBottomView, startAll or stopAll decides the action,
                // not mDlState.
                if (ctrlBtn.getText().equals("全部暂停")) {
                    stopAll();
                } else {
                    dealDownLoad(true, null, null);
                }
                break;
            case R.id.delete_btn:
                // With select-all ticked the full list is counted, e.g. 6 items; otherwise only
                // the ticked ones.
                int delNum = allCb.isChecked() ? mediaInfoList.size() : delDataList.size();
                if (delNum == 0) {
                    showLongToast("暂无可删除项");
                    return;
                }
                dialog = DialogUtils.showConfirmDialog(DownloadDetailsActivity.this, R.layout.dialog_confirm,
                        "确定删除" + delNum + "个任务？" + "\n(此操作同时会删除已缓存本地文件)",
                        new DialogUtils.ConfirmClick() {
                            @Override
                            public void okClick() {
                                // The same choice of list is made again on confirm; each deletion
                                // is reported back through onDelete.
                                delMediaInfo(allCb.isChecked() ? mediaInfoList : delDataList);
                            }

                            @Override
                            public void cancel() {
                            }
                        });
                break;
        }
    }

    /**
     * Gate for starting downloads: storage permission first, then connectivity, then WiFi or prior
     * consent. With isAll it starts every item; otherwise it applies one fetched VidAuth to the
     * item with mediaId.
     */
    private void dealDownLoad(boolean isAll, VidAuth vidAuth, String mediaId) {
        PermissionUtils.getInstance().getPermissions(DownloadDetailsActivity.this, () -> {
            //无网络 ，4G ,弹出对话框
            if (!NetWatchdog.isConnected(DownloadDetailsActivity.this)) {
                showNetTips(false, isAll, vidAuth, mediaId);
                return;
            }
            // On mobile data without earlier consent the dialog asks first, e.g. cellular with
            // isCan4GDown false shows the data warning and stops here.
            if (!NetWatchdog.isWifi(DownloadDetailsActivity.this) && !isCan4GDown) {
                showNetTips(true, isAll, vidAuth, mediaId);
                return;
            }
            if (isAll) {
                startAll();
            } else {
                toStartDownloadVidAuths(vidAuth, mediaId);
            }
        }, "android.permission.MANAGE_EXTERNAL_STORAGE");
    }

    private void showNetTips(boolean is4G, boolean isAll, VidAuth vidAuth, String mediaId) {
        dialog = DialogUtils.showConfirmDialog(
                DownloadDetailsActivity.this,
                R.layout.dialog_confirm,
                is4G ? "你正在使用非WIFI网络，缓存视频会产生手机流量，是否继续？" : "当前无网络",
                "取消",
                "确定",
                new DialogUtils.ConfirmClick() {
                    @Override
                    public void okClick() {
                        // Only the mobile-data dialog continues; confirming the no-network dialog
                        // just closes it.
                        if (is4G) {
                            isCan4GDown = true;
                            // The permission is requested again because the dialog may be answered
                            // long after the first check.
                            PermissionUtils.getInstance().getPermissions(DownloadDetailsActivity.this, () -> {
                                if (isAll) {
                                    startAll();
                                } else {
                                    toStartDownloadVidAuths(vidAuth, mediaId);
                                }
                            }, "android.permission.MANAGE_EXTERNAL_STORAGE");
                        }
                    }

                    @Override
                    public void cancel() {
                    }
                });

    }

    /**
     * Leaves edit mode and restores the control button; the null check covers calls when the bound
     * views are not available.
     */
    private void editToNormalState() {
        if (ttRightTv == null) return;
        ttRightTv.setText("编辑");
        mIsEditState = false;
        allCb.setVisibility(View.GONE);
        deleteBtn.setVisibility(View.GONE);
        adapter.showCheckBox(false);
        ctrlBtn.setVisibility(View.VISIBLE);
        // Re-applies the state-based visibility so the bottom bar hides again if every item is
        // complete.
        dealBottomView();
    }

    /**
     * Reloads all chapters and their items from the database and classifies each as complete,
     * started or other. Example: 5 items with 3 Complete, 1 Start and 1 Stop give 3 ≠ 5 and
     * startNum 1, so mDlState is 2. An empty course gives 0 == 0 and state 1.
     */
    private void dealCtrlDataList(boolean dealCtrlBtn) {
        mediaInfoList.clear();
        completeNum = 0;
        startNum = 0;
        stopNum = 0;
        dlChapterEntities = DBManager.getAllChapterByBk(this, re_bkId);
        for (int i = 0; i < dlChapterEntities.size(); i++) {
            List<AliyunDownloadMediaInfo> mInfoList = DBManager.getAllDlInfoByChapter(this, dlChapterEntities.get(i).getChapterId());
            for (AliyunDownloadMediaInfo info : mInfoList) {
                mediaInfoList.add(info);
                if (info.getStatus() == AliyunDownloadMediaInfo.Status.Complete) {
                    completeNum++;
                } else if (info.getStatus() == AliyunDownloadMediaInfo.Status.Start) {
                    startNum++;
                } else {
                    stopNum++;
                }
            }
        }
        if (mediaInfoList.size() == completeNum) {
            mDlState = 1;
        } else if (startNum > 0) {
            mDlState = 2;
        } else {
            mDlState = 3;
        }
        // stopAll passes false to refresh data without changing the button, since it sets the
        // label itself.
        if (dealCtrlBtn) dealBottomView();
    }

    private void dealBottomView() {
        if (bottomRl == null) return;
        // The bar is shown first and hidden again only for the all-complete state, so a leftover
        // hidden state never sticks.
        bottomRl.setVisibility(View.VISIBLE);
        if (mDlState == 1) {//已完成
            ctrlBtn.setVisibility(View.GONE);
            bottomRl.setVisibility(View.GONE);
        } else if (mDlState == 2) {//缓存中
            ctrlBtn.setText("全部暂停");
        } else if (mDlState == 3) {//暂停中
            ctrlBtn.setText("全部开始");
        }
    }

    private void startAll() {

        // Auth-less items are queued on the handler rather than started here, so their downloads
        // begin only after the auth response and the network check.
        for (int i = 0; i < mediaInfoList.size(); i++) {
            // Completed items are skipped. Items without an auth, or in Idle, fetch one first and
            // are recorded in authItems.
            if (mediaInfoList.get(i).getStatus() == AliyunDownloadMediaInfo.Status.Complete) continue;
            if (mediaInfoList.get(i).getVidAuth() == null || mediaInfoList.get(i).getStatus() == AliyunDownloadMediaInfo.Status.Idle){
                getPlayMsg(mediaInfoList.get(i).getMediaId(), mediaInfoList.get(i).getChapterId(), authIndex(mediaInfoList.get(i)));
                continue;
            }

            LogUtils.getInstance().d("startDownload---" + mediaInfoList.get(i).getTitle());
            toStartDownload(mediaInfoList.get(i));
        }
        // The label switches at once, before any download reports it has started.
        ctrlBtn.setText("全部暂停");
    }

    /**
     * Queues a play-auth request 500 ms later. A value of -1000 in i means "use dlItemInfo"; any
     * other value is an index into authItems. Nothing is queued, and nothing is reported,
     * while storage permission is missing.
     */
    private void getPlayMsg(String mId, String chapId, int i) {
        if (!XXPermissions.isGranted(this, "android.permission.MANAGE_EXTERNAL_STORAGE")) return;
        Message msg = new Message();
        msg.what = START_DOWNLOAD_POST;
        Bundle b = new Bundle();
        b.putString("mediaId", mId);
        b.putString("chapId", chapId);
        b.putInt("i", i);
        msg.setData(b);
        mHandler.sendMessageDelayed(msg, 500);
    }

    /**
     * Records the item and returns its slot, e.g. the first call returns 0, the next 1; slots are
     * never reused.
     */
    private int authIndex(AliyunDownloadMediaInfo info) {
        authItems.add(info);
        return authItems.size() - 1;
    }

    private void toStartDownload(AliyunDownloadMediaInfo info) {
        // Without the storage permission the start is dropped silently.
        if (!XXPermissions.isGranted(this, "android.permission.MANAGE_EXTERNAL_STORAGE")) return;
        Message msg = new Message();
        msg.what = START_DOWNLOAD;
        // The item goes through the handler with a 500 ms delay like the other starts, so onStop
        // can cancel it.
        msg.obj = info;
        mHandler.sendMessageDelayed(msg, 500);
    }

    /**
     * Passes a freshly fetched auth for one media id to the manager after 500 ms; no permission
     * check here because dealDownLoad has already done it.
     */
    private void toStartDownloadVidAuths(VidAuth vidAuth, String mediaId) {
        Message msg = new Message();
        msg.what = START_DOWNLOAD_VIDS;
        msg.obj = vidAuth;
        Bundle b = new Bundle();
        b.putString("mediaId", mediaId);
        msg.setData(b);
        mHandler.sendMessageDelayed(msg, 500);
    }

    private void adapterNotify() {
        if (rv == null) return;
        // RecyclerView throws if notified during a layout pass, so the refresh is skipped and the
        // next callback redraws instead.
        if (rv.isComputingLayout()) {
            return;
        }
        adapter.notifyDataSetChanged();
    }

    private void stopAll() {

        // The list is reloaded first so pauses go to the current database records, then each one
        // is paused.
        dealCtrlDataList(false);
        for (AliyunDownloadMediaInfo info : mediaInfoList) {
            mAliyunDownloadManager.pauseDownload(info);
        }
        ctrlBtn.setText("全部开始");
    }

    private void delMediaInfo(List<AliyunDownloadMediaInfo> mediaInfos) {
        // Deletes each record and its file through the manager; the screen updates from the
        // resulting onDelete callbacks, not here.
        if (mediaInfos.size() == 0) return;
        for (AliyunDownloadMediaInfo info : mediaInfos) {
            mAliyunDownloadManager.deleteFile(info);
        }
    }

    //开始播放视频下载
    private static final int START_DOWNLOAD = 0x01;
    /**
     * Queues auth request 57 for the media and chapter ids in the bundle.
     */
    private static final int START_DOWNLOAD_POST = 0x02;
    /**
     * Hands a fetched VidAuth to the manager for the media id in the bundle.
     */
    private static final int START_DOWNLOAD_VIDS = 0x03;
    /**
     * Runs on the main thread so queued starts and requests can touch the presenter and manager in
     * the same order they were posted.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case START_DOWNLOAD:
                    mAliyunDownloadManager.startDownload((AliyunDownloadMediaInfo) msg.obj);
                    break;
                case START_DOWNLOAD_POST:
                    ((NetPresenter) mPresenter).getData(57, msg.getData().getString("mediaId"),
                            msg.getData().getString("chapId"),msg.getData().getInt("i"));
                    break;
                case START_DOWNLOAD_VIDS:
                    mAliyunDownloadManager.setDownVidAuths((VidAuth) msg.obj, msg.getData().getString("mediaId"));
                    break;
            }
        }
    };

    @Override
    public void onResponse(int whichApi, Object[] response) {
        if (whichApi == 57) {
            // Only code 200 is handled; any other code, or a failure reported to onError, leaves
            // the item unstarted with no message.
            PlayerAuthBean playerAuthBean = (PlayerAuthBean) response[0];
            int position = (Integer) response[1];
            if (playerAuthBean.getCode().equals("200")) {
                VidAuth vidAuth = new VidAuth();
                // -1000 is the single-item case started from an expired-auth error. Other
                // positions index authItems, which holds the item each request was queued for.
                if (position == -1000) {
                    vidAuth.setVid(dlItemInfo.getMediaId());
                    vidAuth.setPlayAuth(playerAuthBean.getData().getPlayAuth());
                    // These manager fields are shared, so each response overwrites the auth,
                    // chapter, media and series ids set by the previous one before the delayed
                    // start runs.
                    mAliyunDownloadManager.setmVidAuth(vidAuth);
                    mAliyunDownloadManager.setMediaChapterId(dlItemInfo.getChapterId());
                    mAliyunDownloadManager.setMediaId(dlItemInfo.getMediaId());
                    mAliyunDownloadManager.setCourseSeriesId(dlItemInfo.getCourseSeriesId());
                    dealDownLoad(false,vidAuth,dlItemInfo.getMediaId());
                } else {
                    // Looks up the item recorded by authIndex under the returned position.
                    vidAuth.setVid(authItems.get(position).getMediaId());
                    vidAuth.setPlayAuth(playerAuthBean.getData().getPlayAuth());
                    mAliyunDownloadManager.setmVidAuth(vidAuth);
                    mAliyunDownloadManager.setMediaChapterId(authItems.get(position).getChapterId());
                    mAliyunDownloadManager.setMediaId(authItems.get(position).getMediaId());
                    mAliyunDownloadManager.setCourseSeriesId(authItems.get(position).getCourseSeriesId());
                    dealDownLoad(false,vidAuth,authItems.get(position).getMediaId());

                }
            }
        }
    }

    @Override
    public void onError(int whichApi, String msg) {

    }

    //更新内存占用提示
    private void setMemorySizeText() {
        // Skipped when the view is not bound; otherwise it is cleared and rebuilt so the sizes are
        // current.
        if (memoryTv == null) return;
        memoryTv.setText("");
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        String str1 = "已缓存大小";
        // The used size of the course folder is blue and the free device space red, each wrapped
        // by setStrStyle.
        ssb.append(str1)
                .append(setStrStyle(FileOperationUtils.getFileOrFilesSize(AppUtils.getInstance().getCoursePath()), "#006DEF"))
                .append(" 剩余")
                .append(setStrStyle(FileOperationUtils.availSize(this), "#E73928"))
                .append("空间");
        memoryTv.append(ssb);
    }

    /**
     * Colours the whole of str; the span covers 0 to its length, so text appended later is not
     * coloured.
     */
    private SpannableStringBuilder setStrStyle(String str, String colorStr) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append(str);
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor(colorStr));
        sb.setSpan(colorSpan1, 0, sb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return sb;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Removing all three message types drops any start or auth request still waiting its 500
        // ms; they are not queued again when the activity returns.
        if (mHandler != null) {
            mHandler.removeMessages(START_DOWNLOAD_POST);
            mHandler.removeMessages(START_DOWNLOAD);
            mHandler.removeMessages(START_DOWNLOAD_VIDS);
        }
    }
}
