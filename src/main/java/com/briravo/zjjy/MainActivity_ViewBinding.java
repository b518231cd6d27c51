/*
 * Binds MainActivity's bottom navigation, tab_three image and ViewPager2 from a root view, and
 * makes a tap on tab_three call target.onClick(). Each lookup is required, so a layout without one
 * of these ids fails in the constructor. unbind nulls the three fields and removes the click
 * listener. After that this binder holds no activity, and a second call throws.
 */
package com.briravo.zjjy;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.briravo.zjjy.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Kept only so that unbind can take the click listener off the view again.
   */
  private View tabThreeView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.bv = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bv'", BottomNavigationView.class);
    view = Utils.findRequiredView(source, R.id.tab_three, "field 'tabThree' and method 'onClick'");
    target.tabThree = Utils.castView(view, R.id.tab_three, "field 'tabThree'", ImageView.class);
    tabThreeView = view;
    // Quick repeated taps are dropped, so onClick runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bv = null;
    target.tabThree = null;
    target.viewPager = null;

    tabThreeView.setOnClickListener(null);
    tabThreeView = null;
  }
}
