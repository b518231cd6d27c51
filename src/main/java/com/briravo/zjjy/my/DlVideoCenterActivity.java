/*
 * Shows the course video cache center: courses read from the local download database are split
 * into an in-progress list and a completed list. Each list has its own RecyclerView with size and
 * progress figures, plus a used/available storage line. Every refresh runs getMemorySize,
 * dealInitData and dealAdapter in that order, because dealAdapter reads the two lists that
 * dealInitData rebuilds, and dealInitData relies on countSize writing the shared size fields just
 * before it reads them. Refreshes happen on resume, when a download completes, when a details
 * screen returns RESULT_OK, and after a deletion. An edit mode toggled by the title's right button
 * shows checkboxes and a bottom bar; checked courses collect in two selection lists, one per
 * section, which delItem turns into file deletions through the download manager after a confirm
 * dialog.
 */
package com.briravo.zjjy.my;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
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
import com.briravo.zjjy.base.basemvp.BaseActivity;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.my.adapter.DlVideoCenterAdapter;
import com.briravo.zjjy.my.model.MyModel;
import com.briravo.zjjy.view.DialogUtils;
import com.torvaro.comment.db.AliyunDownloadMediaInfo;
import com.torvaro.comment.db.DBManager;
import com.torvaro.comment.db.DlBkinfoEntity;
import com.torvaro.comment.db.DlChapterEntity;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.FileOperationUtils;
import com.torvaro.comment.utils.LogUtils;
import com.torvaro.comment.utils.StatusBarUtils;
import com.torvaro.comment.utils.TextStyleUtils;

import java.util.ArrayList;
import java.util.List;

