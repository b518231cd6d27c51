/*
 * Connects a PelvadorLiveActivity's player controls, cover, live info, tab and pager, chat and
 * floating view to their views by id. Clicks on nine of those views go to the activity's single
 * onBindClick handler. Construction looks up every view once and gives each clickable view a
 * debouncing listener, keeping that view in a private field here. unbind nulls every activity
 * field, then uses the kept references to remove the listeners, and it may run only once.
 */
package com.briravo.zjjy.pelvador;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.briravo.zjjy.R;

public class PelvadorLiveActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity whose fields get filled; it becomes null after unbind, which is how a
   * repeated unbind is detected.
   */
  private PelvadorLiveActivity target;

  /**
   * Kept so unbind can detach the play button's listener after the activity's playIv field has
   * already been nulled. Each *View field below does the same for its own clickable view.
   */
  private View playIvView;

  private View fluencyTvView;

  private View speedTvView;

  private View fullscreenView;

  private View bigPlayIvView;

  private View backInnIvView;

  private View toAskTvView;

  private View testSendCustomView;

  private View clickViewView;

  /**
   * Searches from the window's decor view, so setContentView must already have run, or the
   * required lookups throw.
   */
  public PelvadorLiveActivity_ViewBinding(PelvadorLiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners capture it and call onBindClick on it.
   */
  public PelvadorLiveActivity_ViewBinding(final PelvadorLiveActivity target, View source) {
    this.target = target;

    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", SeekBar.class);
    // Reused for each clickable binding: the raw view is found first, then cast into the activity
    // field, remembered in a private field and given a listener.
    View view;
    // The description names both the field and the method, so a missing-view error shows which
    // binding failed.
    view = Utils.findRequiredView(source, R.id.play_iv, "field 'playIv' and method 'onBindClick'");
    target.playIv = Utils.castView(view, R.id.play_iv, "field 'playIv'", ImageView.class);
    playIvView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick. All nine
    // listeners call the same onBindClick, passing the clicked view so the handler can branch on
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.current = Utils.findRequiredViewAsType(source, R.id.current, "field 'current'", TextView.class);
    target.cutLine = Utils.findRequiredViewAsType(source, R.id.cut_line, "field 'cutLine'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.timeLl = Utils.findRequiredViewAsType(source, R.id.time_ll, "field 'timeLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fluency_tv, "field 'fluencyTv' and method 'onBindClick'");
    target.fluencyTv = Utils.castView(view, R.id.fluency_tv, "field 'fluencyTv'", TextView.class);
    // Same pattern as playIv: find, cast, keep the reference, attach the listener.
    fluencyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.speed_tv, "field 'speedTv' and method 'onBindClick'");
    target.speedTv = Utils.castView(view, R.id.speed_tv, "field 'speedTv'", TextView.class);
    speedTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fullscreen, "field 'fullscreen' and method 'onBindClick'");
    target.fullscreen = Utils.castView(view, R.id.fullscreen, "field 'fullscreen'", ImageView.class);
    fullscreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
    target.dialogLoadingTipTextView = Utils.findRequiredViewAsType(source, R.id.dialog_loading_tipTextView, "field 'dialogLoadingTipTextView'", TextView.class);
    // mLoadDialog is bound to a LinearLayout in the layout, so it is found and cast like any other
    // view.
    target.mLoadDialog = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadDialog'", LinearLayout.class);
    target.coverIv = Utils.findRequiredViewAsType(source, R.id.cover_iv, "field 'coverIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.big_play_iv, "field 'bigPlayIv' and method 'onBindClick'");
    target.bigPlayIv = Utils.castView(view, R.id.big_play_iv, "field 'bigPlayIv'", ImageView.class);
    bigPlayIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.noStartTv = Utils.findRequiredViewAsType(source, R.id.no_start_tv, "field 'noStartTv'", TextView.class);
    target.coverRl = Utils.findRequiredViewAsType(source, R.id.cover_rl, "field 'coverRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.back_inn_iv, "field 'backInnIv' and method 'onBindClick'");
    // Cast to Material's ShapeableImageView, so castView throws if back_inn_iv has a different
    // view type.
    target.backInnIv = Utils.castView(view, R.id.back_inn_iv, "field 'backInnIv'", ShapeableImageView.class);
    backInnIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.teacherNameTv = Utils.findRequiredViewAsType(source, R.id.teacher_name_tv, "field 'teacherNameTv'", TextView.class);
    target.liveInfoLl = Utils.findRequiredViewAsType(source, R.id.live_info_ll, "field 'liveInfoLl'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.vp2 = Utils.findRequiredViewAsType(source, R.id.vp2, "field 'vp2'", ViewPager2.class);
    view = Utils.findRequiredView(source, R.id.to_ask_tv, "field 'toAskTv' and method 'onBindClick'");
    target.toAskTv = Utils.castView(view, R.id.to_ask_tv, "field 'toAskTv'", TextView.class);
    toAskTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.textChatContent = Utils.findRequiredViewAsType(source, R.id.text_chat_content, "field 'textChatContent'", EditText.class);
    target.chatFlagTv = Utils.findRequiredViewAsType(source, R.id.chat_flag_tv, "field 'chatFlagTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.test_send_custom, "field 'testSendCustom' and method 'onBindClick'");
    target.testSendCustom = Utils.castView(view, R.id.test_send_custom, "field 'testSendCustom'", Button.class);
    testSendCustomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.chatView = Utils.findRequiredViewAsType(source, R.id.chat_view, "field 'chatView'", RelativeLayout.class);
    target.rootRl = Utils.findRequiredViewAsType(source, R.id.root_rl, "field 'rootRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.click_view, "field 'clickView' and method 'onBindClick'");
    // Stored without any cast, so click_view may be any View subclass in the layout.
    target.clickView = view;
    clickViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.bigRl = Utils.findRequiredViewAsType(source, R.id.big_rl, "field 'bigRl'", RelativeLayout.class);
    // DragView is a class from this package, and small_view must be declared with that class for
    // the cast to succeed.
    target.smallView = Utils.findRequiredViewAsType(source, R.id.small_view, "field 'smallView'", DragView.class);
  }

  @Override
  public void unbind() {
    PelvadorLiveActivity target = this.target;
    // A second call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the activity no longer holds references to these views after
    // unbinding.
    target.progress = null;
    target.playIv = null;
    target.current = null;
    target.cutLine = null;
    target.total = null;
    target.timeLl = null;
    target.fluencyTv = null;
    target.speedTv = null;
    target.fullscreen = null;
    target.layoutBottom = null;
    target.dialogLoadingTipTextView = null;
    target.mLoadDialog = null;
    target.coverIv = null;
    target.bigPlayIv = null;
    target.noStartTv = null;
    target.coverRl = null;
    target.backInnIv = null;
    target.nameTv = null;
    target.timeTv = null;
    target.teacherNameTv = null;
    target.liveInfoLl = null;
    target.tabLayout = null;
    target.vp2 = null;
    target.toAskTv = null;
    target.textChatContent = null;
    target.chatFlagTv = null;
    target.testSendCustom = null;
    target.chatView = null;
    target.rootRl = null;
    target.clickView = null;
    target.bigRl = null;
    target.smallView = null;

    // Listeners are removed through the kept references, because the matching activity fields were
    // nulled just above. Removing them also releases the anonymous listeners' hold on target.
    playIvView.setOnClickListener(null);
    playIvView = null;
    fluencyTvView.setOnClickListener(null);
    fluencyTvView = null;
    speedTvView.setOnClickListener(null);
    speedTvView = null;
    fullscreenView.setOnClickListener(null);
    fullscreenView = null;
    bigPlayIvView.setOnClickListener(null);
    bigPlayIvView = null;
    backInnIvView.setOnClickListener(null);
    backInnIvView = null;
    toAskTvView.setOnClickListener(null);
    toAskTvView = null;
    testSendCustomView.setOnClickListener(null);
    testSendCustomView = null;
    clickViewView.setOnClickListener(null);
    clickViewView = null;
  }
}
