/*
 * Queues video tasks and runs them one at a time through FFmpeg, blanking up to four rectangles
 * with delogo filters. startNextPending takes the head of pending, probes the input with FFprobe
 * for size and duration, computes logo and author boxes near the top-left and bottom-right
 * corners, and starts an async command that writes to n_2.n(session). FFmpeg then calls apply,
 * which renames that file onto the output and reports onFinished or onFailed, then pulls the next
 * pending task. A task's executionId doubles as its status: -2 failed, -3 cancelled, -4 finished.
 */
package app.tiktok.remover

import android.app.Application
import android.graphics.Rect
import androidx.activity.n_2
import androidx.lifecycle.x_2
import com.arthenica.mobileffmpeg.ExecuteCallback
import com.arthenica.mobileffmpeg.FFmpeg
import com.arthenica.mobileffmpeg.FFprobe
import com.arthenica.mobileffmpeg.MediaInformation
import java.io.File
import java.util.Collections
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs FFprobe off the main thread with JSON output of format and streams; a null result is
 * treated by getVideoResolution like a video with no size.
 */
suspend fun getVideoInformation(path: String): MediaInformation? = withContext(Dispatchers.Default) {
    FFprobe.getMediaInformationFromCommandArguments(
        arrayOf(
            "-v", "error", "-hide_banner", "-print_format", "json", "-show_format",
            "-show_streams", "-i", path
        )
    )
}

// Replaces the target file with the source file; false if that is not possible
suspend fun renameFileTo(from: String, to: String): Boolean = withContext(Dispatchers.Default) {
    val file = File(from)
    val target = File(to)
    // Reads as (target exists and cannot be deleted) or source missing; either way it returns
    // false without touching the source, otherwise renameTo decides.
    if (target.exists() && !target.delete() || !file.exists()) false else file.renameTo(target)
}

