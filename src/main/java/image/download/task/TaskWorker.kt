/*
 * Turns a post's slide images into frames on the IO dispatcher, reports progress on the main
 * thread, and hands the written paths to onDone in the caller's context. runResizeTask and release
 * share outputFiles: each run first calls release to delete an earlier run's frames, then appends
 * one path per image in input order. Setting isCancelled stops the loop before the next image, and
 * onDone is then skipped.
 */
package image.download.task

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream

/**
 * Resizes the slide images of a photo post to one frame size (the encoder's xfade needs equal
 * sizes): each image is fitted, centred, on a black frame as wide as WIDTH with the first image's
 * aspect ratio, and written as "resized_<name>.jpg" beside it.
 */
class TaskWorker(
    val scope: CoroutineScope,
    private val imagePaths: List<String>,
    private val onProgress: (progress: Float) -> Unit,
    private val onDone: (outputFiles: List<String>) -> Unit,
) {
    /**
     * Checked before each image. A new run resets it to false, so it has to be set during a run to
     * cancel that run.
     */
    var isCancelled = false
    var job: Job? = null
    /**
     * Paths written by the current run, in input order. The result is a copy of this list taken at
     * the end of the run.
     */
    private val outputFiles = ArrayList<String>()

    suspend fun runResizeTask() {
        isCancelled = false
        val result = withContext(Dispatchers.IO) {
            // Starting a run discards the frames of the previous run before any new ones are
            // written.
            release()
            // Only the first image's bounds are read, with no pixels decoded. If they are not
            // positive (nothing readable), the run ends with an empty result.
            val first = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                .also { BitmapFactory.decodeFile(imagePaths.firstOrNull(), it) }
            if (first.outWidth <= 0 || first.outHeight <= 0) return@withContext emptyList<String>()
            // Keeps the first image's aspect ratio at width 720, rounded down to an even number.
            // For example, 1000x1333 gives 720*1333/1000 = 959, then 958.
            val height = (WIDTH * first.outHeight / first.outWidth) / 2 * 2
            imagePaths.forEachIndexed { index, path ->
                if (isCancelled) return@withContext emptyList<String>()
                // An image that cannot be decoded ends the whole run with an empty result.
                val source = BitmapFactory.decodeFile(path) ?: return@withContext emptyList<String>()
                val frame = Bitmap.createBitmap(WIDTH, height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(frame)
                canvas.drawColor(Color.BLACK)
                // The smaller factor fits the whole image inside the frame. For example, a
                // 1080x1080 source in a 720x1280 frame scales by 0.667 to 720x720.
                val scale = minOf(WIDTH.toFloat() / source.width, height.toFloat() / source.height)
                val w = (source.width * scale).toInt()
                val h = (source.height * scale).toInt()
                // For that example left is 0 and top is (1280-720)/2 = 280, which leaves black
                // bars above and below.
                val left = (WIDTH - w) / 2
                val top = (height - h) / 2
                canvas.drawBitmap(source, null, Rect(left, top, left + w, top + h), Paint(Paint.FILTER_BITMAP_FLAG))
                val file = File(File(path).parentFile, "resized_" + File(path).nameWithoutExtension + ".jpg")
                FileOutputStream(file).use { frame.compress(Bitmap.CompressFormat.JPEG, 90, it) }
                // Both bitmaps are recycled once the JPEG is written, because each image gets its
                // own pair.
                source.recycle()
                frame.recycle()
                outputFiles += file.path
                // Fraction done so far: after the 2nd image of 4 this reports 0.5.
                withContext(Dispatchers.Main) { onProgress((index + 1).toFloat() / imagePaths.size) }
            }
            // A copy, so that a later release, which clears outputFiles, leaves the list already
            // given to onDone intact.
            ArrayList(outputFiles)
        }
        // An early empty return still reaches onDone unless the run was cancelled.
        if (!isCancelled) onDone(result)
    }

    // Deletes the resized files written so far
    fun release() {
        outputFiles.forEach { File(it).delete() }
        outputFiles.clear()
    }

    companion object {
        private const val WIDTH = 720
    }
}
