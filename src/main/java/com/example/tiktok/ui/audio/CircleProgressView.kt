/*
 * Draws a circular progress ring. A faint full ring sits underneath, and a round-capped arc on top
 * starts at the 12 o'clock position (270 degrees in Canvas angles) and sweeps clockwise. The ring
 * is a square centered on the view's shorter side. It is recomputed in onSizeChanged and whenever
 * strokeWidth changes. setProgress turns progress into a sweep relative to max and starts a 100 ms
 * animator from the current sweepAngle to the new one, while onDraw only reads arcBounds,
 * sweepAngle and the two paints.
 */
package com.example.tiktok.ui.audio

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import app.callbacks.AnimatorUpdater
import app.ui.dpToPx

internal class CircleProgressView(context: Context, attrs: AttributeSet?) :
    View(context, attrs, 0) {

    private val startAngle = 270
    /**
     * Arc length in degrees, where 360 is a full ring; onDraw reads it on every redraw and
     * setProgress uses its current value as the animation's start.
     */
    var sweepAngle = 0.0f
    private var progressColor = Color.parseColor("#FFFFFF")
    private var backgroundColor = Color.parseColor("#80E5E5E5")
    private var progressPaint: Paint
    private var backgroundPaint: Paint
    /**
     * Changing max only redraws; the current sweepAngle is not rescaled, so the new max takes
     * effect at the next setProgress call.
     */
    var max = 100
        set(value) {
            field = value
            invalidate()
        }
    var strokeWidth = dpToPx(context, 3f).toFloat()
        set(value) {
            field = dpToPx(context, value).toFloat()
            progressPaint.strokeWidth = field
            backgroundPaint.strokeWidth = field
            arcBounds = getRectFView()
            invalidate()
        }
    var animator: ValueAnimator? = null

    var centerX = 0f
    var centerY = 0f

    var arcBounds = RectF()

    init {
        progressPaint =
            Paint(Paint.ANTI_ALIAS_FLAG).also {
                it.strokeWidth = strokeWidth
                it.color = progressColor
                it.style = Paint.Style.STROKE
                it.strokeCap = Paint.Cap.ROUND
            }
        backgroundPaint =
            Paint(Paint.ANTI_ALIAS_FLAG).also {
                it.strokeWidth = strokeWidth
                it.color = backgroundColor
                it.style = Paint.Style.STROKE
            }
    }

    // Centered square along the shorter side, inset by half the stroke width
    private fun getRectFView(): RectF {
        val padding = strokeWidth / 2f
        return when {
            width > height -> {
                // For a 200x100 view, centerX 100 and centerY 50 give left 50 and right 150 before
                // the stroke inset, a 100-wide span matching the height.
                RectF(centerX - centerY + padding, padding, centerX + centerY - padding, height - padding)
            }
            width == height -> {
                RectF(padding, padding, width - padding, (height - padding))
            }
            else -> {
                RectF(padding, centerY - centerX + padding, width - padding, centerY + centerX - padding)
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The full oval is drawn first so the progress arc paints over the background ring.
        canvas?.drawOval(arcBounds, backgroundPaint)
        canvas?.drawArc(arcBounds, startAngle.toFloat(), sweepAngle, false, progressPaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The center must be set before getRectFView, which reads centerX and centerY for
        // non-square views.
        centerX = width / 2f
        centerY = height / 2f
        arcBounds = getRectFView()
        invalidate()
    }

    fun setProgress(progress: Int) {
        // With max 100, progress 25 gives 90 degrees and 100 gives a full 360; values above max
        // sweep past a full turn.
        val newSweepAngle = (360f * progress) / max
        // The previous animator loses its listener and is cancelled, so its updates stop before a
        // new one begins from wherever sweepAngle now stands.
        animator?.removeAllUpdateListeners()
        animator?.cancel()
        animator = ValueAnimator.ofFloat(
            sweepAngle,
            newSweepAngle
        ).also {
            it.duration = 100
            it.interpolator = LinearInterpolator()
            it.addUpdateListener(AnimatorUpdater(this, 1))
            it.start()
        }
    }

    fun setProgressBackgroundColor(color: Int) {
        backgroundPaint.color = color
        invalidate()
    }

    fun setProgressColor(color: Int) {
        progressPaint.color = color
        invalidate()
    }

    companion object {
        const val UNSET = 0
    }
}
