/*
 * Binds AddNewAddressActivity's ten view fields by id and sends clicks from the back icon, area
 * field, save button and right title action to its onClick(View). The constructor that takes a
 * root view performs every lookup and listener hookup. unbind() clears those fields and detaches
 * the four listeners, and it may be called only once.
 */
package com.briravo.zjjy.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briravo.zjjy.R;

public class AddNewAddressActivity_ViewBinding implements Unbinder {
  private AddNewAddressActivity target;

  /**
   * The four click sources are held here so that unbind() can remove their listeners after the
   * activity's fields are nulled.
   */
  private View view7f080528;

  private View view7f08007d;

  private View view7f080054;

  private View view7f08052c;

  public AddNewAddressActivity_ViewBinding(AddNewAddressActivity target) {
    // The root is the window decor view, so this must run after the layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  public AddNewAddressActivity_ViewBinding(final AddNewAddressActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onClick'");
    target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
    view7f080528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ttTitleTv = Utils.findRequiredViewAsType(source, R.id.tt_title_tv, "field 'ttTitleTv'", TextView.class);
    // The header bound to titleView is looked up by top_cl here, not by title_view as on the
    // account settings screen.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.top_cl, "field 'titleView'", ConstraintLayout.class);
    // Plain input fields with no listener; the activity's checkInfo and submit read their text
    // directly.
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    target.numEt = Utils.findRequiredViewAsType(source, R.id.num_et, "field 'numEt'", EditText.class);
    // The area field is an EditText but also a click source, because tapping it opens the region
    // popup through the activity's onClick.
    view = Utils.findRequiredView(source, R.id.area_info_et, "field 'areaInfoEt' and method 'onClick'");
    target.areaInfoEt = Utils.castView(view, R.id.area_info_et, "field 'areaInfoEt'", EditText.class);
    view7f08007d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.detailsAddressEt = Utils.findRequiredViewAsType(source, R.id.details_address_et, "field 'detailsAddressEt'", EditText.class);
    target.defaultAddressSw = Utils.findRequiredViewAsType(source, R.id.default_address_sw, "field 'defaultAddressSw'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.add_address_tv, "field 'addAddressTv' and method 'onClick'");
    target.addAddressTv = Utils.castView(view, R.id.add_address_tv, "field 'addAddressTv'", TextView.class);
    view7f080054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tt_right_tv, "field 'ttRightTv' and method 'onClick'");
    target.ttRightTv = Utils.castView(view, R.id.tt_right_tv, "field 'ttRightTv'", TextView.class);
    view7f08052c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddNewAddressActivity target = this.target;
    // Fails on a second call because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttBackIv = null;
    target.ttTitleTv = null;
    target.titleView = null;
    target.nameEt = null;
    target.numEt = null;
    target.areaInfoEt = null;
    target.detailsAddressEt = null;
    target.defaultAddressSw = null;
    target.addAddressTv = null;
    target.ttRightTv = null;

    // Removing the listeners drops their hold on the activity, which each anonymous listener
    // captured.
    view7f080528.setOnClickListener(null);
    view7f080528 = null;
    view7f08007d.setOnClickListener(null);
    view7f08007d = null;
    view7f080054.setOnClickListener(null);
    view7f080054 = null;
    view7f08052c.setOnClickListener(null);
    view7f08052c = null;
  }
}
