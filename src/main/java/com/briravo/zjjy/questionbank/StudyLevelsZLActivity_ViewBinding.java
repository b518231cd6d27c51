/*
 * Fills the annotated view fields of the study materials activity with views found by id, and
 * wires the back icon to onBindClick through a debouncing listener. unbind clears every field and
 * the listener. The one-argument constructor uses the window's decor view as the search root, so
 * the content layout must already be set when it runs.
 */
package com.briravo.zjjy.questionbank;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briravo.zjjy.R;

public class StudyLevelsZLActivity_ViewBinding implements Unbinder {
  private StudyLevelsZLActivity target;

  private View ttBackIvView;

  @UiThread
  public StudyLevelsZLActivity_ViewBinding(StudyLevelsZLActivity target) {
    // The decor view covers the whole window, so every id in the activity's layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyLevelsZLActivity_ViewBinding(final StudyLevelsZLActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws with the quoted field and method names if the layout lacks the id,
    // so renaming a view id breaks binding here.
    view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onBindClick'");
    target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
    // The back icon view is held here so that unbind can still remove its listener after the
    // activity's field is cleared.
    ttBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.ttTitleTv = Utils.findRequiredViewAsType(source, R.id.tt_title_tv, "field 'ttTitleTv'", TextView.class);
    target.ttRightTv = Utils.findRequiredViewAsType(source, R.id.tt_right_tv, "field 'ttRightTv'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", ConstraintLayout.class);
    // The list is only bound here. Its layout manager and adapter are set by the activity in
    // initData.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyLevelsZLActivity target = this.target;
    // The binding is single-use: target is cleared first, and a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttBackIv = null;
    target.ttTitleTv = null;
    target.ttRightTv = null;
    target.titleView = null;
    target.rv = null;

    // Removing the listener keeps a later click from calling onBindClick on an activity whose
    // fields are now null.
    ttBackIvView.setOnClickListener(null);
    ttBackIvView = null;
  }
}
