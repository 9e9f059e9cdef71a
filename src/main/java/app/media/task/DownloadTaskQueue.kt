/*
 * Schedules video-making tasks through three collections: pending holds waiting tasks in a deque,
 * inProgress maps ids to tasks being worked on, and completed keeps finished ones. enqueue creates
 * or reuses a task and adds it to pending. schedule then moves at most one task into inProgress
 * and starts its current phase: resource downloads, resizing or encoding. Each task reports back
 * through onItemUpdate, which updates the collections by state, schedules again when needed, and
 * forwards the task to the inherited onFinish or onUpdate callback.
 */
package app.media.task

import android.content.Context
import app.download.DownloadManager
import app.model.MakeVideoInfo
import bo.c_2
import image.download.task.CompleteDownloadAdapter
import image.download.task.DownloadProgressAdapter
import image.download.task.DownloadResourceTask
import image.download.task.DownloadTask
import image.download.task.MakeVideoTask
import java.util.concurrent.LinkedBlockingDeque

class DownloadTaskQueue(
    val context: Context
) : TaskCallbacks() {

    val pending = LinkedBlockingDeque<MakeVideoTask>()
    val inProgress = HashMap<String, MakeVideoTask>()
    val completed = ArrayList<MakeVideoTask>()

    /**
     * Searches pending first, then inProgress, then completed, so a task present in more than one
     * is returned from the earliest; null when the id is in none.
     */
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
        // States 2 and 4 put the task into completed, replacing an earlier entry with the same id
        // rather than adding a second.
        if (st == 4 || st == 2) {
            val id = task.taskId
            completed.firstOrNull { it.taskId == id }?.let { completed.remove(it) }
            completed.add(task)
        }

        // Any state other than 3 drops the task from inProgress, so 3 is the only state that keeps
        // it counted as running.
        if (task.state != 3) {
            inProgress.remove(task.taskId)
        }

        // States 2, 4 and 5 leave inProgress, so schedule gets a chance to start the next pending
        // task.
        if (st == 5 || st == 4 || st == 2) {
            schedule()
        }

        // State 5 goes to onFinish and every other state to onUpdate.
        if (task.state == 5) onFinish(task)
        else onUpdate(task)
    }

    /**
     * Reuses a task already known under this id, wherever it sits, instead of creating a second
     * one. A new task gets ::onItemUpdate as its callback, so its state changes come back here. A
     * null imageUrls becomes an empty list.
     */
    fun enqueue(
        id: String,
        videoInfo: MakeVideoInfo?,
        imageUrls: List<String>?,
        audioUrl: String,
        outputPath: String
    ) {
        val existing = findTask(id)
        val task = existing ?: MakeVideoTask(
            id,
            videoInfo,
            context,
            imageUrls ?: emptyList(),
            audioUrl,
            outputPath,
            ::onItemUpdate
        )
        // State 1 passes through onItemUpdate without touching completed or scheduling (1 is not
        // 2, 4 or 5); it drops the task from inProgress and reports it through onUpdate before
        // schedule runs.
        task.state = 1
        // The membership check keeps the deque free of duplicates when an existing task is
        // enqueued again.
        if (task !in pending) pending.add(task)
        onItemUpdate(task)
        schedule()
    }

    fun schedule() {
        // Removes from pending and completed any task whose id is in inProgress, so a running task
        // is not started again or listed as done.
        pending.removeAll(IsRunningPredicate(this))
        completed.removeAll(IsRunningCheckedPredicate(this))
        // Only one task runs at a time
        val capacity = 1 - inProgress.size
        // With one task already running, capacity is 0 and repeat does nothing; the loop also
        // returns early once pending is empty.
        repeat(capacity) {
            val next = pending.poll() ?: return
            // The download phase downloads resources, the resize phase resizes, and any later one
            // encodes.
            when (next.phase) {
                DownloadTask.DOWNLOAD -> {
                    val taskId = next.taskId
                    val imageUrls = next.inputImages
                    val audioUrl = next.audioUrl
                    // The resource task is built once per MakeVideoTask and kept, so a rescheduled
                    // task reuses the same downloader, adapters and folder path.
                    if (next.resourceTask == null) {
                        val downloader = DownloadManager(next.context)
                        val scope = next.scope
                        val folderPath = c_2.a(next.context).absolutePath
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
                    resourceTask?.running = true
                    if (resourceTask != null) {
                        // Clearing downloaded and enqueueing every file again restarts the whole
                        // download. For example, task v1 with two images writes v1_0.jpg, v1_1.jpg
                        // and v1_audio.mp3 into the output folder.
                        resourceTask.downloaded.clear()
                        resourceTask.imageUrls.forEachIndexed { index, url ->
                            val key = resourceTask.id + "_" + index
                            resourceTask.downloader.enqueue(
                                id = key,
                                url = url,
                                outputFile = resourceTask.outputPath + "/" + key + ".jpg"
                            )
                        }
                        val audioKey = resourceTask.id + "_audio"
                        resourceTask.downloader.enqueue(
                            id = audioKey,
                            url = resourceTask.audioUrl,
                            outputFile = resourceTask.outputPath + "/" + audioKey + ".mp3"
                        )
                    }
                    // The phase stays DOWNLOAD until the downloads finish and the resize starts, so a
                    // task scheduled again downloads its resources again.
                    next.phase = DownloadTask.DOWNLOAD
                }

                DownloadTask.RESIZE -> {
                    next.startResize(next.imagePaths)
                }

                else -> {
                    next.startEncode(next.resizedImages, next.audioPath)
                }
            }
            // Each started task is recorded under its id, which is the key the running predicates
            // check on the next schedule.
            inProgress[next.taskId] = next
        }
    }
}
