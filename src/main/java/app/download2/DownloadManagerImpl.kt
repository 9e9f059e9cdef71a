/*
 * Keeps a Room item table in step with two engines: a request downloader for plain items and a
 * task queue for items whose id starts with the make-video prefix, plus the remover held in
 * notifier, which reports back through the TaskListener callbacks. enqueue writes the row and
 * starts the matching engine, and the engines' hooks and the remover callbacks push signals into
 * events. Those signals make taskList re-read the table and copy each row with live status filled
 * in by fillTaskStats. Single items reach observeItems through updates, after updateFilePath moves
 * a finished file into the media store. failedRemovals is filled by onFailed and cleared by
 * startDownload, and fillTaskStats reads it to show ERROR.
 */
package app.download2

import analytics.AnalyticsTracker
import android.app.Application
import androidx.activity.ComponentActivity
import androidx.room.Room
import app.download.DownloadManager
import app.download2.TikDownloadManager.Input
import app.download4.DownloadInfo
import app.download4.DownloadStatus
import app.media.task.DownloadTaskQueue
import app.media3.deleteUseMediaStore
import app.media3.InsertMediaCoroutine
import app.notification.TikNotificationHelper
import app.tiktok.remover.TaskListener
import app.tiktok.remover.TikRemoveTask
import app.tiktok.remover.TikWatermarkRemover
import com.arthenica.mobileffmpeg.FFmpeg
import com.example.tiktok.downloader.database.TikDownDatabase
import helper.AppStoreHelper
import image.download.task.DownloadTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mapping.toDownloadInfo
import app.model.MakeVideoInfo
import tiktok.download.db.DatabaseBuilderMigration
import tiktok.download.db.ItemRepository
import java.io.File
import java.util.Collections

/**
 * Acts both as the download manager and as the listener that the remover in notifier calls back.
 */
