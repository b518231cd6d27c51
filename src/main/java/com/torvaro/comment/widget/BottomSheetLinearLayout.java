package com.torvaro.comment.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Bottom sheet whose height follows a drag on its handle: dragging up makes it taller, down
 * shorter, between the handle's own height and the given maximum.
 */
public class BottomSheetLinearLayout extends LinearLayout {

    public interface TouchListener {
        /**
         * The sheet's new bounds, after each layout that changed them.
         */
        void backTouchState(int left, int top, int right, int bottom);

        /**
         * True while a drag is under way, false when it ends.
         */
        void backTouchMoveState(boolean isMove);
    }

    private TouchListener touchListener;
    private float startY;
    private int startHeight;

    public BottomSheetLinearLayout(Context context) {
        super(context);
    }

    public BottomSheetLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTouchListener(TouchListener touchListener) {
        this.touchListener = touchListener;
    }

    /**
     * Sets the sheet's height in px.
     */
    public void slideView(int height) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp == null) {
            return;
        }
        lp.height = height;
        setLayoutParams(lp);
    }

    /**
     * Feeds a touch on the handle view; the height stays between the handle's height and
     * maxHeight.
     */
    public void slideView(int maxHeight, View handle, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startY = event.getRawY();
                startHeight = getHeight();
                if (touchListener != null) {
                    touchListener.backTouchMoveState(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                int height = (int) (startHeight - (event.getRawY() - startY));
                height = Math.max(handle.getHeight(), Math.min(maxHeight, height));
                slideView(height);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (touchListener != null) {
                    touchListener.backTouchMoveState(false);
                }
                break;
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed && touchListener != null) {
            // Posted: the listener sets layout params, which must not happen during a layout.
            post(() -> touchListener.backTouchState(l, t, r, b));
        }
    }
}
