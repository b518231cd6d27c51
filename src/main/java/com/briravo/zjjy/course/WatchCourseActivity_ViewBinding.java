/*
 * Binds the views of a WatchCourseActivity into that activity's fields and routes clicks on three
 * of them to its onClick, using ButterKnife's Unbinder pattern. The constructor with a source
 * looks up each id under that view; the single-argument form uses the window decor view. Clickable
 * views are kept in local fields so unbind can remove their listeners. unbind nulls every bound
 * field and works once per instance.
 */
package com.briravo.zjjy.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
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

public class WatchCourseActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings were already cleared.
   */
  private WatchCourseActivity target;

  private View fBackIvView;
  private View fShareIvView;
  private View toAskTvView;

  public WatchCourseActivity_ViewBinding(WatchCourseActivity target) {
    // The decor view makes the whole activity window the search root for every id.
    this(target, target.getWindow().getDecorView());
  }

  public WatchCourseActivity_ViewBinding(final WatchCourseActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException with the field name if top_cl is absent or is not a
    // BKVideoView; the same holds for each required lookup below.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.top_cl, "field 'videoView'", BKVideoView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.vp2 = Utils.findRequiredViewAsType(source, R.id.vp2, "field 'vp2'", ViewPager2.class);
    target.drawLayout = Utils.findRequiredViewAsType(source, R.id.draw_layout, "field 'drawLayout'", DrawerLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    // Reused for the back, share and ask views: each is found, cast, saved for unbind and given a
    // listener.
    View view;
    view = Utils.findRequiredView(source, R.id.f_back_iv, "field 'fBackIv' and method 'onClick'");
    target.fBackIv = Utils.castView(view, R.id.f_back_iv, "field 'fBackIv'", ImageView.class);
    fBackIvView = view;
    // Debounced so a rapid double tap calls onClick once; all three clickable views share onClick,
    // which must switch on the view it receives.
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
    target.collbar = Utils.findRequiredViewAsType(source, R.id.collbar, "field 'collbar'", CollapsingToolbarLayout.class);
    target.mainRl = Utils.findRequiredViewAsType(source, R.id.main_rl, "field 'mainRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.to_ask_tv, "field 'toAskTv' and method 'onClick'");
    target.toAskTv = Utils.castView(view, R.id.to_ask_tv, "field 'toAskTv'", TextView.class);
    toAskTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The left_teacher_rv id fills the field teacherRv.
    target.teacherRv = Utils.findRequiredViewAsType(source, R.id.left_teacher_rv, "field 'teacherRv'", RecyclerView.class);
    target.leftLl = Utils.findRequiredViewAsType(source, R.id.left_ll, "field 'leftLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WatchCourseActivity target = this.target;
    // Calling unbind twice throws rather than repeating the clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.tabLayout = null;
    target.vp2 = null;
    target.drawLayout = null;
    target.appBar = null;
    target.toolBar = null;
    target.fBackIv = null;
    target.fTitleTv = null;
    target.fShareIv = null;
    target.collbar = null;
    target.mainRl = null;
    target.toAskTv = null;
    target.teacherRv = null;
    target.leftLl = null;

    // The saved views are used because the target's matching fields are null by this point.
    fBackIvView.setOnClickListener(null);
    fBackIvView = null;
    fShareIvView.setOnClickListener(null);
    fShareIvView = null;
    toAskTvView.setOnClickListener(null);
    toAskTvView = null;
  }
}
