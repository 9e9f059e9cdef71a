/*
 * Stores a finished make-video task as a download item and emits it. It then asynchronously finds
 * that item by task id and updates its file path.
 */
package app.download2

import image.download.task.MakeVideoTask
import kotlinx.coroutines.launch
import mapper.toDownloadItem

internal class MakeVideoCompletedRef(
  manager: DownloadManagerImpl,
) : (MakeVideoTask) -> Unit by manager::onMakeVideoItemCompleted

internal fun DownloadManagerImpl.onMakeVideoItemCompleted(item: MakeVideoTask) {
  localStore.addItem(item.toDownloadItem())
  events.trySend(item)
  scope.launch {
    findItem(item.taskId)?.also { updateFilePath(it) }
  }
}
