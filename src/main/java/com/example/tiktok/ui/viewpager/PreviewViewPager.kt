/*
 * A ViewPager that can ignore all touches and that reports taps as an alternating boolean. Each
 * event goes first to a GestureTapHandler detector, which has onClickViewPager as its callback,
 * and then to normal paging.
 */
package com.example.tiktok.ui.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

import app.ui.gesture.GestureTapHandler

class PreviewViewPager : ViewPager {

    private var eventListener: ((Boolean) -> Unit)? = null
    var disableTouch = false
    private var clickToggle = true

    // Detect taps on the pager
    private val gestureHelper = GestureTapHandler(this, ::onClickViewPager)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return when {
            // Returning before the detector sees the event means taps are ignored too, not just
            // swipes.
            disableTouch -> false
            else -> {
                gestureHelper.detector.onTouchEvent(ev)
                super.dispatchTouchEvent(ev)
            }
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return when {
            disableTouch -> false
            else -> super.onInterceptTouchEvent(ev)
        }
    }

    private fun onClickViewPager() {
        // clickToggle starts true, so the first tap reports false and the second reports true.
        clickToggle = !clickToggle
        eventListener?.invoke(clickToggle)
    }

    fun setEventListener(listener: (Boolean) -> Unit) {
        eventListener = listener
    }
}
