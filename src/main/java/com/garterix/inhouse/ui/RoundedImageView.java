/*
 * Clips an image view to a rounded rectangle with per-corner radii read from XML: the constructor
 * builds the radii once, and each onDraw rebuilds the clip path for the current size before
 * drawing the image through it.
 */
package com.garterix.inhouse.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import com.snapmate.tiktokdownloadernowatermark.R;

public class RoundedImageView extends AppCompatImageView {
    public final Path path = new Path();
    public RectF bounds = new RectF(0, 0, 0, 0);

    /**
     * Eight values, an equal x and y radius for each corner in the order Path.addRoundRect
     * expects: top-left, top-right, bottom-right, bottom-left.
     */
    public final float[] radii;

    public RoundedImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, 0);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView, 0, 0);

        setAdjustViewBounds(ta.getBoolean(R.styleable.RoundedImageView_android_adjustViewBounds, true));

        final float corner = ta.getDimension(R.styleable.RoundedImageView_corner, 0.0F);
        // Each corner falls back to corner, which defaults to 0; for example corner=8dp with
        // topLeft=16dp rounds the top-left at 16dp and the other three at 8dp, all in pixels.
        final float topLeftCorner = ta.getDimension(R.styleable.RoundedImageView_topLeft, corner);
        final float topRightCorner = ta.getDimension(R.styleable.RoundedImageView_topRight, corner);
        final float bLeftCorner = ta.getDimension(R.styleable.RoundedImageView_bottomLeft, corner);
        final float bRightCorner = ta.getDimension(R.styleable.RoundedImageView_bottomRight, corner);

        radii = new float[]{topLeftCorner, topLeftCorner, topRightCorner, topRightCorner, bRightCorner, bRightCorner, bLeftCorner, bLeftCorner};

        ta.recycle();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        bounds.set(0, 0, getWidth(), getHeight());
        // Reset so the path holds only this frame's rectangle instead of gaining another one on
        // every draw.
        path.reset();
        path.addRoundRect(bounds, radii, Path.Direction.CW);
        // Clipping before super.onDraw keeps the image inside the rounded shape.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
