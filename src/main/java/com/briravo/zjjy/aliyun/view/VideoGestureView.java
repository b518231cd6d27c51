/*
 * Touch surface that turns raw events into video gestures for a listener. A drag becomes
 * horizontal, left-vertical or right-vertical once it passes the touch slop, and each later move
 * reports its step delta and running totals. Every finger-down also feeds a 500 ms java.util.Timer
 * window: a second down inside the window reports a double click, otherwise the timer reports a
 * click or a long click. The timer runs on its own thread, so click and long-click callbacks
 * arrive off the UI thread and share mMode, isDoubleClick and the timestamps with onTouchEvent.
 */
package com.briravo.zjjy.aliyun.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.Timer;
import java.util.TimerTask;

public class VideoGestureView extends ViewGroup {
    public static final int Mode_None = 0;//无模式，未滑动
    public static final int Mode_Left_Vertical = 1;//左边上下滑动
    public static final int Mode_Right_Vertical = 2;//右边上下滑动
    public static final int Mode_Horizontal = 3;//水平滑动
    public static final int Mode_LngClick = 4;//长按

    public interface VideoGestureListener {
        void onMoving(int mode, int deltaX, int deltaY, int DeltaXSum, int DeltaYSum);
        void longClick();
        void click();
        void doubleClick();
        void touchUp();
    }

    private VideoGestureListener videoGestureListener;

    /**
     * The current gesture; it is reset to Mode_None on each down and up.
     */
    private int mMode;
    private int mDeltaXSum;
    private int mDeltaYSum;
    /**
     * The reference point for deltas; it only moves once a mode is chosen, so classification
     * measures from the down point.
     */
    float x1=0;
    float y1=0;
    private int mActivePointerId=-1;
    /**
     * The timer compares ActionDownTime with ActionUpTime: a later down time means the finger is
     * still held.
     */
    private long ActionDownTime;
    private long ActionUpTime;
    private Timer timer=null;
    private  int slop;
    /**
     * True while a 500 ms click window is open.
     */
    private Boolean isDoubleClick=false;

    public VideoGestureView(Context context) {
        super(context);
        init();
    }

    public VideoGestureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VideoGestureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public VideoGestureView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init(){
        // System touch slop, used as the drag threshold in ACTION_MOVE.
        slop=ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }


