package app.text

import android.graphics.Typeface

/**
 * This text with keyword highlighted (see TextSpanUtils.highlight).
 */
fun String.textHighlight(
    keyword: String,
    scale: Float = 1f,
    color: Int? = null,
    typeface: Typeface? = null
): CharSequence = TextSpanUtils.highlight(this, keyword, scale, color, typeface)
