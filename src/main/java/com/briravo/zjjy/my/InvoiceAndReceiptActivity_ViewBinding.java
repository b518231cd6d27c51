/*
 * Binds InvoiceAndReceiptActivity's views by resource id, failing at bind time if a required view
 * is missing or has the wrong type. Four views get debouncing listeners that forward clicks to the
 * activity's onClick: the back icon, the title bar, and the receipt and invoice rows. Each is kept
 * in a field so unbind can remove its listener after nulling the activity's bound fields. A second
 * unbind throws because the target is already cleared.
 */
package com.briravo.zjjy.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briravo.zjjy.R;

public class InvoiceAndReceiptActivity_ViewBinding implements Unbinder {
  private InvoiceAndReceiptActivity target;

  /**
   * Each of these four fields holds one clickable view, named by its numeric id, for listener
   * removal in unbind.
   */
  private View view2131232040;

  private View view2131231997;

  private View view2131231695;

  private View view2131231329;

  @UiThread
  public InvoiceAndReceiptActivity_ViewBinding(InvoiceAndReceiptActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceAndReceiptActivity_ViewBinding(final InvoiceAndReceiptActivity target,
      View source) {
    this.target = target;

    View view;
    // Clickable views are found untyped, cast separately for the field, and the untyped reference
    // gets the listener.
    view = Utils.findRequiredView(source, R.id.tt_back_iv, "field 'ttBackIv' and method 'onClick'");
    target.ttBackIv = Utils.castView(view, R.id.tt_back_iv, "field 'ttBackIv'", ImageView.class);
    view2131232040 = view;
    // All four listeners call the same onClick, which tells the views apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ttTitleTv = Utils.findRequiredViewAsType(source, R.id.tt_title_tv, "field 'ttTitleTv'", TextView.class);
    // The title bar also forwards clicks to onClick, though the activity's switch takes no action
    // for this id.
    view = Utils.findRequiredView(source, R.id.title_view, "field 'titleView' and method 'onClick'");
    target.titleView = Utils.castView(view, R.id.title_view, "field 'titleView'", ConstraintLayout.class);
    view2131231997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.receiptTv = Utils.findRequiredViewAsType(source, R.id.receipt_tv, "field 'receiptTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.receipt_ll, "field 'receiptLl' and method 'onClick'");
    target.receiptLl = Utils.castView(view, R.id.receipt_ll, "field 'receiptLl'", LinearLayout.class);
    view2131231695 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.invoiceTv = Utils.findRequiredViewAsType(source, R.id.invoice_tv, "field 'invoiceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.invoice_ll, "field 'invoiceLl' and method 'onClick'");
    target.invoiceLl = Utils.castView(view, R.id.invoice_ll, "field 'invoiceLl'", LinearLayout.class);
    view2131231329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceAndReceiptActivity target = this.target;
    // Clearing target first makes any later unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttBackIv = null;
    target.ttTitleTv = null;
    target.titleView = null;
    target.receiptTv = null;
    target.receiptLl = null;
    target.invoiceTv = null;
    target.invoiceLl = null;

    // Removing each listener drops the anonymous listener's reference to the activity.
    view2131232040.setOnClickListener(null);
    view2131232040 = null;
    view2131231997.setOnClickListener(null);
    view2131231997 = null;
    view2131231695.setOnClickListener(null);
    view2131231695 = null;
    view2131231329.setOnClickListener(null);
    view2131231329 = null;
  }
}
