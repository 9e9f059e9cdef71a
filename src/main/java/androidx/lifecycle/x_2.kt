package androidx.lifecycle

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import com.garterix.ads.mediation.adapter.ui.AdvertiserView
import com.garterix.ads.mediation.adapter.ui.MediaView
import com.snapmate.tiktokdownloadernowatermark.R
import nativead.NativeAdLayout

/**
 * App helpers kept under the name their callers use (not an AndroidX class): the area maths of the
 * watermark remover, and the native-ad rows of the lists.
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

    /**
     * The native-ad layout of a list row or a share screen: layoutRes inflated, with its ad views
     * found by their ids.
     */
    @JvmStatic
    fun j(context: Context, layoutRes: Int): NativeAdLayout {
        // The null parent means the root's own layout params are not applied; the container
        // decides its size when the view is added.
        val root = LayoutInflater.from(context).inflate(layoutRes, null)
        return NativeAdLayout(
            root,
            root.findViewById<TextView>(R.id.native_headline),
            root.findViewById<TextView>(R.id.native_body),
            root.findViewById<MediaView>(R.id.native_icon),
            root.findViewById<MediaView>(R.id.native_media_container),
            root.findViewById<Button>(R.id.native_call_to_action),
            root.findViewById<AdvertiserView>(R.id.native_sponsored_layout)
        )
    }

    /**
     * Ties a list adapter (its ad loading on resume/pause/destroy) to the owner's lifecycle, as
     * HomeFragment does for its adapter.
     */
    @JvmStatic
    fun l(adapter: LifecycleObserver, owner: LifecycleOwner) {
        owner.lifecycle.addObserver(adapter)
    }
}
