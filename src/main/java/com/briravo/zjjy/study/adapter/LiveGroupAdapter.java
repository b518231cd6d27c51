/*
 * Lists course classification groups, each row holding its own vertical RecyclerView of that
 * group's LiveBeans. convert numbers and names the row, then builds a fresh LiveCourseAdapter on
 * the group's list and forwards taps on its items to the single OnLiveClickListener.
 */
package com.briravo.zjjy.study.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briravo.zjjy.R;
import com.briravo.zjjy.course.bean.LiveBean;
import com.briravo.zjjy.study.bean.LiveGroupBean;
import com.torvaro.comment.utils.LogUtils;

/**
 * liveList组adapter
 */
public class LiveGroupAdapter extends BaseQuickAdapter<LiveGroupBean.DataDTO, BaseViewHolder> implements LoadMoreModule {

    private Context mContext;

    private OnLiveClickListener liveClickListener;

    public interface OnLiveClickListener {
        void courseItemClick(LiveBean liveBean);
    }

    public void setOnLiveClickListener(OnLiveClickListener liveClickListener) {
        this.liveClickListener = liveClickListener;
    }

    public LiveGroupAdapter(Context context) {
        super(R.layout.item_go_course_live);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder basequickHelper, LiveGroupBean.DataDTO liveGroupBean) {
        // The number is the holder's absolute position plus one, so the first row shows "1".
        basequickHelper.setText(R.id.num_tv, (basequickHelper.getAbsoluteAdapterPosition() + 1) + "");
        basequickHelper.setText(R.id.name_tv, liveGroupBean.getCourseClassifyName());
        RecyclerView recyclerView = basequickHelper.getView(R.id.rv);
        // A new layout manager and inner adapter are built on every bind, so a recycled row never
        // keeps the previous group's items or listener.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        LiveCourseAdapter liveCourseAdapter = new LiveCourseAdapter(mContext);
        recyclerView.setAdapter(liveCourseAdapter);
        LogUtils.getInstance().d("---live " + liveGroupBean.getLiveBean().size());
        liveCourseAdapter.setNewInstance(liveGroupBean.getLiveBean());
        liveCourseAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (liveClickListener != null) {
                // The tapped bean is read back from the inner adapter's own data at the clicked
                // position.
                LiveBean bean = (LiveBean) adapter.getData().get(position);
                liveClickListener.courseItemClick(bean);
            }
        });


    }
}
