/*
 * Bottom popup, four fifths of the screen tall, that lists a course's chapters and their videos
 * and queues videos for download. show keeps the course data and builds a new adapter. It marks
 * each video by the state stored in the local database, fills the storage line and dims the host
 * window. Picking one video, or pressing download-all, records the chapter and writes download
 * records through DBManager, then passes the records to OnPopClickListener. Marks are read again
 * from the database after each of these actions and whenever notifyPopData is called.
 */
package com.briravo.zjjy.course.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.briravo.zjjy.R;
import com.briravo.zjjy.course.adapter.DlPopOneAdapter;
import com.briravo.zjjy.course.bean.ChildrenDTO;
import com.briravo.zjjy.course.bean.ChildrenDTO1;
import com.briravo.zjjy.course.bean.OpenDetailsBean;
import com.torvaro.comment.db.AliyunDownloadMediaInfo;
import com.torvaro.comment.db.DBManager;
import com.torvaro.comment.db.DlChapterEntity;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.FileOperationUtils;
import com.torvaro.comment.utils.TextStyleUtils;
import com.torvaro.comment.widget.TextViewZj;

import java.util.ArrayList;
import java.util.List;

/**
 * 下载缓存的pop
 */

public class DlCoursePop extends PopupWindow {
    private Activity mContext;
    private RecyclerView rv;
    private DlPopOneAdapter adapter;
    /**
     * Course tree the popup shows: chapters are in getChildren and each chapter's videos are in
     * its own getChildren. Check-type marks are written straight into these objects.
     */
    private OpenDetailsBean.DataDTO menuData;
    private OnPopClickListener onPopClickListener;
    private TextView memoryTv;
    private TextViewZj oneTv, twoTv;

    public DlCoursePop(Activity mContext) {
        super(mContext);
        this.mContext = mContext;
        View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_course_dl_menu, null);
        rv = popView.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        memoryTv = popView.findViewById(R.id.memory_tv);
        oneTv = popView.findViewById(R.id.one_tv);
        twoTv = popView.findViewById(R.id.two_tv);

        popView.findViewById(R.id.close_iv).setOnClickListener(v -> dismiss());

