/*
 * Each view is looked up by id under one root view, cast to its declared type and stored straight
 * into a field of the activity, so those fields must be non-private and typed to match the layout.
 * Seven views also get a click listener and a private reference here, and that reference is what
 * lets unbind() detach the listener later. unbind() may run only once, and after it the activity's
 * view fields are null.
 */
package com.briravo.zjjy.pelvador;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.briravo.zjjy.R;
import com.briravo.zjjy.aliyun.view.VideoGestureView;

/**
 * Binds the PelvadorPlayBackActivity layout views to its fields and sends taps on seven of them to
 * onBindClick. unbind() undoes both.
 */
public class PelvadorPlayBackActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind() sets it to null, and from then on it marks that the bindings
   * are already gone.
   */
  private PelvadorPlayBackActivity target;

  /**
   * Raw references to the seven clickable views are kept apart from the activity's typed fields
   * because unbind() nulls those fields before it detaches the listeners from these.
   */
  private View playIvView;

  private View fluencyTvView;

  private View speedTvView;

  private View fullscreenView;

  private View bigPlayIvView;

  private View backInnIvView;

  private View toAskTvView;

  @UiThread
  public PelvadorPlayBackActivity_ViewBinding(PelvadorPlayBackActivity target) {
    // Searches from the window's decor view, so the whole window is the lookup scope. The
    // activity's content view must already be set, or the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PelvadorPlayBackActivity_ViewBinding(final PelvadorPlayBackActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType finds and casts in one step and throws if the id is absent or the
    // view has another type; the quoted string names the field in that error. A failure midway
    // leaves the fields and listeners already set in place.
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", SeekBar.class);
    View view;
    // Clickable views are found and cast in two steps so the uncast View can be kept in playIvView
    // for unbind(); the description names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.play_iv, "field 'playIv' and method 'onBindClick'");
    target.playIv = Utils.castView(view, R.id.play_iv, "field 'playIv'", ImageView.class);
    playIvView = view;
    // DebouncingOnClickListener filters rapid repeat taps and passes the rest on to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same onBindClick, so the activity tells the sources apart
        // by the view passed in, such as its id.
        target.onBindClick(p0);
      }
    });
    target.current = Utils.findRequiredViewAsType(source, R.id.current, "field 'current'", TextView.class);
    target.cutLine = Utils.findRequiredViewAsType(source, R.id.cut_line, "field 'cutLine'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fluency_tv, "field 'fluencyTv' and method 'onBindClick'");
    target.fluencyTv = Utils.castView(view, R.id.fluency_tv, "field 'fluencyTv'", TextView.class);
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
    // layoutBottom is bound from the ctrl_bottom id. Field and id names also differ for
    // mLoadDialog (loading_view), so search by id when renaming either side.
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.ctrl_bottom, "field 'layoutBottom'", LinearLayout.class);
    target.dialogLoadingTipTextView = Utils.findRequiredViewAsType(source, R.id.dialog_loading_tipTextView, "field 'dialogLoadingTipTextView'", TextView.class);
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
    target.coverRl = Utils.findRequiredViewAsType(source, R.id.cover_rl, "field 'coverRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.back_inn_iv, "field 'backInnIv' and method 'onBindClick'");
    // backInnIv must be a ShapeableImageView in the layout; castView throws if it is a plain
    // ImageView.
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
    target.rootRl = Utils.findRequiredViewAsType(source, R.id.root_rl, "field 'rootRl'", RelativeLayout.class);
    target.viewGesture = Utils.findRequiredViewAsType(source, R.id.view_gesture, "field 'viewGesture'", VideoGestureView.class);
    target.icOne = Utils.findRequiredViewAsType(source, R.id.ic_one, "field 'icOne'", ImageView.class);
    target.progress1 = Utils.findRequiredViewAsType(source, R.id.progress1, "field 'progress1'", ProgressBar.class);
    target.gestureTips1 = Utils.findRequiredViewAsType(source, R.id.gesture_tips1, "field 'gestureTips1'", RelativeLayout.class);
    target.gestureTipsRl = Utils.findRequiredViewAsType(source, R.id.gesture_tips_rl, "field 'gestureTipsRl'", RelativeLayout.class);
    target.progress2 = Utils.findRequiredViewAsType(source, R.id.progress2, "field 'progress2'", ProgressBar.class);
    target.icTwo = Utils.findRequiredViewAsType(source, R.id.ic_two, "field 'icTwo'", ImageView.class);
    target.gestureTv1 = Utils.findRequiredViewAsType(source, R.id.gesture_tv1, "field 'gestureTv1'", TextView.class);
    target.gestureTv2 = Utils.findRequiredViewAsType(source, R.id.gesture_tv2, "field 'gestureTv2'", TextView.class);
    target.gestureTips2 = Utils.findRequiredViewAsType(source, R.id.gesture_tips2, "field 'gestureTips2'", RelativeLayout.class);
    // img_tips3 and gesture_tips3 keep underscore names, and the activity's fields must use
    // exactly these names.
    target.img_tips3 = Utils.findRequiredViewAsType(source, R.id.img_tips3, "field 'img_tips3'", ImageView.class);
    target.gesture_tips3 = Utils.findRequiredViewAsType(source, R.id.gesture_tips3, "field 'gesture_tips3'", RelativeLayout.class);
    target.bigRl = Utils.findRequiredViewAsType(source, R.id.big_rl, "field 'bigRl'", RelativeLayout.class);
    // DragView is resolved from this package without an import, so moving either class needs an
    // import here.
    target.smallView = Utils.findRequiredViewAsType(source, R.id.small_view, "field 'smallView'", DragView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local before this.target is cleared, and the nulling below goes
    // through that local.
    PelvadorPlayBackActivity target = this.target;
    // A second unbind() finds target null and throws IllegalStateException, so each binding must
    // be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity's view fields are null, so activity code that runs
    // after unbind() must not dereference them.
    target.progress = null;
    target.playIv = null;
    target.current = null;
    target.cutLine = null;
    target.total = null;
    target.fluencyTv = null;
    target.speedTv = null;
    target.fullscreen = null;
    target.layoutBottom = null;
    target.dialogLoadingTipTextView = null;
    target.mLoadDialog = null;
    target.coverIv = null;
    target.bigPlayIv = null;
    target.coverRl = null;
    target.backInnIv = null;
    target.nameTv = null;
    target.timeTv = null;
    target.teacherNameTv = null;
    target.liveInfoLl = null;
    target.tabLayout = null;
    target.vp2 = null;
    target.toAskTv = null;
    target.rootRl = null;
    target.viewGesture = null;
    target.icOne = null;
    target.progress1 = null;
    target.gestureTips1 = null;
    target.gestureTipsRl = null;
    target.progress2 = null;
    target.icTwo = null;
    target.gestureTv1 = null;
    target.gestureTv2 = null;
    target.gestureTips2 = null;
    target.img_tips3 = null;
    target.gesture_tips3 = null;
    target.bigRl = null;
    target.smallView = null;

    // Each listener captured the activity, and the views stay alive in their layout. Clearing the
    // listeners keeps taps after unbind() from reaching onBindClick.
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
  }
}
