// Stand-in for the live library's document view (com.pelvador.document): a small replacement
// written from the app's calls (the type of a view handed to the app). An empty view.
package com.pelvador.document;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class DocumentView extends FrameLayout {

    public DocumentView(Context context) {
        super(context);
    }

    public DocumentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
