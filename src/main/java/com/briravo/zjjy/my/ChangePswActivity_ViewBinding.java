/*
 * Binds ChangePswActivity's nine annotated fields to layout views and sends clicks on the back,
 * get-code and confirm views to its onClick. Those three clickable views are also kept in fields
 * so that unbind can detach their listeners. unbind sets every reference to null and throws if it
 * is called a second time.
 */
package com.briravo.zjjy.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briravo.zjjy.R;
import com.torvaro.comment.widget.TextViewZj;

public class ChangePswActivity_ViewBinding implements Unbinder {
  private ChangePswActivity target;

  private View view7f080528;

  private View view7f080204;

  private View view7f080489;

  public ChangePswActivity_ViewBinding(ChangePswActivity target) {
    // With no source view, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePswActivity_ViewBinding(final ChangePswActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the field and method named in the message if the layout has no view with this
    // id.
    view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onClick'");
    target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
    view7f080528 = view;
    // The debouncing listener drops a repeated click that comes before the previous one is
    // handled, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ttTitleTv = Utils.findRequiredViewAsType(source, R.id.tt_title_tv, "field 'ttTitleTv'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", ConstraintLayout.class);
    // phone_et is cast to TextView, which also accepts an EditText because EditText extends
    // TextView.
    target.phoneTt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneTt'", TextView.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_code_tv, "field 'getCodeTv' and method 'onClick'");
    target.getCodeTv = Utils.castView(view, R.id.get_code_tv, "field 'getCodeTv'", TextViewZj.class);
    view7f080204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pswEt = Utils.findRequiredViewAsType(source, R.id.psw_et, "field 'pswEt'", EditText.class);
    target.confirmPswEt = Utils.findRequiredViewAsType(source, R.id.confirm_psw_et, "field 'confirmPswEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onClick'");
    target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
    view7f080489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePswActivity target = this.target;
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttBackIv = null;
    target.ttTitleTv = null;
    target.titleView = null;
    target.phoneTt = null;
    target.codeEt = null;
    target.getCodeTv = null;
    target.pswEt = null;
    target.confirmPswEt = null;
    target.sureTv = null;

    // Removing the listeners means these views stop calling back into the unbound activity.
    view7f080528.setOnClickListener(null);
    view7f080528 = null;
    view7f080204.setOnClickListener(null);
    view7f080204 = null;
    view7f080489.setOnClickListener(null);
    view7f080489 = null;
  }
}
