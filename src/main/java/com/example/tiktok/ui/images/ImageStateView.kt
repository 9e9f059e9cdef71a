/*
 * Draws a circular progress ring on top of the image: a full background oval plus a round-capped
 * arc from startAngle across sweepAngle, both inside arcBounds. onSizeChanged sets the centre and
 * the square arcBounds that onDraw uses. setState shows or hides the ring and starts or stops an
 * endless spin animator. setProgress animates sweepAngle towards a share of max. Both animators
 * are kept in fields so that each new start can cancel the one before it, and each passes this
 * view to its update listener.
 */
package com.example.tiktok.ui.images

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.animation.LinearInterpolator

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import animators.ProgressUpdateListener
import animators.SpinUpdateListener

import com.snapmate.tiktokdownloadernowatermark.R

import app.ui.dpToPx

class ImageStateView : AppCompatImageView {

    /**
     * Property initialisers run before the constructor body, so the paints built there pick up
     * these colours.
     */
    private var strokeColor = ContextCompat.getColor(context, R.color.progress_color_stroke)
    /**
     * Only the starting background paint colour; setProgressBackgroundColor changes the paint, not
     * this field.
     */
    private var backgroundColor = Color.parseColor("#80E5E5E5")
    /**
     * Setting it only redraws and leaves sweepAngle as it is, so a new max takes effect on the
     * next setProgress or setState call.
     */
    var max = 100
        set(value) {
            field = value
            invalidate()
        }
    /**
     * Stored in pixels, but the setter takes dp and converts it, so reading the value and
     * assigning it back converts it twice.
     */
    var strokeWidth = dpToPx(context, 2f).toFloat()
        set(value) {
            field = dpToPx(context, value).toFloat()
            progressPaint.strokeWidth = field
            backgroundPaint.strokeWidth = field
            // Runs after field is updated because rectF reads strokeWidth for its inset.
            arcBounds = rectF
            invalidate()
        }

    /**
     * Assigned in the constructor; the property initialiser for strokeWidth does not call its
     * setter, so these are never read before they exist.
     */
    private lateinit var progressPaint: Paint
    private lateinit var backgroundPaint: Paint

    /**
     * Filled in by onSizeChanged; rectF computed before the first layout works from a zero centre.
     */
    var centerX = 0f
    var centerY = 0f

    /**
     * Empty until onSizeChanged, so nothing visible is drawn before the first layout.
     */
    var arcBounds = RectF()
    /**
     * Canvas angles run clockwise from 3 o'clock, so 270 starts the arc at the top.
     */
    var startAngle = 270f

    var sweepAngle = 0f

    var isHidden: Boolean = false
    var isRunning = false
    private var spinAnimator: ValueAnimator? = null
    private var progressAnimator: ValueAnimator? = null

    // Largest centred square, inset by half the stroke so the arc is not clipped
    private val rectF: RectF
        get() {
            // The stroke is centred on the path, so half of it would fall outside an uninset
            // rectangle.
            val inset = strokeWidth / 2f
            // The tall case mirrors the wide one: width 100, height 200 and a 4px stroke give (2,
            // 52, 98, 148).
            return when {
                // With width 200, height 100 and a 4px stroke, this gives (52, 2, 148, 98).
                width > height -> RectF(
                    centerX - centerY + inset,
                    inset,
                    centerX + centerY - inset,
                    height - (inset)
                )
                width == height -> RectF(
                    inset,
                    inset,
                    width - (inset),
                    height - (inset)
                )
                else -> RectF(
                    inset,
                    centerY - centerX + inset,
                    width - (inset),
                    centerY + centerX - inset
                )
            }
        }

    /**
     * Passes defaultFlag as defStyle, so no default style attribute is looked up from the theme.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, defaultFlag)

    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(context, attributeSet, defStyle) {
        progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeWidth = this@ImageStateView.strokeWidth
            color = strokeColor
            style = Paint.Style.STROKE
            // Only the progress arc gets round caps; the background is a closed oval and has no
            // ends.
            strokeCap = Paint.Cap.ROUND
        }

        backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeWidth = this@ImageStateView.strokeWidth
            color = backgroundColor
            style = Paint.Style.STROKE
        }
    }

    /**
     * Each flag acts only when it changes, so repeated calls with the same values neither redraw
     * nor restart the spin.
     */
    fun setState(isRunning: Boolean, isHidden: Boolean) {
        if (this.isHidden != isHidden) {
            this.isHidden = isHidden
            invalidate()
        }

        if (this.isRunning != isRunning) {
            this.isRunning = isRunning
            if (isRunning) {
                // A fixed arc that the spin rotates: with max 100 this is 360 * 80 / 100 = 288
                // degrees.
                sweepAngle = 360f * 80 / max
                // The old animator is cleared first so that two spins never drive the same view.
                spinAnimator?.removeAllUpdateListeners()
                spinAnimator?.cancel()
                spinAnimator = ValueAnimator.ofFloat(
                    0f,
                    360f
                ).apply {
                    // One full turn every 500 ms, restarted forever at a linear rate so there is
                    // no easing pause between turns.
                    duration = 500
                    repeatMode = ValueAnimator.RESTART
                    repeatCount = ValueAnimator.INFINITE
                    interpolator = LinearInterpolator()
                    addUpdateListener(
                        SpinUpdateListener(
                            this@ImageStateView
                        )
                    )
                    start()
                }
            } else {
                spinAnimator?.removeAllUpdateListeners()
                spinAnimator?.cancel()
                // Puts the arc back at the top and animates the sweep down to zero through
                // setProgress.
                startAngle = 270f
                setProgress(0)
            }
            invalidate()
        }
    }

    /**
     * The ring is drawn after the image, so it sits on top of it.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!isHidden) {
            canvas?.drawOval(arcBounds, backgroundPaint)
            canvas?.drawArc(arcBounds, startAngle, sweepAngle, false, progressPaint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The centre must be set before rectF is read, because every branch of rectF uses it.
        centerX = width / 2f
        centerY = height / 2f
        arcBounds = rectF
        invalidate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts the spin that onDetachedFromWindow cancelled, but only if setState left it
        // running.
        if (isRunning) spinAnimator?.start()
    }

    override fun onDetachedFromWindow() {
        // Cancels the spin while the view is detached; the animator is kept so that
        // onAttachedToWindow can start it again.
        spinAnimator?.cancel()
        super.onDetachedFromWindow()
    }

    /**
     * Converts process to degrees (25 of max 100 gives 90) and animates to it over 100 ms from the
     * current sweepAngle, so a new call picks up wherever the cancelled one stopped.
     */
    fun setProgress(process: Int) {
        val proportion = 360f * process / max
        progressAnimator?.removeAllUpdateListeners()
        progressAnimator?.cancel()
        progressAnimator = ValueAnimator.ofFloat(sweepAngle, proportion).apply {
            duration = 100L
            interpolator = LinearInterpolator()
            addUpdateListener(ProgressUpdateListener(this@ImageStateView))
            start()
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
        const val defaultFlag = 0
    }
}
