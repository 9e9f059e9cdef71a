package com.facebook.appevents;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;

import com.bumptech.glide.Glide;

import app.ui.ApplyInsetsOnAttachListener;
import app.ui.InsetsMarginApplier;
import app.ui.InsetsPaddingApplier;
import app.ui.Margins;
import app.ui.Spacing;
import kotlin.jvm.functions.Function5;

/**
 * The app's binding adapters: window-insets padding and margin, show/hide, image by URL, and
 * the premium icon's pulse.
 */
public final class k_2 {
    private k_2() {
    }

    /**
     * Margin adapter: adds the top and/or bottom window insets to the view's own margins. The old
     * values come first; nothing is done when they equal the new ones.
     */
    public static void a(View view, boolean oldTop, boolean oldBottom, boolean top, boolean bottom) {
        if (oldTop == top && oldBottom == bottom) {
            return;
        }
        doOnApplyWindowInsets(view, new InsetsMarginApplier(top, bottom));
    }

    /**
     * Padding adapter: adds the top and/or bottom window insets to the view's own padding.
     */
    public static void b(View view, boolean oldTop, boolean oldBottom, boolean top, boolean bottom) {
        if (oldTop == top && oldBottom == bottom) {
            return;
        }
        doOnApplyWindowInsets(view, new InsetsPaddingApplier(top, bottom));
    }

    /** Gone when hide is true, else visible. */
    public static void d(View view, Boolean hide) {
        view.setVisibility(Boolean.TRUE.equals(hide) ? View.GONE : View.VISIBLE);
    }

    /** Invisible when hide is true, else visible. */
    public static void e(View view, Boolean hide) {
        view.setVisibility(Boolean.TRUE.equals(hide) ? View.INVISIBLE : View.VISIBLE);
    }

    /** Visible when show is true, else gone. */
    public static void f(View view, Boolean show) {
        view.setVisibility(Boolean.TRUE.equals(show) ? View.VISIBLE : View.GONE);
    }

    /** Visible when state is one of states, else invisible (player overlays). */
    public static void p(View view, Object state, Object... states) {
        view.setVisibility(java.util.Arrays.asList(states).contains(state) ? View.VISIBLE : View.INVISIBLE);
    }

    /** Visible when state is one of states, else gone (player controls). */
    public static void q(View view, Object state, Object... states) {
        view.setVisibility(java.util.Arrays.asList(states).contains(state) ? View.VISIBLE : View.GONE);
    }

    /** Loads the image at url into the view. */
    public static void j(ImageView view, String url) {
        Glide.with(view).load(url).into(view);
    }

    /** Loads the image at url into the view, or the one at fallbackUrl when that fails. */
    public static void k(ImageView view, String url, String fallbackUrl) {
        Glide.with(view).load(url).error(Glide.with(view).load(fallbackUrl)).into(view);
    }

    /** Starts the endless pulse (grow and shrink) of a premium icon. */
    public static void o(View view) {
        ObjectAnimator pulse = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.15f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.15f));
        pulse.setDuration(600L);
        pulse.setRepeatCount(ValueAnimator.INFINITE);
        pulse.setRepeatMode(ValueAnimator.REVERSE);
        pulse.start();
    }

    private static void doOnApplyWindowInsets(View view,
            Function5<View, androidx.core.view.WindowInsetsCompat, Spacing, Margins, Integer, kotlin.Unit> block) {
        Spacing padding = new Spacing(view.getPaddingLeft(), view.getPaddingTop(),
                view.getPaddingRight(), view.getPaddingBottom());
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        Margins margins = lp instanceof ViewGroup.MarginLayoutParams
                ? new Margins(((ViewGroup.MarginLayoutParams) lp).leftMargin, ((ViewGroup.MarginLayoutParams) lp).topMargin,
                        ((ViewGroup.MarginLayoutParams) lp).rightMargin, ((ViewGroup.MarginLayoutParams) lp).bottomMargin)
                : new Margins(0, 0, 0, 0);
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            block.invoke(v, insets, padding, margins, 0);
            return insets;
        });
        if (view.isAttachedToWindow()) {
            ViewCompat.requestApplyInsets(view);
        } else {
            view.addOnAttachStateChangeListener(new ApplyInsetsOnAttachListener());
        }
    }
}
