package androidx.lifecycle

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface

/**
 * App helpers kept under the name their callers use (not an AndroidX class): the area maths of the
 * watermark remover.
 */
object x_2 {
    /**
     * Grows the rect by fx of its width and fy of its height, half on each side.
     */
    @JvmStatic
    fun h(rect: Rect, fx: Float, fy: Float) {
        val dx = (rect.width() * fx / 2f).toInt()
        val dy = (rect.height() * fy / 2f).toInt()
        rect.set(rect.left - dx, rect.top - dy, rect.right + dx, rect.bottom + dy)
    }

    /**
     * Widens the rect by px, half on each side.
     */
    @JvmStatic
    fun g(rect: Rect, px: Int) {
        rect.set(rect.left - px / 2, rect.top, rect.right + px - px / 2, rect.bottom)
    }

    /**
     * Keeps the rect inside a width x height frame, one pixel in from each edge: the delogo filter
     * needs frame pixels around the area.
     */
    @JvmStatic
    fun o(rect: Rect, width: Int, height: Int) {
        rect.set(
            rect.left.coerceIn(1, width - 2),
            rect.top.coerceIn(1, height - 2),
            rect.right.coerceIn(1, width - 2),
            rect.bottom.coerceIn(1, height - 2)
        )
    }

    /**
     * The paint the author name is measured with, at its size in a 1024-pixel frame.
     */
    @JvmStatic
    fun i(context: Context): Paint {
        return Paint(Paint.ANTI_ALIAS_FLAG).apply {
            typeface = Typeface.DEFAULT_BOLD
            textSize = 32f
        }
    }
}
