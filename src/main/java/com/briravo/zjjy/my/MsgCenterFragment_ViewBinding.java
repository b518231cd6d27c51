/*
 * Binds MsgCenterFragment's refresh layout and list from the root view passed to the constructor.
 * With no click handlers, unbind only nulls the two fields and rejects a second call.
 */
package com.briravo.zjjy.my;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briravo.zjjy.R;

public class MsgCenterFragment_ViewBinding implements Unbinder {
  private MsgCenterFragment target;

  /**
   * If either id is missing from source, or holds another view type, construction throws.
   */
  public MsgCenterFragment_ViewBinding(MsgCenterFragment target, View source) {
    this.target = target;

    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SwipeRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MsgCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshView = null;
    target.rv = null;
  }
}
