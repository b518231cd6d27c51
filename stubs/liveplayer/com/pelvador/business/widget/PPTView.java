// Stand-in for the live library's document view (com.pelvador.business.widget): a small
// replacement written from the app's calls. It renders no document: it keeps the document
// steps it is given (the last one, or the list replayed for an operation id).
package com.pelvador.business.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.pelvador.business.MessageServer;

import java.util.ArrayList;
import java.util.List;

public class PPTView extends ImageView {
    private final List<MessageServer.MsgInfo> steps = new ArrayList<>();

    public PPTView(Context context) {
        super(context);
    }

    public PPTView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStep(MessageServer.MsgInfo msgInfo) {
        steps.add(msgInfo);
    }

    public void setSteps(String opId, List<MessageServer.MsgInfo> msgInfos) {
        steps.clear();
        steps.addAll(msgInfos);
    }
}
