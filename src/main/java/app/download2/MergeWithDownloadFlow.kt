/*
 * Wraps a flow of download lists so that each list is enriched before it goes downstream. Every
 * item gets its task stats filled and is saved. Items with a logo also take their remove status
 * and progress from the notifier's pending queue first, then from its executing queue.
 */
package app.download2

import app.download4.DownloadInfo
import cache.save
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal fun Flow<List<DownloadInfo>>.mergeWithDownload(manager: TikDownloadManagerImpl) =
  object : Flow<ArrayList<DownloadInfo>> {

    override suspend fun collect(collector: FlowCollector<ArrayList<DownloadInfo>>) {
      this@mergeWithDownload.collect { list ->
        list.forEach {
          manager.fillTaskStats(it)
          if (it.hasLogo) {
            val id = it.id
            val task = manager.notifier.pending.find { e -> e.id == id }
              ?: manager.notifier.executes.find { e -> e.id == id }
            // -3 when no remove task is queued or running
            it.removeStatus = task?.executionId ?: -3L
            it.removeProgress = task?.progressOf() ?: 0
          }

          save(it)
        }

        // Listeners are signalled only after the whole list has been enriched and saved.
        manager.events.tryEmit(Unit)
        collector.emit(ArrayList(list))
      }
    }
  }
