/*
 * A ViewPager that moves through its pages on a 2-second timer, bouncing back at each end.
 * startSliding records the adapter's page count and posts slideRunnable; advancePage moves to the
 * index from getCurrentIndexImage and schedules the next step. When a completion listener is set
 * and the last page is reached, it schedules a ServiceTaskRunnable instead. stopSliding clears and
 * drops the handler, after which startSliding and advancePage schedule nothing, so sliding cannot
 * restart on the same instance. Page-change speed is adjusted through a FixedSpeedScroller
 * installed by reflection in the constructor.
 */
package com.garterix.inhouse.ui.image_slider.custom;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.animation.Interpolator;

import androidx.viewpager.widget.ViewPager;

import com.snapmate.tiktokdownloadernowatermark.R;

import java.lang.reflect.Field;

import app.task.ServiceTaskRunnable;

import androidx.core.content.ContextCompat;

import ol.FixedSpeedScroller;

import u4.SlideRunnable;

public class ViewPagerCustomScroll extends ViewPager {
    public interface OnSlideCompleteListener {
        void onComplete();
    }

    // to keep track of index
    public int currentIndex = -1;

    // to call the Handler again after fixed duration
    public final SlideRunnable slideRunnable = new SlideRunnable(ViewPagerCustomScroll.this, 2);
    public Handler handler;
    // Change the forward flag on change in direction of movement
    public boolean forward = true;
    /**
     * Read from the adapter only in startSliding, so later adapter changes are not seen until
     * startSliding runs again.
     */
    public int pageCount = 0;
    public FixedSpeedScroller scroller = null;
    public OnSlideCompleteListener slideListener;

    // constructor
    public ViewPagerCustomScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
        handler = new Handler();
        try {
            // Reflection swaps ViewPager's private scroller for a FixedSpeedScroller that keeps
            // the same interpolator. On any failure the exception is swallowed and scroller stays
            // null, so the duration setters below then have no effect.
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            interpolatorField.setAccessible(true);
            scroller = new FixedSpeedScroller(getContext(), (Interpolator) interpolatorField.get(null));
            scrollerField.set(this, scroller);
        } catch (Exception exception) {
            //ignored
        }
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.black));
    }

    public static void advancePage(ViewPagerCustomScroll viewPager) {
        viewPager.currentIndex = viewPager.getCurrentIndexImage();
        viewPager.setCurrentItem(viewPager.currentIndex);

        Runnable runnable = viewPager.slideRunnable;
        // At the last page a set listener replaces the regular step with ServiceTaskRunnable, so
        // this call does not requeue slideRunnable.
        if (viewPager.slideListener != null && viewPager.currentIndex == (viewPager.pageCount - 1)) {
            runnable = new ServiceTaskRunnable(viewPager, 5);
        }
        // If stopSliding has already run, the page still changes but nothing more is scheduled.
        if (viewPager.handler != null) {
            viewPager.handler.postDelayed(runnable, 2000L);
        }
    }

    private int getCurrentIndexImage() {
        int index = currentIndex;
        // Example with pageCount 3, starting at -1: 0, 1, 2, then 3 is past the end so the
        // direction flips and the index becomes 1, then 0, then -1 flips the direction back and
        // gives 1.
        if (forward) {
            index = index + 1;
            if (index > pageCount - 1) {
                forward = false;
                index = index - 2;
            }
        } else {
            index = index - 1;
            if (index < 0) {
                forward = true;
                index = index + 2;
            }
        }

        return index;
    }

    public final void stopSliding() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        handler = null;
    }

    public final void resetScrollDuration() {
        if (scroller != null) {
            scroller.durationFactor = 1.0;
        }
    }

    public void setScrollDurationFactor(double scrollFactor) {
        if (scroller != null) {
            scroller.durationFactor = scrollFactor;
        }
    }

    public void setOnSlideComplete(OnSlideCompleteListener slideListener) {
        this.slideListener = slideListener;
    }

    public final void startSliding() {
        pageCount = getAdapter() != null ? getAdapter().getCount() : 0;
        if (handler != null) {
            handler.post(slideRunnable);
        }
    }

}
