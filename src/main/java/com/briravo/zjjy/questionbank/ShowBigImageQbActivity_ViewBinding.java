/*
 * Finds the image, the back icon and the title bar under a root view and assigns them to
 * ShowBigImageQbActivity's fields. Clicks on the back icon go through a debouncing listener to
 * onBindClick. unbind clears the fields and removes that listener.
 */
package com.briravo.zjjy.questionbank;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briravo.zjjy.R;

public class ShowBigImageQbActivity_ViewBinding implements Unbinder {
  private ShowBigImageQbActivity target;

  private View bigImgBackIvView;

  public ShowBigImageQbActivity_ViewBinding(ShowBigImageQbActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShowBigImageQbActivity_ViewBinding(final ShowBigImageQbActivity target, View source) {
    this.target = target;

    View view;
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.big_img_back_iv, "field 'bigImgBackIv' and method 'onBindClick'");
    target.bigImgBackIv = Utils.castView(view, R.id.big_img_back_iv, "field 'bigImgBackIv'", ImageView.class);
    bigImgBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ShowBigImageQbActivity target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.bigImgBackIv = null;
    target.titleRl = null;

    bigImgBackIvView.setOnClickListener(null);
    bigImgBackIvView = null;
  }
}
