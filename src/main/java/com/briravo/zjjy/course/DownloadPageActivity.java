/*
 * Lets the user pick lessons of a course to download. The course arrives as a Serializable extra.
 * Lessons already in the download database are marked with checkType "2" and left out of the
 * selectable count, and the rest appear in a RecyclerView with a checkbox per lesson plus a
 * select-all box. Choices build up in dataList (lessons) and dataChapterList (their chapters). The
 * download button writes chapter rows and Idle media rows through DBManager, then opens the detail
 * screen and closes. initListener uses the adapter and downloadManager that initView creates, so
 * initView has to run first.
 */
package com.briravo.zjjy.course;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.briravo.zjjy.aliyun.download.AliyunDownloadInfoListener;
import com.briravo.zjjy.aliyun.download.AliDownloadManager;
import com.briravo.zjjy.base.basemvp.BaseActivity;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.course.adapter.DownloadPageAdapter;
import com.briravo.zjjy.course.bean.ChildrenDTO;
import com.briravo.zjjy.course.bean.ChildrenDTO1;
import com.briravo.zjjy.course.bean.OpenDetailsBean;
import com.briravo.zjjy.course.bean.PlayerAuthBean;
import com.briravo.zjjy.course.model.CourseModel;
import com.briravo.zjjy.my.DownloadCenterActivity;
import com.briravo.zjjy.my.DownloadDetailsActivity;
import com.torvaro.comment.db.AliyunDownloadMediaInfo;
import com.torvaro.comment.db.DBManager;
import com.torvaro.comment.db.DlChapterEntity;
import com.torvaro.comment.utils.ActivityUtils;
import com.torvaro.comment.utils.LogUtils;
import com.torvaro.comment.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class DownloadPageActivity extends BaseActivity<NetPresenter, CourseModel> {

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
    @BindView(R.id.all_cb)
    CheckBox allCb;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.down_btn)
    Button downBtn;
    @BindView(R.id.tt_right_iv)
    ImageView ttRightIv;
    @BindView(R.id.bottom_rl)
    RelativeLayout bottomRl;

    private DownloadPageAdapter adapter;
    private Dialog dialog;
    /**
     * Lessons chosen for download. Membership is checked with contains, so it depends on the
     * bean's equals.
     */
    private List<ChildrenDTO1> dataList = new ArrayList<>();
    /**
     * Chapters that have at least one chosen lesson, so a chapter row can be written for each
     * before its media rows.
     */
    private List<ChildrenDTO> dataChapterList = new ArrayList<>();
    private OpenDetailsBean.DataDTO re_data;
    /**
     * Puts the course under the "data" key, the same key initView reads back with
     * getSerializableExtra.
     */
    public static void actionStart(Context context, OpenDetailsBean.DataDTO data) {

        Intent intent = new Intent(context, DownloadPageActivity.class);
        intent.putExtra("data",data);
        context.startActivity(intent);
    }
    /**
     * Count of lessons still selectable: all lessons across chapters minus those checkIsAddData
     * finds stored. For example, 3 chapters of 4 lessons with 2 stored gives 10.
     */
    private int totalSize = 0;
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
        return R.layout.activity_download_page;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this,titleView);
        ttRightIv.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.ic_top_download));
        if (getIntent()!=null) {
            re_data = (OpenDetailsBean.DataDTO) getIntent().getSerializableExtra("data");
        }
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DownloadPageAdapter(this);
        rv.setAdapter(adapter);
        ttTitleTv.setText(re_data.getTitle()==null?"":re_data.getTitle());
        // Counts every lesson of every chapter first. checkIsAddData then subtracts the stored
        // ones, so the call order here matters.
        for (ChildrenDTO datum : re_data.getChildren()) {
            totalSize+=datum.getChildren().size();
        }
        checkIsAddData();
        downloadManager = AliDownloadManager.getInstance(this);
        // If nothing is left to select, for instance when every lesson is already stored, the
        // select-all box is hidden.
        if (totalSize==0){
            allCb.setVisibility(View.GONE);
        }


    }

    @Override
    protected void initListener() {
        // A tick records the lesson with its chapter's id and adds both. An untick removes the
        // lesson and may drop the chapter.
        adapter.setOnNodeClickListener((isChecked, bean, position, chapterData) -> {
            if (isChecked){
                bean.setChapterId(chapterData.getId());

                dealDataAdd(bean, chapterData);
            }
            else {
                dealDataRemove(bean, chapterData, false);
            }
        });

        allCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isPressed keeps out the calls made by allCb.setChecked in dealDataAdd and
                // dealDataRemove, so only a real tap on select-all runs the bulk update.
                if (buttonView.isPressed()){
                    if (re_data==null){
                        return;
                    }
                    // Lessons with checkType "2" are skipped. Every other lesson gets "1" or "0"
                    // to match the box. On uncheck, each dealDataRemove call with isAll clears
                    // both lists whole.
                    for (ChildrenDTO child : re_data.getChildren()) {
                        for (ChildrenDTO1 child1 : child.getChildren()) {
                            if (!TextUtils.isEmpty(child1.getCheckType())&&child1.getCheckType().equals("2")){
                                //已经下载过就跳过
                            }else {
                                child1.setCheckType(isChecked?"1":"0");
                                child1.setChapterId(child.getId());
                                if (isChecked){
                                    child1.setChapterId(child.getId());
                                    dealDataAdd(child1, child);
                                }else {
                                    dealDataRemove(child1, child, true);
                                }
                            }

                        }

                    }
                    // Redraws every row so its checkbox follows the new checkType values on the
                    // shared lesson objects.
                    adapter.notifyDataSetChanged();
                }
            }
        });
        // Only onStart does anything: the screen closes once a download starts. Every other event
        // is ignored here.
        downloadManager.setDownloadInfoListener(new AliyunDownloadInfoListener() {
            @Override
            public void onPrepared(List<AliyunDownloadMediaInfo> infos, VidAuth vidAuth) {
            }

            @Override
            public void onAdd(AliyunDownloadMediaInfo outMediaInfo) {
            }

            @Override
            public void onStart(AliyunDownloadMediaInfo outMediaInfo) {
                finish();
            }

            @Override
            public void onProgress(AliyunDownloadMediaInfo outMediaInfo, int progress) {

            }

            @Override
            public void onStop(AliyunDownloadMediaInfo outMediaInfo) {

            }

            @Override
            public void onCompletion(AliyunDownloadMediaInfo outMediaInfo) {

            }

            @Override
            public void onWait(AliyunDownloadMediaInfo outMediaInfo) {

            }

            @Override
            public void onError(AliyunDownloadMediaInfo outMediaInfo, ErrorCode errorCode, String errorMsg, String requestId) {

            }

            @Override
            public void onFileProgress(AliyunDownloadMediaInfo outMediaInfo) {

            }

            @Override
            public void onDelete(AliyunDownloadMediaInfo outMediaInfo) {

            }

            @Override
            public void onDeleteAll() {

            }
        });
    }

    /**
     * Deselects one lesson, or clears everything when isAll is true. A single deselect also
     * removes that lesson's chapter once none of its lessons stays selected, and unticks select-all.
     */
    private void dealDataRemove(ChildrenDTO1 bean, ChildrenDTO chapterData, boolean isAll) {
        if (isAll){
            dataChapterList.clear();
            dataList.clear();
        }else {
            if (dataList.contains(bean)){
                dataList.remove(bean);
            }
            // The chapter stays while any of its lessons is still chosen. With two chosen lessons,
            // unticking one keeps the chapter; unticking the second removes it.
            boolean chapterStillSelected = false;
            for (ChildrenDTO1 child : chapterData.getChildren()) {
                if (dataList.contains(child)){
                    chapterStillSelected = true;
                    break;
                }
            }
            if (!chapterStillSelected && dataChapterList.contains(chapterData)){
                dataChapterList.remove(chapterData);
            }
            // Any single deselect means not everything is chosen. setChecked fires the select-all
            // listener, but isPressed is false there, so no bulk change follows.
            allCb.setChecked(false);
        }
    }

    /**
     * Adds the lesson and chapter without duplicates. It ticks select-all once the choice covers
     * every selectable lesson, for example 10 chosen with totalSize 10.
     */
    private void dealDataAdd(ChildrenDTO1 bean, ChildrenDTO chapterData) {
        if (!dataList.contains(bean)){
            dataList.add(bean);
        }
        if (!dataChapterList.contains(chapterData)){
            dataChapterList.add(chapterData);
        }
        if (dataList.size()==totalSize){
            allCb.setChecked(true);
        }
    }

    @OnClick({R.id.tt_back_iv, R.id.cancel_tv, R.id.down_btn, R.id.tt_right_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tt_back_iv:
                finish();
                break;
            case R.id.cancel_tv:
                break;
            case R.id.down_btn:
                // Chapter rows go first, one per chapter with a chosen lesson, keyed by the course
                // id so checkIsAddData can find them again for this course.
                for (ChildrenDTO c : dataChapterList) {
                    DlChapterEntity e = new DlChapterEntity(re_data.getId(),c.getId(),c.getTitle(),c.getSort());
                    DBManager.insertChapter(this,e);
                }
                DBManager.getAllDlInfo(this, "1");
                // Each chosen lesson becomes an Idle media row holding its chapter, media and
                // series ids, size and title. A lesson whose media id already has a row is not
                // inserted again.
                for (ChildrenDTO1 psi : dataList) {
                    AliyunDownloadMediaInfo info = new AliyunDownloadMediaInfo();
                    info.setChapterId(psi.getChapterId());
                    info.setMediaId(psi.getMediaId());
                    info.setCourseSeriesId(psi.getId());
                    info.setBackSize(psi.getSize());
                    // A videoDuration that is not a number is logged, and the row keeps no
                    // duration instead of stopping the loop.
                    try {
                        info.setDuration(Long.parseLong(psi.getVideoDuration()));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    info.setTitle(psi.getTitle());
                    info.setStatus(AliyunDownloadMediaInfo.Status.Idle);
                    if (DBManager.getAllDlInfo(DownloadPageActivity.this,psi.getMediaId())==null)
                       DBManager.insertDL(DownloadPageActivity.this, info);
                }
                startActivity(DownloadDetailsActivity.actionStart(this,re_data.getTitle(),re_data.getId()));
                finish();
                break;
            case R.id.tt_right_iv:
                ActivityUtils.jumpToActivity(this,DownloadCenterActivity.class,null);
                break;
        }
    }

    @Override
    public void onError(int whichApi, String errorMsg) {

    }
    private AliDownloadManager downloadManager;
    @Override
    public void onResponse(int whichApi, Object[] t) {
        // Both api codes carry a PlayerAuthBean in t[0] and an index into dataList in t[1]. An
        // index outside the list is ignored.
        if (whichApi==49||whichApi==57) {
            PlayerAuthBean authBean = (PlayerAuthBean) t[0];
            if (authBean.getCode().equals("200")) {
                int position = (int) t[1];
                if (position >=0 && position < dataList.size()){
                    // Stores the play auth on the lesson. The manager then gets a VidAuth built
                    // from that lesson's media id and auth, plus its chapter id.
                    dataList.get(position).setPathAuth(authBean.getData().getPlayAuth());
                    VidAuth mVidAuth = new VidAuth();
                    mVidAuth.setVid(dataList.get(position).getMediaId());
                    mVidAuth.setPlayAuth(dataList.get(position).getPathAuth());
                    downloadManager.setmVidAuth(mVidAuth);
                    downloadManager.setMediaChapterId(dataList.get(position).getChapterId());

                }
            }
        }
    }
    /**
     * Uses the chapters stored for this course id. For each one that matches a chapter in re_data,
     * it reads that chapter's stored media rows and compares media ids with the chapter's lessons.
     * Every match marks the lesson and lowers totalSize by one, so a chapter with 3 matching rows
     * lowers it by 3.
     */
    private void checkIsAddData(){
        //把已下载的视频标记出来，并从可选总数中扣除
        List<DlChapterEntity> allChapterByBk = DBManager.getAllChapterByBk(this, re_data.getId());
        for (DlChapterEntity dlChapterEntity : allChapterByBk) {
            for (int i1 = 0; i1 < re_data.getChildren().size(); i1++) {
                if (dlChapterEntity.getChapterId().equals(re_data.getChildren().get(i1).getId())){
                    //查询在里面是否有数据
                    List<AliyunDownloadMediaInfo> downInfo = DBManager.getAllDlInfoByChapter(this, re_data.getChildren().get(i1).getId());
                    for (AliyunDownloadMediaInfo aliyunDownloadMediaInfo : downInfo) {
                        for (int i2 = 0; i2 < re_data.getChildren().get(i1).getChildren().size(); i2++) {
                            if (aliyunDownloadMediaInfo.getMediaId().equals(re_data.getChildren().get(i1).getChildren().get(i2).getMediaId())){
                                re_data.getChildren().get(i1).getChildren().get(i2).setCheckType("2");
                                LogUtils.getInstance().d("---sasasa");
                                totalSize-=1;
                            }
                        }
                    }
                }
            }
        }
        // The adapter gets the same chapter objects, so checkType changes made here and by
        // select-all show after a refresh.
        adapter.setNewInstance(re_data.getChildren());
    }

}
