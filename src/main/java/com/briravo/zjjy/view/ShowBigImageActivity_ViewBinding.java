/*
 * Fills ShowBigImageActivity's @BindView fields from its layout and sends taps on the back icon to
 * onBindClick; unbind undoes both. Every lookup is required, so a layout that lacks one of the ids
 * fails when binding instead of leaving a null field for later. unbind clears target first, so a
 * second call throws IllegalStateException.
 */
package com.briravo.zjjy.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briravo.zjjy.R;

public class ShowBigImageActivity_ViewBinding implements Unbinder {
  private ShowBigImageActivity target;

  /**
   * Kept apart from the target's field so unbind can still reach the view after nulling that
   * field.
   */
  private View bigImgBackIvView;

  public ShowBigImageActivity_ViewBinding(ShowBigImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShowBigImageActivity_ViewBinding(final ShowBigImageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.big_img_back_iv, "field 'bigImgBackIv' and method 'onBindClick'");
    target.bigImgBackIv = Utils.castView(view, R.id.big_img_back_iv, "field 'bigImgBackIv'", ImageView.class);
    bigImgBackIvView = view;
    // The tapped view is passed on, because onBindClick tells its buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
    target.vp2 = Utils.findRequiredViewAsType(source, R.id.vp2, "field 'vp2'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    ShowBigImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bigImgBackIv = null;
    target.titleRl = null;
    target.numTv = null;
    target.vp2 = null;

    // Removing the listener lets go of the anonymous class, which keeps a reference to the
    // activity.
    bigImgBackIvView.setOnClickListener(null);
    bigImgBackIvView = null;
  }
}
