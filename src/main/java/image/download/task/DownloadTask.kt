/*
 * Drives one video through download, resize and encode, with each phase's callback starting the
 * next. Overall progress is split into shares: download covers 0 to 0.1, resize 0.1 to 0.2, and
 * encode 0.2 to 1. Updates only ever raise progress, and every state change reaches onStateChange.
 * The resize and encode workers are built on first use and reused afterwards. An ERROR resets the
 * phase, the collected paths and progress, so the task can start from download again.
 */
package image.download.task

import android.content.Context
import app.model.MakeVideoInfo
import bo.c_2
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Downloads the resources of a video, resizes its images and encodes them with the audio into a video.
 */
class DownloadTask constructor(
    val taskId: String,
    val manager: MakeVideoInfo?,
    val context: Context,
    val inputImages: List<String>,
    val audioUrl: String,
    val outputPath: String,
    private val onStateChange: (task: DownloadTask) -> Unit,
) {
    var state: Int = UNKNOWN
    /**
     * Fraction of the whole job from 0 to 1; percent reports it times 100, so 0.15 gives 15.
     */
    var progress: Float = 0F
    internal var audioPath = ""
    internal val imagePaths = ArrayList<String>()
    internal val resizedImages = ArrayList<String>()
    internal var resizeTask: TaskWorker? = null
    internal var encodeTask: EncodeVideoTask? = null
    internal var resourceTask: DownloadResourceTask? = null
    internal var phase = DOWNLOAD
    /**
     * Equals 100, the top of percent, because ENCODE_PERCENT is 1.
     */
    val progressMax = (ENCODE_PERCENT * 100).toLong()
    val scope = MainScope()

    val percent: Long
        get() = (progress * 100).toLong()

    internal fun updateState(state: Int) {
        this.state = state
        // The listener runs before the ERROR reset below, so it still sees the failed run's
        // progress and paths.
        onStateChange.invoke(this@DownloadTask)
        if (state == ERROR) {
            phase = DOWNLOAD
            audioPath = ""
            imagePaths.clear()
            resizedImages.clear()
            progress = 0F
        }
    }

    internal fun startEncode(imageFiles: List<String>, audioPath: String) {
        if (audioPath.isEmpty()) {
            updateState(ERROR)
            return
        }
        // An existing encoder is reused, so later calls keep its first image list and audio path
        // and ignore these arguments.
        val encodeTask = encodeTask ?: EncodeVideoTask(
            taskId,
            scope,
            imageFiles,
            audioPath,
            c_2.a(context).absolutePath,
            outputPath,
            onProgress = { value ->
                var total = RESIZE_PERCENT + value * (ENCODE_PERCENT - RESIZE_PERCENT)
                if (total > 1F) total = 1F
                if (progress < total) progress = total
                updateState(PROGRESS)
            },
            onFinish = { outcome ->
                when (outcome) {
                    // After reporting success it removes the intermediates: the downloaded files,
                    // the resize worker's data and the temporary mp4 already copied to outputPath.
                    EncodeStatus.SUCCESS -> {
                        updateState(SUCCESS)
                        resourceTask?.deleteOutputFiles()
                        resizeTask?.release()
                        encodeTask?.outputFile?.delete()
                    }
                    // A cancelled FFmpeg run is shown as a pause rather than a failure.
                    EncodeStatus.CANCEL -> {
                        updateState(PAUSED)
                    }
                    EncodeStatus.ERROR -> {
                        updateState(ERROR)
                    }
                }
            },
        ).also { this.encodeTask = it }
        encodeTask.isCreated = false
        encodeTask.start()
        phase = ENCODE
    }

    internal fun startResize(imagePaths: List<String>) {
        // As with encoding, an existing resize worker is reused with its first image list.
        val resizeTask = resizeTask ?: TaskWorker(
            scope,
            imagePaths,
            { value ->
                val total = DOWNLOAD_PERCENT + value * (RESIZE_PERCENT - DOWNLOAD_PERCENT)
                if (progress < total) progress = total
                updateState(PROGRESS)
            },
            { outputFiles ->
                if (outputFiles.isNotEmpty()) {
                    // The resized files are kept, and encoding starts with the audio path found at
                    // download.
                    resizedImages.addAll(outputFiles)
                    startEncode(outputFiles, audioPath)
                } else {
                    updateState(ERROR)
                }
            },
        ).also { this.resizeTask = it }
        resizeTask.isCancelled = true
        // Any earlier resize job is cancelled before the new launch, so a restart never leaves two
        // jobs running.
        resizeTask.job?.cancel()
        resizeTask.job = resizeTask.scope.launch { resizeTask.runResizeTask() }
        phase = RESIZE
    }

    companion object {
        internal const val UNKNOWN = 1
        internal const val PAUSED = 2
        internal const val PROGRESS = 3
        internal const val ERROR = 4
        private const val SUCCESS = 5
        private const val DOWNLOAD_PERCENT = 0.1F
        private const val RESIZE_PERCENT = 0.2F
        private const val ENCODE_PERCENT = 1F
        internal const val DOWNLOAD = 1
        internal const val RESIZE = 3
        private const val ENCODE = 4
    }
}
