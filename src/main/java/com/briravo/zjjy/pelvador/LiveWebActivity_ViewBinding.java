/*
 * Binds a LiveWebActivity's web view and content RelativeLayout by resource id and clears both
 * fields on unbind. Binding must happen after the activity's layout is inflated, because a missing
 * id makes the lookups throw.
 */
package com.briravo.zjjy.pelvador;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briravo.zjjy.R;

public class LiveWebActivity_ViewBinding implements Unbinder {
  private LiveWebActivity target;

  public LiveWebActivity_ViewBinding(LiveWebActivity target) {
    // The window's decor view is the search root, so the whole inflated window is searched for
    // both ids.
    this(target, target.getWindow().getDecorView());
  }

  public LiveWebActivity_ViewBinding(LiveWebActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.wv_play, "field 'webView'", WebView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_web_content, "field 'rlContent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LiveWebActivity target = this.target;
    // A second unbind fails here rather than running again, because the first call set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.rlContent = null;
  }
}