class TikWatermarkRemover(
    private val application: Application,
    internal val listener: TaskListener,
) : ExecuteCallback {

    /**
     * SupervisorJob keeps one failing launch from cancelling the scope or its other coroutines;
     * work resumes on the main dispatcher.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * FIFO queue filled by callers and popped from the head by startNextPending; synchronized
     * because cancel and the FFmpeg callback path also touch it.
     */
    internal val pending = Collections.synchronizedList(mutableListOf<TikRemoveTask>())

    /**
     * Tasks whose FFmpeg command is running, looked up by executionId in apply and by id in
     * cancel.
     */
    private val executing = Collections.synchronizedList(mutableListOf<TikRemoveTask>())

    /**
     * Holds the latest probe-and-launch coroutine so a newer start can cancel it first.
     */
    private var currentJob: Job? = null

    /**
     * Compared with FFmpeg.listExecutions(), so no new command starts while one is listed.
     */
    private val maxConcurrent = 1

    // Called by FFmpeg.executeAsync when the command of executionId ends
    override fun apply(executionId: Long, returnCode: Int) {
        // No match means cancel already removed the task, so only the next pending task is
        // started.
        val session = executing.firstOrNull { it.executionId == executionId }
        if (session != null) {
            if (returnCode == 0) {
                // The rename and report run in a coroutine; startNextPending at the end runs right
                // away without waiting for them.
                scope.launch {
                    // move the temporary result to the output path
                    val result = renameFileTo(n_2.n(session), session.output)
                    if (result) {
                        val original = File(session.input)
                        if (original.exists()) original.delete()
                        // Removal must come before executionId is overwritten, because
                        // removeExecuting matches on the FFmpeg id.
                        removeExecuting(session.executionId)
                        session.executionId = -4L // finished
                        listener.onFinished(session)
                    } else {
                        failTask(session)
                    }
                }
            } else {
                failTask(session)
            }
        }
        startNextPending()
    }

    private fun failTask(session: TikRemoveTask) {
        // Must run before executionId becomes -2, since the lookup uses the current id.
        removeExecuting(session.executionId)
        session.executionId = -2L // failed
        listener.onFailed(session)
    }

    private fun removeExecuting(executionId: Long) {
        val index = executing.indexOfFirst { executionId == it.executionId }
        if (index >= 0) executing.removeAt(index)
    }

    internal fun startNextPending() {
        // With maxConcurrent 1, any listed execution blocks a new start; apply calls this again
        // when a command ends.
        if (FFmpeg.listExecutions().size < maxConcurrent) {
            val session = pending.removeFirstOrNull()
            if (session != null) {
                // The head is already out of pending before the previous job is cancelled.
                currentJob?.cancel()
                currentJob = scope.launch {
                    val locationList = getWatermarkLocation(session)
                    if (locationList != null) {
                        val temp = File(n_2.n(session))
                        if (temp.exists()) temp.delete()
                        val input = session.input
                        val output = n_2.n(session)
                        // Zero-area rectangles are dropped; a rect at left 18, top 18, width 133,
                        // height 40 becomes delogo=x=18:y=18:w=133:h=40, and the pieces are joined
                        // by commas into one filter chain.
                        val vf = locationList
                            .filter { it.width() * it.height() > 0 }
                            .joinToString(",", transform = DelogoFormatter)
                        val executionId: Long
                        if (vf.isNotEmpty()) {
                            // -y overwrites the temporary path cleared above; audio is copied, so
                            // only the video stream is re-encoded through the chain.
                            val command = "-y -i \"$input\" -vf $vf -c:a copy \"$output\""
                            executionId = FFmpeg.executeAsync(command, this@TikWatermarkRemover)
                        } else {
                            // With no usable rectangle, the failed code sends the task down the
                            // same failure branch below.
                            executionId = -2L
                        }
                        session.executionId = executionId
                        if (executionId == -2L) {
                            failTask(session)
                        } else {
                            // Added only after executionId is set, so apply can find it by that
                            // id.
                            executing.add(session)
                            listener.onStarted(session)
                        }
                    } else {
                        failTask(session)
                    }
                }
            }
        }
    }

    fun cancel(id: String, notify: Boolean) {
        // A running task is found by id first; otherwise the pending queue is searched.
        val session = executing.firstOrNull { id == it.id }
        if (session != null) {
            // Removed before FFmpeg.cancel, so a callback for this id finds no task and only
            // starts the next pending one.
            removeExecuting(session.executionId)
            FFmpeg.cancel(session.executionId)
            // With notify false the task disappears silently and keeps its FFmpeg id.
            if (notify) {
                session.executionId = -3L // cancelled
                listener.onCancelled(session)
            }
        } else {
            val pendingSession = pending.firstOrNull { it.id == id }
            val index = pending.indexOfFirst { id == it.id }
            if (index >= 0) pending.removeAt(index)
            if (notify && pendingSession != null) {
                pendingSession.executionId = -3L // cancelled
                listener.onCancelled(pendingSession)
            }
        }
    }

    /**
     * Builds four boxes in video pixels, scaled by the longer side capped at 1024; null when the
     * resolution is unknown.
     */
    private suspend fun getWatermarkLocation(session: TikRemoveTask): List<Rect>? {
        val resolution = getVideoResolution(session)
        return if (resolution != null) {
            val width = resolution.first
            val height = resolution.second
            val author = session.author
            val list = ArrayList<Rect>()

            // top-left corner: logo and author name
            val size = min(max(width, height), 1024).toFloat()
            val logoWidth = size * 0.13f
            val margin = (size * 0.018f).toInt()
            val logoLeft = min(margin, 18)
            val logoTop = min(margin, 18)
            val logo = Rect(logoLeft, logoTop, logoWidth.toInt() + logoLeft, (logoWidth / 3.32f).toInt() + logoTop)
            x_2.h(logo, 0.15f, 0.15f)
            x_2.o(logo, width, height)
            val textSize = min(max(width, height), 1024)
            // At 1024 the author box starts at left min(12, 15) = 12 and top min(66, 68) = 66; the
            // author text bounds are scaled by textSize / 1024, so they are unchanged at 1024.
            val authorLeft = min((textSize * 0.012f).toInt(), 15)
            val authorTop = min((textSize * 0.065f).toInt(), 68)
            val textBounds = Rect()
            x_2.i(application).getTextBounds(author, 0, author.length, textBounds)
            val authorWidth = textBounds.width() * textSize / 1024.0f
            val authorHeight = textSize * textBounds.height() / 1024.0f
            // textBounds is reused for the width of "m", and twice that width goes to x_2.g below.
            x_2.i(application).getTextBounds("m", 0, 1, textBounds)
            val authorRect = Rect(authorLeft, authorTop, authorWidth.toInt() + authorLeft, authorHeight.toInt() + authorTop)
            x_2.h(authorRect, 0.0f, 0.4f)
            x_2.g(authorRect, textBounds.width() * 2)
            x_2.o(authorRect, width, height)
            list.addAll(listOf(logo, authorRect))

            // bottom-right corner: logo and author name
            val endSize = min(max(width, height), 1024).toFloat()
            val endLogoWidth = 0.13f * endSize
            // For 720x1280 the right edge is 720 - 18.432 = 701 and the bottom 1280 - 45.056 =
            // 1234, giving endLogo (568, 1194, 701, 1234).
            val logoRight = (width.toFloat() - endSize * 0.018f).toInt()
            val logoBottom = (height.toFloat() - endSize * 0.044f).toInt()
            val endLogo = Rect(logoRight - endLogoWidth.toInt(), logoBottom - (endLogoWidth / 3.32f).toInt(), logoRight, logoBottom)
            x_2.h(endLogo, 0.15f, 0.15f)
            x_2.o(endLogo, width, height)
            val endTextSize = min(max(width, height), 1024)
            // The author box is anchored by its bottom-right corner, 12 px in from the right and
            // 18 px up from the bottom at scale 1024.
            val authorRight = (width.toFloat() - endTextSize * 0.012f).toInt()
            val authorBottom = (height.toFloat() - endTextSize * 0.018f).toInt()
            val endTextBounds = Rect()
            x_2.i(application).getTextBounds(author, 0, author.length, endTextBounds)
            val endAuthorWidth = endTextBounds.width() * endTextSize / 1024.0f
            val endAuthorHeight = endTextBounds.height() * endTextSize / 1024.0f
            x_2.i(application).getTextBounds("m", 0, 1, endTextBounds)
            val endAuthorRect = Rect(authorRight - endAuthorWidth.toInt(), authorBottom - endAuthorHeight.toInt(), authorRight, authorBottom)
            x_2.h(endAuthorRect, 0.0f, 0.4f)
            x_2.g(endAuthorRect, endTextBounds.width() * 2)
            x_2.o(endAuthorRect, width, height)
            list.addAll(listOf(endLogo, endAuthorRect))

            if (list.isNotEmpty()) list
            else null
        } else {
            null
        }
    }

    private suspend fun getVideoResolution(session: TikRemoveTask): Pair<Int, Int>? {
        val probe = getVideoInformation(session.input)
        val streams = probe?.streams.orEmpty()
        // Takes the first stream with a positive width times height, so a stream without a size,
        // such as audio listed first, is skipped; missing properties count as 0.
        val stream = streams.firstOrNull { it != null && (it.getNumberProperty("width") ?: 0L) * (it.getNumberProperty("height") ?: 0L) > 0 }
        val width = stream?.getNumberProperty("width") ?: 0L
        val height = stream?.getNumberProperty("height") ?: 0L
        return if (width * height > 0) {
            // Duration is stored only when a size is found; a duration of "12.5" seconds becomes
            // 12500 ms, and an absent or unparsable one becomes 0.
            val duration = probe?.duration?.toDoubleOrNull() ?: 0.0 // seconds
            session.duration = (duration * 1000.0).toLong() // milliseconds
            Pair(width.toInt(), height.toInt())
        } else {
            null
        }
    }
}