public class DlVideoCenterActivity extends BaseActivity<NetPresenter, MyModel> {
    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.tt_right_tv)
    TextView ttRightTv;
    @BindView(R.id.rv1)
    RecyclerView rv1;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.rv2)
    RecyclerView rv2;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    private DlVideoCenterAdapter adapter1;
    private DlVideoCenterAdapter adapter2;
    /**
     * Courses that still have unfinished videos; rebuilt by dealInitData on every refresh and
     * given to adapter1. The same list object is cleared and refilled rather than replaced.
     */
    private List<DlBkinfoEntity> startList = new ArrayList<>();
    /**
     * Courses with at least one completed video, plus every expired course; given to adapter2. A
     * course with both finished and unfinished videos sits in this list and in startList at once,
     * as the same object.
     */
    private List<DlBkinfoEntity> completeList = new ArrayList<>();
    /**
     * Reassigned from the database query in each dealInitData run; each entry gets its display
     * fields (sizes, counts, state) set there before it is sorted into the two lists.
     */
    private List<DlBkinfoEntity> allList;
    private ADownloadManager aliDownloadManager;
    /**
     * Byte totals written by countSize and read straight after it in dealInitData, so they
     * describe the course most recently counted.
     */
    private long totalSize, hasSaveSize, comSaveSize;
    @BindView(R.id.memory_tv)
    TextView memoryTv;
    @BindView(R.id.check_all_tv)
    TextView checkAllTv;
    @BindView(R.id.del_tv)
    TextView delTv;
    @BindView(R.id.btm_rl)
    RelativeLayout btmRl;
    @BindView(R.id.top_cl)
    ConstraintLayout titleView;
    @BindView(R.id.empty_rl)
    RelativeLayout emptyRl;
    /**
     * Checked courses from the in-progress section (adapter1) and, on the next line, from the
     * completed section (adapter2); dealDelData keeps them free of duplicates and rightOperation
     * empties them when edit mode ends.
     */
    private List<DlBkinfoEntity> delBkInfoOne = new ArrayList<>();
    private List<DlBkinfoEntity> delBkInfoTwo = new ArrayList<>();
    private List<AliyunDownloadMediaInfo> allTotalComList = new ArrayList<>();//已完成视屏信息
    private List<AliyunDownloadMediaInfo> allTotalInfoList = new ArrayList<>();//所有视屏信息
    private List<AliyunDownloadMediaInfo> allTotalStartList = new ArrayList<>();//下载中视屏信息
    private Dialog dialog;
    /**
     * Registered as a field initializer so it exists before the activity starts, as the Activity
     * Result API requires; both details screens are launched through it, and a RESULT_OK return
     * triggers a full refresh.
     */
    private ActivityResultLauncher<Intent> launcher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == RESULT_OK) {
                        dealView();
                    }
                }
            });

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

        ttTitleTv.setText("缓存中心");
        ttRightTv.setText("编辑");
        ttRightTv.setTextColor(ContextCompat.getColor(this, R.color.c_blue_f0));
        ttRightTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        rv1.setLayoutManager(new LinearLayoutManager(this));
        rv2.setLayoutManager(new LinearLayoutManager(this));

        // Two instances of one adapter class, told apart by the second argument; the callbacks in
        // initListener pair 1 with the in-progress list and 2 with the completed list.
        adapter1 = new DlVideoCenterAdapter(this, 1);
        adapter2 = new DlVideoCenterAdapter(this, 2);
        rv1.setAdapter(adapter1);
        rv2.setAdapter(adapter2);
    }

    @Override
    protected void initData() {
        // Shared downloader instance; onResume checks it for null before attaching a listener,
        // while dealAdapter and delItem use it directly.
        aliDownloadManager = ADownloadManager.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads on every return to the screen, so changes made elsewhere show up here.
        dealView();
        // Registers the listener built in initAliDlListener; only its onCompletion callback does
        // any work.
        if (aliDownloadManager != null) {
            initAliDlListener();
        }
    }

    @Override
    protected void initListener() {
        // Checkbox changes feed the selection list that matches the section: 1 for in-progress, 2
        // for completed.
        adapter1.setOnCbClickListener((isCheck, dlBkinfoEntity, position) -> dealDelData(1, isCheck, dlBkinfoEntity));
        adapter2.setOnCbClickListener((isCheck, dlBkinfoEntity, position) -> dealDelData(2, isCheck, dlBkinfoEntity));
        adapter1.setOnItemClickListener((adapter, view, position) -> {
            // A position past the adapter's data shows a toast instead of opening details.
            if (adapter.getData().size() > position) {
                jumpToDetails((DlBkinfoEntity) adapter.getData().get(position));
            } else {
                showLongToast("无可查看内容！");
            }
        });
        // Completed courses open a different details screen than in-progress ones; see
        // jumpToDetailsCom.
        adapter2.setOnItemClickListener((adapter, view, position) -> {
            if (adapter.getData().size() > position) {
                jumpToDetailsCom((DlBkinfoEntity) adapter.getData().get(position));
            } else {
                showLongToast("无可查看内容！");
            }
        });
    }

    /**
     * Order matters: dealInitData fills startList and completeList, which dealAdapter then reads
     * to choose visibility and feed the adapters.
     */
    private void dealView() {
        getMemorySize();
        dealInitData();
        dealAdapter();
    }

    private void initAliDlListener() {
        AliyunDownloadInfoListener aliDownloadInfoListener = new AliyunDownloadInfoListener() {
            @Override
            public void onPrepared(List<AliyunDownloadMediaInfo> infos, VidAuth auth) {

            }

            @Override
            public void onStart(AliyunDownloadMediaInfo outMediaInfo) {

            }

            @Override
            public void onProgress(AliyunDownloadMediaInfo outMediaInfo, int percent) {

            }

            @Override
            public void onStop(AliyunDownloadMediaInfo outMediaInfo) {

            }

            @Override
            public void onCompletion(AliyunDownloadMediaInfo outMediaInfo) {

                // The same three steps as dealView, rerun whenever any download finishes, so
                // counts, sizes and list membership follow the new state.
                getMemorySize();
                dealInitData();
                dealAdapter();
            }

            @Override
            public void onError(AliyunDownloadMediaInfo outMediaInfo, ErrorCode code, String msg, String requestId) {
            }

            @Override
            public void onWait(AliyunDownloadMediaInfo outMediaInfo) {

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

            @Override
            public void onFileProgress(AliyunDownloadMediaInfo outMediaInfo) {

            }
        };
        aliDownloadManager.addDownloadInfoListener(aliDownloadInfoListener);
    }

    /**
     * Rebuilds both section lists from the database. An expired course goes straight to
     * completeList, and a valid course with no chapters is deleted from the database and skipped.
     * Otherwise all its chapters' videos are gathered into three lists (all, completed, started),
     * countSize turns them into byte totals, and the counts decide the course's section, its
     * dlState and its display strings.
     */
    private void dealInitData() {
        if (allList != null) {
            allList.clear();
        }
        if (startList != null) {
            startList.clear();
        }
        if (completeList != null) {
            completeList.clear();
        }
        // allList is null until this first assignment, which is why its clear above is guarded.
        allList = DBManager.getAllDlBkInfo(DlVideoCenterActivity.this);
        for (int i = 0; i < allList.size(); i++) {
            // Expired courses skip all counting, so their size and count fields keep whatever
            // values they already hold.
            if (!AppUtils.getInstance().isValidTime(allList.get(i).getEndTime())) {//课程已经失效
                completeList.add(allList.get(i));
            } else {
                List<DlChapterEntity> allChapterByBk = DBManager.getAllChapterByBk(DlVideoCenterActivity.this, allList.get(i).getBkId());
                // A course whose chapters are all gone is removed here and never shown.
                if (allChapterByBk.size() == 0) {
                    DBManager.delBKInfo(DlVideoCenterActivity.this,allList.get(i));
                    continue;
                }
                // These three lists are fields shared by all courses, so they are cleared before
                // each course's chapters are added.
                allTotalComList.clear();
                allTotalInfoList.clear();
                allTotalStartList.clear();
                int netState0Count = 0, netState2Count = 0, netState3Count = 0;
                for (int j = 0; j < allChapterByBk.size(); j++) {
                    List<AliyunDownloadMediaInfo> allDlInfoByChapterStatus = DBManager.getAllDlInfoByChapterStatus(DlVideoCenterActivity.this, allChapterByBk.get(j).getChapterId(), AliyunDownloadMediaInfo.Status.Complete);
                    List<AliyunDownloadMediaInfo> allDlInfoByChapter = DBManager.getAllDlInfoByChapter(DlVideoCenterActivity.this, allChapterByBk.get(j).getChapterId());
                    //根据网络状态统计需要下载的视屏数量
                    netState0Count = DBManager.getAllDlInfoByNetState(DlVideoCenterActivity.this, 0).size();
                    // Each count covers every download record in the database with net state 0, 2
                    // or 3, not just this chapter, and is reassigned on each chapter pass; the
                    // values are used after the loop to pick dlState.
                    netState2Count = DBManager.getAllDlInfoByNetState(DlVideoCenterActivity.this, 2).size();
                    netState3Count = DBManager.getAllDlInfoByNetState(DlVideoCenterActivity.this, 3).size();
                    // Completed, all and started videos of each chapter build up across the whole
                    // course.
                    allTotalComList.addAll(allDlInfoByChapterStatus);
                    allTotalInfoList.addAll(allDlInfoByChapter);//章节加入
                    allTotalStartList.addAll(DBManager.getAllDlInfoByChapterStatus(DlVideoCenterActivity.this, allChapterByBk.get(j).getChapterId(), AliyunDownloadMediaInfo.Status.Start));
                    // A chapter with no video records is deleted after its empty results were
                    // added; once all of a course's chapters are gone, the chapter check above
                    // removes the course on a later refresh.
                    if (allDlInfoByChapter.size() == 0) {
                        DBManager.delChapter(DlVideoCenterActivity.this,allChapterByBk.get(j));
                        continue;
                    }
                }
                // Fills totalSize, hasSaveSize and comSaveSize for this course's videos; totalSize
                // becomes the course's shown download size.
                countSize(allTotalInfoList, true);
                allList.get(i).setBkDlSize(FileOperationUtils.getFormatSize(totalSize));

                // More videos than completed ones means work is left, so the course goes into the
                // in-progress section.
                if (allTotalInfoList.size() > allTotalComList.size()) {
                    // dlState becomes 2 if any video is in Start status; otherwise 3 when only
                    // net-state-2 records exist, or 4 when only net-state-3 records exist; any
                    // other mix leaves the previous value.
                    if (allTotalStartList.size() > 0) {
                        allList.get(i).setDlState(2);
                    } else if ((netState0Count == 0 && netState2Count > 0 && netState3Count == 0)) {
                        allList.get(i).setDlState(3);
                    } else if (netState0Count == 0 && netState2Count == 0 && netState3Count > 0) {
                        allList.get(i).setDlState(4);
                    }
                    // The contains check keeps a course from being added twice.
                    if (!startList.contains(allList.get(i))) {
                        // Shows the number of unfinished videos: 10 videos with 4 complete gives
                        // "6".
                        allList.get(i).setBkDlNum((allTotalInfoList.size() - allTotalComList.size()) + "");
                        allList.get(i).setHasSaveSize(FileOperationUtils.getFormatSize(hasSaveSize + comSaveSize));
                        allList.get(i).setHasComSize(FileOperationUtils.getFormatSize(comSaveSize));
                        startList.add(allList.get(i));
                        // Percent over all videos: totalSize 300, hasSaveSize 60 and comSaveSize
                        // 100 give 160*100/300 = 53 after integer division. A zero saved total
                        // yields 0 without dividing.
                        allList.get(i).setSavePress(hasSaveSize + comSaveSize == 0 ? 0 : (int) ((hasSaveSize + comSaveSize) * 100 / totalSize));
                    }
                    // Partly finished courses also appear in the completed section.
                    if (allTotalComList.size() > 0) {
                        if (!completeList.contains(allList.get(i))) {
                            allList.get(i).setBkDlComNum(allTotalComList.size() + "");
                            allList.get(i).setHasComSize(FileOperationUtils.getFormatSize(comSaveSize));
                            completeList.add(allList.get(i));
                        }
                    }
                } else {
                    // Every video is complete here; a course with no video records at all also
                    // reaches this branch, with an empty completed list, and is listed nowhere.
                    if (allTotalComList.size() > 0) {
                        allList.get(i).setBkDlComNum(allTotalComList.size() + "");
                        if (!completeList.contains(allList.get(i))) {
                            allList.get(i).setHasComSize(FileOperationUtils.getFormatSize(comSaveSize));
                            completeList.add(allList.get(i));
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the empty view when both lists are empty; otherwise it shows or hides each section by
     * its list size. The downloader's release is called whenever nothing is in progress. Both
     * adapters are notified at the end because startList and completeList are the same objects,
     * cleared and refilled on each refresh.
     */
    private void dealAdapter() {
        if (startList.size() == 0 && completeList.size() == 0) {
            if (ttRightTv != null && emptyRl != null) {
                ttRightTv.setVisibility(View.GONE);
                emptyRl.setVisibility(View.VISIBLE);
            }
            //结束当前所有的轮询
            aliDownloadManager.release();
        } else if (ll1 != null && adapter1 != null && adapter2 != null && ll2 != null) {
            if (startList.size() > 0) {
                ll1.setVisibility(View.VISIBLE);
                adapter1.setNewInstance(startList);
            } else {
                //结束当前所有的轮询
                aliDownloadManager.release();
                ll1.setVisibility(View.GONE);
            }
            if (completeList.size() > 0) {
                adapter2.setNewInstance(completeList);
                ll2.setVisibility(View.VISIBLE);
            } else {
                ll2.setVisibility(View.GONE);
            }
        }
        if (adapter1!=null){
            adapter1.notifyDataSetChanged();
        }
        if (adapter2!=null){
            adapter2.notifyDataSetChanged();
        }
    }

    /**
     * Writes "used / available" into memoryTv: used is the size of the course download folder,
     * available comes from FileOperationUtils.availSize, both colored #2A3036. Returns early when
     * the view is not bound.
     */
    private void getMemorySize() {
        if (memoryTv==null){
            return;
        }
        // Cleared first because the built text is appended rather than set.
        memoryTv.setText("");
        SpannableStringBuilder spb = new SpannableStringBuilder();
        //已使用
        spb.append("已使用")
                .append(TextStyleUtils.changeTextColor(FileOperationUtils.getFileOrFilesSize(AppUtils.getInstance().getCoursePath()), "#2A3036"))
                .append("/可用空间")
                .append(TextStyleUtils.changeTextColor(FileOperationUtils.availSize(this), "#2A3036"));
        memoryTv.append(spb);
    }

    @OnClick({R.id.tt_back_iv, R.id.tt_right_tv, R.id.check_all_tv, R.id.del_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tt_back_iv:
                finish();
                break;
            case R.id.check_all_tv:
                checkAllOperation();
                break;
            case R.id.del_tv:
                showDelDialog();
                break;
            case R.id.tt_right_tv:
                rightOperation();
                break;
        }
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
    }

    @Override
    public void onError(int whichApi, String errorMsg) {

    }

    /**
     * Toggles edit mode by reading the button's own label. 编辑 enters it: the label becomes 取消, the
     * bottom bar and checkboxes show, and 全选 is reset. Any other label leaves edit mode and clears
     * both selection lists. The delete button label is reset in both cases.
     */
    private void rightOperation() {
        if (ttRightTv.getText().toString().equals("编辑")) {
            ttRightTv.setText("取消");
            checkAllTv.setText("全选");
            btmRl.setVisibility(View.VISIBLE);
            adapter1.showCheckBox(true);
            adapter2.showCheckBox(true);
        } else {
            ttRightTv.setText("编辑");
            btmRl.setVisibility(View.GONE);
            adapter1.showCheckBox(false);
            adapter2.showCheckBox(false);
            delBkInfoOne.clear();
            delBkInfoTwo.clear();
        }
        delTv.setText("删除");
    }

    /**
     * Toggles select-all by the label on checkAllTv. Selecting copies every entry of both sections
     * into the selection lists, so a course shown in both sections counts twice; with 2 courses in
     * progress and 1 different course completed, the button reads "删除（3）".
     */
    private void checkAllOperation() {
        if (checkAllTv.getText().toString().equals("全选")) {
            checkAllTv.setText("取消全选");
            adapter1.setCbIsCheck(true);
            adapter2.setCbIsCheck(true);
            delBkInfoOne.clear();
            delBkInfoTwo.clear();
            delBkInfoOne.addAll(startList);
            delBkInfoTwo.addAll(completeList);
        } else {
            delBkInfoOne.clear();
            delBkInfoTwo.clear();
            checkAllTv.setText("全选");
            adapter1.setCbIsCheck(false);
            adapter2.setCbIsCheck(false);
        }
        int selectAll = delBkInfoOne.size() + delBkInfoTwo.size();
        delTv.setText(selectAll > 0 ? "删除（" + selectAll + "）" : "删除");
    }

    /**
     * Keeps the selection lists in step with one checkbox. Checking adds without duplicates and
     * switches the label to 取消全选 once the selection count equals the two sections' combined size.
     * Unchecking an entry that was selected removes it and puts the label back to 全选. The delete
     * button then shows the total.
     */
    private void dealDelData(int type, boolean isCheck, DlBkinfoEntity dlBkinfoEntity) {
        if (isCheck) {//选中状态
            if (type == 1) {
                if (!delBkInfoOne.contains(dlBkinfoEntity)) {
                    delBkInfoOne.add(dlBkinfoEntity);
                }
            } else if (type == 2) {
                if (!delBkInfoTwo.contains(dlBkinfoEntity)) {
                    delBkInfoTwo.add(dlBkinfoEntity);
                }
            }
            if ((delBkInfoOne.size() + delBkInfoTwo.size() == startList.size() + completeList.size()) && checkAllTv.getText().toString().equals("全选")) {
                checkAllTv.setText("取消全选");
            }
        } else {//取消选中状态
            if (type == 1) {
                if (delBkInfoOne.contains(dlBkinfoEntity)) {
                    delBkInfoOne.remove(dlBkinfoEntity);
                    if (checkAllTv.getText().toString().equals("取消全选")) {
                        checkAllTv.setText("全选");
                    }
                }
            } else if (type == 2) {
                if (delBkInfoTwo.contains(dlBkinfoEntity)) {
                    delBkInfoTwo.remove(dlBkinfoEntity);
                    if (checkAllTv.getText().toString().equals("取消全选")) {
                        checkAllTv.setText("全选");
                    }
                }
            }
        }
        int selectAll = delBkInfoOne.size() + delBkInfoTwo.size();
        delTv.setText(selectAll > 0 ? "删除（" + selectAll + "）" : "删除");
    }

    /**
     * 计算大小
     */
    private void countSize(List<AliyunDownloadMediaInfo> aliyunDownloadMediaInfos, boolean iscount) {
        // Reset first because these fields are shared across courses.
        totalSize = 0;
        hasSaveSize = 0;
        comSaveSize = 0;
        for (AliyunDownloadMediaInfo aliyunDownloadMediaInfo : aliyunDownloadMediaInfos) {
            if (iscount) {
                // Back size is preferred; the plain size is used only when back size is 0. With
                // iscount false, totalSize stays 0.
                totalSize += aliyunDownloadMediaInfo.getBackSize() == 0 ? aliyunDownloadMediaInfo.getSize() : aliyunDownloadMediaInfo.getBackSize();
            }
            // A partly downloaded video adds its progress share of its size: a 200-byte video at
            // 30 adds 60 to hasSaveSize. Progress 0 adds nothing.
            if (aliyunDownloadMediaInfo.getProgress() > 0 && aliyunDownloadMediaInfo.getProgress() < 100) {
                hasSaveSize += aliyunDownloadMediaInfo.getSize() * aliyunDownloadMediaInfo.getProgress() / 100;
            }
            // Only progress exactly 100 counts as completed, adding the full size.
            if (aliyunDownloadMediaInfo.getProgress() == 100) {
                comSaveSize += aliyunDownloadMediaInfo.getSize();
            }
        }
        LogUtils.getInstance().d("---" + totalSize + "---" + hasSaveSize + "---" + comSaveSize);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_download_center_new;
    }

    /**
     * Ignores taps while the edit mode bottom bar is shown. A course whose end time is still valid
     * opens its in-progress details through launcher; an expired one shows a toast.
     */
    private void jumpToDetails(DlBkinfoEntity dlBkinfoEntity) {
        if (btmRl.getVisibility() == View.VISIBLE) {
            return;
        }
        if (AppUtils.getInstance().isValidTime(dlBkinfoEntity.getEndTime())) {
            launcher.launch(DlVideoDetailsActivity.actionStart(DlVideoCenterActivity.this, dlBkinfoEntity.getBkName(), dlBkinfoEntity.getBkId()));
        } else {
            showLongToast("课程已失效");
        }
    }

    /**
     * Same gate as jumpToDetails, but opens the completed-videos details screen.
     */
    private void jumpToDetailsCom(DlBkinfoEntity dlBkinfoEntity) {
        if (btmRl.getVisibility() == View.VISIBLE) {
            return;
        }
        if (AppUtils.getInstance().isValidTime(dlBkinfoEntity.getEndTime())) {
            launcher.launch(DlVideoCompleteDetailsActivity.actionStart(DlVideoCenterActivity.this, dlBkinfoEntity.getBkName(), dlBkinfoEntity.getBkId()));
        } else {
            showLongToast("课程已失效");
        }
    }

    /**
     * Asks for confirmation with the combined selection count; with nothing selected, only a toast
     * is shown. The dialog is kept in a field so onPause can close it.
     */
    private void showDelDialog() {
        int total = delBkInfoOne.size() + delBkInfoTwo.size();
        if (total == 0) {
            showLongToast("请选择需要删除的内容");
        } else {
            dialog = DialogUtils.showConfirmDialog(this, R.layout.dialog_confirm
                    , "确定删除" + total + "个任务？\n(此操作同时会删除已缓存本地文件)", new DialogUtils.ConfirmClick() {
                        @Override
                        public void okClick() {
                            delItem();
                        }

                        @Override
                        public void cancel() {

                        }
                    });
        }
    }

    /**
     * For in-progress selections only unfinished videos are deleted, and for completed selections
     * only finished ones. A course shown in both sections therefore keeps the videos of the other
     * section unless it was checked in both.
     */
    private void delItem() {
        for (DlBkinfoEntity dlBkinfoEntity : delBkInfoOne) {
            List<DlChapterEntity> allChapterByBk = DBManager.getAllChapterByBk(DlVideoCenterActivity.this, dlBkinfoEntity.getBkId());
            for (DlChapterEntity dlChapterEntity : allChapterByBk) {
                List<AliyunDownloadMediaInfo> allDlInfoByChapter = DBManager.getAllDlInfoByChapter(DlVideoCenterActivity.this, dlChapterEntity.getChapterId());
                for (AliyunDownloadMediaInfo aliyunDownloadMediaInfo : allDlInfoByChapter) {
                    if (aliyunDownloadMediaInfo.getStatus() != AliyunDownloadMediaInfo.Status.Complete) {//未完成的任务
                        aliDownloadManager.deleteFile(aliyunDownloadMediaInfo);
                    }
                }
            }
        }
        for (DlBkinfoEntity dlBkinfoEntity : delBkInfoTwo) {
            List<DlChapterEntity> allChapterByBk = DBManager.getAllChapterByBk(DlVideoCenterActivity.this, dlBkinfoEntity.getBkId());
            for (DlChapterEntity dlChapterEntity : allChapterByBk) {
                List<AliyunDownloadMediaInfo> allDlInfoByChapter = DBManager.getAllDlInfoByChapter(DlVideoCenterActivity.this, dlChapterEntity.getChapterId());
                for (AliyunDownloadMediaInfo aliyunDownloadMediaInfo : allDlInfoByChapter) {
                    if (aliyunDownloadMediaInfo.getStatus() == AliyunDownloadMediaInfo.Status.Complete) {
                        aliDownloadManager.deleteFile(aliyunDownloadMediaInfo);
                    }
                }
            }
        }
        // Reloads from the database so removed videos leave the lists.
        dealView();
        // After a deletion made from edit mode, ttRightTv reads 取消, so this call leaves edit mode:
        // bar hidden, checkboxes off, selections cleared.
        rightOperation();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes a delete confirmation that is still open when the screen pauses.
        DialogUtils.dismissDialog(dialog);
    }
}
