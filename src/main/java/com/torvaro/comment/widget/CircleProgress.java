/*
 * Draws a progress ring with centred labels, all in onDraw, sizing the stroke, the text and their
 * offsets as fractions of the smaller side so the drawing scales with whatever bounds the layout
 * gives. Each setter stores its field and calls invalidate, so the next draw uses the new value.
 * The two paints are reused on every draw, and textPaint's size and alignment are switched
 * mid-draw.
 */
package com.torvaro.comment.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring that fills clockwise from the top by value / maxValue, with the value and its hint (e.g.
 * "85分") in the middle and the unit label (e.g. "得分") above it. A max of 0 or less shows an
 * empty ring.
 */
public class CircleProgress extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rectF = new RectF();

    private float maxValue = 100;
    private float value;
    private String hint = "分";
    private String unit = "得分";

    public CircleProgress(Context context) {
        this(context, null);
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    public void setValue(float value) {
        this.value = value;
        invalidate();
    }

    /**
     * Text after the value, e.g. "分" or "题".
     */
    public void setHint(String hint) {
        this.hint = hint;
        invalidate();
    }

    /**
     * Label above the value, e.g. "得分" or "答对".
     */
    public void setUnit(String unit) {
        this.unit = unit;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Before the first layout, width or height is 0, and nothing is drawn.
        float size = Math.min(getWidth(), getHeight());
        if (size <= 0) {
            return;
        }
        float stroke = size / 12;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The stroke is centred on the arc's path, so half of it is taken off each side to keep
        // the ring inside the view: side 240 gives stroke 20, radius 110, and an outer edge 120
        // from the centre.
        float radius = (size - stroke) / 2;
        rectF.set(cx - radius, cy - radius, cx + radius, cy + radius);

        ringPaint.setStrokeWidth(stroke);
        ringPaint.setColor(Color.parseColor("#EFF4FF"));
        canvas.drawArc(rectF, 0, 360, false, ringPaint);
        // The fraction is clamped to 0..1 before turning into degrees: value 85 of 100 sweeps
        // 306°, 120 of 100 sweeps 360°, and a negative value sweeps 0, which skips the arc.
        float sweep = maxValue <= 0 ? 0 : Math.max(0, Math.min(1, value / maxValue)) * 360;
        if (sweep > 0) {
            ringPaint.setColor(Color.parseColor("#1F6FF0"));
            canvas.drawArc(rectF, -90, sweep, false, ringPaint);
        }

        textPaint.setColor(Color.parseColor("#9AA0A8"));
        textPaint.setTextSize(size / 10);
        // The label's baseline sits a tenth of the side above the centre, leaving room for the
        // value line below it.
        canvas.drawText(unit == null ? "" : unit, cx, cy - size / 10, textPaint);

        // Whole values print without a fraction, so 85f shows "85" while 85.5f shows "85.5".
        String number = value == (long) value ? String.valueOf((long) value) : String.valueOf(value);
        textPaint.setColor(Color.parseColor("#2A3036"));
        textPaint.setTextSize(size / 5);
        // The value and the hint are measured at their own text sizes, so the pair can be centred
        // as one run: with side 240 the value uses 48 px text and the hint 24 px.
        float numberWidth = textPaint.measureText(number);
        textPaint.setTextSize(size / 10);
        float hintWidth = textPaint.measureText(hint == null ? "" : hint);
        float left = cx - (numberWidth + hintWidth) / 2;
        float baseline = cy + size / 8;
        // Left alignment lets the hint start exactly where the value ends.
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setTextSize(size / 5);
        canvas.drawText(number, left, baseline, textPaint);
        textPaint.setTextSize(size / 10);
        canvas.drawText(hint == null ? "" : hint, left + numberWidth, baseline, textPaint);
        // Center alignment is restored because the label at the start of the next draw depends on
        // it.
        textPaint.setTextAlign(Paint.Align.CENTER);
    }
}
