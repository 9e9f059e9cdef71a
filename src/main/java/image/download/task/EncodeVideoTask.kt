/*
 * Turns the images and one audio file into a slideshow video with slide-left transitions, using
 * one FFmpeg command. start works on the IO dispatcher. It reads the audio length, derives each
 * image's screen time and builds the inputs and the xfade filter chain. It then launches FFmpeg
 * asynchronously, records the execution id and hooks statistics to report progress. FFmpeg calls
 * apply when done. On success the temporary mp4 is copied to outputPath before onFinish runs.
 */
package image.download.task

import android.media.MediaMetadataRetriever
import com.arthenica.mobileffmpeg.Config
import com.arthenica.mobileffmpeg.ExecuteCallback
import com.arthenica.mobileffmpeg.FFmpeg
import com.arthenica.mobileffmpeg.FFprobe
import com.arthenica.mobileffmpeg.StatisticsCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.util.Locale

internal class EncodeVideoTask internal constructor(
    id: String,
    private val scope: CoroutineScope,
    private val imagePaths: List<String>,
    private val audioPath: String,
    outputDir: String,
    private val outputPath: String,
    private val onProgress: (progress: Float) -> Unit,
    private val onFinish: (status: EncodeStatus) -> Unit,
) : ExecuteCallback {
    /**
     * The placeholders are, in order: image inputs, audio path, filter graph, final video label,
     * audio input index and output file.
     */
    private val commandTemplate =
        "-y %s -i %s -filter_complex \"%s\" -map \"[%s]\" -pix_fmt yuv420p -map %d:a %s"
    var outputFile = File(outputDir, "$id.mp4")
    private var durationMs = 0L
    var isCreated = false
    /**
     * Stays -1 until executeAsync returns, and apply ignores any execution with another id.
     */
    internal var jobId = -1L

    fun start() {
        scope.launch(Dispatchers.IO) {
            val retriever = MediaMetadataRetriever()
            // The finally block always releases the retriever, and a failed read yields null so
            // FFprobe is tried next.
            val metadataDuration = try {
                try {
                    retriever.setDataSource(audioPath)
                    retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull()
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } finally {
                retriever.release()
            }
            durationMs =
                metadataDuration ?: run {
                    // The fallback drops the dot and divides by 1000, so 12.345000 becomes
                    // 12345000 and then 12345 ms.
                    FFprobe.getMediaInformationFromCommandArguments(
                        arrayOf(
                            "-v", "error", "-hide_banner", "-print_format", "json", "-show_format", "-i", audioPath,
                        ),
                    )?.duration?.replace(".", "")?.toLong()
                        ?.div(1000) ?: 0L
                }

            // Each transition overlaps two clips by 0.5 s, so n clips of length d fill n×d −
            // (n−1)×0.5 seconds. With 10 s of audio and 3 images, d = 11/3 ≈ 3.667, and 3 × 3.667
            // − 1 = 10.
            val imageDuration = (durationMs / 1000F + 0.5F * (imagePaths.size - 1)) / imagePaths.size
            var imageInputs = ""
            imagePaths.forEach { image ->
                imageInputs +=
                    String.format(Locale.US, "-loop 1 -t %f -i %s ", imageDuration, image)
            }
            // The first transition starts 0.5 s before the first clip ends.
            var originalTime = imageDuration - 0.5F
            // A single image has no transition; it passes through unchanged as [f0].
            var filter = if (imagePaths.size == 1) "[0]null[f0]" else ""
            for (index in 1 until imagePaths.size) {
                val inputStream =
                    if (index == 1) "[${index - 1}][$index]" else "[f${index - 1}][$index]"
                filter += String.format(
                    Locale.US,
                    "%sxfade=transition=slideleft:duration=%f:offset=%f%s",
                    inputStream,
                    0.5F,
                    originalTime,
                    "[f$index]"
                )
                // Each offset moves on by d − 0.5, so with d ≈ 3.667 the offsets are 3.167 and
                // then 6.333.
                originalTime = originalTime + imageDuration - 0.5F
                // Semicolons separate the chains, and none follows the last.
                if (index != imagePaths.size - 1) {
                    filter += ";"
                }
            }
            // The last label holds the whole chain and is mapped as the video output.
            val outputStream = "f${imagePaths.size - 1}"

            // FFmpeg's log lines are not kept
            Config.enableLogCallback { }
            // The audio follows the n image inputs, so its input index is n, which fills the %d:a
            // map.
            val execution = FFmpeg.executeAsync(
                commandTemplate.format(
                    imageInputs,
                    audioPath,
                    filter,
                    outputStream,
                    imagePaths.size,
                    outputFile.absolutePath
                ),
                this@EncodeVideoTask
            )
            jobId = execution
            // Progress is the encoded time divided by durationMs.
            Config.enableStatisticsCallback(StatisticsCallback { statistics ->
                onProgress(statistics.time / durationMs.toFloat())
            })
        }
    }

    override fun apply(executionId: Long, returnCode: Int) {
        // Callbacks from any other FFmpeg execution are ignored.
        if (jobId != executionId) return
        val state = when (returnCode) {
            0 -> {
                EncodeStatus.SUCCESS
            }
            // 255 is the return code mobile-ffmpeg gives a cancelled run.
            255 -> {
                EncodeStatus.CANCEL
            }
            else -> {
                EncodeStatus.ERROR
            }
        }
        if (state == EncodeStatus.SUCCESS) {
            scope.launch {
                try {
                    // copyTo without overwrite fails if outputPath already exists, and that case
                    // reports ERROR.
                    outputFile.copyTo(File(outputPath))
                    onFinish(state)
                } catch (e: Exception) {
                    onFinish(EncodeStatus.ERROR)
                }
            }
        } else {
            onFinish(state)
        }
    }
}
