package com.briravo.zjjy.pelvador;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.torvaro.comment.utils.SysUtils;

/**
 * The small floating window of the live screens: it holds the video or the document, can be
 * dragged within its parent, and reports a tap (a touch that did not move) to its listener. Its
 * children get no touches, so a drag always moves the window.
 */
public class DragView extends FrameLayout {

    public interface onDragViewClickListener {
        void onDragViewClick();
    }

    private onDragViewClickListener clickListener;
    private final int touchSlop;
    private float downX;
    private float downY;
    private float startTranslationX;
    private float startTranslationY;
    private boolean dragging;

    public DragView(Context context) {
        this(context, null);
    }

    public DragView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnDragViewClickListener(onDragViewClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Sizes the window from the screen outside it: a quarter of the long side in full screen
     * (isFull), a third of the short side otherwise, always 16:9. The window goes back to its place
     * in the layout, so a rotation never leaves it outside the screen.
     */
    public void setSizeByOut(boolean isFull) {
        int w = SysUtils.getRealScreenWidth(getContext());
        int h = SysUtils.getRealScreenHeight(getContext());
        int width = isFull ? Math.max(w, h) / 4 : Math.min(w, h) / 3;
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.width = width;
            params.height = width * 9 / 16;
            setLayoutParams(params);
        }
        setTranslationX(0);
        setTranslationY(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                startTranslationX = getTranslationX();
                startTranslationY = getTranslationY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                if (!dragging && (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop)) {
                    dragging = true;
                }
                if (dragging) {
                    moveTo(startTranslationX + dx, startTranslationY + dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging && clickListener != null) {
                    clickListener.onDragViewClick();
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Moves the window, kept inside its parent's bounds. */
    private void moveTo(float translationX, float translationY) {
        View parent = (View) getParent();
        if (parent != null) {
            translationX = Math.max(-getLeft(), Math.min(translationX, parent.getWidth() - getRight()));
            translationY = Math.max(-getTop(), Math.min(translationY, parent.getHeight() - getBottom()));
        }
        setTranslationX(translationX);
        setTranslationY(translationY);
    }
}
