/*
 * ButterKnife binding that fills QaSearchActivity's view fields from a root view. It sends clicks
 * on the cancel text, the clear icon and the delete icon to the activity's onClick. The
 * constructor looks up each view by id and throws if one is missing or of the wrong type. unbind
 * undoes this by nulling the fields and removing the listeners. The three clickable views are also
 * kept here, so their listeners can be detached after the target's fields are cleared.
 */
package com.briravo.zjjy.course;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.view.flowlayout.TagFlowLayout;
import com.briravo.zjjy.R;

public class QaSearchActivity_ViewBinding implements Unbinder {
  private QaSearchActivity target;

  private View searchCancelTvView;

  private View searchEtClearIvView;

  private View delIvView;

  @UiThread
  public QaSearchActivity_ViewBinding(QaSearchActivity target) {
    // Binds against the window's decor view, so the layout must already be set, or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QaSearchActivity_ViewBinding(final QaSearchActivity target, View source) {
    this.target = target;

    View view;
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_cancel_tv, "field 'searchCancelTv' and method 'onClick'");
    target.searchCancelTv = Utils.castView(view, R.id.search_cancel_tv, "field 'searchCancelTv'", TextView.class);
    searchCancelTvView = view;
    // The debouncing listener suppresses rapid repeat clicks before it forwards the click to the
    // activity's shared onClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_et_clear_iv, "field 'searchEtClearIv' and method 'onClick'");
    target.searchEtClearIv = Utils.castView(view, R.id.search_et_clear_iv, "field 'searchEtClearIv'", ImageView.class);
    searchEtClearIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.searchRl = Utils.findRequiredViewAsType(source, R.id.search_rl, "field 'searchRl'", RelativeLayout.class);
    target.searchRv = Utils.findRequiredViewAsType(source, R.id.search_rv, "field 'searchRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.del_iv, "field 'delIv' and method 'onClick'");
    target.delIv = Utils.castView(view, R.id.del_iv, "field 'delIv'", ImageView.class);
    delIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.searchHistoryFlow = Utils.findRequiredViewAsType(source, R.id.search_history_flow, "field 'searchHistoryFlow'", TagFlowLayout.class);
    target.historyLl = Utils.findRequiredViewAsType(source, R.id.history_ll, "field 'historyLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QaSearchActivity target = this.target;
    // Setting target to null here makes a second unbind fail at this check instead of touching
    // fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEt = null;
    target.searchCancelTv = null;
    target.searchEtClearIv = null;
    target.searchRl = null;
    target.searchRv = null;
    target.delIv = null;
    target.searchHistoryFlow = null;
    target.historyLl = null;

    // Removing the listeners drops the views' references to the activity through their click
    // handlers.
    searchCancelTvView.setOnClickListener(null);
    searchCancelTvView = null;
    searchEtClearIvView.setOnClickListener(null);
    searchEtClearIvView = null;
    delIvView.setOnClickListener(null);
    delIvView = null;
  }
}
