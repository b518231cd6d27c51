/*
 * Connects a receipt-viewing activity to its layout by looking up six views under a root view and
 * storing them in the activity's fields. Clicks on the back icon and the save text both go to the
 * activity's single onClick. unbind reverses all of this and may run only once.
 */
package com.briravo.zjjy.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.briravo.zjjy.R;
import com.torvaro.comment.widget.TextViewZj;

public class SeeReceiptActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled in; unbind sets it to null, which is how a second unbind call is
   * detected and rejected.
   */
  private SeeReceiptActivity target;

  /**
   * The two clickable views are kept here so unbind can detach the listeners it attaches below.
   */
  private View ttBackIvView;

  private View saveTvView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * binding runs.
   */
  public SeeReceiptActivity_ViewBinding(SeeReceiptActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SeeReceiptActivity_ViewBinding(final SeeReceiptActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error quoting this description if the id is absent, and
    // castView then checks that the view really is an ImageView.
    view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onClick'");
    target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
    ttBackIvView = view;
    // The anonymous listener captures target, so it keeps the activity reachable until unbind
    // removes it; the debouncing base ignores a tap that arrives while an earlier one is still
    // being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ttTitleTv = Utils.findRequiredViewAsType(source, R.id.tt_title_tv, "field 'ttTitleTv'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.top_cl, "field 'titleView'", ConstraintLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.save_tv, "field 'saveTv' and method 'onClick'");
    target.saveTv = Utils.castView(view, R.id.save_tv, "field 'saveTv'", TextView.class);
    saveTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextViewZj.class);
  }

  @Override
  public void unbind() {
    SeeReceiptActivity target = this.target;
    // Nulling target before clearing anything means a repeated unbind throws instead of touching
    // already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttBackIv = null;
    target.ttTitleTv = null;
    target.titleView = null;
    target.banner = null;
    target.saveTv = null;
    target.countTv = null;

    ttBackIvView.setOnClickListener(null);
    ttBackIvView = null;
    saveTvView.setOnClickListener(null);
    saveTvView = null;
  }
}
