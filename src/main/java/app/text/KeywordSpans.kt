package app.text

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan

/**
 * The text with the first occurrence of each keyword scaled by scales[i] and drawn in colors[i]
 * (matched by index); a keyword not in the text is skipped.
 */
fun highlightKeywords(
    text: String,
    keywords: List<String>,
    scales: List<Float>,
    colors: List<Int>
): CharSequence {
    val span = SpannableString(text)
    keywords.forEachIndexed { i, keyword ->
        val start = text.indexOf(keyword)
        if (start < 0 || keyword.isEmpty()) return@forEachIndexed
        val end = start + keyword.length
        scales.getOrNull(i)?.let { span.setSpan(RelativeSizeSpan(it), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        colors.getOrNull(i)?.let { span.setSpan(ForegroundColorSpan(it), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
    }
    return span
}
