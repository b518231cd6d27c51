/*
 * Shows receipt image URLs as swipeable banner pages with an "n/total" counter, and saves the page
 * on screen to the device gallery. The URL list arrives once through actionStart's extra. The page
 * listener keeps position in step with the banner, and both the counter and the save button read
 * that shared index.
 */
package com.briravo.zjjy.my;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnPageChangeListener;
import com.briravo.zjjy.R;
import com.briravo.zjjy.base.basemvp.BaseActivity;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.my.model.MyModel;
import com.torvaro.comment.utils.GlideEngine;
import com.torvaro.comment.utils.StatusBarUtils;
import com.torvaro.comment.widget.TextViewZj;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看票据: the receipt images as pages, "n/total", and saving the shown one to the gallery.
 */
public class SeeReceiptActivity extends BaseActivity<NetPresenter, MyModel> {
    @BindView(R.id.tt_back_iv)
    ImageView ttBackIv;
    @BindView(R.id.tt_title_tv)
    TextView ttTitleTv;
    @BindView(R.id.top_cl)
    ConstraintLayout titleView;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.save_tv)
    TextView saveTv;
    @BindView(R.id.count_tv)
    TextViewZj countTv;

    /**
     * Starts empty so the adapter and counter still work when no list is passed.
     */
    private List<String> re_urls = new ArrayList<>();
    /**
     * Zero-based index of the shown page; it starts at 0 and changes only in onPageSelected.
     */
    private int position;

    public static void actionStart(Context context, ArrayList<String> urls) {
        Intent intent = new Intent(context, SeeReceiptActivity.class);
        intent.putStringArrayListExtra("urls", urls);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_see_receipt;
    }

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
        ttTitleTv.setText("查看票据");
        // Keeps the empty list when the extra is missing, so re_urls is never null.
        if (getIntent() != null && getIntent().getStringArrayListExtra("urls") != null) {
            re_urls = getIntent().getStringArrayListExtra("urls");
        }
        // isAutoLoop(false) stops the banner from advancing pages by itself.
        banner.setAdapter(new BannerImageAdapter<String>(re_urls) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                holder.imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                GlideEngine.getInstance().loadImage(SeeReceiptActivity.this, data, holder.imageView);
            }
        }, false).isAutoLoop(false);
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the shared index current for both the counter and the save button.
                position = i;
                showCount();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Sets the first text before any swipe: "1/3" for three URLs, "0/0" for none.
        showCount();
    }

    private void showCount() {
        // Shows a 1-based page number: position 1 with 4 URLs reads "2/4", and an empty list reads
        // "0/0" instead of "1/0".
        countTv.setText(re_urls.isEmpty() ? "0/0" : (position + 1) + "/" + re_urls.size());
    }

    @OnClick({R.id.tt_back_iv, R.id.save_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tt_back_iv:
                finish();
                break;
            case R.id.save_tv:
                // Guards the empty case: with no URLs, position 0 is not below size 0, so nothing
                // is saved.
                if (position < re_urls.size()) {
                    saveImage(re_urls.get(position));
                }
                break;
        }
    }

    private void saveImage(String url) {
        // Downloads the image as a Bitmap through Glide; the callbacks run when loading finishes,
        // after this method has returned.
        Glide.with(this).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // insertImage returns the new content URI string or null, and null is reported as
                // a failure. The title adds the current time in milliseconds, so each save gets a
                // time-stamped name.
                String uri = MediaStore.Images.Media.insertImage(getContentResolver(), resource,
                        "receipt_" + System.currentTimeMillis(), null);
                showLongToast(uri != null ? "已保存到相册" : "保存失败");
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // A failed download ends with the same message as a failed insert.
                showLongToast("保存失败");
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {
    }

    @Override
    public void onError(int whichApi, String errorMsg) {
    }
}
