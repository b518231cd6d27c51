/*
 * Connects the settings activity to its layout by looking up each of its eighteen annotated fields
 * under a root view and assigning them. Thirteen of those views also get a click listener that
 * forwards to the activity's single onClick, which branches on the view id. The clickable views
 * are remembered in their own fields so unbind can detach their listeners and null every field,
 * and unbind may run only once.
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

public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; a second unbind finds it null and throws.
   */
  private SettingsActivity target;

  /**
   * Each clickable view is kept in its own field so unbind can remove exactly the listener
   * attached to it in the constructor.
   */
  private View ttBackIvView;

  private View grMsgRlView;

  private View accountRlView;

  private View addressRlView;

  private View helpRlView;

  private View checkUpRlView;

  private View pathRlView;

  private View friendsRlView;

  private View clearRlView;

  private View aboutRlView;

  private View ysRlView;

  private View yhRlView;

  private View logoutBtnView;

  /**
   * Searches the whole window from its decor view, so the activity's content view must be set
   * before this binding is created.
   */
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    // Reused for each clickable lookup in a fixed pattern: find the view, cast it into the
    // activity field, remember it here, then attach the listener.
    View view;
    // A missing id fails at this point with an error quoting this description, and castView
    // rejects a view of the wrong type.
    view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onClick'");
    target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
    ttBackIvView = view;
    // Each of the thirteen listeners extends DebouncingOnClickListener, which ignores a tap
    // arriving while an earlier one is still being handled, and every one calls the same onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that have no click handler are found and type-checked in a single call and are not
    // remembered for unbind.
    target.ttTitleTv = Utils.findRequiredViewAsType(source, R.id.tt_title_tv, "field 'ttTitleTv'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.top_cl, "field 'titleView'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.gr_msg_rl, "field 'grMsgRl' and method 'onClick'");
    target.grMsgRl = Utils.castView(view, R.id.gr_msg_rl, "field 'grMsgRl'", RelativeLayout.class);
    grMsgRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_rl, "field 'accountRl' and method 'onClick'");
    target.accountRl = Utils.castView(view, R.id.account_rl, "field 'accountRl'", RelativeLayout.class);
    accountRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_rl, "field 'addressRl' and method 'onClick'");
    target.addressRl = Utils.castView(view, R.id.address_rl, "field 'addressRl'", RelativeLayout.class);
    addressRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.help_rl, "field 'helpRl' and method 'onClick'");
    target.helpRl = Utils.castView(view, R.id.help_rl, "field 'helpRl'", RelativeLayout.class);
    helpRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.versionTv = Utils.findRequiredViewAsType(source, R.id.version_tv, "field 'versionTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.check_up_rl, "field 'checkUpRl' and method 'onClick'");
    target.checkUpRl = Utils.castView(view, R.id.check_up_rl, "field 'checkUpRl'", RelativeLayout.class);
    checkUpRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.path_rl, "field 'pathRl' and method 'onClick'");
    target.pathRl = Utils.castView(view, R.id.path_rl, "field 'pathRl'", RelativeLayout.class);
    pathRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.friends_rl, "field 'friendsRl' and method 'onClick'");
    target.friendsRl = Utils.castView(view, R.id.friends_rl, "field 'friendsRl'", RelativeLayout.class);
    friendsRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // memoryTv is the label that receives the cache size; clearIv is bound but gets no listener,
    // so taps reach onClick only through clearRl.
    target.memoryTv = Utils.findRequiredViewAsType(source, R.id.memory_tv, "field 'memoryTv'", TextView.class);
    target.clearIv = Utils.findRequiredViewAsType(source, R.id.clear_iv, "field 'clearIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.clear_rl, "field 'clearRl' and method 'onClick'");
    target.clearRl = Utils.castView(view, R.id.clear_rl, "field 'clearRl'", RelativeLayout.class);
    clearRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_rl, "field 'aboutRl' and method 'onClick'");
    target.aboutRl = Utils.castView(view, R.id.about_rl, "field 'aboutRl'", RelativeLayout.class);
    aboutRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ys_rl, "field 'ysRl' and method 'onClick'");
    target.ysRl = Utils.castView(view, R.id.ys_rl, "field 'ysRl'", RelativeLayout.class);
    ysRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yh_rl, "field 'yhRl' and method 'onClick'");
    target.yhRl = Utils.castView(view, R.id.yh_rl, "field 'yhRl'", RelativeLayout.class);
    yhRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout_btn, "field 'logoutBtn' and method 'onClick'");
    target.logoutBtn = Utils.castView(view, R.id.logout_btn, "field 'logoutBtn'", TextView.class);
    logoutBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    // Checked first so the bindings are cleared only once; the target field is nulled before any
    // view field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to its views.
    target.ttBackIv = null;
    target.ttTitleTv = null;
    target.titleView = null;
    target.grMsgRl = null;
    target.accountRl = null;
    target.addressRl = null;
    target.helpRl = null;
    target.versionTv = null;
    target.checkUpRl = null;
    target.pathRl = null;
    target.friendsRl = null;
    target.memoryTv = null;
    target.clearIv = null;
    target.clearRl = null;
    target.aboutRl = null;
    target.ysRl = null;
    target.yhRl = null;
    target.logoutBtn = null;

    // Removing the listeners matters because each anonymous listener holds the activity through
    // the captured target parameter.
    ttBackIvView.setOnClickListener(null);
    ttBackIvView = null;
    grMsgRlView.setOnClickListener(null);
    grMsgRlView = null;
    accountRlView.setOnClickListener(null);
    accountRlView = null;
    addressRlView.setOnClickListener(null);
    addressRlView = null;
    helpRlView.setOnClickListener(null);
    helpRlView = null;
    checkUpRlView.setOnClickListener(null);
    checkUpRlView = null;
    pathRlView.setOnClickListener(null);
    pathRlView = null;
    friendsRlView.setOnClickListener(null);
    friendsRlView = null;
    clearRlView.setOnClickListener(null);
    clearRlView = null;
    aboutRlView.setOnClickListener(null);
    aboutRlView = null;
    ysRlView.setOnClickListener(null);
    ysRlView = null;
    yhRlView.setOnClickListener(null);
    yhRlView = null;
    logoutBtnView.setOnClickListener(null);
    logoutBtnView = null;
  }
}
