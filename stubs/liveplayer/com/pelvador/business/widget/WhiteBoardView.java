// Stand-in for the live library's whiteboard view (com.pelvador.business.widget): a small
// replacement written from the app's calls. It draws nothing: it keeps the board steps it is given
// and whether it lies over a document.
package com.pelvador.business.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.pelvador.business.MessageServer;

import java.util.ArrayList;
import java.util.List;

public class WhiteBoardView extends View {
    private final List<MessageServer.MsgInfo> steps = new ArrayList<>();
    private boolean showDoc;

    public WhiteBoardView(Context context) {
        super(context);
    }

    public WhiteBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStep(MessageServer.MsgInfo msgInfo) {
        steps.add(msgInfo);
    }

    public void setSteps(String opId, List<MessageServer.MsgInfo> msgInfos) {
        steps.clear();
        steps.addAll(msgInfos);
    }

    public void setShowDoc(boolean showDoc) {
        this.showDoc = showDoc;
    }
}
