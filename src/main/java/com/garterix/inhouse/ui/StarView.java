/*
 * Draws a row of five stars for a rating, each full, half or dim, spaced across the view's width
 * and centered vertically. The rating starts at 4.5, can be overridden by the first StarView XML
 * attribute, and can be changed later by setRatePoint, which triggers a redraw.
 */
package com.garterix.inhouse.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.snapmate.tiktokdownloadernowatermark.R;


import app.ui.AppUtilsKt;

public class StarView extends View {
    public Drawable activeIcon, dimIcon, halfIcon;
    public int starSize = 0;
    public double rating = 4.5;

    public StarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        try {
            // If loading fails the exception is only printed; any icon left null is skipped by
            // drawStar, and starSize stays 0.
            activeIcon = ResourcesCompat.getDrawable(getResources(), R.drawable.inhouse_star_active_icon, null);
            halfIcon = ResourcesCompat.getDrawable(getResources(), R.drawable.inhouse_star_half_icon, null);
            dimIcon = ResourcesCompat.getDrawable(getResources(), R.drawable.inhouse_star_dim_icon, null);
            starSize = AppUtilsKt.dpToPx(getContext(), 12.0F);
        } catch (Exception e) {
            e.printStackTrace();
        }

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.StarView, 0, 0);
        rating = ta.getFloat(0, (float) rating);
        ta.recycle();
    }

    public final void drawStar(Canvas canvas, Drawable drawable, int left, int top, int right, int bottom) {
        if (drawable == null) return;
        drawable.setBounds(left, top, right, bottom);
        drawable.draw(canvas);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Each star is a square of width/6. Example: width 120px and starSize 36px give childSize
        // 20, margin 16 and left edges 6, 28, 50, 72, 94, so the last star ends at 114.
        final int childSize = getWidth() / 6;
        final int margin = (getWidth() - starSize) / 5;
        for (int i = 0; i < 5; i++) {
            final int point = i * margin + (starSize / 6) * (i + 1);
            final double diff = i + 1 - rating;
            // Star n is full when n <= rating, half when rating lies strictly between n-1 and n,
            // and dim otherwise; rating 3.2 gives three full stars, one half (diff 0.8) and one
            // dim, so any fraction shows a half star.
            if ((i + 1) <= rating) {
                drawStar(canvas, activeIcon, point, getHeight() / 2 - childSize / 2, point + childSize, getHeight() / 2 - childSize / 2 + childSize);
            } else if (diff > 0 && diff < 1) {
                drawStar(canvas, halfIcon, point, getHeight() / 2 - childSize / 2, point + childSize, getHeight() / 2 - childSize / 2 + childSize);
            } else {
                drawStar(canvas, dimIcon, point, getHeight() / 2 - childSize / 2, point + childSize, getHeight() / 2 - childSize / 2 + childSize);
            }
        }
    }


    public void setRatePoint(double rate) {
        // Negative values are ignored and keep the old rating; values above 5 fill all stars.
        if (rate < 0) return;

        rating = rate;
        invalidate();
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }
}
