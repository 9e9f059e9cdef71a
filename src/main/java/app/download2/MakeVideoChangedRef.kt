package app.download2

import image.download.task.MakeVideoTask
import mapper.toDownloadItem

internal class MakeVideoChangedRef(
  manager: TikDownloadManagerImpl,
) : (MakeVideoTask) -> Unit by manager::onMakeVideoItemChanged

internal fun TikDownloadManagerImpl.onMakeVideoItemChanged(item: MakeVideoTask) {
  localStore.update(item.toDownloadItem())
  // The raw task is emitted, and mergeWithDownloadSuspend matches it by taskId.
  events.tryEmit(item)
}
