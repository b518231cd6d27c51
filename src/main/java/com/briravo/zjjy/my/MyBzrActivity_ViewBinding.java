/*
 * Binds MyBzrActivity's view fields from a root view with ButterKnife, sends taps on the back
 * image to onBindClick, and detaches all of it again in unbind. The one-argument constructor uses
 * the window's decor view as the root, so the activity's layout must already be set. Each required
 * lookup throws, naming the field, when the id is missing or the view has another type.
 */
package com.briravo.zjjy.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.briravo.zjjy.R;

public class MyBzrActivity_ViewBinding implements Unbinder {
  private MyBzrActivity target;

  /**
   * Held only so unbind can remove the click listener set on the back image.
   */
  private View ttBackIvView;

  @UiThread
  public MyBzrActivity_ViewBinding(MyBzrActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBzrActivity_ViewBinding(final MyBzrActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onBindClick'");
    target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
    ttBackIvView = view;
    // The debouncing listener ignores rapid repeat taps and passes the tapped view through to
    // onBindClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.ttTitleTv = Utils.findRequiredViewAsType(source, R.id.tt_title_tv, "field 'ttTitleTv'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", ConstraintLayout.class);
    target.emptyRl = Utils.findRequiredViewAsType(source, R.id.empty_rl, "field 'emptyRl'", ConstraintLayout.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBzrActivity target = this.target;
    // Because target is cleared right after this check, a second unbind throws here instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttBackIv = null;
    target.ttTitleTv = null;
    target.titleView = null;
    target.emptyRl = null;
    target.tv = null;
    target.banner = null;

    ttBackIvView.setOnClickListener(null);
    ttBackIvView = null;
  }
}
