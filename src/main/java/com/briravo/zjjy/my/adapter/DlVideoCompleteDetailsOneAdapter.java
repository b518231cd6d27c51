/*
 * Lists chapters of finished downloads, and each chapter row holds a nested
 * DlVideoCompleteDetailsTwoAdapter. That nested adapter is filled from a DBManager query for the
 * chapter's completed media. A chapter with no completed media has its row hidden. The
 * selection-mode flag and shared check flag are pushed into every nested adapter, and their events
 * are passed on to OnDownLoadItemClick: checkbox changes only in selection mode, item taps only
 * outside it.
 */
package com.briravo.zjjy.my.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briravo.zjjy.R;
import com.torvaro.comment.db.AliyunDownloadMediaInfo;
import com.torvaro.comment.db.DBManager;
import com.torvaro.comment.db.DlChapterEntity;

import java.util.List;

/**
 * @Description 下载完成视频适配器
 */
public class DlVideoCompleteDetailsOneAdapter extends BaseQuickAdapter<DlChapterEntity, BaseViewHolder> {
    private Context mContext;
    private OnDownLoadItemClick onDownLoadItemClick;
    private boolean isCbCheck;
    private boolean isShow;

    public void setOnDownLoadItemClick(OnDownLoadItemClick downLoadItemClick) {
        onDownLoadItemClick = downLoadItemClick;
    }

    public DlVideoCompleteDetailsOneAdapter(Context context) {
        super(R.layout.item_dl_video_details_com_one);
        mContext = context;
    }

    /**
     * Unlike the nested adapter, hiding here does not reset isCbCheck, so the last select-all
     * value is passed down again on the next rebind.
     */
    public void showCheckBox(boolean isShowVal) {
        isShow = isShowVal;
        notifyDataSetChanged();

    }

    public void setCbIsCheck(boolean isCheck) {
        isCbCheck = isCheck;
        notifyDataSetChanged();
    }

    public boolean isShow() {
        return isShow;
    }

    @Override
    protected void convert(BaseViewHolder helper, DlChapterEntity item) {
        helper.setText(R.id.name_tv, item.getChapterName());
        RecyclerView rv = helper.getView(R.id.rv);
        // A new layout manager and nested adapter are created on every bind, so each rebind also
        // reruns the database query for that chapter.
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        DlVideoCompleteDetailsTwoAdapter detailsAdapter = new DlVideoCompleteDetailsTwoAdapter(mContext);
        rv.setAdapter(detailsAdapter);
        List<AliyunDownloadMediaInfo> arrayList = DBManager.getAllDlInfoByChapterStatus(mContext, item.getChapterId(), AliyunDownloadMediaInfo.Status.Complete);
        // An empty result hides root_rl, so chapters without completed videos take no visible
        // space.
        if (arrayList.size() > 0) {
            helper.setGone(R.id.root_rl, false);
            detailsAdapter.setNewInstance(arrayList);
            // The entity is read from the nested adapter's data at the tapped position and is
            // passed on only when selection mode is off.
            detailsAdapter.setOnItemClickListener((adapter, view, position) -> {
                AliyunDownloadMediaInfo entity = (AliyunDownloadMediaInfo) adapter.getData().get(position);
                if (onDownLoadItemClick != null && !isShow) {
                    onDownLoadItemClick.downLoadItemClick(entity);
                }
            });
            // The order matters: showCheckBox(false) clears the nested flag, then setCbIsCheck
            // applies this adapter's isCbCheck, which decides the final state.
            detailsAdapter.showCheckBox(isShow);
            detailsAdapter.setCbIsCheck(isCbCheck);
            // Checkbox events are passed on only in selection mode and item taps only outside it,
            // so one tap never reaches both callbacks.
            detailsAdapter.setOnCbClickListener(new DlVideoCompleteDetailsTwoAdapter.OnCbClickListener() {
                @Override
                public void cbClick(boolean isCheck, AliyunDownloadMediaInfo entity, int position) {
                    if (onDownLoadItemClick != null && isShow) {
                        onDownLoadItemClick.downLoadCbClick(isCheck, entity);
                    }
                }

                @Override
                public void itemClick(AliyunDownloadMediaInfo entity, int position) {
                    if (onDownLoadItemClick != null && !isShow) {
                        onDownLoadItemClick.downLoadItemClick(entity);
                    }
                }
            });
        } else {
            helper.setGone(R.id.root_rl, true);
        }
    }

    public interface OnDownLoadItemClick {
        void downLoadCbClick(boolean isCheck, AliyunDownloadMediaInfo entity);

        void downLoadItemClick(AliyunDownloadMediaInfo entity);
    }
}
