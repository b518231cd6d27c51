/*
 * Shows the chapters of one course's download cache, each with a nested DownloadDetailsTwoAdapter
 * listing every download in that chapter whatever its status. All nested adapters share
 * toggledItems, and the bulk flags reach them on each bind. A chapter with no downloads is hidden,
 * and DBManager.delChapter deletes it while the row is being bound. Nested checkbox changes are
 * forwarded only in edit mode, and item taps only outside it.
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

import java.util.HashSet;
import java.util.Set;

//缓存详情的一级
public class DownloadDetailsOneAdapter extends BaseQuickAdapter<DlChapterEntity, BaseViewHolder> {

    private boolean  isShow;
    private Context mContext;
    private boolean  isCbCheck;
    /**
     * Shared by every nested adapter. It holds downloads whose checked state differs from
     * isCbCheck.
     */
    private final Set<AliyunDownloadMediaInfo> toggledItems = new HashSet<>();
    private OnDownLoadItemClick onDownLoadItemClick;

    public void setOnDownLoadItemClick(OnDownLoadItemClick onDownLoadItemClick) {
        this.onDownLoadItemClick = onDownLoadItemClick;
    }

    public DownloadDetailsOneAdapter(Context context) {
        super(R.layout.item_download_details_one);
        this.mContext = context;
    }

    public void showCheckBox(boolean isShow) {
        this.isShow = isShow;
        notifyDataSetChanged();
    }

    /**
     * Emptying the set makes every row show exactly the new bulk value.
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
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        DownloadDetailsTwoAdapter adapter=new DownloadDetailsTwoAdapter(mContext);
        adapter.setToggledItems(toggledItems);
        rv.setAdapter(adapter);
        // The chapter's download list is read once here to test for entries and again to fill the
        // nested adapter.
        if (DBManager.getAllDlInfoByChapter(mContext,item.getChapterId()).size()>0){
            helper.setGone(R.id.root_rl,false);
            adapter.setNewInstance(DBManager.getAllDlInfoByChapter(mContext,item.getChapterId()));
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                AliyunDownloadMediaInfo videoBean=((DownloadDetailsTwoAdapter)adapter1).getData().get(position);
                if (onDownLoadItemClick!=null&&!isShow){
                    onDownLoadItemClick.downLoadItemClick(videoBean);
                }
            });
            // The nested showCheckBox does not touch its own check flag, so this order only
            // decides the redraw sequence.
            adapter.showCheckBox(isShow);
            adapter.setCbIsCheck(isCbCheck);
            // Forwards only in edit mode. The nested row position is dropped.
            adapter.setOnCbClickListener((isCheck1, item1, postion) -> {
                if (onDownLoadItemClick!=null&&isShow){
                    onDownLoadItemClick.downLoadCbClick(isCheck1,item1);
                }
            });
        }else {
            helper.setGone(R.id.root_rl,true);
            // Deletes the empty chapter from the database during binding. The row stays in this
            // adapter's data with its root hidden.
            DBManager.delChapter(mContext,item);
        }

    }

    public interface OnDownLoadItemClick {
        void downLoadCbClick(boolean ischeck,AliyunDownloadMediaInfo item);
        void downLoadItemClick(AliyunDownloadMediaInfo item);
    }

}
