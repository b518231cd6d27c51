// Stand-in for the RTC client's video view (com.pelvador.vhallrtc.client.VHRenderView): a plain
// view that renders nothing.
package com.pelvador.vhallrtc.client;

import android.content.Context;
import android.view.View;

public class VHRenderView extends View {

    public VHRenderView(Context context) {
        super(context);
    }
}
