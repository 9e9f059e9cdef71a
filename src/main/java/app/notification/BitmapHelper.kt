/*
 * Loads notification thumbnails through Glide on the IO dispatcher and keeps each one per download
 * id until a caller removes that entry.
 */
package app.notification

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BitmapHelper(
    private val context: Context
) {
    val bitmapCache: MutableMap<String, Bitmap?> = LinkedHashMap()

    public suspend fun getBitmap(notificationItemId: String, thumbnailUrl: String?): Bitmap? {
        // A hit returns the cached bitmap, and after a failed load that is the 1x1 placeholder
        // rather than null.
        val result = bitmapCache.get(notificationItemId)
        if (result != null) {
            return result
        }
        var cachedResource = withContext(Dispatchers.IO) {
            if (!thumbnailUrl.isNullOrBlank()) {
                return@withContext try {
                    // submit().get() blocks until Glide finishes, which is why this runs inside
                    // withContext(Dispatchers.IO); any load error becomes null.
                    Glide.with(context).asBitmap().load(thumbnailUrl).submit().get()
                } catch(e: java.lang.Exception) {
                    null
                }
            }
            return@withContext null
        }
        val resource = cachedResource
        if (cachedResource == null) {
            // Cache a 1x1 placeholder so a failed load is not retried
            cachedResource = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        }
        bitmapCache.put(notificationItemId, cachedResource)
        return resource
    }
}
