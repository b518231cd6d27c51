/*
 * Connects a CourseTwoFragment to its layout. The constructor looks up each required view under
 * source, casts it to the field's widget type and stores it on the fragment. Clicks on the two
 * RelativeLayout rows go to the fragment's onBindClick. Those two rows are also kept here so
 * unbind can detach their listeners, after it nulls the fragment's view fields.
 */
package com.briravo.zjjy.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briravo.zjjy.R;

public class CourseTwoFragment_ViewBinding implements Unbinder {
  private CourseTwoFragment target;

  /**
   * Held only so unbind can still reach the one_rl row and clear its listener after the fragment's
   * field is nulled.
   */
  private View oneRlView;

  private View twoRlView;

  public CourseTwoFragment_ViewBinding(final CourseTwoFragment target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.oneTv = Utils.findRequiredViewAsType(source, R.id.one_tv, "field 'oneTv'", TextView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    // Both rows forward to the same onBindClick with the clicked view, so the fragment must tell
    // them apart by id. DebouncingOnClickListener ignores a click that comes right after another.
    view = Utils.findRequiredView(source, R.id.one_rl, "field 'oneRl' and method 'onBindClick'");
    target.oneRl = Utils.castView(view, R.id.one_rl, "field 'oneRl'", RelativeLayout.class);
    oneRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.twoTv = Utils.findRequiredViewAsType(source, R.id.two_tv, "field 'twoTv'", TextView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.two_rl, "field 'twoRl' and method 'onBindClick'");
    target.twoRl = Utils.castView(view, R.id.two_rl, "field 'twoRl'", RelativeLayout.class);
    twoRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.selectLl = Utils.findRequiredViewAsType(source, R.id.select_ll, "field 'selectLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CourseTwoFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.oneTv = null;
    target.iv1 = null;
    target.oneRl = null;
    target.twoTv = null;
    target.iv2 = null;
    target.twoRl = null;
    target.selectLl = null;

    // Listeners are removed through the kept views because the fragment's own references were
    // nulled just above.
    oneRlView.setOnClickListener(null);
    oneRlView = null;
    twoRlView.setOnClickListener(null);
    twoRlView = null;
  }
}
