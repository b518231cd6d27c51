/*
 * Shows the chapters of one course's finished downloads, and each chapter row holds its own nested
 * list of downloads. convert gives each row a new DlVideoDetailsTwoAdapter. It fills that adapter
 * from DBManager using the chapter id and Status.Complete, and passes down the shared toggledItems
 * set plus the current isShow and isCbCheck flags. Clicks and checkbox changes in the nested lists
 * come back through OnDownLoadItemClick. showCheckBox and setCbIsCheck redraw every chapter, so
 * each nested adapter is rebuilt with the new flags.
 */
package com.briravo.zjjy.my.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briravo.zjjy.R;
import com.torvaro.comment.db.AliyunDownloadMediaInfo;
import com.torvaro.comment.db.DBManager;
import com.torvaro.comment.db.DlChapterEntity;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

//已下载详情的一级
public class DlVideoDetailsOneAdapter extends BaseQuickAdapter<DlChapterEntity, BaseViewHolder> {

    /**
     * Edit mode. While true, nested rows report checkbox changes; while false, they report taps
     * that open an item.
     */
    private boolean  isShow;
    private Context mContext;
    private boolean  isCbCheck;
    /**
     * The one set handed to every nested adapter. It holds the downloads whose checkbox differs
     * from isCbCheck, so choices made in any chapter survive scrolling and rebinding.
     */
    private final Set<AliyunDownloadMediaInfo> toggledItems = new HashSet<>();
    private OnDownLoadItemClick onDownLoadItemClick;

    public void setOnDownLoadItemClick(OnDownLoadItemClick onDownLoadItemClick) {
        this.onDownLoadItemClick = onDownLoadItemClick;
    }

    public DlVideoDetailsOneAdapter(Context context) {
        super(R.layout.item_dl_video_details_one);
        this.mContext = context;
    }

    public void showCheckBox(boolean isShow) {
        this.isShow = isShow;
        notifyDataSetChanged();
    }

    /**
     * Bulk select or clear. The set is emptied so every row shows exactly isCheck; otherwise
     * earlier per-row toggles would now show the opposite of the new value.
     */
    public void setCbIsCheck(boolean isCheck) {
        this.isCbCheck = isCheck;
        toggledItems.clear();
        notifyDataSetChanged();
    }

    public boolean isShow() {
        return isShow;
    }

    @Override
    protected void convert(BaseViewHolder helper, DlChapterEntity item) {

        helper.setText(R.id.name_tv,item.getChapterName());
        RecyclerView rv=helper.getView(R.id.rv);
        // A new layout manager and adapter are made on every bind. Only the shared set carries
        // selection state from one bind to the next.
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        DlVideoDetailsTwoAdapter adapter=new DlVideoDetailsTwoAdapter(mContext);
        adapter.setToggledItems(toggledItems);
        rv.setAdapter(adapter);
        List<AliyunDownloadMediaInfo> list = DBManager.getAllDlInfoByChapterNoStateBySort(mContext, item.getChapterId(), AliyunDownloadMediaInfo.Status.Complete);
        // A null or empty result collapses the whole chapter: its name, header and list are all
        // hidden.
        if (list!=null&&list.size()>0){
            helper.setGone(R.id.name_tv,false);
            helper.setGone(R.id.root_rl,false);
            rv.setVisibility(View.VISIBLE);
            adapter.setNewInstance(list);
            // Both this listener and the one below open an item only when not in edit mode, so a
            // tap while selecting never opens a video.
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                AliyunDownloadMediaInfo videoBean=((DlVideoDetailsTwoAdapter)adapter1).getData().get(position);
                if (onDownLoadItemClick!=null&&!isShow){
                    onDownLoadItemClick.downLoadItemClick(videoBean);
                }
            });
            // Order matters. The nested showCheckBox(false) resets its flag to false, and the next
            // line then sets it back to this adapter's isCbCheck.
            adapter.showCheckBox(isShow);
            adapter.setCbIsCheck(isCbCheck);
            adapter.setOnCbClickListener(new DlVideoDetailsTwoAdapter.OnCbClickListener() {
                @Override
                public void cbClick(boolean isCheck, AliyunDownloadMediaInfo item, int position) {
                    if (onDownLoadItemClick!=null&&isShow){
                        onDownLoadItemClick.downLoadCbClick(isCheck,item);
                    }
                }

                @Override
                public void itemClick(AliyunDownloadMediaInfo item, int position) {
                    if (onDownLoadItemClick!=null&&!isShow){
                        onDownLoadItemClick.downLoadItemClick(item);
                    }
                }
            });

        }else {
            helper.setGone(R.id.name_tv,true);
            helper.setGone(R.id.root_rl,true);
            rv.setVisibility(View.GONE);
        }

    }

    /**
     * The screen implements this. downLoadCbClick receives the new checked value and the download;
     * downLoadItemClick receives the download to open.
     */
    public interface OnDownLoadItemClick {
        void downLoadCbClick(boolean ischeck,AliyunDownloadMediaInfo item);
        void downLoadItemClick(AliyunDownloadMediaInfo item);
    }

}
