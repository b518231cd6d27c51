/*
 * Binds views from a MyInfoFragment layout into the fragment's fields and sends taps on ten of
 * them to the fragment's single onClick(View) handler. The constructor looks up each view by
 * resource id inside the given source view, casts it to the field's type and assigns it to the
 * target. Each clickable view is also kept in its own ViewRef field so that its listener can be
 * removed later. unbind() undoes the work: it clears the target's fields, detaches every stored
 * listener and drops the references. It may run only once per binding object.
 */
package com.briravo.zjjy.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.briravo.zjjy.R;

public class MyInfoFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views. It is set to null by unbind(), which is how a second
   * unbind() call is detected.
   */
  private MyInfoFragment target;

  /**
   * Each ViewRef field keeps a clickable view so unbind() can clear its listener after the
   * matching fragment field has already been nulled.
   */
  private View oneTvViewRef;

  private View twoTvViewRef;

  private View threeTvViewRef;

  private View fourTvViewRef;

  private View scanIvViewRef;

  private View msgIvViewRef;

  private View settingIvViewRef;

  private View headIvViewRef;

  private View fabViewRef;

  private View moreRlViewRef;

  /**
   * source is the root view that every id is resolved against. The Utils helpers throw if an id is
   * missing or the view has another type, and the quoted description names the field in the error
   * message.
   */
  public MyInfoFragment_ViewBinding(final MyInfoFragment target, View source) {
    this.target = target;

    target.oneIv = Utils.findRequiredViewAsType(source, R.id.one_iv, "field 'oneIv'", ImageView.class);
    // One local variable is reused for every clickable view, so each view is copied into its
    // ViewRef field before the next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.one_tv, "field 'oneTv' and method 'onClick'");
    target.oneTv = Utils.castView(view, R.id.one_tv, "field 'oneTv'", TextView.class);
    oneTvViewRef = view;
    // The debouncing listener ignores further clicks on any debounced view until the current click
    // has been handled, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through so the fragment can tell the ten sources apart by id.
        target.onClick(p0);
      }
    });
    target.twoIv = Utils.findRequiredViewAsType(source, R.id.two_iv, "field 'twoIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.two_tv, "field 'twoTv' and method 'onClick'");
    target.twoTv = Utils.castView(view, R.id.two_tv, "field 'twoTv'", TextView.class);
    twoTvViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.threeIv = Utils.findRequiredViewAsType(source, R.id.three_iv, "field 'threeIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.three_tv, "field 'threeTv' and method 'onClick'");
    target.threeTv = Utils.castView(view, R.id.three_tv, "field 'threeTv'", TextView.class);
    threeTvViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fourIv = Utils.findRequiredViewAsType(source, R.id.four_iv, "field 'fourIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.four_tv, "field 'fourTv' and method 'onClick'");
    target.fourTv = Utils.castView(view, R.id.four_tv, "field 'fourTv'", TextView.class);
    fourTvViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that take no clicks, such as the list, the title bar, the texts and the badge, are
    // only looked up and cast. They get no listener and no ViewRef.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.scan_iv, "field 'scanIv' and method 'onClick'");
    target.scanIv = Utils.castView(view, R.id.scan_iv, "field 'scanIv'", ImageView.class);
    scanIvViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_iv, "field 'msgIv' and method 'onClick'");
    target.msgIv = Utils.castView(view, R.id.msg_iv, "field 'msgIv'", ImageView.class);
    msgIvViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_iv, "field 'settingIv' and method 'onClick'");
    target.settingIv = Utils.castView(view, R.id.setting_iv, "field 'settingIv'", ImageView.class);
    settingIvViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.topRl = Utils.findRequiredViewAsType(source, R.id.top_rl, "field 'topRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.head_iv, "field 'headIv' and method 'onClick'");
    target.headIv = Utils.castView(view, R.id.head_iv, "field 'headIv'", ShapeableImageView.class);
    headIvViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.accountTv = Utils.findRequiredViewAsType(source, R.id.account_tv, "field 'accountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onClick'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
    fabViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_rl, "field 'moreRl' and method 'onClick'");
    target.moreRl = Utils.castView(view, R.id.more_rl, "field 'moreRl'", RelativeLayout.class);
    moreRlViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_badge_num = Utils.findRequiredViewAsType(source, R.id.tv_badge_num, "field 'tv_badge_num'", TextView.class);
    target.one = Utils.findRequiredViewAsType(source, R.id.one, "field 'one'", CardView.class);
  }

  /**
   * Clears everything the constructor set. A second call throws IllegalStateException because
   * target is already null.
   */
  @Override
  public void unbind() {
    MyInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the other work, so any repeated call fails at the check above
    // instead of touching nulled references.
    this.target = null;

    // Nulling the fragment's fields stops it from holding on to a view hierarchy that is being
    // torn down.
    target.oneIv = null;
    target.oneTv = null;
    target.twoIv = null;
    target.twoTv = null;
    target.threeIv = null;
    target.threeTv = null;
    target.fourIv = null;
    target.fourTv = null;
    target.rv = null;
    target.scanIv = null;
    target.msgIv = null;
    target.settingIv = null;
    target.topRl = null;
    target.headIv = null;
    target.nameTv = null;
    target.accountTv = null;
    target.fab = null;
    target.moreRl = null;
    target.tv_badge_num = null;
    target.one = null;

    // Removing each listener breaks the link from the view back to the anonymous listener, which
    // captures the fragment.
    oneTvViewRef.setOnClickListener(null);
    oneTvViewRef = null;
    twoTvViewRef.setOnClickListener(null);
    twoTvViewRef = null;
    threeTvViewRef.setOnClickListener(null);
    threeTvViewRef = null;
    fourTvViewRef.setOnClickListener(null);
    fourTvViewRef = null;
    scanIvViewRef.setOnClickListener(null);
    scanIvViewRef = null;
    msgIvViewRef.setOnClickListener(null);
    msgIvViewRef = null;
    settingIvViewRef.setOnClickListener(null);
    settingIvViewRef = null;
    headIvViewRef.setOnClickListener(null);
    headIvViewRef = null;
    fabViewRef.setOnClickListener(null);
    fabViewRef = null;
    moreRlViewRef.setOnClickListener(null);
    moreRlViewRef = null;
  }
}
