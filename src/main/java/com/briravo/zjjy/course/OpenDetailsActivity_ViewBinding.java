/*
 * Generated ButterKnife binding that connects OpenDetailsActivity's @BindView fields and @OnClick
 * method to the views in its layout. The constructor looks up each id under the root view and
 * writes it into the activity's field. For the four clickable ids it also installs a debouncing
 * listener that forwards to the activity's onClick, and it keeps each of those views. unbind
 * reverses this, clearing every field and listener, and may be called only once.
 */
package com.briravo.zjjy.course;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.briravo.zjjy.R;
import com.briravo.zjjy.aliyun.view.BKVideoView;
import com.torvaro.comment.widget.MarqueeTextView;

/**
 * target is cleared by unbind, and the four View fields keep the clickable views so their
 * listeners can be removed later.
 */
public class OpenDetailsActivity_ViewBinding implements Unbinder {
    private OpenDetailsActivity target;

    private View kefuTvView;
    private View studyBtnView;
    private View fBackIvView;
    private View fShareIvView;

    /**
     * Uses the window's decor view as the root, so every id is searched in the whole activity
     * layout.
     */
    public OpenDetailsActivity_ViewBinding(OpenDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * findRequiredView and findRequiredViewAsType throw IllegalStateException naming the field
     * when an id is missing, and castView throws when the view has the wrong type. The player
     * field is bound from R.id.top_cl as a BKVideoView.
     */
    public OpenDetailsActivity_ViewBinding(final OpenDetailsActivity target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.vp2 = Utils.findRequiredViewAsType(source, R.id.vp2, "field 'vp2'", ViewPager2.class);
        View view = Utils.findRequiredView(source, R.id.kefu_tv, "field 'kefuTv' and method 'onClick'");
        target.kefuTv = Utils.castView(view, R.id.kefu_tv, "field 'kefuTv'", TextView.class);
        kefuTvView = view;
        // DebouncingOnClickListener drops further clicks until a reset posted to the main thread
        // runs, so a rapid double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.study_btn, "field 'studyBtn' and method 'onClick'");
        target.studyBtn = Utils.castView(view, R.id.study_btn, "field 'studyBtn'", Button.class);
        studyBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.bottomRl = Utils.findRequiredViewAsType(source, R.id.bottom_rl, "field 'bottomRl'", RelativeLayout.class);
        target.videoView = Utils.findRequiredViewAsType(source, R.id.top_cl, "field 'videoView'", BKVideoView.class);
        target.bkNameTv = Utils.findRequiredViewAsType(source, R.id.bk_name_tv, "field 'bkNameTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.f_back_iv, "field 'fBackIv' and method 'onClick'");
        target.fBackIv = Utils.castView(view, R.id.f_back_iv, "field 'fBackIv'", ImageView.class);
        fBackIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.fTitleTv = Utils.findRequiredViewAsType(source, R.id.f_title_tv, "field 'fTitleTv'", MarqueeTextView.class);
        view = Utils.findRequiredView(source, R.id.f_share_iv, "field 'fShareIv' and method 'onClick'");
        target.fShareIv = Utils.castView(view, R.id.f_share_iv, "field 'fShareIv'", ImageView.class);
        fShareIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
        target.collbar = Utils.findRequiredViewAsType(source, R.id.collbar, "field 'collbar'", CollapsingToolbarLayout.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        OpenDetailsActivity target = this.target;
        // A second unbind throws because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.vp2 = null;
        target.kefuTv = null;
        target.studyBtn = null;
        target.bottomRl = null;
        target.videoView = null;
        target.bkNameTv = null;
        target.fBackIv = null;
        target.fTitleTv = null;
        target.fShareIv = null;
        target.toolBar = null;
        target.collbar = null;
        target.appBar = null;
        target.rootView = null;

        // Removing the listeners drops their references to the activity held through the captured
        // target.
        kefuTvView.setOnClickListener(null);
        kefuTvView = null;
        studyBtnView.setOnClickListener(null);
        studyBtnView = null;
        fBackIvView.setOnClickListener(null);
        fBackIvView = null;
        fShareIvView.setOnClickListener(null);
        fShareIvView = null;
    }
}
