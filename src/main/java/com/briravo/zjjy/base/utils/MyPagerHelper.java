package com.briravo.zjjy.base.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Pages a ViewPager2 with a set scroll duration, by a fake drag of the pages' width between the
 * current item and the target.
 */
public class MyPagerHelper {

    public static void setCurrentItem(final ViewPager2 pager, int item, long duration) {
        int pxToDrag = pager.getWidth() * (item - pager.getCurrentItem());
        // Not laid out yet (or already there, or a drag is running): page at once.
        if (pxToDrag == 0 || pager.isFakeDragging()) {
            pager.setCurrentItem(item, false);
            return;
        }
        ValueAnimator animator = ValueAnimator.ofInt(0, pxToDrag);
        final int[] previousValue = {0};
        animator.addUpdateListener(animation -> {
            int currentValue = (int) animation.getAnimatedValue();
            pager.fakeDragBy(-(float) (currentValue - previousValue[0]));
            previousValue[0] = currentValue;
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                pager.beginFakeDrag();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                pager.endFakeDrag();
            }
        });
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(duration);
        animator.start();
    }
}
