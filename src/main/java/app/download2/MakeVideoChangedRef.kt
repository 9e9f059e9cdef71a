package app.download2

import image.download.task.MakeVideoTask
import mapper.toDownloadItem

internal class MakeVideoChangedRef(
  manager: DownloadManagerImpl,
) : (MakeVideoTask) -> Unit by manager::onMakeVideoItemChanged

internal fun DownloadManagerImpl.onMakeVideoItemChanged(item: MakeVideoTask) {
  localStore.updateItem(item.toDownloadItem())
  // The raw task is emitted as the signal for the item list to emit again.
  events.trySend(item)
}
