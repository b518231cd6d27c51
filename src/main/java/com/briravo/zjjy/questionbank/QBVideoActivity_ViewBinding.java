/*
 * Binds QBVideoActivity's videoView to the top_cl view, failing with the field name when that view
 * is missing or is not a BKVideoView, and clears it on unbind; a second unbind throws
 * IllegalStateException.
 */
package com.briravo.zjjy.questionbank;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briravo.zjjy.R;
import com.briravo.zjjy.aliyun.view.BKVideoView;

public class QBVideoActivity_ViewBinding implements Unbinder {
  private QBVideoActivity target;

  public QBVideoActivity_ViewBinding(QBVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QBVideoActivity_ViewBinding(QBVideoActivity target, View source) {
    this.target = target;

    target.videoView = Utils.findRequiredViewAsType(source, R.id.top_cl, "field 'videoView'", BKVideoView.class);
  }

  @Override
  public void unbind() {
    QBVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
  }
}