    /**
     * Places no children; the view acts only as a touch surface.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepts, so child views get events first and this view handles only the touches
        // they leave unconsumed.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false on ACTION_DOWN stops the rest of the gesture from being delivered, so a
        // missing listener or a disabled view ignores touches completely.
        if (!isEnabled()||videoGestureListener==null) return false;
        int action = ev.getAction();
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN://0

                ActionDownTime = System.currentTimeMillis();
                IsDoubleClick();
                x1 = ev.getX();
                y1 = ev.getY();
                mActivePointerId = ev.getPointerId(0);
                mDeltaXSum=0;
                mDeltaYSum=0;
                mMode=Mode_None;
                break;
            // A second finger becomes the tracked pointer and the new reference point, while the
            // mode and running sums carry over.
            case MotionEvent.ACTION_POINTER_DOWN://5
            {

                ActionDownTime = System.currentTimeMillis();
                IsDoubleClick();
                final int pointerIndex = ev.getActionIndex();
                final float x = (int) ev.getX(pointerIndex);
                final float y = (int) ev.getY(pointerIndex);
                x1 = x;
                y1 = y;
                mActivePointerId = ev.getPointerId(pointerIndex);
                break;
            }
            case MotionEvent.ACTION_MOVE://2
            {
                final int pointerIndex = ev.findPointerIndex(mActivePointerId);
                // The value is -1 when the tracked pointer is not part of this event.
                if (pointerIndex==-1) break;
                final float scrollY =getScrollX();
                final float scrollX =  ev.getY();
                final int x = (int) ev.getX(pointerIndex);
                final int y = (int) ev.getY(pointerIndex);
                final int deltaX = x - (int) x1;
                final int deltaY = y - (int) y1;

                // The vertical threshold is 10 pixels smaller than the horizontal one; with a slop
                // of 24, a 15-pixel vertical move starts a gesture but a horizontal move needs 25.
                if (mMode==Mode_None&&(Math.abs(deltaX)>slop||Math.abs(deltaY)>slop-10)){
                    // Timer.purge does not cancel a pending task; clearing isDoubleClick is what
                    // makes that task skip its click callback.
                    if (timer!=null){
                        timer.purge();
                        isDoubleClick=false;
                    }
                    // The larger axis wins and ties count as vertical; vertical drags are split by
                    // which half of the view the reference x lies in.
                    if (Math.abs(deltaX )>Math.abs(deltaY)){
                        mMode=Mode_Horizontal;
                    }else{
                        if (x1<getWidth()/2){
                            mMode=Mode_Left_Vertical;
                        }else{
                            mMode=Mode_Right_Vertical;
                        }
                    }


                    ViewParent parent = getParent();
                    if (parent!=null){
                        // Once classified, the gesture keeps scrolling parents from taking the
                        // stream.
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                } else {
                    if (getParent()!=null)
                    getParent().requestDisallowInterceptTouchEvent(false);
                }

                // Reports the step delta and the running sum: a down at x=100 moving to 130 with a
                // slop of 24 gives horizontal with delta 30 and sum 30, and a next move to 140
                // gives delta 10 and sum 40.
                if (mMode!=Mode_None){
                    x1 = x;
                    y1 = y;
                    mDeltaXSum+=deltaX;
                    mDeltaYSum+=deltaY;
                    if (videoGestureListener!=null){
                        videoGestureListener.onMoving(mMode,deltaX,deltaY,mDeltaXSum,mDeltaYSum);
                    }

                }
                break;
            }
            case MotionEvent.ACTION_UP://1
                // Recording the up time lets a pending timer report a click instead of a long
                // click.
                ActionUpTime =System.currentTimeMillis();
                mMode=Mode_None;
                videoGestureListener.touchUp();
                break;
            case MotionEvent.ACTION_POINTER_UP://6
            {
                ActionUpTime =System.currentTimeMillis();
                // Hands tracking to a remaining finger before the mode is cleared.
                onSecondaryPointerUp(ev);
                mMode=Mode_None;
                videoGestureListener.touchUp();
                break;
            }
        }
        return true;
    }

    /**
     * The first down opens the window and schedules the check; a second down before it closes
     * fires doubleClick immediately and resets the state.
     */
    private void IsDoubleClick(){

        if (!isDoubleClick){
            isDoubleClick=true;
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (isDoubleClick){
                        if (mMode==Mode_None){
                            // A long press sets Mode_LngClick, so later moves skip classification
                            // and reach onMoving with mode 4.
                            if (ActionDownTime >ActionUpTime){
                                videoGestureListener.longClick();
                                mMode=Mode_LngClick;
                            }else {
                                videoGestureListener.click();
                            }
                        }

                        isDoubleClick=false;
                    }

                }
            },500);
        }else{
            //如果在第一次点击间隔小于0.5s 视为双击
            videoGestureListener.doubleClick();
            isDoubleClick=false;
            // Zeroing both timestamps keeps a stale down time from marking the next press as a
            // long click.
            ActionDownTime=0;
            ActionUpTime=0;
        }


    }

    /**
     * If the lifted finger was the tracked one, tracking moves to whichever of the first two
     * pointers remains, and the reference point is reset so the next delta does not jump.
     */
    private void onSecondaryPointerUp(MotionEvent ev) {
        final int pointerIndex = (ev.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        final int pointerId = ev.getPointerId(pointerIndex);
        if (pointerId == mActivePointerId){
            final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
            x1=(int)ev.getX(newPointerIndex);
            y1=(int)ev.getY(newPointerIndex);
            mActivePointerId = ev.getPointerId(newPointerIndex);
        }
    }
    /**
     * Passing null makes onTouchEvent ignore all touches.
     */
    public void  setVideoGestureListener(VideoGestureListener videoGestureListener){
        this.videoGestureListener=videoGestureListener;
    }

}
