package app.text

import android.graphics.Typeface
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan

object TextSpanUtils {

    /**
     * The text with the first occurrence of keyword scaled by scale, in color and in typeface's
     * style; a null color or typeface leaves that as it is. A keyword not in the text changes
     * nothing.
     */
    @JvmStatic
    @JvmOverloads
    fun highlight(
        text: String,
        keyword: String,
        scale: Float = 1f,
        color: Int? = null,
        typeface: Typeface? = null
    ): CharSequence {
        val span = SpannableString(text)
        val start = text.indexOf(keyword)
        if (start < 0 || keyword.isEmpty()) return span
        val end = start + keyword.length
        span.setSpan(RelativeSizeSpan(scale), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        color?.let { span.setSpan(ForegroundColorSpan(it), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        typeface?.let {
            val typefaceSpan = if (Build.VERSION.SDK_INT >= 28) TypefaceSpan(it) else StyleSpan(it.style)
            span.setSpan(typefaceSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return span
    }
}
