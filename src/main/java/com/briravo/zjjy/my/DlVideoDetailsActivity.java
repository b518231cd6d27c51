/*
 * Lists a book's download records and lets the user start or pause them one at a time or all at
 * once, or select and delete them in an edit mode. initData loads the book's chapters from the
 * local database. dealInitData gathers each chapter's download records into allInfoList, and the
 * list, the empty view, the start/pause-all button and the delete selection are all derived from
 * that list. Callbacks from the shared ADownloadManager rebuild or trim allInfoList and refresh
 * the screen; completions and deletions set RESULT_OK, and the screen closes once the list is
 * empty. initListener uses adapter and aliDownloadManager, so initData must have run first.
 */
package com.briravo.zjjy.my;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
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

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.source.VidAuth;
import com.briravo.zjjy.R;
import com.briravo.zjjy.aliyun.dlvideo.ADownloadManager;
import com.briravo.zjjy.aliyun.download.AliyunDownloadInfoListener;
import com.briravo.zjjy.aliyun.download.NetWatchdog;
import com.briravo.zjjy.base.basemvp.BaseActivity;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.my.adapter.DlVideoDetailsOneAdapter;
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

import java.util.ArrayList;
import java.util.List;

public class DlVideoDetailsActivity extends BaseActivity<NetPresenter, MyModel> {
    /**
     * Static, so the two-second guard on the start/pause-all button is shared by every instance of
     * this screen and still applies when the screen is reopened.
     */
    private static long lastClickTime;

