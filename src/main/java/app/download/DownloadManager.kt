/*
 * Runs a download queue: items wait in pending, tasks maps each running id to its DownloadTask,
 * and active holds items moved there by start or by updates with status 2 or 4. processQueue
 * launches tasks in one MainScope only while fewer than two are in the map. Each task reports back
 * through onItemUpdate, which drops the task for any status but 3, refills free slots and passes
 * the item to onItemCompleted or onItemChanged.
 */
package app.download

import android.content.Context
import app.download3.DownloadItem
import app.download3.DownloadTask
import app.download3.cancelTask
import app.download3.download
import java.util.concurrent.LinkedBlockingDeque
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class DownloadManager(val context: Context) {
    private val scope = MainScope()
    val pending = LinkedBlockingDeque<DownloadItem>()
    val active = arrayListOf<DownloadItem>()
    val tasks = hashMapOf<String, DownloadTask>()

    var onItemChanged: (DownloadItem) -> Unit = {}
    var onItemCompleted: (DownloadItem) -> Unit = {}

    /**
     * The cancel call runs in the task's own scope, while the id leaves all three collections at
     * once so processQueue can give the slot to the next item.
     */
    fun cancel(id: String){
        tasks[id]?.apply {
            this.scope.launch { cancelTask() }
        }
        tasks.remove(id)
        pending.removeAll { it.downloadId == id }
        active.removeAll { it.downloadId == id }
        processQueue()
    }

    fun onItemUpdate(item: DownloadItem){
        if(item.status == 2 || item.status == 4){
            active.find { it.downloadId == item.downloadId }?.also {
                active.remove(it)
            }
            active.add(item)
        }

        if(item.status != 3){
            tasks.remove(item.downloadId)
        }
        if(item.status == 5 || item.status == 4 || item.status == 2 ) {
            processQueue()
        }

        if(item.status == 5){
            onItemCompleted(item)
        } else {
            onItemChanged(item)
        }
    }

    suspend fun start(id: String){
        tasks[id]?.apply {
            info.status = 2
            cancelDownloadJob()
        } ?: kotlin.run {
            // With no task for the id, a pending item moves to active with status 2, while an item
            // already in active goes back to pending with status 1.
            pending.find { it.downloadId == id }?.also {
                pending.remove(it)
                it.status = 2
                active.add(it)
                onItemUpdate(it)
            } ?: kotlin.run {
                active.find { it.downloadId == id }?.also {
                    active.remove(it)
                    it.status = 1
                    pending.add(it)
                    onItemUpdate(it)
                    processQueue()
                }
            }
        }
    }

    fun enqueue(
        id: String,
        url: String,
        title: String? = null,
        caption: String? = null,
        thumbnailUrl: String? = null,
        headers: Map<String, String> = emptyMap(),
        outputFile: String
    ){
        // Dropping earlier pending entries with this id means a repeated enqueue replaces the
        // waiting item instead of adding a second one.
        pending.removeAll { it.downloadId == id }
        DownloadItem(
            downloadId = id,
            url = url,
            title = title,
            caption = caption,
            thumbnailUrl = thumbnailUrl,
            headers = headers,
            outputFile = outputFile
        ).apply {
            status = 1
            pending.add(this)
        }.also {
            onItemUpdate(it)
        }
        processQueue()
    }

    private fun processQueue(){
        pending.removeAll {
            tasks.containsKey(it.downloadId)
        }

        active.removeAll {
            tasks.containsKey(it.downloadId)
        }

        // Start queued items until two downloads run at once
        for (i in (2 - tasks.size) downTo 1) {
            // With one task in the map the range is 1 downTo 1, so one item is polled; an empty
            // deque ends the loop early.
            val item = pending.poll() ?: return
            val task = DownloadTask(context, this.scope, item, this::onItemUpdate)
            task.downloadJob = task.scope.launch { task.download() }
            tasks[item.downloadId] = task
        }
    }
}
