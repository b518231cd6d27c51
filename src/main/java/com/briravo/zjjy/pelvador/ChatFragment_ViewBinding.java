/*
 * Connects ChatFragment's annotated fields to the views of its layout and sends taps on the send
 * button to onBindClick; unbind undoes both and can run only once.
 */
package com.briravo.zjjy.pelvador;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briravo.zjjy.R;

public class ChatFragment_ViewBinding implements Unbinder {
  private ChatFragment target;

  private View chatSendTvView;

  @UiThread
  public ChatFragment_ViewBinding(final ChatFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, when the layout has no view with that id or the view
    // has another type.
    target.rvChat = Utils.findRequiredViewAsType(source, R.id.rv_chat, "field 'rvChat'", RecyclerView.class);
    target.chatInputLl = Utils.findRequiredViewAsType(source, R.id.chat_input_ll, "field 'chatInputLl'", LinearLayout.class);
    target.chatInputEt = Utils.findRequiredViewAsType(source, R.id.chat_input_et, "field 'chatInputEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.chat_send_tv, "field 'chatSendTv' and method 'onBindClick'");
    target.chatSendTv = Utils.castView(view, R.id.chat_send_tv, "field 'chatSendTv'", TextView.class);
    // Kept separately so unbind can remove the listener after the target's own field is cleared.
    chatSendTvView = view;
    // The debouncing listener drops taps that come too soon after one it passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatFragment target = this.target;
    // A second unbind fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvChat = null;
    target.chatInputLl = null;
    target.chatInputEt = null;
    target.chatSendTv = null;

    chatSendTvView.setOnClickListener(null);
    chatSendTvView = null;
  }
}
