/*
 * Connects a DownloadDetailsActivity to its layout's views. The constructor finds each view under
 * a root and casts it into the activity's field. For the back icon, the right-hand text, the
 * delete button and the control button, it also attaches a listener that forwards clicks to the
 * activity's onClick. Those four views are held here as well so unbind can detach their listeners.
 * Binding must precede any use of the fields, and unbind may run only once.
 */
package com.briravo.zjjy.my;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briravo.zjjy.R;

public class DownloadDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind; unbind uses its null state to reject
   * a repeat.
   */
  private DownloadDetailsActivity target;

  private View view7f080528;

  private View view7f08052c;

  private View view7f08014b;

  private View view7f080131;

  @UiThread
  public DownloadDetailsActivity_ViewBinding(DownloadDetailsActivity target) {
    // Looks views up from the window's decor view, so the ids may sit anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownloadDetailsActivity_ViewBinding(final DownloadDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, so a layout without one of these views fails
    // while binding instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onClick'");
    target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
    view7f080528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ttTitleTv = Utils.findRequiredViewAsType(source, R.id.tt_title_tv, "field 'ttTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tt_right_tv, "field 'ttRightTv' and method 'onClick'");
    target.ttRightTv = Utils.castView(view, R.id.tt_right_tv, "field 'ttRightTv'", TextView.class);
    view7f08052c = view;
    // Unlike the centre screen, the right-hand control here is a TextView, and it routes to the
    // same onClick as the other clickable views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleView = Utils.findRequiredViewAsType(source, R.id.top_cl, "field 'titleView'", ConstraintLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.memoryTv = Utils.findRequiredViewAsType(source, R.id.memory_tv, "field 'memoryTv'", TextView.class);
    target.allCb = Utils.findRequiredViewAsType(source, R.id.all_cb, "field 'allCb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.delete_btn, "field 'deleteBtn' and method 'onClick'");
    target.deleteBtn = Utils.castView(view, R.id.delete_btn, "field 'deleteBtn'", Button.class);
    view7f08014b = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has processed the
    // previous one, so a double tap on delete or control is delivered once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctrl_btn, "field 'ctrlBtn' and method 'onClick'");
    target.ctrlBtn = Utils.castView(view, R.id.ctrl_btn, "field 'ctrlBtn'", Button.class);
    view7f080131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bottomRl = Utils.findRequiredViewAsType(source, R.id.bottom_rl, "field 'bottomRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the resets so a second unbind throws rather than repeating them.
    this.target = null;

    target.ttBackIv = null;
    target.ttTitleTv = null;
    target.ttRightTv = null;
    target.titleView = null;
    target.rv = null;
    target.memoryTv = null;
    target.allCb = null;
    target.deleteBtn = null;
    target.ctrlBtn = null;
    target.bottomRl = null;

    // Detaching each listener releases the anonymous listener, which holds the activity, so these
    // views stop keeping it alive.
    view7f080528.setOnClickListener(null);
    view7f080528 = null;
    view7f08052c.setOnClickListener(null);
    view7f08052c = null;
    view7f08014b.setOnClickListener(null);
    view7f08014b = null;
    view7f080131.setOnClickListener(null);
    view7f080131 = null;
  }
}
