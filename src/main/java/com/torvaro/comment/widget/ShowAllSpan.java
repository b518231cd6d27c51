/*
 * Styles the suffix that ShowAllTextView attaches and passes each tap to the listener, if one was
 * given, along with the widget that was tapped.
 */
package com.torvaro.comment.widget;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * The "show all" link at the end of a cut ShowAllTextView: blue, not underlined.
 */
public class ShowAllSpan extends ClickableSpan {

    public interface OnAllSpanClickListener {
        void onClick(View v);
    }

    private final OnAllSpanClickListener clickListener;

    public ShowAllSpan(OnAllSpanClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // With a null listener, a tap does nothing.
        if (clickListener != null) {
            clickListener.onClick(widget);
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // This replaces the default link colour, and the underline is turned off.
        ds.setColor(Color.parseColor("#1F6FF0"));
        ds.setUnderlineText(false);
    }
}
