/*
 * Binds a question-bank fragment's views from its root view into the fragment's fields and routes
 * every clickable view's clicks to the fragment's single onBindClick handler. The constructor
 * looks up each view id in the source view, checks its type, stores it on the target, and for
 * clickable views also attaches a listener and keeps its own reference to that view. unbind undoes
 * all of this in one pass: it clears the target's fields and detaches every listener through those
 * saved references. A binding can be unbound only once, and a layout that lacks any of the listed
 * ids fails when the binding is built rather than later.
 */
package com.briravo.zjjy.questionbank;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briravo.zjjy.R;

public class QuestionBankFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value here is what marks the bindings as already cleared.
   */
  private QuestionBankFragment target;

  /**
   * Each of the sixteen click* fields keeps a view that received a listener, so that unbind can
   * detach listeners even from views that have no field on the target.
   */
  private View clickSelectTv;

  private View clickTv21;

  private View clickTv22;

  private View clickTv23;

  private View clickRlOne;

  private View clickRlTwo;

  private View clickRlThree;

  private View clickRlFour;

  private View clickRlFive;

  private View clickRlSix;

  private View clickRlSeven;

  private View clickRl11;

  private View clickQySelectTv;

  private View clickRlEight;

  private View clickRlTen;

  private View clickGoCountRl;

  /**
   * Only a (target, source) constructor exists, so the caller must supply the fragment's inflated
   * root view as source; every id below must be present in it or construction stops with an
   * exception at the first missing one.
   */
  public QuestionBankFragment_ViewBinding(final QuestionBankFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent, and the description
    // string is what that error message uses to name the field and method involved.
    view = Utils.findRequiredView(source, R.id.select_tv, "field 'selectTv' and method 'onBindClick'");
    // castView checks the found view against TextView and throws if the layout uses an
    // incompatible type, so the field is never assigned a wrong type.
    target.selectTv = Utils.castView(view, R.id.select_tv, "field 'selectTv'", TextView.class);
    clickSelectTv = view;
    // The debouncing listener ignores rapid repeat clicks, and the actual work is forwarded to the
    // fragment so all clickable views share one handler that can switch on the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // Display-only views use findRequiredViewAsType, which does the lookup and the type check in
    // one call and attaches no listener.
    target.tv11 = Utils.findRequiredViewAsType(source, R.id.tv_1_1, "field 'tv11'", TextView.class);
    target.tv12 = Utils.findRequiredViewAsType(source, R.id.tv_1_2, "field 'tv12'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_2_1, "field 'tv21' and method 'onBindClick'");
    target.tv21 = Utils.castView(view, R.id.tv_2_1, "field 'tv21'", TextView.class);
    clickTv21 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_2_2, "field 'tv22' and method 'onBindClick'");
    target.tv22 = Utils.castView(view, R.id.tv_2_2, "field 'tv22'", TextView.class);
    clickTv22 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_2_3, "field 'tv23' and method 'onBindClick'");
    target.tv23 = Utils.castView(view, R.id.tv_2_3, "field 'tv23'", TextView.class);
    clickTv23 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.tv13 = Utils.findRequiredViewAsType(source, R.id.tv_1_3, "field 'tv13'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_one, "field 'rlOne' and method 'onBindClick'");
    target.rlOne = Utils.castView(view, R.id.rl_one, "field 'rlOne'", RelativeLayout.class);
    clickRlOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.tvRl2 = Utils.findRequiredViewAsType(source, R.id.tv_rl_2, "field 'tvRl2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_two, "field 'rlTwo' and method 'onBindClick'");
    target.rlTwo = Utils.castView(view, R.id.rl_two, "field 'rlTwo'", RelativeLayout.class);
    clickRlTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.tvRl3 = Utils.findRequiredViewAsType(source, R.id.tv_rl_3, "field 'tvRl3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_three, "field 'rlThree' and method 'onBindClick'");
    target.rlThree = Utils.castView(view, R.id.rl_three, "field 'rlThree'", RelativeLayout.class);
    clickRlThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.tvRl4 = Utils.findRequiredViewAsType(source, R.id.tv_rl_4, "field 'tvRl4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_four, "field 'rlFour' and method 'onBindClick'");
    target.rlFour = Utils.castView(view, R.id.rl_four, "field 'rlFour'", RelativeLayout.class);
    clickRlFour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_five, "field 'rlFive' and method 'onBindClick'");
    target.rlFive = Utils.castView(view, R.id.rl_five, "field 'rlFive'", RelativeLayout.class);
    clickRlFive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_six, "field 'rlSix' and method 'onBindClick'");
    target.rlSix = Utils.castView(view, R.id.rl_six, "field 'rlSix'", RelativeLayout.class);
    clickRlSix = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_seven, "field 'rlSeven' and method 'onBindClick'");
    target.rlSeven = Utils.castView(view, R.id.rl_seven, "field 'rlSeven'", RelativeLayout.class);
    clickRlSeven = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_11, "field 'rl11' and method 'onBindClick'");
    target.rl11 = Utils.castView(view, R.id.rl_11, "field 'rl11'", RelativeLayout.class);
    clickRl11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.tv12State = Utils.findRequiredViewAsType(source, R.id.tv_1_2_state, "field 'tv12State'", TextView.class);
    // The pull-to-refresh container and the RecyclerView are bound for the fragment to configure
    // itself; no listener is attached to either here.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.qyNameTv = Utils.findRequiredViewAsType(source, R.id.qy_name_tv, "field 'qyNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.qy_select_tv, "field 'qySelectTv' and method 'onBindClick'");
    target.qySelectTv = Utils.castView(view, R.id.qy_select_tv, "field 'qySelectTv'", TextView.class);
    clickQySelectTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.qyRl = Utils.findRequiredViewAsType(source, R.id.qy_rl, "field 'qyRl'", RelativeLayout.class);
    target.item_rv = Utils.findRequiredViewAsType(source, R.id.item_rv, "field 'item_rv'", RecyclerView.class);
    // rl_eight, rl_ten and go_count_rl are bound for clicks only: the fragment gets no field for
    // them, so the click fields are the sole references this binding keeps to them.
    view = Utils.findRequiredView(source, R.id.rl_eight, "method 'onBindClick'");
    clickRlEight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ten, "method 'onBindClick'");
    clickRlTen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_count_rl, "method 'onBindClick'");
    clickGoCountRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuestionBankFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so a later unbind call is
    // rejected by the check above.
    this.target = null;

    // Nulling every bound field means the fragment no longer references views from the inflated
    // layout after unbinding; any fragment code that touches these fields afterwards will see
    // null.
    target.selectTv = null;
    target.tv11 = null;
    target.tv12 = null;
    target.tv21 = null;
    target.tv22 = null;
    target.tv23 = null;
    target.tv13 = null;
    target.rlOne = null;
    target.tvRl2 = null;
    target.rlTwo = null;
    target.tvRl3 = null;
    target.rlThree = null;
    target.tvRl4 = null;
    target.rlFour = null;
    target.rlFive = null;
    target.rlSix = null;
    target.rlSeven = null;
    target.rl11 = null;
    target.tv12State = null;
    target.refresh = null;
    target.qyNameTv = null;
    target.qySelectTv = null;
    target.qyRl = null;
    target.item_rv = null;

    // The constructor assigns all sixteen click fields before it returns, so none of them is null
    // on the first unbind; each listener is removed before the reference is dropped so the view
    // stops calling back into the fragment.
    clickSelectTv.setOnClickListener(null);
    clickSelectTv = null;
    clickTv21.setOnClickListener(null);
    clickTv21 = null;
    clickTv22.setOnClickListener(null);
    clickTv22 = null;
    clickTv23.setOnClickListener(null);
    clickTv23 = null;
    clickRlOne.setOnClickListener(null);
    clickRlOne = null;
    clickRlTwo.setOnClickListener(null);
    clickRlTwo = null;
    clickRlThree.setOnClickListener(null);
    clickRlThree = null;
    clickRlFour.setOnClickListener(null);
    clickRlFour = null;
    clickRlFive.setOnClickListener(null);
    clickRlFive = null;
    clickRlSix.setOnClickListener(null);
    clickRlSix = null;
    clickRlSeven.setOnClickListener(null);
    clickRlSeven = null;
    clickRl11.setOnClickListener(null);
    clickRl11 = null;
    clickQySelectTv.setOnClickListener(null);
    clickQySelectTv = null;
    clickRlEight.setOnClickListener(null);
    clickRlEight = null;
    clickRlTen.setOnClickListener(null);
    clickRlTen = null;
    clickGoCountRl.setOnClickListener(null);
    clickGoCountRl = null;
  }
}
