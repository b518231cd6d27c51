/*
 * Pinches and pans a view by changing its scale and translation. When a second finger goes down,
 * the finger distance and the current scale are taken as the base, and later moves scale the view
 * by the ratio of distances. While the scale is above 1, a single finger pans the view, and move
 * keeps the translation within limits so the scaled view still covers its own place.
 */
package com.briravo.zjjy.pelvador;

import android.view.MotionEvent;
import android.view.View;

/**
 * Lets a document (or an image) be looked at closely: two fingers zoom it between 1x and 4x, one
 * finger moves it while it is zoomed. Back at 1x it returns to its place.
 */
public class DocTouchListener implements View.OnTouchListener {
    /**
     * The upper bound of the scale; 1 is the lower bound.
     */
    private static final float MAX_SCALE = 4f;

    private float lastX;
    private float lastY;
    /**
     * The finger distance and the scale when the second finger went down; each zoom step is
     * computed from these and not from the previous step.
     */
    private float startDistance;
    private float startScale = 1f;
    private boolean zooming;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                zooming = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    startDistance = distance(event);
                    startScale = v.getScaleX();
                    // A zero distance leaves zooming off, so the division in ACTION_MOVE never has
                    // a zero divisor.
                    zooming = startDistance > 0;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (zooming && event.getPointerCount() >= 2) {
                    // With a start scale of 1 and a start distance of 200 px, a distance of 500 px
                    // gives 2.5, and 1000 px gives 5, which is clamped to 4.
                    float scale = Math.max(1f, Math.min(MAX_SCALE, startScale * distance(event) / startDistance));
                    v.setScaleX(scale);
                    v.setScaleY(scale);
                    // Re-clamps the current translation to the new, smaller limits when the view
                    // shrinks.
                    move(v, 0, 0);
                    if (scale == 1f) {
                        v.setTranslationX(0);
                        v.setTranslationY(0);
                    }
                } else if (!zooming && v.getScaleX() > 1f) {
                    // Pans by how far the finger moved since the last event, read in screen
                    // coordinates.
                    move(v, event.getRawX() - lastX, event.getRawY() - lastY);
                }
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // After a finger lifts, one-finger moves pan again instead of zooming.
                zooming = false;
                break;
            default:
                break;
        }
        // Every event is consumed, so the view under the listener gets none of them.
        return true;
    }

    /** Moves the zoomed view, never so far that an edge comes inside its place. */
    private void move(View v, float dx, float dy) {
        // For a view 1000 px wide at scale 2, the limit is 1000 × 1 / 2 = 500 px each way; at
        // scale 1 it is 0, so the view cannot move.
        float maxX = v.getWidth() * (v.getScaleX() - 1) / 2;
        float maxY = v.getHeight() * (v.getScaleY() - 1) / 2;
        v.setTranslationX(Math.max(-maxX, Math.min(maxX, v.getTranslationX() + dx)));
        v.setTranslationY(Math.max(-maxY, Math.min(maxY, v.getTranslationY() + dy)));
    }

    private static float distance(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }
}
