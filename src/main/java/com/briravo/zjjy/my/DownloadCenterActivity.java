/*
 * Shows the locally cached courses as a list and lets the user start, pause or delete their lesson
 * downloads in bulk. dealView rebuilds everything from the database: it walks course, then
 * chapter, then lesson, prunes empty courses and chapters, rolls lesson sizes and states up to
 * each course, and fills the flat lesson list allMediaInfo. Download-manager callbacks and the
 * details-page result both call dealView again, so the database is the single source the list is
 * redrawn from. Start, pause and play-auth requests are posted to mHandler with a 500 ms delay.
 * Play-auth and course-expiry replies return through onResponse, which finds its target by the
 * index that was sent with the request.
 */
package com.briravo.zjjy.my;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.source.VidAuth;
import com.briravo.zjjy.R;
import com.briravo.zjjy.aliyun.download.AliyunDownloadInfoListener;
import com.briravo.zjjy.aliyun.download.AliDownloadManager;
import com.briravo.zjjy.aliyun.download.NetWatchdog;
import com.briravo.zjjy.base.basemvp.BaseActivity;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.course.bean.PlayerAuthBean;
import com.briravo.zjjy.my.adapter.DownloadCenterAdapter;
import com.briravo.zjjy.my.bean.CourseEndTimeBean;
import com.briravo.zjjy.my.model.MyModel;
import com.briravo.zjjy.view.DialogUtils;
import com.torvaro.comment.db.AliyunDownloadMediaInfo;
import com.torvaro.comment.db.DBManager;
import com.torvaro.comment.db.DlBkinfoEntity;
import com.torvaro.comment.db.DlChapterEntity;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.FileOperationUtils;
import com.torvaro.comment.utils.LogUtils;
import com.torvaro.comment.utils.PermissionUtils;
import com.torvaro.comment.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 缓存中心
 */
public class DownloadCenterActivity extends BaseActivity<NetPresenter, MyModel> {

