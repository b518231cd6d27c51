/*
 * Binds AccountSettingActivity's views by id onto its fields and sends clicks from six of them to
 * its single onClick(View). The two-argument constructor does every lookup and listener hookup
 * against a root view. unbind() reverses this by clearing the activity's fields and detaching each
 * stored listener. The binding has to be built after the activity's content view is set, and
 * unbind may run only once per instance.
 */
package com.briravo.zjjy.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briravo.zjjy.R;

public class AccountSettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind() sets it to null, which is how a second unbind is
   * detected.
   */
  private AccountSettingActivity target;

  /**
   * Views that received a click listener are kept here so that unbind() can detach those listeners
   * after the activity's own fields are cleared.
   */
  private View view7f080528;

  private View view7f0800de;

  private View view7f080375;

  private View view7f080365;

  private View view7f0800d1;

  private View view7f08028b;

  public AccountSettingActivity_ViewBinding(AccountSettingActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set or every
    // required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public AccountSettingActivity_ViewBinding(final AccountSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under the root, and the quoted text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onClick'");
    target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
    view7f080528 = view;
    // Each click is forwarded to the activity's one onClick, which tells the sources apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title text and header are only bound, not clickable, so no reference to them is kept in
    // this class.
    target.ttTitleTv = Utils.findRequiredViewAsType(source, R.id.tt_title_tv, "field 'ttTitleTv'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.change_psw_rl, "field 'changePswRl' and method 'onClick'");
    target.changePswRl = Utils.castView(view, R.id.change_psw_rl, "field 'changePswRl'", RelativeLayout.class);
    view7f0800de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_rl, "field 'phoneRl' and method 'onClick'");
    target.phoneRl = Utils.castView(view, R.id.phone_rl, "field 'phoneRl'", RelativeLayout.class);
    view7f080375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.party3_rl, "field 'party3Rl' and method 'onClick'");
    target.party3Rl = Utils.castView(view, R.id.party3_rl, "field 'party3Rl'", RelativeLayout.class);
    view7f080365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_account_rl, "field 'cancelAccountRl' and method 'onClick'");
    target.cancelAccountRl = Utils.castView(view, R.id.cancel_account_rl, "field 'cancelAccountRl'", RelativeLayout.class);
    view7f0800d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jms_rl, "field 'jmsRl' and method 'onClick'");
    target.jmsRl = Utils.castView(view, R.id.jms_rl, "field 'jmsRl'", RelativeLayout.class);
    view7f08028b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountSettingActivity target = this.target;
    // A second call fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to views that belong to the unbound
    // layout.
    target.ttBackIv = null;
    target.ttTitleTv = null;
    target.titleView = null;
    target.changePswRl = null;
    target.phoneRl = null;
    target.party3Rl = null;
    target.cancelAccountRl = null;
    target.jmsRl = null;

    // Listeners are removed because each anonymous listener holds the activity as its target.
    view7f080528.setOnClickListener(null);
    view7f080528 = null;
    view7f0800de.setOnClickListener(null);
    view7f0800de = null;
    view7f080375.setOnClickListener(null);
    view7f080375 = null;
    view7f080365.setOnClickListener(null);
    view7f080365 = null;
    view7f0800d1.setOnClickListener(null);
    view7f0800d1 = null;
    view7f08028b.setOnClickListener(null);
    view7f08028b = null;
  }
}
