/*
 * Binds SettingsPhoneActivity: it looks up each required view under a source view, casts it and
 * assigns it to the activity's fields. Clicks on the back icon and the confirm button are sent to
 * the activity's onClick through debouncing listeners. Those two views are also kept here so
 * unbind can detach their listeners. unbind clears every bound field, and it can succeed only once
 * per binding.
 */
package com.briravo.zjjy.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briravo.zjjy.R;

public class SettingsPhoneActivity_ViewBinding implements Unbinder {
  private SettingsPhoneActivity target;

  private View ttBackIvView;
  private View sureTvView;

  public SettingsPhoneActivity_ViewBinding(SettingsPhoneActivity target) {
    // Uses the window's decor view as the lookup root, so the content layout must already be
    // inflated or the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SettingsPhoneActivity_ViewBinding(final SettingsPhoneActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the id is missing or the
    // view has the wrong type.
    view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onClick'");
    target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
    // Kept so that unbind can remove this listener later, because the target's field is nulled
    // first.
    ttBackIvView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not call onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ttTitleTv = Utils.findRequiredViewAsType(source, R.id.tt_title_tv, "field 'ttTitleTv'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", ConstraintLayout.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onClick'");
    target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
    sureTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingsPhoneActivity target = this.target;
    // Nulling target right after this check makes a second unbind call throw instead of silently
    // clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttBackIv = null;
    target.ttTitleTv = null;
    target.titleView = null;
    target.phoneTv = null;
    target.sureTv = null;

    ttBackIvView.setOnClickListener(null);
    ttBackIvView = null;
    sureTvView.setOnClickListener(null);
    sureTvView = null;
  }
}
