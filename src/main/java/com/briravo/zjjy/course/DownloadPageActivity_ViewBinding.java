/*
 * Connects DownloadPageActivity's fields to views in its layout. Clicks on the back icon, cancel
 * text, download button and right icon all go to the activity's single onClick, which tells them
 * apart by view id. The one-argument constructor searches the window's decor view; the
 * two-argument one looks up each required view under source and casts it to the field's type. The
 * four clickable views are kept so unbind can remove their listeners after it nulls the activity's
 * fields.
 */
package com.briravo.zjjy.course;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briravo.zjjy.R;

public class DownloadPageActivity_ViewBinding implements Unbinder {
  private DownloadPageActivity target;

  private View ttBackIvView;

  private View cancelTvView;

  private View downBtnView;

  private View ttRightIvView;

  /**
   * Searches the whole window, so it needs the content view already set. Otherwise a required view
   * is not found and the lookup throws.
   */
  public DownloadPageActivity_ViewBinding(DownloadPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DownloadPageActivity_ViewBinding(final DownloadPageActivity target, View source) {
    this.target = target;

    View view;
    // Each of the four clickable views gets its own debouncing listener, and all of them forward
    // to the same onClick.
    view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onClick'");
    target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
    ttBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views only get a field, with no click wiring. A missing id or a view of another type
    // makes the lookup throw.
    target.ttTitleTv = Utils.findRequiredViewAsType(source, R.id.tt_title_tv, "field 'ttTitleTv'", TextView.class);
    target.ttRightTv = Utils.findRequiredViewAsType(source, R.id.tt_right_tv, "field 'ttRightTv'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.top_cl, "field 'titleView'", ConstraintLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.allCb = Utils.findRequiredViewAsType(source, R.id.all_cb, "field 'allCb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onClick'");
    target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    cancelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.down_btn, "field 'downBtn' and method 'onClick'");
    target.downBtn = Utils.castView(view, R.id.down_btn, "field 'downBtn'", Button.class);
    downBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tt_right_iv, "field 'ttRightIv' and method 'onClick'");
    target.ttRightIv = Utils.castView(view, R.id.tt_right_iv, "field 'ttRightIv'", ImageView.class);
    ttRightIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bottomRl = Utils.findRequiredViewAsType(source, R.id.bottom_rl, "field 'bottomRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DownloadPageActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of acting on cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttBackIv = null;
    target.ttTitleTv = null;
    target.ttRightTv = null;
    target.titleView = null;
    target.rv = null;
    target.allCb = null;
    target.cancelTv = null;
    target.downBtn = null;
    target.ttRightIv = null;
    target.bottomRl = null;

    // Listeners are removed through the kept views because the activity's fields were already
    // nulled above.
    ttBackIvView.setOnClickListener(null);
    ttBackIvView = null;
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
    downBtnView.setOnClickListener(null);
    downBtnView = null;
    ttRightIvView.setOnClickListener(null);
    ttRightIvView = null;
  }
}
