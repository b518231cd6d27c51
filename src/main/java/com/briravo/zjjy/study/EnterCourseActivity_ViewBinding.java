/*
 * Looks up the activity's views by resource id, stores each in a field of EnterCourseActivity, and
 * sends clicks on the back image and the right-hand text to the activity's onClick. The
 * constructor fills the fields and installs both listeners. unbind is called once afterwards to
 * null those fields and detach the listeners, and a second call throws.
 */
package com.briravo.zjjy.study;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.briravo.zjjy.R;

public class EnterCourseActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then treats a null value as already unbound.
   */
  private EnterCourseActivity target;

  /**
   * Kept by the binder so unbind can still reach the back view after the activity's ttBackIv field
   * has been nulled.
   */
  private View ttBackIvClickView;

  private View ttRightTvClickView;

  /**
   * Searches from the window's decor view, so the content must already be inflated; otherwise the
   * required lookups below throw.
   */
  public EnterCourseActivity_ViewBinding(EnterCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EnterCourseActivity_ViewBinding(final EnterCourseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming this field and method, if the id is
    // absent; castView throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onClick'");
    target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
    ttBackIvClickView = view;
    // DebouncingOnClickListener ignores further clicks until its posted reset runs on the main
    // thread, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ttTitleTv = Utils.findRequiredViewAsType(source, R.id.tt_title_tv, "field 'ttTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tt_right_tv, "field 'ttRightTv' and method 'onClick'");
    target.ttRightTv = Utils.castView(view, R.id.tt_right_tv, "field 'ttRightTv'", TextView.class);
    ttRightTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", ConstraintLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.vp2 = Utils.findRequiredViewAsType(source, R.id.vp2, "field 'vp2'", ViewPager2.class);
    target.drawLayout = Utils.findRequiredViewAsType(source, R.id.draw_layout, "field 'drawLayout'", DrawerLayout.class);
    target.drRv = Utils.findRequiredViewAsType(source, R.id.dr_rv, "field 'drRv'", RecyclerView.class);
    target.drDateRv = Utils.findRequiredViewAsType(source, R.id.dr_date_rv, "field 'drDateRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local before clearing the field, so the rest of unbind still reaches
    // the activity, while a second call sees null and throws.
    EnterCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttBackIv = null;
    target.ttTitleTv = null;
    target.ttRightTv = null;
    target.titleView = null;
    target.tabLayout = null;
    target.vp2 = null;
    target.drawLayout = null;
    target.drRv = null;
    target.drDateRv = null;

    // Listeners are detached through the saved views because the activity's own fields were nulled
    // just above.
    ttBackIvClickView.setOnClickListener(null);
    ttBackIvClickView = null;
    ttRightTvClickView.setOnClickListener(null);
    ttRightTvClickView = null;
  }
}
