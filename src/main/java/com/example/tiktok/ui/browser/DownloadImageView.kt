/*
 * Draws a download badge: a blue disc sized to the shorter side, a gray download icon scaled and
 * centered over it, and a white fill clipped to the icon's outline that covers it from fillOffset
 * down. Each size change rebuilds the icon from basePath and sets targetY to the icon's bottom in
 * view coordinates. It then restarts a one-second animator from pathBounds.top to targetY, whose
 * updates go to DownloadAnimatorUpdateListener. When that animation ends, endRunnable is posted to
 * a main-thread handler.
 */
package com.example.tiktok.ui.browser

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.browser2.DownloadAnimatorUpdateListener
import androidx.core.graphics.PathParser
import app.task.DrawRunnable

internal class DownloadImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyle: Int) :
    AppCompatImageView(context, attrs, defStyle) {

    private var iconPath: Path = PathParser.createPathFromPathData(
        "M22,11.5C22,11.3433 22.0723,11.2031 22.1855,11.1118C22.2715,11.0415 22.3809,11 22.5,11H26.5C26.7764,11 27,11.2241 27,11.5V22H32.3779C32.5107,22 32.624,22.0479 32.709,22.124C32.7734,22.1816 32.8213,22.2554 32.8496,22.3359C32.9092,22.5054 32.8799,22.7061 32.7295,22.8555L24.8516,30.6519C24.6572,30.8447 24.3438,30.8447 24.1484,30.6519L16.2715,22.8555C15.9541,22.5415 16.1758,22 16.623,22H22V11.5ZM15.5,34H32.5C32.7764,34 33,34.2236 33,34.5V36.5C33,36.7764 32.7764,37 32.5,37H15.5C15.2236,37 15,36.7764 15,36.5V34.5C15,34.2236 15.2236,34 15.5,34Z"
    )
    /**
     * Untransformed copy of the icon; transform overwrites iconPath, so each size change restores
     * it from here first.
     */
    private val basePath = Path(iconPath)
    private var circlePaint = Paint().apply {
        color = Color.parseColor("#18A0FB")
        style = Paint.Style.FILL
        isAntiAlias = true
    }
    private var iconPaint = Paint().apply {
        color = Color.GRAY
        style = Paint.Style.FILL
        isAntiAlias = true
    }
    private var fillPaint = Paint().apply {
        color = Color.WHITE
        style = Paint.Style.FILL
        isAntiAlias = true
    }
    private var endRunnable = DrawRunnable(this, 2)
    /**
     * Top edge of the white fill in view pixels: at or above the icon's top the whole icon is
     * white, at or below its bottom none of it is.
     */
    var fillOffset = 0F
    private var handler = Handler(Looper.getMainLooper())
    private var pathBounds = RectF()
    private var matrix = Matrix()
    private var fillAnimator: ValueAnimator? = null
    /**
     * Evaluated during construction, when height is still 0; onSizeChanged replaces it with the
     * icon's bottom edge.
     */
    var targetY = height.toFloat()

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)


    fun startAnimation() {
        // Listeners are removed before cancel because cancelling a running animator also fires
        // onAnimationEnd, which would otherwise post endRunnable for the discarded animation.
        fillAnimator?.removeAllListeners()
        fillAnimator?.cancel()
        val animator = ValueAnimator.ofFloat(pathBounds.top, targetY)
        fillAnimator = animator
        animator.duration = 1000
        animator.repeatMode = ValueAnimator.RESTART
        val listener = DownloadAnimatorUpdateListener(this)
        animator.addUpdateListener(listener)
        animator.start()

        // Attached after start, so this listener gets no start callback; only the end callback
        // does any work.
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                handler.post(endRunnable)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawCircle(width / 2f, height / 2f, getRadius(), circlePaint)
        canvas.drawPath(iconPath, iconPaint)
        canvas.save()
        // The clip confines the white rectangle to the icon's outline, and save/restore keeps that
        // clip from affecting any later drawing.
        canvas.clipPath(iconPath)
        canvas.drawRect(0F, fillOffset, width.toFloat(), height.toFloat(), fillPaint)
        canvas.restore()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        iconPath.set(basePath)
        iconPath.computeBounds(pathBounds, false)
        // Scale the icon so its longer side is half the shorter view side, then center it
        val maxLength = if (pathBounds.width() < pathBounds.height()) pathBounds.height() else pathBounds.width()
        val mainLength = if (width > height) height else width
        // Example: path bounds 20 wide by 40 tall in a 200x100 view give maxLength 40, mainLength
        // 100 and a scale of 100/80 = 1.25, so the icon becomes 25 by 50, half of the 100-pixel
        // side.
        val maximumOffsetDiff = (mainLength / (maxLength * 2)).toFloat()
        // The matrix is a field and transform rewrites iconPath in place, so both are reset from
        // the original path at each size change.
        matrix.reset()
        matrix.postScale(maximumOffsetDiff, maximumOffsetDiff)
        // Subtracting the scaled left/top moves the scaled bounds to 0, then half the leftover
        // space is added; in the example, translateY = (100 - 50)/2 - top*1.25.
        val translateX = (width - pathBounds.width() * maximumOffsetDiff) / 2f - pathBounds.left * maximumOffsetDiff
        val translateY = (height - pathBounds.height() * maximumOffsetDiff) / 2f - pathBounds.top * maximumOffsetDiff
        matrix.postTranslate(translateX, translateY)
        iconPath.transform(matrix)

        // Scaled bottom of the icon in view coordinates, used as the animation's end value.
        targetY = pathBounds.bottom * maximumOffsetDiff + translateY

        // Runs on every size change, so a relayout to a new size replays the fill animation.
        startAnimation()
    }

    /**
     * Half the shorter side, so the disc touches the two nearer edges; a 200x100 view gives radius
     * 50.
     */
    private fun getRadius(): Float {
        val mainLength = if (width > height) height else width
        return mainLength / 2f
    }

    companion object {
        const val UNSET = 0
    }
}
