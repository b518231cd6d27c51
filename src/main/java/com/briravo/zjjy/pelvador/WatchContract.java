/*
 * Holds two package-private callback interfaces for showing document content: one driven by
 * MessageServer.MsgInfo messages, one by a com.pelvador.document.DocumentView.
 */
package com.briravo.zjjy.pelvador;

import android.view.View;

import com.pelvador.business.MessageServer;

import java.util.List;

public class WatchContract {

  interface DocumentView {
    void showType(int t);

    void paintPPT(MessageServer.MsgInfo messageInfo);

    void paintPPT(String receiveType, List<MessageServer.MsgInfo> messageInfos);

    void paintH5DocView(View v);

    void paintBoard(MessageServer.MsgInfo messageInfo);

    void paintBoard(String receiveType, List<MessageServer.MsgInfo> messageInfos);
  }


  interface DocumentViewVss {
    void switchType(String type);

    /**
     * Fully qualified because the simple name DocumentView here means the nested interface above.
     */
    void refreshView(com.pelvador.document.DocumentView documentView);

  }
}
