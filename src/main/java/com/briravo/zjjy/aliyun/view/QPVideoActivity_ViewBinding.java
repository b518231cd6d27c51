/*
 * Binds QPVideoActivity's videoView field to the BKVideoView with id top_cl, searching the
 * window's decor view when no source is given, and clears the field on unbind.
 */
package com.briravo.zjjy.aliyun.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briravo.zjjy.R;

public class QPVideoActivity_ViewBinding implements Unbinder {
  private QPVideoActivity target;

  public QPVideoActivity_ViewBinding(QPVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QPVideoActivity_ViewBinding(QPVideoActivity target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType fails with an exception naming the field if the view
    // is missing or has the wrong type.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.top_cl, "field 'videoView'", BKVideoView.class);
  }

  @Override
  public void unbind() {
    QPVideoActivity target = this.target;
    // Unbinding works only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
  }
}
