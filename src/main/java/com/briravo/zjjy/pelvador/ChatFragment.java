/*
 * Shows a live room's chat as a list that the hosting screen feeds. The host pushes single
 * messages with notifyDataChangedChat, or a whole history of one type with
 * notifyDataChangedChatHistory, and both land in one list that the adapter renders. The optional
 * input bar trims the typed text, refuses empty text and hands the rest to the presenter the host
 * set. The type and the bar's visibility come from the newInstance arguments and are read once in
 * initView.
 */
package com.briravo.zjjy.pelvador;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briravo.zjjy.R;
import com.briravo.zjjy.base.basemvp.BaseFragment;
import com.briravo.zjjy.base.net.NetPresenter;
import com.briravo.zjjy.course.model.CourseModel;
import com.torvaro.comment.utils.AppUtils;
import com.torvaro.comment.utils.GlideEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat tab of the live screens: the room's messages, oldest first, and optionally its own
 * input bar, which sends through the presenter. Messages that arrive before the tab has a view are
 * kept and shown once it has.
 */
public class ChatFragment extends BaseFragment<NetPresenter, CourseModel> {

    @BindView(R.id.rv_chat)
    RecyclerView rvChat;
    @BindView(R.id.chat_input_ll)
    LinearLayout chatInputLl;
    @BindView(R.id.chat_input_et)
    EditText chatInputEt;
    @BindView(R.id.chat_send_tv)
    TextView chatSendTv;

    /** 1: the chat. A history is taken only for this tab's type. */
    private int re_type = 1;
    /**
     * False when there are no arguments, which hides the input bar.
     */
    private boolean re_showInput;
    /**
     * Set by the host through setPresenter; while it is null, sending clears the input and the
     * text goes nowhere.
     */
    private ChatContract.ChatPresenter presenter;
    /**
     * The one list the adapter shows. Messages added before initView are stored here and appear
     * once the adapter is built over it.
     */
    private final List<MessageChatData> chatList = new ArrayList<>();
    private ChatAdapter adapter;

    /**
     * type is compared with the type of each history that arrives; showInput decides whether the
     * input bar is visible.
     */
    public static ChatFragment newInstance(int type, boolean showInput) {
        ChatFragment fragment = new ChatFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putBoolean("showInput", showInput);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setPresenter(ChatContract.ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected CourseModel initModel() {
        return new CourseModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            // Falls back to type 1 when the argument is absent, the same as the field's initial
            // value.
            re_type = getArguments().getInt("type", 1);
            re_showInput = getArguments().getBoolean("showInput");
        }
        chatInputLl.setVisibility(re_showInput ? View.VISIBLE : View.GONE);
        rvChat.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter wraps chatList itself rather than a copy, so add, clear and addAll on the
        // list change what it shows after notifyDataSetChanged.
        adapter = new ChatAdapter(chatList);
        rvChat.setAdapter(adapter);
        // Shown while chatList holds no messages.
        adapter.setEmptyView(R.layout.view_empty);
        // Messages stored before the view existed are scrolled to here, since nothing scrolled
        // when they arrived.
        scrollToLast();
    }

    @OnClick({R.id.chat_send_tv})
    public void onBindClick(View v) {
        switch (v.getId()) {
            case R.id.chat_send_tv:
                // Text made only of spaces trims to empty and gets the toast instead of being
                // sent.
                String text = chatInputEt.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    showLongToast("发送的消息不能为空");
                    return;
                }
                // The input is cleared before the presenter check, so the text is removed even
                // when no presenter is set.
                chatInputEt.setText("");
                if (presenter != null) {
                    presenter.sendChat(text);
                }
                break;
        }
    }

    /** A new message, added at the end. */
    public void notifyDataChangedChat(MessageChatData data) {
        chatList.add(data);
        // Before initView there is no adapter, so the message is only stored until the view is
        // built.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            scrollToLast();
        }
    }

    /** The history of the given type, oldest first, in place of what the tab shows. */
    public void notifyDataChangedChatHistory(int type, List<MessageChatData> list) {
        // A tab built with type 1 ignores a history delivered with type 2, for example.
        if (type != re_type) {
            return;
        }
        // The history replaces the list rather than appending to it, so single messages added
        // earlier are dropped.
        chatList.clear();
        chatList.addAll(list);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            scrollToLast();
        }
    }

    private void scrollToLast() {
        // With an empty list there is no last position to scroll to, so nothing happens.
        if (rvChat != null && chatList.size() > 0) {
            rvChat.scrollToPosition(chatList.size() - 1);
        }
    }

    @Override
    public void onResponse(int whichApi, Object[] t) {

    }

    @Override
    public void onError(int whichApi, String errorMsg) {

    }

    /**
     * Static, so the adapter holds no reference to the fragment; each row binds name, time, text
     * and avatar from one MessageChatData.
     */
    private static class ChatAdapter extends BaseQuickAdapter<MessageChatData, BaseViewHolder> {

        ChatAdapter(List<MessageChatData> data) {
            super(R.layout.item_chat, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, MessageChatData item) {
            // Each text field passes through nullToEmpty before it is set on its view.
            helper.setText(R.id.chat_name_tv, AppUtils.getInstance().nullToEmpty(item.nickName));
            helper.setText(R.id.chat_time_tv, AppUtils.getInstance().nullToEmpty(item.time));
            helper.setText(R.id.chat_content_tv, AppUtils.getInstance().nullToEmpty(item.text));
            GlideEngine.getInstance().loadImage(getContext(), item.avatar, R.drawable.bg_zw_people, helper.getView(R.id.chat_avatar_iv));
        }
    }
}
