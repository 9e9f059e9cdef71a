/*
 * Applies one event to the current list of download infos. A DownloadItem sets the status and byte
 * counts; a TikRemoveTask sets the remove status and progress; a MakeVideoTask sets the status,
 * the percent progress and progressMax. The entry with the matching id is replaced by a saved
 * copy. Events of any other type, or with no matching id, leave the list unchanged.
 */
package app.download2

import app.download3.DownloadItem
import app.download4.DownloadInfo
import app.tiktok.remover.TikRemoveTask
import cache.save
import image.download.task.MakeVideoTask

internal suspend fun mergeWithDownloadSuspend(upstreamValue: ArrayList<DownloadInfo>, downstreamValue: Any?): ArrayList<DownloadInfo> {
  val items = upstreamValue

  when (downstreamValue) {
    is DownloadItem -> {
      val index = items.indexOfFirst { it.id == downstreamValue.downloadId }
      if (index >= 0) {
        val item = items[index].copy(
          downloadStatus = downstreamValue.status,
          soFar = downstreamValue.soFar,
          total = downstreamValue.total,
        )
        save(item)

        items[index] = item
      }
    }

    is TikRemoveTask -> {
      val index = items.indexOfFirst { it.id == downstreamValue.id }
      if (index >= 0) {
        val item = items[index].copy(
          removeStatus = downstreamValue.executionId,
          removeProgress = downstreamValue.progressOf(),
        )
        save(item)

        items[index] = item
      }
    }

    is MakeVideoTask -> {
      val index = items.indexOfFirst { it.id == downstreamValue.taskId }
      if (index >= 0) {
        val item = items[index].copy(
          downloadStatus = downstreamValue.state.statusOf(),
          soFar = downstreamValue.getProgressPercent(),
          total = downstreamValue.progressMax,
        )
        save(item)
        items[index] = item
      }
    }
  }
  // The argument list is also modified in place, so both lists hold the same entries.
  return ArrayList(items)
}
