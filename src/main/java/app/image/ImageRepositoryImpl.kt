/*
 * Downloads images from URLs into a given directory, registers each finished file with MediaStore,
 * and exposes the image directory listing as a shared flow. A conflated channel carries refresh
 * signals: starting collection, a successful download and a successful delete each send one, and
 * the flow lists the directory again for each signal. The downloads map, keyed by URL, lets a
 * repeat request return early while that URL's job is still active.
 */
package app.image

import analytics.AnalyticsTracker
import android.app.Application
import android.content.ContentValues
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import androidx.activity.ComponentActivity
import image.ImageResource
import app.media3.deleteFile
import app.media3.getMimeType
import app.media3.insertVideo
import app.media3.setPendingFields
import app.ui.MediaPaths
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.URL
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

class ImageRepositoryImpl(private val application: Application) : ImageResource() {

    /**
     * SupervisorJob stops one failed download or delete from cancelling the other jobs or the
     * shared flow.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * CONFLATED keeps at most one pending signal, so refreshes requested while a listing runs
     * collapse into one more listing.
     */
    private val imagesChannel = Channel<Unit>(Channel.CONFLATED)

    // Lists the images directory again each time a refresh is signalled on the channel.
    private val _images = flow {
        // The shown code never closes the channel, so this loop ends only when sharing cancels the
        // flow after the last subscriber leaves.
        for (signal in imagesChannel) {
            emit(listImages())
        }
    }
        .onStart { imagesChannel.trySend(Unit) }
        .flowOn(Dispatchers.IO)
        .distinctUntilChanged()
        .shareIn(scope, SharingStarted.WhileSubscribed(), 1)

    override fun download(url: String, dir: File, fileName: String) {
        // A finished or missing entry lets a new download start.
        if (synchronized(downloads) { downloads[url] }?.isActive == true) {
            return
        }
        val job = scope.launch(Dispatchers.IO) {
            var path: String? = null
            var input: InputStream? = null
            try {
                val connection = URL(url).openConnection()
                // A missing header becomes an empty string, which maps to png.
                val mime = connection.getHeaderField("content-type") ?: ""
                val extension = mimeToExtension(mime)
                // For example, fileName cover with image/jpeg gives cover.jpg.
                val imageFile = File(dir, "$fileName.$extension")
                val stream = connection.getInputStream()
                // Held outside the try so that finally can close the stream even when copying
                // fails.
                input = stream
                FileOutputStream(imageFile).use { output ->
                    stream.copyTo(output, 8 * 1024)
                }
                AnalyticsTracker.instance?.analytics?.logEvent(
                    "snaptok_download_cover_success",
                    null
                )
                // path is set only on success, so a failure skips the refresh and the MediaStore
                // insert below.
                path = imageFile.absolutePath
            } catch (exception: Exception) {
                AnalyticsTracker.instance?.analytics?.logEvent(
                    "snaptok_download_cover_error",
                    Bundle().apply {
                        putString("cover_url", url)
                        putString("cover_error", exception.message)
                    }
                )
                exception.printStackTrace()
            } finally {
                // Removing the entry on success or failure lets a later call retry the same URL.
                synchronized(downloads) { downloads.remove(url) }
                if (input != null) {
                    try {
                        input.close()
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                    }
                }
            }
            path?.run {
                imagesChannel.trySend(Unit)
                val context = application
                val mime = getMimeType(this) ?: "image/jpg"
                val tmpName = substring(lastIndexOf(File.separator) + 1)
                val epoch = System.currentTimeMillis().toString()
                val values = ContentValues().apply {
                    put(MediaStore.MediaColumns.TITLE, tmpName)
                    // Puts the millisecond epoch before the extension, so cover.jpg becomes
                    // cover<millis>.jpg.
                    put(
                        MediaStore.MediaColumns.DISPLAY_NAME,
                        tmpName.substringBeforeLast('.') + epoch + "." + tmpName.substringAfterLast('.')
                    )
                    put(MediaStore.MediaColumns.MIME_TYPE, mime)
                    // DATE_MODIFIED takes seconds, hence the division by 1000.
                    put(MediaStore.MediaColumns.DATE_MODIFIED, epoch.toLong() / 1000)
                    // From Android Q on, the row goes through the app.media3 helpers with a
                    // Pictures/ path; older versions store the absolute path in DATA.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        setPendingFields("Pictures/")
                        context.insertVideo(
                            collection = MediaStore.Images.Media.getContentUri("external_primary"),
                            contentValues = this,
                            existMediaId = -1,
                            oldPath = this@run
                        )
                    } else {
                        put(
                            MediaStore.MediaColumns.DATA,
                            this@run
                        )
                        context.contentResolver.insert(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            this
                        )
                    }
                }
            }
        }
        synchronized(downloads) { downloads[url] = job }
    }

    override fun delete(activity: ComponentActivity, path: String) {
        scope.launch {
            // Only a successful delete triggers a refresh.
            if (deleteFile(activity, File(path))) {
                imagesChannel.trySend(Unit)
            }
        }
    }

    override fun getImages(): Flow<List<String>> = _images

    /**
     * If listFiles returns null for the directory, the result is an empty list.
     */
    private fun listImages(): List<String> {
        return MediaPaths.paths.getImageDir()
            .listFiles()
            ?.sortedWith(NewestFirstComparator())
            ?.map(File::getAbsolutePath)
            .orEmpty()
    }

    fun mimeToExtension(mime: String): String {
        return when (mime) {
            "image/jpg" -> "jpg"
            "image/jpeg" -> "jpg"
            "image/webp" -> "webp"
            else -> "png"
        }
    }

    /**
     * Every access in this class holds its lock, since the IO coroutines remove entries.
     */
    val downloads: HashMap<String, Job> by lazy { HashMap<String, Job>() }
}