    @BindView(R.id.top_cl)
    ConstraintLayout titleView;
    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.tt_right_tv)
    TextView ttRightTv;
    @BindView(R.id.memory_tv)
    TextView memoryTv;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.empty_rl)
    RelativeLayout emptyRl;
    @BindView(R.id.btm_rl)
    RelativeLayout btmRl;
    @BindView(R.id.check_all_tv)
    TextView checkAllTv;
    @BindView(R.id.del_tv)
    TextView delTv;
    @BindView(R.id.start_rl)
    RelativeLayout startRl;
    @BindView(R.id.ctrl_tv)
    TextView ctrlTv;
    @BindView(R.id.ctrl_rl)
    RelativeLayout ctrlRl;

    private DlVideoDetailsOneAdapter adapter;
    private ADownloadManager aliDownloadManager;
    /**
     * Empty defaults until initData reads the extras; re_bkId is the key used to fetch the book's
     * chapters.
     */
    private String re_bkId = "", re_titleName = "";
    /**
     * The book's chapters, loaded once in initData; dealInitData walks this list in order to
     * rebuild allInfoList.
     */
    private List<DlChapterEntity> adapterDatas;
    /**
     * Set to the item being started without a ready VidAuth, or to the item whose error message
     * mentions "expired".
     */
    private AliyunDownloadMediaInfo dlItemInfo;
    /**
     * allInfoList holds the records fetched per chapter with Complete passed as the state
     * argument. delDataList holds the items ticked for deletion and is meant to stay a subset of
     * allInfoList.
     */
    private List<AliyunDownloadMediaInfo> allInfoList = new ArrayList<>(), delDataList = new ArrayList<>();
    private Dialog dialog;
    /**
     * isCan4GDown only becomes true after the mobile-data prompt is confirmed, and then stays true
     * for this activity. isDling records whether any item was last seen in Start status.
     */
    private boolean isCan4GDown, isDling = false;

    /**
     * Builds the launch intent; the "name" and "bkId" extras are read back under the same keys in
     * initData.
     */
    public static Intent actionStart(Context context, String name, String bkId) {
        Intent intent = new Intent(context, DlVideoDetailsActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("bkId", bkId);
        return intent;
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
    protected int getLayoutId() {
        return R.layout.activity_download_details_new;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this, titleView);
        ttRightTv.setText("编辑");
        ttRightTv.setTextColor(ContextCompat.getColor(this, R.color.c_blue_f0));
        ttRightTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        getMemorySize();
    }

    @Override
    protected void initData() {
        // A missing extra makes getStringExtra return null, which replaces the empty default.
        if (getIntent() != null) {
            re_bkId = getIntent().getStringExtra("bkId");
            re_titleName = getIntent().getStringExtra("name");
        }
        ttTitleTv.setText("正在缓存");
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DlVideoDetailsOneAdapter(this);
        rv.setAdapter(adapter);
        aliDownloadManager = ADownloadManager.getInstance();
        adapterDatas = DBManager.getAllChapterByBkBySort(this, re_bkId);
        adapter.setNewInstance(adapterDatas);
        // Order matters: allInfoList must be filled before dealInitView checks whether it is empty
        // and before dealStartBtnState scans its statuses.
        dealInitData();
        dealInitView();
        dealStartBtnState();
    }

    /**
     * 判断下载按钮是否显示全部开始，还是全部停止
     */
    private void dealStartBtnState() {
        // Scans for the first record in Start status. For statuses [Stop, Start, Error] the loop
        // stops at the second item with isDling true; for an empty list it stays false.
        isDling = false;
        for (AliyunDownloadMediaInfo alyInfo : allInfoList) {
            if (alyInfo.getStatus() == AliyunDownloadMediaInfo.Status.Start) {
                isDling = true;
                break;
            }
        }
        dealStartBtn(isDling);
    }

    @Override
    protected void initListener() {
        // Row taps go to dealItemClick, and checkbox toggles in edit mode go to dealDelData.
        adapter.setOnDownLoadItemClick(new DlVideoDetailsOneAdapter.OnDownLoadItemClick() {
            @Override
            public void downLoadItemClick(AliyunDownloadMediaInfo alyInfo) {
                dealItemClick(alyInfo);
            }

            @Override
            public void downLoadCbClick(boolean isChecked, AliyunDownloadMediaInfo alyInfo) {
                dealDelData(isChecked, alyInfo);
            }
        });
        initAliDlListener();
    }

    private void initAliDlListener() {
        aliDownloadManager.addDownloadInfoListener(new AliyunDownloadInfoListener() {
            @Override
            public void onPrepared(List<AliyunDownloadMediaInfo> aliyunDownloadMediaInfo, VidAuth vidAuth) {

            }

            @Override
            public void onStart(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {
                LogUtils.getInstance().d("onStart ---" + aliyunDownloadMediaInfo.getTitle() + " --- " + adapter);
                if (adapter == null)
                    return;
                adapterNotify();
            }

            @Override
            public void onProgress(AliyunDownloadMediaInfo aliyunDownloadMediaInfo, int i) {
                if (adapter == null)
                    return;
                // While the right button reads "取消" (edit mode), progress ticks skip the full
                // redraw, so rows are not rebound during selection.
                if (ttRightTv != null && ttRightTv.getText().toString().equals("取消"))
                    return;
                adapterNotify();
            }

            @Override
            public void onStop(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {
                // The list is rebuilt from the database before the adapter check, so allInfoList
                // is current even when the adapter is not set yet.
                dealInitData();
                LogUtils.getInstance().d("onStop ---" + aliyunDownloadMediaInfo.getTitle() + " --- " + adapter);
                if (adapter == null)
                    return;
                adapterNotify();
                dealStartBtnState();
            }

            @Override
            public void onCompletion(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {
                // The finished item is dropped, and then the whole list is rebuilt from the
                // database anyway. Free space is re-read because files on disk changed, and
                // RESULT_OK tells the caller that something finished.
                allInfoList.remove(aliyunDownloadMediaInfo);
                LogUtils.getInstance().d("onCompletion ---" + aliyunDownloadMediaInfo.getTitle() + " --- " + adapter);
                dealInitData();
                if (adapter == null)
                    return;
                getMemorySize();
                setResult(RESULT_OK);
                adapterNotify();
                dealInitView();
                dealStartBtnState();
            }

            @Override
            public void onWait(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {

            }

            @Override
            public void onError(AliyunDownloadMediaInfo aliyunDownloadMediaInfo, ErrorCode errorCode, String s, String s1) {
                LogUtils.getInstance().d("onError --- " + s + "---" + aliyunDownloadMediaInfo.getTitle());
                // An "expired" error only remembers the item; that branch does not refresh the
                // list or the button.
                if (s.contains("expired")) {
                    dlItemInfo = aliyunDownloadMediaInfo;
                } else {
                    if (adapter == null)
                        return;
                    adapterNotify();
                    dealStartBtnState();
                }
            }

            @Override
            public void onDelete(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {
                if (adapter == null)
                    return;
                adapterNotify();
                // The item is dropped first. If nothing unfinished is left, the screen closes with
                // RESULT_OK. Otherwise free space and the button state are refreshed, and it is
                // unselected so the delete count shrinks.
                allInfoList.remove(aliyunDownloadMediaInfo);
                // With two items left, deleting one leaves one, so the screen refreshes. Deleting
                // the last one closes the screen.
                if (allInfoList.size() == 0) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    getMemorySize();
                    dealStartBtnState();
                    dealDelData(false, aliyunDownloadMediaInfo);
                }
            }

            @Override
            public void onFileProgress(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {

            }

            @Override
            public void onDeleteAll() {
                // Deleting everything always closes the screen, once the adapter exists.
                if (adapter == null)
                    return;
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onAdd(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {

            }


        });

    }

    /**
     * Runs after the storage permission request. With no connection it shows the no-network
     * dialog. On a non-Wi-Fi network that has not been approved, it shows the mobile-data prompt.
     * Otherwise it starts all items or the single item.
     */
    private void dealDownLoad(boolean isAll, VidAuth vidAuth, AliyunDownloadMediaInfo alyInfo) {
        PermissionUtils.getInstance().
                getPermissions(this, () -> {
                    if (!NetWatchdog.isConnected(this))
                        showNetTips(false, isAll, vidAuth, alyInfo);
                    else if (!NetWatchdog.isWifi(this) && !isCan4GDown)
                        showNetTips(true, isAll, vidAuth, alyInfo);
                    else {
                        if (isAll)
                            startAll();
                        else
                            aliDownloadManager.startItem(alyInfo, false);
                    }
                }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    /**
     * Rebuilds allInfoList from the database in chapter order. For example, chapters returning 2,
     * 0 and 1 records give a list of 3.
     */
    private void dealInitData() {
        allInfoList.clear();
        for (DlChapterEntity entity : adapterDatas) {
            allInfoList.addAll(DBManager.getAllDlInfoByChapterNoStateBySort(this, entity.getChapterId(), AliyunDownloadMediaInfo.Status.Complete));
        }
    }

    /**
     * The view guards return early if the views are not bound. An empty list shows the empty
     * layout and hides the edit button, because there is nothing to edit.
     */
    private void dealInitView() {
        if (emptyRl == null)
            return;
        if (ttRightTv == null)
            return;
        if (allInfoList.size() == 0) {
            emptyRl.setVisibility(View.VISIBLE);
            ttRightTv.setVisibility(View.GONE);
        } else {
            emptyRl.setVisibility(View.GONE);
            ttRightTv.setVisibility(View.VISIBLE);
        }
    }

    //checkbox点击
    private void dealDelData(boolean isChecked, AliyunDownloadMediaInfo data) {
        // Ticking adds an item only once. When the selection count reaches the size of allInfoList
        // (for example the third of 3), the label flips to "取消全选". Unticking any item flips it
        // back to "全选". The delete label shows the count, as in "删除（2）", or plain "删除" when
        // nothing is selected.
        if (delTv == null)
            return;
        if (isChecked) {
            if (!delDataList.contains(data)) {
                delDataList.add(data);
                if (delDataList.size() == allInfoList.size()) {
                    if (checkAllTv.getText().toString().equals("全选"))
                        checkAllTv.setText("取消全选");
                }
            }
        } else {
            if (delDataList.contains(data)) {
                delDataList.remove(data);
                if (checkAllTv.getText().toString().equals("取消全选"))
                    checkAllTv.setText("全选");
            }
        }
        delTv.setText(delDataList.size() > 0 ?
                "删除（" + delDataList.size() + "）" : "删除");
    }

    /**
     * Clears the text, then appends the space used under the course path and the device's
     * available space, both in the same highlight color.
     */
    private void getMemorySize() {
        if (memoryTv == null)
            return;
        memoryTv.setText("");
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("已使用")
                .append(TextStyleUtils.changeTextColor(FileOperationUtils.getFileOrFilesSize(AppUtils.getInstance().getCoursePath()), "#2A3036"))
                .append("/可用空间")
                .append(TextStyleUtils.changeTextColor(FileOperationUtils.availSize(this), "#2A3036"));
        memoryTv.append(builder);
    }


    /**
     * Calling notifyDataSetChanged while RecyclerView is computing a layout throws an
     * IllegalStateException, so such a refresh is dropped, not deferred.
     */
    private void adapterNotify() {
        if (rv == null)
            return;
        if (!rv.isComputingLayout()) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Toggles edit mode. All checks are cleared in both directions. Leaving edit mode also empties
     * delDataList, so no stale selection reaches a later delete.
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
     * The selection is always rebuilt from scratch: either every item in allInfoList is selected,
     * or none is.
     */
    private void checkAllOperation() {
        String checkStr = checkAllTv.getText().toString();
        delDataList.clear();
        if (checkStr.equals("全选")) {
            checkAllTv.setText("取消全选");
            adapter.setCbIsCheck(true);
            delDataList.addAll(allInfoList);
        } else {
            checkAllTv.setText("全选");
            adapter.setCbIsCheck(false);
        }
        delTv.setText(delDataList.size() > 0 ?
                "删除（" + delDataList.size() + "）" : "删除");
    }

    /**
     * Each deletion is reported back through onDelete, which removes the item from allInfoList and
     * unticks it.
     */
    private void delInfoOperation() {
        if (delDataList.size() == 0)
            return;
        for (AliyunDownloadMediaInfo info : delDataList) {
            aliDownloadManager.deleteFile(info);
        }
    }

    /**
     * Taps are ignored while the bottom edit bar is shown. Prepare, Stop, Error and Wait start
     * after the permission request: through startItem when there is no VidAuth, otherwise through
     * startDownload. Start pauses. Idle starts directly, without a permission request. Any other
     * status does nothing.
     */
    private void dealItemClick(AliyunDownloadMediaInfo mediaInfo) {
        if (btmRl.getVisibility() == View.VISIBLE)
            return;
        if (mediaInfo.getStatus() == AliyunDownloadMediaInfo.Status.Prepare
                || mediaInfo.getStatus() == AliyunDownloadMediaInfo.Status.Stop
                || mediaInfo.getStatus() == AliyunDownloadMediaInfo.Status.Error
                || mediaInfo.getStatus() == AliyunDownloadMediaInfo.Status.Wait)
            PermissionUtils.getInstance().
                    getPermissions(this, () -> {
                        if (mediaInfo.getVidAuth() == null) {
                            dlItemInfo = mediaInfo;
                            aliDownloadManager.startItem(mediaInfo, false);
                        } else
                            toStartDownload(mediaInfo, false);
                    }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        else if (mediaInfo.getStatus() == AliyunDownloadMediaInfo.Status.Start) {
            aliDownloadManager.pauseDownload(mediaInfo, false);
        } else if (mediaInfo.getStatus() == AliyunDownloadMediaInfo.Status.Idle) {
            dlItemInfo = mediaInfo;
            aliDownloadManager.startItem(mediaInfo, false);
        }
    }

    /**
     * Wraps startDownload in the storage permission request. isAll is passed through to the
     * manager unchanged.
     */
    private void toStartDownload(AliyunDownloadMediaInfo mediaInfo, boolean isAll) {
        PermissionUtils.getInstance().getPermissions(this, () -> {
            aliDownloadManager.startDownload(mediaInfo, isAll);
        }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }


    /**
     * Reloads the list and skips Complete records. Records with no VidAuth, or in Idle or Error
     * status, go to the manager's startAll. The rest go through toStartDownload with isAll set.
     * The button switches to pause mode right away, without waiting for onStart.
     */
    private void startAll() {
        dealInitData();
        for (int i = 0; i < allInfoList.size(); i++) {
            if (allInfoList.get(i).getStatus() == AliyunDownloadMediaInfo.Status.Complete)
                continue;
            if (allInfoList.get(i).getVidAuth() == null
                    || allInfoList.get(i).getStatus() == AliyunDownloadMediaInfo.Status.Idle
                    || allInfoList.get(i).getStatus() == AliyunDownloadMediaInfo.Status.Error) {
                aliDownloadManager.startAll(allInfoList.get(i));
            } else
                toStartDownload(allInfoList.get(i), true);
        }
        dealStartBtn(true);
    }

    /**
     * Pauses every reloaded record with the batch flag, then releases the manager, and sets the
     * button back to start mode.
     */
    private void stopAll() {
        dealInitData();
        for (AliyunDownloadMediaInfo info : allInfoList) {
            aliDownloadManager.pauseDownload((info), true);
        }
        aliDownloadManager.release();
        dealStartBtn(false);
    }

    /**
     * Each recomputation of the button state, including those made from download callbacks, also
     * calls the manager's pauseDownload with no item and the inverse of isDling. The label reads
     * "全部暂停" while downloading and "全部开始" otherwise.
     */
    private void dealStartBtn(boolean isDling) {
        if (ctrlTv != null) {
            if (aliDownloadManager != null)
                aliDownloadManager.pauseDownload(null, !isDling);
            ctrlTv.setText(isDling ? "全部暂停" : "全部开始");
            ctrlTv.setCompoundDrawablesWithIntrinsicBounds(isDling ? R.drawable.ic_dl_video_start : R.drawable.ic_dl_video_stop, 0, 0, 0);
        }
    }


    /**
     * Left empty: nothing in this screen issues presenter requests.
     */
    @Override
    public void onResponse(int whichApi, Object[] t) {

    }

    @Override
    public void onError(int whichApi, String errorMsg) {

    }

    /**
     * A true first argument selects the mobile-data prompt and false selects the no-network
     * notice. Confirming the mobile-data prompt allows mobile downloads for this screen and the
     * manager, then starts after the permission request. Confirming the no-network notice does
     * nothing.
     */
    private void showNetTips(boolean isWifi, boolean isAll, VidAuth vidAuth, AliyunDownloadMediaInfo alyInfo) {
        dialog = DialogUtils.showConfirmDialog(this, R.layout.dialog_confirm,
                isWifi ? "你正在使用非WIFI网络，缓存视频会产生手机流量，是否继续？" : "当前无网络",
                "取消", "确定", new DialogUtils.ConfirmClick() {

                    @Override
                    public void okClick() {
                        if (isWifi) {
                            isCan4GDown = true;
                            aliDownloadManager.setCan4G(true);
                            PermissionUtils.getInstance().getPermissions(DlVideoDetailsActivity.this, () -> {
                                if (isAll)
                                    startAll();
                                else
                                    aliDownloadManager.startItem(alyInfo, false);
                            }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                        }

                    }

                    @Override
                    public void cancel() {

                    }
                });
    }

    /**
     * With nothing selected, a toast asks for a selection. Otherwise the confirmation text carries
     * the count, for example "确定删除3个任务？" for 3 items.
     */
    private void showDelDialog() {
        int size = delDataList.size();
        if (size == 0)
            showLongToast("请选择需要删除的内容");
        else {
            dialog = DialogUtils.showConfirmDialog(this, R.layout.dialog_confirm,
                    "确定删除" + size + "个任务？\n(此操作同时会删除已缓存本地文件)", new DialogUtils.ConfirmClick() {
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

    @Override
    protected void onPause() {
        super.onPause();
        // Dismisses any open confirm dialog so it does not stay up after the screen is no longer
        // visible.
        DialogUtils.dismissDialog(dialog);
    }

    @OnClick({R.id.tt_back_iv, R.id.tt_right_tv, R.id.check_all_tv, R.id.del_tv, R.id.start_rl})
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
            case R.id.start_rl:
                // lastClickTime is updated only on accepted clicks. Clicks at 0 ms and 1500 ms:
                // the second is ignored. A click at 2100 ms is accepted. The label text, not
                // isDling, decides between pausing all and starting all.
                if (System.currentTimeMillis() - lastClickTime > 2000) {
                    if (ctrlTv.getText().equals("全部暂停"))
                        stopAll();
                    else
                        dealDownLoad(true, null, null);
                    lastClickTime = System.currentTimeMillis();
                }
                break;
        }
    }
}
