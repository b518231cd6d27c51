/*
 * Wraps a string in a SpannableString carrying one foreground-color span, over either a given
 * range or the whole text.
 */
package com.torvaro.comment.utils;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

public class TextStyleUtils {

    /**
     * 给 [firstIndex, lastIndex) 区间的文字设置颜色
     */
    public static SpannableString changeTextColor(String content, int firstIndex, int lastIndex, String color) {
        SpannableString spanString = new SpannableString(content);
        // Color.parseColor accepts "#RRGGBB", "#AARRGGBB" or a known color name, and throws
        // IllegalArgumentException otherwise.
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor(color));
        // Needs 0 <= firstIndex <= lastIndex <= content.length(); INCLUSIVE_EXCLUSIVE colors text
        // later inserted at the span's start but not at its end.
        spanString.setSpan(span, firstIndex, lastIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spanString;
    }

    public static SpannableString changeTextColor(String content,String color){
        SpannableString spanString = new SpannableString(content);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor(color));
        spanString.setSpan(span, 0, content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spanString;
    }
}
