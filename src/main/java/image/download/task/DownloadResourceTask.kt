/*
 * Tracks the download of one task's images plus one audio file through a shared DownloadManager,
 * using the keys id_index and id_audio. The init block assigns the downloader's item callbacks,
 * and both act only while running is true. Each completed item is recorded in downloaded, and the
 * fraction done is reported. When every item has arrived, onComplete gets all output paths. An
 * item with status 4 cancels the whole set and deletes finished files.
 */
package image.download.task

import app.download.DownloadManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.io.File

internal class DownloadResourceTask internal constructor(
    internal val id: String,
    internal val downloader: DownloadManager,
    private val scope: CoroutineScope,
    internal val imageUrls: List<String>,
    internal val audioUrl: String,
    internal val outputPath: String,
    private val onProgress: (progress: Float) -> Unit,
    private val onComplete: (success: Boolean, outputFiles: List<String>) -> Unit,
) {
    /**
     * This counts every image plus the single audio file, so 3 images give 4, and each completion
     * adds 0.25 to progress.
     */
    private val totalCount = imageUrls.size + 1
    /**
     * Keyed by download id, so a repeated completion for one item overwrites its entry instead of
     * counting twice.
     */
    internal val downloaded = HashMap<String, String>()
    var running = false

    init {
        downloader.onItemChanged = { item ->
            // status 4 aborts the whole task
            if (running && item.status == 4) {
                removeResources()
                onComplete(false, emptyList())
            }
        }
        downloader.onItemCompleted = { item ->
            if (running) {
                downloaded[item.downloadId] = item.outputFile
                onProgress(downloaded.size * 1F / totalCount)
                if (downloaded.size == totalCount) {
                    onComplete(true, downloaded.values.toList())
                }
            }
        }
    }

    /**
     * Calls downloader.start for every image key and then the audio key, inside scope.
     */
    fun pause() {
        scope.launch {
            pauseDownloadImage()
            downloader.start(id + '_' + "audio")
        }
    }

    private suspend fun pauseDownloadImage() {
        imageUrls.forEachIndexed { index, _ ->
            downloader.start(id + "_" + index)
        }
    }

    /**
     * Cancels every image download and the audio download, then deletes the files already recorded
     * in downloaded.
     */
    fun removeResources() {
        imageUrls.forEachIndexed { index, _ ->
            downloader.cancel(id + '_' + index)
        }
        downloader.cancel(id + '_' + "audio")
        deleteOutputFiles()
    }

    fun deleteOutputFiles() {
        downloaded.forEach { path ->
            File(path.value).delete()
        }
    }
}
