package com.torvaro.comment.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * Button with TextViewZj's rounded, press-coloured background and border (same tv_* attributes).
 * Its text is centred unless the layout sets android:gravity.
 */
public class ButtonZj extends TextViewZj {

    public ButtonZj(Context context) {
        this(context, null);
    }

    public ButtonZj(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "gravity") == null) {
            setGravity(Gravity.CENTER);
        }
        setClickable(true);
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        return android.widget.Button.class.getName();
    }
}
