package app.tiktok.remover

import android.graphics.Rect

// Turns a region into an FFmpeg delogo filter
internal val DelogoFormatter: (Rect) -> CharSequence = { rect: Rect ->
    "delogo=x=${rect.left}:y=${rect.top}:w=${rect.width()}:h=${rect.height()}"
}
