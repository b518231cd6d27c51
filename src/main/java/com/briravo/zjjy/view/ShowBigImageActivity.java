/*
 * Shows a swipeable pager of image URLs taken from the intent, opened at a given page, with a
 * "current/total" counter that follows the swipes. actionStart packs the list and the start index
 * into the "list" and "position" extras. initView reads them back, gives each URL its own page
 * whose image GlideEngine loads, then jumps to the start page. The back icon finishes the
 * activity. The presenter and model are created for the base class, but no request is made, so
 * onResponse stays empty.
 */
package com.briravo.zjjy.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briravo.zjjy.R;
import com.briravo.zjjy.base.basemvp.BaseActivity;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.home.model.HomeModel;
import com.torvaro.comment.utils.GlideEngine;
import com.torvaro.comment.utils.StatusBarUtils;

import java.util.ArrayList;

/**
 * 查看大图：pages through the image urls of the "list" extra, opened at "position", with the page
 * number over them. One image is a list of one, as the question bank's callers pass it.
 */
public class ShowBigImageActivity extends BaseActivity<NetPresenter, HomeModel> {
    @BindView(R.id.big_img_back_iv)
    ImageView bigImgBackIv;
    @BindView(R.id.title_rl)
    RelativeLayout titleRl;
    @BindView(R.id.num_tv)
    TextView numTv;
    @BindView(R.id.vp2)
    ViewPager2 vp2;
    /**
     * Starts as an empty list, so the adapter and counter still work when the intent has no list;
     * the counter then reads "1/0".
     */
    private ArrayList<String> re_list = new ArrayList<>();
    /**
     * Zero-based index of the page shown first; it stays 0 unless the intent has a list.
     */
    private int re_position;

    public static void actionStart(Context context, ArrayList<String> list, int position) {
        Intent intent = new Intent(context, ShowBigImageActivity.class);
        intent.putStringArrayListExtra("list", list);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    /**
     * The question bank's callers pass 1 as type; the screen shows their image the same way, so
     * the type changes nothing here.
     */
    public static void actionStart(Context context, ArrayList<String> list, int position, int type) {
        actionStart(context, list, position);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_big_image;
    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected HomeModel initModel() {
        return new HomeModel();
    }

    @Override
    protected void initView() {
        StatusBarUtils.setPaddingSmart(this, titleRl);
        // The position is read only together with a list, so a position without a list is ignored.
        if (getIntent() != null && getIntent().getStringArrayListExtra("list") != null) {
            re_list = getIntent().getStringArrayListExtra("list");
            re_position = getIntent().getIntExtra("position", 0);
        }
        vp2.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_show_big_image, re_list) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, String url) {
                GlideEngine.getInstance().loadImage(ShowBigImageActivity.this, url, holder.getView(R.id.image));
            }
        });
        // The callback is registered before setCurrentItem so that a jump to another page updates
        // the counter too.
        vp2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // position is zero-based, so the third of five images reads "3/5".
                numTv.setText((position + 1) + "/" + re_list.size());
            }
        });
        // Passing false jumps straight to the start page without animating through the pages
        // before it.
        vp2.setCurrentItem(re_position, false);
        // Set by hand because jumping to the page that is already current, such as 0, can fire no
        // onPageSelected.
        numTv.setText((vp2.getCurrentItem() + 1) + "/" + re_list.size());
    }

    /**
     * Only the back icon is bound here, so any other id falls through the switch and does nothing.
     */
    @OnClick({R.id.big_img_back_iv})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.big_img_back_iv:
                finish();
                break;
        }
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {

    }
}
