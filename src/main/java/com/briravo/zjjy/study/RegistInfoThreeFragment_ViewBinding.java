/*
 * Wires the views of RegistInfoThreeFragment's layout into that fragment's fields and sends their
 * clicks to its onBindClick, then undoes all of it on unbind. The constructor looks up each view
 * by id in the source view and casts it to the declared widget type. It stores the view in the
 * matching field of the target. For every clickable view it also keeps its own reference and
 * attaches a debouncing listener that forwards the clicked view to target.onBindClick. unbind may
 * run once, after the constructor: it clears the fragment's fields, detaches every listener and
 * drops its own references.
 */
package com.briravo.zjjy.study;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briravo.zjjy.R;

public class RegistInfoThreeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and that null is what marks the bindings as
   * already cleared.
   */
  private RegistInfoThreeFragment target;

  /**
   * Each *ClickView field holds the exact view that received a listener. unbind nulls the
   * fragment's fields before it detaches listeners, so these private copies are what let it still
   * reach the views.
   */
  private View iv11ClickView;

  private View close11ClickView;

  private View iv12ClickView;

  private View close12ClickView;

  private View rv21ClickView;

  private View close21ClickView;

  private View close22ClickView;

  private View rv22ClickView;

  private View rv31ClickView;

  private View close31ClickView;

  private View rv32ClickView;

  private View close32ClickView;

  private View rv41ClickView;

  private View close41ClickView;

  private View rv42ClickView;

  private View close42ClickView;

  private View preTvClickView;

  private View nextTvClickView;

  /**
   * Every lookup here is required, so a layout that lacks any of these ids makes construction
   * throw instead of leaving a field null. The views iv21, iv22, iv31, iv32, iv41 and iv42 are
   * bound without a click listener. Every other bound view gets a listener.
   */
  public RegistInfoThreeFragment_ViewBinding(final RegistInfoThreeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not under source. The description string only serves to
    // name the missing field and method in that exception.
    view = Utils.findRequiredView(source, R.id.iv_1_1, "field 'iv11' and method 'onBindClick'");
    // castView checks that the found view is an ImageView and fails with the same kind of
    // descriptive message if it is not.
    target.iv11 = Utils.castView(view, R.id.iv_1_1, "field 'iv11'", ImageView.class);
    iv11ClickView = view;
    // The debouncing listener drops a click that comes while an earlier debounced click is still
    // pending. It passes the clicked view itself, so onBindClick can tell the widgets apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_1_1, "field 'close11' and method 'onBindClick'");
    target.close11 = Utils.castView(view, R.id.close_1_1, "field 'close11'", ImageView.class);
    close11ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_1_2, "field 'iv12' and method 'onBindClick'");
    target.iv12 = Utils.castView(view, R.id.iv_1_2, "field 'iv12'", ImageView.class);
    iv12ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_1_2, "field 'close12' and method 'onBindClick'");
    target.close12 = Utils.castView(view, R.id.close_1_2, "field 'close12'", ImageView.class);
    close12ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // iv21 is only looked up and cast in a single step. Nothing keeps a reference to it for
    // unbind, because no listener is attached to it.
    target.iv21 = Utils.findRequiredViewAsType(source, R.id.iv_2_1, "field 'iv21'", ImageView.class);
    // rv21 is a RelativeLayout rather than an ImageView. Its clicks go to the same onBindClick as
    // the image and close views.
    view = Utils.findRequiredView(source, R.id.rv_2_1, "field 'rv21' and method 'onBindClick'");
    target.rv21 = Utils.castView(view, R.id.rv_2_1, "field 'rv21'", RelativeLayout.class);
    rv21ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_2_1, "field 'close21' and method 'onBindClick'");
    target.close21 = Utils.castView(view, R.id.close_2_1, "field 'close21'", ImageView.class);
    close21ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_2_2, "field 'close22' and method 'onBindClick'");
    target.close22 = Utils.castView(view, R.id.close_2_2, "field 'close22'", ImageView.class);
    close22ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // Like iv21, iv22 gets no listener.
    target.iv22 = Utils.findRequiredViewAsType(source, R.id.iv_2_2, "field 'iv22'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rv_2_2, "field 'rv22' and method 'onBindClick'");
    target.rv22 = Utils.castView(view, R.id.rv_2_2, "field 'rv22'", RelativeLayout.class);
    rv22ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // The rows for 3 and 4 follow the same pattern as row 2: a plain ImageView field, a clickable
    // RelativeLayout and a clickable close ImageView.
    target.iv31 = Utils.findRequiredViewAsType(source, R.id.iv_3_1, "field 'iv31'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rv_3_1, "field 'rv31' and method 'onBindClick'");
    target.rv31 = Utils.castView(view, R.id.rv_3_1, "field 'rv31'", RelativeLayout.class);
    rv31ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_3_1, "field 'close31' and method 'onBindClick'");
    target.close31 = Utils.castView(view, R.id.close_3_1, "field 'close31'", ImageView.class);
    close31ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.iv32 = Utils.findRequiredViewAsType(source, R.id.iv_3_2, "field 'iv32'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rv_3_2, "field 'rv32' and method 'onBindClick'");
    target.rv32 = Utils.castView(view, R.id.rv_3_2, "field 'rv32'", RelativeLayout.class);
    rv32ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_3_2, "field 'close32' and method 'onBindClick'");
    target.close32 = Utils.castView(view, R.id.close_3_2, "field 'close32'", ImageView.class);
    close32ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.iv41 = Utils.findRequiredViewAsType(source, R.id.iv_4_1, "field 'iv41'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rv_4_1, "field 'rv41' and method 'onBindClick'");
    target.rv41 = Utils.castView(view, R.id.rv_4_1, "field 'rv41'", RelativeLayout.class);
    rv41ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_4_1, "field 'close41' and method 'onBindClick'");
    target.close41 = Utils.castView(view, R.id.close_4_1, "field 'close41'", ImageView.class);
    close41ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.iv42 = Utils.findRequiredViewAsType(source, R.id.iv_4_2, "field 'iv42'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rv_4_2, "field 'rv42' and method 'onBindClick'");
    target.rv42 = Utils.castView(view, R.id.rv_4_2, "field 'rv42'", RelativeLayout.class);
    rv42ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_4_2, "field 'close42' and method 'onBindClick'");
    target.close42 = Utils.castView(view, R.id.close_4_2, "field 'close42'", ImageView.class);
    close42ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // The pre and next text views go through the same shared handler. onBindClick must branch on
    // pre_tv and next_tv for them to do anything.
    view = Utils.findRequiredView(source, R.id.pre_tv, "field 'preTv' and method 'onBindClick'");
    target.preTv = Utils.castView(view, R.id.pre_tv, "field 'preTv'", TextView.class);
    preTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_tv, "field 'nextTv' and method 'onBindClick'");
    target.nextTv = Utils.castView(view, R.id.next_tv, "field 'nextTv'", TextView.class);
    nextTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
  }

  /**
   * Calling this a second time throws IllegalStateException rather than clearing the views again.
   */
  @Override
  public void unbind() {
    // A local copy is taken so the field can be nulled at once and the guard works, while the
    // fields of the fragment are still reachable.
    RegistInfoThreeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the views be collected while the fragment object
    // itself lives on. After this point, code in the fragment that touches these fields would get
    // null.
    target.iv11 = null;
    target.close11 = null;
    target.iv12 = null;
    target.close12 = null;
    target.iv21 = null;
    target.rv21 = null;
    target.close21 = null;
    target.close22 = null;
    target.iv22 = null;
    target.rv22 = null;
    target.iv31 = null;
    target.rv31 = null;
    target.close31 = null;
    target.iv32 = null;
    target.rv32 = null;
    target.close32 = null;
    target.iv41 = null;
    target.rv41 = null;
    target.close41 = null;
    target.iv42 = null;
    target.rv42 = null;
    target.close42 = null;
    target.preTv = null;
    target.nextTv = null;

    // Each view gets setOnClickListener(null) before its reference is dropped, so a later click on
    // a view that is still alive no longer calls into the fragment.
    iv11ClickView.setOnClickListener(null);
    iv11ClickView = null;
    close11ClickView.setOnClickListener(null);
    close11ClickView = null;
    iv12ClickView.setOnClickListener(null);
    iv12ClickView = null;
    close12ClickView.setOnClickListener(null);
    close12ClickView = null;
    rv21ClickView.setOnClickListener(null);
    rv21ClickView = null;
    close21ClickView.setOnClickListener(null);
    close21ClickView = null;
    close22ClickView.setOnClickListener(null);
    close22ClickView = null;
    rv22ClickView.setOnClickListener(null);
    rv22ClickView = null;
    rv31ClickView.setOnClickListener(null);
    rv31ClickView = null;
    close31ClickView.setOnClickListener(null);
    close31ClickView = null;
    rv32ClickView.setOnClickListener(null);
    rv32ClickView = null;
    close32ClickView.setOnClickListener(null);
    close32ClickView = null;
    rv41ClickView.setOnClickListener(null);
    rv41ClickView = null;
    close41ClickView.setOnClickListener(null);
    close41ClickView = null;
    rv42ClickView.setOnClickListener(null);
    rv42ClickView = null;
    close42ClickView.setOnClickListener(null);
    close42ClickView = null;
    preTvClickView.setOnClickListener(null);
    preTvClickView = null;
    nextTvClickView.setOnClickListener(null);
    nextTvClickView = null;
  }
}
