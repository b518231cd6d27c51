/*
 * setMyText shows the full text and posts cutText, which runs after layout has worked out the
 * lines. If the text is longer than maxShowLines, cutText rebuilds it: all lines before the last
 * shown one are kept whole, and that last line is trimmed to fit "..." plus the suffix. The suffix
 * is wrapped in a ShowAllSpan.
 */
package com.torvaro.comment.widget;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text that, when longer than maxShowLines lines, is cut to that many lines ending in "..." and a
 * clickable suffix (e.g. "展开全部").
 */
public class ShowAllTextView extends AppCompatTextView {

    private int maxShowLines = 0;
    private CharSequence myText = "";
    private String suffix = "";
    private ShowAllSpan.OnAllSpanClickListener onAllSpanClickListener;

    public ShowAllTextView(Context context) {
        this(context, null);
    }

    public ShowAllTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 0 or less never cuts.
     */
    public void setMaxShowLines(int maxShowLines) {
        this.maxShowLines = maxShowLines;
    }

    /**
     * Shows the text; the cut is made once the view is laid out and its lines are known.
     */
    public void setMyText(CharSequence text, String suffix) {
        this.myText = text == null ? "" : text;
        this.suffix = suffix == null ? "" : suffix;
        // The movement method is reset so that uncut text does not get link handling; cutText
        // turns it back on only once it adds a span.
        setMovementMethod(null);
        setText(myText);
        post(this::cutText);
    }

    public void setOnAllSpanClickListener(ShowAllSpan.OnAllSpanClickListener onAllSpanClickListener) {
        this.onAllSpanClickListener = onAllSpanClickListener;
    }

    private void cutText() {
        Layout layout = getLayout();
        // The cut is skipped if the text has changed since the post, for example through a later
        // setText; the comparison is by plain string.
        if (layout == null || maxShowLines <= 0 || layout.getLineCount() <= maxShowLines
                || !myText.toString().equals(getText().toString())) {
            return;
        }
        int start = layout.getLineStart(maxShowLines - 1);
        int end = layout.getLineEnd(maxShowLines - 1);
        // Newlines are removed so that the trimmed line cannot wrap onto another line.
        String lastLine = myText.subSequence(start, end).toString().replace("\n", "");
        String tail = "..." + suffix;
        // Space left for the last line: with a 300 px layout and a 60 px tail, up to 240 px of the
        // line is kept. If the tail alone is too wide, no characters are kept.
        float room = layout.getWidth() - getPaint().measureText(tail);
        int keep = room <= 0 ? 0 : getPaint().breakText(lastLine, true, room, null);

        SpannableStringBuilder ssb = new SpannableStringBuilder(myText.subSequence(0, start));
        ssb.append(lastLine, 0, keep).append("...");
        int spanStart = ssb.length();
        ssb.append(suffix);
        ssb.setSpan(new ShowAllSpan(v -> {
            if (onAllSpanClickListener != null) {
                onAllSpanClickListener.onClick(v);
            }
        }), spanStart, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(ssb);
        // Without LinkMovementMethod, the span would draw but never receive taps.
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