class DownloadManagerImpl(
    internal val application: Application
) : TikDownloadManager, TaskListener {

    private val taskQueue = DownloadTaskQueue(application)
    private val requestDownloader = DownloadManager(application)
    internal val notifier = TikWatermarkRemover(application, this)

    internal val localStore = TikNotificationHelper(application)
    /**
     * Because of the SupervisorJob, a failing launch does not cancel the other jobs in this scope;
     * work runs on Main unless it switches.
     */
    internal val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Holds the job for each id that enqueue started; a finished job stays until the same id is
     * enqueued again.
     */
    private val jobs = mutableMapOf<String, Job>()
    // Ids whose logo removal failed since their last download started
    private val failedRemovals = Collections.synchronizedSet(HashSet<String>())

    private val taskDao: ItemRepository
    /**
     * Conflated, so a slow collector sees only the newest single-item update.
     */
    private val updates = Channel<DownloadInfo>(Channel.CONFLATED)
    /**
     * Conflated, so only the newest download, make-video or remover event is kept; it serves only
     * as a signal for the item list to emit again.
     */
    internal val events = Channel<Any>(Channel.CONFLATED)
    private val progressFlow = events.receiveAsFlow().onStart { emit(Unit) }

    /**
     * Combine waits for a value from both sides; progressFlow starts with one, so the stored list
     * is emitted at once and again on every event.
     */
    private val taskList: SharedFlow<List<DownloadInfo>>

    init {
        // The destructive fallback drops the stored items when no migration covers a schema
        // change.
        taskDao = Room.databaseBuilder(application, TikDownDatabase::class.java, "snap_tok")
            .addMigrations(DatabaseBuilderMigration())
            .fallbackToDestructiveMigration()
            .build()
            .downloadDao()

        // Every database or task event makes the item list emit again as new copies with fresh task
        // stats, so observers that compare lists see the change
        taskList = taskDao.observeAll().combine(progressFlow) { items, _ -> items.map { it.copy().apply { fillTaskStats(this) } } }
            .flowOn(Dispatchers.IO)
            .shareIn(scope, SharingStarted.WhileSubscribed(), 1)

        // Replaces the global tracker instance each time a manager is built.
        AnalyticsTracker.instance = AnalyticsTracker(application)

        // Wires the completion and change hooks of both engines to this instance through the Ref
        // wrappers.
        requestDownloader.onItemChanged = DownloadItemChangedRef(this)
        requestDownloader.onItemCompleted = DownloadItemCompletedRef(this)
        taskQueue.onUpdate = MakeVideoChangedRef(this)
        taskQueue.onFinish = MakeVideoCompletedRef(this)
    }

    // Moves the finished file into the media store and stores its new path
    internal suspend fun updateFilePath(
        dp: DownloadInfo?
    ) {
        // A missing item emits nothing and writes nothing.
        if (dp == null) return

        val path = InsertMediaCoroutine(dp, application)()
        // An unchanged path means no move happened, so the item is emitted without a database
        // write.
        if (path == dp.path) {
            updates.trySend(dp)
            return
        }

        val oldPath = dp.path
        withContext(Dispatchers.IO) {
            // The old file is deleted off the main thread; a failed delete is ignored.
            File(oldPath).delete()
        }
        val pItem = dp.copy(path = path)
        taskDao.upsert(pItem)
        // Observers get the item after the media store move, with its new path. The copy keeps the
        // stats that findItem filled in.
        updates.trySend(pItem)
    }

    override fun onStarted(item: TikRemoveTask) {
        events.trySend(item)
    }

    /**
     * Besides signalling, a finished removal looks up the row and moves its output into the media
     * store.
     */
    override fun onFinished(item: TikRemoveTask) {
        events.trySend(item)
        scope.launch {
            val dp = findItem(item.id)
            updateFilePath(dp)
        }
    }

    override fun onQueued(item: TikRemoveTask) {
        events.trySend(item)
    }

    override fun onProgress(item: TikRemoveTask) {
        events.trySend(item)
    }

    override fun onFailed(item: TikRemoveTask) {
        // Recorded before the signal, so the list that this event triggers already shows the item
        // as ERROR.
        failedRemovals += item.id
        events.trySend(item)
    }

    override fun onCancelled(item: TikRemoveTask) {
        events.trySend(item)
    }


    /**
     * The returned row carries live status and progress from the engines, not only the stored
     * values.
     */
    override suspend fun findItem(id: String): DownloadInfo? {
        val task = taskDao.findById(id)
        task?.run { fillTaskStats(this) }
        return task
    }

    /**
     * With replay 0, a collector gets only the items sent after it subscribes.
     */
    override fun observeItems(): Flow<DownloadInfo> {
        return updates.receiveAsFlow()
            .shareIn(scope, SharingStarted.WhileSubscribed(), 0)
    }

    @OptIn(FlowPreview::class)
    override fun observeAllItems(): Flow<List<DownloadInfo>> {
        // Emits at most one list every 150 ms, the newest one in each window, so a burst of
        // progress events collapses into one emission.
        return taskList.sample(150L)
    }

    /**
     * Plain items are paused or resumed. Make-video items that are active are paused, and idle
     * ones are queued again.
     */
    override suspend fun replaceItemPath(item: DownloadInfo, cookie: String) {
        if (!AppStoreHelper.isMakeVideo(item)) {
            pauseOrResumeDownload(item, cookie)

            return
        }

        val activeStatus = item.status == DownloadStatus.PENDING
                || item.status == DownloadStatus.PROGRESS

        if (activeStatus) {
            val id = item.id
            // A task found here is running, so its current phase has to be stopped.
            val t = taskQueue.inProgress[id]
            if (t == null) {
                // Not running: a queued task is cancelled, a finished one is queued again
                val r = taskQueue.pending.firstOrNull { it.taskId == id }
                if (r != null) {
                    taskQueue.pending.remove(r)
                    r.state = DownloadTask.PAUSED
                    taskQueue.completed += r
                    taskQueue.onItemUpdate(r)
                } else {
                    taskQueue.completed.firstOrNull { it.taskId == id }?.let {
                        taskQueue.completed.remove(it)
                        it.state = DownloadTask.UNKNOWN
                        taskQueue.pending += it
                        taskQueue.onItemUpdate(it)
                        // The task goes back to pending, and schedule is called so the queue can
                        // pick it up.
                        taskQueue.schedule()
                    }
                }
            } else {
                // Marked paused first, and then only the work of the current phase is stopped.
                t.updateState(DownloadTask.PAUSED)
                when (t.phase) {
                    DownloadTask.DOWNLOAD -> {
                        val c = t.resourceTask
                        // The resource task is flagged as not running before its pause call.
                        c?.running = false
                        c?.pause()
                    }
                    DownloadTask.RESIZE -> {
                        val w = t.resizeTask
                        // Flagged as cancelled, and its job is cancelled and cleared.
                        w?.isCancelled = true
                        if (w != null) {
                            w.job?.cancel()
                            w.job = null
                        }
                    }
                    else -> {
                        val enc = t.encodeTask
                        if (enc != null) {
                            enc.isCreated = true
                            // Any other phase is treated as encoding: the FFmpeg run with that job
                            // id is cancelled and the partial output file is deleted.
                            FFmpeg.cancel(enc.jobId)
                            enc.outputFile.delete()
                        }
                    }
                }
            }
        } else {
            // The url holds the resources separated by "\", the last part is passed on its own
            val url = item.url
            // The split is on a literal backslash, not a regex. For example, "a\b\c" gives
            // resources [a, b] and prefix c, and a url with no backslash gives no resources and
            // the whole url as the prefix.
            val split = url.split("\\")
            val resources = ArrayList<String>()
            var prefix = ""
            for ((index, part) in split.withIndex()) {
                if (index < split.size - 1) {
                    resources += part
                } else {
                    prefix = part
                }
            }
            taskQueue.enqueue(
                item.id,
                MakeVideoInfo(item.caption, item.userName, item.avatarUrl),
                resources,
                prefix,
                item.path
            )
        }
    }

    /**
     * Clearing the failed mark first keeps a new attempt from showing as ERROR while it has no
     * request yet.
     */
    fun startDownload(
        id: String,
        url: String,
        caption: String?,
        username: String?,
        thumbnail: String?,
        path: String,
        cookie: String
    ) {
        failedRemovals -= id
        val headers = LinkedHashMap<String, String>()
        // Cookie and Referer headers are sent only when a cookie is given, with the Referer set to
        // the download url itself.
        if (cookie.isNotEmpty()) {
            headers["cookie"] = cookie
            headers["Referer"] = url
        }
        requestDownloader.enqueue(id, url, caption, username, thumbnail, headers, path)
    }


    suspend fun pauseOrResumeDownload(
        item: DownloadInfo,
        cookie: String
    ) {
        val activeStatus = item.status == DownloadStatus.PENDING
                || item.status == DownloadStatus.PROGRESS

        if (!activeStatus) {
            // An inactive item is started again; items with a logo download to the hidden path and
            // not to their visible path.
            startDownload(
                item.id,
                item.url,
                item.caption,
                item.userName,
                item.thumbnailUrl,
                if (item.hasLogo) AppStoreHelper.hiddenPath(item.path) else item.path,
                cookie
            )
            return
        }
        requestDownloader.cancel(item.id)
        // Both the download and any remover work for the id are cancelled.
        notifier.cancel(item.id, true)
        // The list emits again, now showing the item paused.
        events.trySend(item)
    }

    /**
     * Sets status, soFar and total on the given item in place. A completed item is always
     * COMPLETED; otherwise the engine state is used, then a failed removal gives ERROR, and
     * anything else gives PAUSED.
     */
    fun fillTaskStats(item: DownloadInfo) {
        if (!AppStoreHelper.isMakeVideo(item)) {
            val id = item.id
            // The request is looked up first in pending, then in tasks, then in active.
            val request = requestDownloader.pending.firstOrNull { it.downloadId == id }
                ?: requestDownloader.tasks[id]?.info
                ?: requestDownloader.active.firstOrNull { it.downloadId == id }
            item.status = if (AppStoreHelper.isCompleted(item)) {
                DownloadStatus.COMPLETED
            } else {
                request?.status?.toItemState()
                    ?: if (id in failedRemovals) DownloadStatus.ERROR else DownloadStatus.PAUSED
            }
            item.soFar = request?.soFar ?: 0L
            // Without a request the progress reads 0 of 1.
            item.total = request?.total ?: 1L
            return
        }
        val task = taskQueue.findTask(item.id)
        item.status = if (AppStoreHelper.isCompleted(item)) {
            DownloadStatus.COMPLETED
        } else {
            task?.state?.toItemState() ?: DownloadStatus.PAUSED
        }
        item.soFar = task?.percent ?: 0L
        // Without a task the progress reads 0 of 100.
        item.total = task?.progressMax ?: 100L
    }

    override fun enqueue(input: Input) {
        val job = jobs[input.id]
        // A second enqueue for an id whose job is still running is ignored.
        if (job != null && job.isActive) {
            return
        }
        if (input.id.startsWith(TAG_MAKE_VIDEO)) {
            jobs[input.id] = scope.launch {
                // An existing row is left unchanged, and only a missing row is inserted.
                val existing = taskDao.findById(input.id)
                if (existing == null) {
                    taskDao.upsert(input.toDownloadInfo())
                }
                // split never returns an empty list, so last() is safe. For "abc", the resources
                // are empty and the prefix is "abc".
                val split = input.url.split("\\")
                taskQueue.enqueue(
                    input.id,
                    MakeVideoInfo(input.caption, input.userName, input.avatarUrl),
                    split.dropLast(1),
                    split.last(),
                    input.path
                )
            }
        } else {
            jobs[input.id] = scope.launch {
                val existing = taskDao.findById(input.id)
                if (existing == null) {
                    taskDao.upsert(input.toDownloadInfo())
                } else {
                    // An existing row keeps all its fields except the url, which is replaced.
                    taskDao.upsert(existing.copy(url = input.url))
                }
                val path = existing?.path ?: input.path
                // A download starts only when no file exists at the stored path, or at the input
                // path for a new row; the download itself targets the input path.
                if (!File(path).exists()) {
                    startDownload(
                        input.id,
                        input.url,
                        input.caption,
                        input.userName,
                        input.thumbnailUrl,
                        if (input.hasLogo) AppStoreHelper.hiddenPath(input.path) else input.path,
                        input.cookies
                    )
                }
            }
        }
    }

    override fun bindToActivity(activity: ComponentActivity, item: DownloadInfo) {
        // Tears the item down completely on IO: engine state, queued entries, download, remover
        // work, file, row and notification.
        scope.launch(Dispatchers.IO) {
            // Stop and drop the remover task of this item
            val id = item.id
            val t = taskQueue.findTask(id)
            if (t != null) {
                t.resourceTask?.removeResources()
                val w = t.resizeTask
                if (w != null) {
                    w.job?.cancel()
                    w.job = null
                    w.release()
                }
                val enc = t.encodeTask
                if (enc != null) {
                    enc.isCreated = true
                    FFmpeg.cancel(enc.jobId)
                    enc.outputFile.delete()
                }
                // Resets the task to a fresh download-phase state and drops the references to its
                // sub-tasks.
                t.progress = 0f
                t.state = DownloadTask.UNKNOWN
                t.phase = DownloadTask.DOWNLOAD
                t.resourceTask = null
                t.resizeTask = null
                t.encodeTask = null
            }
            taskQueue.inProgress.remove(id)
            taskQueue.pending.removeAll { it.taskId == id }
            taskQueue.completed.removeAll { it.taskId == id }
            // Called after the id is removed from all three collections, so the queue can move on
            // to other pending tasks.
            taskQueue.schedule()

            requestDownloader.cancel(item.id)
            // Unlike a pause, this cancel passes false.
            notifier.cancel(item.id, false)
            // The file is deleted through the media store using the activity, and after that the
            // row and the notification are removed.
            deleteUseMediaStore(activity, File(item.path))
            taskDao.deleteById(item.id)
            localStore.cancelNotification(item.id)
        }
    }


    companion object {

        /**
         * Ids that start with this prefix are routed to the task queue by enqueue.
         */
        private const val TAG_MAKE_VIDEO = "make_video_"
    }
}

// Queue states of both engines (1 queued, 2 paused, 3 running, 4 failed, 5 done) as item states
internal fun Int.toItemState(): DownloadStatus = when (this) {
    // 2 and any unlisted value, such as 0 or 6, map to PAUSED.
    1 -> DownloadStatus.PENDING
    3 -> DownloadStatus.PROGRESS
    4 -> DownloadStatus.ERROR
    5 -> DownloadStatus.COMPLETED
    else -> DownloadStatus.PAUSED
}
