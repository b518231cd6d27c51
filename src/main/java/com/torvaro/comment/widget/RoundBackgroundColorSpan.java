/*
 * Draws a span's text on a filled, rounded pill in its own background and text colors, replacing
 * normal text rendering. getSize reserves the text width plus 16dp in the line. draw then paints
 * the pill and the text into that space, sizing the pill vertically from the bounds of a fixed
 * sample glyph at 12sp.
 */
package com.torvaro.comment.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import com.torvaro.comment.utils.SysUtils;

public class RoundBackgroundColorSpan extends ReplacementSpan {

    private int bgColor;
    private int textColor;
    private Context context;

    public RoundBackgroundColorSpan(Context context, int bgColor,int textcolor) {
        super();
        this.bgColor = bgColor;
        this.context=context;
        this.textColor=textcolor;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The 16dp reserved here is more than the pill's 8dp of padding, so 8dp of empty space
        // follows each pill.
        return (int) (paint.measureText(text, start, end)) + SysUtils.dp2px(context,16.0F);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // The paint is shared with the rest of the line, so its color is saved here and restored
        // after drawing.
        int color = paint.getColor();
        paint.setColor(bgColor);
        // Vertically the pill runs from top + 2dp to top + glyph measure + 8dp.
        canvas.drawRoundRect(new RectF(x, top + SysUtils.dp2px(context,2.0F),
                ((int) (paint.measureText(text, start, end)) + SysUtils.dp2px(context,8.0F))+x,
                top + getBgHeight("\u5b57") + SysUtils.dp2px(context,8.0F)), SysUtils.dp2px(context,4.0F), SysUtils.dp2px(context,4.0F), paint);

        paint.setColor(textColor);
        // Starting the text 4dp in centers it horizontally within the pill's 8dp of extra width.
        canvas.drawText(text, start, end, x + SysUtils.dp2px(context,4.0F),
                top + getBgHeight("\u5b57") + SysUtils.dp2px(context,4.0F), paint);

        paint.setColor(color);
    }

    private float getBgHeight(String letter) {
        Rect rect = new Rect();
        Paint paint = new Paint();
        paint.setTextSize(SysUtils.sp2px(context,12.0F));
        paint.getTextBounds(letter, 0, letter.length(), rect);
        // The width of the glyph's bounds is returned as the height measure.
        return rect.width();
    }
}