    /**
     * Fetched in initData; initListener registers its callback on it, so it must be set before the
     * listeners are added.
     */
    private AliDownloadManager mAliyunDownloadManager;
    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_right_iv)
    ImageView ttRightIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.top_cl)
    ConstraintLayout titleView;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.memory_tv)
    TextView memoryTv;
    @BindView(R.id.bottom_rl)
    RelativeLayout bottomRl;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.all_cb)
    CheckBox allCb;
    @BindView(R.id.delete_btn)
    Button deleteBtn;
    private DownloadCenterAdapter adapter;
    private PopupWindow popupWindow;
    /**
     * Every lesson of every course, in the order dealView meets them. Indices sent to getPlayMsg
     * point into this list, so a rebuild between request and reply can move the entry that an
     * index refers to.
     */
    private List<AliyunDownloadMediaInfo> allMediaInfo = new ArrayList<>();
    /**
     * Courses ticked for deletion. Entries are added only if not already present, and the list is
     * cleared each time the more-menu is opened.
     */
    private List<DlBkinfoEntity> delBkInfo = new ArrayList<>();

    /**
     * When the details page returns RESULT_OK, its changes are already in the database, so the
     * list is rebuilt from it and handed to the adapter again.
     */
    private ActivityResultLauncher<Intent> launcher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == RESULT_OK) {
                    LogUtils.getInstance().d("---update: ");
                    dealView();
                    LogUtils.getInstance().d("bkinfoEntityList---size: " + this.bkinfoEntityList.size());
                    adapter.setNewInstance(this.bkinfoEntityList);
                }
            });
    private Dialog dialog;

    /**
     * Message codes for mHandler: start a download, pause a download, or request a play auth.
     */
    private final static int START_ALL = 1;
    private final static int STOP_ALL = 2;
    private final static int START_POST = 3;
    /**
     * The list the adapter shows. dealView empties the previous instance before loading a fresh
     * one from the database.
     */
    private List<DlBkinfoEntity> bkinfoEntityList;
    //下载状态：1 已完成，2 下载中，3 其他
    private int mDlState = 1;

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
        return R.layout.activity_download_center;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this, titleView);
        ttRightIv.setImageResource(R.drawable.ic_title_more);
        ttTitleTv.setText("缓存中心");
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DownloadCenterAdapter(this);
        rv.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        dealView();
        adapter.setEmptyView(R.layout.view_empty);
        mAliyunDownloadManager = AliDownloadManager.getInstance(getApplicationContext());
    }

    /**
     * Rebuilds both lists from the database and deletes empty rows as it goes. When an entry is
     * removed, the loop index is stepped back so the next entry, which shifts into the freed slot,
     * is not skipped. For example, with courses [A, B, C] where B has no chapters, B is deleted, i
     * drops to 0 and then rises to 1, so C is processed at index 1.
     */
    private void dealView() {
        allMediaInfo.clear();
        if (bkinfoEntityList != null) {
            bkinfoEntityList.clear();
        }
        bkinfoEntityList = DBManager.getAllDlBkInfo(this);//获取所有课程
        for (int i = 0; i < bkinfoEntityList.size(); i++) {//根据课程获取所有章
            long size = 0;
            int finishNum = 0;//完成的单课的数量
            mDlState = 1;
            List<DlChapterEntity> allChapterByBk = DBManager.getAllChapterByBk(this, bkinfoEntityList.get(i).getBkId());
            int size1 = allChapterByBk.size();
            if (size1 == 0) {//没章的课程删除掉
                DBManager.delBKInfo(this, bkinfoEntityList.get(i));
                bkinfoEntityList.remove(i);
                i--;
                continue;
            }
            // size1 is read once but allChapterByBk shrinks as chapters are removed, so the guard
            // below skips indices past the end. With 3 chapters where the first is empty, j ends
            // at 2 while the list has only 2 items, and the guard (2 <= 1) fails.
            for (int j = 0; j < size1; j++) {//根据章获取所有课
                if (j <= allChapterByBk.size() - 1) {//根据章获取课
                    List<AliyunDownloadMediaInfo> allDlInfoByChapter = DBManager.getAllDlInfoByChapter(this, allChapterByBk.get(j).getChapterId());
                    bkinfoEntityList.get(i).setBkDlNum("" + allDlInfoByChapter.size());
                    if (allDlInfoByChapter.size() == 0) {//没课的章删除掉
                        DBManager.delChapter(this, allChapterByBk.get(j));
                        allChapterByBk.remove(j);
                        j--;
                        continue;
                    }
                    for (AliyunDownloadMediaInfo info : allDlInfoByChapter) {
                        if (info.getStatus() == AliyunDownloadMediaInfo.Status.Complete) {
                            finishNum++;
                        }
                        // Raw byte sizes are summed per course and formatted once, at the end of
                        // that course.
                        size += info.getSize();//获取总大小
                        // Each lesson can only raise the course state. Complete keeps 1, Start
                        // sets 2 unless the state is already 3, and any other status sets 3. The
                        // field is reset to 1 for each course, so the highest level among its
                        // lessons is kept.
                        if (info.getStatus() == AliyunDownloadMediaInfo.Status.Complete) {//只会设置下载状态
                            mDlState = Math.max(mDlState, 1);
                        } else if (info.getStatus() == AliyunDownloadMediaInfo.Status.Start) {
                            if (mDlState != 3) {
                                mDlState = 2;
                            }
                        } else {
                            mDlState = 3;
                        }
                        // The check uses the entry's equals, so an entry that compares equal to
                        // one already in the flat list is added only once.
                        if (!allMediaInfo.contains(info)) {
                            allMediaInfo.add(info);
                        }
                    }
                }
            }

            if (i < bkinfoEntityList.size()) {
                // Stores the rolled-up state, the number of completed lessons and the formatted
                // total size on the course row.
                bkinfoEntityList.get(i).setDlState(mDlState);
                bkinfoEntityList.get(i).setBkDlNum(finishNum + "");
                bkinfoEntityList.get(i).setBkDlSize(FileOperationUtils.getFormatSize(size));
            }
        }
        LogUtils.getInstance().d("dealView---mDlState = " + mDlState + "---size---" + bkinfoEntityList.size());
        // Runs after pruning, so i here matches the final row position. Each course with an end
        // time that isValidTime rejects gets an expiry request (API 100), and onResponse uses the
        // index to update that row.
        for (int i = 0; i < bkinfoEntityList.size(); i++) {
            if (!TextUtils.isEmpty(bkinfoEntityList.get(i).getEndTime()) && !AppUtils.getInstance().isValidTime(bkinfoEntityList.get(i).getEndTime())) {
                //课程已过期，重新获取有效期
                mPresenter.getData(100, bkinfoEntityList.get(i).getBkId(), i);
            }
        }
        adapter.setNewInstance(bkinfoEntityList);
    }

    @Override
    protected void initListener() {
        // Taps are ignored while the delete bar is showing, because rows then act as checkboxes. A
        // course whose end time fails isValidTime does not open its details page.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (bottomRl.getVisibility() == View.VISIBLE)
                return;
            if (adapter.getData().size() > position) {
                DlBkinfoEntity entity = (DlBkinfoEntity) adapter.getData().get(position);
                if (AppUtils.getInstance().isValidTime(entity.getEndTime())) {
                    launcher.launch(DownloadDetailsActivity.actionStart(this, entity.getBkName(), entity.getBkId()));//跳转到下载完成的详细页面
                    LogUtils.getInstance().d("章数---" + DBManager.getAllChapterByBk(this, entity.getBkId()).size());
                } else {
                    showLongToast("课程已失效");
                }
            }
        });
        // Only user presses reach the adapter. Programmatic setChecked calls in dealDelData and
        // onClick change the box without ticking or clearing every row.
        allCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (buttonView.isPressed()) {
                adapter.setCbIsCheck(isChecked);
            }
        });
        // Each row checkbox feeds dealDelData, which keeps delBkInfo, the select-all box and the
        // delete button label in step.
        adapter.setOnCbClickListener(new DownloadCenterAdapter.OnCbClickListener() {
            @Override
            public void cbClick(boolean isCheck, DlBkinfoEntity bkinfoEntity, int position) {
                dealDelData(isCheck, bkinfoEntity);
            }
        });
        // Start, stop, completion and delete events all rebuild from the database rather than
        // patching single rows. Progress, wait, add and prepare events change nothing here.
        mAliyunDownloadManager.addDownloadInfoListener(new AliyunDownloadInfoListener() {
            @Override
            public void onPrepared(List<AliyunDownloadMediaInfo> infos, VidAuth vidAuth) {

            }

            @Override
            public void onStart(AliyunDownloadMediaInfo info) {
                dealView();
                LogUtils.getInstance().d("onStart---");
            }

            @Override
            public void onStop(AliyunDownloadMediaInfo info) {
                dealView();
                LogUtils.getInstance().d("onStop---");
            }

            @Override
            public void onProgress(AliyunDownloadMediaInfo info, int percent) {
            }

            @Override
            public void onFileProgress(AliyunDownloadMediaInfo info) {

            }

            @Override
            public void onWait(AliyunDownloadMediaInfo outMediaInfo) {
            }

            @Override
            public void onCompletion(AliyunDownloadMediaInfo info) {
                dealView();
                LogUtils.getInstance().d("onCompletion---");
            }

            @Override
            public void onError(AliyunDownloadMediaInfo info, ErrorCode code, String msg, String requestId) {
                // Only errors whose message contains "expired" are handled. The failed lesson is
                // found in allMediaInfo by media id, and a fresh play auth is requested for its
                // index. The first match ends the search.
                if (msg.contains("expired") && allMediaInfo.size()>0) {//权限过期
                    for (int i = 0; i < allMediaInfo.size(); i++) {
                        if (allMediaInfo.get(i).getMediaId().equals(info.getMediaId())) {
                            getPlayMsg(info.getMediaId(),info.getChapterId(), i);
                            return;
                        }
                    }
                }
            }

            @Override
            public void onDelete(AliyunDownloadMediaInfo info) {
                dealView();
                // bottomRl is checked for null because the callback can arrive after the bound
                // views are gone. When no course is left, the adapter is told to redraw in full.
                if (bottomRl != null) {
                    bottomRl.setVisibility(View.GONE);
                }
                if (bkinfoEntityList != null && bkinfoEntityList.size() == 0) {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onDeleteAll() {
                dealView();
                showLongToast("全部删除");
            }

            @Override
            public void onAdd(AliyunDownloadMediaInfo info) {
            }
        });
    }

    /**
     * Adds or removes a course from the delete set. Ticking the last unticked row, so that 3 of 3
     * are selected, also ticks select-all, and unticking any row clears it. The button label then
     * shows the count, for example "删除（2）", or plain "删除" when nothing is selected.
     */
    private void dealDelData(boolean isCheck, DlBkinfoEntity bkinfoEntity) {
        if (isCheck) {
            if (!delBkInfo.contains(bkinfoEntity)) {
                delBkInfo.add(bkinfoEntity);
            }

            if (delBkInfo.size() == adapter.getData().size()) {
                allCb.setChecked(true);
            }
        } else {
            if (delBkInfo.contains(bkinfoEntity)) {
                delBkInfo.remove(bkinfoEntity);
                if (allCb.isChecked()) {
                    allCb.setChecked(false);
                }
            }
        }
        deleteBtn.setText(delBkInfo.size() > 0 ? "删除（" + delBkInfo.size() + "）" : "删除");
    }

    @Override
    public void onError(int whichApi, String errorMsg) {

    }

    /**
     * t[0] holds the reply bean and t[1] the index that was sent with the request. Replies for any
     * other API, and replies whose code is not "200", are ignored.
     */
    @Override
    public void onResponse(int whichApi, Object[] t) {
        switch (whichApi) {
            //获取课程有效期
            case 100:
                CourseEndTimeBean bean = (CourseEndTimeBean) t[0];
                if (bean.getCode().equals("200")) {
                    int num=(int)t[1];
                    // The new end time is stored only if the row still exists at that index and
                    // the returned time passes isValidTime. It is then written to the database so
                    // the next dealView keeps it.
                    if (bkinfoEntityList.size()>num && !TextUtils.isEmpty(bean.getData().getEndTime())
                            && AppUtils.getInstance().isValidTime(bean.getData().getEndTime())){
                        bkinfoEntityList.get(num).setEndTime(bean.getData().getEndTime());
                        DBManager.updateBkInfo(this,bkinfoEntityList.get(num));
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
            //根据mediaId获取播放凭证
            case 57:
                PlayerAuthBean bean1=(PlayerAuthBean) t[0];
                int pos=(int) t[1];
                if (bean1.getCode().equals("200")) {
                    VidAuth vidAuth=new VidAuth();
                    // A position of -1000 is skipped. For any other position, the lesson at that
                    // index supplies the vid, chapter, media and series ids given to the manager
                    // together with the new auth.
                    if (pos != -1000) {
                        vidAuth.setVid(allMediaInfo.get(pos).getMediaId());
                        vidAuth.setPlayAuth(bean1.getData().getPlayAuth());
                        mAliyunDownloadManager.setmVidAuth(vidAuth);
                        mAliyunDownloadManager.setMediaChapterId(allMediaInfo.get(pos).getChapterId());
                        mAliyunDownloadManager.setMediaId(allMediaInfo.get(pos).getMediaId());
                        mAliyunDownloadManager.setCourseSeriesId(allMediaInfo.get(pos).getCourseSeriesId());
                        mAliyunDownloadManager.setDownVidAuths(vidAuth,allMediaInfo.get(pos).getMediaId());
                    }
                }

                break;

        }
    }

    /**
     * A new popup is built on every open. Start checks the network first: with no network or on
     * mobile data it asks for confirmation, and on wifi it starts at once. Delete switches the
     * list into selection mode and shows the bottom bar.
     */
    private void showPop() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_download_ctrl, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        view.findViewById(R.id.start_tv).setOnClickListener(v -> {
            if (!NetWatchdog.isConnected(this)) {//无网络
                showNetTips(false);
            } else if (!NetWatchdog.isWifi(this)) {//不是wifi
                showNetTips(true);
            } else {//是wifi
                startAll();
            }

            popupWindow.dismiss();
        });
        view.findViewById(R.id.stop_tv).setOnClickListener(v -> {
            stopAll();
            popupWindow.dismiss();
        });
        view.findViewById(R.id.del_tv).setOnClickListener(v -> {
            adapter.showCheckBox(true);
            bottomRl.setVisibility(View.VISIBLE);
            popupWindow.dismiss();
        });
        popupWindow.showAsDropDown(ttRightIv);
    }

    /**
     * The more-menu opens only when there is at least one lesson. The delete button removes
     * everything when select-all is ticked, and otherwise only the courses in delBkInfo. Both
     * leave selection mode and untick select-all.
     */
    @OnClick({R.id.tt_back_iv, R.id.tt_right_iv, R.id.cancel_tv, R.id.delete_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tt_back_iv:
                finish();
                break;
            case R.id.tt_right_iv:
                if (allMediaInfo.size() > 0) {
                    showPop();
                    delBkInfo.clear();
                }
                break;
            case R.id.cancel_tv:
                adapter.showCheckBox(false);
                allCb.setChecked(false);
                bottomRl.setVisibility(View.GONE);
                break;
            case R.id.delete_btn:
                adapter.showCheckBox(false);
                bottomRl.setVisibility(View.GONE);
                if (allCb.isChecked()) {
                    delAll();
                } else {
                    delItem();
                }
                allCb.setChecked(false);
                break;
        }
    }

    /**
     * Runs only after the permission callback confirms. Completed lessons are skipped. A lesson
     * that has an auth and is not Idle is started directly, and any other lesson first requests a
     * new play auth, whose reply in onResponse hands the auth to the manager.
     */
    private void startAll() {
        PermissionUtils.getInstance().getPermissions(DownloadCenterActivity.this,new PermissionUtils.ConfirmClick(){
            @Override
            public void okClick() {
                showLongToast("全部缓存");
                for (int i = 0; i < allMediaInfo.size(); i++) {
                    if (allMediaInfo.get(i).getStatus() != AliyunDownloadMediaInfo.Status.Complete) {
                        if (allMediaInfo.get(i).getVidAuth() != null && allMediaInfo.get(i).getStatus() != AliyunDownloadMediaInfo.Status.Idle) {
                            toStartDownload(allMediaInfo.get(i));
                        } else {//待下载
                            getPlayMsg(allMediaInfo.get(i).getMediaId(), allMediaInfo.get(i).getChapterId(),i);

                        }
                    }
                }
            }
        },"android.permission.MANAGE_EXTERNAL_STORAGE");

    }

    /**
     * Queues a pause for every lesson, completed ones included, and each pause runs 500 ms later
     * on the main thread.
     */
    private void stopAll() {
        showLongToast("全部暂停");
        LogUtils.getInstance().d("stopAll---" + allMediaInfo.size());
        for (AliyunDownloadMediaInfo info : allMediaInfo) {
            toStopDownload(info);
        }
    }

    /**
     * Deletes each known lesson's file and then asks the manager to clear everything, which fires
     * onDeleteAll and so a rebuild.
     */
    private void delAll() {
        LogUtils.getInstance().d("delAll---" + allMediaInfo.size());

        for (AliyunDownloadMediaInfo info : allMediaInfo) {
            mAliyunDownloadManager.deleteFile(info);
        }
        mAliyunDownloadManager.deleteAllFile();
    }

    /**
     * Re-reads chapters and lessons from the database for each selected course instead of using
     * allMediaInfo, so only that course's lessons are deleted.
     */
    private void delItem() {
        LogUtils.getInstance().d("delItem---" + delBkInfo.size());
        for (DlBkinfoEntity entity : delBkInfo) {
            List<DlChapterEntity> chapterEntities = DBManager.getAllChapterByBk(this, entity.getBkId());
            for (DlChapterEntity chapterEntity : chapterEntities) {
                List<AliyunDownloadMediaInfo> dlInfos = DBManager.getAllDlInfoByChapter(this, chapterEntity.getChapterId());
                LogUtils.getInstance().d("delItem---" + dlInfos.size());
                for (AliyunDownloadMediaInfo info : dlInfos) {
                    mAliyunDownloadManager.deleteFile(info);
                }
            }
        }
    }

    /**
     * Packs the ids and the allMediaInfo index into a bundle. mHandler later sends them as API 57,
     * so the reply can be matched back to the lesson.
     */
    private void getPlayMsg(String mediaId,String chapId,int i) {
        Message msg = new Message();
        msg.what =START_POST;
        Bundle bundle = new Bundle();
        bundle.putString("mediaId", mediaId);
        bundle.putString("chapId", chapId);
        bundle.putInt("i",i);
        msg.setData(bundle);
        mHandler.sendMessageDelayed(msg, 500);
    }

    private void toStartDownload(AliyunDownloadMediaInfo downloadMediaInfo) {
        Message msg = new Message();
        msg.what = START_ALL;
        msg.obj = downloadMediaInfo;
        mHandler.sendMessageDelayed(msg, 500);
    }

    private void toStopDownload(AliyunDownloadMediaInfo downloadMediaInfo) {
        Message msg = new Message();
        msg.what = STOP_ALL;
        msg.obj = downloadMediaInfo;
        mHandler.sendMessageDelayed(msg, 500);
    }

    /**
     * Runs on the main looper, so manager and presenter calls happen on the UI thread 500 ms after
     * they are queued.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case START_ALL:
                    mAliyunDownloadManager.startDownload((AliyunDownloadMediaInfo) msg.obj);
                    break;
                case STOP_ALL:
                    mAliyunDownloadManager.pauseDownload((AliyunDownloadMediaInfo) msg.obj);
                    break;
                case START_POST:
                    mPresenter.getData(57,msg.getData().getString("mediaId"),msg.getData().getString("chapId"),msg.getData().getInt("i"));
                    break;
            }
        }
    };

    /**
     * isCon true means mobile data and shows the data-use warning; false shows the no-network
     * text. Confirming calls startAll in both cases.
     */
    private void showNetTips(boolean isCon) {
        dialog = DialogUtils.showConfirmDialog(this, R.layout.dialog_confirm, isCon ? "你正在使用非WIFI网络，缓存视频会产生手机流量，是否继续？" : "当前无网络", "取消", "确定", new DialogUtils.ConfirmClick() {
            @Override
            public void okClick() {
                startAll();
            }

            @Override
            public void cancel() {
            }
        });

    }

    /**
     * Closes the popup and any confirm dialog, so neither stays on screen while the activity is
     * not in front.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
        DialogUtils.dismissDialog(dialog);
    }

    /**
     * Drops queued start, pause and auth messages, so an action queued less than 500 ms before the
     * activity stops never runs.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (mHandler != null) {
            mHandler.removeMessages(START_ALL);
            mHandler.removeMessages(START_POST);
            mHandler.removeMessages(STOP_ALL);
        }
    }
}
