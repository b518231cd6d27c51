/*
 * Collects a finger stroke in a Path, which onDraw paints live over the cached bitmap; on up or
 * cancel, the path is burned into the bitmap and reset for the next stroke. onSizeChanged creates
 * that bitmap, so until the view has a size, finished strokes are not kept and save throws.
 * isTouched is set by any move and cleared only by clear, so a plain tap never marks the pad as
 * signed.
 */
package com.torvaro.comment.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Signature pad: finger strokes are drawn in black on a transparent bitmap, which save writes to
 * qm.png in the given folder.
 */
public class LinePathView extends View {

    /**
     * Told at the start of each stroke whether the pad already held a drawing then, and at its end
     * whether it holds one now.
     */
    public interface Touch {
        void onTouch(boolean touched);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private Bitmap cacheBitmap;
    private Canvas cacheCanvas;
    /**
     * The previous touch point, used as the control point of the next curve segment.
     */
    private float lastX, lastY;
    /**
     * True once a line has been drawn since the last clear.
     */
    private boolean isTouched = false;
    private Touch touch;

    public LinePathView(Context context) {
        this(context, null);
    }

    public LinePathView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
    }

    public void setTouch(Touch touch) {
        this.touch = touch;
    }

    public boolean getTouched() {
        return isTouched;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Bitmap.createBitmap rejects zero dimensions, so a collapsed view keeps its old bitmap.
        if (w <= 0 || h <= 0) {
            return;
        }
        Bitmap old = cacheBitmap;
        cacheBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        cacheCanvas = new Canvas(cacheBitmap);
        // A drawing made before a resize (e.g. rotation) is kept.
        if (old != null) {
            cacheCanvas.drawBitmap(old, 0, 0, null);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cacheBitmap != null) {
            canvas.drawBitmap(cacheBitmap, 0, 0, null);
        }
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking the gesture over partway through a stroke.
                getParent().requestDisallowInterceptTouchEvent(true);
                path.reset();
                path.moveTo(x, y);
                lastX = x;
                lastY = y;
                if (touch != null) {
                    // This reports the state before the stroke begins, so the first stroke on an
                    // empty pad reports false.
                    touch.onTouch(isTouched);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Each segment ends at the midpoint of the last two points, with the last point as
                // control, which smooths the line: moving from (0,0) to (10,20) adds a curve
                // ending at (5,10).
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                lastX = x;
                lastY = y;
                isTouched = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (cacheCanvas != null) {
                    // Committing the finished stroke to the bitmap is what save writes and what
                    // survives path.reset.
                    cacheCanvas.drawPath(path, paint);
                }
                path.reset();
                if (touch != null) {
                    touch.onTouch(isTouched);
                }
                break;
        }
        invalidate();
        // Returning true keeps the move and up events coming to this view after the down.
        return true;
    }

    /**
     * Writes the drawing as dir/qm.png, creating dir when missing.
     */
    public void save(String dir) throws IOException {
        if (cacheBitmap == null) {
            throw new IOException("signature pad has no size");
        }
        File folder = new File(dir);
        if (!folder.exists() && !folder.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        try (FileOutputStream fos = new FileOutputStream(new File(folder, "qm.png"))) {
            // The quality argument does not change lossless PNG output, and the format keeps the
            // transparent background.
            cacheBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
        }
    }

    public void clear() {
        if (cacheCanvas != null) {
            // CLEAR mode wipes the pixels; drawing transparent with the default blending would
            // leave the stroke visible.
            cacheCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        }
        path.reset();
        isTouched = false;
        invalidate();
    }
}
