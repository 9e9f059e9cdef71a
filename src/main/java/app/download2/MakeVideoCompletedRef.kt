package app.download2

import image.download.task.MakeVideoTask
import kotlinx.coroutines.launch
import mapper.toDownloadItem

internal class MakeVideoCompletedRef(
  manager: TikDownloadManagerImpl,
) : (MakeVideoTask) -> Unit by manager::onMakeVideoItemCompleted

internal fun TikDownloadManagerImpl.onMakeVideoItemCompleted(item: MakeVideoTask) {
  localStore.complete(item.toDownloadItem())
  events.tryEmit(item)
  scope.launch {
    // The stored item is re-read by taskId. If no row exists, no media is inserted.
    findItem(item.taskId)?.also { insertMedia(it) }
  }
}
