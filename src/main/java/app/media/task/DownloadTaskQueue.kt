package app.media.task

import android.content.Context
import app.model.VideoInfo
import downloader.FileDownloader
import enums.EnumOrdinals
import image.download.task.CompleteDownloadAdapter
import image.download.task.DownloadProgressAdapter
import image.download.task.DownloadResourceTask
import image.download.task.MakeVideoTask
import java.util.concurrent.LinkedBlockingDeque
import storage.tempFolder

/**
 * A task is looked up in pending first, then inProgress (keyed by taskId), then completed, so the
 * first match wins.
 */
class DownloadTaskQueue(
    val context: Context
) : TaskCallbacks() {

    val pending = LinkedBlockingDeque<MakeVideoTask>()
    val inProgress = HashMap<String, MakeVideoTask>()
    val completed = ArrayList<MakeVideoTask>()

    fun findTask(id: String): MakeVideoTask? {
        val onLinkedBlockingDeque = pending.firstOrNull { it.taskId == id }
        if (onLinkedBlockingDeque != null) return onLinkedBlockingDeque

        val running = inProgress[id]
        if (running != null) return running

        val done = completed.firstOrNull { it.taskId == id }
        if (done != null) return done

        return null
    }

    fun onItemUpdate(task: MakeVideoTask) {
        val st = task.state
        if (st == 4 || st == 2) {
            val id = task.taskId
            // Drop any earlier entry for this id so completed keeps one entry per id.
            completed.firstOrNull { it.taskId == id }?.let { completed.remove(it) }
            completed.add(task)
        }

        // Only state 3 keeps a task in inProgress. Any other state frees its slot.
        if (task.state != 3) {
            inProgress.remove(task.taskId)
        }

        // States 5, 4 and 2 free the slot, so the next pending task is started.
        if (st == 5 || st == 4 || st == 2) {
            schedule()
        }

        if (task.state == 5) onFinish(task)
        else onUpdate(task)
    }

    fun enqueue(
        id: String,
        videoInfo: VideoInfo?,
        imageUrls: List<String>?,
        audioUrl: String,
        outputPath: String
    ) {
        // Reusing an existing task keeps its phase and resourceTask, so work continues from that
        // phase.
        val existing = findTask(id)
        val task = existing ?: MakeVideoTask(
            id,
            videoInfo,
            context,
            imageUrls,
            audioUrl,
            outputPath,
            ::onItemUpdate
        )
        task.state = 1
        pending.add(task)
        // State 1 is not 3, so this also removes any inProgress entry for the id before
        // scheduling.
        onItemUpdate(task)
        schedule()
    }

    fun schedule() {
        // Tasks already running must not be picked again or stay listed as completed.
        pending.removeAll(IsRunningPredicate(this))
        completed.removeAll(IsRunningCheckedPredicate(this))
        // Only one task runs at a time
        val capacity = 1 - inProgress.size
        repeat(capacity) {
            // An empty queue ends scheduling.
            val next = pending.poll() ?: return
            // Ordinals 0 and 1 download resources, 2 resizes, and any later one encodes.
            when (EnumOrdinals.ordinal(next.phase)) {
                0, 1 -> {
                    val taskId = next.taskId
                    val imageUrls = next.imageUrls
                    val audioUrl = next.audioUrl
                    // The download task is built once per MakeVideoTask and reused when it is
                    // scheduled again.
                    if (next.resourceTask == null) {
                        val downloader = FileDownloader(next.context)
                        val scope = next.scope
                        val folderPath = next.context.tempFolder.absolutePath
                        val progressAdapter = DownloadProgressAdapter(next)
                        val completeAdapter = CompleteDownloadAdapter(next)
                        next.resourceTask = DownloadResourceTask(
                            taskId,
                            downloader,
                            scope,
                            imageUrls,
                            audioUrl,
                            folderPath,
                            progressAdapter,
                            completeAdapter
                        )
                    }
                    val resourceTask = next.resourceTask
                    resourceTask?.started = true
                    if (resourceTask != null) {
                        resourceTask.downloadedFiles.clear()
                        resourceTask.imageUrls.forEachIndexed { index, url ->
                            val key = resourceTask.id + "_" + index
                            FileDownloader.download(
                                resourceTask.downloader,
                                key,
                                url,
                                resourceTask.folderPath + "/" + key + ".jpg"
                            )
                        }
                        val audioKey = resourceTask.id + "_audio"
                        FileDownloader.download(
                            resourceTask.downloader,
                            audioKey,
                            resourceTask.audioUrl,
                            resourceTask.folderPath + "/" + audioKey + ".mp3"
                        )
                    }
                    // Phase moves to 2 once downloads are issued, not when they finish.
                    next.phase = 2
                }

                2 -> {
                    next.startResize(next.inputImages)
                }

                else -> {
                    next.startEncode(next.resizedImages, next.audioPath)
                }
            }
            // Every polled task is marked running, whatever its phase.
            inProgress[next.taskId] = next
        }
    }
}
