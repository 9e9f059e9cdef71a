package app.download2

import image.download.task.MakeVideoTask
import mapper.toDownloadItem

internal class MakeVideoChangedRef(
  manager: DownloadManagerImpl,
) : (MakeVideoTask) -> Unit by manager::onMakeVideoItemChanged

internal fun DownloadManagerImpl.onMakeVideoItemChanged(item: MakeVideoTask) {
  localStore.updateItem(item.toDownloadItem())
  // The raw task is emitted, and mergeWithDownloadSuspend matches it by taskId.
  events.trySend(item)
}
