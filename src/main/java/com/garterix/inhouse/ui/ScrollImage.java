/*
 * Shows one image inside a frame and pans it vertically back and forth, loading a randomly chosen
 * URL on each pass. startScrolling posts scrollRunnable to the view's handler; runScrollStep
 * builds or reuses a 10-second linear ValueAnimator, flips scrollForward and reposts
 * scrollRunnable 10 seconds later. Passes therefore follow one another until stopScrolling removes
 * the pending post and cancels the animator. Visibility changes and detaching from the window
 * start and stop the cycle, and setSize has an effect only after onFinishInflate has found the
 * inner image view.
 */
package com.garterix.inhouse.ui;

import banner.BannerAdSize;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.snapmate.tiktokdownloadernowatermark.R;

import java.util.List;
import java.util.Random;

import app.ui.AppUtilsKt;

import inhouse.ScrollImageAnimatorListener;

import app.task.ScrollTask;

import helper.AdViewHelper;

public class ScrollImage extends FrameLayout {
    public static final int DEFAULT_INDEX = 0;

    public AppCompatImageView imageView;
    public List<String> imageUrls;
    public ValueAnimator animator;
    /**
     * Height of the visible window in dp; runScrollStep converts it to pixels and subtracts it
     * from the image height to get the scroll distance.
     */
    public int scrollHeightDp = 200;
    public boolean scrollForward = true;
    public boolean stopped = false;
    public final ScrollTask scrollRunnable = new ScrollTask(this, 6);
    /**
     * Created with no looper argument, so it posts to the looper of the thread that built the
     * view.
     */
    public final Handler handler = new Handler();

    public ScrollImage(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.inhouse_scroll_image_item, this);
    }

    public static void runScrollStep(ScrollImage imageView) {
        // While stopped is true the step does nothing and schedules no further step.
        if (!imageView.stopped) {
            boolean isStart = imageView.scrollForward;
            // The offset is the part of the image taller than the window. Example: image height
            // 600px, window 200dp at density 2 = 400px, offset 200; with scrollForward true the
            // animator runs from -200 to 0, and on the next pass from 0 to -200.
            int to = isStart ? -(AdViewHelper.getImageHeight(imageView.getContext()) - AppUtilsKt.dpToPx(imageView.getContext(), imageView.scrollHeightDp)) : 0;

            isStart = imageView.scrollForward;
            int from = !isStart ? -(AdViewHelper.getImageHeight(imageView.getContext()) - AppUtilsKt.dpToPx(imageView.getContext(), imageView.scrollHeightDp)) : 0;

            AdViewHelper.loadImage(imageView.imageView, imageView.getImageUrl());
            // A reused animator has its old listener removed first; otherwise each pass would add
            // another ScrollImageAnimatorListener and all of them would receive every value.
            if (imageView.animator != null) {
                imageView.animator.removeAllUpdateListeners();
                imageView.animator.cancel();
                imageView.animator.setIntValues(to, from);
            } else {
                imageView.animator = ValueAnimator.ofInt(to, from);
            }

            imageView.animator.setInterpolator(new LinearInterpolator());
            imageView.animator.setDuration(10_000L);
            imageView.animator.addUpdateListener(new ScrollImageAnimatorListener(imageView));
            imageView.scrollForward = !imageView.scrollForward;

            // The repost delay equals the animation duration, so the next pass starts about when
            // this one ends.
            if (imageView.handler != null) {
                imageView.handler.postDelayed(imageView.scrollRunnable, 10_000L);
            }
            imageView.animator.start();
        }
    }

    private String getImageUrl() {
        // With no URLs an empty string goes to the loader rather than null; with a single URL no
        // random number is drawn.
        if (imageUrls == null || imageUrls.isEmpty()) {
            return "";
        }
        int index = 0;
        if (imageUrls.size() > 1) {
            index = new Random().nextInt(imageUrls.size());
        }
        return imageUrls.get(index);
    }

    public final void startScrolling() {
        if (handler != null) {
            handler.post(scrollRunnable);
        }
    }

    public final void stopScrolling() {
        if (handler != null) {
            handler.removeCallbacks(scrollRunnable);
        }
        if (animator != null) {
            // Setting animator to null is what onVisibilityChanged and setImageUrls test to tell
            // whether scrolling is running.
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopScrolling();
        super.onDetachedFromWindow();
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        imageView = this.findViewById(R.id.iv_scroll_image);
    }

    @Override
    public final void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility != VISIBLE) {
            stopScrolling();
            return;
        }
        // Starts only when no animator exists, that is before the first pass or after a stop.
        if (animator == null) {
            startScrolling();
        }
    }

    public void setImageUrls(List<String> urls) {
        this.imageUrls = urls;

        // Restarts only a running cycle so the new list is used at once; otherwise it is read on
        // the next start.
        if (animator != null) {
            stopScrolling();
            startScrolling();
        }
    }

    public void setSize(BannerAdSize size) {
        // imageView is null until onFinishInflate, so earlier calls are ignored. The height set
        // here comes from the same AdViewHelper.getImageHeight that runScrollStep uses for the
        // scroll offset.
        if (imageView != null) {
            scrollHeightDp = size.resolveHeight(getContext());
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            params.width = size.resolveWidth(getContext());
            params.height = AdViewHelper.getImageHeight(getContext());
            imageView.setLayoutParams(params);
        }
    }
}
