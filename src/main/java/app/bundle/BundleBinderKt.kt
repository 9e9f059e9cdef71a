/*
 * Adds a Bundle extension that forwards a binder to Bundle's own putBinder, from API 18.
 */
@file:RequiresApi(18)

package app.bundle

import android.os.Bundle
import android.os.IBinder
import androidx.annotation.RequiresApi

fun Bundle.putBinder(key: String, binder: IBinder?) {
    putBinder(key, binder)
}