        setContentView(popView);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The multiplication comes before the integer division. For example, a display 1920 pixels
        // tall gives 1920 * 4 / 5 = 1536.
        setHeight((mContext.getWindowManager().getDefaultDisplay().getHeight()) * 4 / 5);
        setAnimationStyle(R.style.pop_from_bottom);
        setBackgroundDrawable(new ColorDrawable(0x7f));

    }

    public void show(View view, OpenDetailsBean.DataDTO menuData) {

        dealView(menuData);

        getMemorySize();

        setOutsideTouchable(true);

        setFocusable(true);

        showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        bgAlpha(0.5f);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        bgAlpha(1f);
    }

    private void bgAlpha(float f) {
        WindowManager.LayoutParams attributes = mContext.getWindow().getAttributes();
        attributes.alpha = f;
        mContext.getWindow().setAttributes(attributes);
    }

    private void dealView(OpenDetailsBean.DataDTO menuData) {

        this.menuData = menuData;

        // With null data nothing is built, and the list keeps whatever adapter it had before.
        if (menuData == null){
            return;
        }

        // A new adapter on each show drops the data and listeners of the previous course.
        adapter = new DlPopOneAdapter(mContext);
        rv.setAdapter(adapter);

        // Runs before initClick with isInit true, so the adapter receives the chapters only after
        // their marks are set.
        checkIsAddData(true);

        initClick();
    }

    /**
     * 选择的点击事件
     */
    private void initClick() {

        adapter.setOnTwoClickListener((dto, position, chapter) -> {
            // Taps rejected by AppUtils.isCanClick are ignored.
            if (!AppUtils.isCanClick(100)) {
                return;
            }
            // The chapter is stored with the course id so that checkIsAddData can find it later
            // through getAllChapterByBk.
            DBManager.insertChapter(mContext, new DlChapterEntity(menuData.getId(), chapter.getId(), chapter.getTitle(), chapter.getSort()));
            AliyunDownloadMediaInfo mediaInfo = new AliyunDownloadMediaInfo();
            mediaInfo.setSort(dto.getSort());
            mediaInfo.setChapterId(dto.getChapterId());
            mediaInfo.setMediaId(dto.getMediaId());
            mediaInfo.setCourseSeriesId(dto.getId());
            mediaInfo.setBackSize(dto.getSize());
            // A duration that does not parse as a long is logged and left unset. The record is
            // still built.
            try {
                mediaInfo.setDuration(Long.parseLong(dto.getVideoDuration()));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            mediaInfo.setTitle(dto.getTitle());
            mediaInfo.setStatus(AliyunDownloadMediaInfo.Status.Idle);

            // A record is inserted only when none exists for this media id, so repeated taps do
            // not add it twice. The listener is called in either case with the record just built.
            if (DBManager.getAllDlInfo(mContext, dto.getMediaId()) == null) {
                //  存入本地
                DBManager.insertDL(mContext, mediaInfo);
                //  更新列表
                checkIsAddData(false);
            }

            if (onPopClickListener != null) {
                onPopClickListener.onPopItemClick(mediaInfo);
            }
        });

        oneTv.setOnClickListener(v -> {
            if (!AppUtils.isCanClick(1000)) {
                return;
            }
            // getAllInfo writes the records and already refreshes the marks. This handler
            // refreshes once more after the listener runs. An empty result skips both the listener
            // and that refresh.
            List<AliyunDownloadMediaInfo> downloadInfo = getAllInfo();
            if (onPopClickListener != null && downloadInfo.size() > 0) {
                //  下载所有的视频
                onPopClickListener.onPopAllClick(downloadInfo);
                //  更新列表
                checkIsAddData(false);
            }

        });

        twoTv.setOnClickListener(v -> {
            if (!AppUtils.isCanClick(1000)) {
                return;
            }
            if (onPopClickListener != null) {
                //  跳转到下载详情的页面
                onPopClickListener.onPopJumpClick();
            }

        });

    }

    /**
     * Brings each video's check type in line with the database. Each stored chapter of this course
     * is matched to a chapter in menuData by id, and each stored record of that chapter is matched
     * to a video by media id. A matched video gets "3" for Start, "4" for Complete and "2" for any
     * other status. Videos with no record keep their current type.
     */
    private void checkIsAddData(boolean isInit) {
        List<DlChapterEntity> allChapterByName = DBManager.getAllChapterByBk(mContext, menuData.getId());
        for (DlChapterEntity entity : allChapterByName) {
            for (int i = 0; i < menuData.getChildren().size(); i++) {
                if (entity.getChapterId().equals(menuData.getChildren().get(i).getId())) {
                    // 已添加的章节 -- 按下载状态更新各视频
                    List<AliyunDownloadMediaInfo> list = DBManager.getAllDlInfoByChapter(mContext, menuData.getChildren().get(i).getId());
                    for (AliyunDownloadMediaInfo info : list) {
                        for (int i1 = 0; i1 < menuData.getChildren().get(i).getChildren().size(); i1++) {
                            if (info.getMediaId().equals(menuData.getChildren().get(i).getChildren().get(i1).getMediaId())) {
                                if (info.getStatus().equals(AliyunDownloadMediaInfo.Status.Start)) {
                                    // 正在下载中
                                    menuData.getChildren().get(i).getChildren().get(i1).setCheckType("3");
                                } else if (info.getStatus().equals(AliyunDownloadMediaInfo.Status.Complete)) {
                                    // 已经下载完成
                                    menuData.getChildren().get(i).getChildren().get(i1).setCheckType("4");
                                } else {
                                    // 未下载
                                    menuData.getChildren().get(i).getChildren().get(i1).setCheckType("2");
                                }

                                // On a refresh the adapter is redrawn once for each matched video.
                                // On the first pass, redrawing waits until the end.
                                if (!isInit) {
                                    //  更新列表
                                    adapter.notifyDataSetChanged();
                                }

                            }
                        }

                    }
                }
            }
        }

        // On the first pass, an adapter that already holds data is only redrawn. An empty adapter
        // is given the chapter list.
        if (isInit) {
            if (adapter.getData().size() > 0) {
                adapter.notifyDataSetChanged();
            } else {
                adapter.setNewInstance(menuData.getChildren());
            }

        }

    }

    /**
     * Builds a download record for each video whose check type is still null. It stores every
     * chapter, and stores each record that is not in the database yet. Example: a chapter whose
     * videos are marked null, "4" and null yields two records. Records that were already stored
     * are still returned.
     */
    private List<AliyunDownloadMediaInfo> getAllInfo() {
        List<AliyunDownloadMediaInfo> downloadInfo = new ArrayList<>();
        for (ChildrenDTO entity : menuData.getChildren()) {
            DBManager.insertChapter(mContext, new DlChapterEntity(menuData.getId(), entity.getId(), entity.getTitle(), entity.getSort()));

            for (ChildrenDTO1 dto : entity.getChildren()) {
                if (dto.getCheckType() == null) {
                    AliyunDownloadMediaInfo mediaInfo = new AliyunDownloadMediaInfo();
                    mediaInfo.setChapterId(entity.getId());
                    mediaInfo.setSort(dto.getSort());
                    mediaInfo.setMediaId(dto.getMediaId());
                    mediaInfo.setCourseSeriesId(dto.getId());
                    mediaInfo.setBackSize(dto.getSize());
                    try {
                        mediaInfo.setDuration(Long.parseLong(dto.getVideoDuration()));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    mediaInfo.setTitle(dto.getTitle());
                    mediaInfo.setStatus(AliyunDownloadMediaInfo.Status.Idle);

                    if (DBManager.getAllDlInfo(mContext, dto.getMediaId()) == null) {
                        //  存入本地
                        DBManager.insertDL(mContext, mediaInfo);
                    }
                    downloadInfo.add(mediaInfo);
                }
            }
        }
        //  更新列表
        checkIsAddData(false);
        return downloadInfo;
    }

    private void getMemorySize() {
        if (memoryTv == null){
            return;
        }
        // The text is cleared first because the new text is appended, so repeated shows do not
        // stack up.
        memoryTv.setText("");
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // Used space is the size of the course folder and available space is the device's free
        // space. Each figure is coloured through TextStyleUtils.
        spannableStringBuilder.append("已使用").append(TextStyleUtils.changeTextColor(FileOperationUtils.getFileOrFilesSize(AppUtils.getInstance().getCoursePath()), "#2A3036")).
                append("/可用空间").append(TextStyleUtils.changeTextColor(FileOperationUtils.availSize(mContext), "#2A3036"));
        memoryTv.append(spannableStringBuilder);
    }

    /**
     * 通知刷新列表
     */
    public void notifyPopData() {
        // Needs show to have run earlier with non-null data, because it reads menuData and the
        // adapter.
        checkIsAddData(false);
    }


    public void setOnPopClickListener(OnPopClickListener onPopClickListener) {
        this.onPopClickListener = onPopClickListener;
    }

    public interface OnPopClickListener {
        void onPopItemClick(AliyunDownloadMediaInfo mediaInfo);

        void onPopAllClick(List<AliyunDownloadMediaInfo> downloadInfo);

        void onPopJumpClick();
    }
}
