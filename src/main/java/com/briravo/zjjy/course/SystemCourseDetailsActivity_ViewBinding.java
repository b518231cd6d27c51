/*
 * Binds the views of a SystemCourseDetailsActivity into that activity's fields and sends clicks on
 * five of them to its onClick, using ButterKnife's Unbinder pattern. The two-argument constructor
 * looks up every id under source; the one-argument form uses the activity's window decor view as
 * source. The clickable views are also kept in this class's own fields, so unbind can still remove
 * their listeners after the activity's fields are nulled. unbind clears every binding and may
 * succeed only once per instance.
 */
package com.briravo.zjjy.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.zhy.view.flowlayout.TagFlowLayout;
import com.briravo.zjjy.R;
import com.briravo.zjjy.aliyun.view.BKVideoView;
import com.torvaro.comment.widget.MarqueeTextView;

public class SystemCourseDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private SystemCourseDetailsActivity target;

  /**
   * Keeps the raw kefu_tv view for unbind; the four fields below do the same for the other
   * clickable views.
   */
  private View kefuTvView;
  private View bottomRightBtnView;
  private View promotionLlView;
  private View fBackIvView;
  private View fShareIvView;

  public SystemCourseDetailsActivity_ViewBinding(SystemCourseDetailsActivity target) {
    // Passing the decor view means ids are searched across the whole window of the activity.
    this(target, target.getWindow().getDecorView());
  }

  public SystemCourseDetailsActivity_ViewBinding(final SystemCourseDetailsActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field if the id is missing or
    // the view is not of the given type; here the top_cl id is bound as a BKVideoView.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.top_cl, "field 'videoView'", BKVideoView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.vp2 = Utils.findRequiredViewAsType(source, R.id.vp2, "field 'vp2'", ViewPager2.class);
    // Reused for each clickable view: it is found once, cast into the target field, saved for
    // unbind, then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.kefu_tv, "field 'kefuTv' and method 'onClick'");
    target.kefuTv = Utils.castView(view, R.id.kefu_tv, "field 'kefuTv'", TextView.class);
    kefuTvView = view;
    // The debouncing listener drops a repeat click that arrives before its posted re-enable runs,
    // so a fast double tap reaches onClick once. All five clickable views share target.onClick,
    // which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_right_btn, "field 'bottomRightBtn' and method 'onClick'");
    target.bottomRightBtn = Utils.castView(view, R.id.bottom_right_btn, "field 'bottomRightBtn'", TextView.class);
    bottomRightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.promotion_ll, "field 'promotionLl' and method 'onClick'");
    target.promotionLl = Utils.castView(view, R.id.promotion_ll, "field 'promotionLl'", LinearLayout.class);
    promotionLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ptLl = Utils.findRequiredViewAsType(source, R.id.pt_ll, "field 'ptLl'", LinearLayout.class);
    target.fwLl = Utils.findRequiredViewAsType(source, R.id.fw_ll, "field 'fwLl'", LinearLayout.class);
    target.cenLl = Utils.findRequiredViewAsType(source, R.id.cen_ll, "field 'cenLl'", LinearLayout.class);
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
    target.bottomRl = Utils.findRequiredViewAsType(source, R.id.bottom_rl, "field 'bottomRl'", RelativeLayout.class);
    target.rootRl = Utils.findRequiredViewAsType(source, R.id.root_rl, "field 'rootRl'", RelativeLayout.class);
    // Bound as a plain View, so no type check or cast is made.
    target.promotionLine = Utils.findRequiredView(source, R.id.promotion_line, "field 'promotionLine'");
    // The one_ft id fills the field topFt; the id and field names differ.
    target.topFt = Utils.findRequiredViewAsType(source, R.id.one_ft, "field 'topFt'", TagFlowLayout.class);
    target.fwFt = Utils.findRequiredViewAsType(source, R.id.fw_ft, "field 'fwFt'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    SystemCourseDetailsActivity target = this.target;
    // A second unbind, or an unbind after a failed clear, throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the bindings count as released even before the fields below are nulled.
    this.target = null;

    target.videoView = null;
    target.priceTv = null;
    target.tabLayout = null;
    target.vp2 = null;
    target.kefuTv = null;
    target.bottomRightBtn = null;
    target.nameTv = null;
    target.typeTv = null;
    target.promotionLl = null;
    target.ptLl = null;
    target.fwLl = null;
    target.cenLl = null;
    target.fBackIv = null;
    target.fTitleTv = null;
    target.fShareIv = null;
    target.toolBar = null;
    target.collbar = null;
    target.appBar = null;
    target.bottomRl = null;
    target.rootRl = null;
    target.promotionLine = null;
    target.topFt = null;
    target.fwFt = null;

    // Listeners are detached through the saved views, since the target's fields for them were
    // already nulled above.
    kefuTvView.setOnClickListener(null);
    kefuTvView = null;
    bottomRightBtnView.setOnClickListener(null);
    bottomRightBtnView = null;
    promotionLlView.setOnClickListener(null);
    promotionLlView = null;
    fBackIvView.setOnClickListener(null);
    fBackIvView = null;
    fShareIvView.setOnClickListener(null);
    fShareIvView = null;
  }
}
