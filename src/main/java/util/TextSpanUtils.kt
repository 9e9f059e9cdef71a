/*
 * Builds a label that is an icon followed by colored text; setSpannableBuilder only stores the
 * resources and text, and the label is made when build() is called on the returned
 * SpannableBuilder.
 */
package util

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import androidx.core.content.ContextCompat

object TextSpanUtils {

    /**
     * A label of the icon drawableRes followed by text in the color colorRes.
     */
    fun setSpannableBuilder(context: Context, colorRes: Int, text: String, drawableRes: Int) =
        SpannableBuilder(context, colorRes, text, drawableRes)

    class SpannableBuilder(
        private val context: Context,
        private val colorRes: Int,
        private val text: String,
        private val drawableRes: Int
    ) {
        fun build(): CharSequence {
            // Index 0 holds the icon and index 1 is a gap before the text, so the text starts at
            // 2; for example, "Pro" gives "  Pro", length 5.
            val builder = SpannableStringBuilder("  ").append(text)
            ContextCompat.getDrawable(context, drawableRes)?.let {
                // The bounds are set to the drawable's intrinsic size so the image span has a size
                // to draw at.
                it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
                builder.setSpan(ImageSpan(it, ImageSpan.ALIGN_BASELINE), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // The color covers only index 2 to the end, so the icon and the gap are not tinted; a
            // missing drawable leaves two plain spaces.
            builder.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, colorRes)),
                2, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return builder
        }
    }
}
