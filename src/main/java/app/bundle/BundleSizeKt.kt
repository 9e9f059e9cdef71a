/*
 * Bundle extensions that forward Size and SizeF values to Bundle's own putters, from API 21.
 */
@file:RequiresApi(21)

package app.bundle

import android.os.Bundle
import android.util.Size
import android.util.SizeF
import androidx.annotation.RequiresApi

fun Bundle.putSize(key: String, size: Size?) {
    putSize(key, size)
}

fun Bundle.putSizeF(key: String, sizeF: SizeF?) {
    putSizeF(key, sizeF)
}
