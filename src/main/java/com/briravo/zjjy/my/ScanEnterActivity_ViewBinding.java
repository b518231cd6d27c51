/*
 * Binds ScanEnterActivity's header, status views and the many result text fields (person, code,
 * content, order details, error) into the activity, and forwards back-image clicks to
 * onClick(View). All fifteen fields are looked up once in the constructor and nulled in unbind,
 * which also detaches the back image's listener.
 */
package com.briravo.zjjy.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briravo.zjjy.R;

public class ScanEnterActivity_ViewBinding implements Unbinder {
  private ScanEnterActivity target;

  /**
   * The only clickable view, kept so unbind can detach its listener.
   */
  private View ttBackIvView;

  @UiThread
  public ScanEnterActivity_ViewBinding(ScanEnterActivity target) {
    // Searches the whole window from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanEnterActivity_ViewBinding(final ScanEnterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onClick'");
    target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
    ttBackIvView = view;
    // Debounced, so a rapid double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // titleView is a RelativeLayout under top_cl here; a different view type for that id makes
    // binding throw.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.top_cl, "field 'titleView'", RelativeLayout.class);
    target.tagTv = Utils.findRequiredViewAsType(source, R.id.tag_tv, "field 'tagTv'", TextView.class);
    target.topViewLl = Utils.findRequiredViewAsType(source, R.id.top_view_ll, "field 'topViewLl'", LinearLayout.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    // resultRl must be a LinearLayout in the layout, or this cast fails.
    target.resultRl = Utils.findRequiredViewAsType(source, R.id.result_rl, "field 'resultRl'", LinearLayout.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.codeTv = Utils.findRequiredViewAsType(source, R.id.code_tv, "field 'codeTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.orderNameTagTv = Utils.findRequiredViewAsType(source, R.id.order_name_tag_tv, "field 'orderNameTagTv'", TextView.class);
    target.orderNameTv = Utils.findRequiredViewAsType(source, R.id.order_name_tv, "field 'orderNameTv'", TextView.class);
    target.orderCodeTv = Utils.findRequiredViewAsType(source, R.id.order_code_tv, "field 'orderCodeTv'", TextView.class);
    target.orderTimeTv = Utils.findRequiredViewAsType(source, R.id.order_time_tv, "field 'orderTimeTv'", TextView.class);
    // Every lookup here is required, so each of these ids must exist in the layout even if the
    // view is kept hidden.
    target.errorTv = Utils.findRequiredViewAsType(source, R.id.error_tv, "field 'errorTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ScanEnterActivity target = this.target;
    // Nulling target first makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttBackIv = null;
    target.titleView = null;
    target.tagTv = null;
    target.topViewLl = null;
    target.timeTv = null;
    target.resultRl = null;
    target.nameTv = null;
    target.phoneTv = null;
    target.codeTv = null;
    target.contentTv = null;
    target.orderNameTagTv = null;
    target.orderNameTv = null;
    target.orderCodeTv = null;
    target.orderTimeTv = null;
    target.errorTv = null;

    // Removing the listener drops the view's path back to the activity.
    ttBackIvView.setOnClickListener(null);
    ttBackIvView = null;
  }
}
