/*
 * Builds the home screen list from HomeListEntity rows, and each row's item type picks a section.
 * Type 1 is a banner with four shortcut icons. Types 2 to 4 (live, system course, public course)
 * share one layout, and each embeds a vertical RecyclerView. convert sends each row to a
 * per-section binder, which creates a fresh inner adapter and wires its clicks. Every click goes
 * to the single OnViewClickListener, tagged with the section's item type so the receiver can tell
 * sections apart.
 */
package com.briravo.zjjy.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.briravo.zjjy.R;
import com.briravo.zjjy.home.bean.HomeListBean;
import com.briravo.zjjy.home.bean.HomeListEntity;
import com.torvaro.comment.utils.GlideEngine;
import com.torvaro.comment.utils.LogUtils;

import java.util.List;

public class HomeAdapter extends BaseMultiItemQuickAdapter<HomeListEntity, BaseViewHolder> {
    private Context mContext;
    /**
     * Single receiver for all section clicks; while null, every click is ignored. It is read when
     * a click happens, so it may be set before or after rows are bound.
     */
    private OnViewClickListener viewClickListener;

    public void setViewClickListener(OnViewClickListener viewClickListener) {
        this.viewClickListener = viewClickListener;
    }

    /**
     * Maps each item type to a layout; types 2, 3 and 4 reuse item_home_list and differ only in
     * binding. convert has no case for any other type, so such a row is left unbound.
     */
    public HomeAdapter(List<HomeListEntity> data, Context context) {
        super(data);
        mContext = context;
        addItemType(1, R.layout.item_home_banner);
        addItemType(2, R.layout.item_home_list);
        addItemType(3, R.layout.item_home_list);
        addItemType(4, R.layout.item_home_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeListEntity item) {
        switch (item.getItemType()) {
            case 1:
                convertType1Item(helper, item);
                break;
            case 2:
                convertType2Item(helper, item);
                break;
            case 3:
                convertType3Item(helper, item);
                break;
            case 4:
                convertType4Item(helper, item);
                break;
        }
    }

    //banner icon
    private void convertType1Item(BaseViewHolder helper, HomeListEntity item) {
        // The click callback's index i is looked up in item.bannerList, so the banner adapter must
        // be built over that same list for positions to match.
        Banner view = helper.getView(R.id.banner);
        view.setDatas(item.bannerList);
        view.setAdapter(new BannerImageAdapter<HomeListBean.DataDTO.BannerListDTO>(item.bannerList) {
            @Override
            public void onBindView(BannerImageHolder holder, HomeListBean.DataDTO.BannerListDTO data, int position, int size) {
                GlideEngine.getInstance().loadImage(mContext, data.getImage(), R.drawable.bg_zw_banner, holder.imageView);
            }
        }).setIndicator(new CircleIndicator(getContext())).setOnBannerListener((o, i) -> {
            LogUtils.getInstance().d("banner---" + i);
            if (viewClickListener != null) {
                // The cast requires bannerList to hold BannerListDTO elements; its url and title
                // plus the position go to bannerClick.
                HomeListBean.DataDTO.BannerListDTO bannerListDTO = (HomeListBean.DataDTO.BannerListDTO) item.bannerList.get(i);
                viewClickListener.bannerClick(bannerListDTO.getUrl(), bannerListDTO.getTitle(), i);
            }
        });
        // One handler is shared by the four shortcut icons; the receiver tells them apart by view
        // id (one_tv, two_tv, three_tv or four_tv).
        View.OnClickListener viewOnClick = view1 -> {
            if (viewClickListener != null) viewClickListener.iconClick(view1.getId());
        };
        helper.getView(R.id.one_tv).setOnClickListener(viewOnClick);
        helper.getView(R.id.two_tv).setOnClickListener(viewOnClick);
        helper.getView(R.id.three_tv).setOnClickListener(viewOnClick);
        helper.getView(R.id.four_tv).setOnClickListener(viewOnClick);
    }

    //直播
    private void convertType2Item(BaseViewHolder helper, HomeListEntity item) {
        helper.setText(R.id.title_tv, "近期直播");
        TextView moreTv = helper.getView(R.id.more_tv);
        RecyclerView rv = helper.getView(R.id.rv);
        // Each bind creates a new layout manager and inner adapter, so a recycled holder never
        // keeps the previous row's list or listeners.
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        HomeLiveAdapter liveAdapter = new HomeLiveAdapter(mContext);
        rv.setAdapter(liveAdapter);
        liveAdapter.setNewInstance(item.liveList);
        moreTv.setOnClickListener(view -> {
            if (viewClickListener != null) viewClickListener.moreClick(2);
        });

        // Only go_live is registered for child clicks. A tap on it reaches btnClick with section 2
        // and the LiveBean; a tap elsewhere on the row reaches itemClick.
        liveAdapter.addChildClickViewIds(R.id.go_live);
        liveAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (viewClickListener != null) {
                viewClickListener.btnClick(2, view.getId(), adapter.getData().get(position));
            }
        });
        liveAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (viewClickListener != null) {
                viewClickListener.itemClick(2, adapter.getData().get(position));
            }
        });
    }

    //系统课
    private void convertType3Item(BaseViewHolder helper, HomeListEntity item) {
        // Same pattern as the live section, but HomeItem2Adapter shows classesList, there is no
        // child button, and the section code is 3.
        helper.setText(R.id.title_tv, "系统课");
        TextView moreTv = helper.getView(R.id.more_tv);
        RecyclerView rv = helper.getView(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        HomeItem2Adapter liveAdapter = new HomeItem2Adapter(mContext);
        rv.setAdapter(liveAdapter);
        liveAdapter.setNewInstance(item.classesList);
        moreTv.setOnClickListener(view -> {
            if (viewClickListener != null) viewClickListener.moreClick(3);
        });
        liveAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (viewClickListener != null) {
                viewClickListener.itemClick(3, adapter.getData().get(position));
            }
        });
    }

    //公开课
    private void convertType4Item(BaseViewHolder helper, HomeListEntity item) {
        // Public course section: HomeItem3Adapter over videoList, reported with section code 4 and
        // item clicks only.
        helper.setText(R.id.title_tv, "公开课");
        TextView moreTv = helper.getView(R.id.more_tv);
        RecyclerView rv = helper.getView(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        HomeItem3Adapter liveAdapter = new HomeItem3Adapter(mContext);
        rv.setAdapter(liveAdapter);
        liveAdapter.setNewInstance(item.videoList);
        moreTv.setOnClickListener(view -> {
            if (viewClickListener != null) viewClickListener.moreClick(4);
        });
        liveAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (viewClickListener != null) {
                viewClickListener.itemClick(4, adapter.getData().get(position));
            }
        });
    }

    /**
     * Callbacks from every section. itemType is the section code 2, 3 or 4, and item is the tapped
     * element of that section's list (LiveBean, ClassesListDTO or VideoListDTO), hence the generic
     * T.
     */
    public interface OnViewClickListener {
        void iconClick(int viewId);

        void moreClick(int itemType);

        <T> void itemClick(int itemType, T item);

        <T> void btnClick(int itemType, int viewId, T item);

        /**
         * index is the banner position, the same index used to read item.bannerList.
         */
        void bannerClick(String url, String title, int index);

    }
}
